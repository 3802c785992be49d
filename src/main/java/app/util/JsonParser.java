/*
 * Converts objects to and from JSON with Gson. Each conversion builds a fresh lenient Gson with
 * HTML escaping turned off. Serialization returns an empty string instead of throwing. Parsing
 * returns null when the input is null or fails to parse, and can log the error. The overloads and
 * numbered variants all lead to toJson2 and fromJsonSilently.
 */
package app.util;

import android.util.Log;

import androidx.navigation.SimpleNames;
import android.support.v4.media.StringBuilders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonParser {
    @NotNull
    public static final String TAG = SimpleNames.appendTo(JsonParser.class, StringBuilders.create("Acme_"));

    private JsonParser() {
    }

    @NotNull
    public static final <T> String toJson2(@Nullable T data) {
        String json = "";

        // A String passes through unquoted, so "abc" yields abc rather than a JSON string literal.
        // A null value yields the empty string.
        if (data instanceof String) {
            json = (String)data;
        } else if (data != null) {
            try {
                json = JsonParser.getGson(false).toJson(data);
            } catch (Exception ex) {
                // A serialization error is logged, and json keeps its empty value.
                Log.e(TAG, "toJson: ERROR : " + ex.getMessage());
            }
        }

        return json;
    }

    public static final Gson getGson(boolean prettyPrint) {
        // Lenient mode accepts relaxed JSON, and disabling HTML escaping keeps characters such as
        // < and = literal in the output.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setLenient()
                .disableHtmlEscaping();
        if (prettyPrint) {
            gsonBuilder.setPrettyPrinting();
        }
        return gsonBuilder.create();
    }

    @NotNull
    public static final <T> String toJson(@Nullable T data) {
        return toJson2(data);
    }

    @Nullable
    public static final <T> T fromJson(@Nullable String json, @NotNull Class<T> classOfT) {
        return fromJson2(json, classOfT);
    }

    @Nullable
    public static final <T> T fromJson(@Nullable String json, @NotNull Class<T> classOfT, boolean isSilently) {
        return fromJsonSilently(json, classOfT, isSilently);
    }

    @Nullable
    public static final <T> T fromJson2(@Nullable String json, @NotNull Class<T> classOfT) {
        return fromJsonSilently(json, classOfT, false);
    }

    @Nullable
    public static final <T> T fromJsonSilently(@Nullable String json, @NotNull Class<T> classOfT, boolean isSilently) {
        // Null input returns null at once, without logging.
        if (json == null) {
            return null;
        } else {
            try {
                return JsonParser.getGson(false).fromJson(json, classOfT);
            } catch (Exception ex) {
                // The error is swallowed either way; isSilently only decides whether it gets
                // logged.
                if (!isSilently) {
                    Log.e(TAG, "fromJson: ERROR : ".concat(String.valueOf(ex.getMessage())));
                }
                return null;
            }
        }
    }
}

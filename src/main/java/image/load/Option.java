package image.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * An optional value available to include in {@link Key#update(MessageDigest)} and retrieve
 * via {@link Options#get(Option)}.
 *
 * @param <T> The type of the optional value.
 */
public final class Option<T> {

    public final T defaultValue;
    public final String key;
    public final Updater<T> updater;

    /**
     * Filled lazily by Options.update. It is volatile so the cached array is visible across
     * threads.
     */
    public volatile byte[] keyBytes;

    /**
     * key must be non-empty and updater non-null. defaultValue may be null.
     */
    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        Objects.requireNonNull(updater, "Argument must not be null");
        this.updater = updater;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(@NonNull String key, @NonNull T defaultValue) {
        // Options made here never add their value to a digest, because the no-op updater ignores
        // it.
        return new Option<>(key, defaultValue, (Updater<T>) NO_OP_UPDATER);
    }

    /**
     * Equality and hash use only the key. Two options with the same key but different defaults or
     * updaters count as the same map key.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * An interface for updating a key for an option that contains a value.
     *
     * @param <T> The type of the optional value.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    public static final Updater<Object> NO_OP_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };
}

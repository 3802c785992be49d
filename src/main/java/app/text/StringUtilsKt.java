/*
 * Case helpers that act only on ASCII letters: upper-casing a first letter, testing one
 * character's case, and lower-casing A to Z, leaving every other character as it is.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StringUtilsKt {
    @NotNull
    public static final String capitalize(@NotNull String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        if (string.length() == 0) {
            return string;
        }
        char first = string.charAt(0);
        // only ASCII 'a'..'z' are upper-cased
        if ('a' <= first && first < '{') {
            char upper = Character.toUpperCase(first);
            String substring = string.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            string = upper + substring;
        }
        return string;
    }

    public static final boolean isUpperAt(String str, int i, boolean asciiOnly) {
        char ch = str.charAt(i);
        // asciiOnly limits the check to 'A'..'Z'
        return asciiOnly ? 'A' <= ch && ch < '[' : Character.isUpperCase(ch);
    }

    @NotNull
    public static final String toLowerAscii(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The builder is sized to the input because each character maps to exactly one output
        // character.
        StringBuilder stringBuilder = new StringBuilder(str.length());
        int i = 0;
        int length = str.length();
        while (i < length) {
            char ch = str.charAt(i);
            i++;
            // Same A to Z range as isUpperAt, so "ÀBc" becomes "Àbc".
            if ('A' <= ch && ch < '[') {
                ch = Character.toLowerCase(ch);
            }
            stringBuilder.append(ch);
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "builder.toString()");
        return sb;
    }
}

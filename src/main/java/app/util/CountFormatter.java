/*
 * Formats a count as text with a cap: values below 100 print as they are, and anything else prints
 * as 99+. For example, 7 gives "7" and 150 gives "99+".
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public final class CountFormatter {

    private CountFormatter() {
    }

    @NotNull
    public static final String formatCount(int count) {
        return count < 100?String.valueOf(count):("99" + "+");
    }

    @NotNull
    public static final String format(int count) {
        return formatCount(count);
    }
}

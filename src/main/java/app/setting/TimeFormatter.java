/*
 * Static helpers that turn an hour and minute into zero-padded "HH:mm" or compact "HHmm" text.
 * They also parse a digit-only slice of a string into an int, returning -1 when the slice is out
 * of range or not all digits.
 */
package app.setting;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatter {
    public static final int ZERO = 0;
    
    @NotNull
    public static final String formatTime(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        // Only values below 10 are padded, so (9, 5) gives "09:05" and (24, 0) gives "24:00".
        if (hour < 10) sb.append("0");
        sb.append(hour);
        sb.append(":");
        if (minute < 10) sb.append("0");
        sb.append(minute);
        return sb.toString();
    }
    
    @NotNull
    public static final String formatTimeCompact(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        if (hour < 10) sb.append("0");
        sb.append(hour);
        // This is the same padding without the colon: (9, 5) gives "0905".
        if (minute < 10) sb.append("0");
        sb.append(minute);
        return sb.toString();
    }
    
    @NotNull
    public static final String toDisplayTime(int hour, int minute) {
        return formatTime(hour, minute);
    }

    @NotNull
    public static final String toRequestTime(int hour, int minute) {
        return formatTimeCompact(hour, minute);
    }

    public static final int parseTime(@NotNull String text, int startIndex, int endIndex) {
        return parseDigits(text, startIndex, endIndex);
    }

    public static final int parseDigits(@NotNull String text, int startIndex, int endIndex) {
        // An endIndex past the text's end returns -1 without slicing. Otherwise the slice must be
        // all digits, so ("0905", 0, 2) gives 9 and ("09a5", 0, 4) gives -1.
        if (text.length() >= endIndex) {
            String num = text.substring(startIndex, endIndex);
            Pattern p = Pattern.compile("^[0-9]*$");
            Matcher m = p.matcher(num);
            if (m.find()) return Integer.parseInt(num);
        }
        return -1;
    }
}

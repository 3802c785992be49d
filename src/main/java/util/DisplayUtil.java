package util;

import ui.base.AppContextHolder;

/**
 * Screen facts: a tablet is a screen at least 600dp wide at its narrowest.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static boolean isTablet() {
        // Needs AppContextHolder.onCreate to have run; before that the context is null.
        return AppContextHolder.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}

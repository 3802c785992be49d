package app.notification;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.elnomex.notification.R;

/**
 * Screen changes shared by activities and fragments.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /**
     * Enter animation of a screen opened with this transition type; BaseActivity.onPause plays the
     * matching exit.
     */
    public static void applyTransition(Activity activity, String transitionType) {
        // Any other type, including null, keeps the default animation. An exit animation of 0
        // means no exit animation here.
        if ("1".equals(transitionType)) {
            activity.overridePendingTransition(R.anim.scale_enter, 0);
        } else if ("3".equals(transitionType)) {
            activity.overridePendingTransition(R.anim.slide_in_left, 0);
        } else if ("5".equals(transitionType)) {
            activity.overridePendingTransition(R.anim.slide_in_right, 0);
        }
    }

    /**
     * Closes the screen the fragment is shown in; a pane inside another screen (the tablet's
     * detail) stays.
     */
    public static void goBack(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        // A top-level fragment, or one held directly by the navigation host, finishes the
        // activity. A fragment nested in another fragment does nothing.
        if (parent == null || parent instanceof NavHostFragment) {
            fragment.requireActivity().finish();
        }
    }

    /**
     * Closes the popup; the main screen under it finds no login and returns to the login screen.
     */
    public static void openLogin(Fragment fragment) {
        // This only finishes the activity; what shows next depends on the screen beneath it.
        fragment.requireActivity().finish();
    }
}

/*
 * Wraps two pieces of screen work as RxJava Actions so they can be passed wherever a completion
 * callback is expected. For the main activity, it ends the session. For a navigation fragment, it
 * goes back from that fragment. The kind code set at construction picks the branch in run, and
 * target must have the type that branch casts to.
 */
package app.handlers;

import com.elnomex.apps.ui.main.MainActivity;

import app.source.LogoutRepository;
import app.notification.NavigationHelper;
import io.reactivex.rxjava3.functions.Action;
import prefs.AppPrefs;
import prefs.Prefs;

public final class ActionRunner implements Action {

    public final int kind;
    public final Object target;

    /**
     * Callers should pass kind 0 or 1, because every other value takes the default branch, which
     * casts target to NavBaseFragment.
     */
    public ActionRunner(MainActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionRunner(NavBaseFragment target) {
        this.kind = 2;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 performs no action.
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                // Ends the session unless the user chose to stay logged in.
                if (!Prefs.getPreferences().getBoolean("sp_keep_logged_in", false)) {
                    // Sends the logout request while the stored session is cleared.
                    new LogoutRepository(activity).start();
                    AppPrefs.clearSession();
                }
                break;
            }
            default: {
                NavBaseFragment fragment = (NavBaseFragment) target;
                NavigationHelper.goBack(fragment);
                break;
            }
        }
    }
}

/*
 * Routes a view click to one of three actions. From a main or tab fragment, it opens a string
 * through IntentLauncher using that fragment's context; for a thumbnail editor, it runs an Action.
 * Each constructor sets kind and the argument's type together, and onClick casts target and
 * argument back according to kind, so the two must stay in step.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.apps.ui.main.MainTabFragment;

import app.thumbnail.ThumbnailEditor;
import app.util.IntentLauncher;
import io.reactivex.rxjava3.functions.Action;

public final class ClickActionHandler implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Holds a String for kinds 0 and 1, and an Action, possibly null, for kind 2.
     */
    public final Object argument;

    public ClickActionHandler(MainFragment target, String arg) {
        this.kind = 0;
        this.target = target;
        this.argument = arg;
    }

    public ClickActionHandler(MainTabFragment target, String arg) {
        this.kind = 1;
        this.target = target;
        this.argument = arg;
    }

    public ClickActionHandler(ThumbnailEditor target, Action arg) {
        this.kind = 2;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) target;
                String mainUri = (String) argument;
                Context context = mainFragment.requireContext();
                // Both fragment kinds pass their string argument to IntentLauncher.open, using
                // a context that throws if the fragment is detached.
                IntentLauncher.open(context, mainUri);
                break;
            case 1:
                MainTabFragment tabFragment = (MainTabFragment) target;
                String tabUri = (String) argument;
                Context context2 = tabFragment.requireContext();
                IntentLauncher.open(context2, tabUri);
                break;
            default:
                ThumbnailEditor editor = (ThumbnailEditor) target;
                Action action = (Action) argument;
                editor.getLogTag();
                if (action != null) {
                    // A null action is skipped, and anything the action throws is caught here, so
                    // onClick never passes an exception on to the view.
                    try {
                        action.run();
                    } catch (Throwable ignored) {
                    }
                }
                break;
        }
    }
}

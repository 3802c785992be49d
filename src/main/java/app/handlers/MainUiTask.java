/*
 * Runs one of two UI steps as a Runnable, chosen by which constructor built it. For the main
 * activity, it paints the window background white. For the settings fragment, it posts a
 * disconnected status to the event bus and then navigates back.
 */
package app.handlers;

import android.graphics.Color;

import com.elnomex.apps.ui.main.MainActivity;

import app.notification.NavigationHelper;
import app.setting.SettingFragment;
import event.ConnectionStatusEvent;
import event.EventBus;

public final class MainUiTask implements java.lang.Runnable {
    public final int kind;
    public final Object target;

    public MainUiTask(MainActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MainUiTask(SettingFragment target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;

                activity.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
                break;
            }
            default: {
                SettingFragment fragment = (SettingFragment) target;
                // Posting comes before goBack, so the false status is published before the
                // fragment leaves.
                EventBus.subject.onNext(new ConnectionStatusEvent(false));
                NavigationHelper.goBack(fragment);
                break;
            }
        }
    }
}

package app.handlers;

import android.view.View;

import com.elnomex.apps.data.model.AppEvents;
import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.apps.ui.main.MainTabFragment;

import event.EventBus;

/**
 * Shared stateless listeners; each instance only pushes one event onto the bus.
 */
public final class MenuClickListener implements android.view.View.OnClickListener {
    public static final MenuClickListener mainSettingsClick = new MenuClickListener(0);
    public static final MenuClickListener mainReadAllClick = new MenuClickListener(1);
    public static final MenuClickListener tabSettingsClick = new MenuClickListener(2);
    public static final MenuClickListener tabReadAllClick = new MenuClickListener(3);

    public final int kind;

    public MenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Main and tab screens post identical events; they differ only in which class's static
            // field is read first.
            case 0: {
                int defaultCount = MainFragment.defaultCount;
                AppEvents.OpenSettingMessage message = new AppEvents.OpenSettingMessage();
                // Publishes directly on the subject, so subscribers receive the message during the
                // click call.
                EventBus.subject.onNext(message);
                break;
            }
            case 1: {
                int defaultCount2 = MainFragment.defaultCount;
                AppEvents.SetReadAllNewMessage message2 = new AppEvents.SetReadAllNewMessage();
                EventBus.subject.onNext(message2);
                break;
            }
            case 2: {
                int tabZero = MainTabFragment.ZERO;
                AppEvents.OpenSettingMessage message3 = new AppEvents.OpenSettingMessage();
                EventBus.subject.onNext(message3);
                break;
            }
            default: {
                int tabZero2 = MainTabFragment.ZERO;
                AppEvents.SetReadAllNewMessage message4 = new AppEvents.SetReadAllNewMessage();
                EventBus.subject.onNext(message4);
                break;
            }
        }
    }
}

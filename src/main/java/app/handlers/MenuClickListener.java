/*
 * Turns menu taps into events on the shared EventBus. Kinds 0 and 2 post an OpenSettingMessage;
 * kinds 1 and 3, and any other value, post a SetReadAllNewMessage. The four static instances
 * therefore differ only by which screen holds them.
 */
package app.handlers;

import android.view.View;

import com.elnomex.apps.data.model.AppEvents;

import event.EventBus;

public final class MenuClickListener implements android.view.View.OnClickListener {
    /**
     * These instances hold no state beyond kind, so one instance can be attached to many views.
     */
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
            // Main and tab screens post identical events.
            case 0: {
                EventBus.subject.onNext(new AppEvents.OpenSettingMessage());
                break;
            }
            case 1: {
                EventBus.subject.onNext(new AppEvents.SetReadAllNewMessage());
                break;
            }
            case 2: {
                EventBus.subject.onNext(new AppEvents.OpenSettingMessage());
                break;
            }
            default: {
                EventBus.subject.onNext(new AppEvents.SetReadAllNewMessage());
                break;
            }
        }
    }
}

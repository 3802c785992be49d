/*
 * Alert-style BaseDialog that only supplies a per-instance log tag and the alert layout id, with
 * an empty setupViews hook.
 */
package app.dialog;

import android.content.Context;

import com.elnomex.notification.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseDialog;

public final class AlertMessageDialog extends BaseDialog {

    /**
     * Built once per instance from a fixed prefix and this class; getLogTag returns it.
     */
    @NotNull
    public final String tag = androidx.navigation.SimpleNames.appendTo(AlertMessageDialog.class, android.support.v4.media.StringBuilders.create("Acme_"));

    public AlertMessageDialog(@NotNull Context context) {
        super(context);
        // Runs after super(context), so the superclass constructor has already received the
        // context by the time this check can fail.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @NotNull
    @Override
    public String getLogTag() {
        return this.tag;
    }

    @Override
    public int getLayoutId() {
        // Plain alert layout. ConfirmDialog uses the confirm layout.
        return R.layout.dialog_alert;
    }

    @Override
    public void setupViews() {
    }
}

/*
 * Confirm-style BaseDialog that supplies a per-instance log tag and the confirm layout id, with an
 * empty setupViews hook.
 */
package app.dialog;

import android.content.Context;

import com.elnomex.notification.R;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseDialog;

public final class ConfirmDialog extends BaseDialog {

    /**
     * Built once per instance from a fixed prefix and this class; getLogTag returns it.
     */
    @NotNull
    public final String tag = androidx.navigation.SimpleNames.appendTo(ConfirmDialog.class, android.support.v4.media.StringBuilders.create("Acme_"));

    public ConfirmDialog(@NotNull Context context) {
        // Unlike AlertMessageDialog, the context is not null-checked here.
        super(context);
    }

    @NotNull
    @Override
    public String getLogTag() {
        return this.tag;
    }

    @Override
    public int getLayoutId() {
        // Confirm layout. AlertMessageDialog uses the alert layout.
        return R.layout.dialog_confirm;
    }

    @Override
    public void setupViews() {
    }
}

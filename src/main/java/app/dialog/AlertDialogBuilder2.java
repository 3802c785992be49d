package app.dialog;

import android.content.Context;

import com.elnomex.notification.R;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseDialog;

public final class AlertDialogBuilder2 extends BaseDialog {

    @NotNull
    public final String tag = androidx.navigation.a_2.a(AlertDialogBuilder2.class, android.support.v4.media.e_2.a("Acme_"));

    public AlertDialogBuilder2(@NotNull Context context) {
        // Unlike AlertDialogBuilder, the context is not null-checked here.
        super(context);
    }

    @NotNull
    @Override
    public String getLogTag() {
        return this.tag;
    }

    @Override
    public int getLayoutId() {
        // Confirm layout. AlertDialogBuilder uses the alert layout.
        return R.layout.dialog_confirm;
    }

    @Override
    public void setupViews() {
    }
}

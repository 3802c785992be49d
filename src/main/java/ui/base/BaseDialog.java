/*
 * Builds the whole dialog in its constructor: it drops the title, makes the window background
 * transparent, inflates the subclass layout, and wires OK, cancel and close by view id. Every view
 * is optional; a missing one stays null and its setter does nothing. The text setters only relabel
 * views that exist, and the alias setters forward to them.
 */
package ui.base;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.dialog.DismissListener;

import com.elnomex.notification.R;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A titled message dialog with an OK and an optional cancel button. On dismissal resultCallback
 * receives confirmed, which stays true unless OK was pressed (true means the user cancelled).
 */
public abstract class BaseDialog extends AppCompatDialog {
    /**
     * Only the OK button sets this to false; cancel, close and any other dismissal leave it true.
     */
    public boolean confirmed = true;
    @Nullable
    public Consumer resultCallback;

    @Nullable
    private final TextView tvTitle;
    @Nullable
    private final TextView tvDesc;
    @Nullable
    private final TextView btnOk;
    @Nullable
    private final TextView btnCancel;

    public BaseDialog(@NotNull Context context) {
        super(context);
        // Comes before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.transparent);
        }
        // getLayoutId and setupViews run inside this constructor, before a subclass's own field
        // initialisers, so they must not rely on those fields.
        setContentView(getLayoutId());
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        btnOk = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        if (btnOk != null) {
            btnOk.setOnClickListener(v -> {
                // Set before dismiss so the dismiss listener already sees the OK choice.
                confirmed = false;
                dismiss();
            });
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(v -> dismiss());
        }
        View ivClose = findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> dismiss());
        }
        setupViews();
        // Set last, after setupViews; a later setOnDismissListener call replaces this listener,
        // since a dialog keeps only one.
        setOnDismissListener(new DismissListener(this));
    }

    @NotNull
    public abstract String getLogTag();

    public abstract int getLayoutId();

    public abstract void setupViews();

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void setMessageText(String text) {
        if (tvDesc != null) {
            tvDesc.setText(text);
        }
    }

    public void setPositiveText(String text) {
        if (btnOk != null) {
            btnOk.setText(text);
        }
    }

    public void setPositiveButtonText(String text) {
        setPositiveText(text);
    }

    public void setConfirmText(String text) {
        setPositiveText(text);
    }

    public void setNegativeText(String text) {
        if (btnCancel != null) {
            btnCancel.setText(text);
        }
    }

    public void setNegativeButtonText(String text) {
        setNegativeText(text);
    }
}

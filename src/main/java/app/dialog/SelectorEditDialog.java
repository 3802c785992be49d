/*
 * Titleless, transparent-backed dialog with edit and delete buttons. Each button's
 * ButtonClickListener stores an index (0 for edit, 1 for delete), sets confirmed to false and
 * dismisses; the DismissListener then passes confirmed and selectedIndex to resultCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.elnomex.notification.R;

import java.util.function.BiConsumer;

import common.HasLogTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectorEditDialog extends AppCompatDialog implements HasLogTag {
    @NotNull
    public final String tag;
    public boolean confirmed;
    @Nullable
    public BiConsumer<Boolean, Integer> resultCallback;
    public int selectedIndex;

    public SelectorEditDialog(@NotNull Context context) {
        super(context);
        this.tag = androidx.navigation.SimpleNames.appendTo(SelectorEditDialog.class, android.support.v4.media.StringBuilders.create("Acme_"));
        // Initial values; a dismissal with no button tap reports them as (true, -1).
        this.confirmed = true;
        this.selectedIndex = -1;
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.transparent);
        }
        setContentView(R.layout.dialog_selector_edit);
        // findViewById may return null; the click listener is then simply not set.
        TextView btnEdit = findViewById(R.id.btn_edit);
        if (btnEdit != null) {
            btnEdit.setOnClickListener(new ButtonClickListener(this, 0));
        }
        TextView btnDelete = findViewById(R.id.btn_delete);
        if (btnDelete != null) {
            btnDelete.setOnClickListener(new ButtonClickListener(this, 1));
        }
        // Fires on any dismissal, whether from a button handler or elsewhere.
        setOnDismissListener(new DismissListener(this));
    }

    @Override
    @NotNull
    public String getLogTag() {
        return tag;
    }
}

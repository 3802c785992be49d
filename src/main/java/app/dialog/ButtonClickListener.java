/*
 * Click handler for the two SelectorEditDialog buttons: kind selects which index is recorded
 * before the dialog is dismissed, and the dismiss listener then reports the stored values.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final SelectorEditDialog dialog;

    public ButtonClickListener(SelectorEditDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 records index 0 and every other kind records 1; both set confirmed to false
        // before dismiss, so the callback sees false together with the chosen index.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.confirmed = false;
                dialog.selectedIndex = 0;
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.confirmed = false;
                dialog.selectedIndex = 1;
                dialog.dismiss();
                break;
        }
    }
}

/*
 * Receives picker results for a FileSelectorDialog: kind 0 takes a list of uris from the
 * multiple-content picker, any other kind a single uri. Non-null results are appended to
 * selectedUris; in both cases confirmed is set to false and the dialog is dismissed, which makes
 * its DismissListener report (false, selectedUris).
 */
package app.dialog;

import android.net.Uri;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PickerResultCallback implements Consumer {

    public final int kind;
    public final FileSelectorDialog dialog;

    public PickerResultCallback(FileSelectorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                List<Uri> list = (List<Uri>) value;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null list adds nothing, yet the dialog is still dismissed; an empty list
                // likewise adds nothing.
                if (list != null) {
                    int index = 0;
                    for (Uri uri : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        Objects.toString(uri);
                        index = nextIndex;
                    }
                    dialog.selectedUris.addAll(list);
                }
                dialog.confirmed = false;
                dialog.dismiss();
                break;
            default:
                Uri uri = (Uri) value;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null uri adds nothing; the dialog still closes below.
                if (uri != null) {
                    uri.toString();
                    dialog.selectedUris.add(uri);
                }
                dialog.confirmed = false;
                dialog.dismiss();
                break;
        }
    }
}

/*
 * Dismiss handler shared by three dialog types: the constructor overload chosen fixes kind, and
 * onDismiss casts owner back to that type and hands the dialog's stored result fields to its
 * resultCallback. The dialogs set those fields in click or picker handlers before calling dismiss,
 * so the callback reads the final values. A null callback means dismissal reports nothing.
 */
package app.dialog;

import android.content.DialogInterface;
import android.net.Uri;

import java.util.function.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * 0 for SelectorEditDialog, 1 for FileSelectorDialog, 2 for BaseDialog; it must match the
     * runtime type of owner for the cast in onDismiss to succeed.
     */
    public final int kind;
    public final Object owner;

    public DismissListener(SelectorEditDialog owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public DismissListener(FileSelectorDialog owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public DismissListener(BaseDialog owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                SelectorEditDialog editDialog = (SelectorEditDialog) owner;
                Intrinsics.checkNotNullParameter(editDialog, "this$0");
                BiConsumer<Boolean, Integer> editCallback = editDialog.resultCallback;
                if (editCallback != null) {
                    // With no button tapped, the values are those set in the SelectorEditDialog
                    // constructor: true and -1.
                    editCallback.accept(editDialog.confirmed, editDialog.selectedIndex);
                }
                return;
            }
            case 1: {
                FileSelectorDialog fileDialog = (FileSelectorDialog) owner;
                Intrinsics.checkNotNullParameter(fileDialog, "this$0");
                BiConsumer<Boolean, List<Uri>> fileCallback = fileDialog.resultCallback;
                if (fileCallback != null) {
                    fileCallback.accept(fileDialog.confirmed, fileDialog.selectedUris);
                }
                return;
            }
            default: {
                BaseDialog baseDialog = (BaseDialog) owner;
                Intrinsics.checkNotNullParameter(baseDialog, "this$0");
                Consumer<Boolean> baseCallback = baseDialog.resultCallback;
                if (baseCallback != null) {
                    // RxJava's Consumer.accept declares throws Throwable, so the call needs this
                    // catch; any failure in the callback is dropped and dismissal carries on.
                    try {
                        baseCallback.accept(baseDialog.confirmed);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
        }
    }
}

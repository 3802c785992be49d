/*
 * Click handler for the two FileSelectorDialog buttons. Kind 0 registers a multiple-content picker
 * limited to images; any other kind creates an empty MediaStore image entry and launches a camera
 * capture that writes into it. Both paths build a PickerResultCallback of the matching kind to
 * receive the outcome, and any exception while registering or launching is logged and shown as a
 * generic error toast instead of leaving onClick.
 */
package app.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.board.answer.ActionResultHandler;

import app.util.IntentLauncher;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import ui.base.AppContextHolder;
import ui.base.PopupResultCallback;

public final class PickerClickListener implements View.OnClickListener {

    public final int kind;
    public final ComponentActivity activity;
    public final FileSelectorDialog dialog;

    public PickerClickListener(ComponentActivity activity, FileSelectorDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Kind 0 of the callback expects a List of Uri, the result type of
                // GetMultipleContents.
                PickerResultCallback pickerResultCallback = new PickerResultCallback(dialog, 0);
                try {
                    // The launcher is registered on every click (a repeated key replaces the last
                    // one), and the picker is limited to images.
                    ActivityResultLauncher fileLauncher = activity.getActivityResultRegistry().register("file_picker",
                            new ActivityResultContracts.GetMultipleContents(),
                            new PopupResultCallback(pickerResultCallback, 1));
                    Intrinsics.checkNotNullExpressionValue(fileLauncher, "activity.registerForActi\u2026(imageUris)\n            }");
                    fileLauncher.launch("image/*");
                } catch (Exception e) {
                    Log.e(IntentLauncher.TAG, "ERROR: " + e.getMessage());
                    Toast.makeText(AppContextHolder.getContext(), "Error Occurred", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Kind 1 of the callback expects a single Uri.
                pickerResultCallback = new PickerResultCallback(dialog, 1);
                try {
                    // Title and description for the new MediaStore row that the camera output is
                    // meant to fill.
                    ContentValues values = new ContentValues();
                    values.put("title", "New Picture");
                    values.put("description", "From your Camera");
                    // The holder carries the inserted uri into ActionResultHandler, which is built
                    // before the capture result arrives.
                    Ref.ObjectRef imageUriHolder = new Ref.ObjectRef();
                    ContentResolver contentResolver = activity.getContentResolver();
                    // With no content resolver the uri stays null and the intent carries a null
                    // output extra.
                    imageUriHolder.element = contentResolver != null ? contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) : null;
                    // The literal action and the "output" key are the values of
                    // MediaStore.ACTION_IMAGE_CAPTURE and MediaStore.EXTRA_OUTPUT, which ask the
                    // camera app to write the full image to the given uri.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", (Parcelable) imageUriHolder.element);
                    // StartActivityForResult yields an ActivityResult rather than a uri, so the
                    // handler is also given the holder with the inserted uri.
                    ActivityResultLauncher cameraLauncher = activity.getActivityResultRegistry().register("camera",
                            new ActivityResultContracts.StartActivityForResult(),
                            (ActivityResultCallback) new ActionResultHandler(pickerResultCallback, imageUriHolder));
                    Intrinsics.checkNotNullExpressionValue(cameraLauncher, "activity.registerForActi\u2026     }\n                })");
                    cameraLauncher.launch(intent);
                } catch (Exception e) {
                    Log.e(IntentLauncher.TAG, "ERROR: " + e.getMessage());
                    Toast.makeText(AppContextHolder.getContext(), "Error Occurred", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

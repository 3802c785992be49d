/*
 * Titleless, transparent-backed dialog offering a file picker and a camera capture. Each button
 * gets a PickerClickListener (kind 0 for file, 1 for camera) that launches the activity-result
 * flow; the PickerResultCallback adds the returned uris to selectedUris, sets confirmed to false
 * and dismisses, and the DismissListener then passes both to resultCallback.
 */
package app.dialog;

import android.net.Uri;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.elnomex.notification.R;

import java.util.function.BiConsumer;

import java.util.ArrayList;
import java.util.List;

import common.HasLogTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSelectorDialog extends AppCompatDialog implements HasLogTag {
    @NotNull
    public final String tag = androidx.navigation.SimpleNames.appendTo(FileSelectorDialog.class, android.support.v4.media.StringBuilders.create("Acme_"));
    /**
     * Starts true and stays true when the dialog is dismissed without a pick result arriving.
     */
    public boolean confirmed = true;
    @Nullable
    public BiConsumer<Boolean, List<Uri>> resultCallback;
    @NotNull
    public List<Uri> selectedUris = new ArrayList<>();

    public FileSelectorDialog(@NotNull ComponentActivity activity) {
        super(activity);
        // Requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.transparent);
        }
        setContentView(R.layout.dialog_selector_file);
        // A layout lacking either button leaves that action unwired rather than failing.
        FrameLayout btnFile = findViewById(R.id.btn_file);
        if (btnFile != null) {
            btnFile.setOnClickListener(new PickerClickListener(activity, this, 0));
        }
        FrameLayout btnCamera = findViewById(R.id.btn_camera);
        if (btnCamera != null) {
            btnCamera.setOnClickListener(new PickerClickListener(activity, this, 1));
        }
        setOnDismissListener(new DismissListener(this));
    }

    @Override
    @NotNull
    public String getLogTag() {
        return tag;
    }
}

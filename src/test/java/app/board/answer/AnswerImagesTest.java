/*
 * Checks image attachments on a new answer to board-1003 as user01: picked images are uploaded,
 * stored, shown on the new row and open in the image viewer; at most five can be attached; and the
 * camera entry starts a capture request. Native graphics mode lets Bitmap.compress in
 * DetailScreen.png write real PNG bytes.
 */
package app.board.answer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.main.ImageViewerFragment;
import com.elnomex.notification.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.thumbnail.ThumbnailEditor;
import standin.Model;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerImagesTest {
    private DetailScreen screen;

    @Before
    public void openBoard() {
        screen = DetailScreen.open(AppDriver.server(), "user01", "pass01", "Purchase request waiting for approval");
    }

    @After
    public void close() {
        AppDriver.close();
    }

    @Test
    public void twoPickedImagesAreStoredShownAndOpenInTheViewer() throws Exception {
        screen.pick(screen.png("red", Color.RED), screen.png("blue", Color.BLUE));
        assertEquals(2, screen.fragment.binding.editorInclude.thumbnailsView.getAttachedImageCount());
        screen.send("Two photos");
        // Two seeded answers plus the new one make three rows.
        assertTrue(AppDriver.idleUntil(() -> screen.fragment.adapter.getItemCount() == 3));
        Model.Answer stored = screen.server.boards.get("board-1003").answers.get(2);
        assertEquals(2, stored.fileList.size());
        // The first four bytes of the PNG signature; each stored file's data is cut to four bytes
        // and compared, so the server got the real images.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        for (Model.FileRef f : stored.fileList) {
            assertArrayEquals(png, Arrays.copyOf(screen.server.files.get(f.guid).data, 4));
        }
        ThumbnailEditor thumbnails = screen.answer(2).binding.thumbnails;
        assertEquals(Arrays.asList(stored.fileList.get(0).link, stored.fileList.get(1).link), thumbnails.getAttachedImageUris());
        // Sending empties the editor's own thumbnail strip.
        assertEquals(0, screen.fragment.binding.editorInclude.thumbnailsView.getAttachedImageCount());

        // findViewById returns the first thumbnail; tapping it starts the viewer activity from the
        // popup, which AppDriver.follow returns.
        thumbnails.findViewById(R.id.iv_thumbnail).performClick();
        FragmentActivity viewer = (FragmentActivity) AppDriver.follow(screen.popup);
        assertTrue(viewer.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ImageViewerFragment);
        // The viewer's strParam extra names the first image's link.
        assertTrue(viewer.getIntent().getStringExtra("strParam").contains(stored.fileList.get(0).link));
        assertTrue(AppDriver.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.iv_photo)).getDrawable() != null));
    }

    @Test
    public void aSixthImageIsRefused() throws Exception {
        Uri[] images = new Uri[6];
        for (int i = 0; i < 6; i++) images[i] = screen.png("image" + i, Color.GREEN);
        // Five images fill the editor; a sixth picked later is refused with the msg_attachment_max
        // toast, and the count stays at five.
        screen.pick(images[0], images[1], images[2], images[3], images[4]);
        screen.pick(images[5]);
        assertEquals(5, screen.fragment.binding.editorInclude.thumbnailsView.getAttachedImageCount());
        assertEquals(screen.popup.getString(R.string.msg_attachment_max), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCameraButtonOpensTheCameraOnANewPicture() {
        screen.fragment.binding.editorInclude.fileButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        // The camera entry starts an activity for result; the test reads the request instead of
        // running a camera.
        Intent request = shadowOf(screen.popup).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // EXTRA_OUTPUT must carry the uri the new picture is written to.
        assertNotNull(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class));
    }
}

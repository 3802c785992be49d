/*
 * Checks that user01 can edit and delete their own answer on board-1003 through the menu behind
 * the answer's edit icon. Setup gives that answer three stored images on the server before the
 * detail screen opens, so the editor starts with three thumbnails. Each test drives the widgets,
 * then polls with AppDriver.idleUntil until both the server's model and the fragment's adapter
 * show the change. The app is closed after every test.
 */
package app.board.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elnomex.notification.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Model;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AnswerEditTest {
    private DetailScreen screen;
    /**
     * The server's own model of the answer; the tests read it directly to see what the app stored.
     */
    private Model.Answer own;

    /** user01's answer on board-1003 carries three stored images. */
    @Before
    public void openBoard() {
        StandInServer server = AppDriver.server();
        // Index 1 is the answer user01 wrote; index 0 belongs to user02, as the other tests show.
        own = server.boards.get("board-1003").answers.get(1);
        for (int i = 0; i < 3; i++) {
            Model.StoredFile file = new Model.StoredFile();
            file.guid = "file-" + i;
            file.data = new byte[] {1};
            server.files.put(file.guid, file);
            Model.FileRef ref = new Model.FileRef();
            ref.guid = file.guid;
            // Each ref points at the file's path on the server's own port, so the app loads the
            // bytes registered just above.
            ref.link = "http://127.0.0.1:" + server.port() + "/files/" + file.guid;
            own.fileList.add(ref);
        }
        // Opened only after seeding, so the first load already carries the three files.
        screen = DetailScreen.open(server, "user01", "pass01", "Purchase request waiting for approval");
    }

    /** Taps the own answer's edit icon and picks the menu entry with this id. */
    private void menu(int entry) {
        screen.answer(1).binding.editIcon.performClick();
        // The menu is the newest dialog, and its entry is found by view id, such as btn_edit or
        // btn_delete.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        AppDriver.idleUntil(() -> true);
    }

    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @After
    public void close() {
        AppDriver.close();
    }

    @Test
    public void editingOwnAnswerAndRemovingImagesUpdatesIt() {
        menu(R.id.btn_edit);
        assertTrue(screen.fragment.isEditing);
        assertEquals(own.contents, screen.fragment.binding.editorInclude.editText.getText().toString());
        ViewGroup thumbs = screen.fragment.binding.editorInclude.thumbnailsView.findViewById(R.id.layout_thumb_container);
        assertEquals(3, thumbs.getChildCount());
        // Deleting index 2 before index 0 keeps the indices valid: children [0,1,2] become [0,1],
        // then [1], leaving file-1, which the server must end with.
        thumbs.getChildAt(2).findViewById(R.id.btn_delete).performClick();
        thumbs.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        screen.send("Reviewed, one quote left.");
        assertTrue(AppDriver.idleUntil(() -> own.fileList.size() == 1 && "Reviewed, one quote left.".equals(own.contents)));
        assertEquals("file-1", own.fileList.get(0).guid);
        // Files dropped from the answer must also be gone from the server's file store.
        assertFalse(screen.server.files.containsKey("file-0") || screen.server.files.containsKey("file-2"));
        assertTrue(AppDriver.idleUntil(() -> "Reviewed, one quote left.".equals(screen.fragment.adapter.items.get(1).getContents())));
        assertEquals(List.of(own.fileList.get(0).link), screen.answer(1).binding.thumbnails.getAttachedImageUris());
        assertFalse(screen.fragment.isEditing);
        assertFalse(screen.fragment.binding.editorInclude.layoutEditing.isShown());
    }

    @Test
    public void deletingOwnAnswerAfterConfirmingRemovesIt() {
        menu(R.id.btn_delete);
        confirm();
        // Two answers drop to one, and the header count follows.
        assertTrue(AppDriver.idleUntil(() -> screen.fragment.adapter.getItemCount() == 1));
        assertEquals("1", screen.count());
        assertEquals(1, screen.server.boards.get("board-1003").answers.size());
        assertEquals("user02", screen.fragment.adapter.items.get(0).getCreateUserId());
    }

    @Test
    public void editingIsCancelledAfterConfirming() {
        menu(R.id.btn_edit);
        assertTrue(screen.fragment.binding.editorInclude.cancelButton.isShown());
        screen.fragment.binding.editorInclude.cancelButton.performClick();
        confirm();
        AppDriver.idleUntil(() -> !screen.fragment.isEditing);
        assertFalse(screen.fragment.isEditing);
        assertEquals("", screen.fragment.binding.editorInclude.editText.getText().toString());
        assertEquals(View.GONE, screen.fragment.binding.editorInclude.layoutEditing.getVisibility());
        assertEquals(0, screen.fragment.binding.editorInclude.thumbnailsView.getAttachedImageCount());
    }
}

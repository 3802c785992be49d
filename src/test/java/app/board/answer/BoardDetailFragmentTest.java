/*
 * Checks board-1003's detail screen as user01. The header and the two answer rows must show the
 * server's data, and the board must be marked read. A sent text answer is appended as the third
 * row and stored. Only the user's own answer shows an edit icon, and the send button is enabled
 * only while the editor has text.
 */
package app.board.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elnomex.apps.data.model.BoardAnswerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Model;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BoardDetailFragmentTest {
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
    public void headerAndAnswersMatchTheBoard() {
        Model.Board board = screen.server.boards.get("board-1003");
        assertEquals(board.subject, screen.fragment.binding.boardHeaderInclude.tvTitle.getText().toString());
        assertEquals(board.contents, screen.fragment.binding.boardHeaderInclude.tvMessage.getText().toString());
        assertEquals(board.createDate, screen.fragment.binding.boardHeaderInclude.tvDatetime.getText().toString());
        assertEquals(board.systemTypeNm, screen.fragment.binding.boardHeaderInclude.tvType.getText().toString());
        assertEquals("Jun Lee", screen.fragment.binding.boardHeaderInclude.personItem.nameText.getText().toString());
        // The header count is text, so it is compared as the string "2".
        assertEquals("2", screen.count());
        assertEquals(2, screen.fragment.adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            BoardAnswerViewHolder row = screen.answer(i);
            // Row i must show answer i in the server's order.
            assertEquals(board.answers.get(i).contents, row.binding.contentsText.getText().toString());
            assertEquals(board.answers.get(i).createUserNm, row.binding.personItem.nameText.getText().toString());
        }
        // Opening the board must record on the server that user01 read it; the check polls until
        // it does.
        assertTrue(AppDriver.idleUntil(() -> screen.server.isRead("board-1003", "user01")));
    }

    @Test
    public void textAnswerIsAddedAtTheEnd() {
        screen.send("Approved, thank you.");
        assertTrue(AppDriver.idleUntil(() -> screen.fragment.adapter.getItemCount() == 3));
        assertEquals("Approved, thank you.", screen.answer(2).binding.contentsText.getText().toString());
        assertEquals("3", screen.count());
        // A successful send also clears the editor.
        assertEquals("", screen.fragment.binding.editorInclude.editText.getText().toString());
        Model.Answer stored = screen.server.boards.get("board-1003").answers.get(2);
        assertEquals("Approved, thank you.", stored.contents);
        assertEquals("user01", stored.createUserId);
    }

    @Test
    public void onlyOwnAnswersOfferEditing() {
        BoardAnswerItem other = screen.fragment.adapter.items.get(0);
        assertEquals("user02", other.getCreateUserId());
        // Another user's row hides the icon with INVISIBLE, not GONE, so the row keeps its layout;
        // the own row shows it.
        assertEquals(View.INVISIBLE, screen.answer(0).binding.editIcon.getVisibility());
        assertEquals(View.VISIBLE, screen.answer(1).binding.editIcon.getVisibility());
    }

    @Test
    public void sendStaysDisabledWhileTheEditorIsEmpty() {
        View send = screen.fragment.binding.editorInclude.submitButton;
        // The button follows the text: disabled when empty, enabled with one character, disabled
        // again once cleared.
        assertFalse(send.isEnabled());
        screen.fragment.binding.editorInclude.editText.setText("x");
        assertTrue(send.isEnabled());
        screen.fragment.binding.editorInclude.editText.setText("");
        assertFalse(send.isEnabled());
    }
}

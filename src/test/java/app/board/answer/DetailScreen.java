/*
 * Reaches a board's detail screen the way a user does and gives tests handles on it. open launches
 * the main activity, logs in and polls until the main screen's BoardListFragment lists a row with
 * the subject. It then lays out and taps that row, follows the popup activity the tap starts and
 * waits for the detail fragment to load; popup and fragment are set only there. The other methods
 * read or drive that fragment's bindings, and pick and png need popup, so open must come first.
 */
package app.board.answer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.board.ui.BoardListFragment;
import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.notification.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import testing.AppDriver;

/** A board's detail screen reached as a user does: log in, tap the board's row in the list. */
final class DetailScreen {
    final StandInServer server;
    final FragmentActivity main;
    FragmentActivity popup;
    BoardDetailFragment fragment;

    private DetailScreen(StandInServer server) {
        this.server = server;
        this.main = (FragmentActivity) AppDriver.launch();
    }

    static DetailScreen open(StandInServer server, String user, String password, String subject) {
        DetailScreen s = new DetailScreen(server);
        AppDriver.logIn(s.main, user, password, false);
        // One-element arrays, because the lambda may only capture effectively final locals; it
        // writes the found list and row index here for use after the wait.
        BoardListFragment[] list = new BoardListFragment[1];
        int[] position = new int[1];
        assertTrue(AppDriver.idleUntil(() -> {
            Fragment screen = AppDriver.screen(s.main);
            if (!(screen instanceof MainFragment)) return false;
            for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                // Fragments with no view yet are skipped, and the poll tries again later.
                if (!(f instanceof BoardListFragment) || f.getView() == null) continue;
                list[0] = (BoardListFragment) f;
                // The loop leaves position[0] at the matching index; if no row matches, the lambda
                // returns false and the wait goes on.
                for (position[0] = 0; position[0] < list[0].adapter.items.size(); position[0]++) {
                    if (subject.equals(list[0].adapter.items.get(position[0]).getSubject())) return true;
                }
            }
            return false;
        }));
        holder(list[0].binding.listInclude.recyclerview, position[0]).itemView.performClick();
        s.popup = (FragmentActivity) AppDriver.follow(s.main);
        s.fragment = (BoardDetailFragment) s.popup.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppDriver.idleUntil(() -> s.fragment.adapter.getItemCount() > 0
                && subject.contentEquals(s.fragment.binding.boardHeaderInclude.tvTitle.getText())));
        return s;
    }

    /** The row at this position, with the list laid out tall enough to hold every row. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Measuring exactly 1080 by 20000 pixels lets the RecyclerView lay out every row;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    RecyclerView list() {
        return fragment.binding.listInclude.recyclerview;
    }

    /** The answer row at this position, laid out. */
    BoardAnswerViewHolder answer(int position) {
        return (BoardAnswerViewHolder) holder(list(), position);
    }

    String count() {
        return fragment.binding.boardHeaderInclude.countText.getText().toString();
    }

    void send(String text) {
        fragment.binding.editorInclude.editText.setText(text);
        // Setting the text first is what enables the submit button.
        fragment.binding.editorInclude.submitButton.performClick();
    }

    /** Taps attach, then the file button, and answers the picker with these images. */
    void pick(Uri... images) {
        fragment.binding.editorInclude.fileButton.performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        selector.findViewById(R.id.btn_file).performClick();
        // The picker is never run: the test takes the request the tap started and answers it with
        // RESULT_OK.
        Intent request = shadowOf(popup).getNextStartedActivityForResult().intent;
        // At least one uri is needed: images[0] seeds the ClipData and the rest are added as
        // items, so three uris give a clip of three items.
        ClipData clip = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) clip.addItem(new ClipData.Item(images[i]));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(popup).receiveResult(request, Activity.RESULT_OK, result);
        AppDriver.idleUntil(() -> !selector.isShowing());
    }

    /** A small real PNG in the app's cache, as a file:// uri. */
    Uri png(String name, int color) throws IOException {
        File file = new File(popup.getCacheDir(), name + ".png");
        // A 40 by 30 bitmap filled with one color; PNG is lossless, so the quality value 100 has
        // no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}

/*
 * Opens a file or link when run, by calling IntentLauncher.openUrl with a context and a URL
 * string. The constructor used fixes kind, and kind decides how owner and target are cast. The
 * three pairings are an answer row's holder with a FileInfo, the detail fragment with a FileInfo,
 * and a view with a Uri. The context comes from the holder's thumbnail view, from the fragment, or
 * from the view itself.
 */
package app.board.answer;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnomex.apps.data.model.FileInfo;

import io.reactivex.rxjava3.functions.Action;
import app.util.IntentLauncher;

public final class OpenFileRunnable implements Action {
    // 0: file of an answer item, 1: file of the board item, 2: uri shown in a view
    public final int kind;
    /**
     * Both fields are untyped and are cast according to kind in run, so each constructor must keep
     * its own pairing.
     */
    public final Object owner;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BoardAnswerViewHolder holder = (BoardAnswerViewHolder) this.owner;
                FileInfo fileInfo = (FileInfo) this.target;
                Context context = holder.binding.thumbnails.getContext();
                IntentLauncher.openUrl(context, fileInfo.getLink());
                return;
            }
            case 1: {
                Fragment fragment = (BoardDetailFragment) this.owner;
                FileInfo fileInfo = (FileInfo) this.target;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the action runs.
                Context context = fragment.requireContext();
                IntentLauncher.openUrl(context, fileInfo.getLink());
                return;
            }
            default: {
                View view = (View) this.owner;
                Uri uri = (Uri) this.target;
                Context context = view.getContext();
                IntentLauncher.openUrl(context, uri.toString());
                return;
            }
        }
    }

    public OpenFileRunnable(View view, Uri uri) {
        this.kind = 2;
        this.owner = view;
        this.target = uri;
    }

    public OpenFileRunnable(BoardAnswerViewHolder holder, FileInfo fileInfo) {
        this.kind = 0;
        this.owner = holder;
        this.target = fileInfo;
    }

    public OpenFileRunnable(BoardDetailFragment fragment, FileInfo fileInfo) {
        this.kind = 1;
        this.owner = fragment;
        this.target = fileInfo;
    }
}

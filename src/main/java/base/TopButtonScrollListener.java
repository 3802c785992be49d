/*
 * Scroll listener that toggles a floating button from the list's first visible row on each scroll
 * callback. It reads the list and button given at construction, not the view passed to onScrolled.
 */
package base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows the scroll-to-top button only while the list is scrolled away from its first row.
 */
public final class TopButtonScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final FloatingActionButton button;

    public TopButtonScrollListener(RecyclerView recyclerView, FloatingActionButton button) {
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Uses the stored list rather than the callback's view, so the listener follows the list
        // it was built for.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Row 0 in view, or -1 (NO_POSITION) for an empty list, hides the button. If the first
        // visible row is 3, the button shows.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
            button.show();
        } else {
            button.hide();
        }
    }
}

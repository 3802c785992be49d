package com.elnomex.apps.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.board.answer.BoardDetailFragment;
import app.board.ui.BoardListFragment;

import com.elnomex.apps.data.model.BoardItem;
import com.elnomex.core.data.source.Result;
import com.elnomex.notification.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void start() {
        server = AppDriver.server();
        activity = (FragmentActivity) AppDriver.launch();
    }

    /** Logs in and waits until both tabs hold the server's answer (each tab loads on its own). */
    private MainFragment logIn(String id, String password) {
        AppDriver.logIn(activity, id, password, false);
        // Both tabs must hold a Success before returning, because the tests read both.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.screen(activity) instanceof MainFragment && loaded(0) && loaded(1)));
        return (MainFragment) AppDriver.screen(activity);
    }

    private boolean loaded(int tab) {
        // list(tab) is null before the tab exists, so it is checked first; a Failure result counts
        // as not loaded.
        return list(tab) != null && list(tab).viewModel.getResult().getValue() instanceof Result.Success;
    }

    /** The row at this position of the tab's list, once it is laid out. */
    private View row(int tab, int position) {
        // A position has a view holder only once it is laid out, so this idles until the holder
        // appears; rows off screen must be scrolled to first.
        RecyclerView rows = list(tab).binding.listInclude.recyclerview;
        assertTrue(AppDriver.idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private BoardListFragment list(int tab) {
        // Looks the tab up by tag on the current screen's child fragment manager, so it returns
        // null until that tab exists there.
        return (BoardListFragment) AppDriver.screen(activity).getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    private List<String> uuids(int tab) {
        List<String> uuids = new ArrayList<>();
        for (BoardItem item : list(tab).adapter.items) uuids.add(item.getUuid());
        return uuids;
    }

    @After
    public void close() {
        AppDriver.close();
    }

    @Test
    public void theTabsListTheUsersNewAndReadBoardsWithTheirCounts() {
        MainFragment main = logIn("user01", "pass01");
        // user01 has four new boards and two read ones, listed with the highest uuid first, and
        // the counts below match the list sizes.
        assertEquals(List.of("board-1004", "board-1003", "board-1002", "board-1001"), uuids(0));
        assertEquals(List.of("board-1006", "board-1005"), uuids(1));
        assertEquals("4", main.tvNew1Count.getText().toString());
        assertEquals("2", main.tvRead1Count.getText().toString());
    }

    @Test
    public void anEmptyTabShowsItsEmptyView() {
        // user03 has no new boards, so only tab 0 is waited for before checking its empty view.
        AppDriver.logIn(activity, "user03", "pass03", false);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.screen(activity) instanceof MainFragment && loaded(0)));
        assertEquals(View.VISIBLE, list(0).binding.listInclude.incEmpty.layoutEmpty.getVisibility());
        assertEquals(activity.getString(R.string.no_new_notifications), list(0).binding.listInclude.incEmpty.tvEmpty.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        logIn("user01", "pass01");
        // Marks one new board read on the server only; the list can drop from 4 to 3 only by
        // reloading.
        server.boards.get("board-1001").readBy.add("user01");
        SwipeRefreshLayout.OnRefreshListener listener =
                ReflectionHelpers.getField(list(0).binding.swipeRefresh, "mListener");
        listener.onRefresh();
        assertTrue(AppDriver.idleUntil(() -> uuids(0).size() == 3));
    }

    @Test
    public void tappingABoardOpensItsDetail() {
        logIn("user01", "pass01");
        // Scrolls first so that row 1 gets laid out before row() waits for its holder.
        list(0).binding.listInclude.recyclerview.scrollToPosition(1);
        row(0, 1).performClick();
        FragmentActivity popup = (FragmentActivity) AppDriver.follow(activity);
        assertTrue(popup instanceof MainPopupActivity);
        BoardDetailFragment detail = (BoardDetailFragment) popup.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // By the order checked above, row 1 of the new list is board-1003.
        assertEquals("board-1003", detail.param.getUuid());
    }

    @Test
    public void aDeepLinkBoardOpensItsLinkAndMovesToRead() {
        logIn("user01", "pass01");
        // Row 0 is board-1004: the tap must mark it read on the server and start a view intent for
        // its link rather than open the detail.
        row(0, 0).performClick();
        assertTrue(AppDriver.idleUntil(() -> server.isRead("board-1004", "user01")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/notice", intent.getDataString());
    }

    @Test
    public void readAllMarksEveryNewBoardReadAndMovesTheCounts() {
        MainFragment main = logIn("user01", "pass01");
        // The title's primary text acts as the read-all action: the 4 new boards join the 2 read
        // ones, so tab 1 reaches 6 and the new count drops to 0.
        main.binding.pagerTitleBinding.primaryText.performClick();
        assertTrue(AppDriver.idleUntil(() -> uuids(1).size() == 6));
        assertEquals("0", main.tvNew1Count.getText().toString());
        // Tab 0 may still hold its items, but each must now be flagged read.
        for (BoardItem item : list(0).adapter.items) assertTrue(item.isRead());
        assertTrue(server.isRead("board-1001", "user01"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void onATabletTheDetailShowsBesideTheList() {
        AppDriver.logIn(activity, "user01", "pass01", false);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.screen(activity) instanceof MainTabFragment
                && AppDriver.screen(activity).getChildFragmentManager().findFragmentById(R.id.fragment_inside_container)
                        instanceof BoardDetailFragment));
    }
}

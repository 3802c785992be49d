/*
 * Tests the token refresh around a user action. After login, the access token alone, or both
 * tokens, are expired on the server and read all is tapped. With a working refresh token the call
 * is replayed with no dialog and the session is kept. With an expired refresh token a dialog
 * explains the expiry, and OK returns to the login screen, ends the session on the device and
 * server, and leaves the board unread.
 */
package com.elnomex.core.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.notification.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshDataSourceTest {
    @After
    public void close() {
        AppDriver.close();
    }

    private final StandInServer server = AppDriver.server();
    private FragmentActivity main;

    /** Logs user01 in and, once the new boards are counted, taps "read all" (a refreshable call). */
    private void readAllAfterLogin(boolean refreshTokenExpired) {
        main = AppDriver.logIn("user01", "pass01");
        MainFragment screen = (MainFragment) AppDriver.screen(main);
        // Waits for a positive new count so the read-all tap has boards to act on.
        assertTrue(AppDriver.idleUntil(() -> screen.getNewCount() > 0));
        // Tokens expire only after login and loading, so the read-all call is the first to meet
        // the stale access token.
        server.expireAccessTokens();
        if (refreshTokenExpired) server.expireRefreshTokens();
        screen.binding.pagerTitleBinding.primaryText.performClick();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallReplayedUnseen() {
        readAllAfterLogin(false);
        // board-1001 becoming read shows that the replayed read-all reached the server.
        assertTrue(AppDriver.idleUntil(() -> server.isRead("board-1001", "user01")));
        assertTrue(server.calls.contains("PUT /api/auth/refresh-token"));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppPrefs.isLoggedIn());
    }

    @Test
    public void anExpiredRefreshTokenEndsOnTheLoginScreenAfterTheDialog() {
        readAllAfterLogin(true);
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.expired_token), ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.screen(main) instanceof LoginFragment));
        assertFalse(AppPrefs.isLoggedIn());
        assertTrue(AppDriver.idleUntil(() -> server.loggedOut("user01")));
        // After the failed refresh the read-all call must not have been replayed, so the board
        // stays unread.
        assertFalse(server.isRead("board-1001", "user01"));
    }
}

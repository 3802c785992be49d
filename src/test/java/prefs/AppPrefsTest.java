/*
 * Checks that the login state and the selected language are read back from what is stored in the
 * preference stores.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import language.LanguageUtil;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void loggedInFollowsTheStoredSessionAndClearingKeepsTheRememberedId() {
        assertFalse(AppPrefs.isLoggedIn());
        // The test stores a remembered id and session info in LoginPrefs, and tokens in Prefs,
        // before it expects a logged-in state.
        LoginPrefs.putString("sp_latest_use_user_id", "user01");
        LoginPrefs.putString("sp_current_loggedin_info", "{\"id\":\"user01\"}");
        Prefs.putString("sp_access_tokens", "{\"accessToken\":\"a\"}");
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals("user01", AppPrefs.getUserUuid());

        AppPrefs.clearLoginInfo();
        assertFalse(AppPrefs.isLoggedIn());
        // After the login info is cleared, the refresh-token body reads as empty, while the
        // remembered id in LoginPrefs is kept.
        assertEquals("", AppPrefs.refreshTokenBody());
        assertEquals("user01", LoginPrefs.getString("sp_latest_use_user_id", ""));
    }

    @Test
    public void theSelectedLanguageFollowsTheStoredOne() {
        // With no stored language the index is 0; "ko" gives index 1 and code ko_KR, and an
        // unknown "xx" gives index 0 again.
        assertEquals(0, LanguageUtil.getSelectedIndex());
        Prefs.putString("sp_latest_use_user_language", "ko");
        assertEquals(1, LanguageUtil.getSelectedIndex());
        assertEquals("ko_KR", LanguageUtil.getI18nCode());
        Prefs.putString("sp_latest_use_user_language", "xx");
        assertEquals(0, LanguageUtil.getSelectedIndex());
    }
}

package com.elnomex.apps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.main.MainFragment;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;
import prefs.LoginPrefs;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void start() {
        server = AppDriver.server();
        activity = (FragmentActivity) AppDriver.launch();
    }

    private Fragment screen() {
        return AppDriver.screen(activity);
    }

    private void logIn(String id, String password, boolean remember) {
        // remember is the remember-id choice; aRememberedIdIsFilledInNextTime shows its effect on
        // the next launch.
        AppDriver.logIn(activity, id, password, remember);
    }

    @After
    public void close() {
        AppDriver.close();
    }

    @Test
    public void knownUserReachesTheMainScreen() {
        logIn("user01", "pass01", true);
        assertTrue(AppDriver.idleUntil(() -> screen() instanceof MainFragment));
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals("user01", AppPrefs.getUserId());
        // The last used id is kept in the login preferences, separately from the session's user
        // id.
        assertEquals("user01", LoginPrefs.getString("sp_latest_use_user_id", ""));
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        logIn("user01", "", false);
        // A null result means the repository never got an answer, and the server's call log
        // confirms that no token request went out.
        assertNull(((LoginFragment) screen()).viewModel.getRepository().result.getValue());
        assertFalse(server.calls.contains("POST /api/auth/request-token"));
    }

    @Test
    public void aRememberedIdIsFilledInNextTime() {
        logIn("user01", "pass01", true);
        AppDriver.idleUntil(() -> screen() instanceof MainFragment);
        // Clears the session but not the remembered id, so the relaunched login screen must fill
        // the id from the login preferences.
        AppPrefs.clearLoginInfo();
        activity = (FragmentActivity) AppDriver.launch();
        LoginFragment login = (LoginFragment) screen();
        assertEquals("user01", login.binding.idInput.getText());
        assertTrue(login.binding.rememberIdCheckBox.isChecked());
    }

    @Test
    public void aStoredSessionSkipsTheLoginScreen() {
        // remember is false here, so skipping the login screen on relaunch depends on the stored
        // session alone.
        logIn("user01", "pass01", false);
        AppDriver.idleUntil(() -> screen() instanceof MainFragment);
        activity = (FragmentActivity) AppDriver.launch();
        assertTrue(AppDriver.idleUntil(() -> screen() instanceof MainFragment));
    }

    @Test
    public void aLanguagePickedBecomesTheAppsLocale() {
        Spinner spinner = ((LoginFragment) screen()).binding.langSpinnerBinding.spinner;
        // Position 1 of the language spinner must be Korean, which the app then applies as the
        // default locale and stores as its language.
        spinner.setSelection(1);
        assertTrue(AppDriver.idleUntil(() -> "ko".equals(Locale.getDefault().getLanguage())));
        assertEquals("ko", AppPrefs.getLanguage());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        logIn("user01", "wrong", false);
        assertTrue(AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertTrue(screen() instanceof LoginFragment);
        // The toast text is also the assertion message, so a failing run shows what was displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
    }
}

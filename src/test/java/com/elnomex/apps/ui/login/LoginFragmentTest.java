package com.elnomex.apps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.notification.R;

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
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void logIn(String id, String password, boolean remember) {
        LoginFragment login = (LoginFragment) screen();
        login.binding.nameInput.setText(id);
        login.binding.phoneInput.setText(password);
        login.binding.checkBox.setChecked(remember);
        login.binding.actionButton.performClick();
    }

    @Test
    public void knownUserReachesTheMainScreen() {
        logIn("user01", "pass01", true);
        assertTrue(AppDriver.idleUntil(() -> screen() instanceof MainFragment));
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals("user01", AppPrefs.getUserId());
        assertEquals("user01", LoginPrefs.getString("sp_latest_use_user_id", ""));
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        logIn("user01", "wrong", false);
        assertTrue(AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertTrue(screen() instanceof LoginFragment);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
    }
}

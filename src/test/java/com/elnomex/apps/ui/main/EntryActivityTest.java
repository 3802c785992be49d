package com.elnomex.apps.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.notification.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    @After
    public void close() {
        AppDriver.close();
        AppDriver.server();
    }

    private static void assertOnLoginScreen(Activity activity) {
        assertTrue(activity instanceof MainActivity);
        FragmentActivity main = (FragmentActivity) activity;
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof LoginFragment);
    }

    @Test
    public void sameVersionOpensTheLoginScreen() {
        AppDriver.server();
        assertOnLoginScreen(AppDriver.launch());
    }

    @Test
    public void noServerStillOpensTheLoginScreen() {
        AppDriver.stopServer();
        assertOnLoginScreen(AppDriver.launch());
    }

    @Test
    public void newerVersionAsksToUpdateAndCancelClosesTheApp() {
        AppDriver.server().version = "1.1.0";
        AppDriver.startProcess();
        Activity entry = AppDriver.start(EntryActivity.class, null);
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertNull(shadowOf(entry).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(entry.getString(R.string.title_new_version),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        AppDriver.idleUntil(entry::isFinishing);
        assertTrue(entry.isFinishing());
    }
}

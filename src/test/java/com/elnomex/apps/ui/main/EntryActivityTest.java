package com.elnomex.apps.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.notification.R;

import java.io.File;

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
        // The login screen sits inside the main activity: its fragment container holds a host
        // whose primary navigation fragment must be a LoginFragment.
        assertTrue(activity instanceof MainActivity);
        FragmentActivity main = (FragmentActivity) activity;
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof LoginFragment);
    }

    @Test
    public void sameVersionOpensTheLoginScreen() {
        // The server is left with the version AppDriver gives it, so no update dialog should
        // interrupt the way to login.
        AppDriver.server();
        assertOnLoginScreen(AppDriver.launch());
    }

    @Test
    public void noServerStillOpensTheLoginScreen() {
        // With the server stopped the version check gets no answer, and the app must still
        // continue to the login screen.
        AppDriver.stopServer();
        assertOnLoginScreen(AppDriver.launch());
    }

    /** Starts the app while the server has a newer version, and waits for the update dialog. */
    private static Activity startWithANewerVersionOnTheServer() {
        // The version is set before the process starts so the check sees it; the entry activity is
        // then started directly, and the dialog must appear.
        AppDriver.server().version = "1.1.0";
        AppDriver.startProcess();
        Activity entry = AppDriver.start(EntryActivity.class, null);
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        return entry;
    }

    @Test
    public void newerVersionAsksToUpdateAndCancelClosesTheApp() {
        Activity entry = startWithANewerVersionOnTheServer();
        // While the dialog is up, no next activity has been started, so the entry screen waits for
        // the user's choice.
        assertNull(shadowOf(entry).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(entry.getString(R.string.title_new_version),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        AppDriver.idleUntil(entry::isFinishing);
        assertTrue(entry.isFinishing());
    }

    /** A download of the app that ends with the given status, as the download manager reports it. */
    private static long download(Activity entry, int status) {
        // Enqueues a request on the shadow download manager and forces its status. It then
        // broadcasts the completion event with that id and idles the main looper so the app's
        // receiver has run before this returns.
        DownloadManager manager = entry.getSystemService(DownloadManager.class);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/notification.apk"))
                .setDestinationUri(Uri.fromFile(new File(entry.getCacheDir(), "notification.apk"))));
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(status);
        entry.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    @Test
    public void aFailedUpdateDownloadIsRemovedAndAFinishedOneInstalled() {
        Activity entry = startWithANewerVersionOnTheServer();
        long failed = download(entry, DownloadManager.STATUS_FAILED);
        // A failed download must be removed from the manager, so looking up its id finds nothing.
        assertNull(shadowOf(entry.getSystemService(DownloadManager.class)).getRequest(failed));
        download(entry, DownloadManager.STATUS_SUCCESSFUL);
        // A successful download must start an install-package intent.
        assertEquals("android.intent.action.INSTALL_PACKAGE", shadowOf(entry).getNextStartedActivity().getAction());
    }
}

/*
 * Checks the settings screen for user01 against the server's stored setting. Every test goes
 * through open, which logs in and waits for the login round to store its own settings. It then
 * optionally replaces those settings, taps the main screen's secondary title text to open the
 * settings popup and waits until the view model holds a Success result. Tests then drive toggles,
 * time pickers, the language spinner, logout and back. They check labels, toasts, preferences and
 * what the server stored or was called with.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.core.data.source.Result;
import com.elnomex.notification.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;
import prefs.Prefs;
import standin.Model;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @After
    public void close() {
        AppDriver.close();
    }

    private StandInServer server;
    private FragmentActivity main;
    private Activity popup;
    private SettingFragment screen;

    /** Logs user01 in, then gives the stand-in the given settings and opens the settings screen. */
    private void open(Model.Setting stored) {
        server = AppDriver.server();
        main = AppDriver.logIn("user01", "pass01");
        // The login round ends by saving the settings it read, with the app's language: a later
        // change must not race it, so the server has stored it first.
        assertTrue(AppDriver.idleUntil(() -> mainScreen() instanceof MainFragment && stored() != null && stored().lang != null));
        // Replaced only after the login's own save has landed, so that save cannot overwrite it;
        // null keeps what the login stored.
        if (stored != null) server.settings.put(StandInServer.settingKey("user01", null), stored);
        ((MainFragment) mainScreen()).binding.pagerTitleBinding.secondaryText.performClick();
        popup = AppDriver.follow(main);
        screen = (SettingFragment) ((FragmentActivity) popup).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppDriver.idleUntil(() -> screen.viewModel.result.getValue() instanceof Result.Success));
    }

    /** Opens the screen and turns the quiet time window on, as the time boxes need. */
    private void openWithTheWindowOn() {
        open(null);
        // One tap flips the window from the login-stored value to on and saves it, shown by timeYn
        // becoming "Y".
        save(screen.binding.timeToggleButton);
        assertEquals("Y", stored().timeYn);
    }

    /** Taps the control and waits until the app shows the server's answer to the save it sends. */
    private void save(View control) {
        // The count taken before the tap lets the wait tell this save's toast from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        control.performClick();
        assertTrue(AppDriver.idleUntil(() -> ShadowToast.shownToastCount() > toasts));
    }

    private Fragment mainScreen() {
        return AppDriver.screen(main);
    }

    private Model.Setting stored() {
        return server.setting("user01", null);
    }

    private long saves() {
        // Counts recorded calls matching this exact method and path, to show when no save was
        // sent.
        return server.calls.stream().filter("POST /api/setting/saveSettingInfo"::equals).count();
    }

    /** Taps a time box and, in the picker, sets the time (OK) or cancels. */
    private void pick(View box, int hour, int minute, boolean ok) {
        box.performClick();
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker directly; the chosen button then runs the screen's listener
        // or cancels.
        picker.updateTime(hour, minute);
        picker.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the listener's queued work finish before the test reads the
        // labels.
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so the next pick's wait cannot match this closed picker as the latest dialog and
        // pass at once.
        ShadowDialog.reset();
    }

    @Test
    public void showsTheUsersSettings() {
        Model.Setting s = new Model.Setting();
        s.pushYn = "Y";
        s.timeYn = "Y";
        // Times are stored as HHmm strings: "0730" must show as "07:30", and "2015" as "20:15".
        s.startTime = "0730";
        s.endTime = "2015";
        open(s);
        assertEquals("07:30", screen.binding.startTimeBinding.tvTime.getText().toString());
        assertEquals("20:15", screen.binding.endTimeBinding.tvTime.getText().toString());
        assertSame(screen.toggleButtonOn, screen.binding.alarmToggleButton.getBackground());
        assertSame(screen.toggleButtonOn, screen.binding.timeToggleButton.getBackground());
        assertTrue(screen.binding.startTimeBinding.layoutTime.isClickable());
    }

    @Test
    public void settingsWithoutATimeWindowShowTheScreenWithoutACrash() {
        Model.Setting s = new Model.Setting();
        s.startTime = null;
        s.endTime = null;
        // What reaches the main thread's uncaught-exception handler ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler system = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions reaching the handler are collected instead of ending the run, so the test can
        // show there were none.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            open(s);
        } finally {
            // Restored in finally so later tests get the original handler even if open fails.
            Thread.currentThread().setUncaughtExceptionHandler(system);
        }
        assertEquals(List.of(), crashes);
        assertEquals(View.VISIBLE, screen.binding.layoutSettings.getVisibility());
    }

    @Test
    public void notificationsOffTurnsTheQuietWindowOffAndSavesBoth() {
        Model.Setting s = new Model.Setting();
        s.timeYn = "Y";
        open(s);
        // Turning notifications off must store pushYn and timeYn as "N" together, turn the window
        // toggle off and lock the time boxes.
        screen.binding.alarmToggleButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> "N".equals(stored().pushYn)));
        assertEquals("N", stored().timeYn);
        assertSame(screen.toggleButtonOff, screen.binding.timeToggleButton.getBackground());
        assertFalse(screen.binding.endTimeBinding.layoutTime.isClickable());
    }

    @Test
    public void pickedTimesShowInTheirLabelsAndAreSaved() {
        openWithTheWindowOn();
        pick(screen.binding.startTimeBinding.layoutTime, 7, 30, true);
        // Hours and minutes are zero-padded in the labels and saved as four digits: 7:30 becomes
        // "07:30" and "0730".
        pick(screen.binding.endTimeBinding.layoutTime, 20, 15, true);
        assertEquals("07:30", screen.binding.startTimeBinding.tvTime.getText().toString());
        assertEquals("20:15", screen.binding.endTimeBinding.tvTime.getText().toString());
        save(screen.binding.alarmSaveButton);
        assertEquals("0730", stored().startTime);
        assertEquals("2015", stored().endTime);
        assertEquals(popup.getString(R.string.msg_setting_info_changed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndBeforeTheStartShowsItsMessageAndSavesNothing() {
        openWithTheWindowOn();
        // Save calls so far, to prove the refused save sends none.
        long saves = saves();
        pick(screen.binding.endTimeBinding.layoutTime, 6, 0, true);
        screen.binding.alarmSaveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(popup.getString(R.string.msg_incorrect_end_time), ShadowToast.getTextOfLatestToast());
        assertEquals(saves, saves());
        // The end time keeps the value stored before the pick.
        assertEquals("1800", stored().endTime);
    }

    @Test
    public void aMidnightEndStaysAfterItsPickerIsCancelled() {
        openWithTheWindowOn();
        // A picked 0:00 end is shown as 24:00, the end of the day, not its start.
        pick(screen.binding.endTimeBinding.layoutTime, 0, 0, true);
        assertEquals("24:00", screen.binding.endTimeBinding.tvTime.getText().toString());
        // Cancelling a later pick of 5:00 must leave 24:00, which is then saved as "2400".
        pick(screen.binding.endTimeBinding.layoutTime, 5, 0, false);
        screen.binding.alarmSaveButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> "2400".equals(stored().endTime)));
    }

    @Test
    public void applyingALanguageSavesItAndTheLocaleFollows() {
        open(null);
        // Entry 1 of the spinner is Korean, stored as "ko"; applying it must update the stored
        // setting, the default Locale, the activity's configuration and AppPrefs.
        screen.binding.langSpinnerBinding.spinner.setSelection(1);
        screen.binding.llBtnChangeLang.performClick();
        assertTrue(AppDriver.idleUntil(() -> "ko".equals(stored().lang)));
        assertEquals("ko", Locale.getDefault().getLanguage());
        assertEquals("ko", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ko", AppPrefs.getLanguage());
        // The popup closes only after a delay; idling one second of main-looper time lets it
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void logoutAfterConfirmingReturnsToTheLoginScreen() {
        open(null);
        screen.binding.btnLogout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppDriver.idleUntil(() -> server.loggedOut("user01")));
        assertEquals("com.elnomex.notification", server.logouts.get(0).packageName);
        assertTrue(popup.isFinishing());
        // Going back from the finishing popup must show the login fragment, with the login flag
        // cleared and the stored access tokens emptied.
        AppDriver.back(popup, main);
        assertTrue(AppDriver.idleUntil(() -> mainScreen() instanceof LoginFragment));
        assertFalse(AppPrefs.isLoggedIn());
        assertEquals("", Prefs.getString("sp_access_tokens", ""));
    }

    @Test
    public void backClosesTheScreen() {
        open(null);
        screen.binding.titleBinding.btnBack.performClick();
        assertTrue(popup.isFinishing());
    }
}

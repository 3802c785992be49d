/*
 * Drives the push-message service the way Firebase would, by creating it through Robolectric and
 * calling its callbacks directly. It then checks the app's reaction: a notification whose tap
 * opens the board detail, a live refresh of an open board list, and a new push token reaching the
 * server with the device info. Each test first logs in, or only starts the process for the token
 * test, and checks outcomes by idling until a condition holds. close calls AppDriver.close after
 * every test.
 */
package com.elnomex.apps.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import app.board.answer.BoardDetailFragment;
import app.board.ui.BoardListFragment;
import com.elnomex.apps.ui.main.MainFragment;
import com.elnomex.notification.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Model;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {
    @After
    public void close() {
        AppDriver.close();
    }

    /**
     * The field initialiser runs for each test instance before any test method, so each test uses
     * the server AppDriver hands out at that point.
     */
    private final StandInServer server = AppDriver.server();

    /** Hands the service a message about a board, as Firebase would. */
    private static void receive(String uuid, String title, String body) {
        // The payload is data only: board type M plus the board's uuid and the text to show. A new
        // service instance is created for every message.
        Map<String, String> data = new HashMap<>();
        data.put("boardType", "M");
        data.put("uuid", uuid);
        data.put("title", title);
        data.put("body", body);
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());
    }

    @Test
    public void aMessageShowsANotificationWhoseTapOpensItsBoard() {
        FragmentActivity main = AppDriver.logIn("user01", "pass01");
        receive("board-1002", "Password", "Your password expires soon");
        NotificationManager manager = (NotificationManager) main.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda below keep the notification it found, since a lambda
        // can capture only effectively final locals.
        Notification[] shown = new Notification[1];
        // Only a notification with a content intent counts; any without one are skipped, because
        // the tap needs that intent.
        assertTrue(AppDriver.idleUntil(() -> (shown[0] = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.contentIntent != null).findFirst().orElse(null)) != null));
        assertEquals("Password", shown[0].extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your password expires soon", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap: the running main screen is brought back with the notification's intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(shown[0].contentIntent).getSavedIntent());
        // The activity reached from the main screen hosts the detail in its fragment container.
        // Its header message is the board's full text from the server, not the notification body,
        // which shows that the detail loaded the board itself.
        Activity popup = AppDriver.follow(main);
        BoardDetailFragment detail = (BoardDetailFragment) ((FragmentActivity) popup).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppDriver.idleUntil(() -> "Your account password expires in 7 days. Please change it."
                .equals(detail.binding.boardHeaderInclude.tvMessage.getText().toString())));
    }

    @Test
    public void anOpenListRefreshesWhenAMessageArrives() {
        FragmentActivity main = AppDriver.logIn("user01", "pass01");
        BoardListFragment[] newList = new BoardListFragment[1];
        // Tab lists are tagged f0, f1 and so on; f0 holds user01's new boards, which number 4 at
        // the start.
        assertTrue(AppDriver.idleUntil(() -> (newList[0] = (BoardListFragment) ((MainFragment) AppDriver.screen(main))
                .getChildFragmentManager().findFragmentByTag("f0")) != null && newList[0].adapter.items.size() == 4));
        // A fifth board addressed to user01 is added on the server before the message arrives, so
        // the reload the message triggers has something new to show.
        Model.Board board = new Model.Board();
        board.uuid = "board-1007";
        board.subject = "Server room access changed";
        board.createDate = "2024-06-01 10:00:00";
        board.receivers.add("user01");
        server.boards.put(board.uuid, board);
        receive(board.uuid, "Access", "Server room access changed");
        // The list can only grow from 4 to 5 by reloading, since nothing else in the test touches
        // it.
        assertTrue(AppDriver.idleUntil(() -> newList[0].adapter.items.size() == 5));
    }

    @Test
    public void aNewPushTokenIsSentWithTheDeviceInfo() {
        AppDriver.startProcess();
        // The token arrives before anyone is logged in, yet it must reach the server with the
        // device info once user01 logs in.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
        AppDriver.logIn("user01", "pass01");
        assertTrue(AppDriver.idleUntil(() -> server.devices.values().stream().anyMatch(d -> "push-token-1".equals(d.pushToken))));
    }
}

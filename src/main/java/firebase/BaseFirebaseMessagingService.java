/*
 * Saves each new push token under sp_fcm_token and posts a TokenEvent with it. Each incoming
 * message's data map is turned into JSON and parsed into a NotiParam, or an empty one when parsing
 * gives null. Two JSON copies follow: one with notiClicked false is posted to the bus at once, and
 * one with it true is handed to the notification helper as the tap's extra.
 */
package firebase;

import androidx.annotation.NonNull;

import app.events.NotificationClickEvent;
import app.notification.NotificationHelper;
import app.util.JsonParser;

import com.elnomex.apps.data.model.NotiParam;
import com.elnomex.core.firebase.FirebaseLifecycle;
import com.elnomex.notification.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

import event.EventBus;
import prefs.Prefs;

/**
 * Stores each new push token, and turns each message (a board, as NotiParam) into a refresh of
 * the open lists and a notification that opens the board when tapped.
 */
public abstract class BaseFirebaseMessagingService extends FirebaseMessagingService {

    @NotNull
    public abstract String getLogTag();

    @Override
    public void onNewToken(@NonNull String token) {
        // Stored before posting, so a subscriber that reads the preference already sees the new
        // token.
        Prefs.putString("sp_fcm_token", token);
        EventBus.post(new FirebaseLifecycle.TokenEvent(token));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        NotiParam param = JsonParser.fromJson(JsonParser.toJson(message.getData()), NotiParam.class, true);
        if (param == null) {
            param = new NotiParam();
        }
        param.setNotiClicked(false);
        EventBus.post(new NotificationClickEvent(JsonParser.toJson(param)));
        param.setNotiClicked(true);
        NotificationHelper helper = NotificationHelper.getInstance();
        helper.setExtraParam(JsonParser.toJson(param));
        helper.notifyImageUrl(String.valueOf(param.getTitle()), String.valueOf(param.getBody()), R.drawable.ic_noti,
                param.getImageUrl());
    }
}

/*
 * Posts a notification for a title, a message, an icon resource and an optional image URL, doing
 * the bitmap work on the IO dispatcher. notifyImageUrl first decodes the icon and fetches the
 * remote picture, then branches on API level: below O it builds a platform notification under one
 * fixed id, and from O on it registers a channel, builds a compat notification with a picture or
 * long-text style, and posts it with a group summary. The channel id fields decide priority,
 * channel sound and vibration, and whether the tap intent is full-screen or a content intent.
 * extraParam and iconRes are read inside the coroutine, so their values at that moment are what
 * the notification carries.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.util.NotiConstants
import ui.base.AppContextHolder
import com.elnomex.apps.ui.main.MainActivity
import com.elnomex.notification.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Obtained through instance, a new helper on each read: notifyImageUrl reads extraParam later, on
 * the IO thread, so one shared helper could give a notification the next message's payload.
 */
class NotificationHelper private constructor() {
    /**
     * Set from AppContextHolder at construction; every builder and PendingIntent below is skipped
     * when it is null.
     */
    var context: Context? = null
    /**
     * Both the O+ channel and the builders use this id, so every notification here goes to this
     * channel.
     */
    val textChannelId = "MY_NOTI_TEXT"
        private val alarmChannelId = "MY_NOTI_ALARM"
        private val silenceChannelId = "MY_NOTI_SILENCE" // 진동 off, 무음
        private val bluetoothChannelId = "MY_BLUETOOTH_NOTI" // 블루투스 알림
        private val serviceChannelId = "MY_NOTI_SERVICE" // 서비스 (강제 진동 off, 무음)

    /**
     * True only for ids other than the silence, service and bluetooth ones, so the text and alarm
     * ids get high priority or importance.
     */
    fun isHighPriority(channelId: String): Boolean {
        return (channelId != this.silenceChannelId && channelId != this.serviceChannelId && channelId != this.bluetoothChannelId)
    }

    private val notificationManager: NotificationManager
    private val defaultSoundUri: Uri
    private val groupKey = "MY_NOTI_GROUP"
    /**
     * Pre-O notifications all use this single id, so each new one replaces the previous one.
     */
    private val notificationId = Int.MAX_VALUE


    /**
     * Put into the tap Intent as "strNotiParam" for MainActivity.
     */
    var extraParam: String = ""

    /**
     * Small icon for the main and summary notifications on every API level.
     */
    var iconRes: Int = R.drawable.ic_noti
    
    init {
        this.context = AppContextHolder.get()
        
        // A null context makes this cast throw, so constructing the helper needs AppContextHolder
        // to return a context.
        this.notificationManager = this.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // res/raw 알림음 리소스
        this.defaultSoundUri = Uri.parse("android.resource://${this.context?.packageName}/2131689474")
    }

    fun notifyImageUrl(strTitle:String, strMessage:String, idImageResource:Int, strImageUrl:String?) {
        // IO 스레드에서 무거운 Bitmap 디코딩 수행
        GlobalScope.launch(Dispatchers.IO) {
            // 1. 아이콘 비트맵 처리
            val strSafeUrl = strImageUrl ?: ""
            // BitmapFactory returns null when the resource cannot be decoded; the O+ path then
            // sets no large icon.
            val bitmapIcon = BitmapFactory.decodeResource(context?.resources, idImageResource)
            
            // 2. 큰 이미지(Big Picture) 비트맵 처리
            val bigPictureBitmap = NotiConstants.getRemoteBitmap(strSafeUrl)
            
            // Id for the O+ notification, drawn from 1000 to 9999 inclusive; two posts drawing the
            // same number replace each other.
            val rand = (1000..9999).random()

            // Only one of these is assigned, depending on the API branch.
            val builder: Notification.Builder?
            val builderCompat: NotificationCompat.Builder?

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // API 26 미만 저하 구현
                // Null context leaves builder null, and notify then receives a null notification.
                builder = context?.let { ctx ->
                    val compatPendingIntent = PendingIntent.getActivity(
                        ctx,
                        (1000..9999).random(),
                        Intent(ctx, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("strNotiParam", extraParam),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // Pre-O path uses the platform builder directly, with no channel and no
                    // picture or text style.
                    val compatBuilder = Notification.Builder(ctx)
                        .setContentTitle(strTitle)
                        .setContentText(strMessage)
                        .setSmallIcon(iconRes)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                    // Alarm gets a full-screen intent and the custom sound; any other id gets an
                    // ordinary tap intent.
                    if (textChannelId == alarmChannelId) {
                        compatBuilder
                            .setFullScreenIntent(compatPendingIntent, true)
                            .setSound(defaultSoundUri)
                    } else {
                        compatBuilder.setContentIntent(compatPendingIntent)
                    }
                    // Pre-O has no channel importance, so priority alone carries the high/low
                    // choice here.
                    compatBuilder.setPriority(if (isHighPriority(textChannelId)) Notification.PRIORITY_HIGH else Notification.PRIORITY_LOW)
                    compatBuilder
                }
                // Posts under the fixed id, so only the latest pre-O notification stays visible.
                notificationManager.notify(notificationId, builder?.build())
            } else {
                // 최신 API 채널 및 알림 구현
                // Every O+ call re-creates the channel; the system keeps the importance set on
                // first creation.
                builderCompat = context?.let { ctx ->
                    val textPendingIntent = PendingIntent.getActivity(
                        ctx,
                        (1000..9999).random(),
                        Intent(ctx, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("strNotiParam", extraParam),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // 채널 생성
                    val channel = NotificationChannel(
                        textChannelId,
                        groupKey,
                        if (isHighPriority(textChannelId)) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        // The group key string serves as both channel name and description.
                        description = groupKey
                        setShowBadge(true)

                        // 채널에 따른 설정
                        when (textChannelId) {
                            alarmChannelId -> {
                                // Read as off/on pairs: wait 0 ms, vibrate 1000 ms, pause 500 ms,
                                // vibrate 1000 ms.
                                vibrationPattern = longArrayOf(0L, 1000L, 500L, 1000L)
                                enableVibration(true)
                                enableLights(true)

                                val attrs = AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build()
                                // Usage NOTIFICATION is passed with the sound so the channel plays
                                // it as a notification sound.
                                setSound(defaultSoundUri, attrs)
                            }

                            // These ids share one quiet setup: no vibration, lights or sound.
                            silenceChannelId, serviceChannelId, bluetoothChannelId -> {
                                enableVibration(false)
                                enableLights(false)
                                setSound(null, null)
                            }

                            textChannelId -> enableLights(true)
                        }
                    }
                    // Channel settings must be in place before notify, since a notification is
                    // delivered through its channel.
                    notificationManager.createNotificationChannel(channel)

                    // Uses the same id the channel was created with; a mismatch would leave the
                    // notification without a channel.
                    val builder = NotificationCompat.Builder(ctx, textChannelId)
                    // Group key ties this notification to the summary posted with id 0.
                    builder.setGroup(groupKey)
                        .setContentTitle(strTitle)
                        .setContentText(strMessage)
                        .setSmallIcon(iconRes)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)

                    when (textChannelId) {
                        alarmChannelId -> {
                            // A full-screen intent can launch MainActivity directly for an alarm,
                            // instead of waiting for a tap.
                            builder.setFullScreenIntent(textPendingIntent, true)
                        }
                        else -> {
                            builder.setContentIntent(textPendingIntent)
                        }
                    }

                    // Mirrors the channel importance chosen above, for devices that read priority.
                    if (isHighPriority(textChannelId)) {
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    } else {
                        builder.setPriority(NotificationCompat.PRIORITY_LOW)
                    }
                    builder
                }

                // Applied outside the let block because the icon was decoded before the builder
                // existed.
                bitmapIcon?.let { builderCompat?.setLargeIcon(it) }

                // A picture that could not be fetched falls back to a long-text style showing the
                // whole message.
                if (bigPictureBitmap != null) {
                    // 큰 사진 설정
                    builderCompat?.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bigPictureBitmap)
                    )
                } else {
                    // 기본 - 긴 텍스트 설정
                    builderCompat?.setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(strMessage)
                    )
                }

                // Null when context was null, since builderCompat is then null.
                val notification = builderCompat?.build()

                val summary = context?.let {
                    NotificationCompat.Builder(it, textChannelId)
                        .setSmallIcon(iconRes)
                        .setAutoCancel(true)
                        .setGroup(groupKey)
                        .setGroupSummary(true)
                }
                // Same fixed group and channel as the main notification, with no title or text of
                // its own.
                val summaryNotification = summary?.build()

                // Posts only when the context and both notifications exist, so a summary is never
                // shown alone.
                if (context != null && notification != null && summaryNotification != null) {
                    // NotificationManagerCompat, not the platform manager field, posts both of
                    // these.
                    val notificationManager = NotificationManagerCompat.from(context!!)
                    notificationManager.notify(rand, notification)
                    // The summary always uses id 0, so each post replaces the previous summary
                    // rather than adding one.
                    notificationManager.notify(0, summaryNotification)
                }
            }
        }
    }
    
    companion object {
        /**
         * Each read calls the private constructor, which fetches the context and builds the
         * manager and sound Uri again.
         */
        @JvmStatic
        val instance: NotificationHelper get() = NotificationHelper()
    }
}

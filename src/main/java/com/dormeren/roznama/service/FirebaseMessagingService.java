/*
 * Turns each incoming push message into a system notification that opens the main screen when
 * tapped. onMessageReceived reads "message" and "id" from the data payload and hands them to
 * showNotification, which registers the "roznama" channel with the default notification sound on
 * each call and then posts the notification tagged with the id.
 */
package com.dormeren.roznama.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.dormeren.roznama.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    Uri notificationSound;
    Context mContext;
    boolean value = true;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("TAG", "Notification Message Body: " + remoteMessage.getData());
        String message = remoteMessage.getData().get("message");
        String id = remoteMessage.getData().get("id");
        showNotification(message, id);
    }

    private void showNotification(String message, String id) {
        notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationChannel channel = new NotificationChannel("roznama", "Roznama", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(notificationSound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Re-creating a channel that already exists does not change its sound or importance, so
        // the first registration decides them.
        manager.createNotificationChannel(channel);
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The tag plus the fixed number 0 identify the notification, so a message with an id
        // already showing replaces it, while different ids stack.
        manager.notify(id, 0, new Notification.Builder(this, "roznama")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Roznama")
                .setContentText(message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}

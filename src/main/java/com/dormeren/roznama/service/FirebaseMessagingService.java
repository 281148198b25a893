package com.dormeren.roznama.service;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Superclass is fully qualified because this class reuses its simple name.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    Uri notificationSound;
    Context mContext;
    boolean value = true;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("TAG", "Notification Message Body: " + remoteMessage.getData());
        // Either key may be missing from the data payload, so message and id can be null.
        String message = remoteMessage.getData().get("message");
        String id = remoteMessage.getData().get("id");
        showNotification(message, id);
    }

    private void showNotification(String message, String id) {

    }
}

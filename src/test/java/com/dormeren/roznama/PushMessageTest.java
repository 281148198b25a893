/*
 * Hands FirebaseMessagingService a push as an intent carrying 'message' and 'id' extras, then
 * checks the notification it posts. The text must match, the 'roznama' channel must use the
 * default notification sound, and the content intent must start MainActivity.
 */
package com.dormeren.roznama;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.service.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void aPushMessageIsPostedAsANotificationThatOpensTheApp() {
        Intent push = new Intent().putExtra("message", "Hearing of CS/1021/2024 moved to Monday").putExtra("id", "42");
        // startCommand passes the intent in as if the system had started the service, with no real
        // message from Firebase.
        Robolectric.buildService(FirebaseMessagingService.class, push).create().startCommand(0, 0);

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One push must post exactly one notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hearing of CS/1021/2024 moved to Monday", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("roznama", notification.getChannelId());
        assertEquals(manager.getNotificationChannel("roznama").getSound(), android.provider.Settings.System.DEFAULT_NOTIFICATION_URI);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

/*
 * Turns incoming Firebase Cloud Messaging messages into a single Android system notification that
 * opens the splash screen when tapped. A message is shown only when it carries a notification
 * payload, whose title and body become the notification text. Refreshed registration tokens are
 * logged and nothing else happens to them.
 */
package com.talnotec.loseweight.kickboxing.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

public class MyFirebaseService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        Log.d("MyFirebaseService", "Refreshed token");
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Uri soundUri;
        // Data-only messages have no notification part and are silently dropped here.
        if (message.getNotification() != null) {
            Log.d("MyFirebaseService", "Message Notification Body: " + message.getNotification().getBody());
            Log.d("MyFirebaseService", "Message notification title: " + message.getNotification().getTitle());
            Log.d("MyFirebaseService", "Message notification sound: " + message.getNotification().getSound());
            String title = message.getNotification().getTitle();
            String body = message.getNotification().getBody();
            // Tapping the notification launches SplashActivity rather than resuming whichever
            // screen was last open.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(67108864);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 31 ? 1140850688 : 1073741824);
            // The same id must be used by both the builder and the channel created below, or the
            // notification would post to a channel that does not exist on API 26 and later.
            String channelId = getString(R.string.project_id);
            soundUri = RingtoneManager.getDefaultUri(2);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.ic_kickboxing);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_workout));
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            builder.setSound(soundUri);
            builder.setContentIntent(pendingIntent);
            // All default sound, vibration and lights, with the light shown
            builder.setDefaults(-1);
            builder.setPriority(4);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; re-creating an existing channel on later messages
            // leaves its user-changed settings intact.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", 3));
            }
            // The fixed id 0 makes every new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, builder.build());
        }
    }
}

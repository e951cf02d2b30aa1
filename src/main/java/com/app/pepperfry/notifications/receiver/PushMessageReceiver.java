/*
 * Turns an incoming push broadcast into a local record and a system notification. On Android O and
 * later it first ensures the notification channel exists. It then saves a Notification to
 * NotificationDb on a background thread for a logged-in user's non-order push, and for a CleverTap
 * push it only records a promotional event and returns. Any other push is recorded as
 * transactional and, when it has a title and a message, shown with a tap intent to MainActivity.
 * With a non-empty tag extra, the image extra is loaded through Picasso and the notification is
 * posted from the load callback.
 */
package com.app.pepperfry.notifications.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.data.notification.Notification;
import com.app.pepperfry.data.notification.NotificationDb;
import com.app.pepperfry.main.MainActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class PushMessageReceiver extends BroadcastReceiver {

    private final String tag = "";

    private final String message = "";
    private final String link = "";

    /**
     * Set to 1 once a local record has been built without error.
     */
    int notificationCount = 0;

    /**
     * These fields carry values from the first part of onReceive into the display part and into
     * the image callbacks. hasNoOrder is true when the isOrder extra is missing or empty.
     */
    boolean loggedIn, hasNoOrder;
    int notificationId;

    // Picasso holds a target only weakly, so each image target waiting for its bitmap is kept here
    // until it answers.
    private static final Set<Target> pendingTargets = new HashSet<>();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Creating a channel that already exists with the same ID only updates it, so repeating
        // this on each broadcast is harmless. Below O, channels do not exist and the channel ID
        // passed to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("pf_notification_channel", "Furniture and Home Decor Updates", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("All updates from Brightnest");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            PfApplication.getInstance();
            loggedIn = PfApplication.isLoggedIn();
            // equalsIgnoreCase against the empty string covers both a missing extra, through the
            // default, and an empty value. Any non-empty isOrder, such as "1", marks an order
            // push.
            hasNoOrder = "".equalsIgnoreCase(extras.getString("isOrder", ""));
            notificationId = parseNotificationId(extras);
            // Order pushes enter this block even when the user is logged out. Inside, only
            // non-order pushes are saved. So a logged-out order push builds a record but does not
            // store it, and a logged-out non-order push builds nothing.
            if (loggedIn || !hasNoOrder) {
                try {
                    int id = notificationId;
                    String title = extras.getString("title");
                    String message = extras.getString("message");
                    String link = extras.getString("targetUrl");
                    String image = extras.getString("image");
                    int isOrder = hasNoOrder ? 0 : 1;

                    Notification notification = new Notification();
                    notification.dataId = id;
                    notification.title = title;
                    notification.body = message;
                    notification.isRead = 0;
                    notification.link = link;
                    // One millisecond reading gives both the id and the timeStamp. In the display
                    // pattern, hh is the 12-hour hour and a is the AM/PM marker.
                    long homeNotificationTimestamp = System.currentTimeMillis();
                    notification.timeStamp = String.valueOf(homeNotificationTimestamp);
                    notification.id = homeNotificationTimestamp;
                    notification.displayDate = (String) DateFormat.format("yyyy-MM-dd hh:mm a", homeNotificationTimestamp);
                    notification.ttl = null;
                    notification.image = image;
                    notification.isOrder = isOrder;
                    if (isOrder != 1) {
                        // The database insert runs off the main thread, because a broadcast
                        // receiver's onReceive runs on the main thread.
                        AsyncTask.execute(() -> saveNotification(context, notification));
                    }
                    notificationCount = 1;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            try {
                // getNotificationInfo can throw on unexpected extras. In that case the stack trace
                // is printed and the push is handled as an internal, transactional one below.
                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    AnalyticsTracker2.trackCustomEvent(AnalyticsTracker2.promotional, AnalyticsTracker2.clevertap);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnalyticsTracker2.trackCustomEvent(AnalyticsTracker2.transactional, AnalyticsTracker2.internal);
            String myTag = extras.getString("tag");
            String title = extras.getString("title");
            String message = extras.getString("message");

            // Without both a non-empty title and a non-empty message, no notification is posted,
            // although the transactional event has already been recorded.
            if (title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
                // A non-empty tag extra selects the Picasso image path; otherwise the notification
                // is posted at once with expanded text.
                final boolean isLargeIcon = myTag != null && !myTag.isEmpty();
                String contentText = extras.getString("message");
                Uri pgmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Intent intentNotification = new Intent(context, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and hands
                // it the new intent rather than stacking another copy.
                intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentNotification.putExtras(extras);
                // Only pushes that passed the save check get the notificationId and TIMESTAMP
                // extras that identify them to MainActivity.
                if (loggedIn || !hasNoOrder) {
                    intentNotification.putExtra("notificationId", String.valueOf(notificationId));
                    intentNotification.putExtra("TIMESTAMP", IntentUtils.getCurrentDateTime());
                }
                // Using notificationId as the request code keeps PendingIntents for different ids
                // apart. FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent
                // with the same id.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "pf_notification_channel")
                        .setContentTitle(extras.getString("title"))
                        .setContentText(contentText);
                // 0 is NotificationCompat.PRIORITY_DEFAULT.
                builder.setPriority(0);
                NotificationCompat.Builder styledBuilder = builder
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setSound(pgmSound);
                styledBuilder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.notification_color));
                final NotificationCompat.Builder mBuilder = styledBuilder
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
                // 0 is NotificationCompat.VISIBILITY_PRIVATE, which hides the notification's
                // content on a secure lock screen.
                mBuilder.setVisibility(0);
                mBuilder.setContentIntent(pendingIntent);
                final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (isLargeIcon) {
                    Picasso.with(context)
                            .load(extras.getString("image"))
                            .into(new Target() {
                                @Override
                                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // Removing the target releases the strong reference held in
                                    // pendingTargets. When Picasso serves the bitmap from its
                                    // memory cache, it calls this without onPrepareLoad, and
                                    // removing a target that was never added does nothing.
                                    pendingTargets.remove(this);
                                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                                    bigPictureStyle.bigPicture(bitmap);
                                    // In the big-picture layout the message text appears as the
                                    // summary line under the image.
                                    bigPictureStyle.setSummaryText(contentText);
                                    mBuilder.setStyle(bigPictureStyle);
                                    if (nm != null)
                                        nm.notify(notificationId, mBuilder.build());
                                }

                                @Override
                                public final void onBitmapFailed(Drawable errorDrawable) {
                                    pendingTargets.remove(this);
                                    // When the image fails to load, the notification is still
                                    // posted, with the same expanded-text style as the non-image
                                    // path.
                                    mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
                                    if (nm != null)
                                        nm.notify(notificationId, mBuilder.build());
                                }

                                @Override
                                public final void onPrepareLoad(Drawable placeHolderDrawable) {
                                    // Picasso calls this before a load that must wait, so the
                                    // target is held here until one of the two callbacks above
                                    // runs.
                                    pendingTargets.add(this);
                                }
                            });
                } else {
                    mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
                    // notify with an id that is already showing replaces that notification instead
                    // of adding a second one.
                    if (nm != null) nm.notify(notificationId, mBuilder.build());
                }
            }
        }
    }

    private static int parseNotificationId(Bundle bundle) {
        // Math.random lies in [0, 1), so the fallback id is in [0, Integer.MAX_VALUE); a draw of
        // 0.5, for example, gives 1073741823.
        int notificationId = (int) (Math.random() * Integer.MAX_VALUE);
        // A JSON object in the ll extra with an integer id overrides the random value. For
        // example, {"id": 42} gives 42. When parsing fails, the random id is kept.
        if (bundle != null && bundle.containsKey("ll")) {
            try {
                JSONObject ll = new JSONObject(bundle.getString("ll"));
                notificationId = ll.getInt("id");
            } catch (JSONException e) {
            }
        }
        return notificationId;
    }

    private static void saveNotification(Context context, Notification notification) {
        // Runs on the AsyncTask thread started in onReceive; NotificationDb.getInstance takes the
        // receiver's context to reach the database.
        NotificationDb.getInstance(context).notificationDao().insert(notification);
    }
}

/*
 * Handles incoming GCM intents on the IntentService worker thread. For a regular message it checks
 * the optional "u" id against the logged-in user's SWID, builds a JSON deep link from the extras
 * "l", "t", "c" and "message", and then either broadcasts it locally when MainActivity is the top
 * activity or posts a system notification whose tap reopens MainActivity with that JSON under
 * "notificationDeepLink". Send-error and deleted-message types post a notification with the raw
 * extras text and no deep link. Each posted notification takes its id from a counter kept in
 * shared preferences. onHandleIntent ends by releasing the wake lock held by GcmBroadcastReceiver.
 */
package com.solrotix.fantasy.lm;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.solrotix.fantasy.lm.activity.MainActivity;
import com.solrotix.fantasy.lm.user.UserManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;

    private static final String TAG = "GcmIntentService";

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // An intent with empty extras, or of any other message type, posts nothing; only the wake
        // lock release below runs.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                sendNotification("Send error: " + extras.toString(), null);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString(), null);
                // If it's a regular GCM message, parse it.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                // if SWID specified, make sure it matches the logged in user
                String espnSwidNotif = extras.getString("u", null);
                String espnSwidUser = UserManager.getInstance().getEspnCredentialSwid();

                // The message is dropped only if it carries a non-empty "u" and either no user is
                // logged in or the SWID differs ignoring case. An absent or empty "u" is delivered
                // to anyone, even when logged out, and "u"="{ABC}" against a user "{abc}" is
                // delivered.
                if (espnSwidNotif != null && espnSwidNotif.length() != 0 &&
                        (espnSwidUser == null ||
                        !espnSwidUser.equalsIgnoreCase(espnSwidNotif))) {
                    Log.d(TAG, "SWID included in alert does not match the logged in user");
                } else {
                    // With org.json, putting a null value removes the key, so extras that are
                    // missing are simply absent: if only "message" is present, the result is
                    // {"alert":"..."}.
                    JSONObject deepLinkJSON = new JSONObject();

                    try {
                        deepLinkJSON.put("l", extras.getString("l", null));
                        deepLinkJSON.put("t", extras.getString("t", null));
                        deepLinkJSON.put("c", extras.getString("c", null));
                        deepLinkJSON.put("alert", extras.getString("message", null));
                    } catch(JSONException e) {
                    }

                    // decide what to do based on whether app in foreground or not
                    if (isForegroundApp() == true) {
                        // send message to handle push notification
                        sendForegroundNotification(deepLinkJSON.toString());
                        Log.d(TAG, "app is in foreground");
                    } else {
                        // The alert text becomes the notification body, with a fixed fallback when
                        // "message" is missing; the same JSON travels in the notification intent
                        // for MainActivity to read when the user taps it.
                        sendNotification(extras.getString("message", "FFL Notification"), deepLinkJSON.toString());
                        Log.d(TAG, "app is in background");
                    }
                }

                // Logged for every regular message, including those dropped by the SWID check.
                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String msg, String deepLinkJSON) {

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // increment ID for each notification
        int notificationId = getNextNotificationId(getBaseContext());

        Log.d(TAG, "notificationId = " + notificationId);

        Intent notificationIntent = new Intent(getBaseContext(), MainActivity.class);

        // With SINGLE_TOP, if MainActivity is already at the top of its task, the tap goes to its
        // onNewIntent instead of creating a new instance, and MainActivity passes the deep link on
        // to its fragment.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // deepLinkJSON is null for send-error and deleted notifications; MainActivity.onNewIntent
        // ignores a null extra.
        notificationIntent.putExtra("notificationDeepLink", deepLinkJSON);

        // Using the notification id as the request code makes each PendingIntent distinct, so one
        // notification's extras don't replace another's; CANCEL_CURRENT drops any older intent
        // that has the same code.
        PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(), notificationId, notificationIntent, android.app.PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = null;
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large);

        // Notification.Builder.build and BigTextStyle need API 16, so older versions build through
        // NotificationCompat with a custom RemoteViews layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = new Notification.Builder(
                    getBaseContext())
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(getString(R.string.alert_title))
                    .setContentText(msg)
                    .setStyle(new Notification.BigTextStyle().bigText(msg))
                    .setSound(Uri.parse("android.resource://" + getPackageName().toString() + "/2131034112"))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .build();
        } else {
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_large);
            contentView.setTextViewText(R.id.subject, getString(R.string.alert_title));
            contentView.setTextViewText(R.id.message, msg);
            notification = new NotificationCompat.Builder(
                    getBaseContext())
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setLargeIcon(largeIcon)
                    .setContent(contentView)
                    .setSound(Uri.parse("android.resource://" + getPackageName().toString() + "/2131034112"))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .build();

            // backcompat for pre-Honeycomb devices
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                notification.contentView = contentView;
            }
        }

        // make the notification auto-cancel
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // add vibrate to trigger the notification
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // Because every call gets a fresh id, new notifications stack beside earlier ones instead
        // of replacing them.
        mNotificationManager.notify(notificationId, notification);
    }

    // increment ID for each notification
    private int getNextNotificationId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        String notificationIdKey = "notificationId";

        // default "0" is just a failsafe in case no value is stored in prefs
        int nextHighestId = prefs.getInt(notificationIdKey, 0);

        // update stored notification id for next id
        int newNextId = nextHighestId + 1;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(notificationIdKey, newNextId);
        editor.commit();

        // Returns the value from before the increment: the first call returns 0 and stores 1, and
        // the next returns 1. commit writes synchronously, so the next call sees the stored value.
        // After Integer.MAX_VALUE the stored int wraps to negative.
        return nextHighestId;
    }

    private void sendForegroundNotification(String jsonDeepLinkString) {
        String packageName = getPackageName().toString();
        // This action must match the filter MainActivity registers in onResume. Once MainActivity
        // has paused and unregistered, the local broadcast reaches no receiver.
        String broadcastReceiverFilter = packageName + ".receiver";

        Intent intent = new Intent(broadcastReceiverFilter);

        intent.putExtra(ESPNFantasyLMApplication.BROADCAST_PAYLOAD, jsonDeepLinkString);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private boolean isForegroundApp() {
        boolean isForegroundApp = false;
        // Index 0 is the most recently active task. Only that task's top activity is checked, so
        // another activity of this app, or any other app, on top counts as background.
        List< ActivityManager.RunningTaskInfo > taskInfo = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
        // No running tasks means background, which leads to a system notification.
        if (taskInfo.isEmpty()) {
            return isForegroundApp;
        }
        Log.d(TAG, "Package name:" + taskInfo.get(0).topActivity.getPackageName().toString());
        Log.d(TAG, "Package name:" + taskInfo.get(0).topActivity.getClassName().toString());

        if (taskInfo.get(0).topActivity.getPackageName().toString().equalsIgnoreCase(getPackageName().toString()) &&
                taskInfo.get(0).topActivity.getClassName().toString().equalsIgnoreCase("com.solrotix.fantasy.lm.activity.MainActivity")) {
            isForegroundApp = true;
        }
        return isForegroundApp;
    }
}

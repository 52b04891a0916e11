/*
 * Turns incoming push messages into user-visible output. Send-error and deleted-message events
 * become plain notifications. Regular messages carrying a JSON messageBundle extra are first
 * filtered by account id, then either broadcast to the running app or posted as a tappable
 * notification. onHandleIntent runs on the IntentService worker thread: it parses the bundle,
 * optionally nests the parsed um extra, and picks a path from MainActivity's static foreground
 * flag. Notification ids come from a counter kept in the userInfo shared preferences, and the
 * receiver's wake lock is released once handling ends.
 */
package com.solrotix.fantasy;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.solrotix.fantasy.activity.MainActivity;
import com.solrotix.fantasy.lm.GcmBroadcastReceiver;
import com.solrotix.fantasy.lm.R;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} holds a partial wake lock for this service while the service does its work.
 * When the service is finished, it calls {@code completeWakefulIntent()} to release the wake lock.
 */
public class GcmIntentService extends IntentService {

    public static final int NOTIFICATION_ID = 1;
    /**
     * Fetched anew on every sendNotification call, so it carries no state from one message to the
     * next.
     */
    private NotificationManager mNotificationManager;

    /**
     * Extra key for the JSON string that supplies the alert text, the optional swid and game, and
     * the deep link content.
     */
    private static final String EXTRA_MESSAGE_BUNDLE = "messageBundle";
    /**
     * Extra key for an optional JSON string that is parsed and nested under "um" in the message
     * bundle.
     */
    private static final String EXTRA_UM = "um";

    private static final String TAG = "GcmIntentService";

    public GcmIntentService() {
        // IntentService uses this name for its worker thread.
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // With no extras nothing is shown, but the wake lock is still released below.
        if (!extras.isEmpty()) {

            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

                // Error and deleted events pass no deep link and no game, so the notification uses
                // the default colour, icon and title.
                sendNotification("Send error: " + extras.toString(), null, null);

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

                sendNotification("Deleted messages on server: " + extras.toString(), null, null);
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                Log.i(TAG, "Received: " + extras.toString());

                // Messages without the messageBundle extra are logged above and otherwise dropped.
                String messageBundleString = extras.getString(EXTRA_MESSAGE_BUNDLE);
                if (messageBundleString != null) {
                    try {
                        JSONObject messageBundleJson = new JSONObject(messageBundleString);
                        if (messageBundleJson != null) {

                            // The null fallback makes a missing swid come back as null, which the
                            // check below treats as addressed to every user.
                            String alertSWID = messageBundleJson.optString("swid", null);
                            String loggedInSWID = EspnUserManager.getInstance(getApplicationContext()).getEspnCredentialSwid();

                            // A message is shown only when it has no swid, or when its swid
                            // matches the signed-in account ignoring case. For example, swid
                            // "{AB}" matches a stored "{ab}", while any swid arriving with no
                            // signed-in account is dropped.
                            if (alertSWID == null || alertSWID.length() == 0 || (loggedInSWID != null && loggedInSWID.equalsIgnoreCase(alertSWID))) {
                                String alert = messageBundleJson.optString("alert");

                                // The foreground branch broadcasts the unmodified
                                // messageBundleString, so the um object and the isAppLaunched
                                // entry reach only the background notification's deep link.
                                JSONObject umJson = getUnifiedMessagingJson(extras);
                                if (umJson != null) {
                                    messageBundleJson.put("um", umJson);
                                }

                                // When MainActivity's static flag is set, no notification is
                                // posted; the payload goes to the app's own receiver instead.
                                if (isForegroundApp()) {
                                    sendForegroundNotification(messageBundleString);
                                    Log.d(TAG, "app is in foreground");
                                }
                                else {
                                    String game = messageBundleJson.optString("game", null);
                                    // Added to the JSON that becomes the notificationDeepLink
                                    // extra of the notification's intent.
                                    messageBundleJson.put("isAppLaunched", true);
                                    sendNotification(alert, messageBundleJson.toString(), game);
                                    Log.d(TAG, "app is in background");
                                }
                            }
                            else {
                                Log.d(TAG, "SWID included in alert does not match the logged in user");
                            }
                        }
                    } catch (JSONException e) {
                        // Reached when messageBundle is not valid JSON; the message is then
                        // dropped.
                        Log.d(TAG, "messageBundle was not included in the notification");
                    }
                }
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String msg, String deepLinkJSON, String game) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each call takes a fresh id from preferences, so notifications do not replace one another
        // and each PendingIntent gets its own request code.
        int notificationId = getNextNotificationId(getBaseContext());
        Log.d(TAG, "notificationId = " + notificationId);
        Intent notificationIntent = new Intent(getBaseContext(), MainActivity.class);
        // SINGLE_TOP delivers the intent to an existing top MainActivity through onNewIntent
        // instead of starting a new instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("notificationDeepLink", deepLinkJSON);

        // FLAG_CANCEL_CURRENT discards any earlier matching PendingIntent, so the extras always
        // hold this message's deep link.
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        int alertBackgroundColor = R.color.alert_default_background;
        int largeIconResource = R.drawable.ic_notification_large;

        // A null game keeps the defaults, and an unrecognised name such as "Golf" falls to the
        // default case, which uses the same values.
        if (game != null) {

            switch (game) {
                case "Football":
                    alertBackgroundColor = R.color.football_background;
                    largeIconResource = R.drawable.ic_notification_large_ffl;
                    break;
                case "Baseball":
                    alertBackgroundColor = R.color.baseball_background;
                    largeIconResource = R.drawable.ic_notification_large_flb;
                    break;
                case "Basketball":
                    alertBackgroundColor = R.color.basketball_background;
                    largeIconResource = R.drawable.ic_notification_large_fba;
                    break;
                case "Hockey":
                    alertBackgroundColor = R.color.hockey_background;
                    largeIconResource = R.drawable.ic_notification_large_fhl;
                    break;
                default:
                    alertBackgroundColor = R.color.alert_default_background;
                    largeIconResource = R.drawable.ic_notification_large;
                    break;
            }
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), largeIconResource);

        // For example, game "Hockey" appends " Hockey" to the alert_title string, while a null
        // game adds nothing.
        String alertTitle = getString(R.string.alert_title) + (game != null ? " " + game : "");

        Notification notification;
        // Lollipop and later tint the small icon with the sport colour; older versions show the
        // sport's large icon instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = new Notification.Builder(getBaseContext())
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setColor(getResources().getColor(alertBackgroundColor))
                    .setContentTitle(alertTitle)
                    .setContentText(msg)
                    .setStyle(new Notification.BigTextStyle().bigText(msg))
                    .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/2131099686"))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent).build();
        } else {
            notification = new Notification.Builder(getBaseContext())
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(alertTitle)
                    .setContentText(msg)
                    .setStyle(new Notification.BigTextStyle().bigText(msg))
                    .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName().toString() + "/2131099686"))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent).build();
        }

        // Auto-cancel removes the notification once it is tapped, and vibration is added to its
        // default behaviour.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        mNotificationManager.notify(notificationId, notification);
    }

    // Returns the stored id and stores the next one for the following notification.
    private int getNextNotificationId(Context context) {
        // commit writes synchronously before returning, which is acceptable on this worker thread.
        // A stored 0 returns 0 and stores 1, and the next call returns 1. Past Integer.MAX_VALUE
        // the stored value wraps to a negative number.
        SharedPreferences userInfo = context.getApplicationContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String keyNotificationId = "notificationId";
        int notificationId = userInfo.getInt(keyNotificationId, 0);

        // increment notificationId
        int newNotificationId = notificationId + 1;
        SharedPreferences.Editor editUserInfo = userInfo.edit();
        editUserInfo.putInt(keyNotificationId, newNotificationId);
        editUserInfo.commit();

        return notificationId;
    }

    /**
     * Broadcasts the raw bundle as a payload extra with action "<package>.receiver", limited by
     * setPackage to components in this package.
     */
    private void sendForegroundNotification(String jsonDeepLinkString) {

        String thisPackageName = this.getPackageName().toString();
        String broadcastReceiverFilter = thisPackageName + ".receiver";
        Intent intent = new Intent(broadcastReceiverFilter);
        intent.setPackage(thisPackageName);
        intent.putExtra("payload", jsonDeepLinkString);

        sendBroadcast(intent);
    }

    private boolean isForegroundApp() {
        return MainActivity.isForegrounded;
    }

    /**
     * Returns null when the extras are null or empty, when um is absent, or when um is not valid
     * JSON; the caller then leaves the bundle unchanged.
     */
    private JSONObject getUnifiedMessagingJson(Bundle extras) {

        JSONObject result = null;
        if (extras != null && !extras.isEmpty()) {
            String umString = extras.getString(EXTRA_UM);

            if (umString != null) {

                try {
                    result = new JSONObject(umString);

                } catch (JSONException ex) {
                    Log.d(TAG, "Unified Messaging descriptors were not included in the notification");
                }

            }
        }

        return result;
    }

}

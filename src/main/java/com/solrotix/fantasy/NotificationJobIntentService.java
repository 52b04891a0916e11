/*
 * Takes push message data as a string map, turns it into an Intent and runs it as background work
 * that shows it to the user. onHandleWork parses the "messageBundle" JSON and drops alerts whose
 * "swid" names a different account than the signed-in one. If MainActivity is in the foreground,
 * the raw bundle is broadcast inside the app's own package. Otherwise a system notification is
 * posted whose color and icon depend on the game, and tapping it opens MainActivity with the
 * augmented JSON as a deep link. The mNotificationManager field is shared between the handling and
 * posting steps and is assigned in sendNotification.
 */
package com.solrotix.fantasy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.solrotix.fantasy.activity.MainActivity;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.util.IntentUtilsKt;
import com.solrotix.fantasy.util.NotificationUtilsKt;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationJobIntentService extends JobIntentService {

    private static final String TAG = "NotifJobIntentService";
    private static final String EXTRA_MESSAGE_BUNDLE = "messageBundle";
    private static final String EXTRA_UM = "um";
    /**
     * Every enqueue uses this one job ID, since JobIntentService expects a fixed ID for each
     * service class.
     */
    private static final int FCM_JOB_ID = 1000;
    private NotificationManager mNotificationManager;

    /**
     * Copies the map into Intent extras and enqueues with the application context, so callers need
     * no activity; onHandleWork later reads the "messageBundle" and "um" keys from those extras.
     */
    public static void enqueueWork(@NonNull Map<String, String> extras) {
        Intent i = IntentUtilsKt.translateMapToIntent(extras);
        enqueueWork(ESPNFantasyApplication.getSingleton().getApplicationContext(), NotificationJobIntentService.class, FCM_JOB_ID, i);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Extract the data payload from the Bundle
        Bundle extras = intent.getExtras();
        // With no extras there is nothing to show, so the work ends without logging.
        if (extras == null || extras.isEmpty()) {
            return;
        }

        Log.i(TAG, "Received: " + extras.toString());
        String messageBundle = extras.getString(EXTRA_MESSAGE_BUNDLE);
        if (messageBundle == null) {
            return;
        }

        try {
            final JSONObject jsonObject = new JSONObject(messageBundle);
            // The null fallback makes a missing "swid" come back as null, so alerts without a
            // target account skip the account check below.
            String assignedUserSwid = jsonObject.optString("swid", null);
            EspnUserManager espnUserManager = EspnUserManager.getInstance(getApplicationContext());
            String loggedInUserSwid = espnUserManager.getEspnCredentialSwid();
            // Early return if the swid from the alert is not null and doesn't match the logged in swid, ignore it
            if (assignedUserSwid != null && assignedUserSwid.length() != 0 && (loggedInUserSwid == null || !loggedInUserSwid.equalsIgnoreCase(assignedUserSwid))) {
                // The compare ignores case, so alert "{ABC}" matches signed-in "{abc}"; a targeted
                // alert arriving while nobody is signed in is always dropped here.
                Log.d(TAG, "SWID included in alert does not match the logged in user");
                return;
            }
            String message = jsonObject.optString("alert");
            // The ID comes from the alert text, so two alerts with identical text share an ID and
            // the later one replaces the earlier in the tray; a missing "alert" gives "" and ID 0.
            int notificationId = message.hashCode();

            NotificationUtilsKt.logIfDuplicateNotification(notificationId, mNotificationManager);

            // The "um" descriptors arrive as a separate extra and are merged under "um" so the
            // deep link carries them; the foreground path below broadcasts the original
            // messageBundle string, which has neither "um" nor "isAppLaunched".
            JSONObject umDescriptors = getUnifiedMessagingJson(extras);
            if (umDescriptors != null) {
                jsonObject.put(EXTRA_UM, umDescriptors);
            }

            if (isForegroundApp()) {
                sendForegroundNotification(messageBundle);
                Log.d(TAG, "app is in foreground");
            } else {
                String game = jsonObject.optString("game", null);
                // Added only on the background path, so MainActivity can tell the deep link came
                // from tapping a notification.
                jsonObject.put("isAppLaunched", true);
                sendNotification(message, jsonObject.toString(), game, notificationId);
                Log.d(TAG, "app is in background");
            }
        } catch (JSONException e) {
            Log.d(TAG, "messageBundle was not included in the notification");
        }
    }

    private void sendNotification(String msg, String deepLink, String game, int notificationId) {
        // Stores the manager in the field that onHandleWork also passes to the duplicate logger.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d(TAG, "notificationId = " + notificationId);
        Bitmap bitmap;
        int smallIconResId = R.drawable.ic_notification_large;
        int colorId = R.color.alert_default_background;

        // The game string picks the accent color and icon; null or an unlisted game keeps the
        // default color and icon.
        if (game != null) {
            switch (game) {
                case "Baseball":
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large_flb);
                    colorId = R.color.baseball_background;
                    smallIconResId = R.drawable.ic_notification_large_flb;
                    break;
                case "Basketball":
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large_fba);
                    colorId = R.color.basketball_background;
                    smallIconResId = R.drawable.ic_notification_large_fba;
                    break;
                case "Football":
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large_ffl);
                    colorId = R.color.football_background;
                    smallIconResId = R.drawable.ic_notification_large_ffl;
                    break;
                case "Hockey":
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large_fhl);
                    colorId = R.color.hockey_background;
                    smallIconResId = R.drawable.ic_notification_large_fhl;
                    break;
                case "Streak":
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large_streak);
                    colorId = R.color.streak_background;
                    smallIconResId = R.drawable.ic_notification_large_streak;
                    break;
                default:
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large);
                    break;
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large);
        }

        // Example: game "Hockey" gives the alert_title text plus " Hockey"; null gives the
        // alert_title text alone.
        String gameString = game == null ? "" : " " + game;
        String notificationTitle = getString(R.string.alert_title) + gameString;
        Context context = getBaseContext();
        // Set the intent that will fire when the user taps the notification
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        // SINGLE_TOP delivers the tap to an existing MainActivity at the top of the stack instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationDeepLink", deepLink);
        // Using notificationId as the request code keeps one PendingIntent per alert text, and
        // CANCEL_CURRENT replaces an older one with the same code so the new deep link extra is
        // used.
        PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(), notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, context.getString(EspnFantasyNotificationChannels.DEFAULT.getId()))
                .setContentTitle(notificationTitle)
                .setContentText(msg)
                .setColor(ContextCompat.getColor(context, colorId))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName().toString() + "/2131755048"))
                .setPriority(EspnFantasyNotificationChannels.DEFAULT.getImportance())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg));
        // The title is only empty if the alert_title string is empty and there is no game; then,
        // below Android N, the app name is used instead.
        if (!TextUtils.isEmpty(notificationTitle)) {
            notification.setContentTitle(notificationTitle);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            notification.setContentTitle(context.getResources().getText(com.solrotix.vod.R.string.app_name));
        }
        Notification notificationObj = notification.build();
        // These bits are added to the built Notification, so vibration is on whatever the builder
        // set.
        notificationObj.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationObj.defaults |= Notification.DEFAULT_VIBRATE;

        // Posting with an ID already in the tray updates that notification instead of adding one.
        mNotificationManager.notify(notificationId, notificationObj);
    }

    private void sendForegroundNotification(String payload) {
        // The action is the package name plus ".receiver", and setPackage limits delivery to
        // receivers in this app; the receiver reads the bundle from the "payload" extra.
        String intentAction = getPackageName().toString() + ".receiver";
        final Intent pushNotification = new Intent(intentAction);
        pushNotification.setPackage(getPackageName());
        pushNotification.putExtra("payload", payload);
        sendBroadcast(pushNotification);
    }

    private boolean isForegroundApp() {
        return MainActivity.isForegrounded;
    }

    /**
     * Returns null when extras are empty, "um" is absent or its text is not valid JSON, so the
     * caller then adds nothing.
     */
    private JSONObject getUnifiedMessagingJson(Bundle extras) {
        if (extras != null && !extras.isEmpty()) {
            String umDescriptors = extras.getString(EXTRA_UM);
            if(umDescriptors != null) {
                try {
                    return new JSONObject(umDescriptors);
                } catch (JSONException e) {
                    Log.d(TAG, "Unified Messaging descriptors were not included in the notification");
                }
            }
        }
        return null;
    }
}

/*
 * Static helpers and shared constants for the watch feature, mainly the multi-stream picker
 * tooltip and runtime location-permission prompts. The tooltip is gated by a persistent
 * shared-preferences flag and an in-memory set of event ids already shown in this process.
 * Permission prompts run only on API 23 and above: an optional non-cancelable confirmation dialog
 * comes first, then either the system request or the app's settings page. Denials and the startup
 * state are recorded in the "deviceData" preferences under "showPermissions" and
 * "requiredStartUpPermission". executeDevicePermissionCheck and
 * mustRequestDevicePermissionOnStartup read these keys on later runs.
 */
package com.solrotix.fantasy.media.dss.espn;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.watch.ConfirmationDialogFragment;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.solrotix.widgets.Tooltip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    public static final int FIVE_SECONDS_IN_MS = 5000;
    public static final int TEN_SECONDS_IN_MS = 10000;

    public static final int ONE_SECOND_IN_MS = 1000;
    public static final int FIVE_SECS = 5;
    public static final int TEN_SECS = 10;
    public static final int TO_MILLIS = 1000;
    public static final String ENTITLEMENT_LIKELY_DEEPLINK_PARAM = "entitlementLikely=true";

    public static final float ALPHA_FULLY_OPAQUE = 1.0f;
    public static final float ALPHA_FULLY_TRANSPARENT = 0.0f;

    public static final String NAV_METHOD_UPSELL = "Upsell - Watch on ESPN+";

    public static final String STRING_DYNAMIC_PARAM_1 = "%@";
    public static final String STRING_EMPTY = "";

    //Intent extra keys
    public static final String INTENT_AIRING = "intentAiring";
    public static final String INTENT_CONTENT = "intentContent";
    public static final String INTENT_DEEPLINK = "intentDeeplink";
    public static final String INTENT_NAV_METHOD = "intentNavMethod";
    public static final String INTENT_ALL_AIRINGS = "intentAllAirings";
    public static final String INTENT_SHOWN_PAYWALL = "intentPaywallShown";

    public static final String AIRING_TYPE_LIVE = "LIVE";
    public static final String EMPTY_JSON = "{}";
    public static final int NEW_VIDEO_PILL_ANIMATION_EXIT_DURATION = 500;
    public static final int SIXTY_SECS = 60;

    public static String EQUAL ="=";
    public static final String GOOGLE = "google";
    public static String URL = "URL";

    private static int defaultViewHeight = 480;
    private static int defaultViewWidth = 640;
    /**
     * Built once at class initialization from the two fields above, giving "640x480". Later
     * changes to those fields do not update it.
     */
    public static String defaultVps = defaultViewWidth + "x" + defaultViewHeight;

    public static final String UNICORN_BASE = "unicornmedia";
    public static final String TOOLTIP_MANAGEMENT = "PodcastTooltipManagement";

    /**
     * How long the stream picker tooltip stays on screen, passed to the Tooltip builder.
     */
    private static final int STREAM_PICKER_TOOLTIP_MILLIS = 3250;
    /**
     * Event ids whose tooltip was already shown. It is kept only in memory, so it starts empty
     * each time the process starts, unlike the persisted preference flag.
     */
    private static final Set<Long> multiStreamEventsSeen = new HashSet<>();
    public static String LOCATION_PERMISSION = android.Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String SECTION_CONFIG = "section_config";

    public static boolean isLandscape() {
        // Returns false when the application singleton is not yet available, instead of reading
        // the resource.
        return ESPNFantasyApplication.getSingleton() != null && ESPNFantasyApplication.getSingleton().getResources().getBoolean(R.bool.is_landscape);
    }

    public static boolean hasSeenStreamPicker() {
        return SharedPreferenceHelper.getValueSharedPrefs(ESPNFantasyApplication.getSingleton(), TOOLTIP_MANAGEMENT, "WatchMultipleStreamsAvailable", false);
    }

    public static boolean shouldShowStreamPickerTooltip(@Nullable Long eventId) {
        // All three conditions must hold: the persistent flag is unset, an event id is given, and
        // that event has not had the tooltip this process. A null eventId therefore never shows
        // it.
        return (!hasSeenStreamPicker() && eventId != null && !multiStreamEventsSeen.contains(eventId));
    }

    public static void setHasSeenStreamPicker() {
        SharedPreferenceHelper.putValueSharedPrefs(ESPNFantasyApplication.getSingleton(), TOOLTIP_MANAGEMENT, "WatchMultipleStreamsAvailable", true);
    }

    public static void showStreamPickerTooltip(Context context, View view, @Nullable Long eventId, View.OnClickListener clickListener) {
        if (eventId != null) {
            // The id is recorded before the tooltip is built, so shouldShowStreamPickerTooltip
            // returns false for this event from now on. The persistent flag is not set here;
            // setHasSeenStreamPicker has to be called separately.
            multiStreamEventsSeen.add(eventId);
        }

        new Tooltip.Builder()
                .withText(Utils.getStreamPickerTooltipText())
                .withTextSize(R.dimen.tooltip_font_size)
                .withAttachedView(view)
                .withClickListener(clickListener)
                .withTimeInScreen(STREAM_PICKER_TOOLTIP_MILLIS)
                .withPreferredGravity(0)
                .withAdditionalMargin(context.getResources().getDimensionPixelSize(R.dimen.stream_picker_tooltip_additional_margin))
                .build(context)
                .show();
    }

    private static String getStreamPickerTooltipText() {
        return ConfigManagerProvider.getInstance().getTranslationManager().getTranslation("tooltip.watch.morestreams");
    }

    public static void requestPermissionWithSettingsDeeplink(@NonNull final Activity activity, @NonNull final String[] permissions, final int REQUEST_CODE, @Nullable String title, @Nullable String message) {
        // Same flow with no fragment, so the permission result is delivered to the activity.
        requestPermissionWithSettingsDeeplink(activity, permissions, REQUEST_CODE, title, message, null);
    }

    public static void requestPermissionWithSettingsDeeplink(@NonNull final Activity activity, @NonNull final String[] permissions, final int REQUEST_CODE, @Nullable String title, @Nullable String message, @Nullable final Fragment fragment) {
        // Below API 23 the method does nothing at all: no dialog and no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Computed before the dialog opens and captured by the callback. It decides whether
            // the positive button runs the system request or opens settings.
            final boolean isExplanationRequired = isPermissionRationaleDetected(activity, permissions);
            String okButton = activity.getString(R.string.alert_show);
            String cancelButton = activity.getString(R.string.alert_deny);

            // The dialog needs all four strings. If any of them is null or empty, the method logs
            // and returns without prompting.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message) || TextUtils.isEmpty(okButton) || TextUtils.isEmpty(cancelButton)) {
                LogHelper.e(TAG, "Not going to request permissions, missing displayable fields in call.");
                return;
            }

            displayDialog(activity, title, message, okButton, cancelButton, "", new ConfirmationDialogFragment.AlertDialogCallback() {
                @Override
                public void positiveButtonClick(DialogInterface dialog, int which) {
                    // With no rationale pending, the system prompt will not appear again (for
                    // example after a permanent denial), so the user is sent to this app's details
                    // page in system settings.
                    if (!isExplanationRequired) {
                        // Settings deeplink
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    } else {
                        // Start the actual request flow
                        dialog.dismiss();
                        // When a fragment is given, the request goes through it so that the
                        // fragment's own onRequestPermissionsResult receives the result.
                        if (fragment != null) {
                            fragment.requestPermissions(permissions, REQUEST_CODE);
                        } else {
                            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                        }
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.M)
                public void negativeButtonClick(DialogInterface dialog, int which) {
                    // Deny permission
                    activity.onRequestPermissionsResult(REQUEST_CODE, permissions, new int[]{PackageManager.PERMISSION_DENIED});
                    // Persisting false makes executeDevicePermissionCheck skip future prompts
                    // unless it is called with isForcedDefer.
                    SharedPreferenceHelper.putValueSharedPrefs(activity, "deviceData", "showPermissions", false);
                    dialog.dismiss();
                }

                @Override
                public void dismissDialog() {
                    //No listener
                }
            });
        }
    }

    /**
     * Stops at the first permission that needs a rationale and returns true only if that one is
     * still not granted. If no permission needs a rationale, it returns false, which selects the
     * settings path.
     */
    private static boolean isPermissionRationaleDetected(Activity activity, String[] permissions) {
        boolean required = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                required = ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
                break;
            }
        }
        return required;
    }

    private static void displayDialog(Activity activity, String heading, String body, String positiveButtonString, String negativeButtonString, String message, ConfirmationDialogFragment.AlertDialogCallback callback) {
        // An empty string is passed as the extra message argument. The tag "Error" is used for the
        // fragment transaction.
        final ConfirmationDialogFragment permissionAlertDialog = ConfirmationDialogFragment.newInstance(heading, body, positiveButtonString, negativeButtonString, message, callback);
        permissionAlertDialog.show(activity.getFragmentManager(), "Error");
        permissionAlertDialog.setRetainInstance(false);
        // Not cancelable, so the user must tap one of the buttons; back and outside taps cannot
        // close it without a callback running.
        permissionAlertDialog.setCancelable(false);
    }

    public static boolean isNotEmpty(String param) {
        return param != null && !param.equals(STRING_EMPTY);
    }

    /**
     * Returns string to display as device type.
     * <p>
     * If the model starts with the manufacturer, returns only the model, otherwise returns a string with both manufacturer and model.
     *
     * @return a string with the device type
     */
    public static String getDeviceType() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // For example, manufacturer "Acme" with model "Acme X1" gives "Acme X1", while model "X1"
        // gives "Acme X1" by joining the two with a space.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static void executeDevicePermissionCheck(@Nullable Bundle bundle, @NonNull Context context, boolean isForcedDefer) {
        // Defaults to true until a denial writes false.
        boolean shouldShowPermissions = SharedPreferenceHelper.getValueSharedPrefs(context, "deviceData", "showPermissions", true);

        // A forced check shows the prompt even if the user declined it before
        if (!shouldShowPermissions && isForcedDefer) {
            // A forced check re-enables the prompt for this call only; the stored preference stays
            // false.
            shouldShowPermissions = true;
        }
        List<String> permissionsNeeded = new ArrayList<>();

        // Prompts only when there is no saved instance state, so a recreated screen does not ask
        // again.
        if (bundle == null) {
            if (shouldShowPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Utils.checkPermission(context, LOCATION_PERMISSION)) {
                    // The title string is formatted with the app name from the vod resources.
                    String title = context.getString(R.string.pd_location_title, context.getString(com.solrotix.vod.R.string.app_name));
                    String message = context.getString(R.string.pd_location_msg);
                    permissionsNeeded.add(LOCATION_PERMISSION);
                    // Uses request code 1. The list only ever holds the location permission here.
                    requestPermission(context, getPermissionArray(permissionsNeeded), 1, title, message);
                }
            }
        }
    }

    /**
     * Request device permissions for app start up
     *
     * @param bundle  saved instance state
     * @param context any context
     */
    public static void executeDevicePermissionCheckOnStartUp(@Nullable Bundle bundle, @NonNull Context context) {
        // Reset the flag to allow to proceed with the flow
        SharedPreferenceHelper.putValueSharedPrefs(context, "deviceData", "requiredStartUpPermission", false);
        // The flag is written before the check runs, so mustRequestDevicePermissionOnStartup
        // returns false from now on even if the user ignores this prompt.
        executeDevicePermissionCheck(bundle, context, false);
    }

    @NonNull
    private static String[] getPermissionArray(@NonNull List<String> permissionsNeeded) {
        // Passing a correctly sized array lets toArray fill it in place.
        return permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
    }

    public static void requestPermission(@NonNull Context context, @NonNull final String[] permissions, final int REQUEST_CODE, String heading, String body) {
        // Non-Activity contexts and devices below API 23 are ignored silently.
        if ((context instanceof Activity) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            final Activity activity = (Activity) context;
            boolean isExplanationRequired = false;
            for (String permission : permissions) {
                // Any single permission needing a rationale is enough to show the explanation
                // dialog first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    isExplanationRequired = true;
                    break;
                }
            }

            String okButton = context.getString(R.string.alert_show);
            String cancelButton = context.getString(R.string.alert_deny);

            // Without a rationale, or with any string missing, the dialog is skipped and the
            // system request at the else branch runs directly.
            if (isExplanationRequired && !TextUtils.isEmpty(heading) && !TextUtils.isEmpty(body) && !TextUtils.isEmpty(okButton) && !TextUtils.isEmpty(cancelButton)) {
                displayDialog(activity, heading, body, okButton, cancelButton, "", new ConfirmationDialogFragment.AlertDialogCallback() {
                    @Override
                    public void dismissDialog() {
                        //No listener
                    }

                    @Override
                    public void positiveButtonClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.M)
                    public void negativeButtonClick(DialogInterface dialog, int which) {
                        // Denied permission
                        activity.onRequestPermissionsResult(REQUEST_CODE, permissions, new int[]{PackageManager.PERMISSION_DENIED});
                        // Shares the "showPermissions" key with the other dialog, so a denial here
                        // also suppresses later checks that are not forced.
                        SharedPreferenceHelper.putValueSharedPrefs(context, "deviceData", "showPermissions", false);
                        dialog.dismiss();
                    }
                });
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
        }
    }

    public static boolean checkPermission(Context context, String permissionString) {
        // True only for PERMISSION_GRANTED. Any other result, including denied, counts as not
        // granted.
        return ContextCompat.checkSelfPermission(context, permissionString) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Determine if device permission should be requested in app startup.
     *
     * @return true if permission is not granted and it should be requested in app startup
     */
    public static boolean mustRequestDevicePermissionOnStartup(@NonNull Context context) {
        if (!checkPermission(context, LOCATION_PERMISSION)) {
            // The key defaults to true and becomes false once
            // executeDevicePermissionCheckOnStartUp has run. So startup asks at most until that
            // first check, unless the key is cleared.
            return SharedPreferenceHelper.getValueSharedPrefs(context, "deviceData", "requiredStartUpPermission", true);
        }
        // Permission already granted means no startup request is needed, whatever the stored flag
        // says.
        return false;
    }
}

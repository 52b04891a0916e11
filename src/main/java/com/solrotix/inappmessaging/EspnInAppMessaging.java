package com.solrotix.inappmessaging;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.solrotix.data.EspnDataModule;
import com.solrotix.inappmessaging.data.InAppMessagingFeed;
import com.solrotix.inappmessaging.utils.RecentMessagesUtils;
import com.solrotix.network.EspnNetListener;
import com.solrotix.network.EspnNetRequest;
import com.solrotix.network.EspnNetworkManager;
import com.solrotix.utilities.EspnUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Fetches an in-app message feed and shows it once per message uid as a dialog, or as a blocking
 * dialog when an app store button is present.
 */
public class EspnInAppMessaging implements EspnNetListener {
    /**
     * In App Message types
     */
    public static final int IN_APP_MESSAGE_TYPE_UPGRADE = 0;
    public static final int IN_APP_MESSAGE_TYPE_REQUIRED = 1;
    public static final int IN_APP_MESSAGE_TYPE_MESSAGE = 2;


    /** SharedPreferences file and key variables */
    private static final String SHARED_PREFS_FILE = "in_app_messaging_preferences";
    private static final String IN_APP_MESSAGE_NUMBER_OF_TIMES_DISPLAYED = "in_app_messaging_dialog_displayed_count";
    private static final String WAS_ACTION_BUTTON_SELECTED = "in_app_messaging_was_action_button_selected";

    /**
     * Key for the in-app message string extra
     */
    public static final String IN_APP_MESSAGE_EXTRA_STRING =
            "com.solrotix.in_app_message.in_app_message_string";

    public static final String IN_APP_MESSAGE_NOT_SAVED = "NO NOTIFICATION";

    private static final String WATCH_ESPN_DEEP_LINK_PREFIX = "watchespn://";

    /**
     * The context is held weakly, so the class does not keep an Activity alive; if it has been
     * collected, the request or message is skipped.
     */
    private final WeakReference<Context> mWeakContext;

    public interface EspnInAppMessagingRetriever {

        /**
         * Get URL info for the In-App message service
         * @return the String URL for the API call
         */
        String getInAppMessageBaseUrl();

        /**
         * Get the App Key for In App Message
         * @return the app key sent with the request
         */
        String getInAppMesageAppKey();

    }

    public EspnInAppMessaging(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    /**
     * This method is the public entry point into the EspnInAppMessaging library.
     */
    public void handleInAppMessaging(EspnInAppMessagingRetriever inAppMessagingRetriever) {
        // A null retriever fails at once instead of failing later inside the request.
        if (inAppMessagingRetriever == null) {
            throw new IllegalArgumentException("Caller must implement EspnInAppMessaging's EspnInAppMessagingRetriever interface.");
        }
        Context context = mWeakContext.get();
        if (context != null) {
            requestInAppMessageJson(context, inAppMessagingRetriever);
        }
    }

    @Override
    public void onNetworkResponse(EspnNetRequest request) {
        processResponse(request.mResponse);
    }

    /**
     * Requests the latest message info
     */
    private void requestInAppMessageJson(Context mContext, EspnInAppMessagingRetriever inAppMessagingRetriever) {
        String inAppUrl = inAppMessagingRetriever.getInAppMessageBaseUrl();
        // The key, version and language are appended without URL encoding, and the base URL is
        // expected to have no query string of its own.
        String body = "?appKey=" + inAppMessagingRetriever.getInAppMesageAppKey()
                + "&platform=android"
                + "&version=" + getAppVersionName(mContext)
                + "&lang=" + Locale.getDefault().getLanguage();

        inAppUrl = inAppUrl + body;

        EspnNetRequest request = new EspnNetRequest(mContext, this, inAppUrl);

        request.mHttpRequestType = "GET";
        // Dialogs from the network layer are turned off, so failures stay silent to the user.
        request.mAllowDialogs = false;

        EspnNetworkManager.getInstance().makeRequest(mContext, request);

    }

    /**
     * This method has no effect.
     */
    public void enableInAppPrompt(boolean enable) {

    }

    /**
     * Example: "6.2.1-beta" gives "6.2.1". If the package is not found, it returns "".
     */
    private static String getAppVersionName(Context context) {
        String appVersionName = "";
        try {
            appVersionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //do nothing
        }
        return appVersionName.split("-")[0].trim();
    }

    /**
     * Handles display of message dialog (as roadblock if necessary)
     */
    private void handleMessage(final Context context, final InAppMessagingFeed feed) {
        if (feed != null && feed.message != null && feed.message.message != null) {
            // addMessageToList is expected to return true only for a uid not seen before, which
            // limits each message to one showing.
            if (RecentMessagesUtils.addMessageToList(context, feed.message.uid)) {
                //show dialog if not seen before
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(feed.message.title);
                builder.setMessage(feed.message.message);
                boolean isRequired = false;
                if (feed.message.buttons != null) {
                    isRequired = setButtons(context, builder, feed.message.buttons);
                    // A dialog with buttons cannot be dismissed with back or an outside tap, so
                    // the user has to pick a button.
                    builder.setCancelable(false);
                } else {
                    builder.setCancelable(true); // If dialog doesn't have a required outcome (no button press), it should be cancelable
                }

                final AlertDialog dialog = builder.create();
                if (isRequired) {
                    // The listener has to be attached before show(), because the positive button
                    // exists only once the dialog is shown.
                    setRoadBlock(dialog, feed, context);
                }

                dialog.show();
            }
        }
    }

    /**
     * Set AlertDialog as a roadblock: the positive button opens the appstore button's link
     * without dismissing the dialog.
     */
    protected void setRoadBlock(final AlertDialog dialog, final InAppMessagingFeed feed, final Context context) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button actionButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // The button's own click listener replaces the builder's, so the dialog stays open
                // after the link opens, and the roadblock remains.
                if (actionButton != null && feed.message.buttons.length > 0) {
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the link of the appstore entry, wherever it sits in the list.
                            String urlUiResume = null;
                            for (InAppMessagingFeed.Button button : feed.message.buttons) {
                                if (button.linkType.equalsIgnoreCase("appstore")) {
                                    urlUiResume = button.link;
                                }
                            }
                            if (urlUiResume != null) {
                                handleDialogActionButtonClick(context, urlUiResume);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Set buttons based on button link types.
     * If type is "AppStore", return true (this is what separates dialogs as a "Roadblock").
     */
    protected boolean setButtons(final Context context, AlertDialog.Builder builder,
                                 final InAppMessagingFeed.Button[] buttonArray) {
        // The builder has one slot per button role, so a later entry of the same role replaces an
        // earlier one. Unknown link types are ignored, and a null linkType throws.
        boolean isRequired = false;
        for (int i = 0; i < buttonArray.length; i++) {
            if (buttonArray[i].linkType.equalsIgnoreCase("cancel")) {
                builder.setNegativeButton(buttonArray[i].buttonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else if (buttonArray[i].linkType.equalsIgnoreCase("exit")) {
                builder.setNegativeButton(buttonArray[i].buttonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // For an Activity, exit closes that screen; any other context only
                                // dismisses the dialog.
                                if (context instanceof Activity) {
                                    ((Activity) context).finish();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
            } else if (buttonArray[i].linkType.equalsIgnoreCase("appstore")) {
                // A null listener here keeps the builder from auto-dismissing the dialog.
                // setRoadBlock installs the real handler.
                isRequired = true;
                builder.setPositiveButton(buttonArray[i].buttonText, null);
                // Can not perform instant dismiss with setPositiveButton - this has
                // to be implemented separated, in setRoadBlock()
            } else if (buttonArray[i].linkType.equalsIgnoreCase("browser")) {
                // The index is copied into a final local so the anonymous listener can capture it.
                final int positiveButtonIndex = i;
                builder.setPositiveButton(buttonArray[i].buttonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleDialogActionButtonClick(context, buttonArray[positiveButtonIndex].link);
                            }
                        });
            } else if (buttonArray[i].linkType.equalsIgnoreCase("maybelater")) {
                builder.setNeutralButton(buttonArray[i].buttonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        }
        return isRequired;
    }


    /**
     * Opens the link of the selected action button
     */
    void handleDialogActionButtonClick(Context context, String url) {
        // launch url depending on type of message received -- app store, web page, or deep link

        if (url.startsWith("http://") || url.startsWith("https://")) {
            // if a URL contains watchespn, then it needs to resolve to the deep link
            if (url.contains("watchespn")) {
                EspnUtils.handleDeepLinkWatchEspn(context, url);
            } else {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required when the context is not an Activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse(url);
                marketIntent.setData(uri);
                context.startActivity(marketIntent);
            }
        } else if (url.startsWith(WATCH_ESPN_DEEP_LINK_PREFIX)) {
            EspnUtils.handleDeepLinkWatchEspn(context, url);
        }
    }


    /**
     * loadDataFromRequest will take the raw json fetched from a successful http request and populate
     * the relevant data object.
     */
    private void loadDataFromRequest(String raw) {
        Context context = mWeakContext.get();
        if (context != null) {
            try {
                InAppMessagingFeed messages = (InAppMessagingFeed) EspnDataModule.getInstance().jsonStringToObject(context, raw, InAppMessagingFeed.class);

                handleMessage(context, messages);
            } catch (IOException e) {
                // Parse failures are logged and no dialog is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Process the response data recovered from the request
     */
    private void processResponse(String response) {
        //process JSON results from request
        if (TextUtils.isEmpty(response)) {
            // An empty or null body means there is nothing to show, so parsing is skipped.
            return;
        }
        loadDataFromRequest(response);
    }

}

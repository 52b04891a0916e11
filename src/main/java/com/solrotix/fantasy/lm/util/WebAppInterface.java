/*
 * Connects a WebView's JavaScript to native Android features. The page calls sendMessageToWrapper
 * with a message name and a JSON string, and each known name posts a Runnable to a Handler; the
 * Runnable parses the JSON and then switches splash and onboarding views, opens URLs or share
 * choosers, shows dialogs, or writes to the clipboard and crash-report keys. Results go back to
 * the page as injected JavaScript, mostly AppWrap assignments or AppWrap.publish calls. The views
 * passed to the constructor are shared state, changed both by the message handlers and by
 * showSplashPage, doReload and dismissProgressDialog. A GCM registration id is kept in shared
 * preferences, paired with the app version code, and is requested in the background when missing.
 */
package com.solrotix.fantasy.lm.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.activity.OnboardingDelegate;
import com.solrotix.fantasy.lm.activity.WebBrowserActivity;
import com.solrotix.fantasy.lm.logging.LogHelper;
import com.solrotix.fantasy.lm.user.UserManager;
import com.solrotix.fantasy.lm.video.FantasyLMVideoPlayer;
import com.solrotix.fantasy.lm.view.MainWebView;
import com.solrotix.fantasy.lm.view.WelcomeImageViewSwitcher;
import com.solrotix.inappmessaging.EspnInAppMessaging;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.OpenGraphAction;
import com.facebook.model.OpenGraphObject;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one web view and its surrounding views. The constructor takes the views and
 * helpers; the page then drives the instance through sendMessageToWrapper, and the hosting code
 * drives it through the public show, reload and dismiss methods.
 */
public class WebAppInterface {

    /**
     * Log tag for every Log and LogHelper call in this class, including the static urlEncode
     * failure path.
     */
    private static String TAG = "WebAppInterface";

    /**
     * Used to read string resources, start activities, build dialogs and reach system services;
     * the message handlers that start activities use it directly.
     */
    Context mContext;
    /**
     * Source of the hosting Activity, which the handlers use for layout inflation, the back
     * action, share-list adapters and the Facebook dialog builder.
     */
    Fragment mFragment;
    private MainWebView mWebView;
    private WelcomeImageViewSwitcher mWelcomeImage;
    private ProgressBar mProgressBar;
    private LinearLayout mOnboardingControls;
    private OnboardingDelegate mOnboardingDelegate;
    private ImageView mSnapshotImage;
    private ImageView mSplashLogo;
    private UiLifecycleHelper mUIHelper;
    private Handler handler = new Handler();
    /**
     * Non-null only between a "reload" message and the next dismissal. The load-finished handler
     * (when onboarding is hidden), showSplashPage and dismissProgressDialog dismiss it and then
     * reset it to null, so a second dismissal does nothing.
     */
    private Dialog mProgressDialog;

    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_TITLE = "title";

    /**
     * Stores the references as given. The view-switching code in the load-finished and
     * registration handlers and in showSplashPage checks each view for null before using it, so a
     * caller can pass null for views it does not have in those paths.
     */
    public WebAppInterface(Context c, Fragment fragment, MainWebView webView, WelcomeImageViewSwitcher welcomeImage, ProgressBar progressBar, LinearLayout onboardingControls, OnboardingDelegate onboardingDelegate, ImageView snapshotImage, ImageView splashLogo, UiLifecycleHelper uiHelper) {
        mContext = c;
        mFragment = fragment;
        mWebView = webView;
        mWelcomeImage = welcomeImage;
        mProgressBar = progressBar;
        mSnapshotImage = snapshotImage;
        mSplashLogo = splashLogo;
        mOnboardingControls = onboardingControls;
        mOnboardingDelegate = onboardingDelegate;
        mUIHelper = uiHelper;
    }

    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String toast) {
        // Called from page script on the WebView's JavaScript thread. The text is shown as passed,
        // with the short duration.
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passed to handleInAppMessaging after each successful page load. It picks the QA or
     * production base-URL string resource from the IS_QA flag and returns a fixed application key.
     */
    final private EspnInAppMessaging.EspnInAppMessagingRetriever mEspnInAppRetriever = new EspnInAppMessaging.EspnInAppMessagingRetriever() {
        @Override
        public String getInAppMessageBaseUrl() {
            if (ESPNFantasyLMApplication.IS_QA) {
                return mContext.getString(R.string.qa_in_app_message_base_url);
            }
            return mContext.getString(R.string.in_app_message_base_url);
        }

        @Override
        public String getInAppMesageAppKey() {
            return "ffl";
        }
    };

    /**
     * Single entry point for page-to-native messages. The name picks a branch by exact,
     * case-sensitive comparison. Each branch copies the final arguments into a Runnable, posts it
     * to the handler and returns right away, so JSON errors inside the Runnable never reach the
     * page.
     */
    @JavascriptInterface
    public void sendMessageToWrapper(final String message, final String content) {
        // A null name is ignored. A name that matches no branch also does nothing, because the
        // if-else chain has no final else.
        if (message != null)
        {
            // "log" messages, in any letter case, are not echoed. Every other name is logged along
            // with its raw payload.
            if (!message.equalsIgnoreCase("log")) {
                LogHelper.i(TAG, "sendMessageToWrapper: [" + message + "]");
                LogHelper.i(TAG, "sendMessageToWrapper: " + content);
            }
            if (message.equals("javaScriptDidFinishLoad")) {
                // Records in shared preferences that the page's JavaScript finished loading. This
                // is written before the payload is checked, so it is set even when the payload
                // reports an error.
                SharedPreferenceHelper.putValueSharedPrefs(mContext.getApplicationContext(), "com.solrotix.com.espn.fantasy.lm.network_test_status", "javascriptLoaded", true);
                // Starts as true so that a payload that cannot be parsed counts as an error and
                // skips the setup. A parsed object without an "error" key falls back to false:
                // "{}" goes ahead, while "{\"error\":true}" or the text "oops" do not.
                boolean error = true;

                try {
                    JSONObject messageObject = new JSONObject(content);
                    error = messageObject.optBoolean("error", false);
                }
                catch (JSONException e) {

                }

                if (!error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Injection order matters. Supports.js goes first, then the
                            // WebSocket.js polyfill below API 19 (KitKat), and then plain
                            // assignments to fields on the page's AppWrap object that carry device
                            // id, platform name and version code.
                            if (mWebView != null) {
                                JavaScriptUtil.injectJavaScript("Supports.js", mContext, mWebView);

                                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // when not KitKat
                                    JavaScriptUtil.injectJavaScript("WebSocket.js", mContext, mWebView);
                                }

                                JavaScriptUtil.injectJavaScript("AppWrap.deviceId = \"" + ESPNFantasyLMApplication.DEVICE_ID + "\"", mWebView);
                                JavaScriptUtil.injectJavaScript("AppWrap.bundleIdentifier = \"android\"", mWebView);
                                // buildNumber is the numeric versionCode from getAppVersion, for
                                // example "AppWrap.buildNumber = \"42\"", not the version name.
                                JavaScriptUtil.injectJavaScript("AppWrap.buildNumber = \"" + getAppVersion(mContext) + "\"", mWebView);

                                // On devices that isDeviceTypeKindle reports, the page is told
                                // that Facebook message sharing is unsupported, so the
                                // "facebookMessage" branch is not offered.
                                if(ESPNFantasyLMApplication.isDeviceTypeKindle()) {
                                     JavaScriptUtil.injectJavaScript("AppWrap.supports.facebookMessage = \"false\"", mWebView);
                                }

                                if (ESPNFantasyLMApplication.IS_PLAY_SERVICES_ENABLED) {
                                    // Reuse the stored GCM registration, or register if there is none.
                                    mGCM = GoogleCloudMessaging.getInstance(mContext);
                                    // getRegistrationId returns "" when no id is stored or the app
                                    // version has changed. The empty case starts a background
                                    // registration that later both assigns and publishes the
                                    // token. A stored id is only assigned to
                                    // AppWrap.pushNotificationToken here, with no publish event.
                                    mRegId = getRegistrationId(mContext);

                                    if (mRegId.isEmpty()) {
                                        registerInBackground();
                                    }else{
                                        JavaScriptUtil.injectJavaScript("AppWrap.pushNotificationToken = \"" + mRegId + "\"", mWebView);
                                    }
                                } else {
                                    Log.i(TAG, "No valid Google Play Services APK found.");
                                }
                                // Hands the web view to the application object after the
                                // injections above. This runs only when mWebView is non-null.
                                ESPNFantasyLMApplication.setMainWebview(mWebView);
                            }

                            // If in an onboarding flow, don't hide elements
                            if (mOnboardingControls != null &&
                                    mOnboardingControls.getVisibility() != View.VISIBLE) {
                                // This block is reached only when onboarding controls exist and
                                // are not VISIBLE. With a null mOnboardingControls nothing in it
                                // runs, so the web view's visibility stays as it was. Otherwise
                                // every overlay is hidden and the web view is shown.
                                if (mWelcomeImage!= null ) {
                                    mWelcomeImage.setVisibility(View.INVISIBLE);
                                    // Hiding the welcome switcher is not enough, so it is also
                                    // stopped; showSplashPage starts it again.
                                    mWelcomeImage.stop();
                                }
                                if (mProgressBar != null) {
                                    mProgressBar.setVisibility(View.INVISIBLE);
                                }
                                if (mSplashLogo != null) {
                                    mSplashLogo.setVisibility(View.INVISIBLE);
                                }
                                if (mOnboardingControls != null) {
                                    mOnboardingControls.setVisibility(View.INVISIBLE);
                                }
                                if (mSnapshotImage != null) {
                                    mSnapshotImage.setVisibility(View.INVISIBLE);
                                }
                                if (mWebView != null) {
                                    mWebView.setVisibility(View.VISIBLE);
                                }
                                // Closes the reload progress dialog that the "reload" branch
                                // opened, ending that sequence once the reloaded page reports it
                                // has loaded.
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }


                            // In-app messaging runs on every successful load, whether or not
                            // onboarding is showing. The prompt is enabled only for a logged-in
                            // user on a device that is not a Kindle-type device.
                            EspnInAppMessaging espnInAppMessaging = new EspnInAppMessaging(mContext);
                            espnInAppMessaging.enableInAppPrompt(UserManager.getInstance().isLoggedIn() && !ESPNFantasyLMApplication.isDeviceTypeKindle());
                            espnInAppMessaging.handleInAppMessaging(mEspnInAppRetriever);
                        }
                    });
                }
            } else if (message.equals("appWrapDidFinishLoad")) {
                // nothing to do
            } else if (message.equals("registration")) {
                // A null payload skips the branch, and malformed JSON is dropped silently inside
                // the Runnable.
                if (content != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject messageObject = new JSONObject(content);
                                // optString with a null fallback stores null for each missing key,
                                // so the checks below can tell which of the three URLs the page
                                // supplied.
                                ESPNFantasyLMApplication.setFacebookConnectUrl(messageObject.optString("fbConnectURL", null));
                                ESPNFantasyLMApplication.setLoginWebViewUrl(messageObject.optString("loginWebviewURL", null));
                                ESPNFantasyLMApplication.setRegistrationWebViewUrl(messageObject.optString("registrationWebViewURL", null));

                                // The three URLs pick the path. All three present goes to the
                                // native welcome page. Otherwise the first present one wins, in
                                // the order login, registration, Facebook. For example, only login
                                // and Facebook URLs goes to callSignin; none goes nowhere and
                                // changes no views.
                                if (ESPNFantasyLMApplication.FACEBOOK_CONNECT_URL != null &&
                                        ESPNFantasyLMApplication.LOGIN_WEBVIEW_URL != null &&
                                        ESPNFantasyLMApplication.REGISTRATION_WEBVIEW_URL != null) {

                                    Log.d(TAG, "going to welcome page login");
                                    // The welcome page state: welcome images switched to the login
                                    // photo list, splash logo and onboarding controls shown, and
                                    // the progress bar, snapshot and web view hidden.
                                    // showSplashPage differs in that it starts the switcher and
                                    // hides the onboarding controls.
                                    if (mWelcomeImage!= null ) {
                                        mWelcomeImage.setLoginPhotoList(true);
                                        mWelcomeImage.setVisibility(View.VISIBLE);
                                    }
                                    if (mProgressBar != null) {
                                        mProgressBar.setVisibility(View.INVISIBLE);
                                    }
                                    if (mSplashLogo != null) {
                                        mSplashLogo.setVisibility(View.VISIBLE);
                                    }
                                    if (mOnboardingControls != null) {
                                        mOnboardingControls.setVisibility(View.VISIBLE);
                                    }
                                    if (mSnapshotImage != null) {
                                        mSnapshotImage.setVisibility(View.INVISIBLE);
                                    }
                                    if (mWebView != null) {
                                        mWebView.setVisibility(View.INVISIBLE);
                                    }
                                } else if (ESPNFantasyLMApplication.LOGIN_WEBVIEW_URL != null){
                                    Log.d(TAG, "going to web login");
                                    mOnboardingDelegate.callSignin();
                                } else if (ESPNFantasyLMApplication.REGISTRATION_WEBVIEW_URL != null) {
                                    Log.d(TAG, "going to registration");
                                    mOnboardingDelegate.callRegistration();
                                } else if (ESPNFantasyLMApplication.FACEBOOK_CONNECT_URL != null) {
                                    Log.d(TAG, "going to facebook login");
                                    mOnboardingDelegate.callFacebookSignin( );
                                }
                            } catch (JSONException e) {

                            }
                        }
                    });
                }
            } else if (message.equals("facebookLogout")) {
                // The payload must be non-null, but nothing in it is read. logoutAndClearData is
                // called with true.
                if (content != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UserManager userManager = UserManager.getInstance();
                            userManager.logoutAndClearData(true);
                        }
                    });
                }
            } else if (message.equals("idleTimerDisabled")) {
                // Requires a boolean "value". true keeps the screen on while the web view is
                // showing, and false lets it sleep again. A missing key or bad JSON changes
                // nothing.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            boolean idleTimerDisabled = messageObject.getBoolean("value");
                            if (mWebView != null) {
                                mWebView.setKeepScreenOn(idleTimerDisabled);
                            }
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("openModalURL")) {
                // Opens the required "URL" inside the app's own browser activity, with sharing
                // allowed. A missing URL throws JSONException before the intent is built, so
                // nothing opens.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = null;
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            url = messageObject.getString("URL");

                            Intent intent = new Intent();
                            intent.setClass(mContext, WebBrowserActivity.class);
                            intent.putExtra("browser_url", url);
                            intent.putExtra("browser_allow_share", true);
                            mContext.startActivity(intent);
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("openURL")) {
                // Hands the required "URL" to the system as a VIEW intent, so the target depends
                // on its scheme and on the apps installed, not on this app's browser.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = null;
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            url = messageObject.getString("URL");

                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("reload")) {
                // Reload sequence: disable the web view, capture a snapshot, show it in place of
                // the web view, show a non-cancelable progress dialog with the page's message,
                // load a blank page, inject Supports.js, then load the new URL. Missing keys leave
                // url or message null.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.setEnabled(false);
                        String url = null;
                        String message = null;
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            url = messageObject.getString("URL");
                            message = messageObject.getString("message");
                        } catch (JSONException e) {

                        }

                        // Grab a cached bitmap of the current view.
                        mWebView.setDrawingCacheEnabled(true);
                        // The drawing cache is turned on only long enough to build this bitmap,
                        // then turned off again.
                        Bitmap bitmap = Bitmap.createBitmap(mWebView.getDrawingCache());
                        mWebView.setDrawingCacheEnabled(false);


                        // The snapshot covers the web view area while the next page loads. The
                        // load-finished handler or showSplashPage hides it again.
                        mSnapshotImage.setImageBitmap(bitmap);
                        mSnapshotImage.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);

                        // The layout is inflated through the fragment's Activity, so a fragment
                        // that is not attached would give a null activity here.
                        Activity activity = mFragment.getActivity();

                        LayoutInflater inflater = activity.getLayoutInflater();
                        View prog_dialog = inflater.inflate(R.layout.progress_text_dialog, null);
                        TextView progress_text = (TextView) prog_dialog.findViewById(R.id.progress_text);
                        progress_text.setText(message);

                        // Custom progress dialog showing the reload message
                        mProgressDialog = new Dialog(mContext);
                        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so the back key cannot close it. Only the dismissal
                        // paths that use mProgressDialog remove it.
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.setContentView(prog_dialog);
                        Window window = mProgressDialog.getWindow();
                        // A transparent window background leaves only the inflated progress layout
                        // visible.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        mProgressDialog.show();

                        // The blank page replaces the old content before Supports.js is injected
                        // and the new URL is loaded; doReload uses the same sequence.
                        mWebView.loadUrl("about:blank");
                        JavaScriptUtil.injectJavaScript("Supports.js", mContext, mWebView);
                        mWebView.loadUrl(url);
                    }
                });
            } else if (message.equals("backButton")) {
                // Hands the page's back request to the hosting Activity's normal back handling.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = mFragment.getActivity();
                        activity.onBackPressed();
                    }
                });
            } else if (message.equals("video")) {
                // "URL" is required. The whole raw payload is passed to the player factory, and
                // the URL is parsed into the content URI before play starts.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            String url = messageObject.getString("URL");
                            FantasyLMVideoPlayer player = FantasyLMVideoPlayer.newPlayer(mContext, content);
                            player.setContentUri(Uri.parse(url)).play();
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("share")) {
                // Full share flow. Read the text variants and an optional image, write the image
                // to a file, list the apps that accept a matching SEND intent, drop some of them,
                // show a custom chooser, then build a SEND intent for the chosen target and tell
                // the page which app was picked.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final JSONObject messageObject = new JSONObject(content);
                            final String headline = messageObject.optString("headline", null);
                            final String smsStory = messageObject.optString("smsStory", null);
                            final String baseStory = messageObject.optString("story", null);
                            final String emailSubject = messageObject.optString("emailSubject", null);
                            final String emailStory = messageObject.optString("emailStory", null);
                            final String twitterStory = messageObject.optString("twitterStory", null);
                            final String encodedImage = messageObject.optString("image", null);

                            Uri imageUri = null;
                            // smsStory is preferred over story. It serves as the default text for
                            // every target that has no variant of its own.
                            String story = (smsStory != null)? smsStory : baseStory;

                            try {
                                if (encodedImage != null) {
                                    // The image value must split on commas into exactly two parts,
                                    // and the second part is Base64-decoded. For example,
                                    // "data:image/png;base64,AAAA" gives the header
                                    // "data:image/png;base64" and the data "AAAA"; a value with no
                                    // comma or with extra commas is skipped.
                                    String [] pieces = encodedImage.split(",");
                                    if (pieces != null && pieces.length == 2) {
                                        String imageDataString = pieces[1];

                                        byte[] imageAsBytes = Base64.decode(imageDataString, Base64.DEFAULT);

                                        // Files from earlier shares that carry the same name
                                        // prefix are deleted first, so at most one such file
                                        // remains after the new one is written. createTempFile
                                        // puts a generated part between the prefix and ".png".
                                        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                        File [] files = storageDir.listFiles();
                                        for (File file : files) {
                                            if (file.isFile()) {
                                                if (file.getName().startsWith("espnshareimage")) {
                                                    file.delete();
                                                }
                                            }
                                        }

                                        File image = File.createTempFile( "espnshareimage", ".png", storageDir);

                                        FileOutputStream fos = new FileOutputStream(image);
                                        fos.write(imageAsBytes);
                                        fos.flush();
                                        fos.close();

                                        imageUri = Uri.fromFile(image);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure in the image steps (bad Base64, no storage
                                // directory, I/O) is logged and leaves imageUri null, so the share
                                // goes ahead as text only.
                                LogHelper.d(TAG, "error preparing image file", e);
                            }


                            // This intent is used only to list candidate apps, so its type follows
                            // whether an image file was prepared. The intent actually sent is
                            // built per target in the click listener.
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            if (imageUri != null) {
                                sendIntent.setType("image/*");
                            } else {
                                sendIntent.setType("text/plain");
                            }

                            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(sendIntent, 0);

                            Iterator<ResolveInfo> it = resInfo.iterator();
                            while (it.hasNext()) {
                                ResolveInfo resolveInfo = it.next();
                                // Removed through the iterator while looping. The two Facebook
                                // packages are removed only when an image is shared, and the
                                // clipboard entry is removed in every case.
                                if (imageUri != null && (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.facebook.katana")
                                        || resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.facebook.orca"))) {
                                    // drop the Facebook apps when sharing an image
                                    it.remove();
                                } else if (resolveInfo.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.app.SendTextToClipboardActivity")) {
                                    // drop the copy-to-clipboard entry
                                    it.remove();
                                }
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                            builder.setTitle("Share with...");

                            // The adapter holds the filtered ResolveInfo array. The click position
                            // is mapped back to a ResolveInfo through getItem.
                            final ShareIntentListAdapter adapter = new ShareIntentListAdapter(mFragment.getActivity(), R.layout.share_intent_list, resInfo.toArray());

                            // A final copy of the local imageUri, so the anonymous listener can
                            // read it.
                            final Uri finalImageUri = imageUri;
                            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ResolveInfo info = (ResolveInfo) adapter.getItem(which);
                                    LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());

                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);

                                    // Email-like targets, found by activity class name, get
                                    // emailSubject or else headline as subject. The body is
                                    // emailStory rendered from HTML, or else the plain story. The
                                    // type is message/html, with the image attached when there is
                                    // one.
                                    if (isEmailClient(info.activityInfo)) {
                                        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject != null ? emailSubject : headline);
                                        intent.putExtra(Intent.EXTRA_TEXT, emailStory != null ? (CharSequence) Html.fromHtml(emailStory) : (CharSequence) story);
                                        intent.setType("message/html");

                                        if (finalImageUri != null) {
                                            LogHelper.d(TAG, "adding image to intent");
                                            intent.putExtra(Intent.EXTRA_STREAM, finalImageUri);
                                        } else {
                                            LogHelper.d(TAG, "text-only intent");
                                        }
                                    } else {
                                        if (isTwitterClient(info.activityInfo)) {
                                            intent.putExtra(Intent.EXTRA_TEXT, twitterStory != null ? twitterStory : story);
                                            if (finalImageUri != null) {
                                                LogHelper.d(TAG, "adding image to twitter intent");
                                                intent.setType("image/*");
                                                intent.putExtra(Intent.EXTRA_STREAM, finalImageUri);
                                            } else {
                                                intent.setType("text/plain");
                                            }
                                        } else {
                                            // Other targets get the headline as both subject and
                                            // title, and story as text.
                                            intent.putExtra(Intent.EXTRA_SUBJECT, headline);
                                            intent.putExtra(Intent.EXTRA_TITLE, headline);
                                            intent.putExtra(Intent.EXTRA_TEXT, story);
                                            if (finalImageUri != null) {
                                                LogHelper.d(TAG, "adding image to generic intent");
                                                intent.setType("image/*");
                                                intent.putExtra(Intent.EXTRA_STREAM, finalImageUri);
                                            } else {
                                                intent.setType("text/plain");
                                            }
                                        }
                                    }
                                    // Makes the intent explicit, so it goes straight to the chosen
                                    // activity and no second system chooser appears.
                                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);

                                    try {
                                        // Report the chosen app back to javascript.
                                        messageObject.put("activityType",info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
                                        // Publishes "shareCompleted" with the original payload
                                        // plus an activityType label, just before the target
                                        // starts. It means a target was picked, not that the other
                                        // app finished sending.
                                        String jsString = "AppWrap.publish(\"" + "shareCompleted" + "\"," + messageObject.toString() + ")";
                                        JavaScriptUtil.injectJavaScript(jsString, mWebView);
                                    } catch (JSONException e)
                                    {

                                    }

                                    mContext.startActivity(intent);
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (JSONException e) {
                            Log.d(TAG, "JSON error", e);
                        }
                    }
                });
            } else if (message.equals("twitterShare")) {
                // A missing "URL" or "headline" becomes "", so the tweet URL still builds with
                // empty parameters. The chooser lists every activity that can view that https URL,
                // whether a browser or an app.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            String url = messageObject.optString("URL");
                            final String headline = messageObject.optString("headline", "");

                            final String tweetUrl = String.format("https://twitter.com/intent/tweet?text=%s&url=%s", urlEncode(headline), urlEncode(url));
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));

                            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(sendIntent, 0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                            builder.setTitle("Tweet with...");

                            final ShareIntentListAdapter adapter = new ShareIntentListAdapter(mFragment.getActivity(), R.layout.share_intent_list, resInfo.toArray());
                            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ResolveInfo info = (ResolveInfo) adapter.getItem(which);
                                    LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
                                    // A new VIEW intent carries the same tweet URL and is sent
                                    // explicitly to the chosen activity.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
                                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                                    mContext.startActivity(intent);
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (JSONException e) {
                            Log.d(TAG, "JSONException", e);
                        }
                    }
                });
            } else if (message.equals("messageShare")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            String smsStory = messageObject.optString("smsStory", null);

                            String url = messageObject.getString("URL");
                            String headline = messageObject.getString("headline");

                            final String story = (smsStory != null)? smsStory : headline;
                            final String fullStory = new StringBuilder().append(story).append(" ").append(url).toString();

                            // From KitKat on, a plain-text SEND goes to the default SMS package
                            // when one is reported. If none is reported, the system resolves the
                            // SEND intent with no package restriction.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(mFragment.getActivity());

                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, fullStory);

                                if (defaultSmsPackageName != null) {
                                    sendIntent.setPackage(defaultSmsPackageName);
                                }

                                mContext.startActivity(sendIntent);
                            } else {
                                // Below KitKat, a chooser lists the apps that handle an "sms:"
                                // VIEW intent, and the message goes in the "sms_body" extra of an
                                // explicit intent to the chosen one.
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                sendIntent.setData(Uri.parse("sms:"));

                                List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(sendIntent, 0);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                                builder.setTitle("Message with...");

                                final ShareIntentListAdapter adapter = new ShareIntentListAdapter(mFragment.getActivity(), R.layout.share_intent_list, resInfo.toArray());
                                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ResolveInfo info = (ResolveInfo) adapter.getItem(which);
                                        LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                                        intent.setData(Uri.parse("sms:"));
                                        intent.putExtra("sms_body", fullStory);

                                        mContext.startActivity(intent);
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("emailShare")) {
                // "URL" and "headline" are required. The subject is emailStory when present, or
                // else the headline, and the body is only the URL. The message/rfc822 type limits
                // the chooser to apps that handle that type.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            String emailStory = messageObject.optString("emailStory", null);
                            String url = messageObject.getString("URL");
                            final String headline = messageObject.getString("headline");
                            final String story = (emailStory != null)? emailStory : headline;

                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("message/rfc822");

                            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(sendIntent, 0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                            builder.setTitle("Email with...");

                            final ShareIntentListAdapter adapter = new ShareIntentListAdapter(mFragment.getActivity(), R.layout.share_intent_list, resInfo.toArray());
                            final String finalUrl = url;
                            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ResolveInfo info = (ResolveInfo) adapter.getItem(which);
                                    LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                                    intent.setType("message/rfc822");
                                    intent.putExtra(Intent.EXTRA_SUBJECT, story != null ? story : headline );
                                    intent.putExtra(Intent.EXTRA_TEXT, finalUrl);

                                    mContext.startActivity(intent);
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("facebookMessage")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            // "shareParams" is required. Its link, caption, picture and
                            // description keys are optional and become null when missing.
                            JSONObject shareParams = messageObject.getJSONObject("shareParams");

                            String url = shareParams.optString("link", null);
                            String title = shareParams.optString("caption", null);
                            String image = shareParams.optString("picture", null);
                            String description = shareParams.optString("description", null);

                            // The Open Graph object is created for posting with the "league"
                            // object type. It carries its own type plus url, title, image and
                            // description properties, and is attached to an "espnapp:invite"
                            // action under the "league" property.
                            OpenGraphObject league = OpenGraphObject.Factory.createForPost("league");

                            league.setProperty("type", "espnapp:league");
                            league.setProperty("url", url);
                            league.setProperty("title", title);
                            league.setProperty("image", image);
                            league.setProperty("description", description);


                            OpenGraphAction event = GraphObject.Factory.create(OpenGraphAction.class);
                            event.setProperty("league", league);
                            event.setType("espnapp:invite");



                            // The builder is tied to the fragment, so the dialog result comes back
                            // through that fragment.
                            FacebookDialog.OpenGraphMessageDialogBuilder builder = new FacebookDialog.OpenGraphMessageDialogBuilder(mFragment.getActivity(), event, "league")
                                    .setFragment(mFragment);

                            // When the builder reports it can present, the dialog call is
                            // registered with mUIHelper so the UiLifecycleHelper can match the
                            // returned result to it. Otherwise a native alert offers the store
                            // page instead.
                            if (builder.canPresent()) {
                                Log.d(TAG, "Presenting Facebook Messenger");
                                FacebookDialog dialog = builder.build();
                                mUIHelper.trackPendingDialogCall(dialog.present());
                            } else {
                                Log.d(TAG, "Need to install Facebook Messenger");
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                                dialogBuilder.setTitle("Facebook Messenger Required")
                                        .setMessage("The Facebook Messenger app is required to send invitations to your Facebook friends. This free download is available in the Play Store.")
                                        .setPositiveButton("Visit Play Store", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                String appName = "com.facebook.orca";
                                                Uri uri = Uri.parse("market://details?id=" + appName );
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                                // A market: link is used when some activity handles
                                                // it as a default VIEW. Otherwise the same app id
                                                // goes to a web store URL, which a browser can open.
                                                List<ResolveInfo> apps = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                                if (apps.size() > 0) {
                                                    // Play Store exists
                                                    mContext.startActivity(intent);
                                                } else {
                                                    // Play Store doesn't exist
                                                    uri = Uri.parse("http://play.google.com/store/apps/details?id=" + appName);
                                                    intent.setData(uri);
                                                    mContext.startActivity(intent);
                                                }
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog dialog = dialogBuilder.create();
                                dialog.show();
                            }
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("inputDialog")) {
                // Shows a native text-entry dialog set up from HTML-input-like attributes in the
                // payload. Only the Ok button sends the edited value back to the page.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final JSONObject messageObject = new JSONObject(content);
                            String type = messageObject.optString("type");
                            String identifier = messageObject.optString("id");
                            // -1 means no length limit. The other optString calls return "" for
                            // missing keys, so a missing attribute matches none of the comparisons
                            // below.
                            int maxLength = messageObject.optInt("maxLength", -1);
                            String autocorrect = messageObject.optString("autocorrect");
                            boolean spellcheck = messageObject.optBoolean("spellcheck", false);
                            String autocapitalize = messageObject.optString("autocapitalize");
                            String label = messageObject.optString("label");
                            String value = messageObject.optString("value");
                            String placeholder = messageObject.optString("placeholder");
                            String tagName = messageObject.optString("tagName");

                            // Set an EditText view to get user input
                            final EditText textEdit = new EditText(mContext);

                            // Starts as a single-line text field, and the options are OR-ed in.
                            // For example, type "email" with autocapitalize "words" gives
                            // CLASS_TEXT | EMAIL_ADDRESS | CAP_WORDS. "numeric" replaces the base
                            // class, but any later autocorrect or capitalization flags are still
                            // OR-ed onto it.
                            int inputType = InputType.TYPE_CLASS_TEXT;
                            if (type.equalsIgnoreCase("email")) {
                                inputType |= InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                            }
                            else if (type.equalsIgnoreCase("numeric")) {
                                inputType = InputType.TYPE_CLASS_NUMBER;
                            }
                            else if (type.equalsIgnoreCase("textarea")) {
                                inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                            }

                            // Auto-correct is turned on by either autocorrect "on" or spellcheck
                            // true.
                            if (autocorrect.equalsIgnoreCase("on") || spellcheck) {
                                inputType |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                            }

                            if (autocapitalize.equalsIgnoreCase("on") || autocapitalize.equalsIgnoreCase("sentences")) {
                                // 'on' is treated the same as 'sentences'
                                inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                            } else if (autocapitalize.equalsIgnoreCase("words")) {
                                inputType |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                            } else if (autocapitalize.equalsIgnoreCase("characters")) {
                                inputType |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                            }

                            textEdit.setInputType(inputType);
                            textEdit.setText(value);
                            // Puts the cursor after the existing text, so typing adds to it.
                            textEdit.setSelection(textEdit.getText().length());
                            textEdit.setHint(placeholder);

                            // add input length filter
                            if (maxLength != -1) {
                                // setFilters replaces any filters already on the field with this
                                // single length limit. For example, maxLength 10 stops input at
                                // ten characters.
                                InputFilter[] filters = new InputFilter[1];
                                filters[0] = new InputFilter.LengthFilter(maxLength);
                                textEdit.setFilters(filters);
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle(label)
                                    .setView(textEdit)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        // Writes the edited text back into the original payload as
                                        // "value" and publishes "inputDialogDismissed". Every
                                        // other attribute goes back unchanged, so the page can
                                        // find the field by its "id".
                                        public void onClick(DialogInterface dialog, int id) {
                                            String updatedValue = textEdit.getText().toString();
                                            try {
                                                messageObject.put("value", updatedValue);
                                                String jsString  = "AppWrap.publish(\"inputDialogDismissed\"," + messageObject.toString() + ")";
                                                Log.d(TAG, jsString);
                                                JavaScriptUtil.injectJavaScript(jsString, mWebView);
                                            } catch (JSONException e)
                                            {

                                            }
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel publishes nothing, so the page never hears
                                            // about a dialog the user backed out of.
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            // Requests that the soft keyboard open with the dialog. It is set on
                            // the created dialog's window before show.
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            dialog.show();
                        } catch (JSONException e) {

                        }
                    }
                });
            } else if (message.equals("copyToClipboard")) {
                // "text" and "label" are both required. If either is missing, the clipboard is
                // left unchanged.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);
                            String text = messageObject.getString("text");
                            String label = messageObject.getString("label");

                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(label, text);
                            clipboard.setPrimaryClip(clip);
                        } catch (JSONException e)
                        {

                        }
                    }
                });
            } else if (message.equals("diagnostics")) {
                // Copies each top-level key of the payload into a Crashlytics custom key, using
                // the value's toString. Nested objects arrive as JSON text, and a key whose lookup
                // throws is skipped without stopping the loop.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject messageObject = new JSONObject(content);

                            Iterator<String> iterator = messageObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                try {
                                    Object value = messageObject.get(key);
                                    if (value != null) {
                                        Crashlytics.setString(key, value.toString());
                                    }
                                } catch (JSONException e) {
                                    // skip this key
                                }
                            }
                        } catch (JSONException e)
                        {

                        }
                    }
                });
            }
        }
    }

    private static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * In-memory copy of the push registration id. It is set from preferences on page load, or by
     * the background registration task, and sendRegistrationIdToBackend reads it.
     */
    String mRegId;

    /**
     * Filled in on page load when Play Services is enabled. registerInBackground fills it in
     * itself if it is still null.
     */
    GoogleCloudMessaging mGCM;
    /**
     * Preference key for the version code stored with the registration id, which getRegistrationId
     * compares with the running version.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String PROPERTY_REG_ID = "registration_id";


    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     * <p>
     * If result is empty, the app needs to register.
     *
     * @return registration ID, or empty string if there is no existing
     *         registration ID.
     */
    private String getRegistrationId(Context context) {
        // The default of "" makes "no stored id" and "empty id" the same case, and the caller then
        // registers again.
        final String registrationId = SharedPreferenceHelper.getValueSharedPrefs(mContext.getApplicationContext(), "com.solrotix.fantasy.lm.gcm_prefs", PROPERTY_REG_ID, "");

        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = SharedPreferenceHelper.getValueSharedPrefs(mContext.getApplicationContext(), "com.solrotix.fantasy.lm.gcm_prefs", PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        // Returns the integer versionCode of this package. A NameNotFoundException is wrapped in
        // an unchecked exception and not returned to the caller.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Registers the application with GCM servers asynchronously.
     * <p>
     * Stores the registration ID and the app versionCode in the application's
     * shared preferences.
     */
    private void registerInBackground() {
        // register is a blocking network call, so it runs in doInBackground. onPostExecute then
        // calls sendRegistrationIdToBackend whether registration worked or not. After an
        // IOException, mRegId keeps its previous value, and the error text is only returned as the
        // task result.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    // The sender id comes from the production or QA string resource, chosen by the
                    // IS_QA flag.
                    String SENDER_ID = mContext.getString(R.string.GCM_SENDER_ID_PROD);

                    if (ESPNFantasyLMApplication.IS_QA) {
                        SENDER_ID = mContext.getString(R.string.GCM_SENDER_ID_QA);
                    }

                    if(mGCM == null){
                        mGCM = GoogleCloudMessaging.getInstance(mContext);
                    }

                    // mRegId is written on the background thread and then read in onPostExecute.
                    // The id is stored with the current version code only after register returns.
                    mRegId = mGCM.register(SENDER_ID);
                    msg = "Device registered, registration ID=" + mRegId;

                    // Persist the regID - no need to register again.
                    storeRegistrationId(mContext, mRegId);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String result) {
                sendRegistrationIdToBackend();
            }
        }.execute(null, null, null);
    }

    /**
     * Publishes the registration ID to the web view.
     */
    private void sendRegistrationIdToBackend() {
        // Sets AppWrap.pushNotificationToken first, then publishes "pushNotificationToken" with a
        // payload of deviceId, token and bundleIdentifier "android", so page listeners can read
        // either form.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", ESPNFantasyLMApplication.DEVICE_ID);

            jsonObject.put("token", mRegId);

            String bundleIdentifier = "android";

            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);

            jsonObject.put("bundleIdentifier", bundleIdentifier);

            String jsString  = "AppWrap.publish(\"" + "pushNotificationToken" + "\"," + jsonObject.toString() + ")";

            JavaScriptUtil.injectJavaScript("AppWrap.pushNotificationToken = \"" + mRegId + "\"", mWebView);
            JavaScriptUtil.injectJavaScript(jsString, mWebView);
        } catch (JSONException e)
        {

        }
        catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration ID
     */
    private void storeRegistrationId(Context context, String regId) {
        // The id and the current version code are written together. This keeps them paired, so
        // getRegistrationId can later tell that the app was updated.
        final int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferenceHelper.putValueSharedPrefs(mContext.getApplicationContext(), "com.solrotix.fantasy.lm.gcm_prefs", PROPERTY_REG_ID, regId);
        SharedPreferenceHelper.putValueSharedPrefs(mContext.getApplicationContext(), "com.solrotix.fantasy.lm.gcm_prefs", PROPERTY_APP_VERSION, appVersion);
    }

    /**
     * Encode {@code s} using UTF-8 and {@link URLEncoder}.
     */
    public static String urlEncode(String s) {
        // Uses form encoding: spaces become '+', and reserved characters become percent escapes.
        // For example, "a b&c" gives "a+b%26c". A failure is logged and thrown unchecked instead
        // of being returned.
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf(TAG, "UTF-8 should always be supported", e);
            throw new RuntimeException("URLEncoder.encode() failed for " + s);
        }
    }

    /**
     * Can be called when no dialog is showing. It dismisses and clears mProgressDialog only if the
     * reload branch left one open.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Returns the screen to the splash state: welcome images shown and started, logo shown, and
     * every other view and the reload dialog hidden.
     */
    public void showSplashPage() {
        if (mWelcomeImage != null) {
            mWelcomeImage.setVisibility(View.VISIBLE);
            mWelcomeImage.start();
        }
        if (mSplashLogo != null) {
            mSplashLogo.setVisibility(View.VISIBLE);
        }
        if (mOnboardingControls != null) {
            mOnboardingControls.setVisibility(View.INVISIBLE);
        }
        if (mSnapshotImage != null) {
            mSnapshotImage.setVisibility(View.INVISIBLE);
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.INVISIBLE);
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void doReload() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mWebView.loadUrl("about:blank");
        JavaScriptUtil.injectJavaScript("Supports.js", mContext, mWebView);

        String applicationURLRoot = mContext.getString(R.string.applicationURLRoot);
        String applicationURLPath = mContext.getString(R.string.applicationURLPath);
        String applicationURLGame = mContext.getString(R.string.applicationURLGame);
        String applicationURL = applicationURLRoot + applicationURLGame + applicationURLPath;

        mWebView.loadUrl(applicationURL);
    }

    private boolean isEmailClient(ActivityInfo info)
    {
        // Any activity class name that contains "mail" in any letter case counts as an email
        // client, for example a name ending in "ComposeMailActivity".
        return info.name.toLowerCase().contains("mail");
    }

    private boolean isTwitterClient(ActivityInfo info)
    {
        // The first check compares the package exactly. Every other check looks for the given text
        // inside the lower-cased activity class name, so any activity class in those packages
        // counts as a Twitter client.
        return (
                info.packageName.equalsIgnoreCase("com.twitter.android") ||      // Official client
                info.name.toLowerCase().contains("com.dotsandlines.carbon") ||   // Carbon
                info.name.toLowerCase().contains("com.klinker.android.twitter") ||   // Talon
                info.name.toLowerCase().contains("com.levelup.touiteur") ||  // Touiteur
                info.name.toLowerCase().contains("com.echofon") ||   // Echofon
                info.name.toLowerCase().contains("com.echofonpro2") ||
                info.name.toLowerCase().contains("com.levelup.touiteurpremium") ||
                info.name.toLowerCase().contains("com.handmark.tweetcaster.premium") ||   // TweetCaster Premium
                info.name.toLowerCase().contains("com.handmark.tweetcaster") ||  // TweetCaster
                info.name.toLowerCase().contains("com.hootsuite.droid.full") ||  // HootSuite
                info.name.toLowerCase().contains("com.handlerexploit.tweedle")  // Tweedle
        );
    }
}

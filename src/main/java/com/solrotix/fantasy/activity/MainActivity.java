/*
 * Hosts the app's main screen: a MainFragment driven through a shared WebAppInterface, plus an
 * article viewer fragment that is added, hidden, shown or removed in the same container. On
 * creation it sends a bootstrap request and a DTC config request, and onNetworkResponse saves
 * their results to shared preferences or to a "dtc" file. Deep links from ACTION_VIEW intents or
 * notification extras are stored for startup in onCreate, but sent straight to the main fragment
 * in onNewIntent. The broadcast receiver is registered only between onResume and onPause.
 * initMainFragment must run before anything that uses mainFragment or webAppInterface, and it runs
 * either from onCreate or after a permission result.
 */
package com.solrotix.fantasy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.solrotix.activity.AbstractAppCompatActivity;
import com.solrotix.everscroll.ArticlePagerCallbacks;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.analytics.AnalyticsFacade;
import com.solrotix.fantasy.articleviewer.ArticleViewerFragment;
import com.solrotix.fantasy.articleviewer.data.ArticleItem;
import com.solrotix.fantasy.articleviewer.data.FantasyArticleData;
import com.solrotix.fantasy.inapppurchase.EspnFileManager;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.media.dss.espn.Utils;
import com.solrotix.fantasy.util.JavaScriptUtil;
import com.solrotix.fantasy.util.NetworkStatusCheck;
import com.solrotix.fantasy.util.WebAppInterface;
import com.solrotix.network.EspnNetListener;
import com.solrotix.network.EspnNetRequest;
import com.solrotix.network.EspnNetworkManager;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.solrotix.vod.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements EspnNetListener so both of its own requests report back through onNetworkResponse.
 * Implements ArticlePagerCallbacks so pager events are passed to whichever article viewer is
 * currently found under ARTICLE_VIEWER_TAG.
 */
public class MainActivity extends AbstractAppCompatActivity<FantasyActivityLifecycleDelegate> implements EspnNetListener, ArticlePagerCallbacks {

    private static String TAG = "MainActivity";
    /**
     * Static so other code can read it; it is true only between onResume and onPause.
     */
    public static boolean isForegrounded = false;

    /**
     * Set when the bootstrap request is sent and cleared when its response arrives, on success or
     * failure, so at most one bootstrap request is pending. For example, onCreate sends it and the
     * onResume that follows skips it.
     */
    private boolean mBootstrapRequested;

    /**
     * The same pending guard for the DTC config request, but it is cleared only on a successful
     * response, and the request is sent only from onCreate.
     */
    private boolean dtcConfigRequested;
    public static final String PARAM_APP_SRC = "appsrc";
    public static String ARTICLE_VIEWER_TAG = "ArticleViewerFragment";
    /**
     * The most recently created viewer, replaced on every launchArticleViewer call even when no
     * article matches; showArticleViewer, hideArticleViewer and checkLoginStatus use this field
     * rather than a tag lookup.
     */
    ArticleViewerFragment articleViewerFragment;
    MainFragment mainFragment;
    /**
     * Created in initMainFragment and shared by the main fragment and every article viewer; null
     * until then.
     */
    private WebAppInterface webAppInterface;

    /**
     * Holds the subscription refresh started in initMainFragment so onDestroy can dispose it.
     */
    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Passes the "payload" extra of the app's own broadcast to the main fragment; the payload is
     * dropped if the fragment has not been created yet.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            if (bundle != null && mainFragment != null) {
                String payload = bundle.getString("payload");
                mainFragment.sendForegroundPushNotification(payload);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved fragment state is stripped before the superclass sees the bundle.
        super.onCreate(removeStaleFragmentsFromBundle(savedInstanceState));
        setContentView(R.layout.activity_main);

        // get Bootstrap data
        requestBootstrap();
        requesDtcConfig();

        // handle incoming deep link
        Intent intent = getIntent();
        // An ACTION_VIEW intent carries a URL in its data; any other intent is treated as a launch
        // that may carry a notification deep link extra.
        if (intent != null) {

            // is deep link a URL?
            if ((intent.getAction() == Intent.ACTION_VIEW)) {
                final Uri uri = intent.getData();
                Log.d(TAG, "(onCreate) launched from url: " + uri);
                // For example, a link ending in ?appsrc=widget records "widget" as the referring
                // app.
                if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter(PARAM_APP_SRC))) {
                    AnalyticsFacade.setReferringApp(uri.getQueryParameter(PARAM_APP_SRC));
                }
                // set here and let the app's init consume it
                if (uri != null) {
                    ESPNFantasyApplication.setStartupURLDeepLink(uri.toString());
                }
            } else {
                String notificationDeepLink = intent.getStringExtra("notificationDeepLink");
                Log.d(TAG, "(onCreate) notification deep link:" + notificationDeepLink);
                // Stored even when null, which clears any earlier notification link; only a
                // non-null link is tracked as a push launch.
                ESPNFantasyApplication.setStartupNotificationDeepLink(notificationDeepLink);
                if (notificationDeepLink != null) {
                    ESPNFantasyApplication.setAnalyticsTrackLaunchFromPushNotification(notificationDeepLink);
                }
            }
        } else {
            Log.d(TAG, "incoming intent is null");
        }

        // When a device permission has to be requested first, initMainFragment is deferred to
        // onRequestPermissionsResult, so mainFragment and webAppInterface stay null until the user
        // answers.
        if (Utils.mustRequestDevicePermissionOnStartup(this)) {
            Utils.executeDevicePermissionCheckOnStartUp(savedInstanceState, this);
        } else {
            initMainFragment();
        }
    }

    private void initMainFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a MainFragment already in the container, for example when initMainFragment runs a
        // second time, so no duplicate is added.
        mainFragment = (MainFragment) fm.findFragmentById(com.solrotix.fantasy.lm.R.id.mainFragmentContainer);
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            // commitAllowingStateLoss lets the add go through even if state was already saved, for
            // example when this runs from a permission result.
            fm.beginTransaction().add(com.solrotix.fantasy.lm.R.id.mainFragmentContainer, mainFragment).commitAllowingStateLoss();

        }
        // Built only once the fragment exists, because the interface takes both this activity and
        // the fragment.
        webAppInterface = new WebAppInterface(this, mainFragment);
        mainFragment.setWebAppInterface(webAppInterface);
        // Makes the hardware volume keys change the media stream while this activity is in front.
        MainActivity.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        loadGoogleMobileAds();
        UserEntitlementManager userEntitlementManager =  WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();
        if(userEntitlementManager != null){
            // The refresh runs only when an entitlement manager is available, and its disposable
            // is kept so onDestroy can cancel it.
            disposables.add(userEntitlementManager.refreshSubscriptions());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code and whether or not the permission was granted, so the main
        // screen is always created once the user answers.
        initMainFragment();

    }


    private Bundle removeStaleFragmentsFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Any other saved state in the bundle is left in place.
            savedInstanceState.remove("android:support:fragments");
        }

        return savedInstanceState;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: a hidden viewer is shown again, a shown viewer is removed,
        // then the main fragment may consume the key, and only an unhandled press reaches the
        // default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //TODO Go back in the article viewer first else go back.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (isArticleViewerHidden(fragmentManager)) {
                showArticleViewer();
                return true;
            } else if (isArticleFragmentInStack(fragmentManager)) {
                closeArticleViewer();
                return true;
            }
            else if (mainFragment != null) {
                boolean handled = mainFragment.myOnKeyDown(keyCode);
                if (handled) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isArticleViewerHidden(FragmentManager fragmentManager) {
        // Because of short-circuit evaluation, isHidden is called only after the tag lookup has
        // found a fragment.
        return isArticleFragmentInStack(fragmentManager) && fragmentManager.findFragmentByTag(ARTICLE_VIEWER_TAG).isHidden();
    }

    private boolean isArticleFragmentInStack(FragmentManager fragmentManager) {
        return fragmentManager!= null && fragmentManager.findFragmentByTag(ARTICLE_VIEWER_TAG) != null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mainFragment != null) {
            // Stop and restart reach the main fragment only once it has been created.
            mainFragment.stop();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mainFragment != null) {
            mainFragment.restart();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending subscription refresh so it does not outlive the activity.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
// get the bootstrap data from services AND ensure it only gets requested once

    private void requestBootstrap() {
        if (!mBootstrapRequested) {
            // The request reports back through onNetworkResponse, which matches it by
            // BOOTSTRAP_URL.
            EspnNetRequest request = new EspnNetRequest(this, this, ESPNFantasyApplication.BOOTSTRAP_URL, 0);
            request.mAllowDialogs = false;
            EspnNetworkManager.getInstance().makeRequest(this, request);
            // The flag stays set until onNetworkResponse clears it.
            mBootstrapRequested = true;
        }
    }

    private void requesDtcConfig() {
        if (!dtcConfigRequested) {
            EspnNetRequest request = new EspnNetRequest(this, this, ESPNFantasyApplication.DTC_CONFIG, 0);
            request.mAllowDialogs = false;
            EspnNetworkManager.getInstance().makeRequest(this, request);
            dtcConfigRequested = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForegrounded = true;
        // The action is the package name plus ".receiver", for example "com.example.app.receiver".
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        String BROADCAST_ACTION = this.getPackageName().toString() + ".receiver";
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(BROADCAST_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Bootstrap is requested again on every resume unless an earlier request is still pending.
        requestBootstrap();
    }

    @Override
    public FantasyActivityLifecycleDelegate getActivityLifecycleDelegate() {
        // Returns a new delegate on every call.
        return new FantasyActivityLifecycleDelegate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForegrounded = false;
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and only logged.
            this.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            LogHelper.w(TAG, "Illegal State exception trying to unregister receiver " + receiver);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Unlike onCreate, a URL arriving while the activity is running goes straight to the main
        // fragment instead of being stored for startup.
        if ((intent.getAction() == Intent.ACTION_VIEW)) {
            final Uri uri = intent.getData();
            if (uri != null) {
                Log.d(TAG, "(onNewIntent) launched from url: " + uri.toString());
                if (!TextUtils.isEmpty(uri.getQueryParameter(PARAM_APP_SRC))) {
                    AnalyticsFacade.setReferringApp(uri.getQueryParameter(PARAM_APP_SRC));
                }
                mainFragment.sendHandleOpenURL(uri.toString());
            }
        } else {
            String notificationDeepLink = intent.getStringExtra("notificationDeepLink");

            // Clears the stored startup notification link so app init does not handle it again;
            // the new link is sent to the fragment directly.
            ESPNFantasyApplication.setStartupNotificationDeepLink(null);
            if (notificationDeepLink != null) {
                Log.d(TAG, "(onNewIntent) notification deep link:" + notificationDeepLink);
                ESPNFantasyApplication.setAnalyticsTrackLaunchFromPushNotification(notificationDeepLink);
                mainFragment.sendActionViewPushNotification(notificationDeepLink);
            }
        }

    }

    @Override
    public void onNetworkResponse(EspnNetRequest request) {
        // A case-insensitive URL match decides which of the two requests this response belongs to.
        boolean isBootstrapResponse = ESPNFantasyApplication.BOOTSTRAP_URL.equalsIgnoreCase(request.mUrl);
        boolean isDtcConfigResponse = ESPNFantasyApplication.DTC_CONFIG.equalsIgnoreCase(request.mUrl);

        // if successful, process data from the response
        if (request.mSuccess && request.mResponse != null) {
            Log.d(TAG, "network request was successful (" + request.mUrl + ").");

            // if bootstrap response, process the data; else check whether it is the DTC config response
            if (isBootstrapResponse) {
                // set flag back to false so Bootstrap can be requested again when/if necessary
                mBootstrapRequested = false;

                // process data from response
                try {
                    // Resetting the flag above first means a later resume can request again even
                    // if parsing fails here.
                    JSONObject jsonObj = new JSONObject(request.mResponse);

                    // save Crashlytics flag to shared preferences
                    boolean useCrashlytics = jsonObj.optBoolean(getString(com.solrotix.fantasy.lm.R.string.useCrashlytics), true);
                    SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                            "com.solrotix.framework.third_party_triggers", "useCrashlytics", useCrashlytics);

                    // save Css URL Override to shared preferences
                    String didCssUrlOverride = jsonObj.optString(getString(com.solrotix.fantasy.lm.R.string.didCssUrlOverride), null);
                    if (didCssUrlOverride != null) {
                        SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                                "com.solrotix.fantasy.lm.registration_prefs", "css_override", didCssUrlOverride);
                    }
                    // save ClientId Override to shared preferences
                    String didClientIdOverride = jsonObj.optString(getString(com.solrotix.fantasy.lm.R.string.didClientIdOverride), null);
                    if (didClientIdOverride != null) {
                        SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                                "com.solrotix.fantasy.lm.registration_prefs", "client_id", didClientIdOverride);
                    }

                    // save URL for network error support to shared preferences
                    String networkErrorSupportURL = jsonObj.optString(getString(com.solrotix.fantasy.lm.R.string.networkErrorSupportURL), null);
                    if (networkErrorSupportURL != null) {
                        SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                                "com.solrotix.fantasy.lm.general_prefs", "network_error_support_url", networkErrorSupportURL);
                    }

                    // save new GMA Ad Unit ID to shared preferences
                    String gadUnitId = jsonObj.optString(getString(com.solrotix.fantasy.lm.R.string.gadUnitId), null);
                    if (gadUnitId != null) {
                        SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                                "com.solrotix.fantasy.lm.gmad_prefs", "gadUnitId", gadUnitId);
                    }

                    //Save Video URL Override value
                    String videoApiUrl = jsonObj.optString(getString(com.solrotix.fantasy.lm.R.string.videoAPIURLOverride), null);
                    // Unlike the overrides above, the video URL is written even when it is null.
                    SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                            "com.solrotix.fantasy.video_api_prefs", "videoAPIURL", videoApiUrl);

                    // save BootstrapRating to shared preferences for future use
                    SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(),
                            "com.solrotix.fantasy.lm.rater_prefs", getString(com.solrotix.fantasy.lm.R.string.bootstrap_rating), jsonObj.getJSONObject(getString(com.solrotix.fantasy.lm.R.string.bootstrap_rating)).toString());


                } catch (JSONException e) {
                    NetworkStatusCheck.getInstance().testNetworkStatus(this);
                }

            } else if (isDtcConfigResponse) {
                // Cleared only here, on a successful DTC response.
                dtcConfigRequested = false;
                EspnFileManager.Companion.getInstance().stringToFile(request.mResponse, "dtc"); // store the DTC config in the "dtc" file
            } else { // not a known response - log this
                Log.w(TAG, "unrecognized network request (" + request.mUrl + ").");
            }


        } else { // if not successful or no response, check the network status for bootstrap and log an error
            // On failure only the bootstrap request triggers a network check and clears its flag;
            // a failed DTC request just logs.
            if (isBootstrapResponse) {
                // set flag back to false so bootstrap can be requested again when/if necessary
                mBootstrapRequested = false;
                NetworkStatusCheck.getInstance().testNetworkStatus(this);
            }

            Log.w(TAG, "network request was unsuccessful (" + request.mUrl + ").");
        }
    }

    public void loadGoogleMobileAds() {
        final String url = "com.solrotix.fantasy.lm.gmad_prefs";
        final String key = "gadUnitId";
        // Uses the unit id saved from bootstrap, or the ad_unit_id string resource when none has
        // been stored.
        final String gadUnitId = SharedPreferenceHelper.getValueSharedPrefs(this.getApplicationContext(), url, key, this.getString(com.solrotix.fantasy.lm.R.string.ad_unit_id));
        // The key combines the user's SWID and the ad unit. For example, SWID "S1" and unit "U1"
        // give "gad_loaded:S1:U1", so changing user or unit loads the ad once more.
        final String loadedKey = "gad_loaded:" + EspnUserManager.getInstance(this.getApplicationContext()).getEspnCredentialSwid() + ":" + gadUnitId;
        boolean loadedGMA = SharedPreferenceHelper.getValueSharedPrefs(this.getApplicationContext(), url, loadedKey, false);

        if (!loadedGMA) {
            final PublisherAdView mPublisherAdView = new PublisherAdView(this);
            // A 1x1 ad size.
            mPublisherAdView.setAdSizes(new AdSize(1, 1));
            mPublisherAdView.setAdUnitId(gadUnitId);
            mPublisherAdView.loadAd(new PublisherAdRequest.Builder().build());
            // this only needs to be done once per user and ad unit:
            SharedPreferenceHelper.putValueSharedPrefs(this.getApplicationContext(), url, loadedKey, true);
        }
    }

    @Override
    public void loadMoreData(int position, int startPosition, int articlesPerPage) {
        // Expects a viewer to be attached under ARTICLE_VIEWER_TAG when the pager calls back.
        ArticleViewerFragment articleViewerFragment = (ArticleViewerFragment) getSupportFragmentManager().findFragmentByTag(ARTICLE_VIEWER_TAG);
        articleViewerFragment.loadMoreData(position, startPosition, articlesPerPage);
    }

    @Override
    public void onPageChangeListener(int position) {
        ArticleViewerFragment articleViewerFragment = (ArticleViewerFragment) getSupportFragmentManager().findFragmentByTag(ARTICLE_VIEWER_TAG);
        articleViewerFragment.onPageChangeListener(position);
    }

    @Override
    public Map<String, String> getAnalyticsPageData() {
        return null;
    }

    public WebAppInterface getWebAppInterface() {
        return webAppInterface;
    }

    public void launchArticleViewer(String articleJSON) {
        Log.d(TAG, articleJSON);
        try {
            // Only JsonSyntaxException is caught; a new viewer is created before any article is
            // matched.
            FantasyArticleData fantasyArticleData = new Gson().fromJson(articleJSON, FantasyArticleData.class);
            fantasyArticleData.setArticleData();
            Bundle bundle = new Bundle();
            articleViewerFragment = new ArticleViewerFragment();
            articleViewerFragment.setWebAppInterface(webAppInterface);
            // Removes null items and items without an article from the parsed list itself.
            ArrayList<ArticleItem> articles = removeNonArticleItems(fantasyArticleData.getArticles());
            for (int i = 0; i < articles.size(); i++) {
                ArticleItem articleItem = articles.get(i);
                // The first match wins. The saved position is an index into the filtered list, so
                // an item at raw index 2 that comes after one removed item is saved as 1.
                if (isClickedAndValidArticle(articleItem, fantasyArticleData)) {
                    bundle.putInt("Article_position", i);
                    bundle.putInt("article_list_position", i);
                    bundle.putString("extra_deeplink_url", articleItem.getArticle().getUrl());
                    bundle.putLong("extra_news_content_id", fantasyArticleData.getId());
                    bundle.putParcelableArrayList("extra_news_data", articles);
                    bundle.putParcelable("extra_analytics_data", fantasyArticleData.getAnalytics());
                    articleViewerFragment.setArguments(bundle);

                    // The fragment is added only while the activity is still alive and not
                    // finishing.
                    if (mainFragment.getActivity() != null && mainFragment.getActivity().getSupportFragmentManager() != null && !mainFragment.getActivity().isFinishing()) {
                        mainFragment.getActivity()
                                .getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.slide_up, R.anim.activity_no_anim)
                                .add(com.solrotix.fantasy.lm.R.id.mainFragmentContainer, articleViewerFragment, ARTICLE_VIEWER_TAG)
                                .commitNowAllowingStateLoss();
                    }
                    break;
                }
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, e.toString());
        }
    }

    private ArrayList<ArticleItem> removeNonArticleItems(ArrayList<ArticleItem> articles) {
        Iterator<ArticleItem> iterator = articles.iterator();

        while (iterator.hasNext()) {
            ArticleItem next = iterator.next();

            if (next == null || next.getArticle() == null) {
                iterator.remove();
            }
        }

        return articles;
    }

    private boolean isClickedAndValidArticle(ArticleItem articleItem, FantasyArticleData fantasyArticleData) {
        return articleItem != null &&
                articleItem.id > -1 &&
                articleItem.id == fantasyArticleData.getId() &&
                articleItem.getArticle() != null &&
                articleItem.articleWebUrl != null;
    }

    /**
     * Hides the main fragment and shows the viewer stored in the field, then tells the web view
     * through hidePlayerCard.
     */
    public void showArticleViewer() {
        if (mainFragment.getActivity() != null && mainFragment.getActivity().getSupportFragmentManager() != null) {
            mainFragment.getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.activity_no_anim, R.anim.slide_down)
                    .hide(mainFragment)
                    .show(articleViewerFragment)
                    .commitNowAllowingStateLoss();
            JavaScriptUtil.publishAppWrapMessage("hidePlayerCard", webAppInterface.getWebView());
        }
    }

    /**
     * Keeps the viewer attached but hidden, so the back key will later show it again through
     * isArticleViewerHidden.
     */
    public void hideArticleViewer() {
        if (mainFragment.getActivity() != null && mainFragment.getActivity().getSupportFragmentManager() != null) {
            mainFragment.getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .hide(articleViewerFragment)
                    .setCustomAnimations(R.anim.slide_up, R.anim.activity_no_anim)
                    .show(mainFragment)
                    .commitNowAllowingStateLoss();
        }
    }


    /**
     * Removes the viewer found by tag and shows the main fragment again; the articleViewerFragment
     * field still points at the removed instance.
     */
    public void closeArticleViewer() {
        if (mainFragment.getActivity() != null && mainFragment.getActivity().getSupportFragmentManager() != null) {
            FragmentManager fragmentManager = mainFragment.getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .show(mainFragment)
                    .setCustomAnimations(R.anim.activity_no_anim, R.anim.slide_down)
                    .remove(fragmentManager.findFragmentByTag(ARTICLE_VIEWER_TAG))
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // && binds tighter than ||. Request 138 counts only for a positive result code, so
        // RESULT_OK (-1) and RESULT_CANCELED (0) are both skipped, while request 256 counts for
        // any result.
        if (requestCode == 138 && resultCode > 0 || requestCode == 256) {
            checkLoginStatus();
            JavaScriptUtil.publishLinkStatus(ESPNFantasyApplication.getMainWebview());
        }
    }

    public void checkLoginStatus() {
        // Reloads the viewer's web view only if a viewer has been created.
        if (articleViewerFragment != null) {
            articleViewerFragment.reloadWebView();
        }
    }
}

package com.solrotix.everscroll.web;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solrotix.everscroll.EverscrollDataProviderInterface;
import com.solrotix.everscroll.EverscrollManager;
import com.solrotix.utilities.LogHelper;
import com.solrotix.web.BrowserWebView;
import com.solrotix.web.EspnSimpleLinkLanguage;
import com.solrotix.web.JavascriptMethod;

import java.util.Map;

/**
 * WebPreloadManager keeps track of the preloaded web pages ("mArticleWebView", "mGameWebView" and "mCricketGameWebView").
 * It is designed as a singleton object on the application level.
 * When a preloaded WebView is used up, a new preloaded WebView needs to be created based on its category, e.g. GamePage vs Article page.
 */
public class WebPreloadManager {
    private static final String TAG = WebPreloadManager.class.getSimpleName();

    public static final String ARTICLE_WEBVIEW_CREATED_LOG = "ArticleWebViewCreated"; // Nimble log tag
    public static final String GAME_WEBVIEW_CREATED_LOG = "GameWebViewCreated"; // Nimble log tag
    public static final String ARTICLE_ARTICLE_PAGE_VISIBLE_LOG = "ArticlePageVisible"; //Nimble log tag
    static final String GAME_ARTICLE_PAGE_VISIBLE_LOG = "GamePageVisible"; //Nimble log tag
    public static final String ARTICLE_ON_LOAD_PRELOAD_URL_LOG = "ArticleOnLoadPreloadUrl"; //Nimble log tag
    public static final String GAME_ON_LOAD_PRELOAD_URL_LOG = "GameOnLoadPreloadUrl"; //Nimble log tag
    public static final String ARTICLE_ON_LOAD_JAVASCRIPT_LOG = "ArticleOnLoadJavascript"; //Nimble log tag
    public static final String GAME_ON_LOAD_JAVASCRIPT_LOG = "GameOnLoadJavascript"; //Nimble log tag
    public static final String NIMBLE_SCENARIO_END = "Scenario.end "; //Nimble log tag
    private static final String NIMBLE_SCENARIO_BEGIN = "Scenario.begin "; //Nimble log tag
    public static final String NIMBLE_TAG = "NimbleDroidV1";
    private static final String PAGE_TRACK_TAG = "pageTrack: ";
    private static final String JAVASCRIPT_RESET = "javascript:reset();";
    private static final String JAVASCRIPT_LOAD = "load";
    public static final String GAME_TAG = "Game: ";
    public static final String NEWS_TAG = "News: ";
    public static final String ON_WEBVIEW_CREATED = "onWebViewCreated: ";
    public static final String ON_PAGE_VISIBLE = "onPageVisible: ";
    public static final String ON_LOAD_START = "onLoadStarted: ";
    public static final String ON_LOAD_START_URL = "onLoadStartedUrl: ";
    public static final String ON_LOAD_COMPLETE = "onLoadComplete: ";
    public static final String ON_RECEIVED_ERROR = "onReceivedError: ";
    public static final String ON_CONSOLE_MESSAGE = "onConsoleMessage: ";

    private EverscrollDataProviderInterface dataProvider;
    public static final int PRELOAD_NONE = 0;
    public static final int PRELOAD_ENABLE = 1;
    public static final int PRELOAD_DISABLE = 2;
    private static WebPreloadManager INSTANCE;
    private String gamePreloadUrl;
    private String cricketGamePreloadUrl;
    private String newsPreloadUrl;
    private boolean isGamePagePreLoaded;
    private boolean isCricketGamePagePreLoaded;
    private boolean isArticlePagePreLoaded;
    private static long clickTime;
    private static boolean isArticleWebviewInUse;

    private String loadUrl;
    private String loadLocation;
    private WebView loadWebview;

    public static final String IS_CURRENT = "isCurrent";
    private static final String BROWSER_CACHE_PATH = "/browserCache";

    private EspnSimpleLinkLanguage.EspnLinkLanguageListener espnArticleLinkLanguage;
    private BrowserWebView mArticleWebView;
    private WebView mGameWebView;
    private WebView mCricketGameWebView;

    /**
     * Reads the data provider from EverscrollManager, so that manager must be set up before
     * initialize is called.
     */
    private WebPreloadManager(String gameUrl, String articleUrl, String cricketGameUrl) {
        dataProvider = EverscrollManager.getInstance().getDataProvider();
        isGamePagePreLoaded = false;
        isCricketGamePagePreLoaded = false;
        isArticlePagePreLoaded = false;

        initUrls(gameUrl, articleUrl, cricketGameUrl);
    }

    /**
     * @return the application-level WebPreloadManager, or null before initialize is called
     */
    public static WebPreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Used for initializing the WebPreloadManager object on the app level
     *
     * @param gameUrl       game url to be preloaded.
     * @param articleUrl    article url to be preloaded.
     * @param cricketGameUrl Cricket game url to be preloaded
     */
    public static void initialize(String gameUrl, String articleUrl, String cricketGameUrl) {
        // Checked twice, once outside and once inside the lock; later calls keep the first urls,
        // so reload must be used to change them.
        if (INSTANCE == null) {
            synchronized (WebPreloadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebPreloadManager(gameUrl, articleUrl, cricketGameUrl);
                }
            }
        }
    }

    private void initUrls(String gameUrl, String articleUrl, String cricketGameUrl) {
        gamePreloadUrl = gameUrl;
        newsPreloadUrl = articleUrl;
        cricketGamePreloadUrl = cricketGameUrl;
    }

    /**
     * Reload when we know new urls. Since this object is a singleton,
     * initialize will only be called once; this replaces the urls and
     * drops the preloaded webviews.
     */
    public void reload(String gameUrl, String articleUrl, String cricketGameUrl) {
        // Dropping the webviews without resetting the loaded flags is fine because each preload
        // method clears its flag when it builds a new webview. Nothing is preloaded again until a
        // preload method is called.
        initUrls(gameUrl, articleUrl, cricketGameUrl);
        mArticleWebView = null;
        mGameWebView = null;
        mCricketGameWebView = null;
    }

    /**
     * Enable caching of the files so that the webview does not download
     * the same file again and again, and enable JavaScript.
     *
     * @param preloadWebView
     * @return the same webview
     */
    public WebView addSettingToWebView(@NonNull WebView preloadWebView) {
        preloadWebView.getSettings().setAppCachePath(EverscrollManager.getInstance().getDataProvider().getApplicationContext().getCacheDir().getAbsolutePath() + BROWSER_CACHE_PATH);
        preloadWebView.getSettings().setAppCacheEnabled(true);
        preloadWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        preloadWebView.getSettings().setJavaScriptEnabled(true);
        return preloadWebView;
    }

    /**
     * Load JavaScript only if the page has loaded (for preloading purposes)
     *
     * @param preloadWebView
     * @param loadUrl
     * @param location
     * @return true when it can be loaded, false otherwise when we need to
     * preload the page
     */
    public boolean loadUrlJavascript(WebView preloadWebView, String loadUrl, String location) {
        // Check if the webview is preloaded for game or article (and check if the page is ready first)
        if ((preloadWebView == mGameWebView && !isGamePagePreLoaded) || //Game but not preloaded yet
                (preloadWebView == mCricketGameWebView && !isCricketGamePagePreLoaded) || //Cricket game but not preloaded yet
                (preloadWebView == mArticleWebView && !isArticlePagePreLoaded)) { //Article but not preloaded yet
            this.loadWebview = preloadWebView;
            this.loadUrl = loadUrl;
            this.loadLocation = location;
            return false;
        }

        // A webview that is none of the three preloaded ones, or one already preloaded, falls
        // through to here and gets the JavaScript load call at once.
        LogHelper.d(TAG, PAGE_TRACK_TAG + JAVASCRIPT_LOAD + ": " + location + loadUrl);

        // Calls the page's own load function with the url as its only argument, so the already
        // loaded page swaps content instead of the webview fetching a new document.
        JavascriptMethod javascriptMethod = new JavascriptMethod(JAVASCRIPT_LOAD);
        javascriptMethod.addParam(new JavascriptMethod.MethodParameter(loadUrl));
        javascriptMethod.executeOn(preloadWebView);
        return true;
    }

    /**
     * Set the flag on WebLoadingListener for Game
     */
    public void setGameLoaded() {
        isGamePagePreLoaded = true;
    }

    /**
     * Set the flag on WebLoadingListener for CricketGame
     */
    public void setCricketGameLoaded() {
        isCricketGamePagePreLoaded = true;
    }

    /**
     * Set the flag on WebLoadingListener for Article
     */
    public void setArticleLoaded() {
        isArticlePagePreLoaded = true;
    }

    /**
     * Loader when page is completely load. Will start executing JavaScript
     * for the requested page if not null
     *
     * @param preloadWebView
     */
    private void onPreloadComplete(WebView preloadWebView) {
        // Check for any loadUrl that has not been executed before
        if (loadWebview != null && preloadWebView == loadWebview) {
            // The parked fields are cleared only when the replay actually ran, so a request that
            // is still blocked stays parked for the next completion.
            if (loadUrlJavascript(preloadWebView, loadUrl, loadLocation)) {
                loadWebview = null;
                loadUrl = null;
                loadLocation = null;
            }
        }
    }

    public void preloadGamePageWebview() {
        // Does nothing while a game webview already exists or no game url is known; callers must
        // null mGameWebView first to force a fresh preload.
        if (mGameWebView == null && !TextUtils.isEmpty(gamePreloadUrl)) {
            // Cleared before the new webview is built so that loadUrlJavascript parks requests
            // until this webview reports the preload url as loaded.
            isGamePagePreLoaded = false;

            mGameWebView = setupGameWebview(gamePreloadUrl, new WebviewLoadListener() {
                @Override
                public void onLoadStarted(WebView View, String url) {
                    WebPreloadManager.getInstance().printGamesLog(ON_LOAD_START_URL, url);
                }

                @Override
                public void onLoadComplete(WebView preloadWebView, String url) {
                    WebPreloadManager.getInstance().printGamesLog(ON_LOAD_COMPLETE, url);

                    // The flag check makes this fire once per webview; later loads, such as the
                    // pages reached through the JavaScript load call, report other urls and do not
                    // count as the preload finishing.
                    if (!isGamePagePreLoaded && gamePreloadUrl != null && gamePreloadUrl.equals(url)) {
                        isGamePagePreLoaded = true;
                        onPreloadComplete(preloadWebView);
                    }
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    WebPreloadManager.getInstance().printGamesLog(ON_RECEIVED_ERROR, error.toString());
                }
            });
        }
    }

    public void preloadCricketGamePageWebview() {
        if (mCricketGameWebView == null && !TextUtils.isEmpty(cricketGamePreloadUrl)) {
            isCricketGamePagePreLoaded = false;

            mCricketGameWebView = setupGameWebview(cricketGamePreloadUrl, new WebviewLoadListener() {
                @Override
                public void onLoadStarted(WebView View, String url) {
                    WebPreloadManager.getInstance().printGamesLog(ON_LOAD_START_URL, url);

                }

                @Override
                public void onLoadComplete(WebView preloadWebView, String url) {
                    WebPreloadManager.getInstance().printGamesLog(ON_LOAD_COMPLETE, url);

                    // Same one-time completion rule as the game page, keyed on the cricket preload
                    // url.
                    if (!isCricketGamePagePreLoaded && cricketGamePreloadUrl != null && cricketGamePreloadUrl.equals(url)) {
                        isCricketGamePagePreLoaded = true;
                        onPreloadComplete(preloadWebView);
                    }
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    WebPreloadManager.getInstance().printGamesLog(ON_RECEIVED_ERROR, error.toString());
                }
            });
        }
    }

    private WebView setupGameWebview(String url, WebviewLoadListener webviewLoadListener) {
        WebView preloadWebView = new CustomWebview(dataProvider.getApplicationContext());
        // Settings go on before loadUrl so that caching and JavaScript apply to the very first
        // load.
        preloadWebView = getInstance().addSettingToWebView(preloadWebView);
        GameDetailsWebViewClient gameDetailsWebViewClient = new GameDetailsWebViewClient();
        gameDetailsWebViewClient.setWebLoadingListener(webviewLoadListener);
        preloadWebView.setWebViewClient(gameDetailsWebViewClient);
        // Loading starts here, before the caller stores the returned webview in its field;
        // completion callbacks compare against that field, so they are expected to arrive later,
        // not during this call.
        preloadWebView.loadUrl(url);
        return preloadWebView;
    }

    public void preloadArticleWebview() {
        // Does nothing while an article webview already exists or no article url is known.
        if (mArticleWebView == null && !TextUtils.isEmpty(newsPreloadUrl)) {
            mArticleWebView = new BrowserWebView(dataProvider.getApplicationContext());
            mArticleWebView.setDebug(dataProvider.isDebugBuild());
            isArticlePagePreLoaded = false;

            espnArticleLinkLanguage = EverscrollManager.getInstance().getDataProvider().getLinkLanguageListener();
            // Exposes the link language bridge to page scripts under the name "linklanguage"; it
            // must be added before loadUrl so the first page load can see it.
            mArticleWebView.addJavascriptInterface(new EspnSimpleLinkLanguage(dataProvider.getApplicationContext(), espnArticleLinkLanguage), "linklanguage");
            mArticleWebView.setWebLoadingListener(new BrowserWebView.BrowserWebViewListener() {
                @Override
                public void onOverrideUrl(String url) {

                }

                @Override
                public Map<String, String> getSessionParams() {
                    return null;
                }

                @Override
                public void onContentHeightReached() {

                }

                @Override
                public void onPageStarted(WebView webView, String url, boolean doOverrideUrls) {
                    WebPreloadManager.getInstance().printNewsLog(ON_LOAD_START_URL, url);
                }

                @Override
                public void onPageFinished(WebView preloadWebView, String url) {
                    WebPreloadManager.getInstance().printNewsLog(ON_LOAD_COMPLETE, url);

                    // Same one-time completion rule as the game page, keyed on the article preload
                    // url.
                    if (!isArticlePagePreLoaded && newsPreloadUrl != null && newsPreloadUrl.equals(url)) {
                        isArticlePagePreLoaded = true;
                        onPreloadComplete(preloadWebView);
                    }
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    WebPreloadManager.getInstance().printNewsLog(ON_RECEIVED_ERROR, error.toString());
                }
            });
            mArticleWebView.loadUrl(newsPreloadUrl);
        }
    }

    public EspnSimpleLinkLanguage.EspnLinkLanguageListener getEspnArticleLinkLanguage() {
        return espnArticleLinkLanguage;
    }

    /**
     * Returns null while game preloading is turned off, even if a preloaded webview exists, so
     * callers must handle null.
     */
    public WebView getGameWebview() {
        return dataProvider.isGamePreloadWebPageEnable() ? mGameWebView : null;
    }

    public WebView getCricketGameWebview() {
        return dataProvider.isCricketGamePreloadEnable() ? mCricketGameWebView : null;
    }

    /**
     * Returns null while article preloading is turned off.
     */
    public WebView getArticleWebview() {
        return dataProvider.isNewsPreloadWebPageEnable() ? mArticleWebView : null;
    }

    public boolean isArticleWebviewInUse() {
        return isArticleWebviewInUse;
    }

    /**
     * The flag is static, so it is shared by every instance; the new value is returned.
     */
    public boolean setArticleWebviewInUse(boolean isInUse) {
        isArticleWebviewInUse = isInUse;
        return isArticleWebviewInUse;
    }

    public int getPreloadSettings() {
        return dataProvider.getPreloadSettings();
    }

    /**
     * Static like the flag above, so the click time also survives a change of instance.
     */
    public void setClickTime() {
        clickTime = System.currentTimeMillis();
    }

    public long getClickTime() {
        return clickTime;
    }


    /**
     * Calls reset function from javascript on the game webviews. A webview
     * that cannot be soft reset is dropped and the game page is preloaded again.
     */
    public void gamePageReset() {
        // A webview that cannot be soft reset, including one that does not exist yet, is thrown
        // away and rebuilt from the game url.
        if (!reset(mGameWebView, gamePreloadUrl)) {
            mGameWebView = null;
            preloadGamePageWebview();
            LogHelper.d(TAG, PAGE_TRACK_TAG + "GamePageReset");

        }
        // The cricket webview is reset on its own; a hard reset of one game webview does not
        // affect the other.
        if (!reset(mCricketGameWebView, cricketGamePreloadUrl)) {
            mCricketGameWebView = null;
            preloadCricketGamePageWebview();
        }
        LogHelper.d(TAG, PAGE_TRACK_TAG + "GamePageReset ");
    }

    /**
     * Calls reset function from javascript. If the webview cannot be soft
     * reset, it is dropped and the article page is preloaded again.
     */
    public void articleReset() {
        if (!reset(mArticleWebView, newsPreloadUrl)) {
            mArticleWebView = null;
            preloadArticleWebview();
        }
        LogHelper.d(TAG, PAGE_TRACK_TAG + "ArticlePageReset ");
    }

    private boolean reset(WebView v, String originalUrl) {
        if (v != null) {
            if (!TextUtils.isEmpty(v.getUrl()) && (TextUtils.isEmpty(originalUrl) || v.getUrl().startsWith(originalUrl))) {
                LogHelper.d(TAG, PAGE_TRACK_TAG + "Reset : Soft");
                // Runs the page's reset function in place instead of reloading the document, which
                // keeps the preloaded page.
                v.loadUrl(JAVASCRIPT_RESET);
                return true;
            } else {
                // Can't soft reload, hard reset
                LogHelper.d(TAG, PAGE_TRACK_TAG + "Reset : Hard");
                // A hard reset is left to the caller, which drops the webview and preloads again.
                return false;
            }
        }

        return false;
    }

    public void startArticleBookendingLogs() {
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.ARTICLE_WEBVIEW_CREATED_LOG);
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.ARTICLE_ON_LOAD_PRELOAD_URL_LOG);
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.ARTICLE_ON_LOAD_JAVASCRIPT_LOG);
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.ARTICLE_ARTICLE_PAGE_VISIBLE_LOG);
    }

    public void startGameBookendingLogs() {
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.GAME_WEBVIEW_CREATED_LOG);
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.GAME_ON_LOAD_PRELOAD_URL_LOG);
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.GAME_ON_LOAD_JAVASCRIPT_LOG);
        LogHelper.i(WebPreloadManager.NIMBLE_TAG, WebPreloadManager.NIMBLE_SCENARIO_BEGIN + WebPreloadManager.GAME_ARTICLE_PAGE_VISIBLE_LOG);
    }

    /**
     * Set and store the preload settings, then apply them.
     *
     * @param preloadSetting one of PRELOAD_NONE, PRELOAD_ENABLE, PRELOAD_DISABLE
     */
    public void setPreload(int preloadSetting) {
        dataProvider.setPreloadSettings(preloadSetting);

        // PRELOAD_NONE restores the default preloads, while the two others switch every preload on
        // or off. Any other value is stored but changes nothing else.
        if (preloadSetting == PRELOAD_NONE) {
            dataProvider.setDefaultPreloads();
        } else if (preloadSetting == PRELOAD_ENABLE) {
            dataProvider.enablePreloads(true);
        } else if (preloadSetting == PRELOAD_DISABLE) {
            dataProvider.enablePreloads(false);
        }
    }

    public void printGamesLog(String message, long time) {
        printGamesLog(message, String.valueOf(time));
    }

    public void printNewsLog(String message, long time) {
        printNewsLog(message, String.valueOf(time));
    }

    public void printGamesLog(String s1, String s2) {
        LogHelper.d(WebPreloadManager.TAG, WebPreloadManager.PAGE_TRACK_TAG + s1 + WebPreloadManager.GAME_TAG + s2);

    }

    public void printNewsLog(String s1, String s2) {
        LogHelper.d(WebPreloadManager.TAG, WebPreloadManager.PAGE_TRACK_TAG + s1 + WebPreloadManager.NEWS_TAG + s2);

    }
}

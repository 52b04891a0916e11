/*
 * Shows an article page inside the parent web-browser fragment, wrapping the page in header and
 * footer markup and forwarding lifecycle, visibility, scroll and error events. newInstance packs
 * every option into the argument Bundle. onCreate reads the article fields and header/footer
 * strings back from saved state when there is any, and otherwise from those arguments; it swaps in
 * fixed sponsored-link markup when the provider returns an empty OB script. onSaveInstanceState
 * writes the same keys plus a scroll fraction and the orientation, which onCreate and
 * onViewStateRestored read on the next creation. Visibility changes and onStart report to
 * articleTracker, and onScroll sends a scroll percentage to the page's JavaScript until it passes
 * 90.
 */
package com.solrotix.everscroll.web;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrotix.everscroll.utils.ArticleData;
import com.solrotix.sharedcomponents.R;
import com.solrotix.web.BrowserWebView;

import java.util.Map;

import unnamed.ArticleTracker;
import unnamed.ConfigManager;
import unnamed.Analytics;
import unnamed.ErrorEvent;
import unnamed.ErrorLogger;
import unnamed.Logger;
import unnamed.ScriptRunnable;

public class WebBrowserFragment extends EspnWebBrowserFragment {

    public static final String TAG = WebBrowserFragment.class.getName();
    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState. After a save, these two
     * entries hold htmlHeader and htmlFooter rather than the values newInstance put there.
     */
    private static final String OB_COMPLIANT_ID_KEY = "OBCompliantID";
    private static final String OB_NON_COMPLIANT_ID_KEY = "OBNonCompliantID";
    private static final String ARTICLE_ID_KEY = "article_id";
    private static final String ARTICLE_POSITION_KEY = "article_position";
    private static final String NEWS_CONTENT_DATA_KEY = "news_content_data";
    private static final String SHOW_SHARE_MENU_KEY = "show_share_menu";
    /**
     * Holds the orientation at save time; onCreate compares it with the current orientation to
     * pick which saved string becomes htmlHeader.
     */
    private static final String PREVIOUS_ORIENTATION_KEY = "PreviousOrientation";
    private static final String CONTAINER_ID = "browser_container_id";
    private static final String IS_ORIENTATION_CHANGED_KEY = "is_orientation_changed";
    private static final String IS_VISIBLE_FRAGMENT_KEY = "is_visible_fragment";

    public String articleId;
    public String articlePosition;
    /**
     * onCreate reads this key with a default of 0, so after onCreate a missing value becomes 0
     * rather than -1.
     */
    public int containerId = -1;
    public ArticleData articleData;
    public boolean showShareMenu = true;

    /**
     * Static, so one flag covers every instance: while it is true, onReceivedHttpError returns at
     * once, and onDestroy of any instance clears it for all of them.
     */
    public static boolean ignoreHttpErrors;
    /**
     * Reported by isWebViewResumed; within this class it is only ever set to true, in onResume.
     */
    public boolean resumed = true;
    public boolean isVisibleFragment;
    /**
     * Cleared by onScroll once the reported percentage exceeds 90, after which no more scroll
     * positions are sent to the page.
     */
    public boolean trackScroll = true;
    public int previousOrientation;

    public ArticleTracker articleTracker;

    public String outbrainScript = "espn_ui.Helpers.sponsored_links.initOutbrainExternal()";

    /**
     * When true, the next setUserVisibleHint(true) reloads the page through refreshPage(false).
     */
    public boolean pendingRefresh;
    /**
     * Cleared whenever setUserVisibleHint reports the fragment as hidden.
     */
    public boolean hasTrackedView;

    /**
     * @param browserUrl URL of content to display.
     * @return new instance of WebBrowserFragment.
     */
    public static Fragment newInstance(Parcelable newsContentData, String browserUrl,
                                       boolean showAdView, String articleId,
                                       boolean animate, boolean allowShare, boolean showBlankLoadingView,
                                       boolean hideScrollBar, boolean hideSpinner,
                                       String articlePosition, boolean showShareMenu, int containerId,
                                       boolean isShadowVisible, String OBCompliantId, String OBNonCompliantId, boolean isOrientationChanged, boolean isCurrent) {
        // The literal "browser_*" and "isCurrent" keys are written here but read elsewhere:
        // onCreate reads "browser_show_share_menu" and onCreateView reads "isCurrent". Renaming a
        // key means changing both places.
        Fragment fragment = new WebBrowserFragment();
        Bundle args = new Bundle();
        args.putString(ARTICLE_ID_KEY, articleId);
        args.putString("browser_url", browserUrl);
        args.putString(OB_COMPLIANT_ID_KEY, OBCompliantId);
        args.putString(OB_NON_COMPLIANT_ID_KEY, OBNonCompliantId);
        args.putBoolean("browser_load_ad", showAdView);
        args.putBoolean("browser_animate", animate);
        args.putBoolean("browser_allow_share", allowShare);
        args.putBoolean("browser_show_shadow", isShadowVisible);
        args.putBoolean("browser_show_blank_loading_view", showBlankLoadingView);
        args.putBoolean("browser_hide_scrollbar", hideScrollBar);
        args.putBoolean("browser_hide_spinner", hideSpinner);
        args.putString(ARTICLE_POSITION_KEY, articlePosition);
        args.putParcelable(NEWS_CONTENT_DATA_KEY, newsContentData);
        args.putBoolean("browser_show_share_menu", showShareMenu);
        args.putInt(CONTAINER_ID, containerId);
        args.putBoolean(IS_ORIENTATION_CHANGED_KEY, isOrientationChanged);
        // onCreateView copies this value into debugLogging; a missing entry reads as false.
        args.putBoolean("isCurrent", isCurrent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            boolean blankUrl = webView.getUrl().equals("about:blank");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getHeaders() {
        // Uses the same description()-based lookup that onActivityCreated passes to setHeaders, so
        // both return the same headers.
        return ConfigManager.getInstance().getProvider().getWebHelper().getHeaders(description());
    }

    /**
     * @return whether the fragment has been resumed
     */
    @Override
    public boolean isWebViewResumed() {
        return resumed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dereferences webView without a null check, so the parent's onCreateView must already
        // have created it by this point.
        Map<String, String> headers = ConfigManager.getInstance().getProvider().getWebHelper().getHeaders(description());
        setHeaders(headers);
        // Network image fetching is blocked while automatic image loading stays enabled.
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state takes precedence over the creation arguments; if neither exists, the fields
        // keep their declared defaults.
        if (savedInstanceState != null) {
            isVisibleFragment = savedInstanceState.getBoolean(IS_VISIBLE_FRAGMENT_KEY, false);
            articleId = savedInstanceState.getString(ARTICLE_ID_KEY);
            articlePosition = savedInstanceState.getString(ARTICLE_POSITION_KEY);
            articleData = savedInstanceState.getParcelable(NEWS_CONTENT_DATA_KEY);
            showShareMenu = savedInstanceState.getBoolean(SHOW_SHARE_MENU_KEY, true);
            containerId = savedInstanceState.getInt(CONTAINER_ID, 0);
        } else if (getArguments() != null) {
            Bundle args = getArguments();
            articleId = args.getString(ARTICLE_ID_KEY);
            articlePosition = args.getString(ARTICLE_POSITION_KEY);
            articleData = args.getParcelable(NEWS_CONTENT_DATA_KEY);
            showShareMenu = args.getBoolean("browser_show_share_menu", true);
            containerId = args.getInt(CONTAINER_ID, 0);
        }
        // A second pass chooses the header and footer from the same two sources and in the same
        // order of precedence.
        Bundle args = getArguments();
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, and a real orientation is 1 or 2, so a
            // bundle without the key counts as changed. Example: saved 1 (portrait), now 2
            // (landscape) gives a header from the non-compliant entry.
            if (savedInstanceState.getInt(PREVIOUS_ORIENTATION_KEY) != getResources().getConfiguration().orientation) {
                htmlHeader = savedInstanceState.getString(OB_NON_COMPLIANT_ID_KEY);
            } else {
                htmlHeader = savedInstanceState.getString(OB_COMPLIANT_ID_KEY);
            }
            // In both branches, the footer comes from the non-compliant entry.
            htmlFooter = savedInstanceState.getString(OB_NON_COMPLIANT_ID_KEY);
        } else if (args != null) {
            // On first creation, the caller-supplied isOrientationChanged flag takes the place of
            // the saved-orientation comparison.
            boolean isOrientChanged = args.getBoolean(IS_ORIENTATION_CHANGED_KEY, false);
            if(isOrientChanged){
                htmlHeader = args.getString(OB_NON_COMPLIANT_ID_KEY);
            }else {
                htmlHeader = args.getString(OB_COMPLIANT_ID_KEY);
            }
            htmlFooter = args.getString(OB_NON_COMPLIANT_ID_KEY);
        }
        // htmlBody comes from the parent. Only whether the result is empty matters to the code
        // that follows.
        String obScript = ConfigManager.getInstance().getProvider().getArticleHelper()
                .getOBScript(htmlHeader, htmlBody, htmlFooter, articleId);
        if (TextUtils.isEmpty(obScript)) {//if there was a problem, just use the initOutbrainExternalAndLoad
            // The fallback header holds a widget placeholder and an inline script that subscribes
            // to a page event before initialising the links. It ends by opening a wrapper div that
            // it leaves open.
            htmlHeader = "<div class=\"outbrain\" js-module=\"newsarticle|sponsoredLinks\">" +
                    "<div id=\"OutbrainWidget\">" +
                    "</div>" +
                    "<script type=\"text/javascript\">" +
                    "eventsmngr.subscribe('e-updatetag.wtf1', 'spln', 1, function () {espn_ui.Helpers.sponsored_links.initOutbrainExternalAndLoad();});" +
                    "</script> </div>" +
                    "<div id=\"outbrain\">";
            // Prepends a closing tag so the wrapper div opened by the fallback header is closed
            // after the page body. If htmlFooter is null, Java concatenation yields "</div> null".
            htmlFooter = "</div> " + htmlFooter;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Returning before super means the parent adds no menu items either when sharing is turned
        // off.
        if (!showShareMenu) {
            return;
        }
        super.onCreateOptionsMenu(menu, inflater);
        if (menu == null) {
            return;
        }
        // Clearing the menu first leaves only the items from the article viewer menu.
        menu.clear();
        inflater.inflate(R.menu.menu_article_viewer, menu);
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        if (shareMenuItem != null) {
            // Without articleData there is nothing to share, so the share item is hidden instead
            // of being wired up.
            if (articleData != null) {
                ConfigManager.getInstance().getProvider().getArticleHelper().shareButton(shareMenuItem, articleData);
            } else {
                shareMenuItem.setVisible(false);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so this fragment must be created with
        // arguments, as newInstance does.
        debugLogging = getArguments().getBoolean("isCurrent");
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //Adjust margin if an "action bar" is present
        View espnWebViewActionBar = view.findViewById(R.id.action_bar);
        // Falls back to the tab bar when the layout has no action bar.
        if (espnWebViewActionBar == null) {
            espnWebViewActionBar = view.findViewById(R.id.tab_bar);
        }

        if (espnWebViewActionBar != null) {
            // Moves the bar's top margin onto the container so the content keeps its offset.
            // Example: a bar margin of 56 becomes 0 and the container's top margin becomes 56. The
            // casts require margin-style params on the bar and FrameLayout params on the
            // container.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) espnWebViewActionBar.getLayoutParams();
            int topMargin = params.topMargin;
            params.topMargin = 0;
            espnWebViewActionBar.requestLayout();

            //Apply container margin to compensate.
            if (this.container != null) {
                FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
                containerParams.topMargin = topMargin;
                this.container.requestLayout();
            }
            // hide action Bar
            View actionBar = view.findViewById(R.id.top_bar);
            // Assumes top_bar exists whenever an action bar or tab bar was found; GONE also
            // removes the space it took up.
            actionBar.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Resets the static flag for every instance, not only this one.
        ignoreHttpErrors = false;
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled here; every other item goes to the parent.
        int resId = item.getItemId();

        // Handle item selection
        if (resId == R.id.action_share) {
            ConfigManager.getInstance().getProvider().getArticleHelper()
                    .share(getContext(), articleData);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            // Lets the WebView pause its extra processing while the fragment is paused; onResume
            // reverses this.
            webView.onPause();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        //if we have selected to ignore http errors, we will do that
        if (ignoreHttpErrors) {
            return;
        }

        // Only a 404 on the main browserUrl shows a dialog. For example, a missing image at a
        // different URL is ignored.
        if (response.getStatusCode() == 404 && TextUtils.equals(browserUrl, request.getUrl().toString())) {

            // Show an error dialog to the user
            if (TextUtils.isEmpty(response.getReasonPhrase())) {
                ConfigManager.getInstance().getProvider().getWebHelper()
                        .showErrorDialog(getActivity(), description());
            } else {
                FragmentActivity activity = getActivity();
                ConfigManager.getInstance().getProvider().getWebHelper()
                        .showErrorDialog(activity, description(), response.getReasonPhrase());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_VISIBLE_FRAGMENT_KEY, isVisibleFragment);
        // Finds the web view through container rather than the webView field, so container must be
        // non-null at save time.
        WebView webView = (BrowserWebView) container.findViewById(R.id.espn_browser_web_view);
        // Saves the scroll as a fraction of the view height; for example, scrollY 1500 with height
        // 500 gives 3.0. A height of 0 gives NaN or Infinity through float division.
        float yPos = (float) webView.getScrollY() / webView.getHeight();
        outState.putFloat("position", yPos);

        // Null fields are skipped; onCreate's getString then returns null for them anyway.
        if (articleId != null) {
            outState.putString(ARTICLE_ID_KEY, articleId);
        }

        if (articlePosition != null) {
            outState.putString(ARTICLE_POSITION_KEY, articlePosition);
        }

        if (articleData != null) {
            outState.putParcelable(NEWS_CONTENT_DATA_KEY, articleData);
        }

        outState.putBoolean(SHOW_SHARE_MENU_KEY, showShareMenu);
        outState.putInt(CONTAINER_ID, containerId);

        outState.putString(OB_COMPLIANT_ID_KEY, htmlHeader);
        outState.putString(OB_NON_COMPLIANT_ID_KEY, htmlFooter);
        // Recorded so the next onCreate can tell whether the orientation changed across the save.
        previousOrientation = getResources().getConfiguration().orientation;
        outState.putInt(PREVIOUS_ORIENTATION_KEY, previousOrientation);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (articleTracker != null &&
                !TextUtils.isEmpty(articlePosition)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric position, and nothing
            // here catches it.
            articleTracker.trackArticleShown(articleId, Integer.valueOf(articlePosition), isSpecialUrl);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewStateRestored(final Bundle savedState) {
        super.onViewStateRestored(savedState);

        // if scroll position was stored, restore it shortly after the view is restored
        if (savedState != null) {
            // The 250 ms delay gives the restored view time to be measured before scrolling. The
            // callback checks container again because the view may be gone by then.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (container != null) {
                        WebView webView = (BrowserWebView) container.findViewById(R.id.espn_browser_web_view);
                        float yPos = savedState.getFloat("position", 0);
                        // Reverses the saved fraction: 3.0 with a measured height of 600 scrolls
                        // to y = 1800.
                        webView.scrollTo(0, (int) (yPos * webView.getMeasuredHeight()));
                    }
                }
            }, 250);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On becoming visible, reports the article as shown and runs any pending refresh.
        if (isVisibleToUser) {
            isVisibleFragment = isVisibleToUser;
            if (articleTracker != null &&
                    !TextUtils.isEmpty(articlePosition)) {
                articleTracker.trackArticleShown(articleId, Integer.valueOf(articlePosition), isSpecialUrl);
            }

            if (pendingRefresh) {
                refreshPage(false);
            }
        } else if (isVisibleFragment && !isVisibleToUser) {
            isVisibleFragment = false;
            hasTrackedView = false;
            if (articleTracker != null) {
                articleTracker.trackArticleHidden(articleId);
            }
        } else {
            // Hidden while not previously visible: only the tracked-view flag is cleared, and
            // nothing is reported.
            hasTrackedView = false;
        }

        // Requests a new layout when the fragment becomes visible, if the web view exists.
        if (webView != null && isVisibleToUser) {
            webView.requestLayout();
        }
    }

    /**
     * Helper to refresh the page.
     */
    public void refreshPage(boolean tryLongerN) {
        // tryLongerN is passed through unchanged to the provider's reload.
        ConfigManager.getInstance().getProvider().getWebHelper().reload(webView, tryLongerN);
    }

    /**
     * Records when the page load started.
     */
    @Override
    public void reloadPage() {
        // Records only the load start time; it does not reload anything itself.
        Analytics.getInstance().setBrowserLoadStartMilli(System.currentTimeMillis());
    }

    /**
     * Subclasses of this class can override this method to perform work when an article visibility changes.
     *
     * @param isVisible whether the article is visible to the user
     */
    @Override
    public void onAdVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onLayoutChanged(boolean isVisible) {

    }

    @Override
    public void onAttachedChanged(boolean isAttached) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Replaces the page with an error body and posts an ErrorEvent. The newer overload below
        // is empty, so only this callback reacts to load errors.
        view.loadData("ERROR".replace("%s",""), "text/html; charset=UTF-8", null);

        urlHelper.post(new ErrorEvent());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onPageFinished(WebView view, String url, boolean canGoBack) {
        Analytics.getInstance().trackPageFinished(view, url, canGoBack);
    }

    @Override
    public void onUrlChanged(final String url) {
        // Keeps the share helper pointed at the page currently shown.
        if (!TextUtils.isEmpty(url) && shareHelper != null) {
            shareHelper.update(url, null);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Hides the web view as soon as a page starts loading, then reports the start.
        webView.setVisibility(View.INVISIBLE);

        Analytics.getInstance().trackPageStarted(url);
    }


    // Reports the scroll percentage to the page until it passes 90%
    @Override
    public void onScroll(float yPos, int maxScroll) {
            // Percentage = yPos / (height - maxScroll) * 100, computed in float. Example: yPos
            // 950, height 2000, maxScroll 1000 gives 95, which stops tracking; 900 gives exactly
            // 90, so tracking continues. When height equals maxScroll, the division gives
            // Infinity, which casts to Integer.MAX_VALUE.
            if (trackScroll) {
                try {
                    int scroll = (int) ((yPos / (webView.getHeight() - maxScroll)) * 100);
                    Logger.debug(TAG, "WebPage scrollPercentage : " + scroll);
                    WebView webView = this.webView;
                    String javaScriptCall = "scrollPosition(" + scroll + ");";
                    if (!TextUtils.isEmpty(javaScriptCall) && webView != null) {
                        // Wraps the script call in ScriptRunnable and posts it to the WebView's
                        // message queue rather than running it inline.
                        webView.post(new ScriptRunnable(javaScriptCall, webView, null));
                    }
                    // Once past 90 the flag stays false, so the page receives no further
                    // positions.
                    if (scroll > 90) {
                        trackScroll = false;
                    }
                } catch (Exception e) {
                    // Any exception is logged with its message only and not rethrown, so scrolling
                    // carries on.
                    ErrorLogger.log("Exception in WebBriwserFragment onScroll" + e.getMessage());
                }

            }

    }

}

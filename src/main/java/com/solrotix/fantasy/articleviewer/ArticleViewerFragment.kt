/*
 * Hosts a paged article reader that puts an ItemDetailFragment into the pane container under a
 * fixed tag and drives it afterwards. onCreate reads position, page and offset from the arguments,
 * and saved state can override them, so it must run before onCreateView. onCreateView registers
 * the data provider and preload manager, copies the article list from the arguments and places the
 * pane. Later, loadMoreData pushes a rebuilt argument bundle into the existing pane and
 * reloadWebView asks the pane to reload. Page changes update mCurrentPosition, which the share and
 * analytics paths then read together with mCompositeData.
 */
package com.solrotix.fantasy.articleviewer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.solrotix.analytics.EspnAnalyticsTrackingType
import com.solrotix.everscroll.ArticlePagerCallbacks
import com.solrotix.everscroll.EverscrollManager
import com.solrotix.everscroll.ItemDetailFragment
import com.solrotix.everscroll.utils.ArticleData
import com.solrotix.everscroll.web.EspnArticleLinkLanguage
import com.solrotix.everscroll.web.WebPreloadManager
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.activity.MainActivity
import com.solrotix.fantasy.analytics.AnalyticsDataProvider
import com.solrotix.fantasy.analytics.AnalyticsFacade
import com.solrotix.fantasy.analytics.addGlobalVariables
import com.solrotix.fantasy.analytics.toAnalyticsConstant
import com.solrotix.fantasy.articleviewer.data.Analytics
import com.solrotix.fantasy.articleviewer.data.ArticleItem
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.util.AppSessionManager
import com.solrotix.fantasy.util.CookieUtils
import com.solrotix.fantasy.util.ShareCompleteReceiver
import com.solrotix.fantasy.util.WebAppInterface
import com.solrotix.share.ShareData
import com.solrotix.share.ShareUtils

/**
 * Fragment to display espn article viewer
 */
class ArticleViewerFragment : Fragment(), ArticlePagerCallbacks {

    private var mLimit: Int = 0
    /**
     * Article list copied from the arguments in setUpViewer and handed to the detail pane; it
     * stays null until then and is indexed by mCurrentPosition.
     */
    private var mCompositeData: ArrayList<ArticleData>? = null
    /**
     * Starts from the ARTICLE_PAGE argument, is replaced by loadMoreData, and is sent to the pane
     * as PAGE_COUNT.
     */
    private var mPage: Int = 0
    /**
     * Stays 0 until loadMoreData supplies a total; it is sent to the pane as TOTAL_COUNT.
     */
    private var mTotalCount: Int = 0
    private var mArticlePosition: Int = 0
    private var mIsOrientationChanged: Boolean = false
    /**
     * Built by setShareIntent on each page change; until the first change it is null when the
     * share menu is tapped.
     */
    private var mShareData: ShareData? = null
    /**
     * Supplies the toolbar color, which is only read in setUpToolbar, so it must be set before
     * onCreateView to take effect.
     */
    private var mWebAppInterface: WebAppInterface? = null
    private var mContentID = -1L
    // INVALID
    private var mCurrentPosition: Int = -1
    private var mIsDeepLink: Boolean = false

    /**
     * Arguments give the defaults; if there are no arguments, nothing is read at all, including
     * saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            mContentID = arguments.getLong(EXTRA_NEWS_CONTENT_ID, -1L)
            mCurrentPosition = arguments.getInt("article_list_position",0)
            mLimit = arguments.getInt(ARTICLE_OFFSET,0)
            mPage = arguments.getInt(ARTICLE_PAGE,0)
            if (null != savedInstanceState) {
                mIsOrientationChanged = savedInstanceState.getBoolean(IS_ORIENTATION_CHANGED, false)
                // A saved value of -1 (absent) keeps the argument position, while a saved value
                // such as 3 replaces it.
                if (savedInstanceState.getInt("article_list_position", -1) > -1) {
                    mCurrentPosition = savedInstanceState.getInt("article_list_position")
                }
                // Unlike the position, the saved content id always overwrites the argument value
                // and falls back to -1 when the key is missing.
                mContentID = savedInstanceState.getLong(EXTRA_NEWS_CONTENT_ID, -1L)
            }
            mArticlePosition = arguments.getInt("Article_position",0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The newer viewer's layout holds the name fragment_article_viewer; this one has the toolbar and pane container
        val mView = inflater.inflate(R.layout.older_article_viewer, null)
        // The data provider is installed before setUpViewer so that it is in place when the detail
        // pane is created.
        EverscrollManager.getInstance().dataProvider = EverscrollDataProvider()
        WebPreloadManager.initialize(null,null,null)
        val webPreloadManager = WebPreloadManager.getInstance()
        // The current activity is handed over only when the preload manager's loader is an
        // EspnArticleLinkLanguage; the !! above throws if getInstance returns null.
        val loader = webPreloadManager!!.espnArticleLinkLanguage as? EspnArticleLinkLanguage
        if (null != loader) {
            loader.updateActivityReference(activity)
        }
        setUpViewer()
        setUpToolbar(mView)
        return mView
    }

    /**
     * Sets the cookie for the current article's browser URL, then tells the pane found by tag to
     * reload. For a list of size 3, lastIndex is 2, so position 3 skips the cookie; a null list
     * gives -1 and an empty range.
     */
    fun reloadWebView() {
        val fragmentManager = fragmentManager
        if (null != fragmentManager) {
            val lastIndex = mCompositeData?.let { it.size - 1 } ?: -1
            // set the insider migration cookie for the url of the current article
            if (mCurrentPosition in 0..lastIndex && mCompositeData?.get(mCurrentPosition) != null) {
                CookieUtils.setInsiderMigrationCookie(mCompositeData?.get(mCurrentPosition)?.browserUrl, context)
            }
            val itemDetailFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_DETAIL_PANE)

            if (null != itemDetailFragment && itemDetailFragment is ItemDetailFragment) {
                itemDetailFragment.reloadWebViews(null)
            }
        }

    }

    @SuppressLint("RestrictedApi")
    private fun setUpToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.clubhouse_toolbar)
        // mutate() gives this icon its own state, so the white tint does not spread to other users
        // of the same drawable.
        val navIcon = AppCompatDrawableManager.get()
                .getDrawable(ESPNFantasyApplication.getSingleton() as Context, com.solrotix.vod.R.drawable.abc_ic_ab_back_material).mutate()
        navIcon.setColorFilter(ContextCompat.getColor(ESPNFantasyApplication.getSingleton() as Context, com.solrotix.vod.R.color.white),
                PorterDuff.Mode.SRC_ATOP)
        toolbar.setNavigationIcon(navIcon)
        // The back button only closes the viewer when the host is MainActivity; with any other
        // host it does nothing.
        toolbar.setNavigationOnClickListener({
            val activity = activity
            if (activity is MainActivity) {
                activity.closeArticleViewer()
            }
        })
        // The color string from the web interface is parsed with Color.parseColor, which throws
        // IllegalArgumentException on an unknown format; with no interface or no string, the
        // toolbar is black.
        var toolbarColor: Int
        if (null != mWebAppInterface) {
            val toolbarColorString = mWebAppInterface!!.currentToolbarColor
            if (null != toolbarColorString) {
                toolbarColor = Color.parseColor(toolbarColorString)
            } else {
                toolbarColor = ContextCompat.getColor(context ?: ESPNFantasyApplication.getSingleton(), com.solrotix.vod.R.color.black)
            }
        } else {
            toolbarColor = ContextCompat.getColor(context ?: ESPNFantasyApplication.getSingleton(), com.solrotix.vod.R.color.black)
        }
        toolbar.setBackgroundColor(toolbarColor)
        toolbar.inflateMenu(R.menu.menu_share)
        toolbar.setOnMenuItemClickListener {
            ShareUtils.createChooser(context, mShareData, context?.resources?.getString(R.string.share_appname_text), ShareCompleteReceiver)
            true
        }
    }


    /**
     * Runs only when the list is non-null and the position is in range. An entry that is not an
     * ArticleItem gets an empty headline and link.
     */
    private fun setShareIntent() {
        if (mCompositeData != null && mCurrentPosition > -1 && mCompositeData!!.size > mCurrentPosition && !mCompositeData!!.isEmpty()) {
            val articleItem = mCompositeData!![mCurrentPosition]
            val item = articleItem as? ArticleItem
            val mElementLanguage = context?.resources?.getString(R.string.share_appname_text)
            val headline = item?.article?.share?.headline ?:""
            // The first non-null value wins: share action url, then fullURL, then the article web
            // URL, else an empty string.
            val link = item?.article?.share?.link?.action?.url ?: item?.article?.share?.link?.action?.fullURL ?: item?.articleWebUrl ?: ""
            val shareIntent = ShareUtils.getShareIntent(activity, headline, link, mElementLanguage)
            // A detached fragment has no activity, so its task id is recorded as -1.
            shareIntent?.let { mShareData = ShareData(it, (activity?.taskId ?:-1).toLong(), HEADLINE_NEWS) }
        }
    }

    private fun setUpViewer() {
        val bundle = arguments
        val articleDataList = bundle?.getParcelableArrayList<ArticleData>(EXTRA_NEWS_DATA)
        if (articleDataList != null) {
            if (mCompositeData == null) {
                mCompositeData = ArrayList<ArticleData>()
            }
            mCompositeData?.addAll(articleDataList)
        }
        // recreate = true makes updateDetailedContainer replace any pane that already exists
        // rather than reuse it.
        loadDetailPane(getNewsBundle(mCurrentPosition, mCompositeData), true, false, null)

    }

    /**
     * Returns null for a null or empty list, and loadDetailPane then uses an empty bundle.
     * Otherwise it also sets mCurrentPosition to listPosition.
     */
    private fun getNewsBundle(listPosition: Int, newsCompositeDataArrayList: ArrayList<ArticleData>?): Bundle? {
        if (newsCompositeDataArrayList == null ||
                newsCompositeDataArrayList.size == 0) return null
        val bundle = Bundle()
        bundle.putInt("article_list_position", listPosition)
        bundle.putInt("Article_position",mArticlePosition)
        mCurrentPosition = listPosition
        return bundle
    }

    /**
     * The deep-link URL is added only when it is non-blank; the deep-link flag, total and page are
     * always written over the incoming bundle.
     */
    private fun loadDetailPane(argumentsBundle: Bundle?,
                               recreate: Boolean,
                               resetOrientationChange: Boolean,
                               deepLinkString: String?) {
        val bundle = argumentsBundle ?: Bundle()
        if (deepLinkString?.isNotBlank() == true) {
            bundle.putString(DEEP_LINK_STORY_URL, deepLinkString)
        }
        bundle.putBoolean(EXTRA_IS_DEEPLINK, mIsDeepLink)
        bundle.putInt(TOTAL_COUNT, mTotalCount)
        bundle.putInt(PAGE_COUNT, mPage)
        val newDetailFragment = ItemDetailFragment()

        // Each new pane bundle carries a fresh empty summary list.
        bundle.putSerializable("extra_article_summary_values", ArrayList<Any>())

        newDetailFragment.arguments = bundle

        updateDetailedContainer(newDetailFragment, recreate)
    }

    /**
     * Reuses an existing pane when checkDetailFragmentReusage allows it: it pushes the list and
     * merges in the new arguments. Otherwise it removes the old pane and adds the new one. From
     * setUpViewer (recreate = true) the pane is always replaced; from loadMoreData (false) an
     * existing pane is updated in place.
     */
    private fun updateDetailedContainer(newDetailFragment: Fragment, recreateFragment: Boolean) {
        val fragmentManager = fragmentManager
        if (null != fragmentManager) {
            val detailFragment = fragmentManager
                    .findFragmentByTag(FRAGMENT_TAG_DETAIL_PANE)
            // check that we can reuse the current detail fragment instead of replace it
            if (detailFragment != null && checkDetailFragmentReusage(
                    newDetailFragment, recreateFragment)) {
                if (detailFragment is ItemDetailFragment) {
                    detailFragment.updateNewsData(this.mCompositeData, newDetailFragment.arguments)
                }
                val fragmentArguments = detailFragment.arguments
                if (fragmentArguments != null) {
                    // putAll replaces keys that appear in both bundles and keeps the pane's other
                    // keys.
                    fragmentArguments.putAll(newDetailFragment.arguments)
                } else {
                    detailFragment.setArguments(newDetailFragment.arguments)
                }
            } else if (detailFragment == null || recreateFragment) {
                if (detailFragment != null) {
                    fragmentManager.beginTransaction()
                            .remove(detailFragment).commit()
                }
                val transaction = fragmentManager.beginTransaction()
                if (newDetailFragment is ItemDetailFragment) {
                    newDetailFragment.setNewsCompositeDataList(mCompositeData)
                }
                transaction.replace(R.id.item_master_container, newDetailFragment,
                        FRAGMENT_TAG_DETAIL_PANE)
                // commitAllowingStateLoss lets the replace go ahead even after the host's state
                // has been saved, where commit would throw.
                transaction.commitAllowingStateLoss()
            }
        }

    }

    /**
     * Returns false when recreating, true when there are no arguments, and otherwise the inverse
     * of IS_ORIENTATION_CHANGED. Bundles from loadDetailPane never set that flag, so on that path
     * the result is simply !recreateFragment.
     */
    private fun checkDetailFragmentReusage(newDetailFragment: Fragment?, recreateFragment: Boolean): Boolean {
        if (recreateFragment) {
            return false
        }

        if (newDetailFragment!!.arguments == null)
            return true

        val isOrientationChanged = newDetailFragment.arguments!!.getBoolean(IS_ORIENTATION_CHANGED, false)
        if (isOrientationChanged) {
            return false
        }
        return true
    }

    fun setWebAppInterface(webAppInterface: WebAppInterface) {
        this.mWebAppInterface = webAppInterface
    }

    fun updateSwipeStatus(enableSwipe: Boolean) {
    }

    /**
     * Records the total and the page, then rebuilds the bundle for the current position with
     * recreate = false, so an attached pane receives the new counts.
     */
    override fun loadMoreData(page: Int, offset: Int, totalCount: Int) {
        mTotalCount = totalCount
        mPage = page
        loadDetailPane(getNewsBundle(mCurrentPosition, mCompositeData),false,false,null)
    }

    override fun onPageChangeListener(position: Int) {
        // The position is set first because both setShareIntent and trackArticleEvent read it.
        mCurrentPosition = position
        setShareIntent()
        trackArticleEvent()
    }

    /**
     * Sends an "Article View" page event built from the current article, the Analytics parcel in
     * the arguments and the user's entitlements.
     */
    private fun trackArticleEvent() {
        val userEntitlementManager = AppSessionManager.getUserEntitlementManager()
        val articleData = (mCompositeData?: arrayListOf())[mCurrentPosition]
        val articleItem = articleData as? ArticleItem
        val userManager = UserManager.getInstance()
        // The user counts as premium if any one of the three checks holds, and a missing
        // entitlement manager counts as false.
        val isPremiumClub = userManager.isPremiumUser || userEntitlementManager?.hasESPNPlus() ?: false ||
                userEntitlementManager?.isDtcEntitled ?: false
        val data =  arguments?.getParcelable<Analytics>(EXTRA_ANALYTICS_DATA)

        val trackingPaywallEvents = arrayOf(EspnAnalyticsTrackingType.OMNITURE)
        val articleId = articleItem?.let { it.contentId.toString() }

        val nullSafeArgCheck = { arg: String? -> arg ?: ""  }
        val trackMap = HashMap<String, String>()

        addGlobalVariables(trackMap)
        // The string template renders null parts as "null", so a non-ArticleItem entry gives "null
        // - null" rather than an empty string.
        trackMap.put("ArticleHeadline", nullSafeArgCheck("$articleId - ${articleItem?.article?.headline}"))
        trackMap.put("Placement", nullSafeArgCheck(data?.placement?.toString()))
        trackMap.put("ContentType", HEADLINE_NEWS)
        trackMap.put("Current Section in App", nullSafeArgCheck(data?.currentSectioninApp))
        trackMap.put("HasFavorites", nullSafeArgCheck(AnalyticsDataProvider.getInstance()?.let { it.hasFavorites().toAnalyticsConstant() }))
        trackMap.put("Nav Method", nullSafeArgCheck(data?.navMethod))
        trackMap.put("PremiumContent", nullSafeArgCheck(articleItem?.let { it.isPremium.toAnalyticsConstant() }))
        trackMap.put("Previous Page", nullSafeArgCheck(data?.previousPage))
        trackMap.put("Sport", nullSafeArgCheck(data?.sport))
        trackMap.put("Subsection", nullSafeArgCheck(data?.subsection))
        trackMap.put("User Has Favorites",nullSafeArgCheck(data?.userHasFavorites))
        trackMap.put("ArticleID",nullSafeArgCheck(articleId))
        trackMap.put("Columnist",nullSafeArgCheck(articleItem?.tracking?.byline))
        // Elvis binds tighter than &&, so this is (isPremium ?: false) && !isPremiumClub. It is
        // true only for a premium article viewed by a non-premium user.
        trackMap.put("PaywallShown", (articleItem?.isPremium ?: false && !isPremiumClub).toAnalyticsConstant())
        // This second put under "Placement" replaces the value from the Analytics parcel, so the
        // article's own placement is the one sent.
        trackMap.put("Placement", nullSafeArgCheck(articleItem?.placement?.toString()))
        AnalyticsFacade.trackPage("Article View", trackMap, trackingPaywallEvents)
    }

    companion object {
        /**
         * Tag used both to place the detail pane and to look it up again in reloadWebView and
         * updateDetailedContainer.
         */
        private const val FRAGMENT_TAG_DETAIL_PANE = "fragment_tag_detail_pane"
    }
}

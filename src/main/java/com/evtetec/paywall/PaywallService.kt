/*
 * Sets up the paywall library and opens the paywall screen for users without ESPN+. On
 * construction it requires a paywall manager and fetches the direct-to-consumer configuration,
 * writing it to a file in the paywall file store. It also fills PaywallHolder's shared static
 * slots with the client contract, the config provider and the OneId service. Entitlement queries
 * read the user entitlement manager from the BAM SDK component on each call. The public
 * showPaywallActivity overloads wrap an activity or fragment and the launch data; the private
 * overload builds the intent, and startPaywall hands it to whichever host is present.
 */
package com.evtetec.paywall

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evtetec.courier.Courier
import com.evtetec.paywall.events.DtcLaunchPaywallEvent
import com.evtetec.paywall.implementation.PaywallAccountLinkActivityPresenter
import com.evtetec.paywall.implementation.PaywallAccountLinkPresenter
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.billing.accounthold.AccountHoldActivity
import com.solrotix.billing.utils.BaseBamSdkUtils
import com.solrotix.model.article.ArticleData
import com.solrotix.onboarding.OneIdService
import com.solrotix.watchespn.sdk.Airing
import com.google.gson.JsonArray
import java.io.IOException
import java.io.PrintWriter
import unnamed.ErrorLogger
import unnamed.PaywallHolder
import unnamed.PaywallIntentBuilder
import unnamed.UserEntitlementManager
import com.solrotix.http.models.watch.Content
import com.solrotix.http.models.watch.Links
import com.solrotix.http.models.watch.Source
import com.solrotix.http.models.watch.Stream
import java.util.Locale

class PaywallService constructor(private val application: Application,
                                 private val paywallServiceDataHelper: PaywallServiceDataHelper,
                                 private val oneIdService: OneIdService,
                                 private val courier: Courier) {

    /**
     * The !! makes construction fail with a NullPointerException when the helper returns null; the
     * value itself is discarded.
     */
    init {
        // A paywall manager is required before the service is set up.
        paywallServiceDataHelper.getPaywallManager()!!
    }

    private val dtcConfigurationOverrideUrl = "dtc"

    /**
     * Initializers run in textual order, so this block must stay below
     * dtcConfigurationOverrideUrl; above it, the property would still be unset when
     * libraryConfiguration reads it.
     */
    init {
        initPaywallConfig()
        initializePaywall()
    }

    /**
     * The returned Disposable is discarded, hence the suppression; nothing here cancels the fetch.
     */
    @SuppressLint("CheckResult")
    private fun initPaywallConfig() {
        // The same key serves as the configuration override and as the file-name lookup, so
        // fetched data lands in the file named for that key. Writing is skipped silently when the
        // file store or the file name is null.
        paywallServiceDataHelper.getDirectToConsumerConfigurationService()
            .libraryConfiguration(dtcConfigurationOverrideUrl)
            .subscribe({ data ->
                paywallServiceDataHelper.getPaywallFileManager().let {
                    it.fileStore?.let { fileStore ->
                        it.getFileName(dtcConfigurationOverrideUrl)?.let { fileName ->
                            try {
                                // The file is reopened for each emission, so each successful fetch
                                // replaces the earlier contents with data's string form plus a
                                // line separator.
                                PrintWriter(fileStore.fileFor(fileName)).apply {
                                    this.println(data)
                                }.close()
                            } catch (e: IOException) {
                                // PrintWriter records write errors internally instead of throwing,
                                // so this catch mainly sees a FileNotFoundException from opening
                                // the file.
                                ErrorLogger.logError(e)
                            }
                        }
                    }
                }
            }, {
                // A failed fetch is only reported as an event; a file written by an earlier fetch
                // is left as it was.
                courier.send(ErrorEvent("Failed to fetch DefaultPaywallOverrideURL", it))
            })
    }

    private fun initializePaywall() {
        // These are process-wide static slots; the launch path reads clientContract to decide
        // whether the paywall can be shown at all.
        PaywallHolder.clientContract = paywallServiceDataHelper.getPaywallClientContract()
        PaywallHolder.configProvider = paywallServiceDataHelper.getPaywallConfigurationManagerProvider()
        PaywallHolder.oneIdService = oneIdService
    }

    /**
     * Read from the BAM SDK component on every call rather than cached, so each check sees the
     * component's current manager.
     */
    fun userEntitlementManager(): UserEntitlementManager {
        return BaseBamSdkUtils.bamComponent.userEntitlementManager
    }

    fun hasESPNPlus(): Boolean {
        return userEntitlementManager().hasEspnPlus()
    }

    /**
     * True when the account is entitled or pending but not linked; for example, pending with no
     * link gives true, and any linked account gives false.
     */
    fun entitledAccountUnlinked(): Boolean {
        return (userEntitlementManager().isAccountEntitled || userEntitlementManager().isAccountPending) && !userEntitlementManager().isLinked
    }

    /**
     * Returns true if any string element of the configured preRollAdFreeEntitlements array is one
     * of the user's entitlements. Non-string elements are ignored and a missing array yields
     * false; for example, ["A", 3] with user entitlements {A} gives true.
     */
    fun preRollAdFreeEntitled(): Boolean {
        val entitlementManager = userEntitlementManager()
        val configProvider = PaywallHolder.configProvider.paywallManager
        val entitlements: JsonArray? = configProvider.getJsonArray(application, "preRollAdFreeEntitlements")
        return entitlements?.any {
            it.isJsonPrimitive && it.asJsonPrimitive.isString && entitlementManager.entitlements.contains(it.asString)
        } ?: false
    }

    /**
     * No request code is passed here, so startPaywall gets the context's requestCode, or 138 when
     * that is null.
     */
    fun showPaywallActivity(activity: Activity, navMethod: PaywallNavMethod, airing: Airing? = null,
                            previousPage: String? = null, articleData: ArticleData? = null) {
        val wrapContext = StartActivityForResultContext(activity, null)
        val extraData = PaywallExtraData(navMethod, airing, previousPage, articleData, null)
        showPaywallActivity(wrapContext, extraData)
    }

    /**
     * A fragment launch carries only the nav method and an optional tag; the request code travels
     * inside the context.
     */
    fun showPaywallActivity(fragment: Fragment, navMethod: PaywallNavMethod, requestCode: Int = 138, paywallTag: String? = null) {
        val wrapContext = StartActivityForResultContext(null, fragment, requestCode)
        val extraData = PaywallExtraData(navMethod, null, null, null, paywallTag)
        showPaywallActivity(wrapContext, extraData)
    }

    private fun showPaywallActivity(wrapContext: StartActivityForResultContext, extraData: PaywallExtraData) {
        // Nothing happens, not even the launch event, when the client contract was never set or
        // the user already has ESPN+.
        if (PaywallHolder.clientContract == null || userEntitlementManager().hasEspnPlus()) {
            return
        }

        courier.send(DtcLaunchPaywallEvent(extraData.navMethod))
        // The account link listeners in PaywallHolder are replaced with presenters bound to this
        // launch's context, so the most recent launch owns them.
        val intentBuilder = PaywallIntentBuilder(wrapContext.context, extraData.navMethod.value, userEntitlementManager()).apply {
            PaywallHolder.clientContract = PaywallHolder.clientContract
            PaywallHolder.configProvider = PaywallHolder.configProvider
            PaywallHolder.accountLinkActivityListener = PaywallAccountLinkActivityPresenter(wrapContext.context)
            PaywallHolder.accountLinkPresenterListener = PaywallAccountLinkPresenter(wrapContext.context)
        }.also {
            // The shown flag always starts false; the airing is converted through Airing.content,
            // and the article id is stored as a string.
            it.intent.putExtra("extra_paywall_shown", false)
            extraData.airing?.let { airing ->
                val content = airing.content()
                it.intent.putExtra("extra_content", content)
            }
            extraData.articleData?.let { article ->
                it.intent.putExtra("extra_article_id", article.id.toString())
                it.intent.putExtra("extra_columnist", article.tracking?.byline)
            }
            extraData.paywallTag?.let { paywallTag ->
                it.intent.putExtra("extra_paywall_tag", paywallTag)
            }
            // Previous page is added even when null.
            it.intent.putExtra("extra_previous_page", extraData.previousPage)
        }
        startPaywall(wrapContext, intentBuilder, wrapContext.requestCode ?: 138)
    }

    private fun startPaywall(context: StartActivityForResultContext, intentBuilder: PaywallIntentBuilder, requestCode: Int) {
        // An activity host takes precedence and goes straight through the builder; the fragment
        // path runs only when the activity is null.
        context.activity?.let {
            intentBuilder.startActivityForResult(it, requestCode)
        } ?: context.fragment?.let {
            // For fragments the account hold is refreshed first. The account hold screen replaces
            // the paywall only when a hold is active and its package data is enabled; otherwise
            // the builder's paywall intent is used.
            intentBuilder.refreshAccountHold()
            val userEntitlement = intentBuilder.userEntitlementManager
            val intent = if (userEntitlement.isAccountHoldActive) {
                val accountHoldIntentHolder = intentBuilder.getAccountHoldItem(it.requireContext())
                if (accountHoldIntentHolder.accountHoldPackageData?.enabled == true) {
                    Intent(it.context, AccountHoldActivity::class.java).apply {
                        putExtra("accountHold", accountHoldIntentHolder)
                    }
                } else {
                    intentBuilder.intent
                }
            } else {
                intentBuilder.intent
            }

            it.startActivityForResult(intent, requestCode)
        } ?: run {
            // Reached only when neither an activity nor a fragment is set.
            courier.send(ErrorEvent("Invalid StartActivityForResultContext. Activity or fragment shouldn't be null"))
        }
    }
}

/**
 * Filled with the airing id to form the deep link stored in the stream's link rel.
 */
const val DEEPLINK_FORMAT = "sportscenter://x-callback-url/showWatchStream?playID=%s"
const val DIRECT_TO_CONSUMER_CONFIGURATION = "dtc"

/**
 * Builds a Content holding one stream for the airing: the stream is named by the airing id, its
 * media type is the airing name, and its source is the airing's network. The stream's languages
 * list is empty, the type is lowercased in the default locale, and a null includeSponsor becomes
 * false.
 */
fun Airing.content(): Content {
    val content = Content()
    val languages = mutableListOf<String>()
    languages.map { it.lowercase(Locale.getDefault()) }
    val source = Source()
    source.id = networkId()
    source.name = networkName()
    val link = Links()
    link.rel = DEEPLINK_FORMAT.format(this.id)
    val stream = Stream()
    stream.name = this.id
    stream.mediaType = this.name
    stream.languages = languages
    stream.source = source
    stream.links = link
    val streams = setOf(stream)
    content.streams = streams
    content.id = this.id
    content.type = this.type.lowercase(Locale.getDefault())
    content.name = name
    content.imageUrl = imageUrl()
    content.adobeRss = adobeRSS
    content.includeSponsor = includeSponsor ?: false
    return content
}

/**
 * Returns the first of the given entitlements that is also among the airing's packages, in the
 * iteration order of entitlements. first() throws NoSuchElementException when the two share none,
 * so the sets must overlap.
 */
fun Airing.entitlement(entitlements: Set<String>): String {
    return entitlements.intersect(packages()).first()
}

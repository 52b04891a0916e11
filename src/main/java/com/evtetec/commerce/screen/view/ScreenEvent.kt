package com.evtetec.commerce.screen.view

import android.os.Parcelable
import com.evtetec.commerce.decisionengine.toToggleUri
import kotlinx.parcelize.Parcelize

/**
 * Marks a token inside paywall text; shared outside this file, unlike the dismiss URL below.
 */
const val PAYWALL_TOKEN_IDENTIFIER = "$"
private const val PAYWALL_DISMISS_URL = "paywall://dismiss"

/**
 * Events raised by the items of a commerce screen; [link] is the action link they came from.
 */
sealed class ScreenEvent(open val link: String?) : Parcelable {

    /**
     * The SKUs this event acts on: the one a purchase buys, or those a restore looks for.
     */
    fun skus(): Set<String> = when (this) {
        is Purchase -> setOf(sku)
        is Restore -> skus
        else -> emptySet()
    }

    @Parcelize
    data class ContextUpdate(override val link: String?, val updates: Map<String, String>) : ScreenEvent(link)

    /**
     * [exitAction] is the tag handed on with the dismissal; none means a plain dismiss.
     */
    @Parcelize
    data class Exit(override val link: String? = PAYWALL_DISMISS_URL, val exitAction: String? = null) : ScreenEvent(link) {
        val tag: String?
            get() = exitAction
    }

    @Parcelize
    data class ExternalUrl(val url: String) : ScreenEvent(url)

    @Parcelize
    data class Login(override val link: String?) : ScreenEvent(link)

    @Parcelize
    data class Purchase(override val link: String?, val sku: String) : ScreenEvent(link)

    @Parcelize
    data class RedeemCode(override val link: String?) : ScreenEvent(link)

    @Parcelize
    data class Register(override val link: String?) : ScreenEvent(link)

    @Parcelize
    data class Reset(override val link: String?) : ScreenEvent(link)

    @Parcelize
    data class Restore(override val link: String?, val skus: Set<String>) : ScreenEvent(link)

    @Parcelize
    data class Route(override val link: String?, val screenId: String) : ScreenEvent(link)

    /**
     * A toggle raised from a view carries the toggle link built from its option.
     */
    @Parcelize
    data class Toggle(override val link: String?, val option: String) : ScreenEvent(link) {
        constructor(option: String) : this(option.toToggleUri()?.toString(), option)
    }
}

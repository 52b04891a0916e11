/*
 * Declares the two sides of the account-link screen. The Presenter supplies texts, the image,
 * login state, linking and analytics, and the View receives the async image path and the link
 * outcome.
 */
package com.solrotix.fantasy.inapppurchase.nudge

import androidx.annotation.DrawableRes

interface AccountLinkContract {

    interface Presenter {
        fun setView(accountLinkView: View)
        fun getHeadlineText(): String?
        fun getBodyText(): String?
        fun getPrimaryCtaText(): String?
        fun getSecondaryCtaText(): String?
        @DrawableRes
        fun getImageResource(): Int
        fun retrieveImageAsset()
        fun isLoggedIn(): Boolean
        fun linkAccount(navMethod: String?)
        fun trackView(navMethod: String?, isNudge: Boolean)
        fun trackSetupAction(navMethod: String?)
        fun trackSkipAction(navMethod: String?)
        fun stop()
    }

    interface View {
        /**
         * Called with the density-resolved URL built by AccountLinkConfig.
         */
        fun onImageAssetRetrieved(imagePath: String)
        fun onAccountLinked()
        fun onAccountLinkFailure()
    }

}

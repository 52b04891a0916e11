/*
 * Renders an account-hold screen from AccountHoldViewState and turns button taps into
 * AccountHoldIntent values for the MVI base class. Each render fills images and texts from the
 * state's package data and rebinds both click listeners. Each listener pushes a click kind, paired
 * with that package data, into a subject. The subject's stream maps each pair to an intent through
 * mapClickPair, and that stream is the view's sole intent source. A LOADING refresh result shows
 * the progress bar, and any other result hides it.
 */
package com.evtetec.paywall.accounthold.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.savedstate.SavedStateRegistry
import com.bumptech.glide.Glide
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.paywall.R
import com.evtetec.paywall.accounthold.view.AccountHoldIntent.OpenUrl
import com.evtetec.paywall.accounthold.view.AccountHoldIntent.RefreshEntitlements
import com.evtetec.paywall.accounthold.view.AccountHoldView.AccountHoldClick.CTA_BUTTON
import com.evtetec.paywall.accounthold.view.AccountHoldView.AccountHoldClick.LOG_OUT
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewState
import com.evtetec.paywall.accounthold.viewModel.RefreshEntitlementsResult
import com.evtetec.paywall.accounthold.viewModel.RefreshEntitlementsResult.LOADING
import com.evtetec.paywall.databinding.AccountHoldActivityBinding
import com.solrotix.billing.accounthold.AccountHoldPackageData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AccountHoldView @Inject constructor(
    private val stringHelper: StringHelper,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
) : AndroidBindingMviView<AccountHoldActivityBinding, AccountHoldIntent, AccountHoldViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    exceptionHandler
) {

    @Suppress("RemoveExplicitSuperQualifier")
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> AccountHoldActivityBinding =
        AccountHoldActivityBinding::inflate


    private val accountHoldClickSubject =
        PublishSubject.create<Pair<AccountHoldClick, AccountHoldPackageData>>()
    /**
     * Each tap pair becomes an intent here, and hide() exposes the subject only as an Observable,
     * so outside code cannot push clicks into it.
     */
    private val accountHoldClicks = accountHoldClickSubject.hide().map(::mapClickPair)

    override fun intentSources(): List<Observable<out AccountHoldIntent>> {
        return listOf(accountHoldClicks)
    }

    override fun render(viewState: AccountHoldViewState, savedState: Bundle?) {

        val accountHoldItem = viewState.accountHoldItem
        // With no package data, render returns before touching any view, so texts, images,
        // listeners and the progress bar keep their previous state.
        val accountHoldPackageData = accountHoldItem.accountHoldPackageData ?: return

        with(binding.accountHoldElements) {
            renderImage(logoImage, accountHoldPackageData.logoImageUrl)
            renderImage(heroImage, accountHoldPackageData.heroImageUrl)
            header.text = accountHoldPackageData.header
            subHeader.text = accountHoldPackageData.subHeader
            ctaButton.text = accountHoldPackageData.ctaText
            // Listeners are rebound on every render, so each tap carries the package data from the
            // most recently rendered state.
            ctaButton.setOnClickListener {
                accountHoldClickSubject.onNext(Pair(CTA_BUTTON, accountHoldPackageData))
            }
            logOutButton.text = stringHelper.retrieve(R.string.logout)
            renderRefreshEntitlementResult(viewState.refreshEntitlementsResult)
            logOutButton.setOnClickListener {
                accountHoldClickSubject.onNext(Pair(LOG_OUT, accountHoldPackageData))
            }
        }
    }

    private fun renderImage(imageView: ImageView, imageUrl: String) =
        Glide.with(imageView.context).load(imageUrl).into(imageView)

    /**
     * Null and every result other than LOADING hide the bar, so it also stays hidden before any
     * refresh has been requested.
     */
    private fun renderRefreshEntitlementResult(refreshEntitlementResult: RefreshEntitlementsResult?) =
        when (refreshEntitlementResult) {
            LOADING -> showProgressBar()
            else -> hideProgressBar()
        }

    enum class AccountHoldClick {
        CTA_BUTTON,
        LOG_OUT
    }

    enum class CallToAction {
        OPEN_URL,
        REFRESH,
        DISMISS
    }

    private companion object {

        private fun mapClickPair(
            viewEventPair: Pair<AccountHoldClick, AccountHoldPackageData>
        ): AccountHoldIntent {
            val (clickType, accountHoldPackageData) = viewEventPair
            return when (clickType) {
                CTA_BUTTON -> {
                    // ctaAction must exactly match a constant name such as "REFRESH"; any other
                    // string makes valueOf throw IllegalArgumentException while the tap is being
                    // mapped.
                    when (CallToAction.valueOf(accountHoldPackageData.ctaAction)) {
                        CallToAction.OPEN_URL -> OpenUrl(
                            accountHoldPackageData.type,
                            accountHoldPackageData.ctaUrl
                        )
                        // The package's single errorMessage fills both the failed-message and
                        // error-message slots of RefreshEntitlements.
                        CallToAction.REFRESH ->
                            accountHoldPackageData.errorMessage.let { error ->
                                RefreshEntitlements(error, error)
                            }
                        CallToAction.DISMISS -> AccountHoldIntent.Dismiss
                    }
                }
                // Log out ignores the package data; only the CTA branch reads it.
                LOG_OUT -> AccountHoldIntent.LogOut
            }
        }
    }

    private fun hideProgressBar() {
        binding.accountHoldElements.accountHoldProgressBar.visibility = View.GONE
    }

    private fun showProgressBar() {
        binding.accountHoldElements.accountHoldProgressBar.visibility = View.VISIBLE
    }
}

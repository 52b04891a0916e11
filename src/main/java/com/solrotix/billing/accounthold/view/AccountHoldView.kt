/*
 * Draws the account hold screen from a view state and turns button taps into intents. Clicks go
 * into a private subject, which is exposed read-only as clicks and mapped through the intent
 * mapper as the view's sole intent source. Each render fills the logo, hero image, texts and
 * progress overlay from the package data, then attaches new button listeners built from that
 * state. When the state has no package data, nothing on screen is changed.
 */
package com.solrotix.billing.accounthold.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evtetec.mvi.view.AndroidMviView
import com.solrotix.billing.R
import com.solrotix.billing.accounthold.AccountHoldPackageData
import com.solrotix.billing.accounthold.viewModel.RefreshEntitlementsResult
import com.solrotix.widgets.fontable.EspnFontableTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import unnamed.AccountHoldCtaClickListener
import unnamed.AccountHoldIntent
import unnamed.AccountHoldIntentMapper
import unnamed.AccountHoldLogOutClickListener
import unnamed.AccountHoldViewState
import unnamed.TranslationManager

class AccountHoldView @Inject constructor(
    private val translationManager: TranslationManager,
    exceptionHandler: (Throwable) -> Unit
) :
    AndroidMviView<AccountHoldIntent, AccountHoldViewState>(exceptionHandler) {

    /**
     * Tells which of the two buttons produced a click.
     */
    enum class AccountHoldClick {
        CTA_BUTTON,
        LOG_OUT
    }

    enum class CallToAction {
        OPEN_URL,
        REFRESH,
        DISMISS
    }

    /**
     * Each emission pairs the tapped button with the package data it was drawn for. A
     * PublishSubject only delivers to current subscribers, so emissions made before subscription
     * are lost.
     */
    private val clickSubject = PublishSubject.create<Pair<AccountHoldClick, AccountHoldPackageData>>()
    /**
     * hide() stops callers from casting back to the subject and emitting on it.
     */
    val clicks: Observable<Pair<AccountHoldClick, AccountHoldPackageData>> = clickSubject.hide()

    /**
     * Glide scopes the request to the view's context and loads the image into that ImageView.
     */
    fun loadImage(view: ImageView, url: String) = Glide.with(view.context)
        .asDrawable()
        .load(url)
        .into(view)

    override fun intentSources(): List<Observable<out AccountHoldIntent>> = listOf(
        clicks.map(AccountHoldIntentMapper.toIntent)
    )

    override fun render(viewState: AccountHoldViewState) {
        val packageData = viewState.packageState.packageData

        // Without package data the whole render is skipped, so earlier content and listeners stay
        // as they were.
        if (packageData != null) {
            loadImage(containerView!!.findViewById(R.id.logoImage), packageData.logoImageUrl)
            loadImage(containerView!!.findViewById(R.id.heroImage), packageData.heroImageUrl)
            containerView!!.findViewById<EspnFontableTextView>(R.id.header).text = packageData.header
            containerView!!.findViewById<EspnFontableTextView>(R.id.subHeader).text = packageData.subHeader
            containerView!!.findViewById<Button>(R.id.ctaButton).text = packageData.ctaText

            // The listener is replaced on every render, so it carries this render's state and
            // package data rather than those from an earlier one.
            containerView!!.findViewById<Button>(R.id.ctaButton).setOnClickListener(
                    AccountHoldCtaClickListener(
                            packageData = packageData,
                            view = this,
                            viewState = viewState
                    )
            )

            containerView!!.findViewById<Button>(R.id.logOutButton).text = translationManager.getTranslation("base.logOut")
            // The overlay is visible only while the refresh result is Loading; any other value
            // hides it.
            if (viewState.refreshResult == RefreshEntitlementsResult.Loading) {
                containerView!!.findViewById<FrameLayout>(R.id.accountHoldProgressBar).visibility = View.VISIBLE
            } else {
                containerView!!.findViewById<FrameLayout>(R.id.accountHoldProgressBar).visibility = View.GONE
            }

            containerView!!.findViewById<Button>(R.id.logOutButton).setOnClickListener(
                AccountHoldLogOutClickListener(
                    packageData = packageData,
                    view = this,
                    viewState = viewState
                )
            )
        }
    }
}

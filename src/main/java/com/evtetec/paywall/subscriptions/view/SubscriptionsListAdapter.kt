/*
 * Shows a list of subscription rows and turns button taps into events. The adapter holds the
 * current list and inflates a ViewHolder for each row. It passes its one PublishSubject into every
 * bind, so all rows emit through the same stream that events() exposes. Binding sets the
 * background, logo and description, then picks the action button's text, color, clickability and
 * click handler from the row's purchase type. Taps made before anything subscribes to events() are
 * lost, because a PublishSubject only pushes to its current subscribers.
 */
package com.evtetec.paywall.subscriptions.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.paywall.R
import com.evtetec.paywall.subscriptions.SubscriptionDefaultsMapper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class SubscriptionsListAdapter
constructor(
    private val stringHelper: StringHelper
) : RecyclerView.Adapter<SubscriptionsListAdapter.ViewHolder>() {

    // One subject serves all rows, so listeners on recycled holders still feed the same stream.
    private val intentSubject: PublishSubject<SubscriptionsViewEvent> = PublishSubject.create()
    // hide() hands out a plain Observable, so callers cannot push events into the subject.
    fun events(): Observable<SubscriptionsViewEvent> = intentSubject.hide()

    private var subscriptions: List<SubscriptionItemModel> = emptyList()

    override fun getItemCount(): Int = subscriptions.size

    // Replaces the whole list and redraws every visible row; an empty list shows no rows.
    fun setSubscriptions(subscriptions: List<SubscriptionItemModel>) {
        this.subscriptions = subscriptions
        notifyDataSetChanged()
    }

    // Rebinding a recycled holder overwrites its text, colors and logo with the new item's values.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(subscriptions[position], intentSubject)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            stringHelper,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_subscription, parent, false)
        )

    internal class ViewHolder(
        private val stringHelper: StringHelper,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val background: FrameLayout = itemView.findViewById(R.id.subscription_background)
        private val logo: ImageView = itemView.findViewById(R.id.subscription_logo)
        private val description: TextView = itemView.findViewById(R.id.subscription_description)
        private val actionButton: TextView = itemView.findViewById(R.id.subscription_action)

        private fun setLogoImage(
            displayModel: SubscriptionDisplayModel,
            entitlementName: String
        ) {
            // Looks up a bundled fallback image by entitlement name, or 0 when the name has no
            // mapping.
            val defaultImageResId: Int =
                SubscriptionDefaultsMapper.DEFAULT_IMG_MAPPING[entitlementName] ?: 0

            // A null or empty logo URL shows the fallback directly. Otherwise Glide loads the URL
            // and shows the fallback while it loads and if it fails.
            if (TextUtils.isEmpty(displayModel.logoURL)) {
                logo.setImageResource(defaultImageResId)
            } else {
                Glide.with(logo.context)
                    .load(displayModel.logoURL)
                    .apply(
                            RequestOptions()
                                .placeholder(defaultImageResId)
                                .error(defaultImageResId)
                    )
                    .into(logo)
            }
        }

        private fun setupPaywallClickAction(
            entitlement: String,
            intentSubject: PublishSubject<SubscriptionsViewEvent>
        ) {
            // Each call replaces the button's previous listener, so a tap emits Subscribe with the
            // entitlement of the row bound last.
            actionButton.setOnClickListener {
                intentSubject.onNext(SubscriptionsViewEvent.Subscribe(entitlement))
            }
        }

        @Suppress("ComplexMethod")
        private fun setupSubscriptionItem(
            type: SubscriptionItemModel.PurchaseType,
            model: SubscriptionDisplayModel,
            entitlement: String,
            intentSubject: PublishSubject<SubscriptionsViewEvent>
        ) {
            // The defaults are tappable with the active color; only WEB rows and bundled RENEW
            // rows switch to the info color and turn tapping off.
            var isButtonClickable = true
            var textColor = R.color.subscription_action_text_active

            when (type) {
                SubscriptionItemModel.PurchaseType.APP -> {
                    actionButton.text = model.subscribedText
                    // The user already bought this in the app, so a tap goes to store management
                    // instead of the paywall.
                    actionButton.setOnClickListener { intentSubject.onNext(SubscriptionsViewEvent.Store) }
                }
                SubscriptionItemModel.PurchaseType.WEB -> {
                    actionButton.text = model.manageActiveText
                    isButtonClickable = false
                    textColor = R.color.subscription_action_text_info
                }
                SubscriptionItemModel.PurchaseType.RENEW -> {
                    actionButton.text = model.expiredText
                    // For expired rows, bundles are shown as info only and in-app purchases reopen
                    // the paywall. Any other case keeps the default clickable state and sets no
                    // new handler.
                    when {
                        model.bundle -> {
                            isButtonClickable = false
                            textColor = R.color.subscription_action_text_info
                        }
                        model.isIap -> setupPaywallClickAction(entitlement, intentSubject)
                        else -> { /* Nonpaywall, do nothing */ }
                    }
                }
                SubscriptionItemModel.PurchaseType.AVAILABLE -> {
                    actionButton.text = model.subscribeText
                    setupPaywallClickAction(entitlement, intentSubject)
                }
                SubscriptionItemModel.PurchaseType.ON_HOLD -> {
                    actionButton.text = model.expiredText
                    setupPaywallClickAction(entitlement, intentSubject)
                }
            }

            // This must run after the branches, because setOnClickListener makes the view
            // clickable again. Setting it here keeps WEB and bundled RENEW rows unclickable.
            actionButton.isClickable = isButtonClickable
            actionButton.setTextColor(
                ContextCompat.getColor(
                    actionButton.context,
                    textColor
                )
            )
        }

        @Suppress("ComplexMethod")
        internal fun bind(
            itemModel: SubscriptionItemModel,
            intentSubject: PublishSubject<SubscriptionsViewEvent>
        ) {
            val model = itemModel.subscriptionDisplayModel
            // backgroundColor is applied as a color int, not looked up as a resource.
            background.setBackgroundColor(model.backgroundColor)
            val entitlement = itemModel.entitlement
            setLogoImage(model, entitlement)
            description.text = model.description
            setupSubscriptionItem(itemModel.purchaseType, model, entitlement, intentSubject)
        }
    }
}

/*
 * Renders a list of subscription rows, each with a logo, a description and an action button whose
 * text, color, clickability and click event depend on the row's purchase type. Row clicks are
 * pushed into one subject shared by the adapter and every holder, and callers read them through
 * events(). setSubscriptions replaces the whole list and redraws every row. For each row, bind
 * sets the logo, the description and the action, then applies the themed button background.
 */
package com.evtetec.paywall.paywall.subscriptions.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtetec.helper.app.ThemedDrawableHelper
import com.evtetec.paywall.R
import com.evtetec.paywall.databinding.ListitemSubscriptionBinding
import com.evtetec.paywall.paywall.subscriptions.SubscriptionDefaultsMapper
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionItemModel.PurchaseType

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SubscriptionsListAdapter(private val themedDrawableHelper: ThemedDrawableHelper):
    RecyclerView.Adapter<SubscriptionsListAdapter.ViewHolder>() {
    /**
     * PublishSubject delivers only the events emitted after a subscriber attaches, so events()
     * should be subscribed to before the user can tap.
     */
    private val intentSubject = PublishSubject.create<SubscriptionsViewEvent>()
    private var subscriptions : List<SubscriptionItemModel> = emptyList()

    /**
     * hide() returns a read-only Observable, so callers cannot push their own events into the
     * stream.
     */
    fun events(): Observable<SubscriptionsViewEvent> = intentSubject.hide()

    override fun getItemCount() = subscriptions.size

    /**
     * The list is swapped wholesale, so notifyDataSetChanged rebinds every visible row instead of
     * animating individual changes.
     */
    fun setSubscriptions(subscriptions: List<SubscriptionItemModel>) {
        this.subscriptions = subscriptions
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder gets the adapter's own subject, so clicks from any row reach the same
        // stream.
        holder.bind(subscriptions[position], intentSubject, themedDrawableHelper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ListitemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false).
            run { ViewHolder(this) }


    class ViewHolder(val binding: ListitemSubscriptionBinding): RecyclerView.ViewHolder(binding.root) {
        internal fun bind(itemModel: SubscriptionItemModel,
                intentSubject: Subject<SubscriptionsViewEvent>,
                themedDrawableHelper: ThemedDrawableHelper) {
            with(itemModel) {
                subscriptionDisplayModel.run {
                    setLogoImage(this, entitlement)
                    binding.subscriptionDescription.setText(description)
                    setupSubscriptionItem(purchaseType, this, intentSubject)
                }
            }
            setColorTheme(themedDrawableHelper)
        }

        private fun setColorTheme(themedDrawableHelper: ThemedDrawableHelper) {
            binding.subscriptionAction.background = themedDrawableHelper.retrieve(R.drawable.listitem_show_episode_bg)
        }

        /**
         * The default drawable is looked up by entitlement name, with a fixed fallback when there
         * is no entry. A null or empty logoURL shows that default directly. Otherwise Glide loads
         * the URL and uses the default both while loading and on error.
         */
        private fun setLogoImage(displayModel: SubscriptionDisplayModel, entitlementName: String) {
            (SubscriptionDefaultsMapper.DEFAULT_IMG_MAPPING[entitlementName]?: R.drawable.espn_plus_logo_on_dark)
                .let { defaultImageId ->
                    displayModel.run {
                        if (logoURL.isNullOrEmpty()) {
                            binding.subscriptionLogo.setImageResource(defaultImageId)
                        } else Glide.with(binding.subscriptionLogo.context).load(logoURL)
                            .apply(RequestOptions().placeholder(defaultImageId).error(defaultImageId))
                            .into(binding.subscriptionLogo)
                    }
                }
        }

        /**
         * Action by purchase type: AVAILABLE and ON_HOLD emit Subscribe; APP emits Store; RENEW
         * emits Subscribe only when isPurchasable; WEB is shown in the info color and made
         * non-clickable. All but WEB use the active text color.
         */
        private fun setupSubscriptionItem(purchaseType: PurchaseType,
                displayModel: SubscriptionDisplayModel,
                intentSubject: Subject<SubscriptionsViewEvent>) {
            var clickable: Boolean
            // Holds a color resource ID, not a color value; it is turned into a color through the
            // view's context at the end.
            @ColorRes var textColor: Int
            when(purchaseType){
                PurchaseType.AVAILABLE -> {
                    binding.subscriptionAction.setText(displayModel.subscribeText)
                    clickable = true
                    textColor = R.color.subscription_action_text_active
                    setupPaywallClickAction(intentSubject)
                }
                PurchaseType.APP -> {
                    binding.subscriptionAction.setText(displayModel.subscribedText)
                    binding.subscriptionAction.setOnClickListener {
                        intentSubject.onNext(SubscriptionsViewEvent.Store)
                    }
                    clickable = true
                    textColor = R.color.subscription_action_text_active
                }
                PurchaseType.RENEW -> {
                    binding.subscriptionAction.setText(displayModel.expiredText)
                    clickable = true
                    textColor = R.color.subscription_action_text_active
                    if (displayModel.isPurchasable) setupPaywallClickAction(intentSubject)
                }
                PurchaseType.WEB -> {
                    binding.subscriptionAction.setText(displayModel.manageActiveText)
                    clickable = false
                    textColor = R.color.subscription_action_text_info
                }
                PurchaseType.ON_HOLD -> {
                    binding.subscriptionAction.setText(displayModel.expiredText)
                    clickable = true
                    textColor = R.color.subscription_action_text_active
                    setupPaywallClickAction(intentSubject)
                }
            }
            // Both values are applied once after the when. Kotlin then requires every branch to
            // assign clickable and textColor, so a new PurchaseType branch must set both.
            binding.subscriptionAction.isClickable = clickable
            binding.subscriptionAction.setTextColor(binding.subscriptionAction.context.getColor(textColor))
        }

        /**
         * A new listener replaces any listener already on the button.
         */
        private fun setupPaywallClickAction(
            intentSubject: Subject<SubscriptionsViewEvent>) {
            binding.subscriptionAction.setOnClickListener {
                intentSubject.onNext(SubscriptionsViewEvent.Subscribe)
            }
        }
    }
}

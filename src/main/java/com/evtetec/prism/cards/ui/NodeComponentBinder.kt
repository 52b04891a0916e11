package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.pinwheel.PrismCardDiffUtilItemCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelPagedAdapterV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentNodeBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Binder for [ComponentDetail.Standard.Node]
 *
 * Includes support for Grouped Component styling including the header's view more action and the footer action.
 */
class NodeComponentBinder(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: GroupRecyclerViewStylist
) : ComponentViewBinder<ComponentDetail.Standard.Node> {

    /**
     * One adapter per binder, reused across bind calls; each bind replaces its list via
     * submitList, so the view keeps one adapter instance.
     */
    private val adapter = PinwheelPagedAdapterV2<Component<*>, ComponentAction>(
        1,
        emptySet(),
        PrismCardDiffUtilItemCallback()
    )
    private val binding = ComponentNodeBinding.bind(view)

    init {
        binding.innerRecyclerView.apply {
            // Inner lists share the outer pool so nested card views can be recycled between groups
            // instead of inflated per group.
            setRecycledViewPool(innerViewPool)
            adapter = this@NodeComponentBinder.adapter
            // Animations are disabled so replacing the list on rebind does not animate items in
            // place.
            itemAnimator = null
        }
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Node>): Observable<ComponentAction> {
        val detail = cardData.detail

        binding.title.updateTextOrGone(detail.header?.primaryText)

        val viewMoreUri = bindHeader(detail)

        val footerUri = bindFooter(detail)

        binding.innerRecyclerView.apply {
            // The position lookup casts each current list item to PinwheelDataItemV2 holding a
            // Component; items of any other shape would throw here.
            groupRecyclerViewStylist.applyStyle(
                this,
                detail.prismContentConfiguration.groupStyle
            ) { position ->
                (this@NodeComponentBinder.adapter.currentList[position] as PinwheelDataItemV2<*, *, *>).data as Component<*>
            }
        }

        adapter.submitList(
            createCardList(
                detail.components,
                adapter,
                componentCatalog
            )
        )

        // Create a list of all actions that this container may emit
        return Observable.merge(
            // each component in the container may emit events
            adapter.cardEvents(),
            // this event is caught if the card footer is clicked
            footerUri?.let {
                // Footer clicks are not throttled, unlike the view more button below.
                binding.footer.clicks()
                    .map { ComponentAction(footerUri, cardData) }
            } ?: Observable.empty(),
            // this event is caught if the view more button is clicked
            viewMoreUri?.let {
                binding.viewMore.clicksThrottleFirst()
                    .map { ComponentAction(viewMoreUri, cardData) }
            } ?: Observable.empty()
        )
    }

    private fun bindHeader(detail: ComponentDetail.Standard.Node): Uri? {
        // Only the first inline header action is used; a missing header, actions or list yields
        // null and hides the button.
        val callToAction = detail.header?.actions?.inline?.firstOrNull()
        val viewMoreUrl = callToAction?.action?.let { Uri.parse(it) }

        binding.viewMore.showOrGone(viewMoreUrl != null)
        // The title is only overwritten when present, so a recycled view keeps its previous label
        // if the new action has no title.
        if (callToAction?.title != null) {
            binding.viewMore.text = callToAction.title
        }
        return viewMoreUrl
    }

    private fun bindFooter(detail: ComponentDetail.Standard.Node): Uri? {
        // Only the first inline footer action is used; a missing footer, actions or list yields
        // null.
        val callToAction = detail.footer?.actions?.inline?.firstOrNull()
        val footerPath = callToAction?.action ?: ""
        val footerUri = Uri.parse(footerPath)

        // A missing action becomes "", whose parse equals Uri.EMPTY, so both cases hide the
        // footer.
        if (callToAction != null && footerUri != Uri.EMPTY) {
            // show footer and update view
            binding.footer.showOrGone(true)
            binding.footer.text = callToAction.title
            return footerUri
        } else {
            // hide footer since there is no action or the URL is blank
            binding.footer.showOrGone(false)
        }
        // Reached when hidden; returns Uri.EMPTY rather than null, so bind still subscribes to
        // footer clicks for a hidden view.
        return footerUri
    }
}

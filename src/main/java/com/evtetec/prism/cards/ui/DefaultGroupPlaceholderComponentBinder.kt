/*
 * Binds the loading state of a group card: header title, a view-more link, a footer link and a
 * fixed run of placeholder cards in the inner RecyclerView. bind reads the header and footer
 * actions, updates the views, styles the inner list, submits the placeholders and returns the
 * merged action stream from buildEventSource. The adapter is created once per binder and gets a
 * new placeholder list on each bind, while the URIs computed in bind are captured by the click
 * streams.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.asContentInstance
import com.evtetec.pinwheel.PrismCardDiffUtilItemCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapterV2
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardGroupPlaceholderBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Each bind submits this many placeholder cards, at positions 0 through 9.
 */
private const val PLACEHOLDER_COUNT = 10

/**
 * Internal binder for loading placeholder groups.
 */
internal class DefaultGroupPlaceholderComponentBinder(
    view: View,
    private val cardCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: GroupRecyclerViewStylist
) :
    ComponentViewBinder<ComponentDetail.Card.GroupPlaceholder> {

    private val adapter = PinwheelPagedAdapterV2<Component<*>, ComponentAction>(
        1,
        emptySet(),
        PrismCardDiffUtilItemCallback()
    )

    /**
     * The group views come from the included cardGroup layout; the null item animator avoids
     * change animations when placeholders are resubmitted.
     */
    private val binding = CardGroupPlaceholderBinding.bind(view).cardGroup.apply {
        innerRecyclerView.adapter = adapter
        innerRecyclerView.itemAnimator = null
    }

    /**
     * Merges child card events with footer and view-more clicks; unlike the view-more clicks in
     * DefaultGroupCardBinder, these are not throttled, so every click emits.
     */
    private fun buildEventSource(
        data: ComponentData<ComponentDetail.Card.GroupPlaceholder>,
        viewMoreUri: Uri?,
        footerUri: Uri
    ): Observable<ComponentAction> {
        return Observable.merge(
            adapter.cardEvents(),
            binding.footer.clicks()
                // Mount the action to the trigger action data of the adapter click action.
                .map {
                    ComponentAction(
                        ComponentAction.Action(binding.footer.text.toString(), footerUri),
                        data
                    )
                },
            binding.viewMore.clicks()
                .map {
                    if (viewMoreUri != null) {
                        ComponentAction(
                            ComponentAction.Action(binding.viewMore.text.toString(), viewMoreUri),
                            data
                        )
                    } else {
                        null
                    }
                }
        )
    }

    /**
     * Builds one stacked placeholder card whose detail id and content instance both come from the
     * position; for position 3 the detail id is "3" and the PlaceholderPosition is ("3", 3).
     */
    private fun createPlaceholderCardData(position: Int): ComponentData.Card<ComponentDetail.Card.Placeholder> {
        return ComponentData.Card(
            ComponentDetail.Card.Placeholder(
                position.toString()
            ),
            CardFormat.STACKED,
            PlaceholderPosition(position.toString(), position).asContentInstance()
        )
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Card.GroupPlaceholder>): Observable<ComponentAction> {
        val data = cardData.detail
        // View more uses the last inline header action; with actions A and B, B supplies the title
        // and URI.
        val viewMoreAction = data.header?.actions?.inline?.lastOrNull()
        val viewMoreUri = viewMoreAction?.action?.toUri()
        binding.cardTitle.updateTextOrGone(data.header?.primaryText)
        // The view-more link shows only when a URI exists; its text is replaced only when the
        // action has a title, otherwise text set by an earlier bind remains.
        binding.viewMore.showOrGone(viewMoreUri != null)
        if (viewMoreAction?.title != null) binding.viewMore.text = viewMoreAction.title
        val footerAction = data.footer?.actions?.inline?.firstOrNull()
        // A missing footer action becomes an empty string, which fails the Uri.EMPTY check below
        // and hides the footer.
        val footerUri = (footerAction?.action ?: "").toUri()
        if (footerAction != null && footerUri != Uri.EMPTY) {
            binding.footer.showOrGone(true)
            binding.footer.text = footerAction.title
        } else {
            binding.footer.showOrGone(false)
        }

        with(binding.innerRecyclerView) {
            // The lambda gives the stylist the data of the placeholder at each adapter position.
            groupRecyclerViewStylist.applyStyle(this, data.prismContentConfiguration.groupStyle) {
                this@DefaultGroupPlaceholderComponentBinder.adapter.currentList[it].data
            }
        }
        // Builds the PLACEHOLDER_COUNT items in order and converts them through the catalog before
        // submitting them to the adapter.
        adapter.submitList(ArrayList<ComponentData.Card<ComponentDetail.Card.Placeholder>>(PLACEHOLDER_COUNT).apply {
            for (placeholderItem in 0 until PLACEHOLDER_COUNT) {
                add(createPlaceholderCardData(placeholderItem))
            }
        }.createCardList(adapter, cardCatalog))
        return buildEventSource(cardData, viewMoreUri, footerUri)
    }

    override fun unbind() {
        super.unbind()
    }

}

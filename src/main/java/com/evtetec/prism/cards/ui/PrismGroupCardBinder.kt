/*
 * Binds a group card whose body is an inner RecyclerView of child components. bind reads the
 * header's first and the footer's last inline action, has the extension functions from
 * PrismGroupCardBinderKt fill the header and footer, lets the stylist lay out the inner list by
 * group style, then submits child cards built through componentCatalog. It returns one Observable
 * that merges the inner adapter's card events with footer and view-more clicks, each turned into a
 * ComponentAction. The binding and adapter live as long as the binder, so each bind replaces the
 * list and not the adapter.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.updateAccessibilityHeading
import com.evtetec.model.prism.GroupStyle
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
import com.evtetec.prism.cards.databinding.CardGroupBinding
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.cards.ui.layoutmanager.PrismGroupRecyclerViewStylist
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Component binder for [com.evtetec.prism.card.ComponentDetail.Card.Group] type.
 */
class PrismGroupCardBinder(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: PrismGroupRecyclerViewStylist,
    private val imageResourceIdProvider: ImageResourceIdProvider,
    private val adapter: PinwheelPagedAdapterV2<Component<*>, ComponentAction> = PinwheelPagedAdapterV2(1, emptySet(), PrismCardDiffUtilItemCallback())
) : ComponentViewBinder<ComponentDetail.Card.Group> {

    /**
     * The inner list takes its view holders from the injected innerViewPool, and the adapter is
     * attached once here, so later binds only submit new data.
     */
    private val binding = CardGroupBinding.bind(view).apply {
        root.updateAccessibilityHeading()
        innerRecyclerView.setRecycledViewPool(innerViewPool)
        innerRecyclerView.adapter = adapter
        // Disable the default ItemAnimator
        innerRecyclerView.itemAnimator = null
    }

    /**
     * The title is read from viewMore's text when the click happens, and the URI is the one parsed
     * in bind. Yields null when the header has no inline action.
     */
    private fun createHeaderAction(headerUri: Uri?, cardData: ComponentData<*>): ComponentAction? = headerUri?.let {
        ComponentAction(ComponentAction.Action(binding.viewMore.text.toString(), headerUri), cardData)
    }

    /**
     * The title comes from the footer text, which updateFooter set from the last inline action's
     * title.
     */
    private fun createFooterAction(footerUri: Uri, cardData: ComponentData<*>): ComponentAction =
        ComponentAction(ComponentAction.Action(binding.footer.text.toString(), footerUri), cardData)

    /**
     * The position must lie within currentList, and the item there must be a PinwheelDataItemV2
     * wrapping a Component, or the index or casts throw.
     */
    private fun getComponentAt(position: Int): Component<*> {
        return (adapter.currentList[position] as PinwheelDataItemV2<*, *, *>).data as Component<*>
    }

    /**
     * Updates the recycler view section of the card layout and applies [GroupStyle].
     */
    private fun updateRecyclerView(detail: ComponentDetail.Card.Group) {
        val cardGroupConfiguration = detail.prismContentConfiguration
        // The stylist gets the group style, the optional item width and a lookup from position to
        // component, so it can size or space items by their component.
        groupRecyclerViewStylist.applyStyle(binding.innerRecyclerView, cardGroupConfiguration.groupStyle, cardGroupConfiguration.itemWidth?.value) { position -> getComponentAt(position) }
    }

    /**
     * Order matters: the header, footer and style are set before the new list is submitted, and
     * the returned stream is built last from the same footerUri and headerUri.
     */
    override fun bind(cardData: ComponentData<ComponentDetail.Card.Group>): Observable<ComponentAction> {
        val detail = cardData.detail
        // Reads the first inline action, while updateHeaderSection reads the last, so with several
        // inline actions the clicked URI and the shown title can come from different entries.
        // An empty inline list yields no header action.
        val headerAction = detail.header?.actions?.inline?.firstOrNull()?.action
        val headerUri = headerAction?.let(Uri::parse)
        // A missing footer action becomes an empty string, and its parsed Uri compares equal to
        // Uri.EMPTY, so updateFooter hides the footer.
        val footerAction = detail.footer?.actions?.inline?.lastOrNull()?.action.orEmpty()
        val footerUri = Uri.parse(footerAction)
        binding.apply {
            updateHeaderSection(detail, imageResourceIdProvider)
            updateFooter(detail.footer?.actions?.inline?.lastOrNull(), footerUri)
            updateRecyclerView(detail)
            // Submit the list with new data
            adapter.submitList(detail.cards.createCardList(adapter, componentCatalog))
            // Footer clicks map one to one, while viewMore goes through clicksThrottleFirst. Card
            // events come from the same adapter the list was just submitted to.
            return Observable.merge(
                adapter.cardEvents(),
                footer.clicks().map { createFooterAction(footerUri, cardData) },
                viewMore.clicksThrottleFirst()
                    .map { createHeaderAction(headerUri, cardData) }
            )
        }
    }
}

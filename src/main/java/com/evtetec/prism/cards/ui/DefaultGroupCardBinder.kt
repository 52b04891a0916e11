/*
 * Binds a group card: it fills the header, shows or hides a footer link, styles an inner
 * RecyclerView of child cards and returns one stream of user actions. The constructor wires the
 * inner RecyclerView to the adapter and the view pool once. Each bind then reads the first inline
 * header and footer actions, updates the views, submits the child cards to the adapter and merges
 * child card events with footer and view-more clicks. The styling lambda reads the adapter's list
 * when it is called, so it sees whatever list was submitted last.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.clicksThrottleFirst
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.model.core.Inline
import com.evtetec.pinwheel.PrismCardDiffUtilItemCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapterV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardGroupBinding
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * A default [ComponentViewBinder] implementation for group cards.
 */
class DefaultGroupCardBinder(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: GroupRecyclerViewStylist,
    private val imageResourceIdProvider: ImageResourceIdProvider,
    private val adapter: PinwheelPagedAdapterV2<Component<*>, ComponentAction> = PinwheelPagedAdapterV2(
        1,
        emptySet(),
        PrismCardDiffUtilItemCallback()
    )
) :
    ComponentViewBinder<ComponentDetail.Card.Group> {

    /**
     * Setting the view pool passed in lets child views be reused across RecyclerViews that get the
     * same pool; a null item animator stops change animations when a new list is submitted on
     * rebind.
     */
    private val binding = CardGroupBinding.bind(view).apply {
        innerRecyclerView.setRecycledViewPool(innerViewPool)
        innerRecyclerView.adapter = adapter
        innerRecyclerView.itemAnimator = null
    }

    /**
     * bind passes an empty string when there is no footer action, so the footer shows only when an
     * action exists and its URI is not Uri.EMPTY; otherwise it is removed from layout.
     */
    private fun updateFooter(binding: CardGroupBinding, footerAction: Inline?, uri: Uri) {
        if (footerAction != null && uri != Uri.EMPTY) {
            binding.footer.show()
            binding.footer.text = footerAction.title
        } else {
            binding.footer.gone()
        }
    }

    /**
     * The stylist receives a lambda that maps an adapter position to that child card's data, so
     * style can depend on each item.
     */
    private fun updateRecyclerView(data: ComponentDetail.Card.Group) {
        with(binding.innerRecyclerView) {
            groupRecyclerViewStylist.applyStyle(this, data.prismContentConfiguration.groupStyle) {
                this@DefaultGroupCardBinder.adapter.currentList[it].data
            }
        }
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Card.Group>): Observable<ComponentAction> {
        val data = cardData.detail
        val headerAction =
            data.header?.actions?.inline?.firstOrNull()
        // Stays null when the header has no inline action; view-more clicks then map to null
        // instead of an action.
        val viewMoreUri = headerAction?.action?.toUri()

        // Only the first footer inline action is used; with actions A and B, A supplies the title
        // and URI.
        val somehomethingAction = data.footer?.actions?.inline?.firstOrNull()
        val somehomethingUri = (somehomethingAction?.action ?: "").toUri()

        binding.updateHeaderSection(data, imageResourceIdProvider)
        updateFooter(binding, somehomethingAction, somehomethingUri)
        updateRecyclerView(data)
        // The child list is built through the catalog, so each card gets a matching component
        // before submission.
        adapter.submitList(data.cards.createCardList(adapter, componentCatalog))
        // Footer clicks read the footer text at click time and pair it with the footer URI;
        // view-more clicks are throttled by the extension and use the header's first action URI.
        return Observable.merge(
            adapter.cardEvents(),
            binding.footer.clicks()
                // Mount the action to the trigger action data of the adapter click action.
                .map {
                    ComponentAction(
                        ComponentAction.Action(binding.footer.text.toString(), somehomethingUri),
                        cardData
                    )
                },
            binding.viewMore
                .clicksThrottleFirst()
                .map {
                    if (viewMoreUri != null) {
                        ComponentAction(
                            ComponentAction.Action(binding.viewMore.text.toString(), viewMoreUri),
                            cardData
                        )
                    } else {
                        null
                    }
                }
        )
    }

    override fun unbind() {
        super.unbind()
    }


}

/*
 * Turns a list of component data into pinwheel data items for a card list. createCardList resolves
 * each entry through the component catalog. The private toPinwheelItem then dispatches on the
 * detail's standard type: ten types go through small helpers that supply their own
 * ComponentItemAdapter subclass, eleven more use the default adapter, and anything else goes to
 * the caller's mapCustomComponent. Every built-in path ends in the shared toPinwheelItem in
 * ComponentItemAdapter.kt. That function registers item adapters on the passed PinwheelAdapterV2,
 * so building the list also fills that adapter with the item adapters the items refer to.
 */
package com.evtetec.pinwheel

import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentLayout

/**
 * Create a list of card pinwheel items using the sequence api
 */
fun createCardList(
    components: List<ComponentData<*>>,
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>,
    componentCatalog: ComponentCatalog,
    mapCustomComponent: (Component<out ComponentDetail>) -> PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>? = { null }
): List<PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>> {
    // The sequence is lazy, so each entry is looked up and converted before the next one starts,
    // and toList forces the whole run. Output order follows input order with dropped entries left
    // out, and an empty input gives an empty list.
    return components.asSequence()
        .mapNotNull {
            // A lookup that throws any Exception drops just that entry instead of failing the
            // whole list. Any null result, whether from get or from this catch, is removed by
            // mapNotNull.
            try {
                componentCatalog.get(it)
            } catch (e: Exception) {
                null
            }
        }
        .map { it.toPinwheelItem(adapter, mapCustomComponent) }
        .filterNotNull()
        .toList()
}

/**
 * The card list of the receiver's components; see [createCardList]. Its JVM name differs from the
 * plain function's, whose signature it shares once the receiver becomes the first parameter.
 */
@JvmName("createCardListOfReceiver")
fun List<ComponentData<*>>.createCardList(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>,
    componentCatalog: ComponentCatalog,
    mapCustomComponent: (Component<out ComponentDetail>) -> PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>? = { null }
) = createCardList(this, adapter, componentCatalog, mapCustomComponent)

// region: Extension functions for component layout contracts
private fun Component<out ComponentDetail>.toBodyPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Standard.Body> -> ComponentItemAdapter.Body(layout) }
/**
 * As with the Body helper above, the lambda's parameter type fixes DetailType for the shared
 * toPinwheelItem. That function then reuses or registers the named ComponentItemAdapter subclass
 * for this component's layout id.
 */
private fun Component<out ComponentDetail>.toCondensedPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.Condensed> -> ComponentItemAdapter.Condensed(layout) }
private fun Component<out ComponentDetail>.toEnhancedPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.Enhanced> -> ComponentItemAdapter.Enhanced(layout) }
private fun Component<out ComponentDetail>.toGroupPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.Group> -> ComponentItemAdapter.Group(layout) }
private fun Component<out ComponentDetail>.toGroupPlaceholderPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.GroupPlaceholder> -> ComponentItemAdapter.GroupPlaceholder(layout) }
/**
 * GroupPlaceholder.Error has its own helper and adapter. The dispatch below compares classes by
 * equality, so an Error detail never falls into the GroupPlaceholder branch.
 */
private fun Component<out ComponentDetail>.toGroupPlaceholderErrorPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.GroupPlaceholder.Error> -> ComponentItemAdapter.GroupPlaceholderError(layout) }
private fun Component<out ComponentDetail>.toNodePinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Standard.Node> -> ComponentItemAdapter.Node(layout) }
private fun Component<out ComponentDetail>.toPlaceholderPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.Placeholder> -> ComponentItemAdapter.Placeholder(layout) }
private fun Component<out ComponentDetail>.toRegularPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Card.Regular> -> ComponentItemAdapter.Regular(layout) }
private fun Component<out ComponentDetail>.toTitlePinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItem(adapter) { layout: ComponentLayout<ComponentDetail.Standard.Title> -> ComponentItemAdapter.Title(layout) }
// endregion

/**
 * Convert a component to a pinwheel data item.
 */
@Suppress("UNCHECKED_CAST")
private fun Component<out ComponentDetail>.toPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>,
    mapCustomComponent: (Component<out ComponentDetail>) -> PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>?,
): PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>? {
    // The class from standardDetailType is compared by equality with each listed class, so only an
    // exact match selects a branch. For example, a Card.Regular detail goes to
    // toRegularPinwheelItem, which builds or reuses a ComponentItemAdapter.Regular. Any other
    // value goes to else, where mapCustomComponent decides; its default returns null, and
    // createCardList then drops the component.
    return when (data.detail.standardDetailType()) {
        // These ten types each have a dedicated ComponentItemAdapter subclass and view holder
        // type.
        ComponentDetail.Card.Condensed::class.java -> this.toCondensedPinwheelItem(adapter)
        ComponentDetail.Card.Regular::class.java -> this.toRegularPinwheelItem(adapter)
        ComponentDetail.Card.Enhanced::class.java -> this.toEnhancedPinwheelItem(adapter)
        ComponentDetail.Card.Group::class.java -> this.toGroupPinwheelItem(adapter)
        ComponentDetail.Card.GroupPlaceholder::class.java -> this.toGroupPlaceholderPinwheelItem(adapter)
        ComponentDetail.Card.GroupPlaceholder.Error::class.java -> this.toGroupPlaceholderErrorPinwheelItem(adapter)
        ComponentDetail.Card.Placeholder::class.java -> this.toPlaceholderPinwheelItem(adapter)
        ComponentDetail.Standard.Title::class.java -> this.toTitlePinwheelItem(adapter)
        ComponentDetail.Standard.Body::class.java -> this.toBodyPinwheelItem(adapter)
        ComponentDetail.Standard.Node::class.java -> this.toNodePinwheelItem(adapter)

        // These eleven types have no dedicated subclass, so the single-argument toPinwheelItem
        // wraps them in a DefaultComponentItemAdapter. Giving one of them its own adapter means
        // adding a helper above and moving its branch into the first group.
        ComponentDetail.Standard.Empty::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.WebView::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Image::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Photo::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Dek::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Note::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.PullQuote::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Date::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Byline::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.AdSlot::class.java -> toPinwheelItem(adapter)
        ComponentDetail.Standard.Heading::class.java -> toPinwheelItem(adapter)

        // Let custom mapper handle custom details
        else -> mapCustomComponent(this)
    }
}

/*
 * Wraps a Component in a PinwheelDataItemV2 together with the item adapter that renders its
 * layout. The item adapter is looked up in the shared PinwheelAdapterV2 by layout id, and the
 * supplied factory builds one only when that lookup fails, so components with the same layout
 * share one item adapter. The one-argument overload supplies a factory that builds a
 * DefaultComponentItemAdapter.
 */
package com.evtetec.pinwheel

import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentLayout

/**
 * Both casts are unchecked because generics are erased at runtime, so a DetailType that doesn't
 * match the component's real detail type is not caught here.
 */
@Suppress("UNCHECKED_CAST")
fun <DetailType : ComponentDetail, ItemType : Any, EventType : Any>
        Component<*>.toPinwheelItem(
            adapter: PinwheelAdapterV2<ItemType, EventType>,
            itemAdaptorFactory: (ComponentLayout<DetailType>) -> ComponentItemAdapter<DetailType, ComponentViewHolder<DetailType>>
        ): PinwheelDataItemV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> =
    PinwheelDataItemV2(
        this as Component<DetailType>,
        toPinwheelItemAdapter(layout as ComponentLayout<DetailType>, adapter, itemAdaptorFactory)
    )

// Reuses the adapter already registered for the layout id, otherwise creates and registers a new one.
@Suppress("UNCHECKED_CAST")
private fun <DetailType : ComponentDetail, EventType : Any, ItemType : Any>
        toPinwheelItemAdapter(
            layout: ComponentLayout<DetailType>,
            adapter: PinwheelAdapterV2<ItemType, EventType>,
            adaptorFactory: (ComponentLayout<DetailType>) -> ComponentItemAdapter<DetailType, ComponentViewHolder<DetailType>>
        ): PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> =
    adapter.itemAdapter(layout.layoutId) as? PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>
        ?: adaptorFactory(layout).also {
            // Registering before returning lets the next lookup with this layout id find this
            // adapter. A null lookup and an adapter of another type, for which as? gives null,
            // both end up here.
            adapter.register(it)
        }


/**
 * A class literal can't carry type arguments, so the raw ComponentViewHolder class is cast to the
 * parameterized one.
 */
@Suppress("UNCHECKED_CAST")
fun <CustomComponentDetail : ComponentDetail>
        Component<out ComponentDetail>.toPinwheelItem(
            adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
        ): PinwheelDataItemV2<Component<CustomComponentDetail>, ComponentAction, ComponentViewHolder<CustomComponentDetail>> =
    toPinwheelItem(
        adapter = adapter,
        itemAdaptorFactory = {
            DefaultComponentItemAdapter(
                ComponentViewHolder::class.java as Class<ComponentViewHolder<CustomComponentDetail>>,
                it
            )
        }
    )

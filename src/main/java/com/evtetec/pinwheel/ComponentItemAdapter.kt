/*
 * Adapts typed components to the pinwheel list adapter. ComponentItemAdapter takes its layout id
 * from a ComponentLayout and binds by handing a component's data to a ComponentViewHolder, whose
 * returned Observable carries the item's ComponentAction events. Each nested subclass fixes one
 * detail type and builds its holder from the layout's create function. The toPinwheelItem
 * extensions wrap a component in a PinwheelDataItemV2 together with an item adapter.
 * toPinwheelItemAdapter either finds that adapter on the PinwheelAdapterV2 by layout id, or
 * creates it from a factory and registers it there. The custom-detail overload supplies
 * DefaultComponentItemAdapter as that factory.
 */
package com.evtetec.pinwheel

import android.view.View
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentLayout
import io.reactivex.Observable

/**
 * DetailType links the layout, the bound component and the view holder, so an adapter made for one
 * detail type only binds components and holders of that type. viewHolderClass is handed unchanged
 * to the PinwheelItemAdapterV2 superclass.
 */
abstract class ComponentItemAdapter<DetailType : ComponentDetail, ViewHolderType : ComponentViewHolder<DetailType>>(
    viewHolderClass: Class<ViewHolderType>,
    val componentLayout: ComponentLayout<DetailType>
) :
    PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ViewHolderType>(viewHolderClass) {
    /**
     * This id is also the key toPinwheelItemAdapter uses to look up an already registered adapter,
     * so components whose layouts share an id share one adapter instance.
     */
    override fun getLayoutId(): Int = componentLayout.layoutId

    /**
     * Only item.data reaches the view holder, not the whole component. The Observable the holder
     * returns is passed straight back as this item's stream of ComponentAction events.
     */
    override fun bind(
        viewHolder: ViewHolderType,
        item: Component<DetailType>
    ): Observable<ComponentAction> = viewHolder.bind(item.data)

    // region: Subclasses
    class Placeholder(cardLayout: ComponentLayout<ComponentDetail.Card.Placeholder>) : ComponentItemAdapter<ComponentDetail.Card.Placeholder, ComponentViewHolder.Placeholder>(
        ComponentViewHolder.Placeholder::class.java, cardLayout) {
        // Each subclass builds its binder by invoking the layout's create function on the inflated
        // view; that function's type already makes the result a binder for the same detail type.
        override fun createViewHolder(view: View): ComponentViewHolder.Placeholder {
            return ComponentViewHolder.Placeholder(view, componentLayout.create.invoke(view))
        }
    }
    class Title(cardLayout: ComponentLayout<ComponentDetail.Standard.Title>) : ComponentItemAdapter<ComponentDetail.Standard.Title, ComponentViewHolder.Title>(
        ComponentViewHolder.Title::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Title {
            return ComponentViewHolder.Title(view, componentLayout.create.invoke(view))
        }
    }
    class Group(cardLayout: ComponentLayout<ComponentDetail.Card.Group>) : ComponentItemAdapter<ComponentDetail.Card.Group, ComponentViewHolder.Group>(
        ComponentViewHolder.Group::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Group {
            return ComponentViewHolder.Group(view, componentLayout.create.invoke(view))
        }
    }
    class Node(cardLayout: ComponentLayout<ComponentDetail.Standard.Node>) : ComponentItemAdapter<ComponentDetail.Standard.Node, ComponentViewHolder.Node>(
        ComponentViewHolder.Node::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Node {
            return ComponentViewHolder.Node(view, componentLayout.create.invoke(view))
        }
    }
    class GroupPlaceholder(cardLayout: ComponentLayout<ComponentDetail.Card.GroupPlaceholder>) : ComponentItemAdapter<ComponentDetail.Card.GroupPlaceholder, ComponentViewHolder.GroupPlaceholder>(
        ComponentViewHolder.GroupPlaceholder::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.GroupPlaceholder {
            return ComponentViewHolder.GroupPlaceholder(view, componentLayout.create.invoke(view))
        }
    }
    class Condensed(cardLayout: ComponentLayout<ComponentDetail.Card.Condensed>) : ComponentItemAdapter<ComponentDetail.Card.Condensed, ComponentViewHolder.Condensed>(
        ComponentViewHolder.Condensed::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Condensed {
            return ComponentViewHolder.Condensed(view, componentLayout.create.invoke(view))
        }
    }
    class Regular(cardLayout: ComponentLayout<ComponentDetail.Card.Regular>) : ComponentItemAdapter<ComponentDetail.Card.Regular, ComponentViewHolder.Regular>(
        ComponentViewHolder.Regular::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Regular {
            return ComponentViewHolder.Regular(view, componentLayout.create.invoke(view))
        }
    }
    /**
     * Pairs GroupPlaceholder.Error layouts with their own view holder type, kept apart from the
     * GroupPlaceholder adapter above.
     */
    class GroupPlaceholderError(cardLayout: ComponentLayout<ComponentDetail.Card.GroupPlaceholder.Error>) : ComponentItemAdapter<ComponentDetail.Card.GroupPlaceholder.Error, ComponentViewHolder.GroupPlaceholderError>(
        ComponentViewHolder.GroupPlaceholderError::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.GroupPlaceholderError {
            return ComponentViewHolder.GroupPlaceholderError(view, componentLayout.create.invoke(view))
        }
    }
    class Enhanced(cardLayout: ComponentLayout<ComponentDetail.Card.Enhanced>) : ComponentItemAdapter<ComponentDetail.Card.Enhanced, ComponentViewHolder.Enhanced>(
        ComponentViewHolder.Enhanced::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Enhanced {
            return ComponentViewHolder.Enhanced(view, componentLayout.create.invoke(view))
        }
    }
    class Body(cardLayout: ComponentLayout<ComponentDetail.Standard.Body>) : ComponentItemAdapter<ComponentDetail.Standard.Body, ComponentViewHolder.Body>(
        ComponentViewHolder.Body::class.java, cardLayout) {
        override fun createViewHolder(view: View): ComponentViewHolder.Body {
            return ComponentViewHolder.Body(view, componentLayout.create.invoke(view))
        }
    }
    // endregion
}

/**
 * The receiver is cast to Component<DetailType> without a runtime check on the type argument, so
 * callers must pick a factory whose DetailType matches the component's detail. The outer adapter's
 * ItemType and EventType play no part in the returned item's types, which are always
 * Component<DetailType> and ComponentAction.
 */
@Suppress("UNCHECKED_CAST")
fun <DetailType : ComponentDetail, ItemType : Any, EventType : Any>
        Component<*>.toPinwheelItem(
            adapter: PinwheelAdapterV2<ItemType, EventType>,
            itemAdaptorFactory: (ComponentLayout<DetailType>) -> ComponentItemAdapter<DetailType, out ComponentViewHolder<DetailType>>
        ): PinwheelDataItemV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> =
    PinwheelDataItemV2(
        this as Component<DetailType>,
        toPinwheelItemAdapter(layout, adapter, itemAdaptorFactory)
    )

// Reuses the adapter already registered for the layout id, otherwise creates and registers a new one.
@Suppress("UNCHECKED_CAST")
private fun <DetailType : ComponentDetail, EventType : Any, ItemType : Any>
        /**
         * For example, take three components whose layouts share id 7. The first finds nothing
         * under id 7, so the factory builds an adapter and it is registered. The next two get that
         * same adapter back from itemAdapter, and the factory is not called again.
         */
        toPinwheelItemAdapter(
            layout: ComponentLayout<DetailType>,
            adapter: PinwheelAdapterV2<ItemType, EventType>,
            adaptorFactory: (ComponentLayout<DetailType>) -> ComponentItemAdapter<DetailType, out ComponentViewHolder<DetailType>>
        ): PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> =
    adapter.itemAdapter(layout.layoutId) as? PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>
        ?: (adaptorFactory(layout) as PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>).also {
            // Registering right after creation is what lets later components with the same layout
            // id take the reuse path above rather than creating a second adapter.
            adapter.register(it)
        }


/**
 * Serves detail types with no dedicated subclass. The factory builds a DefaultComponentItemAdapter
 * around the raw ComponentViewHolder class, cast to the parameterized class type.
 * CustomComponentDetail comes from the caller or from inference at the call site.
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

/*
 * Gives pinwheel a view holder that is also a ComponentViewBinder, with every binder member
 * delegated to the binder given at construction, so callers bind data through the holder itself.
 * When pinwheel clears the holder, the binder is unbound. The nested classes add no behavior, and
 * each only fixes DetailType to one card or standard detail type.
 */
package com.evtetec.pinwheel

import android.view.View
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.Card
import com.evtetec.prism.card.ComponentDetail.Standard
import com.evtetec.prism.card.ComponentViewBinder

/**
 * Members of ComponentViewBinder that are not overridden here are forwarded to cardViewBinder,
 * which stays fixed for the holder's whole life.
 */
open class ComponentViewHolder<DetailType : ComponentDetail>(
    view: View,
    cardViewBinder: ComponentViewBinder<DetailType>
) : PinwheelViewHolder(view), ComponentViewBinder<DetailType> by cardViewBinder {

    override fun onCleared() {
        unbind()
    }

    // Card

    class Condensed(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.Condensed>
    ) : ComponentViewHolder<Card.Condensed>(view, cardViewBinder)

    class Enhanced(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.Enhanced>
    ) : ComponentViewHolder<Card.Enhanced>(view, cardViewBinder)

    class Regular(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.Regular>
    ) : ComponentViewHolder<Card.Regular>(view, cardViewBinder)

    class Placeholder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.Placeholder>
    ) : ComponentViewHolder<Card.Placeholder>(view, cardViewBinder)

    class Group(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.Group>
    ) : ComponentViewHolder<Card.Group>(view, cardViewBinder)

    class GroupPlaceholder(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.GroupPlaceholder>
    ) : ComponentViewHolder<Card.GroupPlaceholder>(view, cardViewBinder)

    /**
     * Its detail type is the nested Card.GroupPlaceholder.Error rather than Card.GroupPlaceholder,
     * so it binds a different detail than GroupPlaceholder.
     */
    class GroupPlaceholderError(
        view: View,
        cardViewBinder: ComponentViewBinder<Card.GroupPlaceholder.Error>
    ) : ComponentViewHolder<Card.GroupPlaceholder.Error>(view, cardViewBinder)

    // Body

    class Body(
        view: View,
        cardViewBinder: ComponentViewBinder<Standard.Body>
    ) : ComponentViewHolder<Standard.Body>(view, cardViewBinder)

    // Node

    class Node(
        view: View,
        viewBinder: ComponentViewBinder<Standard.Node>
    ) : ComponentViewHolder<Standard.Node>(view, viewBinder)

    // Title

    class Title(
        view: View,
        cardViewBinder: ComponentViewBinder<Standard.Title>
    ) : ComponentViewHolder<Standard.Title>(view, cardViewBinder)
}

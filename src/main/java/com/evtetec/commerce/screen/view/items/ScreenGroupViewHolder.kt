/*
 * Shows a group of screen items as a nested RecyclerView inside a card. The constructor sets up
 * the groupRecyclerView once with a child ScreenAdapter built from the same delegate. Each bind
 * then pushes the group's items and toggle state into that adapter, tints the card when a color is
 * given, and relays the child adapter's events to the parent intent subject. That relay
 * subscription sits in a CompositeDisposable, which is cleared at the start of each bind and on
 * unbind.
 */
package com.evtetec.commerce.screen.view.items

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.commerce.screen.view.ScreenGroupData
import com.evtetec.commerce.screen.view.ScreenItemAnimator
import com.evtetec.commerce.screen.view.ScreenItemDecoration
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderDelegate
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R
import com.google.android.material.card.MaterialCardView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

internal class ScreenGroupViewHolder(itemView: View, screenViewHolderDelegate: ScreenViewHolderDelegate) : ScreenViewHolder<ScreenGroupData>(itemView) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * One child adapter per holder is reused across bindings, so only its items change when the
     * holder shows another group.
     */
    private val screenAdapter = ScreenAdapter(screenViewHolderDelegate)

    /**
     * Runs once per holder. Setting the adapter, animator and decoration here keeps repeated binds
     * from stacking extra decorations.
     */
    init {
        itemView.findViewById<RecyclerView>(R.id.groupRecyclerView).apply {
            adapter = screenAdapter
            itemAnimator = ScreenItemAnimator()

            // The commerce_decorator_height dimension, read in pixels and truncated to an Int, is
            // handed to ScreenItemDecoration.
            val decoderHeight = itemView.context.resources.getDimension(R.dimen.commerce_decorator_height).toInt()
            addItemDecoration(ScreenItemDecoration(decoderHeight))
        }
    }

    override fun bind(itemData: ScreenViewHolderItemData<ScreenGroupData>) {
        // Drops the relay from the previous binding, so events from the child adapter are not
        // forwarded twice.
        compositeDisposable.clear()

        // With no color resource, the card background is left as it is.
        itemData.screenItem.backgroundColorResource?.let {
            itemView.findViewById<MaterialCardView>(R.id.outline).setCardBackgroundColor(ContextCompat.getColor(itemView.context, it))
        }

        screenAdapter.run {
            setItems(itemData.screenItem.items, itemData.toggleOptionSelected)
            val disposable = this@ScreenGroupViewHolder.events().subscribe {
                itemData.intentSubject.onNext(it)
            }
            compositeDisposable.add(disposable)
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }

    /**
     * share() lets subscribers use one upstream subscription to the adapter's events. Each bind
     * calls this once and subscribes to the result.
     */
    private fun events(): Observable<ScreenEvent> = screenAdapter.events().share()
}

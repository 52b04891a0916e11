/*
 * Shows a toggle as tabs, one per section, and reports later tab changes as ScreenEvent.Toggle
 * carrying the tab's key. Each tab gets a custom TextView whose text appearance is switched to
 * bold while its tab is selected. bind clears earlier subscriptions and tabs before rebuilding, so
 * old listeners stop emitting after a rebind, and unbind disposes them as well.
 */
package com.evtetec.commerce.screen.view.items

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.commerce.screen.view.ScreenToggleData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.libCommerce.R
import com.google.android.material.tabs.TabLayout

import io.reactivex.disposables.CompositeDisposable

import com.jakewharton.rxbinding3.material.selectionEvents
import com.jakewharton.rxbinding3.material.TabLayoutSelectionSelectedEvent as SelectEvent
import com.jakewharton.rxbinding3.material.TabLayoutSelectionUnselectedEvent as UnselectEvent
import com.jakewharton.rxbinding3.material.selections

internal class ScreenToggleViewHolder(itemView: View) : ScreenViewHolder<ScreenToggleData>(itemView) {
    val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<ScreenToggleData>) {
        compositeDisposable.clear()
        val tabLayout = itemView.findViewById<TabLayout>(R.id.commerceToggle)
        tabLayout.removeAllTabs()
        itemData.screenItem.sections.forEach { section ->
            val textView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.commerce_tab_layout_text, tabLayout, false) as TextView

            textView.applyTextAppearance(TextAppearance.T10)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.toggle_tab_selector))

            val tab = tabLayout.newTab().apply {
                text = section.titleText
                tag = section.key
                customView = textView
            }
            // The second argument selects the tab when isDefault is true. This runs before the
            // subscriptions below, so the initial selection is already in place when they start.
            tabLayout.addTab(tab, section.isDefault)
        }

        // skip(1) drops the value RxBinding emits at subscription for the already selected tab, so
        // only later selections become Toggle events. The cast relies on the key stored as the
        // tab's tag above.
        compositeDisposable.add(
            tabLayout.selections()
                .skip(1)
                .subscribe { tab ->
                    itemData.intentSubject.onNext(ScreenEvent.Toggle(tab.tag  as String))
                }
        )

        compositeDisposable.add(
            tabLayout.selectionEvents()
                .subscribe { event ->
                    val tabTextView = event.tab.customView as TextView
                    // Reselection events match neither branch and leave the text appearance
                    // unchanged.
                    if (event is SelectEvent) {
                        tabTextView.applyTextAppearance(TextAppearance.T10_BOLD, true)
                    } else if (event is UnselectEvent) {
                        tabTextView.applyTextAppearance(TextAppearance.T10, true)
                    }
                }
        )
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}

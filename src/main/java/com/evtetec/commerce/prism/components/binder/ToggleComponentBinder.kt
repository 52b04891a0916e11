/*
 * Builds a Material TabLayout from a toggle's sections and turns tab selections into component
 * actions. bind clears the prior subscription and tabs, adds one tab per section with a custom
 * text view and a ToggleTagData tag, and subscribes internally to selection events to bold the
 * selected tab's text. The returned stream maps each selected tab's tag to a ComponentAction,
 * while unbind disposes only the internal styling subscription.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.commerce.decisionengine.toToggleUri
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.data.ToggleSection
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.commerce.prism.components.extensions.applyTextAppearance
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.CommerceTabLayoutTextBinding
import com.evtetec.libCommerce.databinding.CommerceToggleBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.material.TabLayoutSelectionEvent
import com.jakewharton.rxbinding3.material.TabLayoutSelectionReselectedEvent
import com.jakewharton.rxbinding3.material.TabLayoutSelectionSelectedEvent
import com.jakewharton.rxbinding3.material.TabLayoutSelectionUnselectedEvent
import com.jakewharton.rxbinding3.material.selectionEvents
import com.jakewharton.rxbinding3.material.selections
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ToggleComponentBinder(view: View) : ComponentViewBinder<ToggleData.Default> {
    private val compositeDisposable = CompositeDisposable()
    private val binding = CommerceToggleBinding.bind(view)

    override fun bind(cardData: ComponentData<ToggleData.Default>): Observable<ComponentAction> {
        // Drops the styling subscription from any earlier bind so a reused view is not restyled by
        // a stale listener.
        compositeDisposable.clear()
        val toggle = binding.commerceToggle

        // Without this, rebinding a recycled view would append a second set of tabs after the
        // first.
        toggle.removeAllTabs()
        setUpToggleViews(toggle, cardData.detail.sections, cardData.detail.toggleOptionSelected)
        compositeDisposable.add(
            toggle.selectionEvents()
                .subscribeBy(onNext = { tab -> applyTabTextStyle(tab) })
        )

        return toggle.selections()
            .flatMap { resolveTabAction(cardData, it) }
    }

    private fun setUpToggleViews(toggle: TabLayout, sectionList: List<ToggleSection>, toggleOptionSelected: String?) {
        sectionList.forEach { section ->
            val toggleTextView =
                CommerceTabLayoutTextBinding.inflate(LayoutInflater.from(binding.root.context), toggle, false)
            toggleTextView.root.applyTextAppearance(appearance = TextAppearance.T10)
            // A color selector resource lets the text color track tab state, and the later style
            // changes pass keepOriginalColor so this color survives.
            toggleTextView.root.setTextColor(ContextCompat.getColor(toggleTextView.root.context, R.color.toggle_tab_selector))
            // A non-null toggleOptionSelected wins: with "b", only the section keyed "b" is
            // selected, and with null each section's isDefault flag decides.
            val isSelected = toggleOptionSelected?.let { section.key == toggleOptionSelected } ?: section.isDefault
            val tab = toggle.newTab().apply {
                text = section.titleText
                // resolveTabAction reads this tag back to build the action, so key and sku must be
                // set here.
                tag = ToggleTagData(section.key, section.sku)
                customView = toggleTextView.root
            }
            toggle.addTab(tab, isSelected)
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }

    companion object {
        private fun applyTabTextStyle(tabSelectionEvent: TabLayoutSelectionEvent) {
            // The cast holds because setUpToggleViews gives every tab the inflated text view root
            // as its custom view.
            val toggleTextView = tabSelectionEvent.tab.customView as TextView
            when (tabSelectionEvent) {
                is TabLayoutSelectionSelectedEvent -> {
                    toggleTextView.applyTextAppearance(appearance = TextAppearance.T10_BOLD, keepOriginalColor = true)
                }

                is TabLayoutSelectionUnselectedEvent -> {
                    toggleTextView.applyTextAppearance(appearance = TextAppearance.T10, keepOriginalColor = true)
                }

                is TabLayoutSelectionReselectedEvent -> {
                }
            }
        }

        private fun resolveTabAction(cardData: ComponentData<*>, tab: TabLayout.Tab): Observable<ComponentAction> {
            val tabData = tab.tag
            return if (tabData != null && tabData is ToggleTagData) {
                // The key becomes the action uri and the sku, which may be null, becomes the
                // action's event detail.
                Observable.just(ComponentAction(uri = tabData.key.toToggleUri(), componentData = cardData, eventDetail = tabData.sku))
            } else {
                // A tab without a ToggleTagData tag emits nothing, so flatMap drops it instead of
                // sending an action.
                Observable.empty()
            }
        }
    }

    data class ToggleTagData(val key: String, val sku: String?)
}

/*
 * Fills a LinearLayout with one selectable tile per toggle section and returns a single stream of
 * actions from their clicks. bind clears old tiles, sets up each tile with its section key as tag,
 * and merges the per-tile click streams. A click first marks that tile selected and resets every
 * other child by tag comparison, then maps to a ComponentAction built from the section key.
 */
package com.evtetec.commerce.prism.components.binder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.evtetec.commerce.decisionengine.toToggleUri
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.data.ToggleSection
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.CommerceToggleTileBinding
import com.evtetec.libCommerce.databinding.CommerceToggleTilesHolderBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ToggleTilesComponentBinder(view: View) : ComponentViewBinder<ToggleData.Stacked> {

    private val binding = CommerceToggleTilesHolderBinding.bind(view)

    /**
     * The result merges one click stream per tile, and with no sections it merges an empty list
     * and completes without emitting.
     */
    override fun bind(cardData: ComponentData<ToggleData.Stacked>) =
        binding.commerceToggleTiles
            .run {
                // Tiles from an earlier bind are removed, so a recycled view shows one row.
                removeAllViews()
                cardData.detail.sections.map { section ->
                    CommerceToggleTileBinding.inflate(LayoutInflater.from(binding.root.context), this, false)
                        .apply {
                            setUp(this, section, cardData.detail.toggleOptionSelected)
                        }
                        .let { toggleTileBinding ->
                            toggleTileBinding.root.clicks()
                                .doOnNext { onTileSelected(toggleTileBinding, this) }
                                .map { section.createTileAction(cardData) }
                                .also { addView(toggleTileBinding.root) }
                        }
                }.let { Observable.merge(it) }
            }

    private val resources: Resources
        get() = binding.root.resources

    /**
     * The clicked tile is checked first and the rest are cleared after, so only tiles sharing its
     * key stay checked.
     */
    private fun onTileSelected(toggleTileBinding: CommerceToggleTileBinding, toggle: LinearLayout) = with(toggleTileBinding) {
        root.isChecked = true
        root.strokeWidth = resources.getDimensionPixelOffset(R.dimen.toggle_tile_selected_stroke)
        radioButton.setImageResource(R.drawable.icon_radio_button_checked)
        selection(root.tag as String, toggle)
    }

    private fun selection(selectedTag: String, toggle: LinearLayout) {
        // Clears the selected state of every tile other than the one just selected.
        toggle.children
            .filter { view -> view.tag.toString() != selectedTag }
            .forEach {
                // Rebinding each child as a tile assumes the layout holds only tiles, which bind
                // ensures by clearing it first.
                CommerceToggleTileBinding.bind(it).apply {
                    root.isChecked = false
                    root.strokeWidth = resources.getDimensionPixelOffset(R.dimen.toggle_tile_default_stroke)
                    radioButton.setImageResource(R.drawable.icon_radio_button_unchecked)
                }
            }
    }

    private fun setUp(binding: CommerceToggleTileBinding, section: ToggleSection, toggleOptionSelected: String?) = with(binding) {
        tileTitle.setText(section.titleText)
        tileSubtitle.setText(section.subTitleText)
        // A null promoText hides the view with GONE so it takes no space.
        section.promoText?.let {
            tilePromoText.setText(it)
            tilePromoText.visibility = View.VISIBLE
        } ?: run { tilePromoText.visibility = View.GONE }
        // selection compares against this tag, so two sections with the same key would be checked
        // together.
        root.tag = section.key
        setTileSelection(binding, section, toggleOptionSelected)
        root.isLongClickable = false
    }

    private fun setTileSelection(binding: CommerceToggleTileBinding, section: ToggleSection, toggleOptionSelected: String?) {
        // Same rule as the tab toggle: a matching toggleOptionSelected selects the tile, otherwise
        // isDefault does.
        val isSelected = toggleOptionSelected?.let { section.key == toggleOptionSelected } ?: section.isDefault
        binding.root.isChecked = isSelected
        val strokeWidth = if (isSelected) R.dimen.toggle_tile_selected_stroke else R.dimen.toggle_tile_default_stroke

        binding.root.strokeWidth = resources.getDimensionPixelOffset(strokeWidth)
        val radioIcon = if (isSelected) R.drawable.icon_radio_button_checked else R.drawable.icon_radio_button_unchecked
        binding.radioButton.setImageResource(radioIcon)
    }

    /**
     * Unlike the tab variant, the action carries no sku as event detail.
     */
    private fun ToggleSection.createTileAction(cardData: ComponentData<*>): ComponentAction =
        ComponentAction(uri = this.key.toToggleUri(), componentData = cardData)
}

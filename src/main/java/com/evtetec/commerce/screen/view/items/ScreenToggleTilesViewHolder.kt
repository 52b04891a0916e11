/*
 * Shows a toggle as a row of selectable card tiles, one per section, and reports the picked
 * section key as a ScreenEvent.Toggle on the item's intent subject. bind rebuilds the row, and
 * setTileSelection gives each tile its starting checked state, stroke and feedback icon. Each
 * tile's click handler checks its own tile and then calls selection to uncheck the rest, so the
 * clicked tile ends up as the chosen one.
 */
package com.evtetec.commerce.screen.view.items

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.commerce.screen.view.ScreenToggleData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.libCommerce.R
import com.google.android.material.card.MaterialCardView

import io.reactivex.disposables.CompositeDisposable

internal class ScreenToggleTilesViewHolder(itemView: View) : ScreenViewHolder<ScreenToggleData>(itemView) {
    val compositeDisposable = CompositeDisposable()

    // Resets every tile whose tag differs from the selected one to the unchecked look.
    private fun selection(tag: String, toggle: LinearLayout) {
        for (i in 0 until toggle.childCount) {
            // Tags hold section keys, so the clicked tile keeps its checked look because its tag
            // equals the argument; any other tile sharing that key would keep it too.
            if (toggle.getChildAt(i).tag.toString() != tag) {
                (toggle.getChildAt(i) as MaterialCardView).isChecked = false
                (toggle.getChildAt(i) as MaterialCardView).strokeWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.toggle_tile_default_stroke)
                toggle.getChildAt(i).findViewById<ImageView>(R.id.selectedVisualFeedback).gone()
            }
        }
    }

    override fun bind(itemData: ScreenViewHolderItemData<ScreenToggleData>) {
        // Views from an earlier bind are removed here, so binding again replaces the row of cards
        // in the container.
        compositeDisposable.clear()
        val toggle = itemView.findViewById<LinearLayout>(R.id.commerceToggleTiles)
        toggle.removeAllViews()

        itemData.screenItem.sections.forEach { section ->
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.commerce_toggle_tile, toggle, false) as MaterialCardView

            view.findViewById<TextView>(R.id.tileTitle).text = section.titleText
            view.findViewById<TextView>(R.id.tileSubtitle).text = section.subTitleText
            section.promoText?.let {
                view.findViewById<TextView>(R.id.tilePromoText).text = it
            } ?: run {
                // INVISIBLE rather than GONE keeps the promo line's space in the layout when a
                // section has no promo text.
                view.findViewById<TextView>(R.id.tilePromoText).visibility = View.INVISIBLE
            }
            // The key is stored as the card's tag. The click handler reads it back with a String
            // cast, and selection compares other tiles against it.
            view.tag = section.key
            view.setTileSelection(section, itemData.toggleOptionSelected)
            // A click first marks this card chosen, then clears the others, then emits. The event
            // fires even if this tile was already checked.
            view.setOnClickListener {
                val card = it as MaterialCardView
                card.isChecked = true
                card.strokeWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.toggle_tile_selected_stroke)
                it.findViewById<ImageView>(R.id.selectedVisualFeedback).show()
                selection(it.tag as String, toggle)
                itemData.intentSubject.onNext(ScreenEvent.Toggle(it.tag as String))
            }
            view.isLongClickable = false

            toggle.addView(view)
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }

    /**
     * For the starting state, a non-null toggleOptionSelected wins: for example, b checks only the
     * tile keyed b, whatever isDefault says. With null, each section's isDefault decides, so
     * several default sections would all start checked.
     */
    private fun MaterialCardView.setTileSelection(section: ScreenToggleData.Section, toggleOptionSelected: String?) {
        val isSelected = toggleOptionSelected?.let {
            (section.key == it)
        } ?: run {
            section.isDefault
        }

        this.isChecked = isSelected

        val sisterStroke = if(isSelected) {
            itemView.context.resources.getDimensionPixelOffset(R.dimen.toggle_tile_selected_stroke)
        } else {
            itemView.context.resources.getDimensionPixelOffset(R.dimen.toggle_tile_default_stroke)
        }
        this.strokeWidth = sisterStroke
        this.findViewById<ImageView>(R.id.selectedVisualFeedback).showOrGone(isSelected)
    }
}

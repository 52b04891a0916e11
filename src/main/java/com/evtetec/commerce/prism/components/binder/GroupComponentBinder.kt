/*
 * Shared base for group cards. It renders a group's child details as a nested list of cards
 * through a ScreenAdapter, built with the given component catalog and customComponentMapper.
 * Subclasses only tint their outline. bind sets that color, submits the cards and returns the
 * nested list's card events.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.customComponentMapper
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.commerce.screen.view.ScreenItemAnimator
import com.evtetec.commerce.screen.view.ScreenItemDecoration
import com.evtetec.libCommerce.R
import com.evtetec.pinwheel.createCardList
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import unnamed.PinwheelDiffCallback

import io.reactivex.Observable

/**
 * The class is sealed, so its only subclasses are the card and highlighted-card group binders in
 * this module.
 */
sealed class GroupComponentBinder<Type : GroupData>(
  recyclerView: RecyclerView,
  private val componentCatalog: ComponentCatalog,
) : ComponentViewBinder<Type> {
  val screenAdapter = ScreenAdapter(PinwheelDiffCallback())
  private val screenItemAnimator = ScreenItemAnimator()

  init {
    recyclerView.adapter = screenAdapter
    recyclerView.itemAnimator = screenItemAnimator
    // The decoration is added once in init, so repeated binds don't stack spacing. The dimension
    // is truncated to whole pixels.
    recyclerView.addItemDecoration(
      ScreenItemDecoration(
        height = recyclerView.resources.getDimension(R.dimen.commerce_decorator_height).toInt(),
      ),
    )
  }

  abstract fun setOutlineBackgroundColor(detail: Type)

  override fun bind(cardData: ComponentData<Type>): Observable<ComponentAction> {
    setOutlineBackgroundColor(cardData.detail)

    screenAdapter.submitList(
      cardData.detail.items.map { ComponentData.Standard(it) }.createCardList(
        screenAdapter,
        componentCatalog,
      ) {
        screenAdapter.customComponentMapper(it)
      },
    )

    // share lets several subscribers use one upstream subscription to the adapter's card events.
    return screenAdapter.cardEvents().share()
  }

  override fun unbind() {
    // Only the animator is released here.
    screenItemAnimator.destroy()
  }
}

/*
 * Pairs a view built by ViewCreator with the item model it was bound from.
 */
package com.fentatia.dyna_ui.view

import android.view.View

import com.fentatia.dyna_ui.model.item.ItemModel

data class ViewCreatedEvent(val view: View, val model: ItemModel)

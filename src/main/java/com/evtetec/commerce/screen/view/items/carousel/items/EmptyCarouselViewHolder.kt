/*
 * Wraps a view and adds no binding logic of its own.
 */
package com.evtetec.commerce.screen.view.items.carousel.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

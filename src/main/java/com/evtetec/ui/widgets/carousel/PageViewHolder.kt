/*
 * Plain holder for one carousel page view.
 */
package com.evtetec.ui.widgets.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)

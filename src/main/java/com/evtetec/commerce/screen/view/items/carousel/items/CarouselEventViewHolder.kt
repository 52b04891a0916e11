package com.evtetec.commerce.screen.view.items.carousel.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.screen.view.CarouselEvent
import com.evtetec.libCommerce.R
import j.g.a.b
import j.g.a.m.j_2
import j.g.a.m.s.c.i
import j.g.a.m.s.c.w_2
import j.g.a.q.f

private const val THUMBNAIL_PERCENTAGE = 0.25f

/**
 * Binds one event card: a rounded body image, a title, a subtitle and a date.
 */
class CarouselEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: CarouselEvent) {

        b.e(itemView.context)
                .d(item.imageUrl)
                .a(initGlideRequestOptions())
                .J(THUMBNAIL_PERCENTAGE)
                .F(itemView.findViewById<ImageView>(R.id.eventBodyImage))

        itemView.findViewById<TextView>(R.id.title).text = item.title

        itemView.findViewById<TextView>(R.id.subTitle).text = item.subTitle

        itemView.findViewById<TextView>(R.id.eventDate).text = item.eventDate
    }

    /**
     * A fresh options object is built on every bind, reading the corner radius from resources each
     * time.
     */
    private fun initGlideRequestOptions(): f {
        val options: f = f()

        // The radius dimension is truncated to whole pixels, so 7.9 becomes 7.
        val multi = j_2(i(),
        w_2(itemView.context.resources.getDimension(R.dimen.carouselEventImageRadius).toInt()))

        options.s(multi, true)

        return options
    }

}

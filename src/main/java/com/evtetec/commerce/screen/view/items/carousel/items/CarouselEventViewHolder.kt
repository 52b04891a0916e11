/*
 * Binds one event card in a carousel. The event image loads through Glide with center crop, then
 * rounded corners, and a quarter-size thumbnail; the title, subtitle and event date are set as
 * text.
 */
package com.evtetec.commerce.screen.view.items.carousel.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.screen.view.CarouselEvent
import com.evtetec.libCommerce.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

private const val THUMBNAIL_PERCENTAGE = 0.25f

class CarouselEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: CarouselEvent) {

        Glide.with(itemView.context)
                .load(item.imageUrl)
                .apply(initGlideRequestOptions())
                .thumbnail(THUMBNAIL_PERCENTAGE)
                .into(itemView.findViewById<ImageView>(R.id.eventBodyImage))

        itemView.findViewById<TextView>(R.id.title).text = item.title

        itemView.findViewById<TextView>(R.id.subTitle).text = item.subTitle

        itemView.findViewById<TextView>(R.id.eventDate).text = item.eventDate
    }

    /**
     * Builds the options fresh on each bind. CenterCrop runs before RoundedCorners, so the corners
     * are rounded on the already cropped bitmap.
     */
    private fun initGlideRequestOptions(): RequestOptions {
        val options: RequestOptions = RequestOptions()

        // The radius dimension comes back in pixels as a float and is truncated to an Int.
        val multi = MultiTransformation(CenterCrop(),
        RoundedCorners(itemView.context.resources.getDimension(R.dimen.carouselEventImageRadius).toInt()))

        options.transform(multi)

        return options
    }

}

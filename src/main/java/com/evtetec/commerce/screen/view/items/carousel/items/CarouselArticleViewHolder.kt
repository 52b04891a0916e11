/*
 * Binds one article card in a carousel. The body image loads through Glide, center-cropped, with a
 * quarter-size thumbnail shown first, and the title and subtitle are set as text. The logo goes
 * through updateIcon, which loads a local drawable or a remote URL, or hides the logo.
 */
package com.evtetec.commerce.screen.view.items.carousel.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.screen.view.CarouselArticle
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.libCommerce.R
import com.bumptech.glide.Glide

/**
 * Size multiplier for Glide's thumbnail request, which loads at a quarter of the target view's
 * size before the full image arrives.
 */
private const val THUMBNAIL_PERCENTAGE = 0.25f
private const val DRAWABLE = "drawable"

class CarouselArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: CarouselArticle) {

        val context = itemView.context

        Glide.with(context).load(item.url)
                .thumbnail(THUMBNAIL_PERCENTAGE)
                .centerCrop()
                .into(itemView.findViewById<ImageView>(R.id.articleBodyImage))

        updateIcon(item, context)

        itemView.findViewById<TextView>(R.id.title).text = item.title

        itemView.findViewById<TextView>(R.id.subTitle).text = item.subTitle

    }

    /**
     * An empty logoUrl hides only the logo image; the rest of the card stays shown.
     */
    private fun updateIcon(item: CarouselArticle, context: Context) {

        if (item.logoUrl.isNotEmpty()) {
            itemView.findViewById<ImageView>(R.id.logo).show()

            if (item.isLocalLogo) {
                // Here logoUrl holds a drawable resource name, which is resolved to its id in this
                // app's package.
                Glide.with(context).load(context.resources.getIdentifier(item.logoUrl, DRAWABLE, context.packageName))
                        .thumbnail(THUMBNAIL_PERCENTAGE)
                        .into(itemView.findViewById<ImageView>(R.id.logo))
            } else {
                Glide.with(context).load(item.logoUrl)
                        .thumbnail(THUMBNAIL_PERCENTAGE)
                        .into(itemView.findViewById<ImageView>(R.id.logo))
            }

        } else {
            itemView.findViewById<ImageView>(R.id.logo).gone()
        }

    }

}

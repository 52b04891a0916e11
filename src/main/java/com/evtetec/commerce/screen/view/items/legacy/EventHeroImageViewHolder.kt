/*
 * Binds an event hero. The event image loads through Glide and gets an accessibility description
 * built from the event name, and the name is shown as the title. A background image loads only
 * when backgroundImageUrl is not null. The disposable container is cleared at both bind and
 * unbind.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.commerce.screen.view.EventHeroImageData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable
import com.bumptech.glide.Glide

class EventHeroImageViewHolder(
    itemView: View
) : ScreenViewHolder<EventHeroImageData>(itemView) {

    val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<EventHeroImageData>) {
        compositeDisposable.clear()

        // Glide is scoped through the image view's own context.
        Glide.with(itemView.findViewById<ImageView>(R.id.event_hero_image).context)
            .load(itemData.screenItem.imageUrl)
            .into(itemView.findViewById<ImageView>(R.id.event_hero_image))
        // For an event named Finals, the description reads "Event image for Finals".
        itemView.findViewById<ImageView>(R.id.event_hero_image).contentDescription = "Event image for ${itemData.screenItem.eventName}"
        itemView.findViewById<TextView>(R.id.event_hero_title).text = itemData.screenItem.eventName

        // If we have a background image, load it.
        itemData.screenItem.backgroundImageUrl?.let { backgroundImage ->
            Glide.with(itemView.findViewById<ImageView>(R.id.event_hero_image_background)).asDrawable()
            .load(backgroundImage)
            .into(itemView.findViewById<ImageView>(R.id.event_hero_image_background))
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}

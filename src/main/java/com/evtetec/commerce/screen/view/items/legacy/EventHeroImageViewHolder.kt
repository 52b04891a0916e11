package com.evtetec.commerce.screen.view.items.legacy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.commerce.screen.view.EventHeroImageData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable
import j.g.a.b

/**
 * Shows an event hero image, its title and an optional background image.
 */
class EventHeroImageViewHolder(
    itemView: View
) : ScreenViewHolder<EventHeroImageData>(itemView) {

    val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<EventHeroImageData>) {
        // Clears any subscription left over from a previous bind of this recycled holder.
        compositeDisposable.d()

        b.e(itemView.findViewById<ImageView>(R.id.event_hero_image).context)
            .d(itemData.screenItem.imageUrl)
            .F(itemView.findViewById<ImageView>(R.id.event_hero_image))
        // The content description repeats the event name, so screen readers announce the image.
        itemView.findViewById<ImageView>(R.id.event_hero_image).contentDescription = "Event image for ${itemData.screenItem.eventName}"
        itemView.findViewById<TextView>(R.id.event_hero_title).text = itemData.screenItem.eventName

        // If we have a background image, load it.
        itemData.screenItem.backgroundImageUrl?.let { backgroundImage ->
            b.f(itemView.findViewById<ImageView>(R.id.event_hero_image_background)).a()
            .H(backgroundImage)
            .F(itemView.findViewById<ImageView>(R.id.event_hero_image_background))
        }
    }

    override fun unbind() {
        compositeDisposable.d()
    }
}

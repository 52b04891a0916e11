package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import com.bumptech.glide.Glide
import com.evtetec.commerce.prism.components.data.legacy.LegacyEventHeroImageData
import com.evtetec.libCommerce.databinding.CommerceEventHeroImageBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable

/**
 * Shows an event hero image, its title and an optional background image. It emits no actions.
 */
internal class LegacyEventHeroImageComponentBinder(view: View) :
    ComponentViewBinder<LegacyEventHeroImageData> {

    private val binding = CommerceEventHeroImageBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyEventHeroImageData>): Observable<ComponentAction> {
        val detail = cardData.detail
        Glide.with(binding.eventHeroImage.context)
            .load(detail.imageUrl)
            .into(binding.eventHeroImage)
        binding.eventHeroImage.contentDescription = "Event image for ${detail.eventName}"
        binding.eventHeroTitle.text = detail.eventName

        // Without a background url the background keeps whatever image it showed before.
        detail.backgroundImageUrl?.let { backgroundImage ->
            Glide.with(binding.eventHeroImageBackground)
                .load(backgroundImage)
                .into(binding.eventHeroImageBackground)
        }
        return Observable.never()
    }
}

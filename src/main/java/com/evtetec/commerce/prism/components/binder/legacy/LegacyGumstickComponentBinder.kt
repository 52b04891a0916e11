/*
 * Binds gumstick card data by parsing imageUrl into a Uri for the image view's loadImage and
 * setting the title and subtitle. bind returns Observable.never(), so this component emits no
 * actions for any click and never completes.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.net.Uri
import android.view.View
import com.evtetec.commerce.prism.components.data.legacy.LegacyGumstickData
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.libCommerce.databinding.CommerceGumstickBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable

class LegacyGumstickComponentBinder(view: View) : ComponentViewBinder<LegacyGumstickData> {

    private val binding = CommerceGumstickBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyGumstickData>): Observable<ComponentAction> {
        binding.gumstickImage.loadImage(Uri.parse(cardData.detail.imageUrl))

        // The title is assigned directly, unlike the subtitle, which goes through
        // updateTextOrGone.
        binding.gumstickTitle.text = cardData.detail.title

        binding.gumstickSubtitle.updateTextOrGone(cardData.detail.subtitle)

        return Observable.never()
    }
}

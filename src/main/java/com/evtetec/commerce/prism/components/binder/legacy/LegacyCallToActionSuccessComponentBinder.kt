package com.evtetec.commerce.prism.components.binder.legacy

import android.net.Uri
import android.view.View
import com.evtetec.commerce.prism.components.data.legacy.LegacyCallToActionSuccessData
import com.evtetec.libCommerce.databinding.CommerceLegacyCallToActionSuccessBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable

/**
 * Shows the success text and, when there is one, the check mark image. The check mark keeps
 * whatever image it last showed when imageUrl is null or empty.
 */
internal class LegacyCallToActionSuccessComponentBinder(view: View) :
    ComponentViewBinder<LegacyCallToActionSuccessData> {

    private val binding = CommerceLegacyCallToActionSuccessBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyCallToActionSuccessData>): Observable<ComponentAction> {
        binding.successText.text = cardData.detail.text
        cardData.detail.imageUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { binding.checkMark.loadImage(Uri.parse(it)) }
        return Observable.never()
    }
}

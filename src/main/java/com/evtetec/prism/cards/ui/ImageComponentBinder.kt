/*
 * Binds an image component. The image's fit URL or its default is loaded with the Fit aspect
 * ratio, and the caption and credit are shown, or hidden when absent. Root-view clicks become
 * ComponentActions carrying the component's tap action URI.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentImageBinding
import com.evtetec.prism.cards.ui.helper.updateCardThumbnailAndAspectRatio
import com.evtetec.prism.cards.ui.helper.updateTextOrGone
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ImageComponentBinder(view: View) : ComponentViewBinder<ComponentDetail.Standard.Image> {

    private val binding = ComponentImageBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Image>): Observable<ComponentAction> {
        with(binding) {
            image.updateCardThumbnailAndAspectRatio(cardData.detail.image.urlFitOrDefault(), AspectRatio.Fit)
            caption.updateTextOrGone(cardData.detail.caption)
            credit.updateTextOrGone(cardData.detail.image.credit)
            // Without a tap action, an empty stream is returned and clicks produce no actions.
            // With one, each click maps to a new ComponentAction for the same data.
            return cardData.detail.tapAction?.let { tapAction ->
                root.clicks().map { ComponentAction(ComponentAction.Action(uri = tapAction), cardData) }
            } ?: Observable.empty()
        }
    }
}

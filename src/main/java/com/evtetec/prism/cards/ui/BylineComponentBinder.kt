/*
 * Binds a byline component by passing the detail's override text to the byline view through
 * updateTextOrGone. It offers no interactions, so bind returns an empty Observable, and unbind
 * delegates to ComponentBinderUtils, whose body is empty.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentBinderUtils
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Standard
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentBylineBinding
import io.reactivex.Observable

/** A view binder which binds a view to a byline component. */
class BylineComponentBinder(view: View) : ComponentViewBinder<Standard.Byline> {
    private val binding = ComponentBylineBinding.bind(view)

    override fun bind(cardData: ComponentData<Standard.Byline>): Observable<ComponentAction> {
        binding.apply {
            cardData.detail.apply {
                byline.updateTextOrGone(override)
            }
        }
        // An empty Observable completes at once, so subscribers never receive an action.
        return Observable.empty()
    }

    override fun unbind() {
        ComponentBinderUtils.unbind(this)
    }
}

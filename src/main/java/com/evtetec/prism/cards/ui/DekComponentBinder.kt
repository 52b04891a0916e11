/*
 * Shows a dek component's text in the summary view of the layout it was built from and emits no
 * actions of its own.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentBinderUtils
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentDekBinding
import io.reactivex.Observable

class DekComponentBinder(view: View) :
    ComponentViewBinder<ComponentDetail.Standard.Dek> {

    private val binding = ComponentDekBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Dek>): Observable<ComponentAction> {
        with(binding) {
            summary.text = cardData.detail.text
        }

        // An empty Observable completes at once, so whoever subscribes gets no clicks or other
        // actions from this component.
        return Observable.empty()
    }

    override fun unbind() {
        ComponentBinderUtils.clearBinding(this)
    }
}

/*
 * Puts a title component's text on its view, marks that view as an accessibility heading, and
 * emits no user actions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.updateAccessibilityHeading
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentTitleBinding
import io.reactivex.Observable

/**
 * Binds a [ComponentDetail.Standard.Title] to the title view.
 */
class TitleComponentBinder(view: View) : ComponentViewBinder<ComponentDetail.Standard.Title> {

    private val binding = ComponentTitleBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Title>): Observable<ComponentAction> {
        binding.title.updateAccessibilityHeading()
        binding.title.text = cardData.detail.text
        // Observable.never emits nothing and never completes, so any merged stream that includes
        // it never completes either.
        return Observable.never()
    }
}

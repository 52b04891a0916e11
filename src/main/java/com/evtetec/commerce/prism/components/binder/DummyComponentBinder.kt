/*
 * Placeholder binder that ignores its data: it hides the stepper layout's root and reports no
 * actions.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View

import com.evtetec.commerce.prism.components.data.DummyData
import com.evtetec.libCommerce.databinding.CommerceStepperBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder

import io.reactivex.Observable

class DummyComponentBinder(view: View) : ComponentViewBinder<DummyData> {
    private val binding: CommerceStepperBinding = CommerceStepperBinding.bind(view)

    override fun bind(cardData: ComponentData<DummyData>): Observable<ComponentAction> {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        binding.root.visibility = View.INVISIBLE
        // The returned stream never emits or completes.
        return Observable.never()
    }
}

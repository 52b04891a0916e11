/*
 * Sizes a blank spacer view from a height given in dp and hides it when that height is not
 * positive; the spacer never emits actions.
 */
package com.evtetec.commerce.prism.components.binder

import android.util.TypedValue
import android.view.View
import com.evtetec.commerce.prism.components.data.SpacerData
import com.evtetec.libCommerce.databinding.CommerceSpacerViewBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable
import kotlin.math.roundToInt

class SpacerComponentBinder(view: View) : ComponentViewBinder<SpacerData> {

    private val binding = CommerceSpacerViewBinding.bind(view)

    override fun bind(cardData: ComponentData<SpacerData>): Observable<ComponentAction> {
        val height = cardData.detail.height
        // A zero or negative height sets the view to GONE, so it takes no space. A positive height
        // is converted from dp and rounded to the nearest pixel; for example, 10 at density 2.625
        // gives 26.25, which rounds to 26.
        if (height <= 0) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            val params = binding.root.layoutParams
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height.toFloat(),
                binding.root.resources.displayMetrics
            ).roundToInt()
        }
        // Observable.never emits nothing and never completes, since a spacer has no actions.
        return Observable.never()
    }
}

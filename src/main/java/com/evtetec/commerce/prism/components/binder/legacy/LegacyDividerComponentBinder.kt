package com.evtetec.commerce.prism.components.binder.legacy

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.View
import android.widget.LinearLayout
import com.evtetec.commerce.prism.components.data.legacy.LegacyDividerData
import com.evtetec.libCommerce.databinding.CommerceDividerBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable

/**
 * Tints the divider with its colour (a colour string such as "#RRGGBB") and insets it by its start
 * and end margins, in pixels. A divider emits no actions.
 */
internal class LegacyDividerComponentBinder(view: View) : ComponentViewBinder<LegacyDividerData> {

    private val binding = CommerceDividerBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyDividerData>): Observable<ComponentAction> {
        binding.commerceDivider.setColorFilter(Color.parseColor(cardData.detail.dividerColor))
        binding.commerceDivider.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(cardData.detail.marginStart, 0, cardData.detail.marginEnd, 0)
        }
        return Observable.never()
    }
}

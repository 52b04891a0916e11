/*
 * Binds the promoted button variant by passing the commerceButton from its layout binding to the
 * shared button binder.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.libCommerce.databinding.CommercePrismButtonPromotedBinding

class PromotedButtonComponentBinder(view: View) :
    PrismButtonComponentBinder<PrismButtonData.Promoted>(
        CommercePrismButtonPromotedBinding.bind(view).commerceButton
    )

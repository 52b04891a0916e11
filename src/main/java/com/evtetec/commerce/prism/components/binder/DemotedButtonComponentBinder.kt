/*
 * Binds demoted button data by giving the demoted layout's commerceButton view to the shared
 * PrismButtonComponentBinder.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View

import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.libCommerce.databinding.CommercePrismButtonDemotedBinding

internal class DemotedButtonComponentBinder(view: View) :
    PrismButtonComponentBinder<PrismButtonData.Demoted>(CommercePrismButtonDemotedBinding.bind(view).commerceButton)

package com.evtetec.api.commerce.model.module

import com.evtetec.wizard.model.module.WizardCrop

/** The commerce API's image crop: the wizard's crop, the same fields and JSON. */
typealias Crop = WizardCrop

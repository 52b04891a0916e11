package com.evtetec.api.commerce.model.module

import com.evtetec.wizard.model.module.WizardItem

/** The commerce API's module item: the wizard's item, the same fields and JSON. */
typealias Item = WizardItem

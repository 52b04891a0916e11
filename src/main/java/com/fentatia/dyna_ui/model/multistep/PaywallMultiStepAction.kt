/*
 * Defines an action bound to a view: attach with its item model, execute when triggered, and
 * detach to unbind.
 */
package com.fentatia.dyna_ui.model.multistep

import android.view.View

interface PaywallMultiStepAction<METHOD_TYPE> {
    fun attach(view: View, paywallItem: METHOD_TYPE, dynaUi: com.fentatia.dyna_ui.DynaUi)

    fun detach(view: View)

    fun execute(view: View, dynaUi: com.fentatia.dyna_ui.DynaUi)
}

/*
 * Base for click-driven actions: attach stores the DynaUi and installs a click listener that calls
 * execute, and detach removes it.
 */
package com.fentatia.dyna_ui.model.multistep

import android.view.View
import com.fentatia.dyna_ui.model.multistep.models.SupportNoExtraNothing

abstract class AbstractPaywallMultiStepAction<MT : SupportNoExtraNothing> : PaywallMultiStepAction<MT> {
    private var dynaUi: com.fentatia.dyna_ui.DynaUi? = null

    override fun detach(view: View) {
        view.setOnClickListener(null)
    }

    override fun attach(view: View, paywallItem: MT, dynaUi: com.fentatia.dyna_ui.DynaUi) {
        this.dynaUi = dynaUi
        view.setOnClickListener { v -> execute(v, dynaUi) }
    }

}

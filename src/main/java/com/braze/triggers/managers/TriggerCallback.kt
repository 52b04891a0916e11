package com.braze.triggers.managers

import android.view.View
import android.view.ViewGroup
import com.braze.triggers.events.TriggerEvent
import com.braze.ui.support.ViewUtils
import kotlin.jvm.internal.Ref

class TriggerCallback(val kind: Int, val data1: Any?, val data2: Any?) : Function0<Any?> {
    // kind 0 describes a trigger event; any other kind describes a view and its parent.
    override fun invoke(): Any? {
        return when (kind) {
            // Unchecked casts: kind 0 requires data1 be a TriggerEvent and data2 a Ref.ObjectRef,
            // else ClassCastException.
            0 -> TriggerManager.describeEvent(data1 as TriggerEvent, data2 as Ref.ObjectRef<*>)
            else -> ViewUtils.describeViewInParent(data1 as View, data2 as ViewGroup)
        }
    }

}

/*
 * Serves a stored function as an RxJava Function and as a Google Play services Tasks success
 * listener. apply picks its branch by kind: 0 goes through PlayerEvents, 2 goes through
 * RegularImmersiveCardBinder, and any other value, 1 included, invokes the function and casts the
 * result to Notification. onSuccess ignores kind and hands the result to AgeSignalsService.
 */
package com.fentatia.player

import android.app.Notification

import androidx.compose.runtime.b2

import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.prism.cards.ui.RegularImmersiveCardBinder
import com.evtetec.prism.cards.ui.RegularImmersiveCardFunction
import com.solrotix.fantasygames.notifications.builder.BuildNotificationObjectFunction
import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

internal class TapActionMapper(private val function: Function1<*, *>, private val kind: Int) : Function<Any, Any>, OnSuccessListener<Any> {
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> PlayerEvents.trickPlayAvailableMapper(function as BifOrServicesMapper, p0)
            2 -> RegularImmersiveCardBinder.mapImmersiveCardAction(function as RegularImmersiveCardFunction, p0)
            else -> (function as BuildNotificationObjectFunction).invoke(p0) as Notification
        }
    }

    override fun onSuccess(p0: Any) {
        AgeSignalsService.onAgeSignalsSuccess(function as b2, p0)
    }
}

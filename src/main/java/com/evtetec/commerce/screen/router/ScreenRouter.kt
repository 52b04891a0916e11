/*
 * Routes screen side effects to the commerce container's MVI cycle facade. An Event side effect is
 * turned into a container intent by forwardScreenEvent and consumed there, and an Exit side effect
 * dismisses the container. External URL events open the link through an ACTION_VIEW activity and
 * send nothing to the container.
 */
package com.evtetec.commerce.screen.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evtetec.commerce.container.injection.CommerceContainerMviCycleHostDependencies
import com.evtetec.commerce.container.view.CommerceContainerIntent
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffect
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import javax.inject.Inject

class ScreenRouter @Inject constructor(
    private val commerceContainerContainerDependencies: CommerceContainerMviCycleHostDependencies,
    private val context: Activity
) : MviRouter {

    private fun forwardScreenEvent(event: ScreenEvent): CommerceContainerIntent? = when {
        (event is ScreenEvent.Exit && event.tag == null) -> CommerceContainerIntent.Dismiss
        (event is ScreenEvent.ContextUpdate) -> CommerceContainerIntent.ContextUpdate(event.updates.mapValues(transformStringValueToBoolean()))
        (event is ScreenEvent.ExternalUrl) -> {
            // Opens the URL outside the app; the event is dropped if nothing
            // handles the view intent.
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(event.url)
                    }
                )
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this URL.
            }
            null
        }
        else -> null
    }

    private fun transformStringValueToBoolean(): (Map.Entry<String, String>) -> Any = {
        when {
            it.value.equals("true", ignoreCase = true) -> true
            it.value.equals("false", ignoreCase = true) -> false
            else -> it.value
        }
    }

    override fun route(sideEffect: MviSideEffect) {
        // Side effects other than Event and Exit are ignored.
        when (sideEffect) {
            is ScreenSideEffect.Event -> forwardScreenEvent(sideEffect.event)?.let { commerceContainerContainerDependencies.mviCycleFacade.consume(it) }
            is ScreenSideEffect.Exit -> commerceContainerContainerDependencies.mviCycleFacade.consume(CommerceContainerIntent.Dismiss)
        }
    }
}

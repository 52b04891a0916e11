/*
 * Turns MVI side effects into handler actions: a Dismiss effect calls handler.dismiss(), and any
 * other effect is ignored because the when has no other branch.
 */
package com.evtetec.reactions.router

import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.reactions.injection.ContentReactionHandler
import com.evtetec.reactions.viewmodel.ContentReactionSideEffect

class ContentReactionRouter(
    private val handler: ContentReactionHandler
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            ContentReactionSideEffect.Dismiss -> {
                handler.dismiss()
            }
        }
    }
}

/*
 * Creates the reaction view once per MVI scope from the initial view state. The tagged view
 * exception handler is adapted into a callback that takes only the throwable, with the view's
 * simple class name fixed as the tag.
 */
package com.evtetec.reactions.injection

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.reactions.view.ContentReactionView
import com.evtetec.reactions.viewmodel.ContentReactionViewState
import kotlin.jvm.functions.Function2

class ContentReactionViewModule {
    @MviScope
    fun provideContentReactionView(
        initialViewState: ContentReactionViewState,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>
    ): ContentReactionView =
        ContentReactionView(
            initialViewState,
            // Reports errors tagged with the view's class
            { exception: Throwable ->
                exceptionHandler(ContentReactionView::class.java.simpleName, exception)
            }
        )
}

/*
 * Maps each reaction intent one-to-one onto a result and wraps it in a single-item Observable so
 * it fits the MVI result stream; each branch only copies the intent's payload.
 */
package com.evtetec.reactions.viewmodel

import com.evtetec.mvi.MviResultFactory
import com.evtetec.reactions.view.ContentReactionIntent

import io.reactivex.Observable

class ContentReactionResultFactory : MviResultFactory<ContentReactionIntent, ContentReactionResult> {

    override fun create(intent: ContentReactionIntent): Observable<ContentReactionResult> {
        // There is no else branch, so this when compiles only while every intent subtype has a
        // branch here.
        return when (intent) {
            is ContentReactionIntent.Open -> Observable.just(ContentReactionResult.Open(reactionSheet = intent.sheetContent))
            is ContentReactionIntent.ConfigurationChanged -> Observable.just(ContentReactionResult.ConfigurationChanged(configuration = intent.configuration))
            // Dismiss is matched by equality, not by type, since it holds no data.
            ContentReactionIntent.Dismiss -> Observable.just(ContentReactionResult.Dismiss)
        }
    }
}

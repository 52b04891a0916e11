package com.solrotix.image.selector.injection

import android.app.Activity
import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Turns ActivityResult system events into SelectorIntents.
 */
class ActivityResultIntentSourceProvider(
    private val module: ImageSelectorMviModule,
    private val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<SelectorIntent>> {
    /**
     * Only ActivityResult events are taken from the relay.
     */
    override fun get(): Observable<SelectorIntent> {
        val relay: EventRelay<SystemEvent> = systemEventRelayProvider.get()
        val observable = relay.events(ActivityResult::class.java)
        // Each result maps to at most one intent; results that ask for nothing are dropped.
        return observable.flatMapMaybe { result -> selectorIntentOf(result) }
    }

    /**
     * A picked image (from the picker or a gallery intent) selects it; coming back from the page
     * opened through the crop launcher loads the gallery again, as its permission may have
     * changed there. Cancelled picks and other requests give no intent.
     */
    private fun selectorIntentOf(result: ActivityResult): Maybe<SelectorIntent> =
        when (result.requestCode) {
            ImageSelectorFragment.REQUEST_CODE_INTENT,
            ImageSelectorFragment.REQUEST_CODE_PICK_MEDIA ->
                if (result.resultCode == Activity.RESULT_OK) {
                    Maybe.just(SelectorIntent.SelectImageFromGallery(result.data?.data))
                } else {
                    Maybe.empty()
                }
            ImageSelectorFragment.REQUEST_CODE_CROP -> Maybe.just(SelectorIntent.Load)
            else -> Maybe.empty()
        }
}

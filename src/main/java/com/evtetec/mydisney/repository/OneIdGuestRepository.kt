/*
 * Turns OneID's callback-based guest retrieval into an RxJava Completable, and reports each
 * failure to the courier as an ErrorEvent before passing it on. The retrieval starts only when the
 * Completable is subscribed. The returned data is dropped. A user cancellation completes normally,
 * because the callback turns it into a success.
 */
package com.evtetec.mydisney.repository

import com.evtetec.courier.Courier
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDCallbackData
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.util.RxOneIdCallback
import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Completable

class OneIdGuestRepository(
    private val courier: Courier
) {

    /**
     * Each subscription calls getGuest again with the same callback object, and that callback's
     * subject keeps only the first outcome it receives.
     */
    fun refreshGuestObject(oneID: OneID, requestData: OneIdRequestData, fullPayload: Boolean = true, forceRefresh: Boolean = false): Completable =
            RxOneIdCallback<OneIDCallbackData>().let { callback ->
                callback.result
                .doOnSubscribe { oneID.getGuest(requestData.activity, callback, fullPayload, forceRefresh) }
                .doOnError { e ->
                    courier.send(ErrorEvent(
                            "Failed to retrieve guest object. Full payload=$fullPayload / Force refresh=$forceRefresh", e))
                }.ignoreElement()
            }

}

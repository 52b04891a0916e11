package com.solrotix.fantasy.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Fetches and activates the Firebase remote configuration on subscription; the Single gives whether
 * fetched values were activated, and fails with the task's error.
 */
class FirebaseFetchOnSubscribe : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}

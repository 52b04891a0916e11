package com.solrotix.fantasy.firebase

import com.google.firebase.messaging.FirebaseMessaging
import io.ashdavies.rx.rxtasks.toSingle
import io.reactivex.Single

/**
 * The app's access to Firebase messaging.
 */
class FirebaseService {

    /**
     * The device's push registration token; the Single fails when no token can be had.
     */
    fun notificationToken(): Single<String> = FirebaseMessaging.getInstance().token.toSingle()
}

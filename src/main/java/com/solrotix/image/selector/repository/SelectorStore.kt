/*
 * Declares image listing, disclaimer acceptance and counter reset with RxJava results, implemented
 * by MediaImageStore.
 */
package com.solrotix.image.selector.repository

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single

interface SelectorStore {
    fun queryImages(): Single<List<Uri>>
    fun acceptDisclaimer(): Completable
    fun isDisclaimerAccepted(): Single<Boolean>
    fun resetCounter()
}

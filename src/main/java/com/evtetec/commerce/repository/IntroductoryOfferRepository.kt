/*
 * Declares one contract: a stream of Boolean eligibility values for an introductory offer.
 */
package com.evtetec.commerce.repository

import io.reactivex.Observable

interface IntroductoryOfferRepository {
    fun eligibleForOffer(): Observable<Boolean>
}

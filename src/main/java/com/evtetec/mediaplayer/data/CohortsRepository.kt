/*
 * Contract that offers cohorts both as a cached list and as an Observable stream.
 */
package com.evtetec.mediaplayer.data

import com.solrotix.dss.flex.cohorts.Cohort

import io.reactivex.Observable

interface CohortsRepository {
    val cachedCohorts: List<Cohort>
    fun cohortsObservable(): Observable<List<Cohort>>
}

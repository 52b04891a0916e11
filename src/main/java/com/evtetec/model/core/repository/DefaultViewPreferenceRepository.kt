/*
 * Implements ViewPreferenceRepository by handing each call to the DAO and moving subscription onto
 * an injected scheduler, so database work runs off the subscribing thread. RxJava's IO scheduler
 * is the default.
 */
package com.evtetec.model.core.repository

import com.evtetec.model.core.ViewPreference
import com.evtetec.persistence.ViewPreferenceDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Passing a different Scheduler changes where every DAO operation subscribes.
 */
class DefaultViewPreferenceRepository(private val dao: ViewPreferenceDao,
                                      private val ioScheduler: Scheduler = Schedulers.io()) : ViewPreferenceRepository {
    override fun preferences(contextKey: String, type: ViewPreference.Type): Maybe<List<ViewPreference>> =
        dao.find(contextKey, type).subscribeOn(ioScheduler)

    override fun delete(contextKey: String, type: ViewPreference.Type): Completable =
        dao.delete(contextKey, type).subscribeOn(ioScheduler)

    override fun deleteAll(): Completable =
        dao.deleteAll().subscribeOn(ioScheduler)

    override fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type,
                                             keyValues: List<Pair<String, String>>): Completable =
        dao.replaceAllForContextAndType(contextKey, type, keyValues).subscribeOn(ioScheduler).ignoreElement()
}

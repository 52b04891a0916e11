package com.evtetec.model.core.repository

import com.evtetec.model.core.DisplayOptionPreference
import io.reactivex.Observable

/**
 * [DisplayOptionsRepository] that supports event notification on update
 */
interface UpdateAwareDisplayOptionsRepository : DisplayOptionsRepository {

    /**
     * Returns an [Observable] that emits a [DisplayOptionPreference] when
     * the associated datum has been updated.
     */
    fun displayOptionChangeEvents(): Observable<DisplayOptionPreference>
}

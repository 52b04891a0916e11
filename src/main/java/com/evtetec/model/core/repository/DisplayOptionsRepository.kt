package com.evtetec.model.core.repository

import com.evtetec.model.core.DisplayOptionPreference
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Describes a repository that can be used to get and set the user's display options preference
 */
interface DisplayOptionsRepository {

    /**
     * Returns the user's display option preference.
     */
    fun displayOption(): Single<DisplayOptionPreference>

    /**
     * Updates the display option preference.
     *
     * @param displayOption A [DisplayOptionPreference]
     */
    fun displayOption(displayOption: DisplayOptionPreference): Completable
}

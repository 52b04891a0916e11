package com.evtetec.model.core.repository

import com.evtetec.model.core.ViewPreference
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Describes a repository for fetching and updating view preferences
 */
interface ViewPreferenceRepository {

    /**
     * Returns view preference key/values by [ViewPreference.type] and [ViewPreference.contextKey]
     *
     * @param contextKey The context key for the view preference
     * @param type The [ViewPreference.Type] of the view preference
     * @return A [Maybe] for success/error
     */
    fun preferences(contextKey: String, type: ViewPreference.Type): Maybe<List<ViewPreference>>

    /**
     * Deletes rows that match the [contextKey] and [type] passed in
     *
     * @param contextKey The context key for the view preference
     * @param type The [ViewPreference.Type] of the view preference
     * @return A [Completable] for success/error
     */
    fun delete(contextKey: String, type: ViewPreference.Type): Completable

    /**
     * Deletes all the table data
     * @return A [Completable] for success/error
     */
    fun deleteAll(): Completable

    /**
     * Replaces the rows with the matching [contextKey] and [type] as the
     * input parameters by rows built from the [keyValues] passed in
     *
     * @param contextKey The context key for the view preference
     * @param type The [ViewPreference.Type] of the view preference
     * @param keyValues The list of pairs to persist as view preferences where the [Pair.first] is the key
     * and [Pair.second] is the value
     * @return A Completable for success/error
     */
    fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type,
                                    keyValues: List<Pair<String, String>>): Completable
}

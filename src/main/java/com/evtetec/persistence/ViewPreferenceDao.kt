/*
 * Data access for view preferences keyed by context key and type, adding replace operations on top
 * of abstract queries. Each replace first deletes every preference for the context and type, then
 * inserts the new ones, so afterwards only the given keys remain. The Single variants run the
 * synchronous versions inside Single.create.
 */
package com.evtetec.persistence

import com.evtetec.model.core.ViewPreference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

abstract class ViewPreferenceDao : BaseDao<ViewPreference> {

  abstract fun deleteAll(): Completable

  abstract fun find(contextKey: String, type: ViewPreference.Type): Maybe<List<ViewPreference>>

  abstract fun delete(contextKey: String, type: ViewPreference.Type): Completable

  abstract fun deleteSync(contextKey: String, type: ViewPreference.Type)

  abstract fun insertCollectionSync(entities: Collection<ViewPreference>): List<Long>

  abstract fun delete(contextKey: String, type: ViewPreference.Type, key: String, value: String): Completable

  fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type, key: String, value: String): Single<Long> {
    return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Long> ->
      try {
        val id = replaceAllForContextAndTypeSync(contextKey, type, key, value)
        // Checks disposal so that no result or error is sent to a subscriber that has already gone
        // away.
        if (!emitter.isDisposed) {
          emitter.onSuccess(id)
        }
      } catch (e: Exception) {
        if (!emitter.isDisposed) {
          emitter.onError(e)
        }
      }
    })
  }

  open fun replaceAllForContextAndTypeSync(contextKey: String, type: ViewPreference.Type, key: String, value: String): Long {
    // Deleting first means the single inserted row replaces all earlier keys for this context and
    // type, not just one with the same key.
    deleteSync(contextKey, type)
    val preference = ViewPreference(contextKey = contextKey, type = type, key = key, value = value)
    return insertSync(preference)
  }

  fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type, keyValuePreferences: List<Pair<String, String>>): Single<List<Long>> {
    return Single.create(SingleOnSubscribe { emitter: SingleEmitter<List<Long>> ->
      try {
        val ids = replaceAllForContextAndTypeSync(contextKey, type, keyValuePreferences)
        if (!emitter.isDisposed) {
          emitter.onSuccess(ids)
        }
      } catch (e: Exception) {
        if (!emitter.isDisposed) {
          emitter.onError(e)
        }
      }
    })
  }

  open fun replaceAllForContextAndTypeSync(contextKey: String, type: ViewPreference.Type, keyValuePreferences: List<Pair<String, String>>): List<Long> {
    deleteSync(contextKey, type)
    // For example, [(a, 1), (b, 2)] becomes two rows after the delete and yields two ids; an empty
    // list only clears the existing rows.
    val preferences: MutableCollection<ViewPreference> = ArrayList(keyValuePreferences.size)
    for ((first, second) in keyValuePreferences) {
      val preference = ViewPreference(contextKey = contextKey, type = type, key = first, value = second)
      preferences.add(preference)
    }
    return insertCollectionSync(preferences)
  }
}

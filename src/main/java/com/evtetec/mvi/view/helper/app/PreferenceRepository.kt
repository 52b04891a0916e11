package com.evtetec.mvi.view.helper.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Provides a minimalistic interface to monitor, read, and write
 * [SharedPreferences] values.
 *
 * @property application used the provide a reference to [SharedPreferences]
 * @property sharedPreferencesName the name (i.e. ID) of the [SharedPreferences]
 *                                 backing this repository.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class PreferenceRepository(
    application: Application,
    sharedPreferencesName: String
) {

    /**
     * [SharedPreferences] instance individual values are stored in and read from
     * for the duration of the application.
     */
    val sharedPrefs: SharedPreferences =
        application
            .getSharedPreferences(
                sharedPreferencesName, Context.MODE_PRIVATE)

    /**
     * Returns a monitoring [Observable] for [SharedPreferences] values and tracks
     * a specific one based on the provided [sharedPreferencesKey] as it is notified
     * of changes. If the value is a [Boolean] wrapped in a [Boolean]. This observer
     * is initialized with the value stored under [sharedPreferencesKey] prior to
     * listening for changes.
     *
     * NOTE: No values are persisted when subscribed. However, the value is retrieved.
     *
     * @param[sharedPreferencesKey] name/key to reference specific preference
     * @param[defaultValue] used as default value in place of null if no prior value
     *                      is stored under [sharedPreferencesKey].
     */
    fun observe(sharedPreferencesKey: String, defaultValue: Boolean):
        Observable<Boolean> =
        sharedPrefs
            .observeBoolean(sharedPreferencesKey, defaultValue)
            .startWith(
                sharedPrefs
                    .getBoolean(sharedPreferencesKey, defaultValue))

    /**
     * Reads and returns a [Single] emitting the found [Boolean] value associated with
     * [sharedPreferencesKey] or [defaultValue] if no value is persisted under
     * [sharedPreferencesKey].
     *
     * @param[sharedPreferencesKey] name/key to reference specific preference
     * @param[defaultValue] used as default value in place of null if no value is
     *                      persisted under [sharedPreferencesKey]
     */
    fun read(sharedPreferencesKey: String, defaultValue: Boolean):
        Single<Boolean> =
        Single.create { emitter ->
            val stored = sharedPrefs
                .getBoolean(sharedPreferencesKey, defaultValue)
            // The read happens per subscription inside create, so each subscriber gets the value
            // current at that moment rather than one captured when read was called.
            emitter.onSuccess(stored)
        }

    /**
     * Reads and returns a [Maybe] emitting the found [String] value associated with
     * [sharedPreferencesKey] or [defaultValue] if no value is persisted under
     * [sharedPreferencesKey]. No values are persisted.
     *
     * @param[sharedPreferencesKey] name/key to reference specific preference
     * @param[defaultValue] value emitted if no [String] is persisted for the found
     *                      [sharedPreferencesKey]. If this value is null the returned
     *                      [Maybe] emits nothing but sends onComplete
     *
     * @see [Maybe.onComplete]
     */
    fun read(sharedPreferencesKey: String, defaultValue: String?): Maybe<String> =
        Maybe.create { emitter ->
            val stored = sharedPrefs
                .getString(sharedPreferencesKey, defaultValue)
            // A null can only come from a missing key with a null defaultValue; emitting null
            // through onSuccess is not allowed in RxJava 2, so that case completes empty instead.
            when {
                stored != null -> emitter.onSuccess(stored)
                else -> emitter.onComplete()
            }
        }

    /**
     * Stores the [value] (optionally [commit]ting if specified) under the provided
     * [sharedPreferencesKey]. If the Boolean [commit] flag is omitted it defaults
     * to false. If either no Boolean flag is provided or that flag is specified
     * as false, then the [String] value is written in an asynchronous manner.
     *
     * @param[sharedPreferencesKey] name/key to reference specific preference
     * @param[value] value used for the stored [String] authored to [sharedPreferencesKey]
     * @param[commit] if true the storage operation occurs with guaranteed finality.
     *                If false the storage operation is asynchronous.
     *
     * @see [SharedPreferences.Editor.apply]
     * @see [SharedPreferences.Editor.commit]
     */
    fun write(
        sharedPreferencesKey: String,
        value: String?,
        commit: Boolean = false
    ): Completable =
        Completable.fromCallable {
            // Each call opens its own editor, so this single put is never batched with other
            // pending edits made elsewhere.
            sharedPrefs.edit().let { editor ->
                editor.putString(sharedPreferencesKey, value)
                // The Boolean returned by commit is discarded, so a failed commit still completes
                // this Completable normally.
                when {
                    commit -> editor.commit()
                    else -> editor.apply()
                }
            }
            // fromCallable needs a non-null result; returning Unit avoids leaking the commit
            // Boolean or apply's void as the value.
            Unit
        }

    /**
     * Stores the [value] (optionally [commit]ting if specified) under the provided
     * [sharedPreferencesKey]. If the Boolean [commit] flag is omitted it defaults
     * to false. If either no Boolean flag is provided or that flag is specified
     * as false, then the [Boolean] value is written in an asynchronous manner.
     *
     * @param[sharedPreferencesKey] name/key to reference specific preference
     * @param[value] value used for the stored [Boolean]
     * @param[commit] if true the storage operation occurs with guaranteed finality.
     *                If false the storage operation is asynchronous.
     *
     * @see [SharedPreferences.Editor.apply]
     * @see [SharedPreferences.Editor.commit]
     */
    fun write(
        sharedPreferencesKey: String,
        value: Boolean,
        commit: Boolean = false
    ): Completable =
        Completable.fromCallable {
            // The work runs only on subscription; calling write without subscribing stores
            // nothing.
            sharedPrefs.edit().let { editor ->
                editor.putBoolean(sharedPreferencesKey, value)
                // As with the String write, a false result from commit is ignored and the
                // Completable still completes.
                when {
                    commit -> editor.commit()
                    else -> editor.apply()
                }
            }
            Unit
        }

    /**
     * Clear all persisted shared preferences. If parameter [commit] is set to true
     * this operation is committed immediately. Otherwise, an asynchronous
     * operation is [apply]ed.
     *
     * @param[commit] if true the storage operation occurs with guaranteed finality.
     *                If false the storage operation is asynchronous.
     *
     * @see [SharedPreferences.Editor.apply]
     * @see [SharedPreferences.Editor.commit]
     */
    fun clear(commit: Boolean = false):
        Completable =
        Completable.fromCallable {
            // Clearing removes every key in this named preferences file, not just keys written
            // through this class.
            sharedPrefs.edit().let { editor ->
                editor.clear()
                // A failed commit is not reported; the Completable completes either way.
                when {
                    commit -> editor.commit()
                    else -> editor.apply()
                }
            }
            Unit
        }
}

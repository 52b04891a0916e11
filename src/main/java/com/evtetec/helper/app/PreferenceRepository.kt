package com.evtetec.helper.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Accepts an optional [commit] if it's absolutely critical that all preferences are written to disk
 * before the app proceeds. Choosing false -- which is default -- lets the system write pref changes
 * to disk asynchronously, with a possibility to lose data. If [commit] is false, the
 * returned [Completable] may complete before the changes are written to disk. True writes to disk
 * synchronously before completing.
 */
class PreferenceRepository(application: Application, sharedPreferencesName: String) {

    /**
     * The file is opened in private mode, so only this app can read or write these keys.
     */
    private val sharedPrefs = application.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    /**
     * Nothing is written until the Completable is subscribed. Each subscription makes a fresh
     * edit, so subscribing twice writes twice.
     */
    fun write(sharedPreferencesKey: String, value: String, commit: Boolean = false) = Completable.fromCallable {
        sharedPrefs.edit().run {
            putString(sharedPreferencesKey, value)
            // commit() blocks the subscribing thread until the disk write finishes. apply() only
            // updates memory right away and queues the disk write.
            if (commit) commit() else apply()
        }
    }

    /**
     * Emits the stored value, or [defaultValue] if nothing is stored.
     * Completes without a value if neither exists.
     */
    fun read(sharedPreferencesKey: String, defaultValue: String?) = Maybe.create<String> { emitter ->
        val found = sharedPrefs.getString(sharedPreferencesKey, defaultValue)
        // This happens only when the key is unset and defaultValue is null. Subscribers then get
        // completion with no value instead of an error.
        if (found == null)
            emitter.onComplete()
        else
            emitter.onSuccess(found)
    }

    /**
     * Emits the stored value, or [defaultValue] if nothing is stored.
     */
    fun read(sharedPreferencesKey: String, defaultValue: Boolean) = Single.create<Boolean> { singleEmitter ->
        singleEmitter.onSuccess(sharedPrefs.getBoolean(sharedPreferencesKey, defaultValue))
    }

    /**
     * Accepts an optional [commit] if it's absolutely critical that all preferences are written to disk
     * before the app proceeds. Choosing false -- which is default -- lets the system write pref changes
     * to disk asynchronously, with a possibility to lose data. If [commit] is false, the
     * returned [Completable] may complete before the changes are written to disk. True writes to disk
     * synchronously before completing.
     */
    fun write(sharedPreferencesKey: String, value: Int, commit: Boolean = false) = Completable.fromCallable {
        // Like the String write, this runs only on subscription. A key last stored with another
        // type is replaced with an Int.
        sharedPrefs.edit().run {
            putInt(sharedPreferencesKey, value)
            if (commit) commit() else apply()
        }
    }

    /**
     * getInt throws ClassCastException if the key holds a non-Int value. Single.create passes that
     * to the subscriber as an error.
     */
    fun read(sharedPreferencesKey: String, defaultValue: Int) = Single.create<Int> { singleEmitter ->
        singleEmitter.onSuccess(sharedPrefs.getInt(sharedPreferencesKey, defaultValue))
    }

    /**
     * Accepts an optional [commit] if it's absolutely critical that all preferences are written to disk
     * before the app proceeds. Choosing false -- which is default -- lets the system write pref changes
     * to disk asynchronously, with a possibility to lose data. If [commit] is false, the
     * returned [Completable] may complete before the changes are written to disk. True writes to disk
     * synchronously before completing.
     */
    fun write(sharedPreferencesKey: String, value: Boolean, commit: Boolean = false) = Completable.fromCallable {
        // Any earlier value under this key is overwritten whatever its type.
        sharedPrefs.edit().run {
            putBoolean(sharedPreferencesKey, value)
            if (commit) commit() else apply()
        }
    }

    /**
     * Emits the current value of [sharedPreferencesKey] (or [defaultValue] if unset) immediately on
     * subscription via [Observable.startWith], then the new value on each change of that key.
     */
    fun observe(sharedPreferencesKey: String, defaultValue: Boolean) =
        sharedPrefs.observeBoolean(sharedPreferencesKey, defaultValue)
            .startWith(sharedPrefs.getBoolean(sharedPreferencesKey,defaultValue))

    /**
     * Clear all preferences. Accepts an optional [commit] if it's absolutely critical that all preferences are written to disk
     * before the app proceeds. Choosing false -- which is default -- lets the system write pref changes
     * to disk asynchronously, with a possibility to lose data. If [commit] is false, the
     * returned [Completable] may complete before the changes are written to disk. True writes to disk
     * synchronously before completing.
     */
    fun clear(commit: Boolean = false) = Completable.fromCallable {
        // This empties the whole preference file named in the constructor, not only keys written
        // through this class.
        sharedPrefs.edit().run {
            clear()
            if (commit) commit() else apply()
        }
    }
}

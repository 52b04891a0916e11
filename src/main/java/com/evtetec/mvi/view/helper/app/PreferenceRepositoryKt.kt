package com.evtetec.mvi.view.helper.app

import android.content.SharedPreferences
import com.evtetec.extension.rx.safeOnNext
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Creates an [Observable] stream such the the onNext(Boolean) method
 * emits the Boolean [SharedPreferences] value associated with the
 * provided [sharedPreferencesKey]. If no value yet exists under
 * [sharedPreferencesKey], then [defaultValue] is used as the default
 * Boolean value.
 *
 * Value changes are observed when a value changes associated with the provided
 * [sharedPreferencesKey].
 *
 * @param[sharedPreferencesKey] name/key to reference specific preference
 * @param[defaultValue] value used as default if no value yet exists under
 *                      [sharedPreferencesKey].
 */
fun SharedPreferences.observeBoolean(
    sharedPreferencesKey: String,
    defaultValue: Boolean
): Observable<Boolean> =
    Observable.create(object : ObservableOnSubscribe<Boolean> {

        // Holds the emitter of the latest subscription; a second subscription to the same
        // Observable replaces it, and that subscriber alone receives values.
        private var emitter: ObservableEmitter<Boolean>? = null

        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            this.emitter = emitter
            // The listener is registered on every subscribe; it is removed only from inside its
            // own callback, so after disposal it stays registered until some key changes.
            registerOnSharedPreferenceChangeListener(sharedPrefListener)
        }

        // Kept as a field so the registered listener stays strongly reachable, since
        // SharedPreferences holds listeners weakly and could otherwise drop it.
        private var sharedPrefListener:
            SharedPreferences.OnSharedPreferenceChangeListener? =
            object : SharedPreferences.OnSharedPreferenceChangeListener {

                override fun onSharedPreferenceChanged(
                    sharedPrefs: SharedPreferences,
                    key: String?
                ) {
                    val selfEmitter = emitter
                    // Cleanup is lazy: disposal is only noticed on the next change to any key in
                    // this file.
                    if (selfEmitter?.isDisposed == true) {
                        emitter = null
                        unregisterOnSharedPreferenceChangeListener(this)
                    } else {
                        // Changes to other keys are ignored; the value is re-read with
                        // defaultValue, so a removed key emits defaultValue.
                        when (key) {
                            sharedPreferencesKey ->
                                selfEmitter?.safeOnNext(
                                    getBoolean(
                                        key,
                                        defaultValue))
                        }
                    }
                }
            }
    })

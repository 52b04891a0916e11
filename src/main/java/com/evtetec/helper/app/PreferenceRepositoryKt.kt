/*
 * Turns change notifications for one boolean key of a SharedPreferences into an Observable that
 * emits the key's new value after each change, with no initial value. Because of defer, each
 * subscriber gets a fresh ObservableOnSubscribe whose listener forwards matching keys to that
 * subscriber's own emitter. Disposal, or the next change after disposal, unregisters the listener.
 */
package com.evtetec.helper.app

import android.content.SharedPreferences
import com.evtetec.extension.rx.safeOnNext
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal fun SharedPreferences.observeBoolean(sharedPreferencesKey: String, defaultValue: Boolean): Observable<Boolean> =
    Observable.defer {
    Observable.create(object : ObservableOnSubscribe<Boolean> {

        // Each subscription gets its own emitter and its own listener object, created through
        // defer.
        private var emitter: ObservableEmitter<Boolean>? = null

        // The listener is held in a field so that subscribe registers the same instance that the
        // cancellable later removes.
        private var sharedPrefListener: SharedPreferences.OnSharedPreferenceChangeListener? =
            object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences, key: String?) {
                    // The listener is removed on dispose, or on the first change after the subscriber is gone
                    if (emitter?.isDisposed == true) {
                        emitter = null
                        sharedPrefListener = null
                        unregisterOnSharedPreferenceChangeListener(this)
                        return
                    }
                    // Changes to other keys are ignored. The value is read again on each change
                    // rather than cached, so a removed key yields defaultValue.
                    if (key == sharedPreferencesKey) {
                        emitter?.safeOnNext(this@observeBoolean.getBoolean(key, defaultValue))
                    }
                }
            }

        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            this.emitter = emitter
            registerOnSharedPreferenceChangeListener(sharedPrefListener)
            emitter.setCancellable { sharedPrefListener?.let { unregisterOnSharedPreferenceChangeListener(it) } }
        }
    })
    }

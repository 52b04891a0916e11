package com.solrotix.watch.sdk

import com.jakewharton.rxrelay2.BehaviorRelay
import com.solrotix.watch.sdk.data.LoginData
import io.reactivex.Observable

/**
 * Holds the latest TV-provider login data that the TV login screen reports. It starts signed
 * out.
 */
class TveAccountRepository {
    private val loginData = BehaviorRelay.createDefault<LoginData>(LoginData.LoggedOut)

    fun emitLoginData(data: LoginData) {
        loginData.accept(data)
    }

    fun observeLoginData(): Observable<LoginData> = loginData.hide()
}

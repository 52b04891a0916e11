/*
 * Supplies UserInfo as an RxJava Single, which emits one value or an error.
 */
package com.evtetec.cuento.webapp.auth.disney.models

import io.reactivex.Single

interface UserInfoProvider {
    fun retrieveUserInfo(initialization: Boolean): Single<UserInfo>
}

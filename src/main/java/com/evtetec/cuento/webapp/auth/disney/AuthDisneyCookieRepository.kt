/*
 * Supplies login cookies as a string-to-string map through an RxJava Single.
 */
package com.evtetec.cuento.webapp.auth.disney

import io.reactivex.Single

interface AuthDisneyCookieRepository {

    fun authDisneyLoginCookies(): Single<Map<String, String>>
}

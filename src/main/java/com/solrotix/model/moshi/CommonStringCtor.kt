/*
 * Exposes the UrlText constructor as a plain (String) -> UrlText function.
 */
package com.solrotix.model.moshi

import com.solrotix.model.common.UrlText

internal object CommonStringCtor {

    val ctor: (String) -> UrlText = ::UrlText
}

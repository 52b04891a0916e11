/*
 * Data model holding the single integer group identifier of a document.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PqmDocument(val pqmGroupID: Int)

/*
 * Lists the envelope's JSON keys; their order sets the indices EdgeEnvelopeAdapter matches.
 */
package com.jalnovo.sdk.internal.eventedge.adapters

import androidx.annotation.Keep

@Keep
enum class fieldNames {
    data,
    id,
    type,
    schemaurl,
    source,
    time,
    datacontenttype,
    datacontentencoding,
    subject
}

/*
 * Keeps a URL pattern and two allow-lists, one for edge message URNs and one for data content
 * types, all held as private constants.
 */
package com.jalnovo.sdk.internal.sockets

import java.util.regex.Pattern
import javax.inject.Inject

class EdgeMessageValidator @Inject constructor() {

    companion object {
        private val URL_PATTERN: Pattern = Pattern.compile("((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)")
    }

    @Suppress("UNUSED")
    private val authorizedMessageTypes = listOf(
        "urn:dss:event:edge:sdk:reconnect",
        "urn:dss:transport:edge:event:unauthenticated",
        "urn:dss:event:offDeviceLogin:refresh:v2",
        "urn:dss:event:edge:sdk:token:refresh",
        "urn:dss:event:age-verification:redeem:completed",
        "urn:dss:event:age-verification:redeem:errored",
        "urn:dss:event:age-verification:request:completed",
        "urn:dss:event:age-verification:request:errored",
        "urn:dss:event:edge:sdk:authentication",
        "urn:dss:transport:edge:event:authenticated",
        "urn:dss:event:weaponx:exposure"
        )

    /**
     * The JSON entry includes the charset parameter, so the bare "application/json" is a different
     * string.
     */
    @Suppress("UNUSED")
    private val authorizedDataContentTypes = listOf(
        "application/json; charset=utf-8",
        "application/protobuf"
    )
}

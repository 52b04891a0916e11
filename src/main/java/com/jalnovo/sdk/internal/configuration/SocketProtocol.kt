/*
 * Names the socket protocols, each tied to a definition string, and finds a constant from its
 * definition.
 */
package com.jalnovo.sdk.internal.configuration

enum class SocketProtocol(
    val definition: String
) {
    JSON("vnd.dss.edge+json"),
    PROTOBUF("vnd.dss.edge+protobuf"),
    /**
     * The three literals are concatenated into one constant definition string.
     */
    ENCRYPTED_JSON(
        "vnd" +
            ".dss.edge.paired.enc" +
            "+json+binary"
    );

    companion object {
        /**
         * Scans every constant with exact, case-sensitive string comparison. It returns the first
         * match, or null when no definition matches.
         */
        fun forDefinition(definition: String): SocketProtocol? {
            for (protocol in values()) {
                if (protocol.definition == definition) {
                    return protocol
                }
            }
            return null
        }

    }
}

/*
 * Lists the string keys for worker input and output Data.
 */
package com.evtetec.id.android

enum class WorkerDataKeys(val value: String) {
    USE_VERSION("useVersion"),
    BUNDLER_URL("bundlerURL"),
    LIGHTBOX_READY_STATE("lightboxReadyState"),
    CONVERSATION_ID("conversationId")
}

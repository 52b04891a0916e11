/*
 * Chain node holding an insertion-ordered map of emitters keyed by string.
 */
package com.jalnovo.sdk.internal.sockets.processors

import javax.inject.Inject

internal class EmitterDispatchNode @Inject constructor() : Chain() {

    private val emitters: MutableMap<String, Any> = LinkedHashMap()

}

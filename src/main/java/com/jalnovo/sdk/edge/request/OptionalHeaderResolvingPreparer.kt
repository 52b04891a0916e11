/*
 * Resolves each optional header against the template map, then adds it to the request's headers or
 * removes that key; the same request is returned as a success.
 */
package com.jalnovo.sdk.edge.request

internal class OptionalHeaderResolvingPreparer(private val templateMap: Map<String, String>) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        // Each map key is replaced literally and case-sensitively, e.g. {id} mapped to 42 turns
        // v-{id} into v-42; null optional headers leave the headers unchanged.
        sdkRequest.optionalHeaders?.forEach { (key, sourceValue) ->
            val value = templateMap.entries.fold(sourceValue) { v: String, (key: String, value: String) -> v.replace(key, value, ignoreCase = false) }

            // A header that still contains an unresolved template is dropped
            if (value.contains(templateRegex)) {
                sdkRequest.headers.remove(key)
            } else {
                sdkRequest.headers.add(key, value)
            }
        }

        return Result.success(sdkRequest)
    }
}

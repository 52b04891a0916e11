/*
 * Narrows SdkResponse so internal code always holds an OkHttp Response.
 */
package com.jalnovo.sdk.internal.edge.response

import com.jalnovo.sdk.edge.response.SdkResponse

import okhttp3.Response

interface InternalSdkResponse : SdkResponse {
    override val rawResponse: Response
}

/*
 * The contract for handlers that first check whether they accept an OkHttp response, then convert
 * it.
 */
package com.jalvivik.core.networking.handlers

import okhttp3.Response

interface ResponseHandler<out OUT> {
    fun canHandle(response: Response): Boolean
    fun handle(response: Response): OUT
}

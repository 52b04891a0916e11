package com.jalnovo.sdk.content

/**
 * Converts the models of a GraphQL exchange; [serialize] writes a request model as the string
 * that is sent.
 */
internal interface GraphQlResponseConverter {
    fun <T> serialize(model: T): String
}

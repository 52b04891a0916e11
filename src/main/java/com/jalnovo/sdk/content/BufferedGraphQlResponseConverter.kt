package com.jalnovo.sdk.content

/**
 * A [GraphQlResponseConverter] that works on a buffered response body.
 */
internal abstract class BufferedGraphQlResponseConverter : GraphQlResponseConverter

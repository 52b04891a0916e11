package com.jalnovo.sdk.content

/**
 * The [ContentException] class represents an exception that occurs within the content
 * domain. This exception extends [RuntimeException].
 *
 * @param message A descriptive error message that explains the cause of the exception.
 */
public class ContentException(
    message: String,
) : RuntimeException(message)

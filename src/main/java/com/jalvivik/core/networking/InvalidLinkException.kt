package com.jalvivik.core.networking

/**
 * Exception thrown if a [Link] can't be turned into a request
 */
public class InvalidLinkException(e: Throwable) : Throwable(e)

package com.jalvivik.core.networking

/**
 * Exception thrown if a [Request] could not be built
 */
public class RequestBuildException(e: Throwable) : Throwable(e)

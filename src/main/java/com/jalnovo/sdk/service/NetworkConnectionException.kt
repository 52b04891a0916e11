package com.jalnovo.sdk.service

/**
 * A request that could not reach the service (no connection, a DNS failure, a timeout): the
 * network exception, whose cause tells which.
 */
typealias NetworkConnectionException = NetworkException

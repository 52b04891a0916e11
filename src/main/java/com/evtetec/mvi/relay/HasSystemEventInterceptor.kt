/*
 * Exposes a SystemEventInterceptor through a single read-only property.
 */
package com.evtetec.mvi.relay

interface HasSystemEventInterceptor {
    val systemEventInterceptor: SystemEventInterceptor
}

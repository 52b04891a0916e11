/*
 * Marker interface: FlatMapAdapterFactory picks FlatMapJsonAdapter for any type implementing it.
 */
package com.jalnovo.sdk.pqoe.events

interface BasePqoeEvent {

}

package com.evtetec.dmp.internal.pqoe

/**
 * The playback data that a debug build's overlay reads from the PQoE reporting; the
 * [MetadataProvider] supplies it.
 */
interface DebugVariantDataProvider

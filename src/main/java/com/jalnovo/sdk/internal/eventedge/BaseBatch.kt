/*
 * Memberless marker type that createBatch returns and serializeBatch accepts.
 */
package com.jalnovo.sdk.internal.eventedge

interface BaseBatch

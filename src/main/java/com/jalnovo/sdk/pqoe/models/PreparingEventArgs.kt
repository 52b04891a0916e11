/*
 * Declares an empty event-argument class that carries no data at all.
 */
package com.jalnovo.sdk.pqoe.models

class PreparingEventArgs

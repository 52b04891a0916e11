/*
 * Enumerates the three seek range options, with no attached values or behavior.
 */
package com.evtetec.dmp

enum class SeekRange {
    NoSeek,
    StartOver,
    JoinPoint,
}

/*
 * Defines the two log levels, Error and Warn, as a sealed class; each level has a shared instance
 * that carries its label.
 */
package com.solrotix.logging

sealed class LogLevel2(val label: String) {
    class Error(label: String) : LogLevel2(label) {
        companion object {
            val instance = Error("ERROR")
        }
    }

    class Warn(label: String) : LogLevel2(label) {
        companion object {
            val instance = Warn("WARN")
        }
    }
}

/*
 * Marker interface that classes a problem event as a warning.
 */
package com.evtetec.telx

interface TelxWarningEvent : TelxProblemEvent

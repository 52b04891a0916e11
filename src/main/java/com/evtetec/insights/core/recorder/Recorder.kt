package com.evtetec.insights.core.recorder

/**
 * Marker interface to denote a class as a Recorder.
 */
interface Recorder

/*
 * Recorder role for session attributes, reporting acceptance of each as a Boolean.
 */
package com.evtetec.insights.core.recorder

interface AttributeRecorder : Recorder {
    fun setSessionAttribute(attribute: SessionAttribute): Boolean
}

package com.evtetec.insights.core.recorder

/**
 * A key/value attribute attached to the current session. Recorders that take session attributes
 * narrow on the subclass they accept (see AttributeRecorder).
 */
open class SessionAttribute(val key: String, val value: String)

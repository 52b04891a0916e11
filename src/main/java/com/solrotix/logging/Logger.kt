package com.solrotix.logging

/**
 * Static logging for Java callers: tags made from a class name by the same rule as
 * [Loggable.makeLogTag] ("espn_" and the simple name, at most 23 characters), and errors written
 * to the device log under a given tag.
 */
object Logger {

    /**
     * The log tag of the class: "espn_" and its simple name, at most 23 characters in all.
     */
    @JvmStatic
    fun makeLogTag(cls: Class<*>): String = LogTag.makeLogTag(cls)

    /**
     * Same as [makeLogTag].
     */
    @JvmStatic
    fun makeTag(cls: Class<*>): String = makeLogTag(cls)

    /**
     * Same as [makeLogTag].
     */
    @JvmStatic
    fun tagFor(cls: Class<*>): String = makeLogTag(cls)

    /**
     * Logs an error under the tag, with the error's stack trace when there is one; a null msg
     * becomes the text "null".
     */
    @JvmStatic
    fun logError(tag: String, msg: String?, error: Throwable?) =
        writeLog(LogLevel2.Error.instance, tag, msg.toString(), error)

    /**
     * Logs a caught exception as an error under the tag.
     */
    @JvmStatic
    fun logException(tag: String, msg: String?, error: Throwable?) = logError(tag, msg, error)
}

package com.evtetec.log

import kotlin.reflect.KClass

/**
 * Starting capacity for a string writer buffer.
 */
private const val STRING_WRITER_INITIAL_SIZE = 256

/**
 * The logging facade the Android channels write to: the served Timber library.
 */
typealias Timber = timber.log.Timber

/**
 * The tree planted in debug builds: logs through android.util.Log, tagged with the class that
 * called the logger. Frames of [ignoredClasses] (the channels and aggregates the call passes
 * through) are skipped, so the tag names the caller instead of a channel.
 */
class DebugTree(vararg ignoredClasses: KClass<*>) : timber.log.Timber.DebugTree() {

    private val ignoredClassNames: Set<String> = ignoredClasses.mapNotNull { it.java.name }.toSet()

    override fun createStackElementTag(element: StackTraceElement): String? {
        val caller = Throwable().stackTrace.firstOrNull { frame ->
            !frame.className.startsWith("timber.log.") &&
                frame.className != DebugTree::class.java.name &&
                ignoredClassNames.none { frame.className == it || frame.className.startsWith("$it$") }
        } ?: element
        return super.createStackElementTag(caller)
    }
}

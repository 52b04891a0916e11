package com.jalvivik.core.logging

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Hands every event on to whoever watches it (the sinks); with [debugEnabled] it also prints each
 * event to the Android log, tagged with the simple class name of its source.
 */
class DefaultLogger(private val debugEnabled: Boolean) : LogDispatcher {

    // Serialized, since events are logged from many threads at once.
    private val events: Subject<LogEvent<*>> = PublishSubject.create<LogEvent<*>>().toSerialized()

    fun watch(): Observable<LogEvent<*>> = events

    override fun log(logEvent: LogEvent<*>) {
        if (debugEnabled) {
            Log.println(logEvent.level.priority, tagOf(logEvent.source), messageOf(logEvent))
        }
        events.onNext(logEvent)
    }

    private fun tagOf(source: Any?): String = when (source) {
        null -> TAG
        is String -> source
        else -> source.javaClass.simpleName.ifEmpty { TAG }
    }

    private fun messageOf(logEvent: LogEvent<*>): String {
        val data = logEvent.data ?: return logEvent.name
        return if (data is Throwable) {
            logEvent.name + "\n" + Log.getStackTraceString(data)
        } else {
            "${logEvent.name}: $data"
        }
    }

    companion object {
        private const val TAG = "DefaultLogger"
    }
}

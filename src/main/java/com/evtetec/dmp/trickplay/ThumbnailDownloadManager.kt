/*
 * Reads trickplay thumbnails from BIF files into a BifBitmapManager and deletes those files once
 * they are replaced or cleared. addAll records the specs and launches one job that reads each file
 * in order, logging and skipping failures. clear cancels that job, empties the bitmap manager and
 * deletes the recorded files from GlobalScope, so deletion is not tied to the given scope.
 */
package com.evtetec.dmp.trickplay

import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.fentatia.player.bif.BifSpec
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import logcat.LogPriority
import logcat.logcat

class ThumbnailDownloadManager(
    private val bifBitmapManager: BifBitmapManager,
    private val bifFactory: BifFactory,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    var processingJob: Job? = null
    private val specs = mutableListOf<BifSpec>()

    fun addAll(bifSpecs: List<BifSpec>) {
        // Old specs whose filename matches a new spec are removed first, so the clear() below does
        // not delete files this batch is about to read.
        specs.removeAll { old -> bifSpecs.any { it.filename == old.filename } }
        clear()
        specs.addAll(bifSpecs)

        processingJob =
            scope.launch(dispatcher) {
                bifSpecs.forEach { spec ->
                    try {
                        // Checked before reading and again before publishing, so a batch cancelled
                        // by clear() stops early and adds no images after the bitmap manager was
                        // emptied.
                        ensureActive()
                        val images = bifFactory.readBif(File(spec.filename), spec.startTimeMs, spec.endTimeMs)
                        ensureActive()
                        bifBitmapManager.addAll(images)
                    } catch (t: Throwable) {
                        // Rethrown so cancellation ends the job instead of being logged like a bad
                        // file and moving on.
                        if (t is CancellationException) throw t
                        logcat(LogPriority.ERROR) { "Failed to process bif file ${spec.filename} ${t.stackTraceToString()}" }
                    }
                }
            }
    }

    fun clear() {
        processingJob?.cancel()
        processingJob = null
        bifBitmapManager.clear()

        // Copied before clearing so the deletion coroutine keeps its own list while addAll refills
        // specs.
        val currentSpecs =
            specs.toList().also {
                specs.clear()
            }

        // Previously downloaded bif files are deleted in the background.
        if (currentSpecs.isNotEmpty()) {
            GlobalScope.launch(dispatcher) {
                currentSpecs.forEach {
                    try {
                        if (!File(it.filename).delete()) {
                            logcat(LogPriority.DEBUG) { "Failed to delete bif file: ${it.filename}" }
                        }
                    } catch (t: Throwable) {
                        logcat(LogPriority.ERROR) { "Error deleting bif file ${it.filename} ${t.stackTraceToString()}" }
                    }
                }
            }
        }
    }
}

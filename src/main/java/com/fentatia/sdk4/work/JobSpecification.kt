/*
 * Wraps a job's data and tags, reading retry settings from reserved "$>_" keys and writing them
 * back as pairs for the next run's input or a finished run's output. The job id comes from the
 * data, else an id tag, else a new UUID.
 */
package com.fentatia.sdk4.work

import androidx.work.WorkInfo
import java.util.UUID

class JobSpecification(val jobId: String, private val data: Map<String, Any?>, val tags: Set<String>) {

    constructor(workStatus: WorkInfo) : this(workStatus.outputData.keyValueMap, workStatus.tags)
    /**
     * The shared retry tag is added here so the tag query in RetryHelper finds every job built
     * through these constructors.
     */
    constructor(data: Map<String, Any?>, tags: Set<String>) :
            this(retrieveJobId(data, tags), data, tags.toMutableSet().apply { add("RETRY_MANAGER_WORK") }.toSet())

    /**
     * The id is computed here to build the id tag; if data has none, this UUID lands in the tag
     * and the next constructor reads it back, so tag and jobId agree.
     */
    constructor(data: Map<String, Any?>, workerTag: String) :
            this(data, setOf(workerTag, "RETRY_MANAGER_WORK", createIdTag(retrieveJobId(data))))

    /**
     * Each field falls back to its default when the key is missing or holds another type, e.g. an
     * attempt stored as a Long reads as 0.
     */
    val attempt = data["\$>_attempt"] as? Int ?: 0
    var timestamp = data["\$>_timestamp"] as? Long ?: 0L
    val baseTimeBetweenRetries = data["\$>_delay_millis"] as? Long ?: 0L
    val retryTimeMultiplier = data["\$>_retry_multiplier"] as? Float ?: 0f
    var outputDataId = data["\$>_output_data_id"] as? String
    var finishedWithError = false
    var incrementAttempt = true
    var shouldRetry = data["\$>_should_retry"] as? Boolean ?: false

    var postponeTillStart = data["\$>_run_on_app_start"] as? Boolean ?: false
    var errorMessage = data["\$>_error_message"] as? String

    // True when every status of this job has an attempt no newer than ours and has finished.
    fun isMostRecent(statuses: Collection<WorkInfo>): Boolean {
        // A lone status counts as most recent without checking its state or attempt; statuses of
        // other jobs are ignored.
        return statuses.size == 1 || statuses.map { JobSpecification(it) to it }
                .filter { it.first.jobId == jobId }
                .all { it.first.attempt <= attempt && it.second.state.isFinished }
    }

    /**
     * The fixed pairs follow the copied entries, so keys already in data appear twice, the later
     * copy carrying these values.
     */
    fun asInputData(): Array<Pair<String, Any?>> =
            (data.map { it.key to it.value } + listOf(
                    "\$>_job_id" to jobId,
                    "\$>_attempt" to attempt,
                    "\$>_run_on_app_start" to false)).toTypedArray()

    /**
     * The attempt is written one higher unless incrementAttempt is false, e.g. attempt 2 goes out
     * as 3.
     */
    fun asOutputData(): Array<Pair<String, Any?>> =
            (data.map { it.key to it.value } + listOf(
                    "\$>_output_data_id" to outputDataId,
                    "\$>_run_on_app_start" to postponeTillStart,
                    "\$>_error_message" to errorMessage,
                    "\$>_should_retry" to shouldRetry,
                    "\$>_attempt" to attempt + if (incrementAttempt) 1 else 0,
                    "\$>_timestamp" to timestamp)).toTypedArray()

    companion object {
        fun createIdTag(jobId: String) = "\$>_job_id$jobId"
        private fun isIdTag(tag: String?) = tag?.startsWith("\$>_job_id") == true
        private fun getIdFromTag(tag: String?) = if (!isIdTag(tag)) null else tag?.replace("\$>_job_id", "")

        fun retrieveJobId(data: Map<String, Any?>, tags: Set<String> = emptySet()): String {
            return (data["\$>_job_id"] as? String)
                    ?: getIdFromTag(tags.find { isIdTag(it) })
                    ?: UUID.randomUUID().toString()
        }
    }
}

package com.evtetec.dmp.sgai.model

/**
 * An insertion point of the recipe or of a live break: its position, its placement and the pods
 * played there. Pods resolve once; [reset] makes the point eligible to be resolved again.
 */
data class InternalInsertionPoint(
    val id: String,
    val positionTimeMs: Long,
    val type: InsertionPointType,
    val midRollIndex: Int?,
    var pods: List<Pod>,
) {
    internal var resolveState: ResolveState = ResolveState.DEFAULT

    var endPositionMs: Long? = null

    var resumePositionMs: Long? = null

    /**
     * Back to unresolved: every remote pod drops its results.
     */
    fun reset() {
        resolveState = ResolveState.DEFAULT
        pods.filterIsInstance<RemotePod>().forEach { it.reset() }
    }

    /**
     * Drops the static pods, keeping only those resolved from the ad server.
     */
    fun removeStatic() {
        pods = pods.filterNot { it is StaticPod }
    }
}

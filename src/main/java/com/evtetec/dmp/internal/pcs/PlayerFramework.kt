package com.evtetec.dmp.internal.pcs

/**
 * Player frameworks together with the namespaces they report under.
 */
enum class PlayerFramework(val namespace: List<String>) {
    /**
     * Reports under one namespace only.
     */
    EXOPLAYER(listOf("dmp-android")),
    /**
     * Reports under several namespaces, and the shared one comes last.
     */
    MEDIAX(listOf("nve", "pqm_ravel", "dmp-android"))
}

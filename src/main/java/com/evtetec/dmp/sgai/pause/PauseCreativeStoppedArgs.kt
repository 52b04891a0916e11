/*
 * Holds an offset in milliseconds and a flag for whether the pause session ended.
 */
package com.evtetec.dmp.sgai.pause

data class PauseCreativeStoppedArgs(
    val offsetMs: Long,
    val pauseSessionEnded: Boolean
)

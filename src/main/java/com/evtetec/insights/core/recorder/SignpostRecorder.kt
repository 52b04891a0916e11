/*
 * Recorder role that accepts Signpost objects for recording.
 */
package com.evtetec.insights.core.recorder

import com.evtetec.insights.core.signpost.Signpost

interface SignpostRecorder : Recorder {
    fun recordSignpost(signpost: Signpost)
}

/*
 * Routes web app commands by name. Only the open-video command is acted on: its JSON payload is
 * parsed into VideoDataEspn and handed to the brain. Any other command is ignored.
 */
package com.evtetec.cuento.webapp.video.espn

import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks

/**
 * This name is matched in processCommand and also advertised in the module's supports map, so both
 * places depend on this one value.
 */
const val COMMAND_OPEN_VIDEO_ESPN = "openVideoEspn"
class VideoEspnCallbacks(
    private val videoBrain: VideoEspnBrain,
    private val jsonParser: JsonParser,
) : WebAppCallbacks {

    override fun processCommand(command: String, payload: String) {
        when(command) {
            COMMAND_OPEN_VIDEO_ESPN -> {
                // Parse failures are logged by the parser and yield null
                val data = jsonParser.parse<VideoDataEspn>(payload)
                // When parsing yields null, nothing is opened and no error reaches the caller.
                data?.let { videoBrain.openVideoEspn(it) }
            }
            else -> return
        }
    }
}

/*
 * Routes command strings coming from the web app to AuthDisneyBrain. Login parses the payload for
 * a URL first, while logout and account deletion carry no data and call the brain directly; any
 * other command string matches no branch and is ignored.
 */
package com.evtetec.cuento.webapp.auth.disney

import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks

const val COMMAND_OPEN_LOGIN_DISNEY = "openLoginDisney"
const val COMMAND_PERFORM_LOGOUT_DISNEY = "performLogoutDisney"
const val COMMAND_OPEN_ACCOUNT_DELETION_DISNEY = "openAccountDeletionDisney"

class AuthDisneyCallbacks(
    private val authDisneyBrain: AuthDisneyBrain,
    private val jsonParser: JsonParser,
) : WebAppCallbacks {

    override fun processCommand(command: String, payload: String) {
        when (command) {
            COMMAND_OPEN_LOGIN_DISNEY -> login(payload)
            COMMAND_PERFORM_LOGOUT_DISNEY -> authDisneyBrain.performLogoutDisney()
            COMMAND_OPEN_ACCOUNT_DELETION_DISNEY -> authDisneyBrain.openAccountDeletionDisney()
        }
    }

    /**
     * If the parser returns null or the url is null, an empty string is still passed to the brain
     * rather than skipping the call.
     */
    private fun login(payload: String) {
        authDisneyBrain.openLoginDisney(
            jsonParser.parseJsonPayloadData(payload)?.url.orEmpty()
        )
    }
}

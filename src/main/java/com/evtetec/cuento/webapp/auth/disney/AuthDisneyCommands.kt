/*
 * Publishes a UserInfo to the web app as the "userInfo" variable, using the publishVariable
 * behaviour inherited from WebAppCommands.
 */
package com.evtetec.cuento.webapp.auth.disney

import com.evtetec.cuento.webapp.auth.disney.models.UserInfo
import com.evtetec.cuento.webapp.auth.disney.models.toJsonObject
import com.evtetec.webapp.core.engine.commands.WebAppCommands

class AuthDisneyCommands : WebAppCommands() {

    fun publishUserInfo(userInfo: UserInfo) {
        publishVariable("userInfo", userInfo.toJsonObject())
    }
}

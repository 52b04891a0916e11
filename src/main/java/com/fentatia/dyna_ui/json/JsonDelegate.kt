/*
 * Converts configuration and mutation JSON strings into a UIConfig, or null.
 */
package com.fentatia.dyna_ui.json

import com.fentatia.dyna_ui.model.UIConfig
import java.io.IOException

interface JsonDelegate{
    @Throws(IOException::class)
    fun fromJson(configJson: String, mutationJson: String): UIConfig?
}

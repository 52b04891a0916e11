package com.evtetec.webapp.core.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class used to track the method that was used to arrive to the webapp (Ex: Button, Push
 * Notification).
 */
@Parcelize
data class WebAppContext(
    val navMethod: String = ""
) : Parcelable

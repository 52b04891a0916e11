package com.evtetec.webapp.service.api.config.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 *  Configures colors and style of the web app.
 *
 *  **Example JSON Representation**
 *  ```json
 *   "presentation": {
 *       "showHeader": true,
 *       "canvasColor": {
 *           "light": "#FFFFFF",
 *           "dark": "#000000"
 *       },
 *       "statusBarStyle": {
 *           "light": "DARK",
 *           "dark": "LIGHT"
 *       },
 *       "headerColor": {
 *           "light": "#5179FF",
 *           "dark": "#A5BAFF"
 *       }
 *   }
 *  ```
 *
 *  @param showHeader Whether to display the header.  Default: `true`.
 *  @param headerColor Color of the header background.  Default: `null`.
 *  @param canvasColor Color of the canvas background.  Default: `null`.
 *  @param statusBarStyle Style of the status bar.  Default: `null`.
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class WebAppPresentation(
    val showHeader: Boolean = true,
    val headerColor: WebAppPresentationOption? = null,
    val canvasColor: WebAppPresentationOption? = null,
    val statusBarStyle: WebAppPresentationOption? = null
) : Parcelable

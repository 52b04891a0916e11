/*
 * Holds a parcelable screen definition with its id, component items, optional background image and
 * style, plus a container header flag and a dismissible flag.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class Screen(
    val id: String,
    val items: List<CommerceComponentDetail> = listOf(),
    val containerHeader: Boolean = true,
    val backgroundImage: BackgroundImage? = null,
    val style: ScreenStyle = ScreenStyle.REGULAR,
    val dismissible: Boolean = false,
    val pageName: String = ""
) : Parcelable

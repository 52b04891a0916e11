/*
 * Immutable value holder bundling the drawable, color and string helpers passed together to the
 * container view.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.StringHelper

data class ContainerViewHelpers(
    val drawableHelper: DrawableHelper,
    val colorHelper: ColorHelper,
    val stringHelper: StringHelper
)

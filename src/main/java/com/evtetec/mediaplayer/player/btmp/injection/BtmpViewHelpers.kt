/*
 * Groups the seven view helpers into one immutable value, so the view builder takes a single
 * argument instead of seven. As a data class it also compares and copies by these fields.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper

data class BtmpViewHelpers(
    val drawableHelper: DrawableHelper,
    val activityHelper: ActivityHelper,
    val stringHelper: StringHelper,
    val menuHelper: MenuHelper,
    val toolbarHelper: ActivityToolbarHelper,
    val shareHelper: ShareHelper,
    val dialogHelper: DialogHelper
)

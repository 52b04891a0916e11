/*
 * Groups the seven view helpers for drawables, activities, strings, menus, the toolbar, sharing
 * and dialogs into one immutable value, so the media player's view can take them as a single
 * dependency and get value-based equality and copy for free.
 */
package com.evtetec.mediaplayer.player.local.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper

data class DisneyMediaPlayerViewHelpers(
    val drawableHelper: DrawableHelper,
    val activityHelper: ActivityHelper,
    val stringHelper: StringHelper,
    val menuHelper: MenuHelper,
    val toolbarHelper: ActivityToolbarHelper,
    val shareHelper: ShareHelper,
    val dialogHelper: DialogHelper
)

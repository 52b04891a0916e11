/*
 * Fixed card-scheme URIs that name the actions a card can raise, such as follow, bookmark,
 * download, share and search. The JvmName keeps the Java facade class named ComponentLayoutKt.
 */
@file:JvmName("ComponentLayoutKt")

package com.evtetec.prism.card

import android.net.Uri

/**
 * The trailing !! turns the platform type from Uri.parse into a non-null Uri for every constant
 * below.
 */
val OVERFLOW_MENU_URI = Uri.parse("card://overflow")!!
val FOLLOW_ACTION_URI = Uri.parse("card://follow")!!
val UNFOLLOW_ACTION_URI = Uri.parse("card://unfollow")!!
val ADD_BOOKMARK_ACTION_URI = Uri.parse("card://addBookmark")!!
val REMOVE_BOOKMARK_ACTION_URI = Uri.parse("card://removeBookmark")!!
val START_DOWNLOAD_ACTION_URI = Uri.parse("card://download")!!
val CANCEL_DOWNLOAD_ACTION_URI = Uri.parse("card://cancelDownload")!!
val DELETE_DOWNLOAD_ACTION_URI = Uri.parse("card://deleteDownload")!!
val MARK_PROGRESS_COMPLETED_ACTION_URI = Uri.parse("card://markProgressCompleted")!!
val REMOVE_PROGRESS_ACTION_URI = Uri.parse("card://removeProgress")!!
val SELECT_ACTION_URI = Uri.parse("card://select")!!
val UNSELECT_ACTION_URI = Uri.parse("card://unselect")!!
val SHARE_ACTION_URI = Uri.parse("card://share")!!
val ENTER_PICTURE_IN_PICTURE_ACTION_URI = Uri.parse("card://enterPip")!!
val SEARCH_ACTION_URI = Uri.parse("card://search")!!
val CONFIRMATION_DIALOG_ACTION_URI = Uri.parse("card://confirmationDialog")!!
val PURCHASE_SUBSCRIPTION_ACTION_URI = Uri.parse("card://showPaywall")!!
/**
 * Unlike the other constants, this one adds path segments after the host.
 */
val CAROUSEL_ITEM_SELECTED_ACTION_URI = Uri.parse("card://carousel/page/selected")!!
val WEATHER_LOCATION_ACTION_URI = Uri.parse("card://weatherLocation")!!

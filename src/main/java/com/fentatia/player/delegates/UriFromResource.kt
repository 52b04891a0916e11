package com.fentatia.player.delegates

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * The android.resource Uri of one of this app's resources, e.g. a shutter drawable, in the form
 * the image loaders read: android.resource://<package>/<resource id>.
 */
fun Context.getUriFromResource(resourceId: Int): Uri =
    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + resourceId)

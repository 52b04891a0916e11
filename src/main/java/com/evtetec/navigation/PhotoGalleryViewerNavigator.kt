/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.PhotoGalleryViewer, implementable as
 * a lambda.
 */
package com.evtetec.navigation

public fun interface PhotoGalleryViewerNavigator : ActivityNavigator<ActivityArguments.PhotoGalleryViewer>

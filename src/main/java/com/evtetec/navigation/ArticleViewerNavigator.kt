/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ArticleViewer, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ArticleViewerNavigator : ActivityNavigator<ActivityArguments.ArticleViewer>

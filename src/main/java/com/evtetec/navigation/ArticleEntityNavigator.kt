/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ArticleEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ArticleEntityNavigator : ActivityNavigator<ActivityArguments.ArticleEntity>

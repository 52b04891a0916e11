/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ReadingListEntity, implementable as
 * a lambda.
 */
package com.evtetec.navigation

public fun interface ReadingListEntityNavigator : ActivityNavigator<ActivityArguments.ReadingListEntity>

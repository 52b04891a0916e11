/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.BlogLayout, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface BlogLayoutNavigator : ActivityNavigator<ActivityArguments.BlogLayout>

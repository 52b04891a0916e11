/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ApplicationReview, implementable as
 * a lambda.
 */
package com.evtetec.navigation

public fun interface AppReviewNavigator : ActivityNavigator<ActivityArguments.ApplicationReview>

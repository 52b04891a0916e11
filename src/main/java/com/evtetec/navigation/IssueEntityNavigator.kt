/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.IssueEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface IssueEntityNavigator : ActivityNavigator<ActivityArguments.IssueEntity>

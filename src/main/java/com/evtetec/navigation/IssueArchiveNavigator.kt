/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.IssueArchive, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface IssueArchiveNavigator : ActivityNavigator<ActivityArguments.IssueArchive>

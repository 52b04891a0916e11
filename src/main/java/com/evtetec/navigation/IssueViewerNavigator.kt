/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.IssueViewer, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface IssueViewerNavigator : ActivityNavigator<ActivityArguments.IssueViewer>

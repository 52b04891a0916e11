/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.ExternalWebView, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface ExternalWebViewNavigator : ActivityNavigator<ActivityArguments.ExternalWebView>

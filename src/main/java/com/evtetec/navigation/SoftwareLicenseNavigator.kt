/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.SoftwareLicense, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface SoftwareLicenseNavigator : ActivityNavigator<ActivityArguments.SoftwareLicense>

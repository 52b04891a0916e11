/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.Identity, implementable as a lambda.
 */
package com.evtetec.navigation

public fun interface IdentityNavigator : ActivityNavigator<ActivityArguments.Identity>

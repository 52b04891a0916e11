/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.MagazineDetails, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface MagazineDetailsNavigator : ActivityNavigator<ActivityArguments.MagazineDetails>

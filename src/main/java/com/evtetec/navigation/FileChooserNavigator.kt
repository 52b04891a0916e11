/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.FileChooser, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface FileChooserNavigator : ActivityNavigator<ActivityArguments.FileChooser>

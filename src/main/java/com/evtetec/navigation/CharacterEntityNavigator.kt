/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.CharacterEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface CharacterEntityNavigator : ActivityNavigator<ActivityArguments.CharacterEntity>

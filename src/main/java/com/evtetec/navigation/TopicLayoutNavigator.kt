/*
 * Fun interface fixing ActivityNavigator to ActivityArguments.TopicEntity, implementable as a
 * lambda.
 */
package com.evtetec.navigation

public fun interface TopicLayoutNavigator : ActivityNavigator<ActivityArguments.TopicEntity>

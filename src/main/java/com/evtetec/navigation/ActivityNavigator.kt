package com.evtetec.navigation

/**
 * Handles navigation to desired activity using [ActivityArguments]
 */
public fun interface ActivityNavigator<in T : ActivityArguments> {
    /**
     * Starts the activity described by arguments; contravariant T lets a broader navigator serve
     * narrower arguments.
     */
    public fun navigate(arguments: T)
}

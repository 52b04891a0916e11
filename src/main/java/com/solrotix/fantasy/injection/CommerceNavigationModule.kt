/*
 * Declares an empty module class that extends ModuleBase without adding members.
 */
package com.solrotix.fantasy.injection

class CommerceNavigationModule : ModuleBase()

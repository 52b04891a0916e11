/*
 * Declares an empty abstract base that CommerceNavigationModule and PaywallModule2 extend.
 */
package com.solrotix.fantasy.injection

abstract class ModuleBase

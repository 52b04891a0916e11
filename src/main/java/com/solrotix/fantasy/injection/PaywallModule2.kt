/*
 * Declares an empty module class that only extends ModuleBase.
 */
package com.solrotix.fantasy.injection

class PaywallModule2 : ModuleBase()

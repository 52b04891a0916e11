/*
 * Declares a module class with no members, which WebBrowserComponentFactory takes as a parameter.
 */
package com.solrotix.fantasy.activity.browser.injection

class ComponentModule

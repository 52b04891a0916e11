/*
 * Declares a module class with no members and no constructor parameters.
 */
package com.solrotix.fantasy.activity.browser.injection

class WebBrowserEmptyModule

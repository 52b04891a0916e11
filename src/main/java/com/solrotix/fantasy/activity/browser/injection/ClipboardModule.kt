/*
 * Declares a module class with no members, which ClipboardServiceFactory takes as a parameter.
 */
package com.solrotix.fantasy.activity.browser.injection

class ClipboardModule

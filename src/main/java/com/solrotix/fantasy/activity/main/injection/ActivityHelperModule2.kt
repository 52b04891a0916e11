/*
 * An empty class with no members; MainViewFactory takes an instance as its module.
 */
package com.solrotix.fantasy.activity.main.injection

class ActivityHelperModule2

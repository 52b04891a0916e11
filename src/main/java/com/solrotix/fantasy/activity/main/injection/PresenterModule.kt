/*
 * Declares an empty class with no members or annotations.
 */
package com.solrotix.fantasy.activity.main.injection

class PresenterModule
{
}

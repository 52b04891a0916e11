/*
 * An exception type with no message or cause, recognised only by its class.
 */
package com.solrotix.fantasy.activity.main.viewmodel

class MainViewModelException : Exception()

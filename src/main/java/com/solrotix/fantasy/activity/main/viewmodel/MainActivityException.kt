/*
 * Exception that carries only an integer code and no message.
 */
package com.solrotix.fantasy.activity.main.viewmodel

class MainActivityException(val code: Int) : Exception()

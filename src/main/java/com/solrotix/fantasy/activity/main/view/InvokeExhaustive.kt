package com.solrotix.fantasy.activity.main.view

/**
 * Reading this on a `when` makes the `when` an expression, so the compiler requires it to cover
 * every case of a sealed subject. It returns the value unchanged.
 */
internal val <T> T.invokeExhaustive: T
    get() = this

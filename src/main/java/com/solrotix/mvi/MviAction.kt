package com.solrotix.mvi

/**
 * User actions.
 */
interface MviAction

/*
 * Names the Route filter as the default for side effects while suspended.
 */
package com.evtetec.mvi

internal typealias defaultSideEffectWhileSuspendedFilter = MviCycle.SideEffectWhileSuspendedFilter.Route

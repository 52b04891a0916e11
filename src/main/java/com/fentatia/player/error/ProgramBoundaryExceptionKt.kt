/*
 * Extension that wraps any Throwable as the cause of a new ProgramBoundaryException.
 */
@file:JvmName("ProgramBoundaryExceptionKt")

package com.fentatia.player.error

fun Throwable.asProgramBoundaryException() = ProgramBoundaryException(this)

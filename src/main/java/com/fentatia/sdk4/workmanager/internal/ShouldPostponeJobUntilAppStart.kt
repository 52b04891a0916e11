package com.fentatia.sdk4.workmanager.internal

/**
 * Thrown from worker logic body to postpone the job until the next app start.
 */
internal class ShouldPostponeJobUntilAppStart(message:String? = "Work postponed till app starts"):Throwable(message)

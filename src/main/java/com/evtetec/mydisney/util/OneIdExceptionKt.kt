/*
 * Turns a nullable OneIDError into a OneIdException that keeps its message, code, cause and
 * identity result; a null receiver yields an exception with every field null.
 */
@file:JvmName("OneIdExceptionKt")

package com.evtetec.mydisney.util

import com.evtetec.id.android.OneIDError
import com.evtetec.mydisney.toIdentityResult

fun OneIDError?.createException(): OneIdException = if (this != null) {
        // With a null message and code 5 the text is "One ID exception - Error Code: 5".
        OneIdException("${message ?: "One ID exception"} - Error Code: $code", throwable, this.toIdentityResult())
    } else {
        OneIdException()
    }

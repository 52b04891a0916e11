package com.fentatia.player.error

/**
 * Marks an Int that holds a BTMP error code, one of the codes that [BTMPErrorMapper] declares (for example
 * [BTMPErrorMapper.DEVICE_NETWORK_ERROR]); checked by lint only, so it is not kept in the class files.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BtmpError

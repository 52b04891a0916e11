/*
 * Holds the error message shared by both pod-mapping paths when a response carries no pod.
 */
@file:JvmName("RemoteAdResolverKt")

package com.evtetec.dmp.sgai.service

const val ERROR_RESPONSE_POD_EMPTY = "Pod parse fail, no pod returned"

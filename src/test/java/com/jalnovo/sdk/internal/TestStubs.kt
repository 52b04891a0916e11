package com.jalnovo.sdk.internal

import java.lang.reflect.Proxy

/** An instance whose methods do nothing and return null. */
inline fun <reified T> stub(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

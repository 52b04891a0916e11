package com.evtetec.dmp.internal.util

import android.annotation.SuppressLint
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

/** Attempts to create a default value ([null] or zero) for the simple [Class]. */
internal val <T> Class<T>.default: T?
    @Suppress("UNCHECKED_CAST")
    get() = when (this) {
        // Only Java primitive classes match these branches; boxed types such as java.lang.Integer
        // fall through to null.
        Byte::class.javaPrimitiveType -> 0.toByte() as T
        Short::class.javaPrimitiveType -> 0.toShort() as T
        Int::class.javaPrimitiveType -> 0 as T
        Long::class.javaPrimitiveType -> 0L as T
        Float::class.javaPrimitiveType -> 0.0f as T
        Double::class.javaPrimitiveType -> 0.0 as T
        Boolean::class.javaPrimitiveType -> false as T
        // A non-array class has a null componentType, so this branch normally yields null.
        List::class.java -> componentType?.default?.let {
            // The element's default gives the list its type, then clear() leaves it empty.
            arrayListOf(it).apply { clear() }
        } as T?
        Array<Any>::class.java -> componentType?.default?.let {
            arrayListOf(it).apply { clear() }.toTypedArray()
        } as T?

        // Builds an empty map typed from the class's generic type arguments
        Map::class.java -> {
            // Without a parameterized superclass an untyped empty map is returned; type arguments
            // that are not Class throw ClassCastException.
            val types = (genericSuperclass as? ParameterizedType)?.actualTypeArguments
            // A one-entry map made from the key and value defaults, then cleared, so the result is
            // always empty.
            if (types == null) linkedMapOf<Any?, Any?>() as T
            else linkedMapOf((types[0] as Class<*>).default to (types[1] as Class<*>).default).apply { clear() } as T
        }
        else -> null
    }

/**
 * Dynamically creates proxy that returns "empty" results by default.
 *
 * @param doNotThrow `true` to allow the caller to opt into use of the stub in this API.
 */
@SuppressLint("InlinedApi")
internal inline fun <reified T> stub(doNotThrow: Boolean = false): T {
    val handler = object : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            // By default every call on the stub fails, so any use of it is reported unless the
            // caller opts in.
            if (!doNotThrow) throw UnsupportedOperationException("Not implemented")

            // With doNotThrow, primitives return zero or false and most object return types return
            // null.
            return method.returnType.default
        }
    }

    // T must be an interface, because Proxy cannot implement a class.
    return Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf(T::class.java),
        handler
    ) as T
}

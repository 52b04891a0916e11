package com.evtetec.dmp.sgai.netlog.calladapter

import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type Single<T> for the given type arguments, so the Rx call adapter factory can be asked for
 * a Single adapter.
 */
internal class ParameterizedSingle(private val typeArguments: Array<out Type>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(*typeArguments)

    override fun getRawType(): Type = Single::class.java

    override fun getOwnerType(): Type? = null
}

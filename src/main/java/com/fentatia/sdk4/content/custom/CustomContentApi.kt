/*
 * Runs GraphQL requests and returns either the raw response string or a GraphQlResponse parsed
 * into a caller-chosen type. Each form can also take SearchOverrides and an optional content
 * transaction id. The target type can be given as a Class, as a full Type, or as a raw Type plus
 * type arguments. The typedQuery extensions derive that Type from a reified parameter.
 */
package com.fentatia.sdk4.content.custom

import com.fentatia.core.annotations.api.Experimental
import com.fentatia.sdk4.content.GraphQlResponse
import com.fentatia.sdk4.content.SearchOverrides
import com.jalnovo.sdk.plugin.PluginApi
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type

@Experimental
interface CustomContentApi : PluginApi {
    fun query(request: GraphQlRequest, contentTransactionId: String? = null): Single<String>

    fun query(
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        contentTransactionId: String? = null
    ): Single<String>

    fun <T> query(
        type: Class<T>,
        request: GraphQlRequest,
        contentTransactionId: String? = null
    ): Single<GraphQlResponse<T>>

    fun <T> query(
        type: Class<T>,
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        contentTransactionId: String? = null
    ): Single<GraphQlResponse<T>>

    fun <T> query(
        type: Type,
        request: GraphQlRequest,
        contentTransactionId: String? = null
    ): Single<GraphQlResponse<T>>

    fun <T> query(
        type: Type,
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        contentTransactionId: String? = null
    ): Single<GraphQlResponse<T>>

    /**
     * The parameters array holds the type arguments for a generic raw type. For example,
     * List::class.java with [Movie::class.java] gives List<Movie>.
     */
    fun <T> query(
        type: Type,
        request: GraphQlRequest,
        parameters: Array<Type>,
        contentTransactionId: String? = null
    ): Single<GraphQlResponse<T>>

    fun <T> query(
        type: Type,
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        parameters: Array<Type>,
        contentTransactionId: String? = null
    ): Single<GraphQlResponse<T>>
}

/**
 * The TypeToken subclass captures T with its generics intact and passes it to the Type overload
 * with no overrides.
 */
@Experimental
inline fun <reified T> CustomContentApi.typedQuery(request: GraphQlRequest) =
    query<T>(object : TypeToken<T>() {}.type, request)

@Experimental
inline fun <reified T> CustomContentApi.typedQuery(
    request: GraphQlRequest,
    overrides: SearchOverrides
) = query<T>(object : TypeToken<T>() {}.type, request, overrides)

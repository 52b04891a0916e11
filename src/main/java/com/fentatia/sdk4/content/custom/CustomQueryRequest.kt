/*
 * Builds a request that carries full GraphQL query text. When posted, it serializes a GraphQlQuery
 * of the text, operation name and variables through the converter. For URL parameters, it passes
 * the text with the QUERY key to the builder and then lets GraphQlRequest add its own. The
 * secondary constructor unpacks an existing GraphQlQuery into the same fields.
 */
package com.fentatia.sdk4.content.custom

import com.fentatia.sdk4.content.GraphQlResponseConverter
import okhttp3.HttpUrl

abstract class CustomQueryRequest @JvmOverloads constructor(
    context: String?,
    private val query: String,
    operationName: String? = null,
    variables: Any? = null
) : GraphQlRequest(context, operationName, variables) {

    constructor(
        context: String?,
        query: GraphQlQuery
    ) : this(context, query.query, query.operationName, query.variables)

    override fun createPostContent(converter: GraphQlResponseConverter) =
        converter.serialize(
            GraphQlQuery(
                query,
                operationName,
                variables
            )
        )

    override fun updateQueryParameters(builder: HttpUrl.Builder, converter: GraphQlResponseConverter) {
        builder.b(QUERY, query)
        super.updateQueryParameters(builder, converter)
    }

    companion object {
        internal var QUERY = "query"
    }
}

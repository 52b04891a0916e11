package com.jalnovo.sdk.internal.graphql

/**
 * The kind of a GraphQL operation, as the first keyword of its document names it.
 */
enum class RequestType(val keyword: String) {
    QUERY("query"),
    MUTATION("mutation"),
    SUBSCRIPTION("subscription");

    companion object {
        /**
         * The kind of the operation in [query]; a document that opens with a selection set alone
         * ("{ ... }") is a query.
         */
        fun of(query: String): RequestType {
            val keyword = query.trimStart().takeWhile { it.isLetter() }
            return values().firstOrNull { it.keyword == keyword } ?: QUERY
        }
    }
}

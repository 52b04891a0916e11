package com.jalvivik.core.networking

/**
 * A service endpoint as configuration describes it: where and how to call it, the headers that
 * go with it (optional ones only when they have a value), query parameters, how long the link
 * stays valid (ttl) and the timeouts of a call in seconds, and its relation name. Values may hold
 * templates such as "{accessToken}" that [updateTemplates] fills before the link is called.
 */
data class Link(
    val href: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val optionalHeaders: Map<String, String> = emptyMap(),
    val queryParams: Map<String, String> = emptyMap(),
    val ttl: Long = 0L,
    val timeout: Long = 0L,
    val readTimeout: Long = 0L,
    val writeTimeout: Long = 0L,
    val connectTimeout: Long = 0L,
    val rel: String? = null
) {

    /**
     * Throws [InvalidLinkException] when the link can't be called: an empty href, or a template
     * left in the href that nothing filled.
     */
    fun verify() {
        if (href.isBlank()) {
            throw InvalidLinkException(IllegalArgumentException("Link has no href"))
        }
        TEMPLATE.find(href)?.let {
            throw InvalidLinkException(IllegalArgumentException("Unresolved template ${it.value} in href"))
        }
    }

    /**
     * Replaces every occurrence of each key (the template with its braces, e.g. "{accessToken}")
     * with its value in the href, the header values and the query parameter values.
     */
    fun updateTemplates(templates: Map<String, String>): Link {
        if (templates.isEmpty()) return this
        val fill = { value: String ->
            templates.entries.fold(value) { acc, (template, replacement) -> acc.replace(template, replacement) }
        }
        return copy(
            href = fill(href),
            headers = headers.mapValues { fill(it.value) },
            queryParams = queryParams.mapValues { fill(it.value) }
        )
    }

    fun toLinkBuilder(): Builder = Builder(this)

    /**
     * A changeable copy of a link; [build] makes the link again with the other fields kept.
     */
    class Builder(private val link: Link) {
        var url: String = link.href
        val headers: MutableMap<String, String> = link.headers.toMutableMap()
        val queryParams: MutableMap<String, String> = link.queryParams.toMutableMap()

        fun queryParams(block: QueryParams.Builder.() -> Unit) {
            queryParams.putAll(QueryParams.Builder().apply(block).build())
        }

        /**
         * Adds each header under its name: its template with the placeholder filled by its value,
         * or the value itself where the template holds no placeholder.
         */
        fun headers(httpHeaders: List<OptionalHeader>) {
            httpHeaders.forEach {
                headers[it.name] = if (TEMPLATE.containsMatchIn(it.template)) {
                    it.template.replace(TEMPLATE, Regex.escapeReplacement(it.value))
                } else {
                    it.value
                }
            }
        }

        fun build(): Link = link.copy(
            href = url,
            headers = headers.toMap(),
            queryParams = queryParams.toMap()
        )
    }

    private companion object {
        val TEMPLATE = Regex("\\{[^{}]+\\}")
    }
}

/*
 * Holds content metadata and reads boolean capabilities from exact string entries in flags, each
 * computed once on first read.
 */
package com.evtetec.model.core

/**
 * Only constructor properties take part in equals, hashCode and copy; the lazy flag checks below
 * do not.
 */
data class Metadata(
    val canonicalUrl: String?,
    val contributors: List<Contributor> = emptyList(),
    val excerpt: String?,
    val accessibilityCaption: String?,
    val taxonomy: List<Taxonomy> = emptyList(),
    val container: List<Container> = emptyList(),
    val flags: List<String> = emptyList(),
    val created: String?,
    val published: String?,
    val modified: String?,
    val access: Access,
    val contentPackages: List<ContentPackage> = emptyList()
) {
    /**
     * Fills contributors, taxonomy, container and contentPackages with empty lists, so callers
     * need only supply the remaining scalar fields and flags.
     */
    constructor(
        canonicalUrl: String?,
        excerpt: String?,
        accessibilityCaption: String?,
        flags: List<String>,
        created: String?,
        published: String?,
        modified: String?,
        access: Access
    ) : this(
        canonicalUrl, emptyList(), excerpt, accessibilityCaption,
        emptyList(), emptyList(), flags, created, published, modified, access,
        emptyList()
    )

    /**
     * Lazily true if [flags] contains `downloadable`.
     */
    val downloadable: Boolean by lazy { flags.contains("downloadable") }

    /**
     * Lazily true if [flags] contains `sharable`.
     */
    val sharable: Boolean by lazy { flags.contains("sharable") }

    /**
     * Lazily true if [flags] contains `bookmarkable`.
     */
    val bookmarkable: Boolean by lazy { flags.contains("bookmarkable") }

    /**
     * Lazily true if [flags] contains `premium`.
     */
    val premium: Boolean by lazy { flags.contains("premium") }

    /**
     * Lazily true if [flags] contains `orientation:vertical`.
     */
    val verticalOrientation: Boolean by lazy { flags.contains("orientation:vertical") }
}

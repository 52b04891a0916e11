package com.evtetec.view

/**
 * A strategy for bucketing numbers into a set of predefined categories (or 'buckets').
 *
 */
internal interface BucketingStrategy {
    /**
     * Maps a positive size to its bucket value.
     */
    operator fun invoke(size: Int): Int
}

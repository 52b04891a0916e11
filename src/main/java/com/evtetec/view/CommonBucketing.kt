package com.evtetec.view

internal sealed class CommonBucketing : BucketingStrategy {

    /**
     * A class which bucketizes its input to one of a set of predefined values.  This implementation does not do any
     * clever averaging or weighting of its values.  It simply puts the input value into the bucket which is closest
     * to it.
     *
     * @param centers A list of the discrete values which this class is capable of returning.
     */
    class UsingCenters(centers: List<Int>) : CommonBucketing() {

        /**
         * Copied so later changes to the caller's list cannot move the buckets; centers must be
         * ascending for the searches below.
         */
        private val bucketCenters = centers.toList()

        private val minBucketValue: Int

        private val maxBucketValue: Int

        private val centerIndex: Int

        private val centerBucketValue: Int

        init {
            require(bucketCenters.isNotEmpty())
            require(bucketCenters.first() > 0)

            minBucketValue = bucketCenters[0]
            maxBucketValue = bucketCenters[bucketCenters.size - 1]
            // For four centers the index is 2, so the upper half starts at the third value.
            centerIndex = bucketCenters.size / 2
            centerBucketValue = bucketCenters[centerIndex]
        }

        private fun computeBucketLargerThanCenter(size: Int): Int {
            // Safe to search: callers guarantee size is below the max, so a larger bucket exists.
            val firstBucketLargerThanInput = (centerIndex + 1 until bucketCenters.size).first { i -> bucketCenters[i] > size }

            val lowerBoundary = bucketCenters[firstBucketLargerThanInput - 1]
            val firstBucketLargerThanValue = bucketCenters[firstBucketLargerThanInput]

            // Ties go to the lower bucket: with centers 10 and 20, a size of 15 gives 10.
            return if (firstBucketLargerThanValue - size >= size - lowerBoundary) {
                lowerBoundary
            }
            else {
                firstBucketLargerThanValue
            }
        }

        private fun computeBucketSmallerThanCenter(size: Int): Int {
            // Callers guarantee size is above the min, so some smaller bucket exists.
            val firstBucketSmallerThanInput = (centerIndex - 1 downTo 0).first { i -> bucketCenters[i] < size }

            val lowerBoundary = bucketCenters[firstBucketSmallerThanInput]
            val largerBoundary = bucketCenters[firstBucketSmallerThanInput + 1]

            // Ties resolve downward here too, matching the upper half.
            return if (largerBoundary - size >= size - lowerBoundary) {
                lowerBoundary
            }
            else {
                largerBoundary
            }
        }

        override fun invoke(size: Int): Int {
            // Zero is rejected as well, despite the message.
            check(size > 0) { "Cannot bucket negative value: $size" }

            return when {
                // Sizes outside the range clamp to the end buckets.
                size >= maxBucketValue -> maxBucketValue
                size <= minBucketValue -> minBucketValue
                size < centerBucketValue -> computeBucketSmallerThanCenter(size)
                else -> computeBucketLargerThanCenter(size)
            }
        }
    }

    /**
     * No bucketing - the strategy simply outputs whatever it is fed verbatim.
     */
    object None : CommonBucketing() {

        override fun invoke(size: Int): Int = size
    }
}

/*
 * Computes summary statistics over Long lists. stddev takes the square root of variance, which in
 * turn calls mean. An empty list gives NaN from all three functions.
 */
package com.fentatia.player.util

public object Math{

    /**
     * Calculates mean of values
     */
    public fun mean (a : List<Long>): Double {
        if (a.isEmpty()) {
            return Double.NaN
        }else{
            val sum = a.sum().toDouble()
            return 1.0 * sum / a.size
        }
    }

    /**
     * Calculates standard deviation of values
     */
    public fun stddev(a : List<Long>): Double {
        return java.lang.Math.sqrt(variance(a))
    }

    /**
     * Calculates variance of values
     */
    public fun variance (a : List<Long>): Double {

        if (a.isEmpty()) {
            return Double.NaN;
        }
        else {
            val average = mean(a)
            var sum : Double  = 0.0

            for (i in 0..a.size - 1) {
                val x = a[i];
                sum += (x - average) * (x - average);
            }
            // Divides by size minus 1, giving the sample variance. For example, [2, 4] has mean 3
            // and squared deviations summing to 2, so the variance is 2. A single value gives 0.0
            // / 0, which is NaN.
            return sum / (a.size - 1)
        }
    }
}

/*
 * Returns the change since the previous value together with the new value: ((5, 20), 35) gives
 * (15, 35).
 */
package com.solrotix.articleviewer.view

class ScrollDeltaCalculator : (Pair<Int, Int>, Int) -> Pair<Int, Int> {
    override fun invoke(previous: Pair<Int, Int>, y: Int): Pair<Int, Int> {
        return (y - previous.second) to y
    }
}

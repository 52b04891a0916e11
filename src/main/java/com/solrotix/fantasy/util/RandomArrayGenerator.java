package com.solrotix.fantasy.util;

import java.util.ArrayList;
import java.util.Random;

/**
 * Returns a shuffled permutation built by rejection sampling.
 */
public class RandomArrayGenerator {

    /**
     * Generates a random ordering of the integers 0 to size - 1.
     * @param size Of the array list.
     * @return elements have random values
     */
    public static ArrayList<Integer> getArray(int size) {

        ArrayList<Integer> strArray = new ArrayList<>();
        Random rand = new Random();

        int counter = 0;
        // Size 0 or less returns an empty list. Later draws are mostly repeats, so expected work
        // grows roughly as size squared times log size.
        while (counter < size) {
            int n = rand.nextInt(size);
            if (!strArray.contains(n)) {
                strArray.add(n);
                counter++;
            }
        }
        return strArray;
    }
}

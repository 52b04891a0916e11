/*
 * Builds a random ordering of 0 to arraySize-1 by drawing numbers and keeping only those not yet
 * in the list.
 */
package com.solrotix.fantasy.lm.util;

import java.util.ArrayList;
import java.util.Random;

/*
 * Generates an array of integers and shuffles them randomly
 *
 */
public class RandomArrayGenerator {
	 public static ArrayList<Integer> getArray (int arraySize) {
	 
	        ArrayList<Integer> randomArray = new ArrayList<Integer>();
	        Random rand = new Random();
	        int randomNum = 0;
	        int numAdded = 0;
	 
	      
	        // A zero or negative size skips the loop and yields an empty list; for size 3, draws
	        // of 2, 2, 0, 1 give [2, 0, 1].
	        while (numAdded < arraySize) {
	            randomNum = rand.nextInt(arraySize);
	 
	           
	            if (!randomArray.contains(randomNum)) {
	                randomArray.add(randomNum);
	                numAdded++;
	            }
	        }
	 
	        return randomArray;
	    }
}

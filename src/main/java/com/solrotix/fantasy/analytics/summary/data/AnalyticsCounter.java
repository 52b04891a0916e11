package com.solrotix.fantasy.analytics.summary.data;

public class AnalyticsCounter extends Counter {
	private static final int[][] BUCKETS = {
		{2, 3},
		{4, 5},
		{6, 10},
		{11, 20},
		{21, 30},
		{31, 50},
		{51, 100},
	};
	
	/**
	 * Constructor
	 * 
	 * @param tag tag
	 */
	public AnalyticsCounter(String tag) {
		super(tag);
	}
	
	/**
	 * Get the current count bucketed
	 * 
	 * @return the bucketed count
	 */
	public String getBucketedCount() {
    	final int count = getCount();
    	if (count == 0) {
    		return "0";
    	}
    	else if (count == 1) {
    		return "1";
    	}
    	else if (count <= 100) {
    		// Counts 2 to 100 map to the first bucket whose inclusive range holds them, e.g. 7
    		// gives "6-10".
    		for (int[] bucket: BUCKETS) {
    			if (count >= bucket[0] && count <= bucket[1]) {
    				return bucket[0] + "-" + bucket[1];
    			}
    		}
    		// Reached only for negative counts, which decrement can produce.
    		return "Unknown Count";
    	}
    	// Reached for counts above 100.
    	return "100+";
    }
}

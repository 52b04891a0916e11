package com.solrotix.fantasy.analytics.summary.data;

public class AnalyticsCounter extends Counter {
	private static final int[][] BUCKETS = {
		{2, 3},
		{4, 5},
		{6, 10},
		{20, 30},
		{50, 100},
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
    		// gives "6-10"; counts 11-19, 31-49 and 51 and up fall through.
    		for (int[] bucket: BUCKETS) {
    			if (count >= bucket[0] && count <= bucket[1]) {
    				return bucket[0] + "-" + bucket[1];
    			}
    		}
    		// Reached for counts between buckets, such as 15 or 40, since the ranges leave gaps.
    		return "Unknown Count";
    	}
    	// Also reached for negative counts, which decrement can produce, as well as counts above
    	// 100.
    	return "100+";
    }
}

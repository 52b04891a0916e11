/*
 * Holds a tagged integer tally that callers raise, lower, reset to zero or overwrite; it starts at
 * zero and has no lower bound, so decrement can take it negative.
 */
package com.solrotix.fantasy.analytics.summary.data;

public class Counter {
	private final String mTag;
	private int mCount;
	
	/**
	 * Constructor
	 * 
	 * @param tag tag
	 */
	public Counter(String tag) {
		this.mTag = tag;
	}

	/**
	 * @return the tag
	 */
	public String getTag() {
		return mTag;
	}
	
	public void reset() {
		mCount = 0;
	}

	public void increment() {
		mCount++;
	}	
	
	public void decrement() {
		mCount--;
	}	
	
	public int getCount() {
		return mCount;
	}
	
	public void setCount(int count) {
		this.mCount = count;
	}
}

/*
 * Holds a tagged yes/no marker that starts cleared; set and clear switch it, and toString renders
 * it as "YES" or "NO" for reporting.
 */
package com.solrotix.fantasy.analytics.summary.data;

public class Flag {
	private final String mTag;
	private boolean mFlag;
	
	/**
	 * Constructor
	 * 
	 * @param tag tag
	 */
	public Flag(String tag) {
		this.mTag = tag;
	}

	/**
	 * @return the tag
	 */
	public String getTag() {
		return mTag;
	}

	public void set() {
		mFlag = true;
	}
	
	public void clear() {
		mFlag = false;
	}
	
	public boolean isSet() {
		return mFlag;
	}
	
	@Override
	public String toString() {
		return mFlag ? "YES" : "NO";
	}
}

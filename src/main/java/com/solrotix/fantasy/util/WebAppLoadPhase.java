/*
 * Plain holder for one load phase's name, completion flag and ordered checkpoints, filled in by
 * WebAppLoadManager.
 */
package com.solrotix.fantasy.util;

public class WebAppLoadPhase {
	public static final int PHASE_CACHE_DID_FINISH_LOAD = 0;
	public static final int PHASE_APPWRAP_DID_FINISH_LOAD = 1;
	public static final int PHASE_JAVASCRIPT_DID_FINISH_LOAD = 2;
	
	String name;
	boolean isComplete;
	WebAppLoadCheckpoint checkpoints[];
}

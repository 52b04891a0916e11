/*
 * Tracks web app startup as three ordered phases, each holding an ordered list of timed
 * checkpoints, and hands callers the next checkpoint to act on. initialize must run before any
 * other instance method, because the phases array is null until then. Callers then mark
 * checkpoints executed and call setPhaseComplete as each phase finishes.
 * getNextExecutionCheckpoint looks only at the first phase that is not complete.
 */
package com.solrotix.fantasy.util;

public class WebAppLoadManager {
	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static WebAppLoadManager sInstance;

	private static final int NUM_PHASES = 3;
	private WebAppLoadPhase phases[];
	private boolean initialized;
	
	public static WebAppLoadManager getInstance() {
		if (sInstance == null) {
			sInstance = new WebAppLoadManager();
		}
		return sInstance;
	}

	public void initialize() {
		// Calling initialize again replaces every phase with fresh ones, clearing all executed
		// flags and completion marks.
		this.phases = new WebAppLoadPhase[NUM_PHASES];
		// Slots are indexed by the phase constants, so those constants must stay within 0 to 2 to
		// fit NUM_PHASES.
		this.phases[WebAppLoadPhase.PHASE_CACHE_DID_FINISH_LOAD] = this.buildCacheDidFinishLoadPhase();
		this.phases[WebAppLoadPhase.PHASE_APPWRAP_DID_FINISH_LOAD] = this.buildAppwrapDidFinishLoadPhase();
		this.phases[WebAppLoadPhase.PHASE_JAVASCRIPT_DID_FINISH_LOAD] = this.buildJavascriptDidFinishLoadPhase();
		this.initialized = true;
	}
	
	private WebAppLoadPhase buildCacheDidFinishLoadPhase() {
		WebAppLoadCheckpoint W1 = new WebAppLoadCheckpoint("loadingData1", 0, WebAppLoadCheckpoint.CHECKPOINT_ACTION_THROBBER, NetworkError.P5_1);
		WebAppLoadCheckpoint W2 = new WebAppLoadCheckpoint("loadingData2", 15, WebAppLoadCheckpoint.CHECKPOINT_ACTION_THROBBER, NetworkError.P5_2);
		WebAppLoadCheckpoint W3 = new WebAppLoadCheckpoint("unableToLoadData", 30, WebAppLoadCheckpoint.CHECKPOINT_ACTION_HARD_RETRY, NetworkError.P5_3);
		// Array order is the order in which checkpoints are handed out: loadingData1 first,
		// loadingData2 once the first is executed, then unableToLoadData.
		WebAppLoadCheckpoint checkpoints[] = new WebAppLoadCheckpoint[3];
		checkpoints[0] = W1;
		checkpoints[1] = W2;
		checkpoints[2] = W3;
		
		WebAppLoadPhase phase = new WebAppLoadPhase();
		phase.name = "cacheDidFinishLoad";
		phase.isComplete = false;
		phase.checkpoints = checkpoints;
		
		return phase;
	}
	
	private WebAppLoadPhase buildAppwrapDidFinishLoadPhase() {
		WebAppLoadCheckpoint W6_1 = new WebAppLoadCheckpoint("softRetry", 5, WebAppLoadCheckpoint.CHECKPOINT_ACTION_SOFT_RETRY, NetworkError.P6_1);
		WebAppLoadCheckpoint W6_2 = new WebAppLoadCheckpoint("hardRetry", 10, WebAppLoadCheckpoint.CHECKPOINT_ACTION_HARD_RETRY, NetworkError.P6_2);
		WebAppLoadCheckpoint checkpoints[] = new WebAppLoadCheckpoint[2];
		checkpoints[0] = W6_1;
		checkpoints[1] = W6_2;
		
		WebAppLoadPhase phase = new WebAppLoadPhase();
		phase.name = "appwrapDidFinishLoad";
		phase.isComplete = false;
		phase.checkpoints = checkpoints;
		
		return phase;
	}
	
	private WebAppLoadPhase buildJavascriptDidFinishLoadPhase() {
		WebAppLoadCheckpoint W7_1 = new WebAppLoadCheckpoint("softRetry", 10, WebAppLoadCheckpoint.CHECKPOINT_ACTION_SOFT_RETRY, NetworkError.P7_1);
		WebAppLoadCheckpoint W7_2 = new WebAppLoadCheckpoint("hardRetry", 10, WebAppLoadCheckpoint.CHECKPOINT_ACTION_HARD_RETRY, NetworkError.P7_2);
		WebAppLoadCheckpoint checkpoints[] = new WebAppLoadCheckpoint[2];
		checkpoints[0] = W7_1;
		checkpoints[1] = W7_2;
		
		WebAppLoadPhase phase = new WebAppLoadPhase();
		phase.name = "javascriptDidFinishLoad";
		phase.isComplete = false;
		phase.checkpoints = checkpoints;
		
		return phase;
	}
	
	/**
	 * i must be a phase constant; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException,
	 * and a call before initialize throws NullPointerException.
	 */
	public void setPhaseComplete(int i) {
		this.phases[i].isComplete = true;
	}
	
	/**
	 * Example: with phase 0 complete and W6_1 executed, the loop skips phase 0, finds W6_2
	 * unexecuted in phase 1 and returns it.
	 */
	public WebAppLoadCheckpoint getNextExecutionCheckpoint() {
		for (int i=0; i<this.phases.length; i++) {
			if (this.phases[i].isComplete) {
				continue;
			}
			else {
				for (int j=0; j<this.phases[i].checkpoints.length; j++) {
					if (!this.phases[i].checkpoints[j].isExecuted()) {
						return this.phases[i].checkpoints[j];
					} 
				}
				// If the first incomplete phase has every checkpoint executed, the search ends
				// here with null, even when later phases still have unexecuted checkpoints.
				break;
			}
		}
		// Also reached when every phase is complete.
		return null;
	}
	
	public boolean isInitialized() {
		return this.initialized;
	}
	
	public boolean isJavascriptLoaded() {
		// Reads only the JavaScript phase's flag, whatever the state of the earlier phases.
		return this.phases[WebAppLoadPhase.PHASE_JAVASCRIPT_DID_FINISH_LOAD].isComplete;
	}
}

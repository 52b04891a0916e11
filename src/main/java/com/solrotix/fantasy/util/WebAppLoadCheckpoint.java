/*
 * Holds one timed step of the web app load watch: the wait in seconds, the action code, and the
 * error to report, plus a flag marking the step as used. Only that executed flag can change after
 * construction.
 */
package com.solrotix.fantasy.util;

public class WebAppLoadCheckpoint {
	/**
	 * Codes passed as the action argument; the class stores the value without checking it against
	 * these three.
	 */
	public static final int CHECKPOINT_ACTION_THROBBER = 0;
	public static final int CHECKPOINT_ACTION_SOFT_RETRY = 1;
	public static final int CHECKPOINT_ACTION_HARD_RETRY = 2;
	
	private int action;
	private String name;
	private int waitTimeSeconds;
	private int id;
	private boolean executed;
	private NetworkError error;
	
	public String getName() {
		return name;
	}
	public int getId() {
		return id;
	}
	public int getWaitTimeSeconds() {
		return waitTimeSeconds;
	}
	public int getAction() {
		return action;
	}
	public boolean isExecuted() {
		return executed;
	}
	public void setExecuted(boolean executed) {
		this.executed = executed;
	}
	public NetworkError getError() {
		return error;
	}
	
	public WebAppLoadCheckpoint(String name, int waitTimeSeconds, int action, NetworkError error) {
		this.name = name;
		this.waitTimeSeconds = waitTimeSeconds;
		this.action = action;
		this.executed = false;
		this.error = error;
	}
}

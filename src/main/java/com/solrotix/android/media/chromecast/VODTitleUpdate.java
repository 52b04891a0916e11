package com.solrotix.android.media.chromecast;

/**
 * Lets a component switch its title display between local playback and casting.
 */
public interface VODTitleUpdate {
	/**
	 * Notifies the child when this component changes from
	 * VOD/Live mode to Chromecast mode
	 */
	void onChromeCastMode();

	/**
	 * Notifies the child when this component changes from
	 * Chromecast mode back to VOD mode
	 */
	void onVODMode();
}

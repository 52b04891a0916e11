package com.solrotix.audio.json;

/**
 * Jackson mapping target for one thumbnail image: its link and, when the feed has one, the HD
 * variant of the same image.
 */
public class JSImage {

	public String href;
	public JSImage HD;

	public String getHref() {
		return href;
	}

	public JSImage getHD() {
		return HD;
	}

}

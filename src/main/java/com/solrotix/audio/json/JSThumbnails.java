/*
 * Groups one image entry per named variant; any variant that is not set stays null.
 */
package com.solrotix.audio.json;

public class JSThumbnails {

	public JSImage dark;
	public JSImage light;

	public JSImage desktop;
	public JSImage tablet;
	public JSImage large;
	public JSImage xlarge;
	public JSImage xldesktop;

}

/*
 * Public-field holder for a station, nesting its current airing and typed thumbnails; links stay
 * an untyped JSON tree.
 */
package com.solrotix.audio.json;

import com.fasterxml.jackson.databind.JsonNode;

public class JSStation {

	public int id;
	public String headline;
	public String lang;
	public boolean premium;
	public String type;

	public JSAiring airing;
	public JSThumbnails thumbnails;

	public JsonNode links;

}

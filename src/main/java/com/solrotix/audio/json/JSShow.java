/*
 * Public-field holder for a show; its thumbnails are typed, while backgrounds and links stay
 * untyped JSON trees.
 */
package com.solrotix.audio.json;

import com.fasterxml.jackson.databind.JsonNode;

public class JSShow {

	public int id;
	public String lang;
	public String updated;
	public String headline;
	public String description;
	public boolean premium;

	public JsonNode backgrounds;
	public JSThumbnails thumbnails;

	public JsonNode links;

}

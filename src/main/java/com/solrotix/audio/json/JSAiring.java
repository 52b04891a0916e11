/*
 * Public-field holder for one airing; dates stay raw strings, while images and links stay untyped
 * JSON trees.
 */
package com.solrotix.audio.json;

import com.fasterxml.jackson.databind.JsonNode;

public class JSAiring {

	public int id;
	public String startDate;
	public String endDate;
	public JSShow show;

	public JsonNode backgrounds;
	public JsonNode thumbnails;

	public JsonNode links;
	public String headline;
}

package com.solrotix.adsdk;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Base for parsed XML elements; the attribute map holds raw attribute strings keyed by attribute
 * name, and stays null until set.
 */
abstract class AdXMLObject implements Serializable {

	private static final long serialVersionUID = -6418043842535531461L;
	private HashMap<String, Object> mAttributeMap;

	/**
	 * Get the attribute map for an XML element.
	 */
	public HashMap<String, Object> getAttributeMap() {
		return mAttributeMap;
	}
	
	/**
	 * Set the attribute map for an XML element.
	 */
	public void setAttributeMap(HashMap<String, Object> attribMap) {
		mAttributeMap = attribMap;
	}

	/**
	 * Clear XML element object data.
	 */
	public abstract void clearData();
	
}

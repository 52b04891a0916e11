package com.solrotix.adsdk;

import android.content.Context;

import com.solrotix.sharedcomponents.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML Parser for AdProvider XML ad data.
 * 
 * Parsing Path:
 *    MobileCreative
 *    -AdUnit
 *    --AdComponent
 *    ---AdComponentTrackingURL
 *    ---ClickThroughURL
 *    ---CreativePath
 *
 */
class AdXMLParser {
	
	// Tags used in XML
	private static final String AD_COMPONENT_TRACKING_TAG = "AdComponentTrackingURL";
	private static final String CLICK_THROUGH_URL_TAG = "ClickThroughURL";
	private static final String CREATIVE_PATH_TAG = "CreativePath";
	private static final String AD_COMPONENT_TAG = "AdComponent";
	private static final String AD_UNIT_TAG = "AdUnit";
	private static final String MOBILE_CREATIVE_TAG = "MobileCreative";
	private static final String DLCK_TAG = "DLCK";
	
	private static final String TAG = "AdXMLParser";
	private static final double AD_XML_PERSER_VERSION_CODE = 1.3;
	
	/**
	 * Parses the provided XmlPullParser implementation for a valid MobileCreative block.
	 * @param c The current context of the running application.
	 * @param parser The XmlPullParser implementation to parse.
	 * @param debug If we're in debug mode, errors are shown in a dialog.
	 * @return A valid MobileCreative block for the provided parser, or null.
	 */
	public static MobileCreative parse(Context c, XmlPullParser parser, boolean debug) {
		// Stays null until a MobileCreative start tag is seen; AdUnit and component tags assume it
		// and the unit already exist.
		MobileCreative mCreative = null;
		int eventType;
		
		try {
			eventType = parser.getEventType();

			AdComponent adComponent = null;
			AdUnit adUnit = null;
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = null;
				
				name = parser.getName();
				
				switch (eventType){
					// Start parsing tag
					case XmlPullParser.START_DOCUMENT:
						break;
					// Opening tag, grab all attributes and store them
					case XmlPullParser.START_TAG:
						// DLCK tags are skipped
						if (!name.equalsIgnoreCase(DLCK_TAG)) {
							// Mobile Creative
							if (name.equalsIgnoreCase(MOBILE_CREATIVE_TAG)){
								mCreative = new MobileCreative();
								mCreative.setAttributeMap(getAttributes(parser));
							// Ad Unit
							} else if (name.equalsIgnoreCase(AD_UNIT_TAG)) {
								adUnit = new AdUnit();
								
								// Save off the units attributes
								HashMap<String, Object> attributeMap = getAttributes(parser);
								adUnit.setAttributeMap(attributeMap);
								
								// The unit may carry the creative id and/or advertiser name
								Object creativeId = attributeMap.get("creativeID");
								if (creativeId != null) {
									mCreative.setCreativeID(String.valueOf(creativeId));
								}
							
								Object advertiserName = attributeMap.get("advertiserName");
								if (advertiserName != null) {
									mCreative.setAdvertiserName(String.valueOf(advertiserName));
								}
							// Component tag
							} else if (name.equalsIgnoreCase(AD_COMPONENT_TAG)) {
								adComponent = new AdComponent();
								adComponent.setAttributeMap(getAttributes(parser));
							// Tracker tag
							} else if (name.equalsIgnoreCase(AD_COMPONENT_TRACKING_TAG)) {
								if (adComponent != null)
									adComponent.setTrackingUrl(parser.nextText());
							// Click through tag
							} else if (name.equalsIgnoreCase(CLICK_THROUGH_URL_TAG)) {
								// Store the attributes that may or may not be here
								HashMap<String,Object> attribs = getAttributes(parser);
								Object url = attribs.get("link");
								
								if (url == null) {
									// No link attribute, use the click tracker followed by the tag text
									url = attribs.get("clickTracker");
									if (url != null) {
										adComponent.setClickThroughUrl(url + parser.nextText());
									}
								} else {
									adComponent.setClickThroughUrl(String.valueOf(url));
								}
								
								// A missing attribute becomes the string "null", which parses as
								// false.
								adComponent.setOpenNativeBrowser(Boolean.valueOf(String.valueOf(attribs.get("openFullBrowser"))));
							// Creative path tag
							} else if (name.equalsIgnoreCase(CREATIVE_PATH_TAG)) {
								// Store the creative path attributes
								adComponent.setCreativePathAttributeMap(getAttributes(parser));
								String creativeUrl = parser.nextText();
								
								// An empty creative path drops the component, so its end tag adds
								// nothing to the unit.
								if (!creativeUrl.equalsIgnoreCase("")) {
									adComponent.setCreativeUrl(creativeUrl);
								} else {
									adComponent = null;
								}
							}
						}
						
						break;
						
					// Closing tag, check for AdComponent or AdUnit to store, also the MobileCreative end tag
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase(AD_COMPONENT_TAG)) {
							if (adComponent != null) {
								adUnit.addAdComponent(adComponent);
								adComponent = null;
							}
						} else if (name.equalsIgnoreCase(AD_UNIT_TAG)) {
							if (adUnit != null) {
								mCreative.addAdUnit(adUnit);
								adUnit = null;
							}
						} else if (name.equalsIgnoreCase(MOBILE_CREATIVE_TAG)) {
							// Returns early only when the declared version is supported and at
							// least one unit was collected; otherwise parsing continues to the
							// document end.
							if (mCreative != null && mCreative.getVersion() <= AD_XML_PERSER_VERSION_CODE) {
								if (mCreative.getAdUnits().size() > 0) {
									return mCreative;
								} else {
									// This break only leaves the switch; the loop keeps reading.
									break;
								}
							}
						}
						
						break;
				}
				
				// Keep parsing
				eventType = parser.next();
			}
		} catch (IOException e) {
			if (debug) {
				AdUtils.showErrorDialog(c, c.getResources().getString(R.string.failed_to_load_ad_xml_title), 
						c.getResources().getString(R.string.failed_to_load_ad_xml_message), null);
			}
		} catch (XmlPullParserException e) {
			if (debug) {
				AdUtils.showErrorDialog(c, c.getResources().getString(R.string.failed_to_parse_xml_title), 
						c.getResources().getString(R.string.failed_to_parse_xml_message), null);
			}
		} 
		
		// Parse errors still return whatever creative was built, as long as it holds at least one
		// unit.
		if (mCreative != null && mCreative.getAdUnits().size() > 0) {
			return mCreative;
		} else {
			return null;
		}
	}

	/**
	 * Extracts all the attributes for a given XML element and returns the data as key/value pairs in a hash map.
	 * @param parser The XML parser that stores the information.
	 * @return Un-typed hash map with key/value information of the XML attributes of an XML element. Can be an 
	 * empty map if there are no attributes.
	 */
	private static HashMap<String, Object> getAttributes(XmlPullParser parser) {
		// Always a new map, empty when the element has no attributes.
		HashMap<String, Object> attributeMap = new HashMap<String, Object>();

		// If we have atributes, store them for later
		if (parser.getAttributeCount() != 0) {
			for (int i = 0; i < parser.getAttributeCount(); i++) {
				attributeMap.put(parser.getAttributeName(i), parser.getAttributeValue(i));
			}
		}

		return attributeMap;
	}
}

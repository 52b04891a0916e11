package com.solrotix.adsdk;

import android.content.res.Configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Defines the ad provider XML MobileCreative block, which is returned as part of the xml hierarchy
 * when requesting an ad from an ad provider.
 */
class MobileCreative extends AdXMLObject implements Serializable {
	private static final long serialVersionUID = -3782526426544247357L;

	/* XML element attributes */
	private static final String ATTRIBUTE_CREATIVE_ID = "creativeID";
	private static final String ATTRIBUTE_ADVERTISER_NAME = "advertiserName";
	private static final String ATTRIBUTE_VERSION = "versions";
	private static final String ATTRIBUTE_ORIENTATION_TRACKING_URL = "orientationTrackingURL";
	
	private final ArrayList<AdUnit> mAdUnits;
	
	private String mCreativeID;
	private String mAdvertiserName;
	private String mVersion;
	private String mOrientationTrackingUrl;
	/**
	 * Defaults to 0, so the first unit is current until setOrientation finds a match.
	 */
	private int mAdUnitListIndex;
	
	public MobileCreative() {
		mAdUnits = new ArrayList<AdUnit>();
	}
	
	/**
	 * Adds an AdUnit to this MobileCreative block.
	 * @param adUnit An AdUnit to add from an ad provider response.
	 */
	public void addAdUnit(AdUnit adUnit) {
		mAdUnits.add(adUnit);
	}
	
	/**
	 * Returns the current AdUnit based on the determine list index.
	 * @return The AdUnit retrieved from the mAdUnits ArrayList.
	 */
	public AdUnit getCurrentAdUnit() {
		return mAdUnits.get(mAdUnitListIndex);
	}
	
	/**
	 * Returns all the AdUnits for this MobileCreative block.
	 * @return All the AdUnits for this MobileCreative block.
	 */
	public ArrayList<AdUnit> getAdUnits() {
		return mAdUnits;
	}
	
	/**
	 * Get ad unit index.
	 * 
	 * @return The index of the current ad unit.
	 */
	public int getAdUnitIndex() {
		return mAdUnitListIndex;
	}
	
	/**
	 * Set ad unit index.
	 * 
	 * @param index The index of the new ad unit.
	 */
	public void setAdUnitIndex(int index) {
		mAdUnitListIndex = index;
	}
	
	public String getCreativeID() {
		// Falls back to the element attribute when unset; a missing attribute is cached as the
		// string "null" and looked up again next time.
		if (mCreativeID == null || mCreativeID.equalsIgnoreCase("") || mCreativeID.equalsIgnoreCase("null")) {
			HashMap<String, Object> map = getAttributeMap();
			if (map != null) {
				mCreativeID = String.valueOf(map.get(ATTRIBUTE_CREATIVE_ID));
			}
		}
		
		return mCreativeID;
	}
	
	public String getAdvertiserName() {
		if (mAdvertiserName == null || mAdvertiserName.equalsIgnoreCase("") || mAdvertiserName.equalsIgnoreCase("null")) {
			HashMap<String, Object> map = getAttributeMap();
			if (map != null) {
				mAdvertiserName = String.valueOf(map.get(ATTRIBUTE_ADVERTISER_NAME));
			}
		}
		
		return mAdvertiserName;
	}
	
	/**
	 * Returns the orientation tracking url for this mobile creative.
	 * @return The orientation tracking url.
	 */
	public String getOrientationTrackingUrl() {
		if (mOrientationTrackingUrl == null || mOrientationTrackingUrl.equalsIgnoreCase("") 
				|| mOrientationTrackingUrl.equalsIgnoreCase("null")) {
			HashMap<String, Object> map = getAttributeMap();
			if (map != null) {
				mOrientationTrackingUrl = String.valueOf(map.get(ATTRIBUTE_ORIENTATION_TRACKING_URL));
			}
		}
		
		return mOrientationTrackingUrl;
	}
	
	/**
	 * Returns the ad unit XML spec version that is used to create this ad, eg 1.0, 1.2, etc.
	 * 
	 * @return The version of the ad unit XML spec.
	 */
	public double getVersion() {
		// The attribute may list several versions separated by commas, e.g. "1.0,1.2"; only the
		// last, 1.2, is compared.
		if (mVersion == null || mVersion.equalsIgnoreCase("") || mVersion.equalsIgnoreCase("null")) {
			HashMap<String, Object> map = getAttributeMap();
			if (map != null) {
				mVersion = String.valueOf(map.get(ATTRIBUTE_VERSION));
			}
		}
		
		// Get the last one in the list to make sure we can work with the response
		double tmp = 999999.9;
		if (mVersion != null) {
			String[] temp = mVersion.split(",");
			
			try {
				tmp = Double.parseDouble(temp[temp.length - 1]);
			} catch (Exception e) {
				// Return a rediculously large number to at least throw
				// off any correlations made for fall backs
				tmp = 999999.9;
			}
		}
		
		return tmp;
	}

	/**
	 * Sets the current orientation of the ad to portrait or landscape.
	 * @param orientation The Activity orientation (1 portrait, 2 landscape).
	 */
	public void setOrientation(int orientation) {
		// Pick the first ad unit matching the orientation
		int count = 0;
		for (AdUnit unit : mAdUnits) {
			unit.setCurrentAdComponent(0);
			if (orientation == Configuration.ORIENTATION_LANDSCAPE && unit.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
				mAdUnitListIndex = count;
				break;
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT && unit.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
				mAdUnitListIndex = count;
				break;
			}
			count++;
		}
	}

	/**
	 * Sets the creative ID on the mobile creative block.
	 * @param creativeID The creative ID.
	 */
	public void setCreativeID(String creativeID) {
		mCreativeID = creativeID;
	}

	/**
	 * Sets the advertiser name on the mobile creative block.
	 * @param advertiserName The advertiser name.
	 */
	public void setAdvertiserName(String advertiserName) {
		mAdvertiserName = advertiserName;
	}

	/**
	 * Clears all the ad data.
	 */
	@Override
	public void clearData() {
		// Clears each unit's data first, then drops the units, leaving an empty creative.
		for (AdUnit unit : mAdUnits) {
			unit.clearData();
		}
		mAdUnits.clear();
	}
}

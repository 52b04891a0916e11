/*
 * Holds one ad creative parsed from the ad XML: its URL, its creative-path attribute map, HTML or
 * raw image bytes, click-through and tracking URLs, and flags for whether it was loaded and
 * tracked. Width, height and type are read lazily from the attribute map. The tracking URL falls
 * back to the inherited attribute map. Instances are Serializable, and clearData drops the image
 * bytes, after which getBitmap returns null.
 */
package com.solrotix.adsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.HashMap;

class AdComponent extends AdXMLObject implements Serializable {

    /**
     * Kept constant so stored serialized forms still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -5995913706508829177L;

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_JS = 1;

    private static final String IMAGE_VALUE = "image";
    private static final String JS_VALUE = "js";

    private static final String CREATIVE_PATH_ATTRIBUTE_WIDTH = "width";
    private static final String CREATIVE_PATH_ATTRIBUTE_HEIGHT = "height";
    private static final String CREATIVE_PATH_ATTRIBUTE_TYPE = "type";

    private static final String ATTRIBUTE_TRACKING_URL = "trackingURL";

    private boolean mCreativeTracked;
    private boolean mCreativeLoaded;
    private String mCreativeUrl;
    private HashMap<String, Object> mCreativePathAttributeMap;
    private String mHtml;
    private String mTrackingUrl;
    private byte[] mBitmap;
    private String mClickThroughUrl;
    private boolean mOpenInNativeBrowser;
    /**
     * Starts as TYPE_UNKNOWN; getType caches the first recognized value here.
     */
    private int mAdComponentType = -1;

    public HashMap<String, Object> getCreativePathAttributeMap() {
        return mCreativePathAttributeMap;
    }

    public void setCreativePathAttributeMap(HashMap<String, Object> creativePathAttributeMap) {
        mCreativePathAttributeMap = creativePathAttributeMap;
    }

    public String getCreativeUrl() {
        return mCreativeUrl;
    }

    public void setCreativeUrl(String creativeUrl) {
        mCreativeUrl = creativeUrl;
    }

    public void setCreativeTracked() {
        mCreativeTracked = true;
    }

    public boolean isCreativeTracked() {
        return mCreativeTracked;
    }

    public void setCreativeLoaded() {
        mCreativeLoaded = true;
    }

    public boolean isCreativeLoaded() {
        return mCreativeLoaded;
    }

    public void setClickThroughUrl(String clickThroughUrl) {
        mClickThroughUrl = clickThroughUrl;
    }

    public String getClickThroughUrl() {
        return mClickThroughUrl;
    }

    public String getTrackingUrl() {
        // String.valueOf turns a missing key into the text null, so that text counts as absent and
        // is looked up again on the next call. A found value stays cached in mTrackingUrl.
        if(mTrackingUrl == null || mTrackingUrl.equalsIgnoreCase("") || mTrackingUrl.equalsIgnoreCase("null")) {
            HashMap<String, Object> adElementMap = getAttributeMap();

            if(null != adElementMap) {
                mTrackingUrl = String.valueOf(adElementMap.get(ATTRIBUTE_TRACKING_URL));
            }
        }
        return mTrackingUrl;
    }

    public int getWidth() {
        int width = 0;
        try {
            // A missing key becomes the text null, which parseInt rejects, giving 0; a stored 320,
            // as a string or a number, parses to 320.
            width = Integer.parseInt(String.valueOf(mCreativePathAttributeMap.get(CREATIVE_PATH_ATTRIBUTE_WIDTH)));
        } catch (NumberFormatException e) {
        }
        return width;
    }

    public int getHeight() {
        int height = 0;
        try {
            height = Integer.parseInt(String.valueOf(mCreativePathAttributeMap.get(CREATIVE_PATH_ATTRIBUTE_HEIGHT)));
        } catch (NumberFormatException e) {
        }
        return height;
    }

    public int getType() {
        if(null != mCreativePathAttributeMap && mAdComponentType == TYPE_UNKNOWN) {
            // Matching ignores case, so Image and JS both match; any other value leaves the type
            // unknown and it is re-read on each call.
            String value = String.valueOf(mCreativePathAttributeMap.get(CREATIVE_PATH_ATTRIBUTE_TYPE));
            if(value.equalsIgnoreCase(IMAGE_VALUE)) {
                mAdComponentType = TYPE_IMAGE;
            } else if(value.equalsIgnoreCase(JS_VALUE)) {
                mAdComponentType = TYPE_JS;
            }
        }
        return mAdComponentType;
    }

    public void setHTML(String html) {
        mHtml = html;
    }

    public String getHTML() {
        return mHtml;
    }

    public void setBitmapData(byte[] bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        if(mBitmap != null) {
            try {
                // Decodes a new Bitmap from the stored bytes on every call; bytes that cannot be
                // decoded yield null, and running out of memory also returns null after requesting
                // a collection.
                return BitmapFactory.decodeStream(new ByteArrayInputStream(mBitmap));
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
        return null;
    }

    public void setOpenNativeBrowser(boolean openInNativeBrowser) {
        mOpenInNativeBrowser = openInNativeBrowser;
    }

    public boolean shouldOpenInNativeBrowser() {
        return mOpenInNativeBrowser;
    }

    public void setTrackingUrl(String trackingUrl) {
        mTrackingUrl = trackingUrl;
    }

    @Override
    public void clearData() {
        mBitmap = null;
    }
}

package com.solrotix.adsdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;

import com.solrotix.sharedcomponents.R;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Use this Async task to load and parse the ad XML off the UI thread.
 *
 */
class LoadAdTask extends AsyncTask<Void, Void, MobileCreative> {
	Context mContext;
	AdClientCallbacks mCallbacks;
	int mChildGravity;
	String mKey;
	Rect mSize;
	String mOrd;
	String mType;
	String mDma;
	String mSwid;
	boolean mLoadXml;
	String mXmlString;
	boolean mDebug;
	boolean mBadXml;
	
	public LoadAdTask(Context context, int childGravity, String key, Rect size, String ord, String type, String dma, String swid, boolean loadXml, String xmlString, AdClientCallbacks callbacks, boolean debug) {
		mContext = context;
		mChildGravity = childGravity;
		mKey = key;
		mSize = size;
		mOrd = ord;
		mType = type;
		mDma = dma;
		mSwid = swid;
		mLoadXml = loadXml;
		mXmlString = xmlString;
		mCallbacks = callbacks;
		mDebug = debug;
		
		// Called here so the handler exists before doInBackground needs it.
		AdUtils.initHandler();
	}
	
	@Override
	protected MobileCreative doInBackground(Void... args) {
		String adUrl = AdUtils.generateAdUrl(mContext, mKey, mSize, mOrd, mType, mDma, mSwid);
		if (mDebug) {
			Log.d("AdClient", adUrl);
		}
		
		MobileCreative creative = null;
		
		// Load and parse the ad XML
		if (mLoadXml) {
			try {
				// The URL is decoded and then rebuilt through the multi-argument URI constructor,
				// which re-encodes illegal characters per component.
				URL url = new URL(URLDecoder.decode(adUrl, "UTF-8"));
				URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
				creative = AdUtils.handleXmlParsing(mContext, uri.toURL(), mXmlString, mDebug);
			} catch (URISyntaxException e) {
				if (mDebug) {
					// Show the user an error message
					AdUtils.showErrorDialog(mContext, mContext.getString(R.string.invalid_url_title), 
							mContext.getString(R.string.invalid_url_message), adUrl);
				}
			} catch (UnsupportedEncodingException e) {
				if (mDebug) {
					// Show the user an error message
					AdUtils.showErrorDialog(mContext, mContext.getString(R.string.invalid_url_title), 
							mContext.getString(R.string.invalid_url_message), adUrl);
				}
			} catch (MalformedURLException e) {
				if (mDebug) {
					// Show the user an error message
					AdUtils.showErrorDialog(mContext, mContext.getString(R.string.invalid_url_title), 
							mContext.getString(R.string.invalid_url_message), adUrl);
				}
			}
		}
		
		// Null when loading is disabled, the URL is invalid, or parsing found no units.
		if (creative == null) {
			return null;
		}
		
		// If we have a valid creative, then set up settings
		creative.setOrientation(AdUtils.getCurrentOrientation(mContext));
		
		// Also read in onPostExecute, which runs after this on the UI thread.
		mBadXml = (creative.getAdUnits() == null || creative.getAdUnits().isEmpty()) ||
			(creative.getCurrentAdUnit().getAdComponents() == null || creative.getCurrentAdUnit().getAdComponents().isEmpty());
		
		// Only the first component's creative is loaded here.
		if (!mBadXml) {
			AdComponent adComponent = creative.getCurrentAdUnit().getCurrentAdComponent();
			AdUtils.loadCreativeForComponent(mContext, adComponent, mDebug);
		}
		
		return creative;
	}

	/**
	 * When we're finished with the async task, send the data back to our client.
	 * @param creative The loaded creative, or null if loading failed.
	 */
	@Override
	protected void onPostExecute(MobileCreative creative) {
		// If the XML is good, then verify we have a creative to work with
		if (!mBadXml && creative != null) {
			// Return the finished ad
			if (mCallbacks != null) {
				// The ad is handed to the client before its first component is shown.
				AdView ad = new AdView(mContext, creative, mChildGravity, mCallbacks, mDebug);
				// Signal that the ad is finished and ready
				mCallbacks.onAdLoaded(ad);
				// Begin the ad components
				ad.displayFirstAdComponent();
			}
		} else {
			if (mCallbacks != null) {
				// Let the client know we've failed with life.
				mCallbacks.onAdLoadFail();
			}
		}
	}
}

/*
 * Describes one network call and carries its outcome on the same object: the caller sets URL,
 * method, headers and payload type, and the listener is handed this request to read the response
 * text, bytes or bitmap, response code and success flag.
 */
package com.solrotix.network;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

public class EspnNetRequest {
  public String mUrl;
  public String mResponse;
  public Bitmap mBitmapResponse;
  public byte[] mByteResponse;
  public String mHttpRequestType;
  public EspnNetListener mListener;
  public boolean mAllowDialogs;
  public boolean mAllowDialogOkay;
  public boolean mAllowDialogRetry;
  public Map<String, String> mHeaders;
  public String mStringJson;
  /**
   * Takes one of JSON, BYTE or BITMAP below; the three-argument constructor defaults it to JSON.
   */
  public int mType;
  public int mExtra;
  public int mResponseCode;
  public int mCurrentTab;
  public String mStringExtra;
  public boolean mIsJsonContentType;
  /**
   * Starts false in both constructors, so a request that never completes reads as failed.
   */
  public boolean mSuccess;
  public boolean mCancelled;

  public long mImageExpiration;

  /**
   * The only final field, so the context cannot change after construction and is reached through
   * getContext.
   */
  private final Context mContext;

  public static final int JSON = 0;
  public static final int BYTE = 1;
  public static final int BITMAP = 2;

  // valid HTTP request types for the mHttpRequestType field
  public static final String HTTP_GET = "GET";
  public static final String HTTP_DELETE = "DELETE";
  public static final String HTTP_HEAD = "HEAD";
  public static final String HTTP_OPTIONS = "OPTIONS";
  public static final String HTTP_POST = "POST";
  public static final String HTTP_PUT = "PUT";
  public static final String HTTP_TRACE = "TRACE";

  /*
   * Establishes the request.
   */
  public EspnNetRequest(Context context, EspnNetListener listener, String url) {
    // Both constructors start with all dialog flags on and the method set to GET; callers change
    // the public fields afterwards for other methods.
    mAllowDialogs = true;
    mAllowDialogOkay = true;
    mAllowDialogRetry = true;
    mSuccess = false;
    mContext = context;
    mListener = listener;
    mUrl = url;
    mType = JSON;
    mHttpRequestType = HTTP_GET;
  }

  /**
   * Same defaults as the three-argument form, but the payload type comes from the caller, e.g.
   * BITMAP.
   */
  public EspnNetRequest(Context context, EspnNetListener listener, String url, int type) {
    mAllowDialogs = true;
    mAllowDialogOkay = true;
    mAllowDialogRetry = true;
    mSuccess = false;
    mContext = context;
    mListener = listener;
    mUrl = url;
    mType = type;
    mHttpRequestType = HTTP_GET;
  }

  public Context getContext() {
    return mContext;
  }
}

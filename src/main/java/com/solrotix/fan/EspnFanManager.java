package com.solrotix.fan;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solrotix.composer.EspnComposerCookies;
import com.solrotix.composer.data.UserInfoFeed;
import com.solrotix.data.EspnDataModule;
import com.solrotix.fan.data.FanFeed;
import com.solrotix.network.EspnNetListener;
import com.solrotix.network.EspnNetRequest;
import com.solrotix.network.EspnNetworkException;
import com.solrotix.network.EspnNetworkManager;
import com.solrotix.utilities.NetworkUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *  This class is a singleton which manages internal requests to the
 *  Fan JSON API.
 */

public enum EspnFanManager implements EspnNetListener {
  INSTANCE;

  /**
   * EspnFanEndPointType - Defines endpoint types for data manipulation.
   */
  public static enum EspnFanEndPointType {
    Fetch,
    AddPreference,
    AddPreferenceWithPut,
    RemovePreference,
    UpdateFavorites,
    CreateFan,
    ReadStatus,
    Unknown;
    /**
     * mExtra carries the ordinal set in makeRequest, so reordering these constants changes what
     * stored requests decode to.
     */
    public static EspnFanEndPointType getTypeFromInt(int val) {
      // Out-of-range values, negative or past the last constant, map to Unknown rather than
      // throwing, so a stray mExtra cannot crash the response path.
      if (val >= 0 && EspnFanEndPointType.values().length > val) {
        return EspnFanEndPointType.values()[val];
      } else {
        return EspnFanEndPointType.Unknown;
      }
    }
  }

  /**
   * EspnFanListener - Callback to be used for delegation of Fan requests
   */
  public static interface EspnFanListener {
    public void onFavoritesUpdated(FanFeed fanFeed);

    public void onFanOperationCompleted(EspnFanEndPointType pEndPointType, boolean pSuccess,
        String response, int pEspnErrorCode);
  }

  /**
   * EspnFanEndPointRetriever - Provide a single delegate class for endpoint resolution
   */
  public static interface EspnFanEndPointRetriever {
    public String getFanFetchEndpoint();

    public String getFanAddPreferencesEndpoint();

    public String getFanRemovePreferencesEndpoint();

    public String getFanUpdateFavoritesEndpoint();

    public String getCreateFanEndpoint();

    public String getFanReadStatusEndpoint();
  }

  private static final String TAG = EspnFanManager.class.getSimpleName();

  /**
   * mContext - The Android application context
   */
  private Context mContext;

  /**
   * mListener - An Application concrete implementation of the EspnFanListener
   */
  private EspnFanListener mListener;

  /**
   * mEndPointRetriever - An Application concrete implementation of EspnFanEndPointRetriever
   */
  private EspnFanEndPointRetriever mEndPointRetriever;

  /**
   * mListenerMap - Internal mapping between the object token and the listener.
   */
  private Map<EspnNetRequest, EspnFanListener> mListenerMap;

  /**
   * mHeaders - A map used to hold header key/values
   */
  private Map<String, String> mHeaders;

  private EspnFanManager() {
    mContext = null;
    mListenerMap = new HashMap<EspnNetRequest, EspnFanListener>();
  }

  /**
   * getFeedUrlForEndpoint - Get's the static endpoint URL given an endpoint type.
   *
   * @param pEndPointType - An EspnFanEndPointType enum.
   * @return String - The default endpoint for the enumeration type.
   */
  private String getFeedUrlForEndpoint(EspnFanEndPointType pEndPointType) {
    // With no retriever set, every endpoint resolves to "", and makeRequest then silently sends
    // nothing.
    if (mEndPointRetriever == null) {
      return "";
    }
    switch (pEndPointType) {
      case Fetch:
        return mEndPointRetriever.getFanFetchEndpoint();
      // PUT and POST adds share one URL; only the HTTP method set in getRequestType differs.
      case AddPreferenceWithPut:
      case AddPreference:
        return mEndPointRetriever.getFanAddPreferencesEndpoint();
      case RemovePreference:
        return mEndPointRetriever.getFanRemovePreferencesEndpoint();
      case UpdateFavorites:
        return mEndPointRetriever.getFanUpdateFavoritesEndpoint();
      case CreateFan:
        return mEndPointRetriever.getCreateFanEndpoint();
      case ReadStatus:
        return mEndPointRetriever.getFanReadStatusEndpoint();
      default:
        return "";
    }
  }

  /**
   * onNetworkResponse - The network callback used to parse internal
   * requests and map them to the delegate.
   */
  @Override
  public void onNetworkResponse(EspnNetRequest pNetRequest) {

    // A request not found in the map, such as one already answered, is dropped with no callback.
    EspnFanListener fanListener = mListenerMap.get(pNetRequest);
    if (fanListener == null) {
      return;
    }

    // Only Fetch requests are parsed into a FanFeed; the listener still gets
    // onFanOperationCompleted afterwards for every type, so a Fetch listener is called twice,
    // favorites first.
    if (pNetRequest.mExtra == EspnFanEndPointType.Fetch.ordinal()) {
      fanListener.onFavoritesUpdated(loadFanDataFromRequest(pNetRequest.mResponse));
    }

    fanListener
            .onFanOperationCompleted(EspnFanEndPointType.getTypeFromInt(pNetRequest.mExtra),
                pNetRequest.mSuccess, pNetRequest.mResponse,
                pNetRequest.mResponseCode);
    // The entry is removed only after both callbacks return; a listener that throws leaves its
    // request in the map.
    mListenerMap.remove(pNetRequest);
  }

  /**
   * loadFanDataFromRequest - An internal method to parse the raw JSON floating around in an
   * EspnNetRequest object.
   *
   * @param response - The JSON response body
   * @return FanFeed - A copy of the JSON retrieved, or null.
   */
  private FanFeed loadFanDataFromRequest(String response) {
    // Empty or null bodies, including failed requests, yield a null FanFeed for
    // onFavoritesUpdated.
    if (TextUtils.isEmpty(response)) {
      return null;
    }
    FanFeed favData = null;
    try {
      favData = (FanFeed) EspnDataModule.getInstance()
              .jsonStringToObject(mContext, response, FanFeed.class);
    } catch (IOException e) {
      // Parse failures are only printed; the listener receives null.
      e.printStackTrace();
    }
    return favData;
  }

  /**
   * loadUserInfoFromRequest - An internal method to parse the raw JSON floating around in an
   * EspnNetRequest object.
   *
   * @param pResponse - The JSON response body
   * @return UserInfoFeed - A copy of the JSON retrieved, or null.
   */
  private UserInfoFeed loadUserInfoFromRequest(String pResponse) {
    if (TextUtils.isEmpty(pResponse)) {
      return null;
    }
    UserInfoFeed userData = null;
    try {
      userData = (UserInfoFeed)
          EspnDataModule.getInstance().jsonStringToObject(mContext, pResponse, UserInfoFeed.class);
    } catch (JsonParseException e) {
      e.printStackTrace();
    } catch (JsonMappingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return userData;
  }

  protected Map<String, String> getFanApiHeaders() {
    return mHeaders;
  }

  /**
   * setFanApiHeaders - Set headers for dispatch on every Fan API method call.
   *
   * @param pHeaders The headers to add to every request.
   */
  public void setFanApiHeaders(Map<String, String> pHeaders) {
    // Headers accumulate: new keys are merged into the existing map and none are ever cleared;
    // null is ignored.
    if (pHeaders != null) {
      if (mHeaders == null) {
        mHeaders = new HashMap<String, String>();
      }
      mHeaders.putAll(pHeaders);
    }
  }

  /**
   * makeRequest - Make an EspnNetRequest, map it to the current listener and hand it to the
   * EspnNetworkManager.
   * 
   * @param pEndPointType - The class of endpoint being queried.
   * @param pEndpointPrefix - The URL for the feed.
   * @param pDataJSON - The JSON blob to dispatch.
   */
  protected void makeRequest(EspnFanEndPointType pEndPointType, String pEndpointPrefix,
      String pDataJSON) {
    // An empty URL, from a missing retriever or endpoint, ends the call with no request and no
    // listener callback.
    if (TextUtils.isEmpty(pEndpointPrefix)) {
      return;
    }
    EspnNetRequest mynetRequest = new EspnNetRequest(mContext, this, pEndpointPrefix);
    mynetRequest.mAllowDialogs = false;
    mynetRequest.mExtra = pEndPointType.ordinal();
    mynetRequest.mStringJson = pDataJSON;
    mynetRequest.mIsJsonContentType = true;
    // All requests share the same header map instance, so later setFanApiHeaders calls also reach
    // requests already built.
    mynetRequest.mHeaders = getFanApiHeaders();
    EspnNetworkManager.UnsuccessfulResponseListener specialTypeListener =
        getRequestType(pEndPointType, mynetRequest);
    // The listener is captured per request, so a later initFanApi with another listener does not
    // redirect answers already in flight.
    mListenerMap.put(mynetRequest, mListener);
    // Only the reads and preference add/remove calls are retried; UpdateFavorites, CreateFan and
    // ReadStatus are sent once.
    boolean shouldRetry =
        pEndPointType == EspnFanEndPointType.AddPreference || 
        pEndPointType == EspnFanEndPointType.Fetch ||
        pEndPointType == EspnFanEndPointType.AddPreferenceWithPut || 
        pEndPointType == EspnFanEndPointType.RemovePreference;
    EspnNetworkManager.getInstance().makeRequest(mContext, mynetRequest, shouldRetry, specialTypeListener);
  }

  /**
   * Creates the fan when the service answers 404; a 409 (already exists) also counts as handled.
   */
  private static final class FanNotFoundListener
      implements EspnNetworkManager.UnsuccessfulResponseListener {

    private final String fanId;

    FanNotFoundListener(final String fanId) {
      this.fanId = fanId;
    }

    @Override
    public boolean onEvent(int responseCode) {
      // Only a 404 triggers creation; returning true tells the network manager the failure was
      // handled, and any other code returns false.
      if (responseCode == 404) {
        String createEndpoint = NetworkUtils.formatRawURL(
                EspnFanManager.INSTANCE.getFeedUrlForEndpoint(EspnFanEndPointType.CreateFan), EspnFanManager.INSTANCE.getEncodedString(fanId));
        try {
          // The create call runs synchronously on the calling thread with the singleton's current
          // context and headers.
          EspnNetworkManager.getStringFromUrl(
                  EspnFanManager.INSTANCE.mContext, createEndpoint, EspnFanManager.INSTANCE.getFanApiHeaders(), "POST",
                  true, EspnFanManager.INSTANCE.getCreateFanRequestJson(fanId), false, null);
          return true;
        } catch (EspnNetworkException e) {
          // A 409 means the fan already exists, which counts as success for the original request.
          return e.getResponseCode() == 409;
        } catch (Exception e) {
          Log.e(TAG, e.getMessage(), e);
          return false;
        }
      } else {
        return false;
      }
    }
  }

  /**
   * getRequestType - Sets the HTTP method of the request and returns a custom listener
   * depending on the type of the request.
   * 
   * @param pEndPoint - An instance of one of the EspnFanEndPointType enums.
   * @param pRequest - The EspnNetRequest instance being used internally.
   * @return UnsuccessfulResponseListener - A new listener, or null if this isn't an AddPreference or
   *         AddPreferenceWithPut endpoint.
   *
   */
  protected EspnNetworkManager.UnsuccessfulResponseListener getRequestType(EspnFanEndPointType pEndPoint,
      EspnNetRequest pRequest) {
    switch (pEndPoint) {
      case Fetch:
        pRequest.mHttpRequestType = "GET";
        break;
      case AddPreferenceWithPut: {
        // The fan id is read from the stored swid at build time, after initFanApi has stored any
        // new cookies.
        EspnNetworkManager.UnsuccessfulResponseListener listener = new FanNotFoundListener(EspnDataModule.getInstance()
                .getSwid(mContext));
        pRequest.mHttpRequestType = "PUT";
        return listener;
      }
      case AddPreference: {
        EspnNetworkManager.UnsuccessfulResponseListener listener = new FanNotFoundListener(EspnDataModule.getInstance()
                .getSwid(mContext));
        pRequest.mHttpRequestType = "POST";
        return listener;
      }
      case RemovePreference:
        pRequest.mHttpRequestType = "DELETE";
        break;
      case UpdateFavorites:
      case CreateFan:
      case ReadStatus:
        pRequest.mHttpRequestType = "POST";
        break;
      default:
        break;
    }
    // Fetch, RemovePreference and the POST-only types get no special 404 handling.
    return null;
  }

  /**
   * Returns null if serialization fails, and that null body is then posted as is.
   */
  protected String getCreateFanRequestJson(String fanId) {
    FanFeed fan = new FanFeed();
    fan.id = fanId;
    try {
      return EspnDataModule.getInstance().objectToJsonString(mContext, fan);
    } catch (IOException e) {
      Log.e(TAG, e.getMessage(), e);
      return null;
    }
  }

  /**
   * initFanApi - Stores the context, listener and endpoint retriever, and the cookies if given.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pComposerCookies - The cookies to store, may be null.
   */
  private void initFanApi(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, EspnComposerCookies pComposerCookies) {
    mEndPointRetriever = pEndPoint;
    mListener = pListener;
    mContext = pContext;

    // Cookies are stored before any URL is built, and the 404 handler later reads the swid from
    // this store.
    if (pComposerCookies != null) {
      storeCookies(pComposerCookies.authCookie, pComposerCookies.red, pComposerCookies.swid,
          pComposerCookies.espnAuth);
    }
  }

  /**
   * getFavorites - An endpoint method to get favorites.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pComposerCookies - The user's cookies.
   */
  public void getFavorites(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, EspnComposerCookies pComposerCookies) {

    initFanApi(pContext, pListener, pEndPoint, pComposerCookies);
    // pComposerCookies must be non-null here although initFanApi tolerates null; the swid is
    // dereferenced directly.
    String rawUrl =
        NetworkUtils.formatRawURL(getFeedUrlForEndpoint(EspnFanEndPointType.Fetch),
            getEncodedString(pComposerCookies.swid));
    makeRequest(EspnFanEndPointType.Fetch, rawUrl, null);
  }

  /**
   * deleteFavorites - An endpoint method to remove favorites.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pFansToDelete - A list of favorite ids to remove from the service.
   * @param pComposerCookies - The user's cookies.
   */
  public void deleteFavorites(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, List<String> pFansToDelete,
      EspnComposerCookies pComposerCookies) {
    // A null list sends nothing; an empty list still sends a DELETE with a bare "?".
    if (pFansToDelete == null) {
      return;
    }
    initFanApi(pContext, pListener, pEndPoint, pComposerCookies);
    String endpoint = getFeedUrlForEndpoint(EspnFanEndPointType.RemovePreference);
    String endpointWithSwid =
        NetworkUtils.formatRawURL(endpoint, getEncodedString(pComposerCookies.swid));
    StringBuilder buffer = new StringBuilder(endpointWithSwid);
    // Ids are appended unencoded, each as "&id=", so two ids give "...?&id=a&id=b".
    buffer.append("?");
    for (String fan : pFansToDelete) {
      buffer.append("&id=");
      buffer.append(fan);
    }
    makeRequest(EspnFanEndPointType.RemovePreference, buffer.toString(), null);
  }

  /**
   * postFavoriteReadTime - An endpoint method to add a favorite read time.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pDataJSON - JSON representation of the favorite read time POJO.
   * @param pComposerCookies - The user's cookies.
   */
  public void postFavoriteReadTime(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, String pDataJSON, EspnComposerCookies pComposerCookies) {
    initFanApi(pContext, pListener, pEndPoint, pComposerCookies);
    String rawUrl =
        NetworkUtils.formatRawURL(getFeedUrlForEndpoint(EspnFanEndPointType.ReadStatus),
            getEncodedString(pComposerCookies.swid));
    makeRequest(EspnFanEndPointType.ReadStatus, rawUrl, pDataJSON);
  }

  /**
   * addFavorites - An endpoint method to add favorites.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pDataJSON - JSON representation of the favorite POJO.
   * @param pComposerCookies - The user's cookies.
   */
  public void addFavorites(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, String pDataJSON, EspnComposerCookies pComposerCookies) {
    addFavoritesUpdate(pContext, pListener, pEndPoint, pDataJSON, pComposerCookies, false);
  }

  /**
   * addFavoritesUpdate - An endpoint method to add favorites, with POST or PUT.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pDataJSON - JSON representation of the favorite POJO.
   * @param pComposerCookies - The user's cookies.
   * @param shouldUsePut - boolean determining if the call should use a PUT.
   */
  public void addFavoritesUpdate(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, String pDataJSON, EspnComposerCookies pComposerCookies,
      boolean shouldUsePut) {
    initFanApi(pContext, pListener, pEndPoint, pComposerCookies);
    EspnFanEndPointType endpointType =
        shouldUsePut ? EspnFanEndPointType.AddPreferenceWithPut : EspnFanEndPointType.AddPreference;
    String rawURL =
        NetworkUtils.formatRawURL(getFeedUrlForEndpoint(endpointType),
            getEncodedString(pComposerCookies.swid));
    makeRequest(endpointType, rawURL, pDataJSON);
  }

  /**
   * updateFavorite - An endpoint method to update an existing favorite.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pDataJSON - JSON representation of the favorite POJO.
   * @param pFavoriteId - The id of the favorite you want to update.
   * @param pComposerCookies - The user's cookies.
   */
  public void updateFavorite(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, String pDataJSON, String pFavoriteId,
      EspnComposerCookies pComposerCookies) {
    // pFavoriteId is passed to formatRawURL as given, not URL-encoded like the swid.
    initFanApi(pContext, pListener, pEndPoint, pComposerCookies);
    String rawUrl =
        NetworkUtils.formatRawURL(getFeedUrlForEndpoint(EspnFanEndPointType.UpdateFavorites),
            getEncodedString(pComposerCookies.swid), pFavoriteId);
    makeRequest(EspnFanEndPointType.UpdateFavorites, rawUrl, pDataJSON);
  }

  /**
   * fetchFavoriteByID - Issues a Fetch request against the add-preferences endpoint.
   * 
   * @param pContext - The Android application context.
   * @param pListener - An instance of EspnFanListener to be notified of Fan activity.
   * @param pEndPoint - An EspnFanEndPointRetriever used to resolve endpoint URLs.
   * @param pComposerCookies - The user's cookies.
   */
  public void fetchFavoriteByID(Context pContext, EspnFanListener pListener,
      EspnFanEndPointRetriever pEndPoint, EspnComposerCookies pComposerCookies) {
    initFanApi(pContext, pListener, pEndPoint, pComposerCookies);
    // Resolves the add-preferences URL but tags the request as Fetch, so it is sent as GET and its
    // response is parsed into a FanFeed.
    String rawUrl =
        NetworkUtils.formatRawURL(getFeedUrlForEndpoint(EspnFanEndPointType.AddPreference),
            getEncodedString(pComposerCookies.swid));
    makeRequest(EspnFanEndPointType.Fetch, rawUrl, "");
  }

  // URL-encodes the parameter as UTF-8; returns null for an empty parameter
  private String getEncodedString(String parameter) {
    String encodedString = null;

    // Null or empty input yields null, which is then passed on to formatRawURL.
    if (!TextUtils.isEmpty(parameter)) {
      try {
        encodedString = URLEncoder.encode(parameter, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        Log.d("Exception in encoding", e.getMessage());
      }
    }
    return encodedString;
  }

  private void storeCookies(String authToken, String redCookie, String swid, String pEspnAuth) {
    EspnDataModule.getInstance().setAuthToken(mContext, authToken);
    EspnDataModule.getInstance().setRedCookie(mContext, redCookie);
    EspnDataModule.getInstance().setSwid(mContext, swid);
    EspnDataModule.getInstance().setEspnAuth(mContext, pEspnAuth);
  }
}

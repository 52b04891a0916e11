package com.solrotix.composer;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solrotix.composer.data.PersonalizedFeed;
import com.solrotix.composer.data.UserInfoFeed;
import com.solrotix.data.EspnDataModule;
import com.solrotix.network.EspnNetListener;
import com.solrotix.network.EspnNetRequest;
import com.solrotix.network.EspnNetworkManager;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.HashMap;

/**
 * General flow: Set tokens is set (at some point) by app, then a request is made to Composer (using a request function),
 * then the request is passed along the Espn Composer API via network manager, and after it's responded, the data is
 * passed back to the Manager's onNetWorkResponse which initiates the listener that was passed in which gives the response data.
 */
public class EspnComposerManager implements EspnNetListener {
    /**
     * Lazily created singleton; all calls share the retriever, listener, context and
     * pending-request map below.
     */
    private static EspnComposerManager sEspnComposerManager = null;
    private EspnComposerEndPointRetriever mEndPointRetriever;
    private EspnComposerListener mListener;
    private Context mContext;
    /**
     * Maps each in-flight request to the listener that was current when it was sent, so responses
     * reach the right caller even after mListener changes.
     */
    private HashMap<EspnNetRequest, EspnComposerListener> mListenerMap = new HashMap<>();

    private EspnComposerManager() {
    }

    /**
     * Double-checked creation; the field is not volatile, so the synchronized block guards only
     * the construction step.
     */
    public static EspnComposerManager getInstance() {
        if (sEspnComposerManager == null) {
            synchronized (EspnComposerManager.class) {
                if (sEspnComposerManager == null) {
                    sEspnComposerManager = new EspnComposerManager();
                }
            }
        }
        return sEspnComposerManager;
    }

    /**
     * Adds select teams or sports as user's favorites
     *
     * @param context Context for app context
     * @param espnComposerListener Composer listener
     * @param espnComposerEndPointRetriever Endpoints to be retrieved from data module
     * @param ids Composer IDs to add
     * @param espnComposerInteractionType   Set to teams or sports
     * @param espnComposerCookies Composer cookies
     */
    public void addFavorites(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, String[] ids, EspnComposerInteractionType espnComposerInteractionType, EspnComposerCookies espnComposerCookies) {

        // Set up calling components
        initComposer(context, espnComposerListener, espnComposerEndPointRetriever, espnComposerCookies);

        // Make add team request
        switch (espnComposerInteractionType) {
            // Ids are joined with commas and appended straight after the endpoint URL, so the
            // endpoint must end where the id list begins.
            case EspnComposerInteractionTypeSport:
                String sportUrl = getFavoritesToModifyUrl(EspnComposerEndPointType.AddSport, ids);
                makeRequest(EspnComposerEndPointType.AddSport, sportUrl);
                break;
            case EspnComposerInteractionTypeTeam:
                String teamUrl = getFavoritesToModifyUrl(EspnComposerEndPointType.AddTeam, ids);
                makeRequest(EspnComposerEndPointType.AddTeam, teamUrl);
                break;

            default:
                break;
        }
    }

    /**
     * Sets up the calling components and stores the cookie values; no request is made.
     * @param context Context for app context
     * @param espnComposerListener Composer listener
     * @param espnComposerEndPointRetriever Endpoints to be retrieved from data module
     * @param ids Composer IDs (unused)
     * @param espnComposerInteractionType Set to teams or sports (unused)
     * @param redToken Red cookie value
     * @param authToken espn_auth_token cookie value
     * @param swidToken SWID cookie value
     */
    @Deprecated
    public void addFavorites(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, String[] ids, EspnComposerInteractionType espnComposerInteractionType, String redToken, String authToken, String swidToken) {
        // Assert interface implementation
        if (espnComposerEndPointRetriever instanceof EspnComposerEndPointRetriever) {
            // Both instanceof checks are false for null, so a null retriever or listener raises
            // IllegalStateException instead of failing later.
            mEndPointRetriever = espnComposerEndPointRetriever;
        } else {
            throw new IllegalStateException("Caller must implement EspnComposerManager's " +
                    "EspnComposerEndPointRetriever interface.");
        }

        if (espnComposerListener instanceof EspnComposerListener) {
            mListener = espnComposerListener;
        } else {
            throw new IllegalStateException("Caller must implement EspnComposerManager's " +
                    "EspnFavoritesChangedListener interface.");
        }

        // This overload stores context and cookies but sends no request; ids and interaction type
        // are ignored.
        mContext = context;

        // Set tokens
        storeCookies(authToken, redToken, swidToken);

    }

    /**
     * Deletes select teams or sports from user's favorites
     *
     * @param context Context for app context
     * @param espnComposerListener Composer listener
     * @param espnComposerEndPointRetriever Endpoints to be retrieved from data module
     * @param ids Composer IDs to delete
     * @param espnComposerInteractionType Set to teams or sports
     * @param espnComposerCookies Composer cookies
     */
    public void deleteFavorites(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, String[] ids, EspnComposerInteractionType espnComposerInteractionType, EspnComposerCookies espnComposerCookies) {
        // Set up calling components
        initComposer(context, espnComposerListener, espnComposerEndPointRetriever, espnComposerCookies);

        // Make delete team request
        switch (espnComposerInteractionType) {
            // An interaction type outside the two cases falls to default, and no request or
            // callback happens.
            case EspnComposerInteractionTypeSport:
                String sportUrl = getFavoritesToModifyUrl(EspnComposerEndPointType.RemoveSport, ids);
                makeRequest(EspnComposerEndPointType.RemoveSport, sportUrl);
                break;
            case EspnComposerInteractionTypeTeam:
                String teamUrl = getFavoritesToModifyUrl(EspnComposerEndPointType.RemoveTeam, ids);
                makeRequest(EspnComposerEndPointType.RemoveTeam, teamUrl);
                break;

            default:
                break;
        }
    }

    /**
     * Fetches favorite data
     *
     * @param context Context for app context
     * @param espnComposerListener Composer listener
     * @param espnComposerEndPointRetriever Endpoints to be retrieved from data module
     * @param espnComposerCookies Composer cookies
     */
    public void getFavorites(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, EspnComposerCookies espnComposerCookies) {
        // Set up calling components
        initComposer(context, espnComposerListener, espnComposerEndPointRetriever, espnComposerCookies);

        // Make fetch favorite request
        String fetchUrl = getFeedUrlForEndpoint(EspnComposerEndPointType.Fetch);
        // Fetch responses are parsed into a PersonalizedFeed in onNetworkResponse before the
        // completion callback.
        makeRequest(EspnComposerEndPointType.Fetch, fetchUrl);
    }

    /**
     * Reorders selected favorite data
     *
     * @param context Context for app context
     * @param espnComposerListener Composer listener
     * @param espnComposerEndPointRetriever Endpoints to be retrieved from data module
     * @param espnComposerFavoriteData Composer favorites
     * @param espnComposerInteractionType Set to teams or sports
     * @param espnComposerCookies Composer cookies
     */
    public void reorderFavorites(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, EspnComposerFavoriteData[] espnComposerFavoriteData, EspnComposerInteractionType espnComposerInteractionType, EspnComposerCookies espnComposerCookies) {

        // Set up calling components
        initComposer(context, espnComposerListener, espnComposerEndPointRetriever, espnComposerCookies);

        // Make reorder favorite request
        String reorderUrl = getFavoritesToReorderUrl(espnComposerInteractionType, EspnComposerEndPointType.UpdateFavorites, espnComposerFavoriteData);
        // The interaction type picks "&sports=" or "&teams=", so the update endpoint is expected
        // to already carry a query string.
        makeRequest(EspnComposerEndPointType.UpdateFavorites, reorderUrl);
    }

    public void getUserInfo(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, EspnComposerCookies espnComposerCookies) {
        // Set up calling components
        initComposer(context, espnComposerListener, espnComposerEndPointRetriever, espnComposerCookies);

        // Make get user info request
        String userInfoUrl = getFeedUrlForEndpoint(EspnComposerEndPointType.GetUserInfo);
        makeRequest(EspnComposerEndPointType.GetUserInfo, userInfoUrl);
    }

    @Override
    public void onNetworkResponse(EspnNetRequest netRequest) {
        // Get corresponding listener for response
        EspnComposerListener listenerForThisRequest = mListenerMap.get(netRequest);

        // Responses for requests not sent through makeRequest, or already handled, are ignored.
        if (listenerForThisRequest == null) {
            return;
        }

        // Give callback to listener
        if (netRequest.mExtra == EspnComposerEndPointType.Fetch.ordinal()) {
            // The parsed feed may be null when the body is empty or not valid JSON; listeners must
            // handle null.
            listenerForThisRequest.onFavoritesUpdated(loadPersonalizedDataFromRequest(netRequest.mResponse));
        } else if ((netRequest.mExtra == EspnComposerEndPointType.GetUserInfo.ordinal())) {
            listenerForThisRequest.onUserInfoObtained(loadUserInfoFromRequest(netRequest.mResponse));
        }

        // Always called last, after any data callback, with the type recovered from the ordinal
        // stored in mExtra.
        listenerForThisRequest.onComposerOperationCompleted(EspnComposerEndPointType.getTypeFromInt(netRequest.mExtra), netRequest.mSuccess);
        // This request is done
        mListenerMap.remove(netRequest);
    }

    /**
     * Example: endpoint "…/add?ids=" with ids {"1","2","3"} gives "…/add?ids=1,2,3"; an empty
     * array leaves the endpoint unchanged.
     */
    private String getFavoritesToModifyUrl(EspnComposerEndPointType espnComposerRequestType, String[] espnIds) {
        // Get base feed URL for request
        String feedUrl = getFeedUrlForEndpoint(espnComposerRequestType);
        // Expand URL with comma separated res IDs
        int i = 0;
        for (String id : espnIds) {
            feedUrl = feedUrl + id;
            // The comma goes between items only, never after the last.
            if (i < espnIds.length - 1) {
                feedUrl = feedUrl + ",";
            }
            i++;
        }

        return feedUrl;
    }

    /**
     * Example: teams with {("a","0"),("b","1")} gives endpoint + "&teams=a:0,b:1".
     */
    private String getFavoritesToReorderUrl(EspnComposerInteractionType espnComposerInteractionType, EspnComposerEndPointType reorderRequestType, EspnComposerFavoriteData[] espnComposerFavoriteData) {
        // Get base feed URL for request
        String feedUrl = getFeedUrlForEndpoint(reorderRequestType);
        switch (espnComposerInteractionType) {
            case EspnComposerInteractionTypeSport:
                feedUrl = feedUrl + "&sports=";
                break;
            case EspnComposerInteractionTypeTeam:
                feedUrl = feedUrl + "&teams=";
                break;
            default:
                // Unlike add and delete, which silently skip unknown types, reorder throws.
                throw new IllegalStateException("Unknown Composer type. Supported types are teams and sports");
        }

        // Expand url with resource IDs and sort orders
        int i = 0;
        for (EspnComposerFavoriteData data : espnComposerFavoriteData) {
            feedUrl = feedUrl + data.getComposerId() + ":" + data.getSortOrder();
            if (i < espnComposerFavoriteData.length - 1) {
                feedUrl = feedUrl + ",";
            }
            i++;
        }

        return feedUrl;
    }

    /**
     * Unknown or unmatched types fall through to an empty URL.
     */
    private String getFeedUrlForEndpoint(EspnComposerEndPointType espnNetRequestType) {
        switch (espnNetRequestType) {

            case Fetch:
                return mEndPointRetriever.getComposerFetchEndpoint();

            case AddSport:
                return mEndPointRetriever.getComposerAddSportEndpoint();

            case AddTeam:
                return mEndPointRetriever.getComposerAddTeamEndpoint();

            case RemoveSport:
                return mEndPointRetriever.getComposerRemoveSportEndpoint();

            case RemoveTeam:
                return mEndPointRetriever.getComposerRemoveTeamEndpoint();

            case UpdateFavorites:
                return mEndPointRetriever.getComposerUpdateFavoritesEndpoint();

            case GetUserInfo:
                return mEndPointRetriever.getComposerUserInfoEndpoint();

            default:
                break;
        }

        return "";
    }

    /**
     * Shared setup for every public request; it replaces the stored retriever, listener and
     * context on each call, so the latest caller wins.
     */
    private void initComposer(Context context, EspnComposerListener espnComposerListener, EspnComposerEndPointRetriever espnComposerEndPointRetriever, EspnComposerCookies espnComposerCookies) {
        // Assert interface implementation
        if (espnComposerEndPointRetriever instanceof EspnComposerEndPointRetriever) {
            mEndPointRetriever = espnComposerEndPointRetriever;
        } else {
            throw new IllegalStateException("Caller must implement EspnComposerManager's " +
                    "EspnComposerEndPointRetriever interface.");
        }

        if (espnComposerListener instanceof EspnComposerListener) {
            mListener = espnComposerListener;
        } else {
            throw new IllegalStateException("Caller must implement EspnComposerManager's " +
                    "EspnFavoritesChangedListener interface.");
        }

        // Must be set before storeCookies, which passes mContext to the data module.
        mContext = context;

        // A null cookies object throws NullPointerException here, after the other fields have
        // already been replaced.
        storeCookies(espnComposerCookies.authCookie, espnComposerCookies.red, espnComposerCookies.swid);
    }

    /**
     * Returns null for an empty body or any parse failure; errors are only printed.
     */
    private PersonalizedFeed loadPersonalizedDataFromRequest(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            return  (PersonalizedFeed) EspnDataModule.getInstance().jsonStringToObject(mContext, response, PersonalizedFeed.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same null-on-failure rule as loadPersonalizedDataFromRequest.
     */
    private UserInfoFeed loadUserInfoFromRequest(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            return (UserInfoFeed) EspnDataModule.getInstance().jsonStringToObject(mContext, response, UserInfoFeed.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The method defaults to GET and is switched to POST for every type except Fetch and
     * GetUserInfo.
     */
    private void makeRequest(EspnComposerEndPointType espnRequestType, String url) {
        // Make the request
        EspnNetRequest request = new EspnNetRequest(mContext, this, url);

        // All are set to POST except fetch and user info
        request.mHttpRequestType = "GET";
        // Composer calls run without the network layer's dialogs.
        request.mAllowDialogs = false;

        // Needed to ID request type (Fetch, Add, Delete)
        request.mExtra = espnRequestType.ordinal();
        // Comparing ordinals is equivalent to comparing the enum values here.
        if (espnRequestType.ordinal() != EspnComposerEndPointType.Fetch.ordinal()
                && espnRequestType.ordinal() != EspnComposerEndPointType.GetUserInfo.ordinal()) {
            request.mHttpRequestType = "POST";
        }

        // associate listener with request
        mListenerMap.put(request, mListener);

        // Send request off
        EspnNetworkManager.getInstance().makeRequest(mContext, request);

    }

    /**
     * Stores cookie values using data module
     *
     * @param authToken espn_auth_token cookie value
     * @param redToken Red cookie value
     * @param swidToken SWID cookie value
     */
    private void storeCookies(String authToken, String redToken, String swidToken) {
        // The order of the three setters follows storeCookies' own parameter order, which differs
        // from the deprecated overload's argument order; callers passing positionally must match
        // names, not positions.
        EspnDataModule.getInstance().setAuthToken(mContext, authToken);
        EspnDataModule.getInstance().setRedCookie(mContext, redToken);
        EspnDataModule.getInstance().setSwid(mContext, swidToken);
    }

    //================================END OF CLASS FUNCTIONS=========================================
    //||	---------ALL COMPOSER ENDPOINTS SHOULD BE DECLARED WITHIN THIS INTERFACE--------------   ||
    //||                       it will ensure all endpoints are contained within here              ||
    //===============================================================================================
    public interface EspnComposerEndPointRetriever {
        String getComposerAddSportEndpoint();
        String getComposerAddTeamEndpoint();
        String getComposerFetchEndpoint();
        String getComposerRemoveSportEndpoint();
        String getComposerRemoveTeamEndpoint();
        String getComposerUpdateFavoritesEndpoint();
        String getComposerUserInfoEndpoint();
    }

    /**
     * For Fetch and GetUserInfo, the data callback fires before onComposerOperationCompleted on
     * the same response.
     */
    public interface EspnComposerListener {
        void onComposerOperationCompleted(EspnComposerEndPointType espnComposerRequestType, boolean wasSuccesful);
        void onFavoritesUpdated(PersonalizedFeed feed);
        void onUserInfoObtained(UserInfoFeed userInfoFeed);
    }

    public enum EspnComposerInteractionType {
        EspnComposerInteractionTypeSport,
        EspnComposerInteractionTypeTeam,
    }

    /**
     * Ordinals travel in EspnNetRequest.mExtra, so reordering or inserting constants changes the
     * ints mapped back by getTypeFromInt.
     */
    public enum EspnComposerEndPointType {
        Fetch,
        AddSport,
        AddTeam,
        RemoveSport,
        RemoveTeam,
        UpdateFavorites,
        GetUserInfo,
        Unknown;

        /**
         * Built once when the enum class loads; maps each ordinal to its constant.
         */
        private static final SparseArray<EspnComposerEndPointType> sIntToTypeArray = new SparseArray<>();
        static {
            EspnComposerEndPointType[] types = values();
            for (EspnComposerEndPointType type : types) {
                sIntToTypeArray.put(type.ordinal(), type);
            }
        }

        /**
         * Any int outside the known ordinals maps to Unknown rather than null.
         */
        public static EspnComposerEndPointType getTypeFromInt(int ordinal) {
            EspnComposerEndPointType type = sIntToTypeArray.get(Integer.valueOf(ordinal));
            if (type == null) {
                return EspnComposerEndPointType.Unknown;
            }
            return type;
        }
    }
}

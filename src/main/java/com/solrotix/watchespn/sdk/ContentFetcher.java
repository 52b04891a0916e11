/*
 * Builds GraphQL requests for airings and VOD items, sends them through a Retrofit service and
 * turns the replies into results for caller callbacks. Each public fetch method fills a
 * VariableBuilder from stored preferences plus its own key (id, network or event), builds the
 * features value, and sends one of three query strings with the API key. Single-request replies go
 * to one of three callback classes or, for VOD, an inline one; each checks HTTP status, body,
 * GraphQL errors and data in that order. List replies are filtered and reordered by
 * finalizeAirings, using the network order and user language. The batch method instead zips
 * reactive requests and merges their airings before the same finalizing step.
 */
package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.solrotix.api.watch.graph.AiringIdentifier;
import com.solrotix.api.watch.graph.AiringsCallback;
import com.solrotix.api.watch.graph.GraphQLResponse;
import com.solrotix.api.watch.graph.VODCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.squareup.moshi.Moshi;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * All fields are final and set in the constructor, so one instance can serve many fetches; each
 * request reads its preferences through configurationUtils at call time, so a preference change
 * applies to the next fetch.
 */
public class ContentFetcher extends BaseFetcher {

    private static final String TAG = LogUtils.makeLogTag(ContentFetcher.class);
    /**
     * Names of the URL query parameters of the GET request; WatchService binds each method
     * argument to one of them.
     */
    private static final String QUERY_PARAM_API_KEY = "apiKey";
    private static final String QUERY_PARAM_QUERY_VARIABLES = "variables";
    private static final String QUERY_PARAM_FEATURES = "features";
    private static final String QUERY_PARAM_QUERY = "query";
    /**
     * Keys of the JSON variables object written by VariableBuilder; each must match a $variable
     * declared in the query strings below, for example "tz" pairs with $tz.
     */
    protected static final String VARIABLE_PARAM_COUNTRY_CODE = "countryCode";
    protected static final String VARIABLE_PARAM_ID = "id";
    protected static final String VARIABLE_PARAM_NETWORKS = "networks";
    protected static final String VARIABLE_PARAM_DEVICE_TYPE = "deviceType";
    protected static final String VARIABLE_PARAM_EVENT_ID = "eventId";
    protected static final String VARIABLE_PARAM_PACKAGE_ID = "packageId";
    protected static final String VARIABLE_PARAM_TIME_ZONE = "tz";
    protected static final String VARIABLE_PARAM_TYPE = "type";
    /**
     * The only feature token FeaturesBuilder can emit.
     */
    protected static final String FEATURES_PARAM_FLAGSHIP = "flagship";

    /**
     * Selection set shared by both airing queries. It references $packageId inside adobeRSS, so
     * any query that embeds it must declare a packageId variable, as both airing queries do;
     * changing the fields here changes every airing reply.
     */
    private static final String AIRING_FIELDS = "id\nairingId\nsimulcastAiringId\nname\nshortName\nfeedName\nfeedType\nlanguage\nimage {\n  url\n}\npickerImage: image(type: PICKER) {\n  url\n}description\ntype\nstartDateTime\nendDateTime\noriginalAiringStartDateTime\nsource (authorization: SHIELD) {\n  url\n  authorizationType\n  hasPassThroughAds\n  hasNielsenWatermarks\n  hasEspnId3Heartbeats\n  commercialReplacement\n}\nnetwork {\n  id\n  name\n  type\n}\nsport {\n  id\n  uid\n  name\n  abbreviation\n  code\n}\nleague {\n  id\n  uid\n  name\n  abbreviation\n  code\n}\nlinks {\n  web\n  mobileShare\n}\nprogram {\n  id\n  code\n  categoryCode\n  isStudio\n}\ntracking {\n  trackingId\n  nielsenCrossId1\n  nielsenCrossId2\n  comscoreC6\n}\nfranchise {\n  id \n  name \n}\nauthTypes\nadobeRSS(packageId: $packageId)\nduration\neventId\ngameId\nseekInSeconds\nrequiresLinearPlayback\nstatus:type\nallowStartOver\nbroadcastStartOffset\ntier\nincludeSponsor\nfirstPresented\npurchaseImage {\n  url \n}\nbrands {\n  id \n  name \n  type \n}\npackages {\n  name\n}\nisPPV\nisPurchasable";

    /**
     * Selection set for the VOD query; it asks for the source field twice under aliases,
     * prerollSource and normalSource, one per variant argument. Unlike the airing fields it uses
     * no query variable.
     */
    private static final String VOD_FIELDS = "id\nname\ndescription\nlanguage\norigination\ncoverageType\noriginalPublishDate\nlastModifiedDate\nembargoDate\nexpirationDate\nscore\nduration\nauthTypes\nrequiresLinearPlayback\nprerollSource:source(variant: PREROLL) {\n  url\n  authorizationType\n}\nnormalSource:source(variant: DEFAULT) {\n  url\n  authorizationType\n  authorizationUrl\n}\nimage{\n  url\n}\nlinks {\n  web\n}\nsport {\n  id\n  name\n  abbreviation\n  code\n}\nleague {\n  id\n  name\n  abbreviation\n  code\n}\ntracking {\n  name\n  sportName\n  leagueName\n}\nad{\n  sport\n  bundle\n  testGroup\n}\ncerebroId\n";

    /**
     * List query used for lookups by network or event. countryCode, deviceType and tz are declared
     * non-null; buildVariables always writes all three, falling back to defaults, so they are
     * never missing. eventId, type and networks are optional filters, sent only when set.
     */
    protected static final String GRAPHQL_QUERY_AIRINGS = "query(\n" +
            "  $" + VARIABLE_PARAM_COUNTRY_CODE + ": String!,\n" +
            "  $" + VARIABLE_PARAM_DEVICE_TYPE + ": DeviceType!,\n" +
            "  $" + VARIABLE_PARAM_TIME_ZONE + ": String!,\n" +
            "  $" + VARIABLE_PARAM_EVENT_ID + ": String,\n" +
            "  $" + VARIABLE_PARAM_TYPE + ": AiringType,\n" +
            "  $" + VARIABLE_PARAM_NETWORKS + ": [String],\n" +
            "  $" + VARIABLE_PARAM_PACKAGE_ID + ": String\n" +
            ") {\n" +
            "  airings(\n" +
            "    " + VARIABLE_PARAM_COUNTRY_CODE + ": $" + VARIABLE_PARAM_COUNTRY_CODE + ",\n" +
            "    " + VARIABLE_PARAM_DEVICE_TYPE + ": $" + VARIABLE_PARAM_DEVICE_TYPE + ",\n" +
            "    " + VARIABLE_PARAM_TIME_ZONE + ": $" + VARIABLE_PARAM_TIME_ZONE + ",\n" +
            "    " + VARIABLE_PARAM_EVENT_ID + ": $" + VARIABLE_PARAM_EVENT_ID + ",\n" +
            "    " + VARIABLE_PARAM_TYPE + ": $" + VARIABLE_PARAM_TYPE + ",\n" +
            "    " + VARIABLE_PARAM_NETWORKS + ": $" + VARIABLE_PARAM_NETWORKS + "\n" +
            "  ) {     " + AIRING_FIELDS + "  }" +
            "\n}\n";

    /**
     * Single-airing query keyed by the required $id; tz is optional here, unlike the list query.
     * The result lands in data.airing, not data.airings, which is what the callbacks test to tell
     * the two reply shapes apart.
     */
    protected static final String GRAPHQL_QUERY_AIRING_BY_ID = "query(\n" +
            "  $" + VARIABLE_PARAM_COUNTRY_CODE + ": String!,\n" +
            "  $" + VARIABLE_PARAM_DEVICE_TYPE + ": DeviceType!,\n" +
            "  $" + VARIABLE_PARAM_TIME_ZONE + ": String,\n" +
            "  $" + VARIABLE_PARAM_ID + ": ID!,\n" +
            "  $" + VARIABLE_PARAM_PACKAGE_ID + ": String\n" +
            ") {\n" +
            "  airing(\n" +
            "    " + VARIABLE_PARAM_COUNTRY_CODE + ": $" + VARIABLE_PARAM_COUNTRY_CODE + ",\n" +
            "    " + VARIABLE_PARAM_DEVICE_TYPE + ": $" + VARIABLE_PARAM_DEVICE_TYPE + ",\n" +
            "    " + VARIABLE_PARAM_TIME_ZONE + ": $" + VARIABLE_PARAM_TIME_ZONE + ",\n" +
            "    " + VARIABLE_PARAM_ID + ": $" + VARIABLE_PARAM_ID + "\n" +
            "  ) {     " + AIRING_FIELDS + "  }" +
            "\n}";

    /**
     * VOD lookup by $id; it declares no packageId, matching fetchVodById, which sets none. The
     * result is read from data.vod.
     */
    protected static final String GRAPHQL_QUERY_VOD = "query(\n" +
            "  $" + VARIABLE_PARAM_COUNTRY_CODE + ": String!,\n" +
            "  $" + VARIABLE_PARAM_DEVICE_TYPE + ": DeviceType!,\n" +
            "  $" + VARIABLE_PARAM_TIME_ZONE + ": String,\n" +
            "  $" + VARIABLE_PARAM_ID + ": ID!\n" +
            ") {\n" +
            "  VOD(\n" +
            "    " + VARIABLE_PARAM_COUNTRY_CODE + ": $" + VARIABLE_PARAM_COUNTRY_CODE + ",\n" +
            "    " + VARIABLE_PARAM_DEVICE_TYPE + ": $" + VARIABLE_PARAM_DEVICE_TYPE + ",\n" +
            "    " + VARIABLE_PARAM_TIME_ZONE + ": $" + VARIABLE_PARAM_TIME_ZONE + ",\n" +
            "    " + VARIABLE_PARAM_ID + ": $" + VARIABLE_PARAM_ID + "\n" +
            "  ) {     " + VOD_FIELDS + "  }" +
            "\n}";

    private final ConfigurationUtils configurationUtils;
    private final WatchService mWatchService;
    private final String apiKey;
    private final String deviceType;
    /**
     * Never null: an absent order becomes an empty list, under which every airing gets index -1,
     * all compare equal, and the network sort leaves the order unchanged.
     */
    private final List<String> networkSortOrder;
    private final SwidManager swidManager;
    /**
     * Copied into the features query value of every request.
     */
    private final boolean flagshipEnabled;

    public ContentFetcher(ConfigurationUtils configurationUtils, OkHttpClient okHttpClient, Moshi moshi, String baseUrl,
                          String apiKey, String deviceType, List<String> networkSortOrder, SwidManager swidManager,
                          boolean flagshipEnabled) {

        super(okHttpClient, moshi);
        this.configurationUtils = configurationUtils;
        this.apiKey = apiKey;
        this.deviceType = deviceType;
        // The wrapper stops this class from changing the list, though the caller can still change
        // it through its own reference.
        if (networkSortOrder != null) {
            this.networkSortOrder = Collections.unmodifiableList(networkSortOrder);
        } else {
            this.networkSortOrder = Collections.emptyList();
        }
        this.swidManager = swidManager;
        this.flagshipEnabled = flagshipEnabled;

        // A derived client gets the headers interceptor, so the client passed in is left without
        // it; the new client still shares that client's connection pool and dispatcher.
        OkHttpClient.Builder okHttpBuilder = okHttpClient.newBuilder();
        okHttpBuilder.addInterceptor(new ContentFetcherHeadersInterceptor(swidManager));

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(okHttpBuilder.build());
        builder.addConverterFactory(MoshiConverterFactory.create(moshi));
        // Singles from reactiveQuery subscribe on the IO scheduler, so the batch fetch does its
        // network work off the calling thread; the plain Call methods are unaffected.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
        builder.addCallAdapterFactory(callAdapterFactory);
        // Retrofit implements WatchService at runtime from its annotations.
        mWatchService = builder.build().create(WatchService.class);
    }

    /**
     * Both methods send the same GET to "api" relative to the base URL, with the API key, query
     * text, JSON variables and features as URL query parameters. Retrofit drops a parameter whose
     * value is null, which is how an empty features value disappears.
     */
    public interface WatchService {
        @GET("api")
        Call<GraphQLResponse> query(@Query(QUERY_PARAM_API_KEY) String apiKey,
                                    @Query(QUERY_PARAM_QUERY) String query,
                                    @Query(QUERY_PARAM_QUERY_VARIABLES) String variables,
                                    @Query(QUERY_PARAM_FEATURES) String features);

        /**
         * Same request as query, but as a Single from the RxJava2 adapter; a non-2xx status
         * arrives as an error rather than a response, which is how one failed request fails a
         * whole zip.
         */
        @GET("api")
        Single<GraphQLResponse> reactiveQuery(@Query(QUERY_PARAM_API_KEY) String apiKey,
                                              @Query(QUERY_PARAM_QUERY) String query,
                                              @Query(QUERY_PARAM_QUERY_VARIABLES) String variables,
                                              @Query(QUERY_PARAM_FEATURES) String features);
    }

    /**
     * Asks for airings on one network with type LIVE as a filter. The reply is a list, so
     * MultipleAiringsCallback filters and reorders it before the callback sees it.
     */
    public void fetchAiringsByChannel(String channel, AiringsCallback airingsCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Airings By Channel: " + channel);
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .networks(channel)
                .type("LIVE")
                .packageId(configurationUtils.retrievePreference("package_id"))
                .buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();

        // Language and sort order are read now and captured in the callback, so a preference
        // change during the request does not affect this reply.
        mWatchService.query(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features).enqueue(new MultipleAiringsCallback(
                airingsCallback,
                networkSortOrder,
                configurationUtils.retrievePreference("user_language"),
                allowNonPlayable
        ));
    }

    /**
     * Same list query as the network lookup but filtered by eventId and sent with no type filter.
     */
    public void fetchAiringsByEventId(String eventId, AiringsCallback airingsCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Airing By Event ID: " + eventId);
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .eventId(eventId)
                .packageId(configurationUtils.retrievePreference("package_id"))
                .buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();

        mWatchService.query(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features).enqueue(new MultipleAiringsCallback(
                airingsCallback,
                networkSortOrder,
                configurationUtils.retrievePreference("user_language"),
                allowNonPlayable
        ));
    }

    /**
     * Uses the by-ID query, whose reply carries one airing in data.airing; MultipleAiringsCallback
     * wraps it in a one-element list after the playability check instead of running it through
     * finalizeAirings.
     */
    public void fetchAiringsById(String id, AiringsCallback airingsCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Airings By ID: " + id);
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .id(id)
                .packageId(configurationUtils.retrievePreference("package_id")).buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();

        mWatchService.query(apiKey, GRAPHQL_QUERY_AIRING_BY_ID, variableValues, features).enqueue(new MultipleAiringsCallback(
                airingsCallback,
                networkSortOrder,
                configurationUtils.retrievePreference("user_language"),
                allowNonPlayable
        ));
    }

    /**
     * Picks one lookup by which field is non-empty, in the order id, channel, gameId. Example: an
     * identifier with both id and channel set is fetched by id and its channel is ignored; one
     * with only gameId is sent as the eventId variable.
     */
    public void fetchAiringsFromIdentifier(AiringIdentifier airingIdentifier, AiringsCallback airingsCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Airings From Identifier");
        if (!TextUtils.isEmpty(airingIdentifier.id)) {
            LogUtils.LOGD(TAG, "Fetching Airings By ID: " + airingIdentifier.id);
            String variableValues = new VariableBuilder()
                    .region(configurationUtils.retrievePreference("edition_region"))
                    .deviceType(deviceType)
                    .id(airingIdentifier.id)
                    .packageId(configurationUtils.retrievePreference("package_id")).buildVariables();
            String features = new FeaturesBuilder()
                    .flagship(flagshipEnabled)
                    .build();

            mWatchService.query(apiKey, GRAPHQL_QUERY_AIRING_BY_ID, variableValues, features).enqueue(new MultipleAiringsCallback(
                    airingsCallback,
                    networkSortOrder,
                    configurationUtils.retrievePreference("user_language"),
                    allowNonPlayable
            ));
        } else if (!TextUtils.isEmpty(airingIdentifier.channel)) {
            LogUtils.LOGD(TAG, "Fetching Airings By Network: " + airingIdentifier.channel);
            String variableValues = new VariableBuilder()
                    .region(configurationUtils.retrievePreference("edition_region"))
                    .deviceType(deviceType)
                    .networks(airingIdentifier.channel)
                    .type("LIVE")
                    .packageId(configurationUtils.retrievePreference("package_id"))
                    .buildVariables();
            String features = new FeaturesBuilder()
                    .flagship(flagshipEnabled)
                    .build();

            mWatchService.query(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features).enqueue(new MultipleAiringsCallback(
                    airingsCallback,
                    networkSortOrder,
                    configurationUtils.retrievePreference("user_language"),
                    allowNonPlayable
            ));
        } else if (!TextUtils.isEmpty(airingIdentifier.gameId)) {
            // gameId goes out as the eventId query variable.
            LogUtils.LOGD(TAG, "Fetching Airings By Event ID: " + airingIdentifier.gameId);
            String variableValues = new VariableBuilder()
                    .region(configurationUtils.retrievePreference("edition_region"))
                    .deviceType(deviceType)
                    .eventId(airingIdentifier.gameId)
                    .packageId(configurationUtils.retrievePreference("package_id"))
                    .buildVariables();
            String features = new FeaturesBuilder()
                    .flagship(flagshipEnabled)
                    .build();

            mWatchService.query(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features).enqueue(new MultipleAiringsCallback(
                    airingsCallback,
                    networkSortOrder,
                    configurationUtils.retrievePreference("user_language"),
                    allowNonPlayable
            ));
        } else {
            LogUtils.LOGE(TAG, "Do Not Know How to Fetch Airings");
            // With no usable field, the failure is reported synchronously, before this method
            // returns and without any request.
            airingsCallback.onFailure("Do not know how to fetch airings");
        }
    }

    /**
     * Sends one reactive request per usable identifier and merges all replies into one list.
     * Identifiers with no id, channel or gameId are skipped with a warning rather than failing the
     * batch. The lint suppression covers the Disposable returned by subscribe, which is not kept.
     */
    @SuppressLint("CheckResult")
    public void fetchAiringsFromIdentifiers(List<AiringIdentifier> airingIdentifiers, final AiringsCallback airingsCallback, final boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Airings From Identifiers");
        // Capacity is only a hint; the list may end up shorter because skipped identifiers add
        // nothing.
        List<Single<GraphQLResponse>> singles = new ArrayList<>(airingIdentifiers.size());
        for (AiringIdentifier airingIdentifier : airingIdentifiers) {
            // Same id, channel, gameId precedence as fetchAiringsFromIdentifier.
            if (!TextUtils.isEmpty(airingIdentifier.id)) {
                LogUtils.LOGD(TAG, "Adding Observable Airings By ID: " + airingIdentifier.id);
                String variableValues = new VariableBuilder()
                        .region(configurationUtils.retrievePreference("edition_region"))
                        .deviceType(deviceType)
                        .id(airingIdentifier.id)
                        .packageId(configurationUtils.retrievePreference("package_id"))
                        .buildVariables();
                String features = new FeaturesBuilder()
                        .flagship(flagshipEnabled)
                        .build();

                // Nothing is sent yet: the Single only starts its request when zip subscribes to
                // it below.
                singles.add(mWatchService.reactiveQuery(apiKey, GRAPHQL_QUERY_AIRING_BY_ID, variableValues, features));
            } else if (!TextUtils.isEmpty(airingIdentifier.channel)) {
                LogUtils.LOGD(TAG, "Adding Observable Airings By Network: " + airingIdentifier.channel);
                String variableValues = new VariableBuilder()
                        .region(configurationUtils.retrievePreference("edition_region"))
                        .deviceType(deviceType)
                        .networks(airingIdentifier.channel)
                        .type("LIVE")
                        .packageId(configurationUtils.retrievePreference("package_id"))
                        .buildVariables();
                String features = new FeaturesBuilder()
                        .flagship(flagshipEnabled)
                        .build();

                singles.add(mWatchService.reactiveQuery(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features));
            } else if (!TextUtils.isEmpty(airingIdentifier.gameId)) {
                LogUtils.LOGD(TAG, "Adding Observable Airings By Event ID: " + airingIdentifier.gameId);
                String variableValues = new VariableBuilder()
                        .region(configurationUtils.retrievePreference("edition_region"))
                        .deviceType(deviceType)
                        .eventId(airingIdentifier.gameId)
                        .packageId(configurationUtils.retrievePreference("package_id"))
                        .buildVariables();
                String features = new FeaturesBuilder()
                        .flagship(flagshipEnabled)
                        .build();

                singles.add(mWatchService.reactiveQuery(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features));
            } else {
                LogUtils.LOGW(TAG, "Do Not Know How to Fetch Airings For Airing");
            }
        }

        // If every identifier was skipped there is nothing to zip; the caller gets a synchronous
        // failure and no request is made.
        if (singles.isEmpty()) {
            LogUtils.LOGE(TAG, "GraphQL Observable List is Empty");
            airingsCallback.onFailure("GraphQL observable list is empty");
        } else {
            // Receives one reply per Single, in the same order as the singles list. Replies with
            // GraphQL errors or no data add nothing; a by-ID reply adds one airing and a list
            // reply adds all of its airings. Example: replies with one airing, an error, and a
            // list of two give three airings before finalizing.
            Function<Object[], List<Airing>> combinerFunc = new Function<Object[], List<Airing>>() {
                @Override
                public List<Airing> apply(Object[] objects) {
                    LogUtils.LOGD(TAG, "Received GraphQL Responses");
                    List<Airing> airings = new ArrayList<>();
                    for (Object o : objects) {
                        // zip hands results over as Object, so the type is checked before the
                        // cast.
                        if (o instanceof GraphQLResponse) {
                            LogUtils.LOGD(TAG, "Object is a GraphQLResponse Instance");
                            GraphQLResponse graphQLResponse = (GraphQLResponse) o;
                            // A reply with errors is skipped; the callback hears only once, about
                            // the merged result.
                            if (graphQLResponse.errors != null && !graphQLResponse.errors.isEmpty()) {
                                LogUtils.LOGE(TAG, "Errors Found on GraphQL Response: " + graphQLResponse.errors.toString());
                                continue;
                            } else {
                                LogUtils.LOGD(TAG, "Valid GraphQL Response");
                            }

                            if (graphQLResponse.data != null) {
                                LogUtils.LOGD(TAG, "Data Found on GraphQL Response");
                                if (graphQLResponse.data.airing != null) {
                                    LogUtils.LOGD(TAG, "Airing Found on Data");
                                    airings.add(graphQLResponse.data.airing);
                                } else if (graphQLResponse.data.airings != null) {
                                    LogUtils.LOGD(TAG, "Airings Found on Data");
                                    airings.addAll(graphQLResponse.data.airings);
                                } else {
                                    LogUtils.LOGW(TAG, "No Airing/Airings Found on Data");
                                }
                            } else {
                                LogUtils.LOGW(TAG, "Airings Response Data is Null");
                            }
                        } else {
                            LogUtils.LOGW(TAG, "Object is Not a GraphQLResponse Instance");
                        }
                    }

                    // Runs on the thread that delivered the last reply; blockingGet inside
                    // finalizeAirings does not wait on anything, since the source list is already
                    // in memory.
                    return finalizeAirings(airings, networkSortOrder, configurationUtils.retrievePreference("user_language"), allowNonPlayable);
                }
            };

            // observeOn moves both consumers to the Android main thread. If any request fails at
            // transport or HTTP level, zip errors and the error consumer fires once; successful
            // replies from the other requests are then not delivered.
            Single.zip(singles, combinerFunc).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer<List<Airing>>() {
                        @Override
                        public void accept(List<Airing> airings) throws Exception {
                            // An empty merged list is a failure here, unlike
                            // MultipleAiringsCallback, which reports an empty reply as success.
                            // This also covers the case where finalizing dropped every airing as
                            // non-playable.
                            if (airings.isEmpty()) {
                                LogUtils.LOGE(TAG, "Airings List is Empty");
                                airingsCallback.onFailure("Airings list is empty");
                            } else {
                                LogUtils.LOGD(TAG, "Successfully Fetched Airings");
                                airingsCallback.onSuccess(airings);
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.LOGE(TAG, "Error Getting Airings", throwable);
                            airingsCallback.onFailure("Error getting airings : " + throwable.getMessage());
                        }
                    }
            );
        }
    }

    /**
     * Re-fetches an airing by its id with the by-ID query; only airing.id is read from the
     * argument. SingleAiringResponseCallback hands back one airing or a bare failure.
     */
    public void fetchSingleAiringByAiring(Airing airing, OutcomeCallbackWith<Airing> airingCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Single Airing By Airing: " + airing.id);
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .id(airing.id)
                .packageId(configurationUtils.retrievePreference("package_id")).buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();
        mWatchService.query(apiKey, GRAPHQL_QUERY_AIRING_BY_ID, variableValues, features).enqueue(new SingleAiringResponseCallback(airingCallback, allowNonPlayable));
    }

    /**
     * Uses the live list query for one network but keeps only the first airing of the reply, in
     * server order; no network or language ordering is applied on this path.
     */
    public void fetchSingleAiringByChannel(String channel, OutcomeCallbackWith<Airing> airingCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Listing Channel: " + channel);
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .networks(channel)
                .type("LIVE")
                .packageId(configurationUtils.retrievePreference("package_id"))
                .buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();
        mWatchService.query(apiKey, GRAPHQL_QUERY_AIRINGS, variableValues, features).enqueue(new SingleAiringsResponseCallback(airingCallback, allowNonPlayable));
    }

    /**
     * Same request as fetchAiringsById, but the result is one Airing for an OutcomeCallbackWith
     * rather than a list.
     */
    public void fetchSingleAiringById(String id, OutcomeCallbackWith<Airing> airingCallback, boolean allowNonPlayable) {
        LogUtils.LOGD(TAG, "Fetching Single Airing By ID: " + id);
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .id(id)
                .packageId(configurationUtils.retrievePreference("package_id")).buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();
        mWatchService.query(apiKey, GRAPHQL_QUERY_AIRING_BY_ID, variableValues, features).enqueue(new SingleAiringResponseCallback(airingCallback, allowNonPlayable));
    }

    /**
     * Looks up one VOD item. Every failure path (transport error, HTTP status, null body, GraphQL
     * errors, missing data or vod) calls onFailure with null, so the callback cannot tell them
     * apart; only a present data.vod reaches onSuccess.
     */
    public void fetchVodById(String id, final VODCallback vodCallback) {
        LogUtils.LOGD(TAG, "Fetching VOD By ID: " + id);
        // No packageId is set, since the VOD query declares none.
        String variableValues = new VariableBuilder()
                .region(configurationUtils.retrievePreference("edition_region"))
                .deviceType(deviceType)
                .id(id).buildVariables();
        String features = new FeaturesBuilder()
                .flagship(flagshipEnabled)
                .build();
        mWatchService.query(apiKey, GRAPHQL_QUERY_VOD, variableValues, features).enqueue(new Callback<GraphQLResponse>() {
            @Override
            public void onResponse(Call<GraphQLResponse> call, Response<GraphQLResponse> response) {
                LogUtils.LOGD(TAG, "Received GraphQL Response: " + response.code());
                if (response.isSuccessful()) {
                    LogUtils.LOGD(TAG, "Response Successful");
                    GraphQLResponse graphQLResponse = response.body();
                    if (graphQLResponse != null) {
                        LogUtils.LOGD(TAG, "GraphQL Response Found");
                        if (graphQLResponse.errors != null && !graphQLResponse.errors.isEmpty()) {
                            LogUtils.LOGE(TAG, "Errors Found on Response: " + graphQLResponse.errors.toString());
                            vodCallback.onFailure(null);
                        } else {
                            LogUtils.LOGD(TAG, "Valid GraphQL Response");
                            if (graphQLResponse.data != null) {
                                if (graphQLResponse.data.vod != null) {
                                    vodCallback.onSuccess(graphQLResponse.data.vod);
                                } else {
                                    vodCallback.onFailure(null);
                                }
                            } else {
                                LogUtils.LOGW(TAG, "Airings Response Data is Null");
                                vodCallback.onFailure(null);
                            }
                        }
                    } else {
                        LogUtils.LOGE(TAG, "GraphQL Response is Null");
                        vodCallback.onFailure(null);
                    }
                } else {
                    LogUtils.LOGE(TAG, "Response NOT Successful");
                    vodCallback.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<GraphQLResponse> call, Throwable t) {
                LogUtils.LOGE(TAG, "Airings Response Failure", t);
                vodCallback.onFailure(null);
            }
        });
    }

    // Drops non-playable airings unless allowed, orders the rest by the network sort order,
    // then moves airings in the given language to the front.
    @SuppressWarnings("unchecked")
    private static List<Airing> finalizeAirings(List<Airing> airings, final List<String> networkSortOrder, final String language, final boolean allowNonPlayable) {
        // The filter runs before both sorts. Example: with allowNonPlayable false, a non-playable
        // airing is dropped even if its network is first in the order.
        return Observable.fromIterable(airings).filter(new Predicate<Airing>() {
            @Override
            public boolean test(Airing airing) throws Exception {
                return airing.playable() || allowNonPlayable;
            }
        }).toSortedList(new Comparator<Airing>() {
            @Override
            public int compare(Airing airing0, Airing airing1) {
                // Sorts by position in networkSortOrder; a network not in the list has index -1
                // and so sorts ahead of every listed one. Example: order [A, B] with airings on B,
                // C, A gives indexes 1, -1, 0 and the result C, A, B.
                return Integer.valueOf(networkSortOrder.indexOf(airing0.networkId())).compareTo(networkSortOrder.indexOf(airing1.networkId()));
            }
        }).flattenAsObservable(Functions.<List<Airing>>identity()).toSortedList(new Comparator<Airing>() {
            @Override
            public int compare(Airing airing0, Airing airing1) {
                // A matching language maps to 0 and anything else to 1, so matches come first. The
                // list sort is stable, so within each group the network order from the first sort
                // is kept. Example: C(en), A(es), B(en) with language en gives C, B, A. A null
                // language matches only airings whose language is also null.
                return Integer.valueOf(Objects.equals(airing0.language, language) ? 0 : 1).compareTo(
                        !Objects.equals(airing1.language, language) ? 1 : 0);
            }
        }).blockingGet();
    }

    /**
     * Builds the features query value; with nothing enabled it returns null rather than an empty
     * string, so Retrofit leaves the parameter out. Example: flagship true gives "flagship"; false
     * gives null.
     */
    public static class FeaturesBuilder {

        private boolean flagship;

        public String build() {
            StringBuilder featuresBuilder = new StringBuilder();
            if (flagship) {
                featuresBuilder.append(FEATURES_PARAM_FLAGSHIP);
            }
            String features = featuresBuilder.toString();
            return features.isEmpty() ? null : features;
        }

        public FeaturesBuilder flagship(boolean flagship) {
            this.flagship = flagship;
            return this;
        }
    }

    /**
     * Retrofit callback for replies that may carry either one airing or a list. HTTP failure, a
     * null body or GraphQL errors give onFailure with a message; missing data or missing airings
     * give onSuccess with an empty list.
     */
    public static class MultipleAiringsCallback implements Callback<GraphQLResponse> {

        private final AiringsCallback airingsCallback;
        private final List<String> networkSortOrder;
        private final String language;
        private final boolean allowNonPlayable;

        public MultipleAiringsCallback(AiringsCallback airingsCallback,
                                       List<String> networkSortOrder,
                                       String language, boolean allowNonPlayable) {

            this.airingsCallback = airingsCallback;
            this.networkSortOrder = networkSortOrder;
            this.language = language;
            this.allowNonPlayable = allowNonPlayable;
        }

        @Override
        public void onResponse(Call<GraphQLResponse> call, Response<GraphQLResponse> response) {
            LogUtils.LOGD(TAG, "Received GraphQL Response: " + response.code());
            if (response.isSuccessful()) {
                LogUtils.LOGD(TAG, "Response Successful");
                GraphQLResponse graphQLResponse = response.body();
                if (graphQLResponse != null) {
                    LogUtils.LOGD(TAG, "GraphQL Response Found");
                    if (graphQLResponse.errors != null && !graphQLResponse.errors.isEmpty()) {
                        LogUtils.LOGE(TAG, "Errors Found on GraphQL Response: " + graphQLResponse.errors.toString());
                        airingsCallback.onFailure("Errors Found on GraphQL Response: " + graphQLResponse.errors.toString());
                    } else {
                        LogUtils.LOGD(TAG, "Valid GraphQL Response");
                        if (graphQLResponse.data != null) {
                            LogUtils.LOGD(TAG, "Data Found on GraphQL Response");
                            // A single airing is only checked for playability; it comes back as a
                            // one-element list, unsorted, and a non-playable one is a failure
                            // rather than an empty list.
                            if (graphQLResponse.data.airing != null) {
                                LogUtils.LOGD(TAG, "Airing Found on Data");
                                if (graphQLResponse.data.airing.playable() || allowNonPlayable) {
                                    airingsCallback.onSuccess(Collections.singletonList(graphQLResponse.data.airing));
                                } else {
                                    LogUtils.LOGE(TAG, "Airing is Non Playable and Allowed Non-Playable Flag Not Set");
                                    airingsCallback.onFailure("Airing is Non Playable and Allowed Non-Playable Flag Not Set");
                                }
                            } else if (graphQLResponse.data.airings != null) {
                                LogUtils.LOGD(TAG, "Airings Found on Data");
                                // List replies are filtered and reordered; if every airing is
                                // filtered out, the callback still gets onSuccess with an empty
                                // list.
                                airingsCallback.onSuccess(ContentFetcher.finalizeAirings(
                                        graphQLResponse.data.airings,
                                        networkSortOrder,
                                        language,
                                        allowNonPlayable
                                ));
                            } else {
                                LogUtils.LOGD(TAG, "No Airing/Airings Found on Data");
                                // Data without airing or airings counts as success with no items,
                                // as does null data below.
                                airingsCallback.onSuccess(Collections.emptyList());
                            }
                        } else {
                            LogUtils.LOGW(TAG, "Airings Response Data is Null");
                            airingsCallback.onSuccess(Collections.emptyList());
                        }
                    }
                } else {
                    LogUtils.LOGE(TAG, "GraphQL Response is Null");
                    airingsCallback.onFailure("GraphQL Response is Null");
                }
            } else {
                LogUtils.LOGE(TAG, "Response NOT Successful");
                airingsCallback.onFailure("Response NOT Successful");
            }
        }

        @Override
        public void onFailure(Call<GraphQLResponse> call, Throwable t) {
            // Transport failure; the message passed on carries the exception text.
            LogUtils.LOGE(TAG, "Airings Response Failure", t);
            airingsCallback.onFailure("Airings response failure : " + t.getMessage());
        }
    }

    /**
     * Callback for the by-ID query that yields one airing. Any error, missing piece, or
     * non-playable airing without allowNonPlayable ends in onFailure with no argument, so the
     * caller cannot tell the cause.
     */
    public static class SingleAiringResponseCallback implements Callback<GraphQLResponse> {

        private final OutcomeCallbackWith<Airing> airingCallback;
        private final boolean allowNonPlayable;

        public SingleAiringResponseCallback(OutcomeCallbackWith<Airing> airingCallback, boolean allowNonPlayable) {
            this.airingCallback = airingCallback;
            this.allowNonPlayable = allowNonPlayable;
        }

        @Override
        public void onResponse(Call<GraphQLResponse> call, Response<GraphQLResponse> response) {
            LogUtils.LOGD(TAG, "Received Response: " + response.code());
            if (response.isSuccessful()) {
                LogUtils.LOGD(TAG, "Response Successful");
                GraphQLResponse graphQLResponse = response.body();
                if (graphQLResponse != null) {
                    LogUtils.LOGD(TAG, "GraphQL Response Found");
                    if (graphQLResponse.errors != null && !graphQLResponse.errors.isEmpty()) {
                        LogUtils.LOGE(TAG, "Errors Found on Response: " + graphQLResponse.errors.toString());
                        airingCallback.onFailure();
                    } else {
                        LogUtils.LOGD(TAG, "Valid GraphQL Response");
                        if (graphQLResponse.data != null) {
                            LogUtils.LOGD(TAG, "Data Found on GraphQL Response");
                            if (graphQLResponse.data.airing != null) {
                                LogUtils.LOGD(TAG, "Found Airing on Data");
                                if (graphQLResponse.data.airing.playable() || allowNonPlayable) {
                                    airingCallback.onSuccess(graphQLResponse.data.airing);
                                } else {
                                    LogUtils.LOGE(TAG, "Airing is Not Playable and Allowed Non-Playable Flag Not Set");
                                    airingCallback.onFailure();
                                }
                            } else {
                                LogUtils.LOGE(TAG, "No Airing Found on Data");
                                airingCallback.onFailure();
                            }
                        } else {
                            LogUtils.LOGE(TAG, "No Data Found on GraphQL Response");
                            airingCallback.onFailure();
                        }
                    }
                } else {
                    LogUtils.LOGE(TAG, "GraphQL Response is Null");
                    airingCallback.onFailure();
                }
            } else {
                LogUtils.LOGE(TAG, "Response NOT Successful");
                airingCallback.onFailure();
            }
        }

        @Override
        public void onFailure(Call<GraphQLResponse> call, Throwable t) {
            LogUtils.LOGE(TAG, "Airing Response Failure", t);
            airingCallback.onFailure();
        }
    }

    /**
     * Callback for the list query when only one airing is wanted: it takes element 0 of
     * data.airings as the server sent it. Example: a reply [X, Y] with X non-playable and
     * allowNonPlayable false fails, even if Y is playable.
     */
    public static class SingleAiringsResponseCallback implements Callback<GraphQLResponse> {

        private final OutcomeCallbackWith<Airing> airingCallback;
        private final boolean allowNonPlayable;

        public SingleAiringsResponseCallback(OutcomeCallbackWith<Airing> airingCallback, boolean allowNonPlayable) {
            this.airingCallback = airingCallback;
            this.allowNonPlayable = allowNonPlayable;
        }

        @Override
        public void onResponse(Call<GraphQLResponse> call, Response<GraphQLResponse> response) {
            LogUtils.LOGD(TAG, "Received Response: " + response.code());
            if (response.isSuccessful()) {
                LogUtils.LOGD(TAG, "Response Successful");
                GraphQLResponse graphQLResponse = response.body();
                if (graphQLResponse != null) {
                    LogUtils.LOGD(TAG, "GraphQL Response Found");
                    if (graphQLResponse.errors != null && !graphQLResponse.errors.isEmpty()) {
                        LogUtils.LOGE(TAG, "Errors Found on Response: " + graphQLResponse.errors.toString());
                        airingCallback.onFailure();
                    } else {
                        LogUtils.LOGD(TAG, "Valid GraphQL Response");
                        if (graphQLResponse.data != null) {
                            LogUtils.LOGD(TAG, "Data Found on GraphQL Response");
                            // Guards against a null list, an empty list and a null first element
                            // before get(0) is called.
                            if (graphQLResponse.data.airings != null && !graphQLResponse.data.airings.isEmpty() && graphQLResponse.data.airings.get(0) != null) {
                                LogUtils.LOGD(TAG, "Found Airings on Data and First Airing is Not Null");
                                if (graphQLResponse.data.airings.get(0).playable() || allowNonPlayable) {
                                    airingCallback.onSuccess(graphQLResponse.data.airings.get(0));
                                } else {
                                    LogUtils.LOGE(TAG, "Airing is Not Playable and Allowed Non-Playable Flag Not Set");
                                    airingCallback.onFailure();
                                }
                            } else {
                                LogUtils.LOGE(TAG, "No Airings Found on Data");
                                airingCallback.onFailure();
                            }
                        } else {
                            LogUtils.LOGE(TAG, "No Data Found on GraphQL Response");
                            airingCallback.onFailure();
                        }
                    }
                } else {
                    LogUtils.LOGE(TAG, "GraphQL Response is Null");
                    airingCallback.onFailure();
                }
            } else {
                LogUtils.LOGE(TAG, "Response NOT Successful");
                airingCallback.onFailure();
            }
        }

        @Override
        public void onFailure(Call<GraphQLResponse> call, Throwable t) {
            LogUtils.LOGE(TAG, "Airing Response Failure", t);
            airingCallback.onFailure();
        }
    }

    /**
     * Collects GraphQL variables for one request; each setter returns this for chaining, and every
     * fetch method creates a fresh builder.
     */
    @Instrumented
    public static class VariableBuilder {

        private String region;
        private String deviceType;
        private String eventId;
        private String id;
        private String networks;
        private String type;
        /**
         * No fetch method in ContentFetcher calls tz, so their requests always send the UTC
         * default.
         */
        private String tz;
        private String packageId;

        public VariableBuilder region(String region) {
            this.region = region;
            return this;
        }

        public VariableBuilder deviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public VariableBuilder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public VariableBuilder id(String id) {
            this.id = id;
            return this;
        }

        public VariableBuilder networks(String networks) {
            this.networks = networks;
            return this;
        }

        public VariableBuilder packageId(String packageId) {
            this.packageId = packageId;
            return this;
        }

        public VariableBuilder type(String type) {
            this.type = type;
            return this;
        }

        public VariableBuilder tz(String tz) {
            this.tz = tz;
            return this;
        }

        /**
         * Writes the three required keys with defaults when empty: countryCode falls back to
         * Locale.US's country "US", deviceType to SETTOP, tz to UTC. Optional keys are written
         * only when non-empty, so unset filters are absent rather than null. Example:
         * networks("espn") and type("LIVE") with nothing else give countryCode "US", deviceType
         * "SETTOP", tz "UTC", type "LIVE", networks "espn".
         */
        public String buildVariables() {
            JSONObject json = new JSONObject();
            try {
                json.put(VARIABLE_PARAM_COUNTRY_CODE, TextUtils.isEmpty(region) ?
                        Locale.US.getCountry() : region);
                json.put(VARIABLE_PARAM_DEVICE_TYPE, TextUtils.isEmpty(deviceType) ?
                        "SETTOP" : deviceType);
                json.put(VARIABLE_PARAM_TIME_ZONE, TextUtils.isEmpty(tz) ?
                        "UTC" : tz);
                if (!TextUtils.isEmpty(eventId)) json.put(VARIABLE_PARAM_EVENT_ID, eventId);
                if (!TextUtils.isEmpty(type)) json.put(VARIABLE_PARAM_TYPE, type);
                if (!TextUtils.isEmpty(networks)) json.put(VARIABLE_PARAM_NETWORKS, networks);
                if (!TextUtils.isEmpty(id)) json.put(VARIABLE_PARAM_ID, id);
                if (!TextUtils.isEmpty(packageId))
                    json.put(VARIABLE_PARAM_PACKAGE_ID, packageId);
            } catch (JSONException e) {
                // If a put fails, the keys written so far are still serialized and sent.
                LogUtils.LOGE(TAG, "Error Building GraphQL Variables", e);
            }
            // Serializes through the New Relic JSONObject helper, which yields the object's JSON
            // text for the variables parameter.
            return JSONObjectInstrumentation.toString(json);
        }
    }
}

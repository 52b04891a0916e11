/*
 * Implements the GraphQL client on top of Retrofit. configure stores connection settings and
 * feature flags, then builds a WatchService on a derived OkHttp client that carries a header
 * interceptor. Each fetch puts the current edition region, device type, package id and flags into
 * GraphVariables and GraphFeatures, sends a query and reports through a callback; most fetches
 * made before configure end in a failure callback without sending a request. Single lookups use
 * Retrofit's enqueue with a response callback class. A batch of deep links becomes RxJava Singles
 * that are zipped, merged into one list and passed to finalizeAirings, which filters out
 * non-playable airings and orders the rest by network and language.
 */
package com.solrotix.api.watch.graph

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.LogUtils
import com.solrotix.watchespn.sdk.OutcomeCallbackWith
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

private const val WATCH_SERVICE_NOT_CONFIGURED = "WatchService is not configured"
const val QUERY_SHIELD_API_KEY = "?apikey="

class WatchGraphAPIImpl @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val moshi: Moshi,
    private val watchGraphSwidProvider: WatchGraphSwidProvider
) : WatchGraphAPI {
    /**
     * Passed as the first argument of every query and stays null until configure runs.
     */
    private var apiKey: String? = null
    private var flagshipEnabled = false
    private var pbov7 = false
    private var sfbAll = false
    private var sfbNonLinear = false
    private var deviceBrand: String? = null
    private var deviceType: String? = null
    /**
     * In finalizeAirings, airings from networks listed earlier sort earlier. The list is empty
     * until configure runs, and a null list given to configure also becomes empty.
     */
    private var networkSortOrder: List<String> = emptyList()
    /**
     * Empty until configure runs; getShieldApiKey throws for as long as it is empty.
     */
    private var shieldApiKey = ""
    /**
     * Becomes the Retrofit base URL only when buildClient runs, so a new value has no effect until
     * configure builds the client again.
     */
    private var serviceUrl = ""
    /**
     * Null until configure runs. Each fetch copies it into a local value before the null check, so
     * the check and the call use the same instance even if configure replaces the field in
     * between.
     */
    private var watchService: WatchService? = null
    /**
     * Used only for ordering, never sent in a query: finalizeAirings puts airings whose language
     * equals it first. An airings callback keeps the value it was given when its request was made,
     * so later changes do not reach it.
     */
    internal var userLanguage = ""
    /**
     * Sent as the first GraphVariables argument of every query built here; it starts empty and is
     * set through updateEditionRegion.
     */
    internal var editionRegion = ""
    /**
     * Sent with the airing queries but not with the VOD query; it starts empty and is set through
     * setPackageId.
     */
    internal var packageId = ""
    /**
     * Created once in init and added to every client that configure builds, so rebuilding the
     * client keeps the same interceptor instance.
     */
    private var interceptor: WatchGraphHeadersInterceptor

    init {
        runCatching {
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            if (locale != null) {
                userLanguage = locale.language
            }
        }.onFailure {
            LogUtils.LOGE(TAG, "Error Getting User Language")
        }
        userLanguage = Locale.getDefault().language

        interceptor = WatchGraphHeadersInterceptor(watchGraphSwidProvider)
    }

    /**
     * okHttpClient.newBuilder() leaves the injected client unchanged, while the new client shares
     * its connection pool and dispatcher. The header interceptor is added only to the new client.
     */
    private fun buildClient() {
        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse, so
        // an empty or malformed serviceUrl makes configure throw.
        val builder = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(client)
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        val scheduler = Schedulers.io()
        // Rx-returning service methods subscribe on the IO scheduler, so the batch fetch starts
        // its network work off the caller's thread and moves back to the main thread itself.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
        // Replaced on every configure call; requests already enqueued keep running on the service
        // that created them.
        watchService = builder.build().create(WatchService::class.java)
    }

    // region - Params
    override fun configure(
        serviceUrl: String,
        apiKey: String,
        deviceType: String,
        networkSortOrder: List<String>?,
        shieldApiKey: String,
        flagshipEnabled: Boolean,
        pbov7: Boolean,
        sfbAll: Boolean,
        sfbNonLinear: Boolean,
        deviceBrand: String?
    ) {
        // These fields are assigned before buildClient because it reads serviceUrl. The other
        // fields are read only later, when requests are built.
        this.serviceUrl = serviceUrl
        this.apiKey = apiKey
        this.deviceType = deviceType
        this.deviceBrand = deviceBrand
        // Collections.unmodifiableList stops changes made through this field, but it is a
        // read-only view over the caller's list, not a copy.
        this.networkSortOrder = if (networkSortOrder != null) {
            Collections.unmodifiableList(networkSortOrder)
        } else {
            emptyList()
        }
        this.flagshipEnabled = flagshipEnabled
        this.pbov7 = pbov7
        this.shieldApiKey = shieldApiKey
        this.sfbAll = sfbAll
        this.sfbNonLinear = sfbNonLinear

        buildClient()
    }

    /**
     * Throws IllegalStateException until configure has supplied a non-empty key.
     */
    override fun getShieldApiKey(): String {
        if (shieldApiKey.isEmpty()) {
            throw IllegalStateException("Shield API key is empty.")
        }
        return shieldApiKey
    }

    /**
     * Affects only the ordering of results. Callbacks created before this call keep the old
     * language.
     */
    override fun updateUserLanguage(userLanguage: String) {
        this.userLanguage = userLanguage
    }

    override fun updateEditionRegion(editionRegion: String) {
        this.editionRegion = editionRegion
    }

    override fun setPackageId(packageId: String) {
        this.packageId = packageId
    }
    // endregion

    // region - VOD
    override fun getVodFromDeepLink(deepLink: String?, vodCallback: VODCallback) {
        // A null deep link returns without calling vodCallback at all, while an invalid one
        // reports failure below.
        if (deepLink == null) {
            return
        }

        val identifier = VODIdentifier(deepLink)
        LogUtils.LOGD(TAG, "Fetching VOD By ID: ${identifier.videoId}")
        if (!identifier.isValid()) {
            vodCallback.onFailure("VOD identifier is invalid")
            return
        }

        fetchVod(identifier.videoId!!, vodCallback)
    }

    override fun getVodFromId(videoId: String, vodCallback: VODCallback) {
        LogUtils.LOGD(TAG, "Fetching VOD By ID: $videoId")
        // An empty id fails at once and no request is sent.
        if (videoId.isEmpty()) {
            vodCallback.onFailure("VOD video ID is empty")
            return
        }

        fetchVod(videoId, vodCallback)
    }

    /**
     * Shared by both VOD entry points. Unlike the airing queries, its variables carry no
     * packageId.
     */
    private fun fetchVod(id: String, vodCallback: VODCallback) {
        val service = this.watchService
        if (service == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            vodCallback.onFailure("WatchService is not configured")
            return
        }

        val variables = GraphVariables(editionRegion, deviceType, id = id)
        val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)

        // enqueue returns at once. On Android, Retrofit runs the callback methods on the main
        // thread by default, and this client sets no other executor.
        val call = service.query(apiKey,
            GRAPHQL_QUERY_VOD, variables.toQuery(), features.toQuery(), deviceBrand)
        call.enqueue(object : Callback<GraphQLResponse> {
            override fun onResponse(
                call: Call<GraphQLResponse>,
                response: Response<GraphQLResponse>
            ) {
                val graph = response.body()
                val raw = response.raw()
                LogUtils.LOGD(TAG, "Received GraphQL Response: ${raw.code}")
                // The status is checked before the body because Retrofit leaves body() null for
                // non-2xx responses, and the HTTP code and message make a more useful failure
                // text.
                if (!raw.isSuccessful) {
                    LogUtils.LOGE(TAG, "Response NOT Successful")
                    vodCallback.onFailure(
                        "VOD response NOT successful (HTTP ${raw.code} ${raw.message})"
                    )
                    return
                }

                if (graph == null) {
                    LogUtils.LOGE(TAG, "GraphQL Response is Null")
                    vodCallback.onFailure("VOD GraphQL response body is null (HTTP ${raw.code})")
                    return
                }

                // A non-empty GraphQL error list fails the whole response, even when data came
                // back as well.
                if (graph.errors != null && graph.errors!!.isNotEmpty()) {
                    LogUtils.LOGE(TAG, "Errors Found on Response: ${graph.errors}")
                    vodCallback.onFailure(
                        "Errors found on VOD GraphQL response: ${graph.errors}"
                    )
                    return
                }

                // Each check narrows the case one step further, so every path through onResponse
                // ends in exactly one onSuccess or onFailure call.
                if (graph.data == null) {
                    LogUtils.LOGW(TAG, "VOD Response Data is Null")
                    vodCallback.onFailure("VOD GraphQL response data is null")
                    return
                }

                val data = graph.data
                val vod = data!!.vod
                if (vod == null) {
                    LogUtils.LOGE(TAG, "VOD is Null")
                    vodCallback.onFailure("VOD is null on GraphQL response data")
                    return
                }

                LogUtils.LOGD(TAG, "Valid GraphQL Response with VOD")
                vodCallback.onSuccess(vod)
            }

            // Retrofit calls this for transport or processing errors instead of onResponse; the
            // exception class name goes into the failure text.
            override fun onFailure(call: Call<GraphQLResponse>, t: Throwable) {
                LogUtils.LOGE(TAG, "VOD Response Failure", t)
                vodCallback.onFailure("VOD response failure: ${t::class.simpleName}: ${t.message}")
            }
        })
    }
    // endregion

    // region - Airings
    @SuppressLint("CheckResult")
    fun fetchAiringsFromIdentifiers(
        airingIdentifiers: List<AiringIdentifier>,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // Builds one Single per usable identifier and zips them, so the callback fires once, after
        // every query has finished, with the airings of all responses merged into one list.
        LogUtils.LOGD(TAG, "Fetching Airings From Identifiers")

        // Sized to the input, although identifiers with no usable field, and queries not created
        // because the service is unset, add nothing.
        val observables = ArrayList<Single<GraphQLResponse>>(airingIdentifiers.size)
        for (airingIdentifier in airingIdentifiers) {
            // Fields are tried in a fixed order, id first, then channel, then gameId, so an
            // identifier that carries several of them is queried only by the first non-empty one.
            if (!airingIdentifier.id.isNullOrEmpty()) {
                LogUtils.LOGD(TAG, "Adding Observable Airings By ID: ${airingIdentifier.id}")
                val variables = GraphVariables(editionRegion, deviceType, id = airingIdentifier.id, packageId = packageId)
                val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
                val watchService = this.watchService
                // Without a configured watchService this yields null, and the identifier is
                // skipped instead of failing. If nothing is added, the empty-list check below
                // reports the failure.
                val reactiveQuery = watchService?.reactiveQuery(
                    apiKey,
                    GRAPHQL_QUERY_AIRING_BY_ID,
                    variables.toQuery(),
                    features.toQuery(),
                    deviceBrand)
                if (reactiveQuery != null) {
                    observables.add(reactiveQuery)
                }
            } else if (!airingIdentifier.channel.isNullOrEmpty()) {
                LogUtils.LOGD(
                    TAG,
                    "Adding Observable Airings By Network: ${airingIdentifier.channel}"
                )
                // type LIVE, with the channel passed as networks, limits this lookup to live
                // airings on that network.
                val variables = GraphVariables(editionRegion, deviceType, type = "LIVE",
                    networks = airingIdentifier.channel, packageId = packageId)
                val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
                val watchService = this.watchService
                val reactiveQuery = watchService?.reactiveQuery(
                    apiKey,
                    GRAPHQL_QUERY_AIRINGS,
                    variables.toQuery(),
                    features.toQuery(),
                    deviceBrand)
                if (reactiveQuery != null) {
                    observables.add(reactiveQuery)
                }
            } else if (!airingIdentifier.gameId.isNullOrEmpty()) {
                LogUtils.LOGD(TAG, "Adding Observable Airings By Event ID: ${airingIdentifier.gameId}")
                val variables = GraphVariables(editionRegion, deviceType, eventId = airingIdentifier.gameId, packageId = packageId)
                val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
                val watchService = this.watchService
                val reactiveQuery = watchService?.reactiveQuery(
                    apiKey,
                    GRAPHQL_QUERY_AIRINGS,
                    variables.toQuery(),
                    features.toQuery(),
                    deviceBrand)
                if (reactiveQuery != null) {
                    observables.add(reactiveQuery)
                }
            } else {
                LogUtils.LOGW(TAG, "Do Not Know How to Fetch Airings For Airing")
            }
        }

        // An empty list ends here with a single failure call, so no zip is built and no request is
        // sent.
        if (observables.isEmpty()) {
            LogUtils.LOGE(TAG, "GraphQL Observable List is Empty")
            airingsCallback.onFailure("GraphQL observable list is empty")
            return
        }

        // Collect the airings of every response, then filter and sort them together
        Single.zip(observables) { responses ->
            LogUtils.LOGD(TAG, "Received GraphQL Responses")
            // zip hands over its results as an array of Any, hence the type check. Each response
            // becomes a list or null, mapNotNull drops the nulls, and flatten merges the lists in
            // response order.
            val airings = responses.mapNotNull { response ->
                if (response is GraphQLResponse) {
                    LogUtils.LOGD(TAG, "Object is a GraphQLResponse Instance")
                    if (!response.errors.isNullOrEmpty()) {
                        LogUtils.LOGE(TAG, "Errors found on graphQL response: ${response.errors}")
                        // A response with errors is skipped; the callback hears only once, from
                        // the subscriber below.
                        null
                    } else if (response.data?.airing != null) {
                        LogUtils.LOGD(TAG, "Airing Found on Data")
                        // A single airing is wrapped in a one-item list so it merges with the
                        // plural results.
                        listOfNotNull(response.data?.airing)
                    } else if (response.data?.airings != null) {
                        LogUtils.LOGD(TAG, "Airings Found on Data")
                        response.data?.airings
                    } else {
                        LogUtils.LOGW(TAG, "No Airing/Airings Found on Data")
                        null
                    }
                } else {
                    LogUtils.LOGW(TAG, "Object is Not a GraphQLResponse Instance")
                    null
                }
            }.flatten()
            // The zip function runs on the background thread that delivered the last response, so
            // filtering and sorting happen before observeOn moves the result to the main thread.
            finalizeAirings(airings, networkSortOrder, userLanguage, allowNonPlayable)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { airings ->
                    if (airings.isEmpty()) {
                        // An empty list after filtering counts as a failure here, whereas
                        // WatchGraphAiringsCallback reports an empty list as success.
                        LogUtils.LOGE(TAG, "Airings List is Empty")
                        airingsCallback.onFailure("Airings list is empty")
                    } else {
                        LogUtils.LOGD(TAG, "Successfully Fetched Airings")
                        airingsCallback.onSuccess(airings)
                    }
                },
                Consumer { throwable ->
                    LogUtils.LOGE(TAG, "Error Getting Airings", throwable)
                    // If any one Single fails, the whole zip fails, so a single network error
                    // discards the other responses and ends here.
                    airingsCallback.onFailure("Error getting airings : ${throwable.message}")
                }
            )
    }

    fun fetchAiringsFromIdentifier(
        airingIdentifier: AiringIdentifier,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // Uses the same field order as the batch version, but sends one enqueued call, and an
        // unset service fails up front instead of being skipped.
        LogUtils.LOGD(TAG, "Fetching Airings From Identifier")
        val watchService = this.watchService
        if (watchService == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            airingsCallback.onFailure("WatchService is not configured")
            return
        }

        if (!airingIdentifier.id.isNullOrEmpty()) {
            LogUtils.LOGD(TAG, "Fetching Airings By ID: ${airingIdentifier.id}")
            // Each branch gives WatchGraphAiringsCallback the current sort order and language,
            // plus finalizeAirings as a function reference, so later configure or language changes
            // do not touch this request.
            val variables = GraphVariables(editionRegion, deviceType, id = airingIdentifier.id, packageId = packageId)
            val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
            watchService.query(
                apiKey,
                GRAPHQL_QUERY_AIRING_BY_ID,
                variables.toQuery(),
                features.toQuery(),
                deviceBrand)
                .enqueue(WatchGraphAiringsCallback(airingsCallback, networkSortOrder, userLanguage, allowNonPlayable, ::finalizeAirings))
        } else if (!airingIdentifier.channel.isNullOrEmpty()) {
            LogUtils.LOGD(TAG, "Fetching Airings By Network: ${airingIdentifier.channel}")
            val variables = GraphVariables(editionRegion, deviceType, type = "LIVE", networks = airingIdentifier.channel, packageId = packageId)
            val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
            watchService.query(
                apiKey,
                GRAPHQL_QUERY_AIRINGS,
                variables.toQuery(),
                features.toQuery(),
                deviceBrand)
                .enqueue(WatchGraphAiringsCallback(airingsCallback, networkSortOrder, userLanguage, allowNonPlayable, ::finalizeAirings))
        } else if (!airingIdentifier.gameId.isNullOrEmpty()) {
            LogUtils.LOGD(TAG, "Fetching Airings By Event ID: ${airingIdentifier.gameId}")
            val variables = GraphVariables(editionRegion, deviceType, eventId = airingIdentifier.gameId, packageId = packageId)
            val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
            watchService.query(
                apiKey,
                GRAPHQL_QUERY_AIRINGS,
                variables.toQuery(),
                features.toQuery(),
                deviceBrand)
                .enqueue(WatchGraphAiringsCallback(airingsCallback, networkSortOrder, userLanguage, allowNonPlayable, ::finalizeAirings))
        } else {
            // Reached when id, channel and gameId are all null or empty.
            LogUtils.LOGE(TAG, "Do Not Know How to Fetch Airings")
            airingsCallback.onFailure("Do not know how to fetch Airings")
        }
    }

    override fun getAiringsFromDeepLinks(
        deepLinks: List<String?>,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // Only identifiers that pass isValid are kept; invalid links are dropped without any
        // notice to the caller.
        val links: MutableList<AiringIdentifier> = ArrayList<AiringIdentifier>()
        for (deepLink in deepLinks) {
            // A null link becomes an empty string before it is parsed.
            val identifier = AiringIdentifier(deepLink ?: "")
            if (identifier.isValid()) {
                links.add(identifier)
            }
        }

        // Fails only when no link at all is valid; a batch with some valid links goes ahead with
        // just those.
        if (links.isEmpty()) {
            airingsCallback.onFailure("Valid airing identifiers is empty")
            return
        }

        fetchAiringsFromIdentifiers(links, airingsCallback, allowNonPlayable)
    }

    override fun getAiringsFromDeepLink(
        deepLink: String?,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // Unlike the plural form, a single invalid link fails at once.
        val identifier = AiringIdentifier(deepLink ?: "")
        if (!identifier.isValid()) {
            airingsCallback.onFailure("Airing identifier is invalid")
            return
        }

        fetchAiringsFromIdentifier(identifier, airingsCallback, allowNonPlayable)
    }

    override fun getAiringsFromId(
        id: String?,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // The id is neither null- nor empty-checked here and goes into the query variables as
        // given.
        LogUtils.LOGD(TAG, "Fetching Airings By ID: $id")
        val watchService = this.watchService
        if (watchService == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            airingsCallback.onFailure("WatchService is not configured")
            return
        }

        val variables = GraphVariables(editionRegion, deviceType, id = id, packageId = packageId)
        val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
        watchService
            .query(apiKey,
                GRAPHQL_QUERY_AIRING_BY_ID, variables.toQuery(), features.toQuery(), deviceBrand)
            .enqueue(
                WatchGraphAiringsCallback(airingsCallback, networkSortOrder, userLanguage, allowNonPlayable, ::finalizeAirings))
    }

    override fun getAiringsFromChannel(
        channel: String,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // Sends the same live-by-network query as the channel branch of
        // fetchAiringsFromIdentifier, but without an emptiness check on the channel.
        LogUtils.LOGD(TAG, "Fetching Airings By Channel: $channel")
        val service = this.watchService
        if (service == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            airingsCallback.onFailure("WatchService is not configured")
            return
        }

        // type "LIVE" limits channel lookups to live airings.
        val variables = GraphVariables(editionRegion, deviceType, type = "LIVE", networks = channel, packageId = packageId)
        val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
        service
            .query(apiKey,
                GRAPHQL_QUERY_AIRINGS, variables.toQuery(), features.toQuery(), deviceBrand)
            .enqueue(
                WatchGraphAiringsCallback(airingsCallback, networkSortOrder, userLanguage, allowNonPlayable, ::finalizeAirings))
    }

    override fun getAiringsFromEventId(
        eventId: String?,
        airingsCallback: AiringsCallback,
        allowNonPlayable: Boolean
    ) {
        // The eventId may be null and is passed to the query variables without a check.
        LogUtils.LOGD(TAG, "Fetching Airing By Event ID: $eventId")
        val watchService = this.watchService
        if (watchService == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            airingsCallback.onFailure("WatchService is not configured")
            return
        }

        val variables = GraphVariables(editionRegion, deviceType, eventId = eventId, packageId = packageId)
        val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
        watchService
            .query(apiKey, GRAPHQL_QUERY_AIRINGS,
                variables.toQuery(), features.toQuery(), deviceBrand)
            .enqueue(
                WatchGraphAiringsCallback(airingsCallback, networkSortOrder, userLanguage, allowNonPlayable, ::finalizeAirings))
    }

    override fun fetchSingleAiringById(
        id: String,
        airingCallback: OutcomeCallbackWith<Airing>,
        allowNonPlayable: Boolean
    ) {
        // OutcomeCallbackWith.onFailure takes no argument, so the reason for a failure here
        // appears only in the log.
        LogUtils.LOGD(TAG, "Fetching Single Airing By ID: $id")
        val watchService = this.watchService
        if (watchService == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            airingCallback.onFailure()
            return
        }

        val variables = GraphVariables(editionRegion, deviceType, id = id, packageId = packageId)
        val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
        watchService
            .query(this.apiKey, GRAPHQL_QUERY_AIRING_BY_ID, variables.toQuery(), features.toQuery(), deviceBrand)
            .enqueue(SingleAiringResponseCallback(airingCallback, allowNonPlayable))
    }

    override fun fetchSingleAiringByAiring(
        airing: Airing,
        airingCallback: OutcomeCallbackWith<Airing>,
        allowNonPlayable: Boolean
    ) {
        // Only the airing's id is used; the airing is fetched again by that id.
        LogUtils.LOGD(TAG, "Fetching Single Airing By Airing: ${airing.id}")
        fetchSingleAiringById(airing.id, airingCallback, allowNonPlayable)
    }

    override fun fetchSingleAiringByChannel(
        channel: String,
        airingCallback: OutcomeCallbackWith<Airing>,
        allowNonPlayable: Boolean
    ) {
        // Uses the same live query by network as getAiringsFromChannel, but its callback takes an
        // OutcomeCallbackWith<Airing>, so the caller receives one airing rather than a list.
        LogUtils.LOGD(TAG, "Fetching Listing Channel: $channel")
        val watchService = this.watchService
        if (watchService == null) {
            LogUtils.LOGE(TAG, "WatchService is not configured")
            airingCallback.onFailure()
            return
        }

        val variables = GraphVariables(editionRegion, deviceType, type = "LIVE",
            networks = channel, packageId = packageId)
        val features = GraphFeatures(flagshipEnabled, pbov7, sfbAll, sfbNonLinear)
        watchService
            .query(apiKey, GRAPHQL_QUERY_AIRINGS, variables.toQuery(), features.toQuery(), deviceBrand)
            .enqueue(SingleAiringFromListResponseCallback(airingCallback, allowNonPlayable))
    }
    // endregion

    companion object {
        internal val TAG: String = LogUtils.makeLogTag(WatchGraphAPIImpl::class.java)

        /**
         * Depends only on its arguments, which lets WatchGraphAiringsCallback receive it as a
         * function reference. It filters first, then sorts twice; sortedWith is stable, so the
         * language sort keeps the network order within each language group. indexOf gives -1 for a
         * network missing from the list, so such airings sort ahead of every listed network.
         * Example: with order [a, b] and user language en, the airings b/en, x/es, a/es become x,
         * a, b after the network sort and b, x, a after the language sort.
         */
        fun finalizeAirings(
            airings: List<Airing>,
            networkSortOrder: List<String>,
            userLanguage: String,
            allowNonPlayable: Boolean
        ): List<Airing> {
            // Keep playable airings, or all of them when non-playable ones are allowed
            val filteredAirings: MutableList<Airing> = ArrayList<Airing>()
            for (airing in airings) {
                if (airing.playableById() || airing.playable() || allowNonPlayable) {
                    filteredAirings.add(airing)
                }
            }
            // - Network Sort Order
            val sortedByNetwork = filteredAirings.sortedWith(
                Comparator { a: Airing, b: Airing ->
                    networkSortOrder.indexOf(a.networkId()).compareTo(networkSortOrder.indexOf(b.networkId()))
                })
            // - Language
            val sorted = sortedByNetwork.sortedWith(
                Comparator { a: Airing, b: Airing ->
                    val sortLeft = if (a.language == userLanguage) 0 else 1
                    // A matching language scores 0 and any other language 1, so matches come
                    // first, and ties keep the order left by the network sort.
                    val sortRight = if (b.language == userLanguage) 0 else 1
                    sortLeft.compareTo(sortRight)
                })
            // - Return
            return sorted
        }
    }
}

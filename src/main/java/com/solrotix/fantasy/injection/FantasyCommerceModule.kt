/*
 * Builds the commerce objects for the app: product and paywall repositories, Retrofit APIs, the
 * paywall data mapper, the purchase provider, shared preferences and a token repository. Each
 * function takes its dependencies as parameters and the module itself holds no state. Data flows
 * from createProductApi and provideProductAllUrlProvider into provideProductRepository. That
 * repository then joins the paywall API, mapper, account hold repository, paywall URL provider and
 * identity provider in providePaywallRepository. Callers therefore have to build those inputs
 * before the repositories that take them.
 */
package com.solrotix.fantasy.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.melrolio.fantasyservice.StandardQueryParameters
import com.evtetec.api.commerce.PaywallApi
import com.evtetec.api.product.ProductApi
import com.evtetec.commerce.CuentoProductRepository
import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.espn.ESPNPaywallRepository
import com.evtetec.commerce.espn.mapper.ESPNPaywallDataMapper
import com.evtetec.commerce.mapper.PaywallDataMapper
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.Entitlement
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.token.TokenRepository
import com.evtetec.identity.token.TokenStepEvent
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.purchase.FentaTiaPurchaseRepository
import com.evtetec.purchase.FentatiaPurchaseProvider
import com.jalnovo.sdk.Session
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.FantasyStrings
import com.solrotix.onboarding.OneIdService
import com.solrotix.onboarding.repository.OnboardingIdentityProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class FantasyCommerceModule {
    /**
     * Only USD is listed here. This set has the same type as the currencyAllowList taken by
     * provideFentatiaPurchaseProvider.
     */
    fun supportedCurrencies() = setOf("USD")

    /**
     * The URL provider is a function returning Single, so the repository gets its path lazily on
     * each call rather than as a fixed string.
     */
    fun provideProductRepository(
        productApi: ProductApi,
        productAllUrlProvider: () -> Single<String>
    ): ProductRepository = CuentoProductRepository(productApi, productAllUrlProvider)

    fun provideAccountHoldRepository(
        userEntitlementManager: UserEntitlementManager
    ): AccountHoldRepository = BillingAccountHoldRepository(userEntitlementManager)

    fun provideFentaTiaPurchaseRepository(): FentaTiaPurchaseRepository =
        FentaTiaPurchaseRepository()

    /**
     * Looks up the text stored under the PRODUCT_BUILDER_IOS_COMMERCE_V2 key through the
     * StringHelper.
     */
    fun provideCommerceString(stringHelper: StringHelper): String =
        stringHelper.retrieve(FantasyStrings.PRODUCT_BUILDER_IOS_COMMERCE_V2)

    fun provideEntitlementRepository(
        userEntitlementManager: UserEntitlementManager
    ): EntitlementRepository<Entitlement> = FantasyEntitlementRepository(userEntitlementManager)

    fun provideIdentityProvider(
        oneIdService: OneIdService
    ): IdentityProvider<*> = OnboardingIdentityProvider(oneIdService)

    /**
     * Every request made through the returned PaywallApi carries three query parameters: platform,
     * app name, and "version" set to paywallApiVersion. The builder's baseUrl call sits inside
     * also, so its return value is discarded and the chain continues on the same builder.
     */
    fun createPaywallApi(
        baseUrl: String,
        retrofitClient: RetrofitClient,
        standardQueryParameters: StandardQueryParameters,
        paywallApiVersion: String
    ): PaywallApi = retrofitClient.newBuilder()
        .also { it.baseUrl(baseUrl) }
        .requestQueryParameter(standardQueryParameters.platform())
        .requestQueryParameter(standardQueryParameters.appName())
        .requestQueryParameter("version" to paywallApiVersion)
        .build()
        .create(PaywallApi::class.java)

    /**
     * Passes the application context, not the Application itself, to the mapper.
     */
    fun providePaywallDataMapper(
        application: Application
    ): PaywallDataMapper = ESPNPaywallDataMapper(application.applicationContext)

    fun providePaywallRepository(
        paywallApi: PaywallApi,
        paywallDataMapper: PaywallDataMapper,
        productRepository: ProductRepository,
        accountHoldRepository: AccountHoldRepository,
        paywallUrlProvider: () -> Single<String>,
        identityProvider: IdentityProvider<*>
    ): PaywallRepository = ESPNPaywallRepository(
        paywallApi,
        paywallDataMapper,
        productRepository,
        accountHoldRepository,
        paywallUrlProvider,
        identityProvider
    )

    /**
     * Relative path, resolved against the base URL given to createPaywallApi.
     */
    fun providePaywallUrlProvider(): () -> Single<String> = { Single.just("apis/v2/fantasy/paywall") }

    /**
     * Relative path, resolved against the base URL given to createProductApi.
     */
    fun provideProductAllUrlProvider(): () -> Single<String> = { Single.just("apis/v1/product/all") }

    /**
     * Builds the client the same way as createPaywallApi, so product requests carry the same
     * paywallApiVersion value as their "version" parameter.
     */
    fun createProductApi(
        baseUrl: String,
        retrofitClient: RetrofitClient,
        standardQueryParameters: StandardQueryParameters,
        paywallApiVersion: String
    ): ProductApi = retrofitClient.newBuilder()
        .also { it.baseUrl(baseUrl) }
        .requestQueryParameter(standardQueryParameters.platform())
        .requestQueryParameter(standardQueryParameters.appName())
        .requestQueryParameter("version" to paywallApiVersion)
        .build()
        .create(ProductApi::class.java)

    /**
     * currencyAllowList can be the set from supportedCurrencies, which currently holds only "USD".
     */
    fun provideFentatiaPurchaseProvider(
        bamSession: Session,
        currencyAllowList: Set<String>,
        purchaseRepository: FentaTiaPurchaseRepository
    ): FentatiaPurchaseProvider = FentatiaPurchaseProvider(
        bamSession,
        currencyAllowList,
        purchaseRepository
    )

    /**
     * Opens the preferences file named "prefs". MODE_PRIVATE limits access to this app, and
     * repeated calls with the same name refer to the same file.
     */
    fun provideSharedPreferences(
        application: Application
    ): SharedPreferences = application.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun provideTokenRepository(): TokenRepository = StubTokenRepository()

    /**
     * Fixed-value TokenRepository. token and refresh both yield the literal "token", clear always
     * fails, and tokenStepEvents completes without emitting.
     */
    class StubTokenRepository : TokenRepository {

        /** Returns an error since clearing token is not implemented */
        override fun clear(): Completable =
            Completable.error(IllegalStateException("Clear token feature is not implemented"))

        /** Always emits the same "token"*/
        override fun token(): Observable<String> = Observable.just("token")

        /** @return A constant string "token" */
        override fun refresh(): Single<String> = Single.just("token")

        // No token step events are emitted
        override fun tokenStepEvents(): Observable<TokenStepEvent> = Observable.empty()
    }
}

/*
 * Provides five Gson converters for the SDK's dependency graph, told apart by their qualifier
 * annotations. Each converter starts from a fresh builder made by gsonBuilder, so a setting added
 * for one converter never reaches another. Every provider is SdkScope, so within that scope each
 * converter is built once and then shared. The identity and storage converters are configured the
 * same way but stay separate bindings, so either can change without touching the other.
 */
package com.jalnovo.sdk.internal.networking

import com.fentatia.shadow.dagger.Module
import com.fentatia.shadow.dagger.Provides
import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.shadow.gson.GsonConverter
import com.jalnovo.sdk.configuration.DeviceType
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.annotations.SdkScope
import com.jalnovo.sdk.internal.networking.converters.DeviceTypeConverter
import com.jalnovo.sdk.internal.networking.converters.OpenEndedEnumConverter
import com.jalnovo.sdk.internal.networking.converters.SerializableAsNullConverter
import com.jalnovo.sdk.internal.networking.converters.ThrowableConverter
import com.jalnovo.sdk.internal.networking.converters.annotations.DustEventConverter
import com.jalnovo.sdk.internal.networking.converters.annotations.IdentityConverter
import com.jalnovo.sdk.internal.networking.converters.annotations.IdentityConverterForStorage
import com.jalnovo.sdk.internal.networking.converters.annotations.IdentityWithNullConverter
import com.jalnovo.sdk.internal.networking.converters.annotations.SnakeConverter
import com.jalnovo.sdk.internal.service.ErrorReasonTypeAdapter
import com.jalnovo.sdk.service.ServiceError
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import javax.inject.Provider

/**
 * The Gson converters of the SDK. Each one reads device types, open-ended enums, fields marked to
 * be written as null and service errors the same way; they differ in how field names are written,
 * whether other null fields are written, and whether throwables are written as error objects.
 */
@Module
class GsonModule {

    /**
     * Returns a new builder on every call, and each provider chains its own settings onto it
     * before create(); this only works because no builder is shared. The type adapters match only
     * the exact DeviceType and ServiceError classes, while the two factories are consulted for any
     * type they claim.
     */
    private fun gsonBuilder(): GsonBuilder = GsonBuilder()
        .registerTypeAdapter(DeviceType::class.java, DeviceTypeConverter())
        .registerTypeAdapter(ServiceError::class.java, ErrorReasonTypeAdapter())
        .registerTypeAdapterFactory(OpenEndedEnumConverter())
        .registerTypeAdapterFactory(SerializableAsNullConverter())

    @SdkScope
    @Provides
    @IdentityConverter
    fun identityConverter(): Converter = GsonConverter(gsonBuilder().create())

    @SdkScope
    @Provides
    @IdentityConverterForStorage
    fun identityConverterForStorage(): Converter = GsonConverter(gsonBuilder().create())

    /**
     * serializeNulls writes a field holding null as JSON null, where the plain identity converter
     * leaves that field out.
     */
    @SdkScope
    @Provides
    @IdentityWithNullConverter
    fun nullIdentityConverter(): Converter = GsonConverter(gsonBuilder().serializeNulls().create())

    /**
     * With LOWER_CASE_WITH_UNDERSCORES, a field named accessToken is written as access_token, and
     * access_token is read back into accessToken.
     */
    @SdkScope
    @Provides
    @SnakeConverter
    fun snakeConverter(): Converter = GsonConverter(
        gsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    )

    /**
     * registerTypeHierarchyAdapter covers Throwable and every subclass, so an IOException field is
     * also written through ThrowableConverter. The ErrorManager is handed over as a Provider,
     * leaving it to ThrowableConverter to decide when to obtain it.
     */
    @SdkScope
    @Provides
    @DustEventConverter
    fun dustEventConverter(errorManager: Provider<ErrorManager>): Converter = GsonConverter(
        gsonBuilder().registerTypeHierarchyAdapter(Throwable::class.java, ThrowableConverter(errorManager)).create()
    )
}

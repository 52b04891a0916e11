package com.melrolio.fantasyservice.location

import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.http.GET
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.MissingResourceException

open class IpLookupService(
    retrofitService: ConfigurationClient,
    ipLookupUrlBase: String,
    val courier: Courier
) {

    private val api: Service =
        retrofitService.createRetrofit(ipLookupUrlBase.toHttpUrl()).create(Service::class.java)

    /**
     * Any failure is reported to courier and turned into "", so subscribers never see an error.
     */
    fun ipBasedLocation(): Single<String> =
        api.fetchGeoData()
            .map { responseString ->
                // The response expects something like the following, we want the ip address listed at the start.
                // [IP Address] ( [Region/State], [Country Code] )
                Regex("[^<]*")
                    .find(responseString)?.value
                    .orEmpty().let {
                        // Only the hash of the leading text is emitted, never the raw IP; an empty
                        // match still hashes to the SHA-256 of an empty input, not "".
                        hashIPAddress(it)
                    }
            }
            .doOnError { courier.send(ErrorEvent("Error retrieving IP address", it)) }
            .onErrorReturnItem("")

    private fun hashIPAddress(rawIPAddress: String): String =
        try {
            val digest = MessageDigest.getInstance(SHA_256).run {
                // Uses the platform default charset for the bytes, so the hash depends on that
                // charset for non-ASCII input.
                update(rawIPAddress.toByteArray())
                digest()
            }

            // Each byte is masked to 0..255 and padded to two hex digits, e.g. byte -1 gives "ff"
            // and 10 gives "0a", so a SHA-256 result is always 64 characters.
            digest.joinToString("") {
                Integer.toHexString(0xFF and it.toInt())
                    .padStart(2, '0')
            }
        } catch (e: NoSuchAlgorithmException) {
            DevLog.error.invoke("Error hashing IP Address: $e")
            ""
        }

    /**
     * Emits "" when the line is missing, has no value after '=', or maps to no locale, as well as
     * on request errors.
     */
    fun countryCode(): Single<String> =
        api.fetchGeoData()
            .map { responseString ->
                // The response should contain a line like:
                // geoDecoder.country.isoCode = USA
                responseString.split("<br>")
                    .firstOrNull { "geoDecoder.country.isoCode" in it }
                    ?.split("=")
                    ?.getOrNull(1)
                    ?.trim()
                    ?.let(::countryFromIso3)
                    .orEmpty()
            }
            .doOnError { courier.send(ErrorEvent("Error retrieving geolocation", it)) }
            .onErrorReturnItem("")

    // Maps an ISO 3166-1 alpha-3 country code (like "USA") to the
    // corresponding ISO 3166-1 alpha-2 code (like "US").
    // Returns null if no match is found.
    private fun countryFromIso3(iso3Code: String): String? =
        Locale.getAvailableLocales().firstOrNull { locale ->
            try {
                // isO3Country throws MissingResourceException for locales without a three-letter
                // code; treating those as no match keeps the search going.
                locale.isO3Country.equals(iso3Code, ignoreCase = true)
            } catch (e: MissingResourceException) {
                false
            }
        }?.country

    interface Service {
        @GET("/capmon/GetDE/")
        fun fetchGeoData(): Single<String>
    }

    companion object {
        private const val SHA_256 = "SHA-256"
    }
}

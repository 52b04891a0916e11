/*
 * Converts between an Expiration and the Long that Room stores: Expired becomes the EXPIRED
 * sentinel, a dated expiration its epoch milliseconds, and reading back reverses this.
 */
package com.evtetec.entitlement.dtci.persistence

import com.evtetec.entitlement.dtci.RoomTypeConverter
import com.evtetec.model.core.Expiration
import java.util.Date

/**
 * A [RoomTypeConverter] from [epoch expiration time][Long] to an
 * [expiration][Expiration].
 */
internal class ExpirationTypeConverter : RoomTypeConverter<Expiration, Long>(
    { expiration: Expiration ->
        when (expiration) {
            Expiration.Expired -> EXPIRED

            is Expiration.Date -> expiration.date.time
        }
    },
    { timeMilliseconds: Long ->
        when (timeMilliseconds) {
            // A Date at exactly EXPIRED milliseconds reads back as Expired.
            EXPIRED -> Expiration.Expired
            else -> Expiration.Date(Date(timeMilliseconds))
        }
    }
)

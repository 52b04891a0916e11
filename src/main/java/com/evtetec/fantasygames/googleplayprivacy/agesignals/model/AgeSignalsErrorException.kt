package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

/** Exception carrying an [AgeSignalsError]; the error's name is used as the message. */
class AgeSignalsErrorException(
    val ageSignalsError: AgeSignalsError,
    cause: Throwable? = null,
) : Exception(ageSignalsError.name, cause)

@file:JvmName("ErrorFragmentKt")

package com.evtetec.brand.errorview

import android.os.Bundle

/**
 * Bundle keys read back by the error fragment; renaming one breaks that lookup for its value.
 */
const val ARGUMENT_ERROR_CONFIGURATION = "ARGUMENT_ERROR_CONFIGURATION"
const val ARGUMENT_ERROR_DESCRIPTION = "ARGUMENT_ERROR_DESCRIPTION"
const val ARGUMENT_ERROR_TYPE = "ARGUMENT_ERROR_TYPE"
const val ARGUMENT_ERROR_CODE = "ARGUMENT_ERROR_CODE"
const val ARGUMENT_ERROR_RESULT = "ARGUMENT_ERROR_RESULT"

/**
 * Generates an instance of [ErrorFragment] with a customized bundle.
 *
 * @param errorFragmentConfiguration Parcelable object that conveys configuration details for
 * the [ErrorFragment].
 * @param errorDescription Description of the error.
 * @param initializationError Enumerated object that identifies the error.
 * @param errorCode Error code of the error.
 * @param playServicesResult Optional Play Services result code; only stored when not null.
 */
fun createErrorFragment(
    errorFragmentConfiguration: ErrorFragmentConfiguration,
    errorDescription: String,
    initializationError: ErrorName,
    errorCode: String,
    playServicesResult: Int?
) =
    Bundle().let { arguments ->
        arguments.putParcelable(ARGUMENT_ERROR_CONFIGURATION, errorFragmentConfiguration)
        // The description is stored separately from the one inside the configuration, so both can
        // be present.
        arguments.putString(ARGUMENT_ERROR_DESCRIPTION, errorDescription)
        arguments.putParcelable(ARGUMENT_ERROR_TYPE, initializationError)
        arguments.putString(ARGUMENT_ERROR_CODE, errorCode)
        // Left out when null, so a reader must check for the key rather than trust a default int
        // of 0.
        playServicesResult?.let { arguments.putInt(ARGUMENT_ERROR_RESULT, playServicesResult) }

        // Arguments are attached before the fragment is returned, so it can rebuild itself from
        // them after recreation.
        ErrorFragment().also {
            it.arguments = arguments
        }
    }

package com.jalnovo.sdk.internal.service

/**
 * A service response that was turned into its item; executeWithDust returns the item.
 */
internal data class SuccessfulServiceResponse<OUT>(val item: OUT) : ServiceResponse<OUT>

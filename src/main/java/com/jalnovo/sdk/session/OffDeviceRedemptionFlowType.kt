package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.internal.disney.OffDeviceRedemptionFlow

/**
 * The flow the consumer is on when they go through off-device redemption: whether it begins with
 * registration or login.
 */
typealias OffDeviceRedemptionFlowType = OffDeviceRedemptionFlow

package unnamed

/**
 * The bet launch, sent with the user's opt-out flag: the same event as [FlagTelxEvent], whose adapter
 * reports the flag as "betlinkout".
 */
typealias BetFlowToTelxEvent = FlagTelxEvent

package com.evtetec.dmp

/**
 * The configuration of the player's retry behavior
 * @property startupPlaybackErrorRetryLimit How many times the player will retry on error
 *     while starting up. Default = 0.
 * @property playbackErrorRetryLimit How many times the player will retry on error if an initial retry was 
 *     attempted. Once this limit is reached no more retries will be attempted. Default = 0.
 * @property startupPlaybackErrorRetryDelayMs The time to wait before performing an initial retry (in ms). Default = 0.
 * @property playbackErrorRetryLimitRetryDelayMs The time to wait before performing subsequent retries once the
 *     startupPlaybackErrorRetryLimit is reached (in ms).  Default = 0.
 * @property clearRetryCountersAfterPlaybackDurationSeconds The duration (in seconds) of continuous playback required
 *     before retry counters are cleared.  Default = 120.
 * @property hdcpFailureRetryLimit Number of times the player will attempt to play at a lesser HDCP level upon HDCP
 * validation failure, counting from the user-desired HDCP level. Default = 1
 * @property decoderFailureRetryLimit How many times the player will retry on a decoder failure. Default = 0.
 * @property decoderRetryDelayMs The time to wait before a decoder-failure retry (in ms); each retry waits this
 *     long times its attempt number. Default = 0.
 */
data class RetryConfig(
    val startupPlaybackErrorRetryLimit: Int = 0,
    val playbackErrorRetryLimit: Int = 0,
    val startupPlaybackErrorRetryDelayMs: Long = 0,
    val playbackErrorRetryLimitRetryDelayMs: Long = 0,
    val clearRetryCountersAfterPlaybackDurationSeconds: Int = 120,
    val hdcpFailureRetryLimit: Int = 1,
    val decoderFailureRetryLimit: Int = 0,
    val decoderRetryDelayMs: Long = 0
)

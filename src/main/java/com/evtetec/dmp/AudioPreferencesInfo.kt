package com.evtetec.dmp

/**
 * Audio track(s) selection preferences. This is used to select specific audio tracks across different langauges and
 * formats. These preferences are applied in a best possible effort fashion depending on what's available in the HLS
 * manifest as well as the device's capabilities.
 *
 * @property renditionName Optional override that specifies the exact audio rendition that will be used. It overrides the languagePriorityList
 * @property languagePriorityList A list of the languages (in ISO 639-2/T format) in order of preference. e.g. idx 0 has the highest priority
 * @property preferDescribesVideo If set to true, it will preferentially select a language that also B available with a describes video audio track
 * @property preferDialogueEnhancement If set to true, it will preferentially select a language that also B available with a dialogue enhanced audio track
 * @property formatPriorityList A list of audio formats, in order of preference. If empty, the format selection will be based on the highest quality format available regardless of order
 * @property smoothSwitch If true, will not perform immediate switching and can result in a delay in audio switching
 * @constructor Create audio tracks selection preferences
 */
data class AudioPreferencesInfo(
    val renditionName: String? = null,
    val languagePriorityList: List<String> = listOf(),
    val preferDescribesVideo: Boolean = false,
    val preferDialogueEnhancement: Boolean = false,
    val formatPriorityList: List<AudioFormat> = listOf(),
    val smoothSwitch: Boolean? = null
)

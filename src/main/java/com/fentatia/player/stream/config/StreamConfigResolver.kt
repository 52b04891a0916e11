package com.fentatia.player.stream.config

import android.annotation.SuppressLint
import timber.log.Timber

/**
 * Given multiple rules, in a json array for example of a format [{"RULE_A=VALUE_A":[{"SUBRULE_A=SUBVALUE_A":{"mSecsTuneTimeoutForModeBCS":"1800000"}}],"RULE_B=VALUE_B":{"mTimeBeforeCountingPlayForModeBCS":"432000"}}]
 * it resolves a [StreamConfig] by override any StreamConfig field with value that
 * match a list of RuleMatcher.
 *
 * Within a single rule map only the first matching key is applied, followed by its sub-rules.
 *
 * Available specific RuleMatcher when resolve a StreamConfig:
 * 1. WholeStringMatcher  ==> Rule in the form "KEY=Value"
 * 2. KeyMatcher          ==> Rule in the form "KEY"
 * @see RuleMatcher
 *
 */
@SuppressLint("DefaultLocale")
class StreamConfigResolver internal constructor(profile: DeviceProfile) {

    private val matchers: HashMap<String, RuleMatcher> = hashMapOf()

    init {
        addMatcher(
            KeyMatcher(BASE),
            // Build fields
            WholeStringMatcher("DEVICE_TYPE", profile.deviceType),
            WholeStringMatcher("MARKET", profile.market),
            WholeStringMatcher("ANDROID", profile.androidVersionSDKInt.toString()),
            WholeStringMatcher("MANUFACTURER", profile.buildManufacturer),
            StartsWithMatcher("DEVICE", profile.buildDevice),
            WholeStringMatcher("MODEL", profile.buildModel),
            WholeStringMatcher("PRODUCT", profile.buildProduct),
            WholeStringMatcher("MANUFACTURER_DEVICE", "${profile.buildManufacturer}_${profile.buildDevice}"),
            WholeStringMatcher("BUILDID", profile.buildId),
            // WeaponX
            ListItemMatcher("WEAPONX", profile.weaponXIds, false),
            // min - max api level
            MaxApiLevelMatcher(profile.androidVersionSDKInt),
            MinApiLevelMatcher(profile.androidVersionSDKInt),
            // other
            AvailableRAMMatcher(profile.availableMemory),
            MinMedia3VersionMatcher(profile.minMedia3Version),
        )
        // DATASAVER rules can only match when data saver is on; otherwise no matcher exists for
        // that key.
        if (profile.dataSaver) {
            addMatcher(KeyMatcher(DATASAVER))
        }
        // A negative build time leaves both build-time matchers out, so any MinBuildTime or
        // MaxBuildTime rule never matches.
        if (profile.buildTime >= 0) {
            addMatcher(MinBuildTimeMatcher(profile.buildTime))
            addMatcher(MaxBuildTimeMatcher(profile.buildTime))
        }
    }

    private fun addMatcher(vararg matcher: RuleMatcher) {
        matcher.forEach(::addMatcher)
    }

    private fun addMatcher(matcher: RuleMatcher) {
        // Keys are stored uppercased and looked up through toHashKey, which also uppercases, so
        // "device=x" finds the DEVICE matcher. A second matcher with the same key replaces the
        // first.
        matchers[matcher.hashKey.uppercase()] = matcher
    }

    companion object {

        const val DELIMITER = "="
        const val BASE = "BASE"
        const val DATASAVER = "DATASAVER"
    }

    private fun matchesAny(matcher: String): Boolean = matchers[toHashKey(matcher)]?.matches(matcher) ?: false

    private fun shouldOverride(overrideRule: String?): Boolean = overrideRule != null && matchesAny(overrideRule)

    /**
     * Only the part before the first "=" picks the matcher, e.g. "MANUFACTURER=acme" looks up
     * "MANUFACTURER"; a rule with no "=" such as "BASE" is its own key. Unknown keys match
     * nothing.
     */
    private fun toHashKey(key: String): String = key.substringBefore(DELIMITER).uppercase()

    fun resolve(rules: List<Map<String, Any>>): StreamConfig = resolve(
        streamConfigData = StreamConfig(),
        rules = rules,
    )

    fun resolve(streamConfigData: StreamConfig, rules: List<Map<String, Any>>): StreamConfig {
        // Each nesting level pushes its own index frame and pops it on exit, so matched indices
        // are recorded per depth; the push and pop must stay paired around the loop.
        streamConfigData.matchedRulesIndices.push()
        rules.forEachIndexed { index, rule ->
            rule.matcherList().find(::shouldOverride)?.let { overriddenKey ->
                Timber.i("$overriddenKey rule overrides $rule")
                // Rules are applied in list order, so a later matching rule overwrites fields set
                // by an earlier one, and sub-rules, applied after their parent, win over it.
                streamConfigData.applyRule(rule)
                streamConfigData.addMatchedRuleName(overriddenKey)
                streamConfigData.matchedRulesIndices.append(index)
                // Sub-rules are only visited when their parent key matched, so a nested rule
                // narrows its parent (parent AND child).
                rule.subRules().let { subRules ->
                    if (subRules.isNotEmpty()) resolve(streamConfigData, subRules)
                }
            }
        }
        streamConfigData.matchedRulesIndices.pop()
        return streamConfigData
    }
}

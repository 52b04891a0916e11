package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.melrolio.fantasyservice.espnbet.model.BetSheetData

/**
 * Maps the first [BetSheetData] of a list to an [EspnBetSheet] model
 * for use in Bet Sheet UI.
 */
internal class EspnBetSheetMapper(
    private val url: String,
    private val betOrigin: BetOrigin
): (Any?) -> EspnBetSheet {

    @Suppress("LongMethod")
    override fun invoke(values: Any?): EspnBetSheet {
        // A cast to List throws ClassCastException when values is null or not a list, so callers
        // must always pass a non-null list.
        val valuesList = values as List<*>
        // Only the first element is read and the rest are ignored; an empty list throws
        // IndexOutOfBoundsException here.
        val betSheetData: BetSheetData = valuesList[0] as BetSheetData

        // The url and bet origin come from the constructor, and every other field is copied from
        // the first bet sheet entry.
        return EspnBetSheet(
            calloutText = betSheetData.calloutTextMobile,
            legalText = betSheetData.primaryTextMobile,
            continueText = betSheetData.continueText,
            heading = betSheetData.headingFantasyApp,
            logo = betSheetData.logo.light,
            logoDark = betSheetData.logo.dark,
            optOutText = betSheetData.remember.text,
            url = url,
            accessibilityLabelButton = betSheetData.accessibilityLabelButton,
            accessibilityLabelCheckbox = betSheetData.accessibilityLabelCheckbox,
            origin = betOrigin,
            termsOfUseUrl = betSheetData.termsOfUseUrl,
            termsOfUseSubstring = betSheetData.termsOfUseSubstring,
            privacyPolicyUrl = betSheetData.privacyPolicyUrl,
            privacyPolicySubstring = betSheetData.privacyPolicySubstring,
            exitModalVersion = betSheetData.exitModalVersion
        )
    }
}

/*
 * Holds preference-center state for a list of SDK items and rebuilds it from stored consent data.
 * loadPreferenceCenter takes the group JSON either from the CMP default-user store (or its
 * per-profile store when multi-profile is on) or from the SDK's legacy data. It passes that JSON
 * through z.a with the current ids and turns each resulting group into an SDKItem whose state
 * comes from ConsentPreferences. It then applies the search filter and publishes the list to
 * itemsLiveData, and allEnabledLiveData is derived from that published list. ToggleConsentAction
 * triggers this reload after each change, and the factory supplies the Application and a new
 * ConsentPreferences.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.evtetec.api.conditionevaluator.model.ConditionLogUtils
import com.lansano.otpublishers.headless.Internal.Helper.m
import com.lansano.otpublishers.headless.Internal.Helper.z
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.Preferences.SplitEditor
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.DataModels.ConsentState
import com.lansano.otpublishers.headless.UI.DataModels.SDKItem
import com.lansano.otpublishers.headless.cmp.OTCmpUtils

import org.json.JSONArray
import org.json.JSONObject

internal class PreferenceCenterViewModel(
  application: Application,
  val preferences: ConsentPreferences,
) : AndroidViewModel(application) {

  /**
   * Null skips the consent write in ToggleConsentAction and, outside CMP mode, makes
   * loadPreferenceCenter return before publishing anything.
   */
  var sdk: OTPublishersHeadlessSDK? = null
  var profileId: String? = null
  var languageCode: String? = null
  var policyId: String? = null

  var hasChanged = false
  var mode: String? = null
  var initialized: Boolean = true
  
  val idMapper = m(application)

  /**
   * One mutable list that ToggleConsentAction appends to; the same instance is stored as the value
   * in groupedIds, so every key it was stored under reflects later additions.
   */
  val selectedIds = ArrayList<String>()
  val groupedIds = LinkedHashMap<String, List<String>>()
  /**
   * Fallback id list for hasPendingConsent when idsLiveData is null or empty.
   */
  var defaultIds: Array<String> = emptyArray()

  /**
   * Starts as an empty list so the !! read in loadPreferenceCenter holds unless a caller stores
   * null.
   */
  val idsLiveData = MutableLiveData(emptyList<String>())

  val itemsLiveData = MutableLiveData(emptyList<SDKItem>())
  /**
   * Has no value until the first updateAllEnabledState call or a toggle to false.
   */
  val allEnabledLiveData = MutableLiveData<Boolean>()
  
  /**
   * Empty means no filtering; it is read on each loadPreferenceCenter call, so a change only shows
   * after the next load.
   */
  var searchQuery: String = ""
  
  /**
   * Rebuilds the item list and then the all-enabled flag; it sets LiveData values directly, so it
   * must run on the main thread. In legacy mode with no SDK or no legacy data it returns early and
   * leaves both LiveData values untouched.
   */
  fun loadPreferenceCenter() {
    val application: Context = getApplication<Application>()

    // Open the profile stores of the default users when multiple profiles are enabled
    val ottPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
    // Each of the four blocks below reads OT_ENABLE_MULTI_PROFILE from the default-user store
    // chosen by useDefaultUserPrefs. Since both conditions read the same flag, the first branch
    // runs in CMP mode with the flag set, and the else-if branch runs only when
    // useDefaultUserPrefs is false and the flag is set; with the flag unset nothing is built.
    val isCmp = OTCmpUtils.useDefaultUserPrefs
    if (isCmp && ParcelIteratorFactory.readBoolean((if (isCmp) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val builder = ConditionLogUtils.logAndCreateBuilder("activeprofileId = ", 3, activeProfileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
      val profileManager = ProfileManager(application)
      val profileKey = profileManager.resolveProfileId(activeProfileId)
      // The profile store name is the builder's contents plus the resolved profile id, or plus
      // defaultProfileId() when resolveProfileId returns null.
      val profilePreferences = application.getSharedPreferences(builder.append(profileKey ?: profileManager.defaultProfileId()).toString(), Context.MODE_PRIVATE)
      SplitEditor(ottPreferences, profilePreferences)
    } else if (ParcelIteratorFactory.readBoolean((if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      // Outside CMP mode the per-profile store name starts from this OTT user prefix instead.
      val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
      val profileManager = ProfileManager(application)
      val profileKey = profileManager.resolveProfileId(activeProfileId)
      val profilePreferences = application.getSharedPreferences(builder.append(profileKey ?: profileManager.defaultProfileId()).toString(), Context.MODE_PRIVATE)
      SplitEditor(ottPreferences, profilePreferences)
    }

    // Same flag check, this time constructing a CMP or OTT user preferences object from this store
    // and its stored active profile id.
    val ottUserPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
    val isCmpForOttUser = OTCmpUtils.useDefaultUserPrefs
    if (isCmpForOttUser && ParcelIteratorFactory.readBoolean((if (isCmpForOttUser) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = ottUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.c(Log.DEBUG, "OTCMP", "activeprofileId = " + activeProfileId)
      CmpUserPreferences(application, activeProfileId, ottUserPreferences)
    } else if (ParcelIteratorFactory.readBoolean((if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = ottUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OttUserPreferences(application, activeProfileId, ottUserPreferences)
    }

    // Same as the previous block, but the active profile id is read from the CMP default-user
    // store.
    val cmpUserPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
    val isCmpForCmpUser = OTCmpUtils.useDefaultUserPrefs
    if (isCmpForCmpUser && ParcelIteratorFactory.readBoolean((if (isCmpForCmpUser) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OTLogger.c(Log.DEBUG, "OTCMP", "activeprofileId = " + activeProfileId)
      CmpUserPreferences(application, activeProfileId, cmpUserPreferences)
    } else if (ParcelIteratorFactory.readBoolean((if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      OttUserPreferences(application, activeProfileId, cmpUserPreferences)
    }

    // Repeats the first block against the OTT default-user store.
    val ottSplitPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
    val isCmpForSplit = OTCmpUtils.useDefaultUserPrefs
    if (isCmpForSplit && ParcelIteratorFactory.readBoolean((if (isCmpForSplit) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = ottSplitPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val builder = ConditionLogUtils.logAndCreateBuilder("activeprofileId = ", 3, activeProfileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
      val profileManager = ProfileManager(application)
      val profileKey = profileManager.resolveProfileId(activeProfileId)
      val profilePreferences = application.getSharedPreferences(builder.append(profileKey ?: profileManager.defaultProfileId()).toString(), Context.MODE_PRIVATE)
      SplitEditor(ottSplitPreferences, profilePreferences)
    } else if (ParcelIteratorFactory.readBoolean((if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, application, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, application, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
      val activeProfileId = ottSplitPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
      val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
      val profileManager = ProfileManager(application)
      val profileKey = profileManager.resolveProfileId(activeProfileId)
      val profilePreferences = application.getSharedPreferences(builder.append(profileKey ?: profileManager.defaultProfileId()).toString(), Context.MODE_PRIVATE)
      SplitEditor(ottSplitPreferences, profilePreferences)
    }

    JSONArray()
    // The groups come from the stored CMP data, otherwise from the legacy preference center data
    var groups: JSONArray
    if (OTCmpUtils.useDefaultUserPrefs) {
      val context: Context = getApplication<Application>()
      JSONObject()
      JSONObject()
      // Starts from the CMP default-user store and switches to the per-profile store when
      // multi-profile is on.
      var activePreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
      val isCmpActive = OTCmpUtils.useDefaultUserPrefs
      val cmpProfilePreferences: SharedPreferences?
      val ottProfilePreferences: SharedPreferences?
      val isMultiProfile: Boolean
      if (isCmpActive && ParcelIteratorFactory.readBoolean((if (isCmpActive) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER") else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
        val activeProfileId = activePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
        OTLogger.c(Log.DEBUG, "OTCMP", "activeprofileId = " + activeProfileId)
        cmpProfilePreferences = CmpUserPreferences(context, activeProfileId, activePreferences)
        ottProfilePreferences = null
        isMultiProfile = true
      } else {
        val defaultUser = if (OTCmpUtils.useDefaultUserPrefs) {
          PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
        } else {
          PreferenceSource(0, context, "OTT_DEFAULT_USER")
        }
        if (ParcelIteratorFactory.readBoolean(defaultUser.preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
          val activeProfileId = activePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
          ottProfilePreferences = OttUserPreferences(context, activeProfileId, activePreferences)
          cmpProfilePreferences = null
          isMultiProfile = true
        } else {
          cmpProfilePreferences = null
          ottProfilePreferences = null
          isMultiProfile = false
        }
      }
      // The !! reads rely on the branch that set isMultiProfile to true also assigning the
      // matching store; with multi-profile off the default store stays active.
      if (OTCmpUtils.useDefaultUserPrefs && isMultiProfile) {
        activePreferences = cmpProfilePreferences!!
      } else if (isMultiProfile) {
        activePreferences = ottProfilePreferences!!
      }
      val statusMap = com.lansano.otpublishers.headless.Internal.a(activePreferences, activePreferences)
      val liStatusMap = activePreferences.getString("OT_CMP_LI_STATUS_MAP", null)
      // Each map is parsed only when present and non-empty; malformed JSON makes the JSONObject
      // constructor throw JSONException out of this method.
      if (!statusMap.isNullOrEmpty()) {
        JSONObject(statusMap)
      }
      if (!liStatusMap.isNullOrEmpty()) {
        JSONObject(liStatusMap)
      }
      groups = JSONArray()
      // A missing or empty OT_CMP_PC_GROUPS entry leaves groups as an empty array, giving an empty
      // item list; malformed content throws JSONException.
      val groupsJson = activePreferences.getString("OT_CMP_PC_GROUPS", "")
      if (!groupsJson.isNullOrEmpty()) {
        groups = JSONArray(groupsJson)
      }
    } else {
      val headlessSdk = sdk ?: return
      val legacyPreferenceCenterData = headlessSdk.legacyPreferenceCenterData ?: return
      val emptyGroups = JSONArray()
      // getJSONArray throws when Groups is absent or not an array; the catch turns that into an
      // empty group list instead of failing the load.
      groups = try {
        legacyPreferenceCenterData.getJSONArray("Groups")!!
      } catch (exception: Exception) {
        emptyGroups
      }
    }

    // The !! holds while idsLiveData keeps its non-null initial list; the items are built from
    // what z.a returns for these ids and groups.
    val groupList = z.a(idsLiveData.value!!, groups)

    val getConsentStatus = ::getConsentStatus
    val list = ArrayList<SDKItem>()
    for (index in 0 until groupList.length()) {
      val group: JSONObject = groupList.getJSONObject(index)
      val id = com.lansano.otpublishers.headless.UI.extensions.e.a(group, "SdkId", "-1")
      // getConsentStatus gives 1 only for a stored status of 1 and 0 otherwise, so an item is
      // Grant when the stored value is 1 and Deny for anything else; a stored -1, for example,
      // becomes 0 and then Deny.
      val consentStatus = getConsentStatus(id)
      val name = com.lansano.otpublishers.headless.UI.extensions.e.a(group, "Name", "")
      // getString throws when Description is missing, so such an item gets a null description
      // rather than aborting the list.
      val description = try {
        group.getString("Description")
      } catch (exception: Exception) {
        null
      }

      list.add(SDKItem(id, name, description, when (consentStatus) {
        -1 -> ConsentState.NoToggle
        0 -> ConsentState.Deny
        1 -> ConsentState.Grant
        else -> ConsentState.NoToggle
      }))
    }

    //Guard for if search query is not empty
    var items: List<SDKItem> = list
    // The match ignores case, so a query of "ana" keeps a name like "Analytics"; only the filtered
    // list is published, so the all-enabled flag considers only the matching items.
    if (searchQuery.isNotEmpty()) {
      items = items.filter { it.name.contains(searchQuery, true) }
    }

    itemsLiveData.value = items


    updateAllEnabledState()
  }

  /**
   * Collapses the stored status to 1 or 0: 1 stays 1, and any other value, such as -1 or 2,
   * becomes 0.
   */
  private fun getConsentStatus(id: String): Int = if (preferences.getConsentStatus(id) == 1) 1 else 0

  /**
   * True when any relevant id lacks a stored status of 1; ids come from idsLiveData when it has
   * entries, otherwise from defaultIds, and with both empty the result is false.
   */
  fun hasPendingConsent(): Boolean {
    val ids = if (!idsLiveData.value.isNullOrEmpty()) idsLiveData.value!! else defaultIds.toList()

    return ids.any { preferences.getConsentStatus(it) != 1 }
  }

  /**
   * True when no current item is Deny, so an empty or fully filtered-out list also yields true;
   * the !! relies on itemsLiveData keeping its non-null initial list.
   */
  fun updateAllEnabledState() {
    allEnabledLiveData.value = itemsLiveData.value!!
      .none { it.consentState == ConsentState.Deny }
  }

  /**
   * Ignores modelClass and always returns a PreferenceCenterViewModel backed by a new
   * ConsentPreferences for the given Application; the unchecked cast assumes that class was
   * requested.
   */
  class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val preferences = ConsentPreferences(application)
      return PreferenceCenterViewModel(application, preferences) as T
    }
  }
}

/*
 * Builds a guest profile from a profile JSON object and a site-config section, then renders it two
 * ways: as a client view and as an update payload. Loading runs through initFromProfile, which
 * finds the age-band section of the site config and takes each property's required and editable
 * flags from it. It then calls resolveAddresses and resolvePhones, which match each address or
 * phone type to type-specific or DEFAULT flags built by getDefaultAddresses and getDefaultPhones.
 * The change-data constructor first runs that load and then overlays values from flat dotted keys,
 * so the properties and the addresses and phones maps must exist before any change is applied.
 * toClientJSON lists editable values with their required flags, while toGuestControllerJSON sends
 * only changed properties plus the etag.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;

import java.io.InvalidObjectException;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Guest representing a profile.</p>
 */
public class DIDGuestProfile extends DIDGuestProfileBase {

    /**
     * Log tag; it takes the base class's simple name, so entries from this class are logged under
     * that name.
     */
    private static String TAG = DIDGuestProfileBase.class.getSimpleName();
    /**
     * Loads the profile through the five-argument constructor, then overlays the values found in
     * response; any exception from the load propagates, so construction fails before any change is
     * applied.
     */
    @DIDInstrumented
    public DIDGuestProfile(JSONObject response, String swid, String eTag, JSONObject displayName, JSONObject profile, JSONObject siteConfigProfile) throws Exception {

            this(swid, eTag, displayName, profile, siteConfigProfile);
            // Must come after the delegated constructor, because setChangedValue writes into the
            // property objects and the address and phone maps that initFromProfile creates.
            initFromChangeData(response, swid, eTag, displayName, profile, siteConfigProfile);
        }

    /**
     * Apply the changed values from change data on top of the loaded profile.
     * @param response the change data
     */
    private void initFromChangeData(JSONObject response, String swid, String eTag, JSONObject displayName, JSONObject profile, JSONObject siteConfigProfile) throws Exception {

        // Pretty-printed with an indent of 2 only for the debug log.
        String dataStr = response != null ? response.toString(2) : null;

        DIDLogger.d(TAG, String.format("DIDGuestProfile CTOR Input:\n%s", dataStr));

        JSONObject changeData = response;
        // tolerate "data" key in changeData
        JSONObject optJSONObject = changeData.optJSONObject("data");
        // Only a JSON object under "data" unwraps; any other value there leaves response itself as
        // the source of change keys.
        if(optJSONObject != null) changeData = changeData.optJSONObject("data");

        // Each call reads one flat key; a missing key or an empty string keeps the loaded value,
        // so change data cannot blank a field.
        setChangedValue(firstName, NAME_FIRST, changeData);
        setChangedValue(lastName, NAME_LAST, changeData);

        setChangedValue(middleName, NAME_MIDDLE, changeData);

        setChangedValue(prefix, NAME_PREFIX, changeData);

        setChangedValue(suffix, NAME_SUFFIX, changeData);
        setChangedValue(pronunciation, NAME_PRONOUNCE, changeData);

        // Only the band value is replaced here; the flags taken from the loaded band's site-config
        // section stay as they were.
        setChangedValue(ageBand, AGEBAND, changeData);

        setChangedValue(language, LANGUAGE, changeData);

        setChangedValue(gender, GENDER, changeData);

        setChangedValue(proposedDisplayName, PROPOSED_DISPLAYNAME, changeData);

        // Only types that are both configured and already in the addresses map are updated; keys
        // are single flat strings, e.g. a home address's city comes from the key
        // "address.home.city", not from a nested object.
        String[] addressTypes = DIDSiteConfigUtils.getAddressTypes();
        for (String addressType : addressTypes) {
            if (addresses.containsKey(addressType)) {

                // apply changed values to the existing address
                DIDGuestAddress currentAddress = addresses.get(addressType);

                setChangedValue(currentAddress.line1, String.format("address.%s.line1", addressType), changeData);
                setChangedValue(currentAddress.line2, String.format("address.%s.line2", addressType), changeData);
                setChangedValue(currentAddress.line3, String.format("address.%s.line3", addressType), changeData);

                setChangedValue(currentAddress.city, String.format("address.%s.city", addressType), changeData);
                // Change keys use the profile's JSON field names stateProvince and postalCode, not
                // the Java field names state and zip.
                setChangedValue(currentAddress.state, String.format("address.%s.stateProvince", addressType), changeData);
                setChangedValue(currentAddress.zip, String.format("address.%s.postalCode", addressType), changeData);
                setChangedValue(currentAddress.country, String.format("address.%s.country", addressType), changeData);
            }
        }

        // resolvePhones adds only the phone types the profile already had, so change keys for any
        // other phone type find no map entry and are ignored.
        String[] phoneTypes = DIDSiteConfigUtils.getPhoneTypes();
        for (String phoneType : phoneTypes) {
            if (phones.containsKey(phoneType)) {

                // apply changed values to the existing phone
                DIDGuestPhone currentPhone = phones.get(phoneType);

                setChangedValue(currentPhone.number, String.format("phone.%s.number", phoneType), changeData);
                // Here prefix is the phone's international prefix, not the name prefix updated
                // above.
                setChangedValue(currentPhone.prefix, String.format("phone.%s.internationalPrefix", phoneType), changeData);

                setChangedValue(currentPhone.extension, String.format("phone.%s.extension", phoneType), changeData);

            }
        }
    }

    /**
     * Construct basic guest profile with the required fields.
     * @param swid user's SWID
     * @param eTag entity tag associated with profile
     */
    @DIDInstrumented
    public DIDGuestProfile(String swid, String eTag, JSONObject displayName, JSONObject profile, JSONObject siteConfigProfile) throws Exception {

            // The base constructor takes etag before swid, the reverse of this constructor's
            // parameter order.
            super(eTag, swid);
            initFromProfile(swid, eTag, displayName, profile, siteConfigProfile);
        }


    /**
     * Validates the inputs, then fills the band, name, gender, language and display-name
     * properties, taking flags from the age-band section; exceptions are logged and rethrown so
     * the constructor fails instead of returning a half-filled object.
     */
    private void initFromProfile(String swid, String eTag, JSONObject displayName, JSONObject profile, JSONObject siteConfigProfile) throws Exception {

        try {

            // require profile JSON object
            if(profile == null) {
                throw new InvalidParameterException("Parameter 'profile' does not contain a valid profile");
            }

            // tolerate null display name
            if(displayName == null)
                displayName = new JSONObject();

            String profileStr = profile !=null ? profile.toString(2) : null;
            DIDLogger.i(TAG, String.format("Profile:\n%s", profileStr));

            // resolve ageBand
            String ageBand = profile.getString(AGEBAND);
            // require non-empty ageBand string
            if(ageBand == null || ageBand.isEmpty())
                throw new InvalidObjectException("No AgeBand specified.");
            // site config section for age band
            JSONObject ageProfile = DIDSiteConfigUtils.getJSONForPath(siteConfigProfile, "compliance", "ageBands", ageBand, "UPDATE");
            // The band must name a non-empty section; for band ADULT the lookup walks compliance,
            // then ageBands, then ADULT, then UPDATE. A missing section and an empty one both
            // raise the same message as a missing band.
            if(ageProfile == null || ageProfile.length()<=0)
                throw new InvalidObjectException("No AgeBand specified.");

            // The band gets required true and the EDITABLE constant upper-cased with a fixed
            // locale, whatever the site config says, so the result does not depend on the device's
            // locale.
            this.ageBand = new DIDGuestProfileStringProperty(ageBand, AGEBAND, true, EDITABLE.toUpperCase(Locale.US));

            // resolve individual properties
            firstName = new DIDGuestProfileStringProperty(profile.getString(NAME_FIRST), NAME_FIRST, getIsRequired(ageProfile, NAME_FIRST), getIsEditable(ageProfile, NAME_FIRST));
            // getString throws a JSONException when a key is absent, so profile must carry every
            // one of these name, gender and language keys, even those the site config marks as
            // optional.
            lastName = new DIDGuestProfileStringProperty(profile.getString(NAME_LAST), NAME_LAST, getIsRequired(ageProfile, NAME_LAST), getIsEditable(ageProfile, NAME_LAST));
            gender = new DIDGuestProfileStringProperty(profile.getString(GENDER), GENDER, getIsRequired(ageProfile, GENDER), getIsEditable(ageProfile, GENDER));

            middleName = new DIDGuestProfileStringProperty(profile.getString(NAME_MIDDLE), NAME_MIDDLE, getIsRequired(ageProfile, NAME_MIDDLE), getIsEditable(ageProfile, NAME_MIDDLE));
            prefix = new DIDGuestProfileStringProperty(profile.getString(NAME_PREFIX), NAME_PREFIX, getIsRequired(ageProfile, NAME_PREFIX), getIsEditable(ageProfile, NAME_PREFIX));
            suffix = new DIDGuestProfileStringProperty(profile.getString(NAME_SUFFIX), NAME_SUFFIX, getIsRequired(ageProfile, NAME_SUFFIX), getIsEditable(ageProfile, NAME_SUFFIX));
            language = new DIDGuestProfileStringProperty(profile.getString(LANGUAGE), LANGUAGE, getIsRequired(ageProfile, LANGUAGE), getIsEditable(ageProfile, LANGUAGE));
            pronunciation = new DIDGuestProfileStringProperty(profile.getString(NAME_PRONOUNCE), NAME_PRONOUNCE, getIsRequired(ageProfile, NAME_PRONOUNCE), getIsEditable(ageProfile, NAME_PRONOUNCE));

            // isNull is true for a missing key or a JSON null, and either case gives a Java null
            // value; the proposed name is always required and uses EDITABLE as is, not upper-cased
            // like the band.
            proposedDisplayName = new DIDGuestProfileStringProperty(!displayName.isNull(PROPOSED_DISPLAYNAME) ? displayName.optString(PROPOSED_DISPLAYNAME) : null, PROPOSED_DISPLAYNAME, true, EDITABLE);
            // The display name is never required, carries editable "NO", and becomes an empty
            // string when absent because optString is used.
            this.displayName = new DIDGuestProfileStringProperty(displayName.optString(DISPLAYNAME), DISPLAYNAME, false, "NO");

            // resolveAddresses always reads the addresses section of ageProfile, so that section
            // must exist even when the profile lists no addresses.
            resolveAddresses(profile, ageProfile);
            resolvePhones(profile, ageProfile);
        }
        catch(Exception ex)
        {
            DIDLogger.logException(TAG, ex);
            throw ex;
        }
    }

    // resolve profile values with site-config values
    private void resolveAddresses(JSONObject profile, JSONObject ageProfile) throws Exception  {
        // Rebuilds the map from scratch: each profile address gets values from the profile and
        // flags from the site config, then configured types the profile lacks are added from the
        // defaults.
        addresses = new HashMap<String, DIDGuestAddress>();

        // fetch addresses (if present)
        JSONArray addressObjects = profile.optJSONArray(ADDRESSES);
        HashMap<String,DIDGuestAddress> defaultAddresses = getDefaultAddresses(ageProfile);

        // Used as a set of address types already placed in the map; each value mirrors its key.
        HashMap<String, String> found = new HashMap<>();

        if(addressObjects != null) {

            int len = addressObjects.length();
            for (int i = 0; i < len; i++) {

                // retrieve JSON values
                JSONObject address = (JSONObject) addressObjects.get(i);
                String addressType = address.getString("type");
                found.put(addressType, addressType);

                DIDLogger.i(TAG, String.format("Looking-up site-config values for address type: [%s]", addressType));

                // retrieve default values from SiteConfig
                DIDGuestAddress useDefaults = null;
                // Type-specific flags win over DEFAULT; with neither, the whole profile load
                // fails. Example: if the config has only DEFAULT, a work address takes DEFAULT's
                // flags.
                if(defaultAddresses.containsKey(addressType))
                    useDefaults = new DIDGuestAddress(defaultAddresses.get(addressType));
                else if(defaultAddresses.containsKey(DEFAULT))
                    useDefaults = new DIDGuestAddress(defaultAddresses.get(DEFAULT));
                else
                    throw new Exception(String.format("Unable to resolve Site Config defaults for address type: [%s]", addressType));

                // Values come from the profile and only the required and editable flags from the
                // defaults; postalCode uses optString, so it alone may be missing and becomes an
                // empty string, while addressGuid and the other fields must be present.
                DIDGuestAddress guestAddress = new DIDGuestAddress(addressType, address.getString("addressGuid"));
                guestAddress.line1 = new DIDGuestProfileStringProperty(address.getString("line1"), "line1", useDefaults.line1.isRequired, useDefaults.line1.editable);
                guestAddress.line2 = new DIDGuestProfileStringProperty(address.getString("line2"), "line2", useDefaults.line2.isRequired, useDefaults.line2.editable);
                guestAddress.line3 = new DIDGuestProfileStringProperty(address.getString("line3"), "line3", useDefaults.line3.isRequired, useDefaults.line3.editable);
                guestAddress.city = new DIDGuestProfileStringProperty(address.getString("city"), "city", useDefaults.city.isRequired, useDefaults.city.editable);
                guestAddress.zip = new DIDGuestProfileStringProperty(address.optString("postalCode"), "postalCode", useDefaults.zip.isRequired, useDefaults.zip.editable);
                guestAddress.state = new DIDGuestProfileStringProperty(address.getString("stateProvince"), "stateProvince", useDefaults.state.isRequired, useDefaults.state.editable);
                guestAddress.country = new DIDGuestProfileStringProperty(address.getString("country"), "country", useDefaults.country.isRequired, useDefaults.country.editable);

                // A repeated type in the array replaces the earlier entry.
                addresses.put(addressType, guestAddress);
            }
        }

        // add remaining site-config types not present in user profile
        String[] addrTypes = DIDSiteConfigUtils.getAddressTypes();
        // Example: configured types home and work with a profile holding only home; work is built
        // from the work or DEFAULT defaults and keeps their JSON-null placeholder values.
        for(String type:addrTypes) {
            if(found.containsKey(type)) continue;
            found.put(type, type);
            // Without a type-specific or DEFAULT entry, a configured type the profile lacks is simply left out.
            if(defaultAddresses.containsKey(type) || defaultAddresses.containsKey(DEFAULT)) {
                DIDGuestAddress guestAddress = new DIDGuestAddress(defaultAddresses.get(defaultAddresses.containsKey(type) ? type : DEFAULT));
                guestAddress.value = type;
                addresses.put(type, guestAddress);
            }
        }
    }

    /**
     * Unlike resolveAddresses, this adds no entries for configured types the profile lacks, and
     * reads the phones section of ageProfile only when the profile has a phones array; the
     * defaults entry is used directly because only its flags are read.
     */
    private void resolvePhones(JSONObject profile, JSONObject ageProfile) throws Exception  {
        phones = new HashMap<String, DIDGuestPhone>();

        // fetch phones (if present)
        JSONArray phoneObjects = profile.optJSONArray(PHONES);
        if(phoneObjects != null) {

            // fetch default properties
            HashMap<String,DIDGuestPhone> defaultPhones = getDefaultPhones(ageProfile);

            int len = phoneObjects.length();
            for(int i=0; i<len; i++) {

                JSONObject phone = (JSONObject)phoneObjects.get(i);
                String curType = phone.getString("type");
                DIDLogger.i(TAG, String.format("Looking-up site-config values for phone type: [%s]", curType));

                // site config
                DIDGuestPhone useDefaults = null;

                if(defaultPhones.containsKey(curType))
                    useDefaults = defaultPhones.get(curType);
                else if(defaultPhones.containsKey(DEFAULT))
                    useDefaults = defaultPhones.get(DEFAULT);
                else
                    throw new Exception(String.format("Unable to resolve Site Config defaults for phone type: [%s]", curType));

                // number, extension, internationalPrefix and phoneGuid all use getString, so every
                // phone object must carry each of them.
                DIDGuestPhone guestPhone = new DIDGuestPhone(curType, phone.getString("phoneGuid"));
                guestPhone.number = new DIDGuestProfileStringProperty(phone.getString("number"), "number", useDefaults.number.isRequired, useDefaults.number.editable);
                guestPhone.extension = new DIDGuestProfileStringProperty(phone.getString("extension"), "extension", useDefaults.extension.isRequired, useDefaults.extension.editable);
                guestPhone.prefix = new DIDGuestProfileStringProperty(phone.getString("internationalPrefix"), "internationalPrefix", useDefaults.prefix.isRequired, useDefaults.prefix.editable);

                // A repeated phone type replaces the earlier entry.
                phones.put(curType, guestPhone);
            }
        }
    }

    // resolve default profile property requirements from site-config
    @DIDInstrumented
    public HashMap<String, DIDGuestAddress> getDefaultAddresses(JSONObject ageProfile) throws Exception {

            // Reads ageProfile[ADDRESSES]["type"], one object per address type, and builds a
            // template address for each; getJSONObject throws if either level is missing. A key
            // equal to DEFAULT here is the fallback resolveAddresses uses.
            HashMap<String,DIDGuestAddress> allAddrObjects = new HashMap<String,DIDGuestAddress>();
            JSONObject addressObj = ageProfile.getJSONObject(ADDRESSES);

            JSONObject addrObjects = addressObj.getJSONObject("type");
            Iterator<String> typeIt = addrObjects.keys();

            while(typeIt.hasNext())
            {
                String curType = typeIt.next();

                JSONObject curAddrObj = addrObjects.getJSONObject(curType);
                String strAddrObj = null;
                if(curAddrObj != null)
                    strAddrObj = curAddrObj.toString(2);

                DIDLogger.i(TAG, String.format("* address:\n%s", strAddrObj));

                DIDGuestAddress defaults = new DIDGuestAddress(curType);
                // Each field's placeholder value is the text of JSONObject.NULL, which
                // setClientOutput later writes as a JSON null; its flags come from the same-named
                // key in that type's object.
                defaults.country = new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"country", getIsRequired(curAddrObj, "country"), getIsEditable(curAddrObj,"country"));
                defaults.zip =     new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"postalCode", getIsRequired(curAddrObj,"postalCode"), getIsEditable(curAddrObj,"postalCode"));
                defaults.state =   new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"stateProvince", getIsRequired(curAddrObj,"stateProvince"), getIsEditable(curAddrObj,"stateProvince"));
                defaults.city =    new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"city", getIsRequired(curAddrObj, "city"), getIsEditable(curAddrObj, "city"));
                defaults.line3 =   new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"line3", getIsRequired(curAddrObj, "line3"), getIsEditable(curAddrObj, "line3"));
                defaults.line2 =   new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"line2", getIsRequired(curAddrObj, "line2"), getIsEditable(curAddrObj, "line2"));
                defaults.line1 =   new DIDGuestProfileStringProperty(JSONObject.NULL.toString(),"line1", getIsRequired(curAddrObj, "line1"), getIsEditable(curAddrObj, "line1"));
                allAddrObjects.put(curType, defaults);
            }

            return allAddrObjects;

        }

    // resolve default profile property requirements from site-config
    @DIDInstrumented
    public HashMap<String, DIDGuestPhone> getDefaultPhones(JSONObject ageProfile) throws Exception {

            // Same walk over ageProfile[PHONES]["type"], but the placeholder values are the field
            // names themselves; resolvePhones replaces them and keeps only the flags.
            HashMap<String, DIDGuestPhone> allPhoneObjects = new HashMap<String, DIDGuestPhone>();
            JSONObject phoneParentObj = ageProfile.getJSONObject(PHONES);
            JSONObject phoneObjects = phoneParentObj.getJSONObject("type");
            Iterator<String> typeIt = phoneObjects.keys();

            while(typeIt.hasNext())
            {
                String curType = typeIt.next();

                JSONObject curPhoneObj = phoneObjects.getJSONObject(curType);
                String strAddrObj = null;
                if(curPhoneObj != null)
                    strAddrObj = curPhoneObj.toString(2);

                DIDLogger.i(TAG, String.format("phone:\n%s", strAddrObj));

                DIDGuestPhone defaults = new DIDGuestPhone(curType);
                defaults.extension = new DIDGuestProfileStringProperty("extension", "extension", getIsRequired(curPhoneObj, "extension"), getIsEditable(curPhoneObj, "extension"));
                defaults.number = new DIDGuestProfileStringProperty("number", "number", getIsRequired(curPhoneObj, "number"), getIsEditable(curPhoneObj, "number"));
                defaults.prefix = new DIDGuestProfileStringProperty("internationalPrefix", "internationalPrefix", getIsRequired(curPhoneObj,"internationalPrefix"), getIsEditable(curPhoneObj,"internationalPrefix"));
                allPhoneObjects.put(curType, defaults);
            }

            return allPhoneObjects;
        }

    /**
     * string representation of guest
     * @return string representation of guest
     */
    @Override
    @DIDInstrumented
    public String toString() {

            // Pretty-prints the client view; if that printing throws, it logs the error and
            // returns "N/A" instead of throwing.
            try {
                return toClientJSON().toString(2);
            } catch (Exception e) {
                DIDLogger.logException(TAG, e);
            }

            return "N/A";
        }

    @DIDInstrumented
    public JSONObject toClientJSON() {

            // Builds {"data": {...}, "required": {...}} with one entry per editable property, its
            // value in data and its required flag under the same key. Errors are logged, not
            // thrown, and because data and required are attached only at the end, a failure yields
            // an empty object.
            JSONObject output = new JSONObject();
            JSONObject data = new JSONObject();
            JSONObject required = new JSONObject();

            try {
                // ageBand is not passed here, so it never appears in the client view.
                setClientOutput(this.firstName, data, required);
                setClientOutput(this.lastName, data, required);
                setClientOutput(this.gender, data, required);

                setClientOutput(this.middleName, data, required);
                setClientOutput(this.suffix, data, required);
                setClientOutput(this.prefix, data, required);

                setClientOutput(this.language, data, required);
                setClientOutput(this.pronunciation, data, required);

                setClientOutput(this.proposedDisplayName, data, required);

                setClientOutput(this.displayName, data, required);

                if(addresses != null) {
                    // Address keys are dotted, e.g. a home address's city is "address.home.city"
                    // in both data and required, the same form initFromChangeData reads back.
                    for (String name : addresses.keySet()) {

                        DIDGuestAddress address = addresses.get(name);

                        if (address.line1.isEditable())
                            setAddressClientOutput(name, address.line1, data, required);
                        if (address.line2.isEditable())
                            setAddressClientOutput(name, address.line2, data, required);
                        if (address.line3.isEditable())
                            setAddressClientOutput(name, address.line3, data, required);
                        if (address.city.isEditable())
                            setAddressClientOutput(name, address.city, data, required);
                        if (address.state.isEditable())
                            setAddressClientOutput(name, address.state, data, required);
                        if (address.zip.isEditable())
                            setAddressClientOutput(name, address.zip, data, required);
                        if (address.country.isEditable())
                            setAddressClientOutput(name, address.country, data, required);

                    }
                }

                if(phones != null) {
                    for(String name:phones.keySet()) {

                        DIDGuestPhone phone = phones.get(name);

                        String phoneNumber = phone.value;
                        if(phone.number.isEditable())
                            setPhoneClientOutput(name, phone.number, data, required);
                        if(phone.extension.isEditable())
                            setPhoneClientOutput(name, phone.extension, data, required);
                        if(phone.prefix.isEditable())
                            setPhoneClientOutput(name, phone.prefix, data, required);
                    }
                }

                output.put("data", data);
                output.put("required", required);

            } catch (Exception e) {

                DIDLogger.logException(TAG, e);
            }


            return output;
        }

    @DIDInstrumented
    public JSONObject toGuestControllerJSON() throws Exception {

            // Builds {"displayName"?, "profile": {...}, "etag": ...}: scalar properties appear
            // only if hasChanged, and addresses and phones only as arrays of changed entries from
            // getChangedJSON. ageBand and displayName are never sent, and unlike toClientJSON,
            // JSON errors propagate to the caller.
            JSONObject output = new JSONObject();
            JSONObject data = new JSONObject();

                addIfChanged(this.prefix, data);
                addIfChanged(this.pronunciation, data);
                addIfChanged(this.firstName, data);
                addIfChanged(this.middleName, data);
                addIfChanged(this.lastName, data);
                addIfChanged(this.suffix, data);
                addIfChanged(this.language, data);
                addIfChanged(this.gender, data);

                if(this.addresses != null) {

                    boolean hasChanges = false;
                    JSONArray changedAddresses = new JSONArray();


                    for(String name:this.addresses.keySet()) {

                        DIDGuestAddress address = this.addresses.get(name);
                        if(address.hasChanges()) {
                            changedAddresses.put(address.getChangedJSON());
                            hasChanges = true;
                        }
                    }
                    // The key is left out, not sent as an empty array, when no address changed.
                    if(hasChanges)
                        data.put("addresses", changedAddresses);
                }

                if(this.phones != null) {

                    boolean hasChanges = false;
                    JSONArray changedPhones = new JSONArray();

                    for(String name:this.phones.keySet()) {

                        DIDGuestPhone phone = this.phones.get(name);
                        if(phone.hasChanges()) {
                            changedPhones.put(phone.getChangedJSON());
                            hasChanges = true;
                        }
                    }
                    if(hasChanges)
                        data.put("phones", changedPhones);
                }
            JSONObject displayName = null;
            // This reads proposedDisplayName without a null check, so it needs initFromProfile to
            // have set it.
            if(this.proposedDisplayName.hasChanged) {
                displayName = new JSONObject();
                displayName.put(this.proposedDisplayName.name, this.proposedDisplayName.value);
            }

                if(displayName!=null)
                    output.put("displayName", displayName);

                // profile is always present, as an empty object when nothing changed.
                output.put("profile", data);

                // provide etag
                output.put("etag", this.etag);

            return output;
        }

    private void addIfChanged(DIDGuestProfileStringProperty prop, JSONObject json) throws Exception
    {
        // Writes name and value only for a changed property; with org.json put, a null value
        // removes the key instead of storing it.
        if(prop.hasChanged)
            json.put(prop.name, prop.value);
    }

    /**
     * Writes an editable property's value into json and its required flag into requiredFields,
     * both under property.name; non-editable properties are left out of both.
     */
    private void setClientOutput(DIDGuestProfileStringProperty property, JSONObject json, JSONObject requiredFields) throws Exception
    {
        // client should only use if editable is defined or not
        if(property.isEditable()){

            // try to write out the js null
            Object valueToWrite;

            // Matches only the very string object that JSONObject.NULL.toString() returned, as set
            // by getDefaultAddresses, and writes a JSON null instead of that text.
            if(property.value == JSONObject.NULL.toString()) {
                valueToWrite = JSONObject.NULL;
            }
            else
                valueToWrite = property.value;

            // A Java null value is also written as a JSON null, so an editable property's key is
            // always present in the output.
            json.putOpt(property.name, (valueToWrite != null? valueToWrite : JSONObject.NULL));
            requiredFields.put(property.name, property.isRequired);
        }
    }

    private void setAddressClientOutput(String addrType, DIDGuestProfileStringProperty property, JSONObject json, JSONObject requiredFields) throws Exception
    {
        // Produces keys of the form "address.<type>.<field>".
        setClientOutput("address", addrType, property, json, requiredFields);
    }

    private void setPhoneClientOutput(String phoneType, DIDGuestProfileStringProperty property, JSONObject json, JSONObject requiredFields) throws Exception
    {
        // Produces keys of the form "phone.<type>.<field>".
        setClientOutput("phone", phoneType, property, json, requiredFields);
    }

    /**
     * Same as the three-argument setClientOutput but with a dotted key; e.g. mainType phone,
     * subType mobile and property number give "phone.mobile.number".
     */
    private void setClientOutput(String mainType, String subType, DIDGuestProfileStringProperty property, JSONObject json, JSONObject requiredFields) throws Exception
    {
        // client should only use if editable is defined or not
        if(property.isEditable()){

            String key = String.format("%s.%s.%s",mainType, subType, property.name);

            Object valueToWrite;
            if(property.value == JSONObject.NULL.toString()) {
                valueToWrite = JSONObject.NULL;
            }
            else
                valueToWrite = property.value;

            json.putOpt(key, (valueToWrite != null ? valueToWrite : JSONObject.NULL));
            requiredFields.put(key, property.isRequired);
        }
    }

    /**
     * Updates field only when source holds a non-empty string for name; optString returns an empty
     * string for a missing key, so absent keys are skipped. field must not be null.
     */
    private static void setChangedValue(DIDGuestProfileStringProperty field, String name, JSONObject source) {
        String value = source.optString(name);
        if (!DIDUtils.isNullOrEmpty(value))
            field.setValue(value);
    }
}

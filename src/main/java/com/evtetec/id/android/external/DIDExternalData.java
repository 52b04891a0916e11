/*
 * Holds a namespace, external type, id, token and a JSON profile of string fields, and assembles
 * them into a login JSON object. Each public method marked @DIDInternalElement is split in two. A
 * static ...AroundBody method does the real work. A wrapper builds an AspectJ join point, packs
 * the instance and arguments into the matching DIDExternalData$AjcClosure, and returns whatever
 * DIDInvocationCountAspect.weaveJoinPoint returns for it. All profile values share one JSONObject
 * that the protected setters and getters read and write by fixed keys.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public abstract class DIDExternalData {
    /**
     * Tag passed to DIDLogger.logException whenever a JSON step fails.
     */
    private static final String TAG = DIDExternalData.class.getSimpleName();

    /**
     * Keys of the object built by getLoginInput; EMAIL_KEY and ACCOUNT_NAME_KEY also serve as keys
     * inside the profile.
     */
    public static final String NAMESPACE_KEY = "namespace";
    public static final String EXTERNAL_TYPE_KEY = "externalType";
    public static final String EXTERNAL_ID_KEY = "externalId";
    public static final String EXTERNAL_TOKEN_KEY = "externalToken";
    public static final String EXTERNAL_DISPLAY_NAME = "externalDisplayName";
    public static final String EMAIL_KEY = "email";

    public static final String OPTIONAL_CONFIGS_KEY = "optionalConfigs";
    public static final String USER_PROFILE_KEY = "userProfile";
    public static final String ACCOUNT_NAME_KEY = "accountName";

    // Join point descriptors reported to the invocation-count aspect.
    private static JoinPoint.StaticPart initJoinPoint = null;
    private static JoinPoint.StaticPart setExternalIdJoinPoint = null;
    private static JoinPoint.StaticPart setExternalTokenJoinPoint = null;
    private static JoinPoint.StaticPart getNamespaceJoinPoint = null;
    private static JoinPoint.StaticPart getExternalIdJoinPoint = null;
    private static JoinPoint.StaticPart getExternalTokenJoinPoint = null;
    private static JoinPoint.StaticPart getEmailJoinPoint = null;
    private static JoinPoint.StaticPart getDisplayNameJoinPoint = null;
    private static JoinPoint.StaticPart getProfileJSONJoinPoint = null;
    private static JoinPoint.StaticPart getLoginInputJoinPoint = null;

    static {
        // Runs once at class load, so every descriptor is set before any constructor or wrapped
        // method builds a join point from it.
        initJoinPoints();
    }

    /**
     * Namespace and externalType can only be set through the protected setters; there is no public
     * way to change them.
     */
    private String namespace;
    private String externalType;
    private String externalId;
    private String externalToken;
    /**
     * Holds every profile string. It is created in initAroundBody and replaced whole by
     * setProfileJSON, which can also make it null.
     */
    private JSONObject profile;

    /**
     * Builds one static part per wrapped member. The kind string tells constructor from method
     * execution. The signature gives the modifiers (1 is public in java.lang.reflect.Modifier),
     * the name, the declaring type, the parameter types and names, the exceptions and the return
     * type. The trailing integer is a position value given to makeSJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDExternalData.java", DIDExternalData.class);
        initJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.external.DIDExternalData", "", "", ""), 46);
        setExternalIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setExternalId", "com.evtetec.id.android.external.DIDExternalData",
                "java.lang.String", "value", "", "void"), 85);
        setExternalTokenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setExternalToken", "com.evtetec.id.android.external.DIDExternalData",
                "java.lang.String", "value", "", "void"), 95);
        getNamespaceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNamespace", "com.evtetec.id.android.external.DIDExternalData", "", "", "",
                "java.lang.String"), 251);
        getExternalIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExternalId", "com.evtetec.id.android.external.DIDExternalData", "", "",
                "", "java.lang.String"), 266);
        getExternalTokenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExternalToken", "com.evtetec.id.android.external.DIDExternalData", "", "",
                "", "java.lang.String"), 274);
        getEmailJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEmail", "com.evtetec.id.android.external.DIDExternalData", "", "", "",
                "java.lang.String"), 306);
        getDisplayNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDisplayName", "com.evtetec.id.android.external.DIDExternalData", "", "",
                "", "java.lang.String"), 356);
        getProfileJSONJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getProfileJSON", "com.evtetec.id.android.external.DIDExternalData", "", "",
                "", "org.json.JSONObject"), 381);
        getLoginInputJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLoginInput", "com.evtetec.id.android.external.DIDExternalData", "", "",
                "", "org.json.JSONObject"), 399);
    }

    @DIDInternalElement
    public DIDExternalData() {
        // The instance serves as both this and target of the join point. Profile is not
        // initialised by its field declaration, only inside initAroundBody, which the closure
        // reaches.
        try {
            JoinPoint point = Factory.makeJP(initJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new DIDExternalData$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any throwable from the aspect on unchanged, checked ones included,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Real constructor body; starts each instance with an empty profile so the profile getters do
     * not meet a null object.
     */
    static final void initAroundBody(DIDExternalData data, JoinPoint point) {
        data.profile = new JSONObject();
    }

    protected void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    protected void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    /**
     * Stores the value as given, null included; no validation happens on this path.
     */
    static final void setExternalIdAroundBody(DIDExternalData data, String value, JoinPoint point) {
        data.externalId = value;
    }

    @DIDInternalElement
    public void setExternalId(String value) {
        try {
            // The argument is recorded on the join point so the aspect can see it, and it also
            // travels in state[1] so the closure can hand it back to the body.
            JoinPoint point = Factory.makeJP(setExternalIdJoinPoint, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, point};
            aspect.weaveJoinPoint(new DIDExternalData$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the token as given, null included.
     */
    static final void setExternalTokenAroundBody(DIDExternalData data, String value, JoinPoint point) {
        data.externalToken = value;
    }

    @DIDInternalElement
    public void setExternalToken(String value) {
        try {
            JoinPoint point = Factory.makeJP(setExternalTokenJoinPoint, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, point};
            aspect.weaveJoinPoint(new DIDExternalData$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds or replaces one string entry in profile, first recreating profile if setProfileJSON
     * left it null. A null key or value is skipped, so setFirstName(null) leaves an earlier
     * "firstName" entry in place rather than removing it. A put failure is logged, not thrown.
     */
    protected void setProfileData(String key, String value) {
        if (profile == null) {
            profile = new JSONObject();
        }

        if (key != null && value != null) {
            try {
                profile.put(key, value);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Each named setter below writes one fixed key through setProfileData, and the matching getter
     * reads the same literal key, so a renamed key must change in both places.
     */
    protected void setAccountName(String value) {
        this.setProfileData(ACCOUNT_NAME_KEY, value);
    }

    protected void setEmail(String value) {
        this.setProfileData(EMAIL_KEY, value);
    }

    protected void setDateOfBirth(String value) {
        this.setProfileData("dateOfBirth", value);
    }

    protected void setPrefix(String value) {
        this.setProfileData("prefix", value);
    }

    protected void setFirstName(String value) {
        this.setProfileData("firstName", value);
    }

    protected void setMiddleName(String value) {
        this.setProfileData("middleName", value);
    }

    protected void setLastName(String value) {
        this.setProfileData("lastName", value);
    }

    protected void setSuffix(String value) {
        this.setProfileData("suffix", value);
    }

    protected void setDisplayName(String value) {
        this.setProfileData("displayName", value);
    }

    protected void setGender(String value) {
        this.setProfileData("gender", value);
    }

    protected void setLanguagePreference(String value) {
        this.setProfileData("languagePreference", value);
    }

    /**
     * Keeps the caller's object itself, so later changes on either side are seen by both. Null is
     * accepted, but getProfileData then cannot run.
     */
    protected void setProfileJSON(JSONObject profile) {
        this.profile = profile;
    }

    /**
     * A null string leaves profile untouched. Text that fails to parse, such as "abc" (no leading
     * brace), is logged and replaces profile with an empty object, dropping any earlier fields.
     */
    protected void setProfileString(String json) {
        if (json != null) {
            try {
                this.setProfileJSON(new JSONObject(json));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                this.setProfileJSON(new JSONObject());
            }
        }
    }

    /**
     * Abstract hook that takes data of any type; a subclass can fill this object through the
     * protected setters.
     */
    @DIDInternalElement
    public abstract void parseSocialData(Object data);

    /**
     * Returns the field as stored, or null if it was never set.
     */
    static final String getNamespaceAroundBody(DIDExternalData data, JoinPoint point) {
        return data.namespace;
    }

    @DIDInternalElement
    public String getNamespace() {
        try {
            JoinPoint point = Factory.makeJP(getNamespaceJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            // The cast assumes weaveJoinPoint returns the String that the closure's run produced.
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the other public getters, this one does not go through DIDInvocationCountAspect, so
     * its calls never reach the aspect.
     */
    public String getExternalType() {
        return this.externalType;
    }

    static final String getExternalIdAroundBody(DIDExternalData data, JoinPoint point) {
        return data.externalId;
    }

    @DIDInternalElement
    public String getExternalId() {
        try {
            JoinPoint point = Factory.makeJP(getExternalIdJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getExternalTokenAroundBody(DIDExternalData data, JoinPoint point) {
        return data.externalToken;
    }

    @DIDInternalElement
    public String getExternalToken() {
        try {
            JoinPoint point = Factory.makeJP(getExternalTokenJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the string at key, or null when the key is absent or holds JSON null; isNull covers
     * both cases. Profile must be non-null here because isNull is called on it directly. A read
     * failure is logged and also gives null.
     */
    private String getProfileData(String key) {
        String data = null;
        if (!this.profile.isNull(key)) {
            try {
                data = this.profile.getString(key);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }

        return data;
    }

    protected String getAccountName() {
        return this.getProfileData(ACCOUNT_NAME_KEY);
    }

    /**
     * Email has no field of its own; setEmail and getEmail share the profile's "email" entry.
     */
    static final String getEmailAroundBody(DIDExternalData data, JoinPoint point) {
        return data.getProfileData(EMAIL_KEY);
    }

    @DIDInternalElement
    public String getEmail() {
        try {
            JoinPoint point = Factory.makeJP(getEmailJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected String getDateOfBirth() {
        return this.getProfileData("dateOfBirth");
    }

    protected String getPrefix() {
        return this.getProfileData("prefix");
    }

    protected String getFirstName() {
        return this.getProfileData("firstName");
    }

    protected String getMiddleName() {
        return this.getProfileData("middleName");
    }

    protected String getLastName() {
        return this.getProfileData("lastName");
    }

    protected String getSuffix() {
        return this.getProfileData("suffix");
    }

    static final String getDisplayNameAroundBody(DIDExternalData data, JoinPoint point) {
        return data.getProfileData("displayName");
    }

    @DIDInternalElement
    public String getDisplayName() {
        try {
            JoinPoint point = Factory.makeJP(getDisplayNameJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure15(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected String getGender() {
        return this.getProfileData("gender");
    }

    protected String getLanguagePreference() {
        return this.getProfileData("languagePreference");
    }

    /**
     * Returns the live profile, not a copy, so a caller that edits it changes this object's state.
     */
    static final JSONObject getProfileJSONAroundBody(DIDExternalData data, JoinPoint point) {
        return data.profile;
    }

    @DIDInternalElement
    public JSONObject getProfileJSON() {
        try {
            JoinPoint point = Factory.makeJP(getProfileJSONJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (JSONObject) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure17(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Serialises profile as JSON text, or gives null when profile is null.
     */
    protected String getProfileString() {
        String profileString = null;
        if (this.profile != null) {
            profileString = this.profile.toString();
        }
        return profileString;
    }

    /**
     * Namespace, id and token are put without a check. org.json's put with a null value removes
     * the key, so an unset field is left out rather than written as null; type and email are
     * checked explicitly. Example: namespace "ns", id "42" and no token, type or email give
     * {"namespace":"ns","externalId":"42"}. Returns null if any put throws.
     */
    static final JSONObject getLoginInputAroundBody(DIDExternalData data, JoinPoint point) {
        JSONObject jsonObject = new JSONObject();
        JSONObject loginInput = null;

        try {
            // The public getters used here are wrapped, so each build also passes getNamespace,
            // getExternalId, getExternalToken and getEmail through the aspect; getExternalType
            // goes around it.
            jsonObject.put(NAMESPACE_KEY, data.getNamespace());

            String externalType = data.getExternalType();
            if (externalType != null) {
                jsonObject.put(EXTERNAL_TYPE_KEY, externalType);
            }

            jsonObject.put(EXTERNAL_ID_KEY, data.getExternalId());
            jsonObject.put(EXTERNAL_TOKEN_KEY, data.getExternalToken());

            String email = data.getEmail();
            if (email != null) {
                jsonObject.put(EMAIL_KEY, email);
            }

            // Assigned only after every put has succeeded, so a half-filled object is never
            // returned.
            loginInput = jsonObject;
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        return loginInput;
    }

    @DIDInternalElement
    public JSONObject getLoginInput() {
        try {
            JoinPoint point = Factory.makeJP(getLoginInputJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (JSONObject) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure19(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so callers need no throws clause
        // and checked exceptions still pass through as they are. The RuntimeException return type
        // lets callers write "throw rethrow(...)" so the compiler sees that path end.
        throw (T) thrown;
    }
}

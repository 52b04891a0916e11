/*
 * Turns paywall JSON into a PaywallConfig through one Gson instance whose registered deserializers
 * all hold this object, so they share its screen density values, its string overrides and its
 * mutation state. fromJson first parses the optional mutation document into mutatedValues, then
 * hands the config JSON to Gson. During that pass the deserializers call applyMutations to
 * overwrite an element's properties with values read by JsonPath, and deserializeImageUrl to pick
 * a density-specific image. The constructor also replaces JsonPath's process-wide default
 * configuration.
 */
package com.fentatia.paywall.delegates.json;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.calvetra.config.strings.OverrideStrings;
import com.fentatia.paywall.delegates.JsonDelegate;
import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.PaywallConfig;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.carousel.PaywallCarouselIndicator;
import com.fentatia.paywall.model.carousel.PaywallCarouselPage;
import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.model.item.PaywallText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ReadContext;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;
import com.jayway.jsonpath.spi.json.JsonProvider;
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider;
import com.jayway.jsonpath.spi.mapper.MappingProvider;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import static com.fentatia.paywall.delegates.json.BamPaywallDeserializer.KEY_HDPI;
import static com.fentatia.paywall.delegates.json.BamPaywallDeserializer.KEY_LDPI;
import static com.fentatia.paywall.delegates.json.BamPaywallDeserializer.KEY_MDPI;
import static com.fentatia.paywall.delegates.json.BamPaywallDeserializer.KEY_XHDPI;
import static com.fentatia.paywall.delegates.json.BamPaywallDeserializer.KEY_XXHDPI;
import static com.fentatia.paywall.delegates.json.BamPaywallDeserializer.KEY_XXXHDPI;

@Instrumented
public final class BamJsonDelegate implements JsonDelegate {
    public final static String TAG = BamJsonDelegate.class.getName();
    /**
     * Property whose value is looked up in mutableProperties to find an element's mutation rules;
     * elements without it are returned by applyMutations unchanged.
     */
    public final static String KEY_ID = "id";
    public final String vendorSkuKey;
    public final OverrideStrings overrideStrings;
    public Gson gson;
    /**
     * Scale factor that pxToDp in the deserializers multiplies sizes by.
     */
    public float density;
    /**
     * DisplayMetrics density bucket that deserializeImageUrl switches on.
     */
    public int densityDpi;
    /**
     * Maps an element id to an object of property name to a JsonPath string, or to an array of
     * candidate paths tried in order.
     */
    public JsonObject mutableProperties;
    /**
     * Parsed mutation document those paths are read against; set by fromJson and null when parsing
     * failed.
     */
    public ReadContext mutatedValues;

    public BamJsonDelegate(int dpi, float density, String vendorSkuKey, OverrideStrings overrideStrings) {
        this.densityDpi = dpi;
        this.density = density;
        this.vendorSkuKey = vendorSkuKey;
        this.overrideStrings = overrideStrings;

        // Each deserializer gets this delegate, so state changed on it later, such as
        // mutatedValues in fromJson, is seen on the next parse without rebuilding Gson.
        gson = new GsonBuilder()
                .registerTypeAdapter(PaywallConfig.class, new PaywallConfigDeserializer(this))
                .registerTypeAdapter(PaywallText.class, new PaywallTextDeserializer(this))
                .registerTypeAdapter(PaywallImage.class, new PaywallImageDeserializer(this))
                .registerTypeAdapter(PaywallButton.class, new PaywallButtonDeserializer(this))
                .registerTypeAdapter(PaywallHorizontalStack.class, new PaywallHorizontalDeserializer(this))
                .registerTypeAdapter(PaywallBackground.class, new PaywallBackgroundDeserializer(this))
                .registerTypeAdapter(PaywallCarousel.class, new PaywallCarouselDeserializer(this))
                .registerTypeAdapter(PaywallVerticalStack.class, new PaywallVerticalDeserializer(this))
                .registerTypeAdapter(PaywallItem.class, new PaywallItemDeserializer(this))
                .registerTypeAdapter(PaywallCarouselPage.class, new PaywallCarouselPageDeserializer(this))
                .registerTypeAdapter(PaywallCarouselIndicator.class, new PaywallCarouselIndicatorDeserializer(this))
                .create();

        // JsonPath defaults are static, so this affects every JsonPath use in the process; the
        // Gson providers make read return Gson JsonElements that applyMutations can add directly,
        // and SUPPRESS_EXCEPTIONS makes a path with no match yield null instead of throwing.
        Configuration.setDefaults(new Configuration.Defaults() {

            public JsonProvider provider = new GsonJsonProvider();
            public MappingProvider mappingProvider = new GsonMappingProvider();

            @Override
            public JsonProvider jsonProvider() {
                return provider;
            }

            @Override
            public MappingProvider mappingProvider() {
                return mappingProvider;
            }

            @Override
            public Set<Option> options() {
                return EnumSet.of(Option.SUPPRESS_EXCEPTIONS);
            }
        });
    }

    /**
     * Overwrites properties of the element in place and returns the same object; source must be a
     * JSON object. Example: element {"id":"title","text":"Hi"}, mutableProperties
     * {"title":{"text":["$.a","$.b"]}} and mutation values {"b":"Hello"}: $.a reads null, $.b
     * reads "Hello", so text becomes "Hello".
     */
    public JsonObject applyMutations(JsonElement source) {
        JsonObject element = source.getAsJsonObject();
        if(!element.has(BamJsonDelegate.KEY_ID) || element.get(BamJsonDelegate.KEY_ID).isJsonNull()) return element;
        try {
            String id = element.get(BamJsonDelegate.KEY_ID).getAsString();
            // Rules run only when a mutation document parsed and a non-null rule object exists for
            // this id.
            if (mutatedValues != null && mutableProperties != null && mutableProperties.has(id) && !mutableProperties.get(id).isJsonNull()) {
                JsonObject idMutations = mutableProperties.get(id).getAsJsonObject();
                JsonElement value = null;
                for (Map.Entry<String, JsonElement> mutation : idMutations.entrySet()) {
                    // An array lists fallback paths; the loop stops at the first path whose read
                    // returns a value.
                    if(idMutations.get(mutation.getKey().toString()).isJsonArray()){
                        JsonArray potentialMutatations = idMutations.get(mutation.getKey().toString()).getAsJsonArray();
                        for(int i = 0; i < potentialMutatations.size(); i++) {
                            try {
                                value = mutatedValues.read(potentialMutatations.get(i).getAsString().replace("\"", ""));
                            } catch (Exception e) {
                                Log.e(TAG, "FAILED TO FIND VALUE OPTION : " + potentialMutatations.get(i).getAsString(), e);
                            }
                            if(value != null) break;
                        }
                    } else {
                        try {
                            // A single rule uses the value's JSON text with double quotes
                            // stripped, so "$.b" becomes the path $.b; double quotes inside a path
                            // are removed as well.
                            value = mutatedValues.read(mutation.getValue().toString().replace("\"", ""));
                        } catch (Exception e) {
                            Log.v(TAG, "Unable to read specific mutation value", e);
                        }
                    }

                    // A JSON null result does not overwrite the property.
                    if (value != null && !value.isJsonNull())
                        element.add(mutation.getKey().toString(), value);
                }
            }
            Log.d(TAG, "MUTATED ELEMENT " + (!(gson instanceof Gson) ? gson.toJson(element) : GsonInstrumentation.toJson(gson, element)));
        } catch(Exception e) {Log.e(TAG, "FAILED TO APPLY MUTATION", e);}
        return element;
    }

    /**
     * Picks the image URL for the density bucket; cases fall through so each bucket tries its own
     * key and then each lower one. Example: densityDpi 420 and JSON with only "hdpi": xxhdpi and
     * xhdpi miss, the XHIGH case tries xhdpi again, then the hdpi case returns it. A density not
     * listed, such as DENSITY_440, hits default and returns null without looking.
     */
    public String deserializeImageUrl(JsonObject jsonObject){
        try {
            switch (densityDpi) {
                default:
                    return null;

                case DisplayMetrics.DENSITY_560:
                case DisplayMetrics.DENSITY_XXXHIGH:
                    if (jsonObject.has(KEY_XXXHDPI) && !jsonObject.get(KEY_XXXHDPI).isJsonNull())
                        return jsonObject.get(KEY_XXXHDPI).getAsString();
                    else if (jsonObject.has(KEY_XXHDPI) && !jsonObject.get(KEY_XXHDPI).isJsonNull())
                        return jsonObject.get(KEY_XXHDPI).getAsString();
                case DisplayMetrics.DENSITY_360:
                case DisplayMetrics.DENSITY_400:
                case DisplayMetrics.DENSITY_420:
                case DisplayMetrics.DENSITY_XXHIGH:
                    if (jsonObject.has(KEY_XXHDPI) && !jsonObject.get(KEY_XXHDPI).isJsonNull())
                        return jsonObject.get(KEY_XXHDPI).getAsString();
                    else if (jsonObject.has(KEY_XHDPI) && !jsonObject.get(KEY_XHDPI).isJsonNull())
                        return jsonObject.get(KEY_XHDPI).getAsString();
                case DisplayMetrics.DENSITY_XHIGH:
                    if (jsonObject.has(KEY_XHDPI) && !jsonObject.get(KEY_XHDPI).isJsonNull())
                        return jsonObject.get(KEY_XHDPI).getAsString();
                case DisplayMetrics.DENSITY_TV:
                case DisplayMetrics.DENSITY_HIGH:
                case DisplayMetrics.DENSITY_280:
                    if(jsonObject.has(KEY_HDPI) && !jsonObject.get(KEY_HDPI).isJsonNull())
                        return jsonObject.get(KEY_HDPI).getAsString();
                case DisplayMetrics.DENSITY_MEDIUM:
                    if (jsonObject.has(KEY_MDPI) && !jsonObject.get(KEY_MDPI).isJsonNull())
                        return jsonObject.get(KEY_MDPI).getAsString();
                    // Every bucket from medium up that found nothing ends here and falls back to
                    // ldpi, then mdpi again; low density comes straight here. Null results when no
                    // key holds a value.
                    break;
                case DisplayMetrics.DENSITY_LOW:
                    break;
            }
            if(jsonObject.has(KEY_LDPI) && !jsonObject.get(KEY_LDPI).isJsonNull())
                return jsonObject.get(KEY_LDPI).getAsString();
            else if(jsonObject.has(KEY_MDPI) && !jsonObject.get(KEY_MDPI).isJsonNull())
                return jsonObject.get(KEY_MDPI).getAsString();
        }catch(JsonParseException | NullPointerException jpe){
            Log.e(TAG, "FAILED TO CHOOSE IMAGE:"+jsonObject.toString());
        }
        return null;
    }

    @Override
    public PaywallConfig fromJson(String json, String mutationValues) {
        // An empty mutationValues leaves mutatedValues from any earlier call in place; a parse
        // failure clears it so no mutations apply.
        if(!TextUtils.isEmpty(mutationValues)){
            try {
                Log.d(TAG, "MUTATION VALUES" + mutationValues);
                mutatedValues = JsonPath.parse(mutationValues);
            } catch(Exception e) {
                Log.e(TAG, "MUTATION CONFIG FAILED TO DESERIALIZE", e);
                mutatedValues = null;
            }
        }
        // The deserializers read the state set above during this parse, so mutatedValues has to be
        // assigned before it.
        return !(gson instanceof Gson) ? gson.fromJson(json, PaywallConfig.class) : GsonInstrumentation.fromJson(gson, json, PaywallConfig.class);
    }

    /**
     * Returns the override string for message, or message itself when the lookup gives null or
     * empty.
     */
    public String translateText(String message){
        String translation = overrideStrings.getString(message);
        if(!TextUtils.isEmpty(translation)) return translation;
        return message;
    }


}

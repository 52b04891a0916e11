/*
 * Base for the Gson deserializers that build paywall view models. deserialize asks the subclass
 * for an empty model through createViewModel and fills the properties every item shares: width and
 * height with subclass defaults, margins, padding, alignment, and a background parsed from the
 * same JSON object. deserializeContentItems turns an array of child items into models, choosing
 * image variants and applying mutations through the shared BamJsonDelegate before dispatching on
 * each item's type. The key constants name the JSON properties read here and by BamJsonDelegate.
 */
package com.fentatia.paywall.delegates.json;

import android.view.Gravity;
import android.view.ViewGroup;

import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.carousel.PaywallCarouselPage;
import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.model.item.PaywallText;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic deserializer for general configuration
 */
public abstract class BamPaywallDeserializer<T extends PaywallItem> implements JsonDeserializer<T> {
    public static final String KEY_MARGIN_LEFT = "marginLeft";
    public static final String KEY_MARGIN_RIGHT = "marginRight";
    public static final String KEY_MARGIN_TOP = "marginTop";
    public static final String KEY_MARGIN_BOTTOM = "marginBottom";
    public static final String KEY_PADDING_LEFT = "paddingLeft";
    public static final String KEY_PADDING_RIGHT = "paddingRight";
    public static final String KEY_PADDING_TOP = "paddingTop";
    public static final String KEY_PADDING_BOTTOM = "paddingBottom";
    public static final String KEY_TEXT_SIZE = "textSize";
    public static final String KEY_TEXT_COLOR = "textColor";
    public static final String KEY_TEXT_LINK_COLOR = "linkTextColor";
    public static final String KEY_FONT_FAMILY = "fontFamily";
    public static final String KEY_TEXT_STYLE = "textStyle";
    public static final String KEY_FONT_RES = "fontRes";
    public static final String KEY_BACKGROUND = "background";
    public static final String KEY_ITEM_TYPE = "type";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_CENTER_CROP = "centerCrop";
    public static final String KEY_FALLBACK_IMG_URL = "fallbackUrl";
    public static final String KEY_ALIGN = "align";
    public static final String KEY_ENABLED = "enabled";
    public static final String TAG = "FentatiaPaywallJson";
    /**
     * Source of density, image selection and mutations; BamJsonDelegate passes itself here when it
     * registers each deserializer.
     */
    public BamJsonDelegate jsonDelegate;
    public static final String KEY_RES = "res";
    public static final String KEY_XHDPI = "xhdpi";
    public static final String KEY_XXHDPI = "xxhdpi";
    public static final String KEY_XXXHDPI = "xxxhdpi";
    public static final String KEY_MDPI = "mdpi";
    public static final String KEY_HDPI = "hdpi";
    public static final String KEY_LDPI = "ldpi";
    public static final String KEY_TEXT = "text";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_BOTTOM_CONTENT = "bottomContent";
    public static final String KEY_TRANSLATIONS = "translations";
    public static final String KEY_HREF = "href";

    public BamPaywallDeserializer(BamJsonDelegate jsonDelegate) {
        this.jsonDelegate = jsonDelegate;

    }

    /**
     * Responsible for creating the view model (not populating it)
     *
     * @return the base view model
     */
    public abstract T createViewModel();

    /**
     * @return the default value for width if none present
     */
    public abstract int getDefWidth();

    /**
     * @return the default value for height if none present
     */
    public abstract int getDefHeight();

    /**
     * Multiplies by the delegate's density and adds 0.5 before the int cast truncates, which
     * rounds to nearest for non-negative input: with density 2.75, 10 becomes (int) 28.0 = 28. The
     * cast truncates toward zero, so negative input does not round the same way.
     */
    public int pxToDp(int px) {
        return (int) (px * jsonDelegate.density + 0.5f);
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // json must be an object, otherwise getAsJsonObject throws.
        JsonObject item = json.getAsJsonObject();
        T base = createViewModel();
        deserializeBaseProperties(base, item, context);
        return base;
    }

    /**
     * Does the standard deserialization for all items that are of type @see PaywallItem
     *
     * @param result  the view model to save the properties on
     * @param item    the base json element
     * @param context the rest of the json to allow deseializers to change to the correct type
     */
    public void deserializeBaseProperties(T result, JsonObject item, JsonDeserializationContext context) {
        // The subclass defaults apply only when width or height is absent, null or an unrecognized
        // string.
        result.setWidth(deserializeWidth(item, getDefWidth()));
        result.setHeight(deserializeHeight(item, getDefHeight()));
        result.setMargins(deserializeMargins(item));
        result.setPadding(deserializePadding(item));
        result.setAlignment(deserializeAlignemnt(item));
        // Background is read from the item object itself, not a nested property, through the
        // PaywallBackground deserializer registered on the context's Gson.
        result.setBackground(context.deserialize(item, PaywallBackground.class));
    }

    /**
     * Returns scaled margins in left, top, right, bottom order; a missing or null key leaves 0.
     * Example: density 2 and {"marginTop":8} gives 8*2+0.5 = 16.5, cast to 16, so [0,16,0,0].
     */
    public int[] deserializeMargins(JsonObject jsonObject) {
        int[] finalMargins = new int[] {0,0,0,0};
        if(jsonObject.has(KEY_MARGIN_LEFT) && !jsonObject.get(KEY_MARGIN_LEFT).isJsonNull()) {
            finalMargins[0] = pxToDp(jsonObject.get(KEY_MARGIN_LEFT).getAsInt());
        }
        if(jsonObject.has(KEY_MARGIN_TOP) && !jsonObject.get(KEY_MARGIN_TOP).isJsonNull()) {
            finalMargins[1] = pxToDp(jsonObject.get(KEY_MARGIN_TOP).getAsInt());
        }
        if(jsonObject.has(KEY_MARGIN_RIGHT) && !jsonObject.get(KEY_MARGIN_RIGHT).isJsonNull()) {
            finalMargins[2] = pxToDp(jsonObject.get(KEY_MARGIN_RIGHT).getAsInt());
        }
        if(jsonObject.has(KEY_MARGIN_BOTTOM) && !jsonObject.get(KEY_MARGIN_BOTTOM).isJsonNull()) {
            finalMargins[3] = pxToDp(jsonObject.get(KEY_MARGIN_BOTTOM).getAsInt());
        }
        return finalMargins;
    }

    /**
     * Same order and scaling as deserializeMargins, for the padding keys.
     */
    public int[] deserializePadding(JsonObject jsonObject) {
        int[] finalPadding = new int[] {0,0,0,0};
        if(jsonObject.has(KEY_PADDING_LEFT) && !jsonObject.get(KEY_PADDING_LEFT).isJsonNull()) {
            finalPadding[0] = pxToDp(jsonObject.get(KEY_PADDING_LEFT).getAsInt());
        }
        if(jsonObject.has(KEY_PADDING_TOP) && !jsonObject.get(KEY_PADDING_TOP).isJsonNull()) {
            finalPadding[1] = pxToDp(jsonObject.get(KEY_PADDING_TOP).getAsInt());
        }
        if(jsonObject.has(KEY_PADDING_RIGHT) && !jsonObject.get(KEY_PADDING_RIGHT).isJsonNull()) {
            finalPadding[2] = pxToDp(jsonObject.get(KEY_PADDING_RIGHT).getAsInt());
        }
        if(jsonObject.has(KEY_PADDING_BOTTOM) && !jsonObject.get(KEY_PADDING_BOTTOM).isJsonNull()) {
            finalPadding[3] = pxToDp(jsonObject.get(KEY_PADDING_BOTTOM).getAsInt());
        }
        return finalPadding;
    }

    /**
     * Maps "left", "right" and "center" to Gravity constants; the match is case-sensitive, and any
     * other value or no key keeps Gravity.CENTER.
     */
    public int deserializeAlignemnt(JsonObject jsonObject) {
        int alignment = Gravity.CENTER;
        if (jsonObject.has(KEY_ALIGN) && !jsonObject.get(KEY_ALIGN).isJsonNull()) {
            switch (jsonObject.get(KEY_ALIGN).getAsString()) {
                case "left":
                    alignment = Gravity.LEFT;
                    break;
                case "right":
                    alignment = Gravity.RIGHT;
                    break;
                case "center":
                    alignment = Gravity.CENTER;
                    break;
            }
        }
        return alignment;
    }

    /**
     * A number, or a numeric string since Gson's getAsInt parses strings, is scaled by pxToDp;
     * when that throws, only "match_parent" and "wrap_content" map to LayoutParams constants and
     * other text keeps defaultValue. Example: "wrap_content" fails getAsInt, so WRAP_CONTENT is
     * returned unscaled, while a JSON number such as -1 is scaled like any size.
     */
    public int deserializeWidth(JsonObject jsonObject, int defaultValue) {
        int width = defaultValue;
        if(jsonObject.has(KEY_WIDTH) && !jsonObject.get(KEY_WIDTH).isJsonNull()) {
            try {
                width = pxToDp(jsonObject.get(KEY_WIDTH).getAsInt());
            } catch (Exception e) {
                try {
                    String dim = jsonObject.get(KEY_WIDTH).getAsString();
                    if ("match_parent".equals(dim)) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ("wrap_content".equals(dim)) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                } catch (Exception e1) {
                    //Don't care.
                }
            }
        }
        return width;
    }

    /**
     * Same rules as deserializeWidth, for the height key.
     */
    public int deserializeHeight(JsonObject jsonObject, int defaultValue) {
        int height = defaultValue;
        if(jsonObject.has(KEY_HEIGHT) && !jsonObject.get(KEY_HEIGHT).isJsonNull()) {
            try {
                height = pxToDp(jsonObject.get(KEY_HEIGHT).getAsInt());
            } catch (Exception e) {
                try {
                    String dim = jsonObject.get(KEY_HEIGHT).getAsString();
                    if ("match_parent".equals(dim)) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ("wrap_content".equals(dim)) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                } catch (Exception e1) {
                    //Don't care.
                }
            }
        }
        return height;
    }



    /**
     * Returns the href string, or null when the key is missing or null.
     */
    public String deserializeUri(JsonObject jsonObject){
        if(jsonObject.has(KEY_HREF) && !jsonObject.get(KEY_HREF).isJsonNull())
            return jsonObject.get(KEY_HREF).getAsString();
        return null;
    }

    /**
     * Enum.valueOf is case-sensitive and throws on an unknown or null name, which this turns into
     * Type.unkown.
     */
    public PaywallItem.Type getItemType(String type){
        try {
            return PaywallItem.Type.valueOf(type);
        } catch (Exception e){
            return PaywallItem.Type.unkown;
        }
    }

    /**
     * Reads the "bottomContent" array through deserializeContentItems.
     */
    @Deprecated
    public List<PaywallItem> deserializeBottomContent(JsonObject jsonElement, JsonDeserializationContext jsonDeserializationContext) {
        return deserializeContentItems(jsonElement, KEY_BOTTOM_CONTENT, jsonDeserializationContext);
    }

    /**
     * Reads the "content" array the same way.
     */
    @Deprecated
    public List<PaywallItem> deserializeMainContent(JsonObject jsonElement, JsonDeserializationContext jsonDeserializationContext) {
        return deserializeContentItems(jsonElement, KEY_CONTENT, jsonDeserializationContext);
    }

    /**
     * Builds models for the array under key in array order, returning an empty list when the key
     * is missing or null; each entry must be an object, and entries without a non-null type are
     * skipped.
     */
    public List<PaywallItem> deserializeContentItems(JsonObject jsonObject, String key, JsonDeserializationContext context) {
        List<PaywallItem> items = new ArrayList<>();
        if(jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            JsonArray itemsArr = jsonObject.get(key).getAsJsonArray();
            for(int i = 0; i < itemsArr.size(); i++) {
                JsonObject element = itemsArr.get(i).getAsJsonObject();
                if (element.has(KEY_ITEM_TYPE) && !element.get(KEY_ITEM_TYPE).isJsonNull()) {
                    PaywallItem.Type type = getItemType(element.get(KEY_ITEM_TYPE).getAsString());
                    // For images the density URL is stored as fallbackUrl before mutations run, so
                    // a mutation can still replace it; Gson stores a null URL as JSON null.
                    if(PaywallItem.Type.image == type) {
                        String variant = jsonDelegate.deserializeImageUrl(element);
                        element.addProperty(KEY_FALLBACK_IMG_URL, variant);
                    }
                    // itemsArr.get(i) is the same object just edited, so applyMutations sees
                    // fallbackUrl and changes the array entry in place.
                    element = jsonDelegate.applyMutations(itemsArr.get(i).getAsJsonObject());

                    // Checked after mutations, so a mutation can disable an item; a missing
                    // enabled key counts as enabled.
                    if(!element.has(KEY_ENABLED) || element.get(KEY_ENABLED).getAsBoolean()) {
                        // The type is read again because a mutation may have replaced it; each
                        // case goes to the deserializer registered for that class, and unkown or
                        // any unlisted type falls to the generic PaywallItem one.
                        switch (getItemType(element.get(KEY_ITEM_TYPE).getAsString())) {
                            case text:
                                items.add(context.deserialize(element, PaywallText.class));
                                break;
                            case image:
                                items.add(context.deserialize(element, PaywallImage.class));
                                break;
                            case button:
                                items.add(context.deserialize(element, PaywallButton.class));
                                break;
                            case horizontal:
                                items.add(context.deserialize(element, PaywallHorizontalStack.class));
                                break;
                            case vertical:
                                items.add(context.deserialize(element, PaywallVerticalStack.class));
                                break;
                            case carousel:
                                items.add(context.deserialize(element, PaywallCarousel.class));
                                break;
                            case carouselPage:
                                items.add(context.deserialize(element, PaywallCarouselPage.class));
                                break;
                            default:
                                items.add(context.deserialize(element, PaywallItem.class));
                                break;
                        }
                    }
                }
            }
        }
        return items;
    }
}

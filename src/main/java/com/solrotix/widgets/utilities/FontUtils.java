package com.solrotix.widgets.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.inputmethodservice.ExtractEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

/**
 * Font utilities class
 */
public class FontUtils {

    public static final String TAG = "FontUtils";

    /**
     * Soft references let the garbage collector drop typefaces under memory pressure; getFont then
     * reloads them from assets.
     */
    private static final Hashtable<String, SoftReference<Typeface>> sFontCache = new Hashtable<String, SoftReference<Typeface>>();

    /**
     * Returns a loaded custom font based on it's identifier.
     *
     * @param context      - application context
     * @param assetString  - identifier of the font (asset string)
     * @return Typeface object of the specified font
     */
    public static Typeface getFont(Context context, String assetString) {
        // The whole lookup-and-load runs under the cache lock, so two threads asking for the same
        // font never both create it.
        synchronized (sFontCache) {
            if (sFontCache.get(assetString) != null) {
                SoftReference<Typeface> ref = sFontCache.get(assetString);
                // A cleared soft reference falls through and the font is loaded again, replacing
                // the stale entry.
                if (ref.get() != null) {
                    return ref.get();
                }
            }

            // The name is resolved under the assets fonts folder; a missing file throws, which the
            // setCustomFont caller catches and logs.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + assetString);

            sFontCache.put(assetString, new SoftReference<Typeface>(typeface));

            return typeface;
        }
    }

    /**
     * Sets the custom font specified in XML onto the View specified. The assetString is set from
     * with the path to the asset from inside the font asset folder. The ref to the AttributeSet set
     * object comes from styleable object being inflated from the XML.
     *
     * @param view          the view the custom font is applied to.
     * @param context       context used to set the custom font.
     * @param attrs         set of attributes from the view.
     * @param attrSet       the name of the AttributeSet set.
     * @param attrSetIndex  index of the string containing the font path
     */
    public static void setCustomFont(View view, Context context, AttributeSet attrs,
                                     int[] attrSet, int attrSetIndex) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrSet);
        // Reads the name before recycle, since a TypedArray cannot be read after it is recycled.
        String assetString = typedArray.getString(attrSetIndex);
        typedArray.recycle();

        // The boolean result is dropped, so XML callers never learn whether the font was applied.
        setCustomFont(view, assetString);
    }

    /**
     * Sets the custom font specified in XML onto the View specified. The assetString is set from
     * with the path to the asset from inside the font asset folder. The ref to the AttributeSet set
     * object comes from styleable object being inflated from the XML.
     *
     * @param view        the view the custom font is applied to.
     * @param assetString identifier of the font (asset string)
     */
    private static boolean setCustomFont(View view, String assetString) {
        // Null or empty names log an error and leave the view's typeface as it was.
        if (TextUtils.isEmpty(assetString)) {
            Log.e(TAG, "Asset etring empty for font on view " + view.toString());
            return false;
        }

        Typeface typeface;
        try {
            typeface = FontUtils.getFont(view.getContext(), assetString);

            // Every listed widget extends TextView, so this first branch catches all of them and
            // the later branches never run.
            if( view instanceof TextView) {
                TextView theTextView = (TextView) view;
                theTextView.setTypeface(typeface);
            }else if( view instanceof EditText ){
                EditText theEditView = (EditText) view;
                theEditView.setTypeface(typeface);
            }else if( view instanceof Button){
                Button theButtonView = (Button) view;
                theButtonView.setTypeface(typeface);
            }else if( view instanceof CheckedTextView){
                CheckedTextView theCheckTextView = (CheckedTextView) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof Chronometer){
                Chronometer theCheckTextView = (Chronometer) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof AutoCompleteTextView){
                AutoCompleteTextView theCheckTextView = (AutoCompleteTextView) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof CheckBox){
                CheckBox theCheckTextView = (CheckBox) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof CompoundButton){
                CompoundButton theCheckTextView = (CompoundButton) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof ExtractEditText){
                ExtractEditText theCheckTextView = (ExtractEditText) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof MultiAutoCompleteTextView){
                MultiAutoCompleteTextView theCheckTextView = (MultiAutoCompleteTextView) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof RadioButton){
                RadioButton theCheckTextView = (RadioButton) view;
                theCheckTextView.setTypeface(typeface);
            }else if( view instanceof ToggleButton){
                ToggleButton theCheckTextView = (ToggleButton) view;
                theCheckTextView.setTypeface(typeface);
            }

            // Also returns true for views that are not TextViews, even though no typeface was set
            // on them.
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Could not get typeface: " + assetString);
            return false;
        }
    }
}

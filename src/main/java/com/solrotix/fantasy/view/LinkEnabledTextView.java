package com.solrotix.fantasy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.util.TypefaceSpan;
import com.solrotix.widgets.fontable.EspnFontableTextView;
import com.solrotix.widgets.utilities.FontUtils;

import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * Text view that turns HTML and tweet-style text into clickable link spans and non-link spans,
 * reporting clicks to TextLinkClickListener.
 */
public class LinkEnabledTextView extends EspnFontableTextView {
    private static final String HREF = "href";
    private static final String HASH = "hash";

    private static final String HASH_TAG = "#";
    private static final String TWITTER_AT_LINK = "https://twitter.com/";
    private static final String TWITTER_SEARCH_LINK = "https://twitter.com/search?q=%23";
    private static final String SRC = "src";
    /**
     * Static, so a color set on one instance is used by every instance; -1 means not yet loaded.
     */
    private static int highlightColor = -1;
    private static int nonHighlightColor = -1;

    TextLinkClickListener mLinkListener;

    public void setOnTextLinkClickListener(TextLinkClickListener listener) {
        mLinkListener = listener;
    }

    public LinkEnabledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (highlightColor == -1) {
            highlightColor = context.getResources().getColor(R.color.tweet_desired_color);
        }
        if (nonHighlightColor == -1) {
            nonHighlightColor = context.getResources().getColor(R.color.dark_grey);
        }
    }

    @Override
    public void setTextColor(int color) {
        // Also updates the shared non-link color used by all instances.
        nonHighlightColor = color;
        super.setTextColor(color);
    }

    public void createSpansForHTML(String text) {
        //The html parser removes new lines so adding <br> to replace new lines
        text = text.replaceAll("\\n", "<br>");
        //SPANS: Creating spans for the tweet body
        //We use custom html tag handler for ul and ol html tag
        SpannableString spannableString = new SpannableString(Html.fromHtml(text, null, new LinkTagHandler()));
        // Auto-linking only runs when the raw text has no "href", so text with any anchor gets no
        // hashtag or mention links.
        if (!text.contains(HREF)) {
            //HREFs are already set so we don't have to set them manually
            //HTML parser doesn't identify # hash tag i.e #EspnMobile, Enabling hash tag ourselves
            Linkify.addLinks(spannableString, Linkify.ALL);
            Linkify.addLinks(spannableString, Pattern.compile("[#]+[A-Za-z0-9-_]+\\b"), TWITTER_SEARCH_LINK);
            //Add internal link for @ hash tag
            Linkify.addLinks(spannableString, Pattern.compile("[@]+[A-Za-z0-9-_]+\\b"), TWITTER_AT_LINK);
        }

        // Wraps every gap between URL spans in an InternalNonLinkSpan so taps on plain text also
        // reach the listener.
        int previousStart = -1;
        //Iterate through all the span transitions
        for (int current = spannableString.nextSpanTransition(previousStart, spannableString.length(), URLSpan.class); current < spannableString.length(); current = spannableString.nextSpanTransition(previousStart, spannableString.length(), URLSpan.class)) {
            if (previousStart == -1) { //No previous start
                previousStart = 0;
            }
            if (previousStart < current) //The length should be greater than zero so that we only create spans if we can apply some
            {
                final InternalNonLinkSpan nonLinkTextSpan = new InternalNonLinkSpan();
                spannableString.setSpan(nonLinkTextSpan, previousStart, current, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Jumps to the end of the current URL span; the next gap starts there.
            previousStart = spannableString.nextSpanTransition(current, spannableString.length(), URLSpan.class);
        }

        int length = spannableString.length();
        if (previousStart == -1) {
            //No previous start
            previousStart = 0;
        }
        // Covers the text after the last link, or the whole text when there are no links.
        if (previousStart < length) //The length should be greater than zero so that we only create spans if we can apply some
        {
            final InternalNonLinkSpan nonLinkTextSpan = new InternalNonLinkSpan();
            spannableString.setSpan(nonLinkTextSpan, previousStart, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Native URLSpans are swapped for InternalURLSpan so clicks go to the listener instead of
        // opening a browser.
        URLSpan[] toRemoveSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
        for (URLSpan span :
                toRemoveSpans) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.setSpan(
                    new InternalURLSpan(span.getURL()), start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.removeSpan(span);
        }

        this.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same span building as createSpansForHTML but without auto-linking, returning the result
     * instead of setting it.
     */
    public SpannableString spansForHTML(String text) {
        //The html parser removes new lines so adding <br> to replace new lines
        text = text.replaceAll("\\n", "<br>");
        //SPANS: Creating spans for the tweet body
        //We use custom html tag handler for ul and ol html tag
        SpannableString spannableString = new SpannableString(Html.fromHtml(text, null, new LinkTagHandler()));


        int previousStart = -1;
        //Iterate through all the span transitions
        for (int current = spannableString.nextSpanTransition(previousStart, spannableString.length(), URLSpan.class); current < spannableString.length(); current = spannableString.nextSpanTransition(previousStart, spannableString.length(), URLSpan.class)) {
            if (previousStart == -1) { //No previous start
                previousStart = 0;
            }
            if (previousStart < current) //The length should be greater than zero so that we only create spans if we can apply some
            {
                final InternalNonLinkSpan nonLinkTextSpan = new InternalNonLinkSpan();
                spannableString.setSpan(nonLinkTextSpan, previousStart, current, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            previousStart = spannableString.nextSpanTransition(current, spannableString.length(), URLSpan.class);
        }

        int length = spannableString.length();
        if (previousStart == -1) {
            //No previous start
            previousStart = 0;
        }
        if (previousStart < length) //The length should be greater than zero so that we only create spans if we can apply some
        {
            final InternalNonLinkSpan nonLinkTextSpan = new InternalNonLinkSpan();
            spannableString.setSpan(nonLinkTextSpan, previousStart, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        URLSpan[] toRemoveSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
        for (URLSpan span :
                toRemoveSpans) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.setSpan(
                    new InternalURLSpan(span.getURL()), start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.removeSpan(span);
        }

        return spannableString;
    }

    /**
     * Null title or description is treated as empty.
     */
    public void setTextCardDescription(String title, String description) {
        if (title == null) {
            title = new String();
        }
        if (description == null) {
            description = new String();
        }
        StringBuffer textBuffer = new StringBuffer();
        LinkTagHandler linkTagHandler = new LinkTagHandler();
        String cardTitle = Html.fromHtml(title, null, linkTagHandler).toString();
        //ensure that if the title didn't end with punctuation that we add it
        if (!cardTitle.isEmpty() && cardTitle.substring(cardTitle.length() - 1).matches("[A-Za-z0-9]")) {
            cardTitle += ".";
        }
        textBuffer.append(cardTitle).append(" ").append(Html.fromHtml(description, null, linkTagHandler));
        String text = textBuffer.toString().trim();

        // The trim can remove leading space, so span offsets based on cardTitle.length() stay
        // valid only if the title has no leading whitespace.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        //Change the text color of the title part
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(
                        R.color.text_card_title_color)), 0,
                cardTitle.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Change the type face of the title to bold
        Typeface typefaceBold = FontUtils.getFont(getContext(), "Roboto-Black.ttf");
        TypefaceSpan typefaceSpanBold = new TypefaceSpan(Typeface.create(typefaceBold, Typeface.NORMAL));
        spannableStringBuilder.setSpan(
                typefaceSpanBold, 0,
                cardTitle.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Change the text color of the description part
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(
                        getContext().getResources().getColor(R.color.text_card_description_color)), cardTitle.length(),
                spannableStringBuilder.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Setting the type face of the rest of the body
        spannableStringBuilder.setSpan(new TypefaceSpan(Typeface.SANS_SERIF),
                cardTitle.length(), spannableStringBuilder.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        float lineHeight = getResources().getDimension(R.dimen.video_line_height);
        float lineMultiplier = 1f;

        // Adds a fixed extra spacing from dimens with a 1x multiplier.
        setLineSpacing(lineHeight, lineMultiplier);
        this.setText(spannableStringBuilder);

    }

    public interface TextLinkClickListener {
        void onTextLinkClick(View textView, String clickedString);

        void onTextNonLinkClick(View textView);
    }


    public class InternalURLSpan extends ClickableSpan {
        private String url;

        /**
         * For hashtag search links, removes every "#" and adds src=hash as a query parameter, so
         * the listener can tell hashtag links apart.
         */
        public InternalURLSpan(String span) {
            super();
            //Intercept the URL to handle the hashtags
            if (span.startsWith(TWITTER_SEARCH_LINK + HASH_TAG)) {
                Uri url = Uri.parse(span.replace(HASH_TAG, ""));
                Uri builtURI = url.buildUpon().appendQueryParameter(SRC, HASH).build();
                this.url = builtURI.toString();
            } else {
                this.url = span;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //Force override the url style and use the custom highlight color
            ds.setColor(highlightColor);
        }

        @Override
        public void onClick(View v) {
            if (mLinkListener != null) {
                mLinkListener.onTextLinkClick(v, url);
            }
        }
    }

    public class InternalNonLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(nonHighlightColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            if (mLinkListener != null) {
                mLinkListener.onTextNonLinkClick(v);
            }
        }
    }

    //The static classes
    public static class LinkTagHandler implements Html.TagHandler {
        private String parent = null;
        private int index = 1;
        private boolean isFirstItem = true;

        @Override
        public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
            if (TextUtils.isEmpty(tag)) {
                return;
            }
            if (tag.equals("ul")) {

                parent = "ul";
            } else if (tag.equals("ol")) {

                parent = "ol";
            }
            // Each li tag is seen once when opening and once when closing; isFirstItem toggles so
            // the prefix is added only on the opening call.
            if (tag.equals("li")) {

                if ("ul".equals(parent)) {
                    if (isFirstItem) {
                        output.append("\n\t- ");
                        isFirstItem = false;
                    } else {
                        isFirstItem = true;
                    }
                } else {
                    // Any parent other than "ul", including none, gets numbered as an ordered
                    // list.
                    if (isFirstItem) {
                        output.append("\n\t" + index + ". ");
                        isFirstItem = false;
                        index++;
                    } else {
                        isFirstItem = true;
                    }

                }
            }
        }


    }


}

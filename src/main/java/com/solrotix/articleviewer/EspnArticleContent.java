/*
 * Holds one article's text, media URLs and display settings as public mutable fields, and can be
 * written and read with Java serialization.
 */
package com.solrotix.articleviewer;

import android.widget.ImageView;

import java.io.Serializable;

public class EspnArticleContent implements Serializable {

    /**
     * A fixed value keeps serialized forms matching this class as long as its fields stay
     * compatible.
     */
    public static final long serialVersionUID = 7658178458899429350L;
    
    public String articleId;
    public String headline;
    public String storyHtml;
    public String photoCredit;
    public String photoCaption;
    public String authoredBy;
    public String lastUpdated;
    public String storyImageUrl;
    public String storyVideoUrl;
    public String stortHtmlTemplateEnd;
    public String storyDeepLinkUrl;
    public String source;
    public String storyHtmlTemplateStart;
    public Integer pageBackground;
    public Integer heightRatio;
    public Integer widthRatio;
    public ImageView.ScaleType scaleType;

}

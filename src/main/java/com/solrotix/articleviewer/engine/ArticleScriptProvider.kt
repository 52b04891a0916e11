package com.solrotix.articleviewer.engine

/**
 * Builds the scripts that the article viewer runs in an article's page.
 */
class ArticleScriptProvider {
    /**
     * A script whose result is the top of the section named [anchor], in CSS pixels from the top
     * of the page, or null when the page has no such section.
     */
    fun getScrollToSectionScript(anchor: String): String =
        "(function() { var section = document.getElementById(${org.json.JSONObject.quote(anchor)}); " +
            "return section ? section.getBoundingClientRect().top + window.scrollY : null; })()"
}

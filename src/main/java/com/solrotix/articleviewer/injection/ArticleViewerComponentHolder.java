/*
 * Declares no fields or methods, so it carries no state or behaviour.
 */
package com.solrotix.articleviewer.injection;

public final class ArticleViewerComponentHolder {
}

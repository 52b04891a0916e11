package com.solrotix.articleviewer.injection

/**
 * Article environment selection; DEFAULT is used unless dependencies say otherwise.
 */
enum class ArticleEnvironment {
    DEFAULT,
    QA
}

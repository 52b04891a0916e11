/*
 * Pairs each share stage, attempt or success, with its analytics text.
 */
package com.evtetec.helper.activity

enum class ShareDetail(val value: String) {
    ATTEMPT("share interaction attempt"),
    SUCCESS("share interaction success");
}

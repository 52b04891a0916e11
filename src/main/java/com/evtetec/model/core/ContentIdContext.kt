/*
 * Extends ContentIdProvider without adding members, so it only requires contentId().
 */
package com.evtetec.model.core

interface ContentIdContext : ContentIdProvider

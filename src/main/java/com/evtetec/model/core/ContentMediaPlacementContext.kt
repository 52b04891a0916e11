/*
 * Extends MediaPlacementProvider without adding members, so it carries only that contract.
 */
package com.evtetec.model.core

interface ContentMediaPlacementContext : MediaPlacementProvider

/*
 * Extends PageNameProvider without adding members, so implementers satisfy only that contract.
 */
package com.evtetec.model.core

interface ContentPageContext : PageNameProvider

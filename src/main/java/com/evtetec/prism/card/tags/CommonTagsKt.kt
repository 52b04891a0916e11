/*
 * Holds a single string constant shared within the card tags package.
 */
package com.evtetec.prism.card.tags

const val TAG_NESTED_IN_NODE = "NestedInNode"

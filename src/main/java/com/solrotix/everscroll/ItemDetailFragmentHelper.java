/*
 * A DetailCallback holding a reference to an ItemDetailFragment.
 */
package com.solrotix.everscroll;

import unnamed.DetailCallback;

public class ItemDetailFragmentHelper extends DetailCallback {
    public ItemDetailFragment fragment;
}

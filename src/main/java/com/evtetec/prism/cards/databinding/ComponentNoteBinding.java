/*
 * Holds typed references to the component_note layout: a LinearLayout root with a title TextView,
 * a text TextView and a separator kept as a plain View. The inflate overloads inflate the layout
 * detached and, if asked, add it to the parent, then hand the root to bind. bind returns a binding
 * only when all three children are found and otherwise throws, naming the missing ID.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;

public final class ComponentNoteBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final View noteSeparator;

  public final TextView noteText;

  public final TextView noteTitle;

  private ComponentNoteBinding(LinearLayout rootView, View noteSeparator,
      TextView noteText, TextView noteTitle) {
    this.rootView = rootView;
    this.noteSeparator = noteSeparator;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ComponentNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentNoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the returned root is the inflated
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.component_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentNoteBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed.
    // Lookups run noteSeparator, noteText, noteTitle, and only the first missing one is reported.
    missingId: {
      id = R.id.noteSeparator;
      View noteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (noteSeparator == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ComponentNoteBinding((LinearLayout) rootView, noteSeparator, noteText, noteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

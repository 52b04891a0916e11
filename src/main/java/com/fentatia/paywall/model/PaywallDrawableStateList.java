/*
 * Maps view states (pressed, selected, focused, default) to background entities and builds either
 * a StateListDrawable or, when every entry is a PaywallColor, a ColorStateList. Entries are added
 * by name through putState and are always emitted in stateSequence order, because Android state
 * lists take the first matching entry and the default must come last.
 */
package com.fentatia.paywall.model;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.fentatia.paywall.view.PaywallViewHelper;

import java.util.HashMap;
import java.util.Map;

public class PaywallDrawableStateList implements PaywallBackgroundEntity {
  public final Map<StateType, PaywallBackgroundEntity> statesList = new HashMap<>();
  public final StateType[] stateSequence = new StateType[]{
      StateType.PRESSED,
      StateType.SELECTED,
      StateType.FOCUSED,
      StateType.DEFAULT
  };

  @Override public void applyDrawable(View view, PaywallViewHelper paywallViewHelper) {
    ViewCompat.setBackground(view, asDrawable(paywallViewHelper));
  }

  public ColorStateList asColorStateList() {
    // Arrays are sized by the number of stored states and i counts only the present ones, so no
    // slot stays empty; every stored entity must be a PaywallColor or the cast throws
    // ClassCastException.
    int[][] states = new int[statesList.size()][1];
    int[] colors = new int[statesList.size()];

    int i = 0;
    for (StateType stateType : stateSequence) {
      if (statesList.containsKey(stateType)) {
        if (stateType == StateType.DEFAULT) {
          // An empty state array matches any state in a ColorStateList, so default acts as the
          // fallback.
          states[i] = new int[]{};
        } else {
          states[i] = stateType.getViewStates();
        }
        colors[i] = ((PaywallColor) statesList.get(stateType)).getColorValue();
        i++;
      }
    }

    return new ColorStateList(states, colors);
  }

  @Override public Drawable asDrawable(PaywallViewHelper paywallViewHelper) {
    StateListDrawable drawable = new StateListDrawable();

    for (StateType stateType : stateSequence) {
      if (statesList.containsKey(stateType)) {
        drawable.addState(stateType.getViewStates(),
            statesList.get(stateType).asDrawable(paywallViewHelper));
      }
    }
    return drawable;
  }

  public void putState(String state, PaywallBackgroundEntity drawableStateList) {
    // Names match case-insensitively, so "Pressed" maps to PRESSED; unknown names are dropped, and
    // repeating a state replaces its earlier entity.
    StateType stateType = StateType.fromString(state);

    if (stateType != null) {
      statesList.put(stateType, drawableStateList);
    }
  }

  public enum StateType {
    DEFAULT(StateSet.WILD_CARD),
    FOCUSED(android.R.attr.state_focused),
    PRESSED(android.R.attr.state_pressed),
    SELECTED(android.R.attr.state_selected);

    public final int[] viewStates;

    StateType(int... viewStates) {
      this.viewStates = viewStates;
    }

    public static StateType fromString(final String name) {
      for (StateType state : values()) {
        if (state.name().equalsIgnoreCase(name)) {
          return state;
        }
      }
      return null;
    }

    private int[] getViewStates() {
      return viewStates;
    }
  }
}

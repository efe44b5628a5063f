/*
 * Gives typed access to the control_layout root and its off and on TextViews. Both inflate
 * overloads lead to bind, which looks up btn_off and then btn_on under the root. The binding is
 * built only when both are found; otherwise bind throws NullPointerException with the missing
 * view's resource name.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

/**
 * Binding for R.layout.control_layout: the on and off buttons of the main screen.
 */
public final class ControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnOff;

  @NonNull
  public final TextView btnOn;

  private ControlLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnOff, @NonNull TextView btnOn) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view, so the addView below is the only place
    // it gets attached.
    View root = inflater.inflate(R.layout.control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If both buttons are missing, btn_off is the one named, because it is looked up first.
      id = R.id.btn_off;
      TextView btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      TextView btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ControlLayoutBinding((LinearLayoutCompat) rootView, btnOff, btnOn);
    }
    // Only a break from the block above reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

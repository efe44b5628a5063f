/*
 * Gives typed access to the name_layout root, its send button and its single EditText. Both
 * inflate overloads lead to bind, which finds btn_sure and then et1 under this root only. Other
 * layouts use the same IDs, but those views cannot be picked up here. bind throws
 * NullPointerException naming the first child that is absent.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

/**
 * Binding for R.layout.name_layout: the new Bluetooth name and its send button.
 */
public final class NameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText et1;

  private NameLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnSure, @NonNull EditText et1) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.et1 = et1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params.
    View root = inflater.inflate(R.layout.name_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // btn_sure is looked up first, so if both views are missing, it is the one reported.
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new NameLayoutBinding((LinearLayoutCompat) rootView, btnSure, et1);
    }
    // Reached only after a break, with id holding the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one dev_item row: its root, its address TextView and its name TextView.
 * Both inflate overloads lead to bind, which casts the root first, so a root of the wrong type
 * fails with ClassCastException before any child is looked up. After that, tv_address and tv_name
 * are found in that order, and bind throws NullPointerException naming the first one absent.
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
 * Binding for R.layout.dev_item, one device row. root is the root view itself, whose id is R.id.root.
 */
public final class DevItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private DevItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat root, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DevItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.dev_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevItemBinding bind(@NonNull View rootView) {
    // root is the cast rootView itself, not a child lookup, so it can never be reported missing.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id follows the current lookup, so the throw below reports the right view.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The rootView and root arguments are the same object.
      return new DevItemBinding((LinearLayoutCompat) rootView, root, tvAddress, tvName);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

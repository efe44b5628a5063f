/*
 * Gives typed access to the locate_layout root and its tv_locate TextView. Both inflate overloads
 * end in bind, which finds tv_locate under the root and throws NullPointerException naming it if
 * it is absent, so a binding that is returned always has tvLocate set.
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
 * Binding for R.layout.locate_layout: the address line of the main screen.
 */
public final class LocateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvLocate;

  private LocateLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvLocate) {
    this.rootView = rootView;
    this.tvLocate = tvLocate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LocateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.locate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocateLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // tv_locate is the only required child, so it is the only ID the error can report.
      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new LocateLayoutBinding((LinearLayoutCompat) rootView, tvLocate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

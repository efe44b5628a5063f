/*
 * Binds the activity_video layout, whose ConstraintLayout root is exposed twice, as the private
 * root and as main, alongside one child found by ID. inflate builds the tree and hands the root to
 * bind. bind needs only one lookup, so it throws directly instead of using a labeled block.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final VideoView vd;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull VideoView vd) {
    this.rootView = rootView;
    this.main = main;
    this.vd = vd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is manual and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // main is the root itself, taken by cast rather than lookup, so it can never be missing; a
    // root of another type throws ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id = R.id.vd;
    VideoView vd = ViewBindings.findChildViewById(rootView, id);
    if (vd == null) {
      // The message carries the resource name of this ID, so a renamed ID in the layout shows up
      // by name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityVideoBinding((ConstraintLayout) rootView, main, vd);
  }
}

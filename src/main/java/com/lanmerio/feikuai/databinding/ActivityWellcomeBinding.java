/*
 * Binds the activity_wellcome layout, exposing its LinearLayout root as main along with a TextView
 * and a NoScrollViewPager found by ID. inflate builds the tree and passes its root to bind. bind
 * looks up tv_net, then vp, and returns the holder. On failure it throws a NullPointerException
 * with the first missing ID's resource name.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feikuai.view.NoScrollViewPager;
import com.lanmerio.feikuai.R;

public final class ActivityWellcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityWellcomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvNet, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.main = main;
    this.tvNet = tvNet;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWellcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWellcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wellcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWellcomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root doubles as main, so this cast cannot fail a lookup; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_net;
      // Checked first, so if both IDs are missing the error names tv_net.
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.vp;
      // The result is assigned to the NoScrollViewPager type, so a view of another class under
      // this ID fails with ClassCastException, not the missing-ID error.
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityWellcomeBinding((LinearLayout) rootView, main, tvNet, vp);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

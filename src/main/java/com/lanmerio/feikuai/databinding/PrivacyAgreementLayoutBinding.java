/*
 * Binds the privacy_agreement_layout layout to its LinearLayoutCompat root and three TextViews,
 * tvWeb0 to tvWeb2. Callers inflate through either overload or pass an existing tree to bind. Any
 * binding that is returned has every field resolved, so field reads need no null checks.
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

public final class PrivacyAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvWeb0;

  @NonNull
  public final TextView tvWeb1;

  @NonNull
  public final TextView tvWeb2;

  private PrivacyAgreementLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvWeb0, @NonNull TextView tvWeb1, @NonNull TextView tvWeb2) {
    this.rootView = rootView;
    this.tvWeb0 = tvWeb0;
    this.tvWeb1 = tvWeb1;
    this.tvWeb2 = tvWeb2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params, because attach is always false. The addView
    // below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself.
      // The three lookups run in the order tvWeb0, tvWeb1, tvWeb2.
      id = R.id.tv_web0;
      TextView tvWeb0 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb0 == null) {
        break missingId;
      }

      id = R.id.tv_web1;
      TextView tvWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb1 == null) {
        break missingId;
      }

      id = R.id.tv_web2;
      TextView tvWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb2 == null) {
        break missingId;
      }

      return new PrivacyAgreementLayoutBinding((LinearLayoutCompat) rootView, tvWeb0, tvWeb1,
          tvWeb2);
    }
    // The failing id gives the resource name in the NullPointerException message, so a layout
    // change that drops or renames a view shows up at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

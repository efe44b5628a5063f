/*
 * Binds the privacy_agreement_dialog layout to typed fields: a LinearLayoutCompat root and four
 * TextViews. Both inflate overloads end in bind, and bind can also be called on a view tree the
 * caller already holds. bind resolves every child before the constructor runs, so a returned
 * binding never holds a null field.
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

public final class PrivacyAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnTv1;

  @NonNull
  public final TextView btnTv2;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  private PrivacyAgreementDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnTv1, @NonNull TextView btnTv2, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2) {
    this.rootView = rootView;
    this.btnTv1 = btnTv1;
    this.btnTv2 = btnTv2;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params here and the addView below does the attaching; with a null parent,
    // attachToParent must be false or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.privacy_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_tv1;
      TextView btnTv1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTv1 == null) {
        break missingId;
      }

      id = R.id.btn_tv2;
      TextView btnTv2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTv2 == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, and it throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new PrivacyAgreementDialogBinding((LinearLayoutCompat) rootView, btnTv1, btnTv2,
          tvBtn1, tvBtn2);
    }
    // This line is reached only through a break, so id still holds the id that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

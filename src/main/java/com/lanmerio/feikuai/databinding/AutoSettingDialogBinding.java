/*
 * Binds the auto_setting_dialog layout: a TextView, six LinearLayoutCompat containers numbered 1
 * to 6, and three included layouts wrapped in NameLayoutBinding, PwmLayoutBinding and
 * TitleLayoutBinding. inflate builds the tree and hands the root to bind. bind checks all ten IDs
 * in a fixed order and builds each included layout's binding as soon as its view is found. It
 * returns a holder whose getRoot is the LinearLayoutCompat root. Any missing ID stops binding with
 * a NullPointerException naming that ID.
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

public final class AutoSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as TextView, so the view under btn_all_sure must be a TextView or subclass for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final TextView btnAllSure;

  /**
   * The six btnCheck fields are separate references with no array behind them, so code that
   * handles them as a group has to name each one.
   */
  @NonNull
  public final LinearLayoutCompat btnCheck1;

  @NonNull
  public final LinearLayoutCompat btnCheck2;

  @NonNull
  public final LinearLayoutCompat btnCheck3;

  @NonNull
  public final LinearLayoutCompat btnCheck4;

  @NonNull
  public final LinearLayoutCompat btnCheck5;

  @NonNull
  public final LinearLayoutCompat btnCheck6;

  /**
   * nameLayout, pwmLayout and titleLayout are bindings of included layouts; their inner views are
   * reached through those objects.
   */
  @NonNull
  public final NameLayoutBinding nameLayout;

  @NonNull
  public final PwmLayoutBinding pwmLayout;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Seven parameters share LinearLayoutCompat or similar types, so swapping two of btnCheck1 to
   * btnCheck6 in the call would still compile and assign the wrong views.
   */
  private AutoSettingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnAllSure, @NonNull LinearLayoutCompat btnCheck1,
      @NonNull LinearLayoutCompat btnCheck2, @NonNull LinearLayoutCompat btnCheck3,
      @NonNull LinearLayoutCompat btnCheck4, @NonNull LinearLayoutCompat btnCheck5,
      @NonNull LinearLayoutCompat btnCheck6, @NonNull NameLayoutBinding nameLayout,
      @NonNull PwmLayoutBinding pwmLayout, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnAllSure = btnAllSure;
    this.btnCheck1 = btnCheck1;
    this.btnCheck2 = btnCheck2;
    this.btnCheck3 = btnCheck3;
    this.btnCheck4 = btnCheck4;
    this.btnCheck5 = btnCheck5;
    this.btnCheck6 = btnCheck6;
    this.nameLayout = nameLayout;
    this.pwmLayout = pwmLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.auto_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoSettingDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_all_sure;
      TextView btnAllSure = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSure == null) {
        break missingId;
      }

      // Check IDs are tried in ascending order, so if btn_check3 and btn_check5 are both missing,
      // the error names btn_check3 only.
      id = R.id.btn_check1;
      LinearLayoutCompat btnCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck1 == null) {
        break missingId;
      }

      id = R.id.btn_check2;
      LinearLayoutCompat btnCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck2 == null) {
        break missingId;
      }

      id = R.id.btn_check3;
      LinearLayoutCompat btnCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck3 == null) {
        break missingId;
      }

      id = R.id.btn_check4;
      LinearLayoutCompat btnCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck4 == null) {
        break missingId;
      }

      id = R.id.btn_check5;
      LinearLayoutCompat btnCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck5 == null) {
        break missingId;
      }

      id = R.id.btn_check6;
      LinearLayoutCompat btnCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck6 == null) {
        break missingId;
      }

      id = R.id.name_layout;
      View nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }
      // Each included layout's binding is created right after its view is found, before the next
      // ID is checked.
      NameLayoutBinding binding_nameLayout = NameLayoutBinding.bind(nameLayout);

      id = R.id.pwm_layout;
      View pwmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwmLayout == null) {
        break missingId;
      }
      PwmLayoutBinding binding_pwmLayout = PwmLayoutBinding.bind(pwmLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // All ten lookups have succeeded here; argument order must match the constructor's
      // parameters, and the cast assumes a LinearLayoutCompat root.
      return new AutoSettingDialogBinding((LinearLayoutCompat) rootView, btnAllSure, btnCheck1,
          btnCheck2, btnCheck3, btnCheck4, btnCheck5, btnCheck6, binding_nameLayout,
          binding_pwmLayout, binding_titleLayout);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by ID, wraps the four included sub-layouts in their own binding
 * classes, and builds the holder. getRoot then hands back the root, for example for use as the
 * content view. bind stops with a NullPointerException naming the first missing ID, so a layout
 * edit that drops or renames one of these IDs fails at binding time rather than at first use.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

/**
 * Every field is final and set once in the private constructor, so an instance only comes from
 * bind and its references never change afterwards.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the passed view to this type, so
   * binding a view whose root is another layout class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAdd;

  @NonNull
  public final ImageView btnVideo;

  /**
   * controlLayout, funlayout, locateLayout and privacyAgreementLayout hold bindings of included
   * layouts rather than views, so their inner views are reached through those objects.
   */
  @NonNull
  public final ControlLayoutBinding controlLayout;

  @NonNull
  public final FunlayoutBinding funlayout;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LocateLayoutBinding locateLayout;

  @NonNull
  public final PrivacyAgreementLayoutBinding privacyAgreementLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so the only way in is bind, which has already looked up every argument in the layout.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAdd, @NonNull ImageView btnVideo,
      @NonNull ControlLayoutBinding controlLayout, @NonNull FunlayoutBinding funlayout,
      @NonNull LinearLayoutCompat llStatus, @NonNull LocateLayoutBinding locateLayout,
      @NonNull PrivacyAgreementLayoutBinding privacyAgreementLayout, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnVideo = btnVideo;
    this.controlLayout = controlLayout;
    this.funlayout = funlayout;
    this.llStatus = llStatus;
    this.locateLayout = locateLayout;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is still passed so the root's layout attributes
    // resolve against it, and attaching is done by hand below. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in field order and id is updated before each lookup, so the message names
      // only the first absent one: if tv_name and tv_tips are both gone, only tv_name is reported.
      id = R.id.btn_add;
      LinearLayoutCompat btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.control_layout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }
      // The included layout's binding is built as soon as its view is found, before any later ID
      // is checked.
      ControlLayoutBinding binding_controlLayout = ControlLayoutBinding.bind(controlLayout);

      id = R.id.funlayout;
      View funlayout = ViewBindings.findChildViewById(rootView, id);
      if (funlayout == null) {
        break missingId;
      }
      FunlayoutBinding binding_funlayout = FunlayoutBinding.bind(funlayout);

      id = R.id.ll_status;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.locate_layout;
      View locateLayout = ViewBindings.findChildViewById(rootView, id);
      if (locateLayout == null) {
        break missingId;
      }
      LocateLayoutBinding binding_locateLayout = LocateLayoutBinding.bind(locateLayout);

      id = R.id.privacy_agreement_layout;
      View privacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementLayout == null) {
        break missingId;
      }
      PrivacyAgreementLayoutBinding binding_privacyAgreementLayout = PrivacyAgreementLayoutBinding.bind(privacyAgreementLayout);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAdd, btnVideo,
          binding_controlLayout, binding_funlayout, llStatus, binding_locateLayout,
          binding_privacyAgreementLayout, tvName, tvStatus, tvTips);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into a name
    // ending in id/ and the entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

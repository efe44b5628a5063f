/*
 * Inflates or wraps the change_pwd_dialog layout and keeps typed references to its views, so
 * dialog code reads the two EditTexts and the button without findViewById. Both inflate overloads
 * end in bind, which finds each required child by ID in a fixed order and throws on the first one
 * absent, naming its resource. The view found under R.id.title_layout is wrapped in its own nested
 * binding.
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
 * Binding for R.layout.change_pwd_dialog: the new PIN twice, its send button and the title bar.
 */
public final class ChangePwdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ChangePwdDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnSure, @NonNull EditText et1, @NonNull EditText et2, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.et1 = et1;
    this.et2 = et2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so parent only supplies layout params; attaching, if
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.change_pwd_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // missing.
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

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding for the title bar.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ChangePwdDialogBinding((LinearLayoutCompat) rootView, btnSure, et1, et2, binding_titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

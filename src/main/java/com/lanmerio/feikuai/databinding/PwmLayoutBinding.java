/*
 * Binds the pwm_layout layout to a LinearLayoutCompat root, a TextView btnSure and two EditTexts,
 * et1 and et2. The inflate overloads end in bind, and bind checks each child before it builds the
 * binding. The fields are final and set once, so a binding always refers to the same views.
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

public final class PwmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  private PwmLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnSure,
      @NonNull EditText et1, @NonNull EditText et2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.et1 = et1;
    this.et2 = et2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PwmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the view is attached only by the
    // explicit addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.pwm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwmLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et1;
      // findChildViewById is generic, so if the view with id et1 exists but is not an EditText,
      // this assignment throws ClassCastException rather than reaching the missing-view error.
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      return new PwmLayoutBinding((LinearLayoutCompat) rootView, btnSure, et1, et2);
    }
    // The break leaves id set to the first lookup that returned null; for example, if btnSure is
    // found but et1 is not, the message names et1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

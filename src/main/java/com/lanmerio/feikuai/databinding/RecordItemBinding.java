/*
 * Binds the record_item layout to a LinearLayoutCompat root and four TextViews for name, address,
 * mac and time. The root is exposed twice, through getRoot and through the public field root.
 * Callers inflate through either overload or call bind directly, and bind confirms that all four
 * text views exist before the constructor runs.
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

public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, since bind casts the root once and passes it to both fields.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private RecordItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat root,
      @NonNull TextView tvAddress, @NonNull TextView tvMac, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, because attach is false; attachToParent then adds
    // the view itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing child is reported.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RecordItemBinding((LinearLayoutCompat) rootView, root, tvAddress, tvMac, tvName,
          tvTime);
    }
    // id holds the lookup that failed; if tvAddress and tvMac are found but tvName is not, the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

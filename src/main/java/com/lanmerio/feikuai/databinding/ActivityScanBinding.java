/*
 * Binds the activity_scan layout: two RecyclerViews, two included layouts bound through
 * EmptyBinding, two LinearLayoutCompat containers, a Button and a TextView. inflate builds the
 * tree and passes its root to bind. bind checks eight IDs in a fixed order, wraps each included
 * view as soon as it is found, and constructs the holder. A missing ID ends binding with a
 * NullPointerException carrying its resource name. Both EmptyBinding fields come from the same
 * binding class, so each is a separate instance tied to a different included view.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnBack and btnRecord are LinearLayoutCompat containers rather than buttons, so any listener
   * set on them acts on the whole container.
   */
  @NonNull
  public final LinearLayoutCompat btnBack;

  @NonNull
  public final LinearLayoutCompat btnRecord;

  /**
   * connectedEmpty and scanEmpty share one binding class but are bound from two different included
   * views.
   */
  @NonNull
  public final EmptyBinding connectedEmpty;

  @NonNull
  public final RecyclerView rvConnectedList;

  @NonNull
  public final RecyclerView rvScanList;

  @NonNull
  public final EmptyBinding scanEmpty;

  /**
   * Typed as Button, so the view under tv_rescan must be a Button or a subclass; otherwise the
   * lookup's assignment throws ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final Button tvRescan;

  @NonNull
  public final TextView tvTitle;

  private ActivityScanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnBack, @NonNull LinearLayoutCompat btnRecord,
      @NonNull EmptyBinding connectedEmpty, @NonNull RecyclerView rvConnectedList,
      @NonNull RecyclerView rvScanList, @NonNull EmptyBinding scanEmpty, @NonNull Button tvRescan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecord = btnRecord;
    this.connectedEmpty = connectedEmpty;
    this.rvConnectedList = rvConnectedList;
    this.rvScanList = rvScanList;
    this.scanEmpty = scanEmpty;
    this.tvRescan = tvRescan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order matters only for the error: the first null lookup in this sequence decides which ID
      // is reported, e.g. btn_back rather than tv_title when both are missing.
      id = R.id.btn_back;
      LinearLayoutCompat btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_record;
      LinearLayoutCompat btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.connected_empty;
      View connectedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (connectedEmpty == null) {
        break missingId;
      }
      // Wrapped immediately, so this EmptyBinding exists before scan_empty gets its own separate
      // instance below.
      EmptyBinding binding_connectedEmpty = EmptyBinding.bind(connectedEmpty);

      id = R.id.rv_connected_list;
      RecyclerView rvConnectedList = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectedList == null) {
        break missingId;
      }

      id = R.id.rv_scan_list;
      RecyclerView rvScanList = ViewBindings.findChildViewById(rootView, id);
      if (rvScanList == null) {
        break missingId;
      }

      id = R.id.scan_empty;
      View scanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scanEmpty == null) {
        break missingId;
      }
      EmptyBinding binding_scanEmpty = EmptyBinding.bind(scanEmpty);

      id = R.id.tv_rescan;
      Button tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast assumes activity_scan's root is a
      // LinearLayoutCompat.
      return new ActivityScanBinding((LinearLayoutCompat) rootView, btnBack, btnRecord,
          binding_connectedEmpty, rvConnectedList, rvScanList, binding_scanEmpty, tvRescan,
          tvTitle);
    }
    // Reports the ID left in id by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

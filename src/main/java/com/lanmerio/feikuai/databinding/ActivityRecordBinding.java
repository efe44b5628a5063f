/*
 * Binds the activity_record layout: a RecyclerView plus two included layouts referenced as empty
 * and title_layout. inflate builds the tree and hands its root to bind. bind looks up each
 * required ID in turn and wraps the included layouts in EmptyBinding and TitleLayoutBinding. It
 * returns a holder whose getRoot is the LinearLayoutCompat root, or throws naming the first
 * missing ID.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * empty and titleLayout are bindings of included layouts, so their inner views are reached
   * through those objects, not through this class.
   */
  @NonNull
  public final EmptyBinding empty;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ActivityRecordBinding(@NonNull LinearLayoutCompat rootView, @NonNull EmptyBinding empty,
      @NonNull RecyclerView recordList, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.recordList = recordList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params during inflation; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so with both empty and record_list absent the message names
      // empty.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is wrapped right away, before record_list is looked up.
      EmptyBinding binding_empty = EmptyBinding.bind(empty);

      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new ActivityRecordBinding((LinearLayoutCompat) rootView, binding_empty, recordList,
          binding_titleLayout);
    }
    // id still holds the failed lookup's ID here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_webview layout: a LinearLayoutCompat root that is also exposed as main, an
 * included title layout wrapped in TitleLayoutBinding, and a WebView. inflate builds the tree and
 * passes its root to bind. bind checks title_layout, then webview. It throws a
 * NullPointerException naming the first one absent.
 */
package com.lanmerio.feikuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmerio.feikuai.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final WebView webview;

  private ActivityWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat main, @NonNull TitleLayoutBinding titleLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.main = main;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // main comes from casting the root, so it needs no null check; the same cast is repeated for
      // rootView in the constructor call below.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before webview is checked, so this binding exists even when binding then fails on
      // the missing WebView.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Both lookups succeeded, so every field is non-null.
      return new ActivityWebviewBinding((LinearLayoutCompat) rootView, main, binding_titleLayout,
          webview);
    }
    // id names whichever of title_layout or webview failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

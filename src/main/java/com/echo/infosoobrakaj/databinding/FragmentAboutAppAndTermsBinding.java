/*
 * Binds the fragment_about_app_and_terms hierarchy and exposes its progress bar and web view.
 * inflate creates the views and delegates to bind, which is also used on an existing hierarchy.
 * bind checks both views by resource ID and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentAboutAppAndTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentAboutAppAndTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppAndTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppAndTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout root; when attachToParent is true the
    // view is added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_about_app_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppAndTermsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progressBar first, then webView. If both are missing, the message names
    // progressBar, because the block exits at the first failure.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws ClassCastException
      // here.
      return new FragmentAboutAppAndTermsBinding((ConstraintLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

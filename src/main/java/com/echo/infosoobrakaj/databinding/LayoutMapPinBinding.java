/*
 * Binds a layout whose root view is itself an ExistingEventView and which has no tracked children.
 * bind only casts that root and wraps it, and getRoot returns it typed as ExistingEventView.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.R;
import com.echo.infosoobrakaj.ui.main.map.customView.ExistingEventView;

public final class LayoutMapPinBinding implements ViewBinding {
  @NonNull
  private final ExistingEventView rootView;

  private LayoutMapPinBinding(@NonNull ExistingEventView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExistingEventView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the root itself; attaching through the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_map_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an ExistingEventView; any other view type throws ClassCastException
    // here.
    return new LayoutMapPinBinding((ExistingEventView) rootView);
  }
}

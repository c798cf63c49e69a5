/*
 * Binds a layout whose root view is itself a NewEventView and which has no tracked children. bind
 * only casts that root and wraps it, and getRoot returns it typed as NewEventView.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.R;
import com.echo.infosoobrakaj.ui.main.map.customView.NewEventView;

public final class LayoutMapNewPinBinding implements ViewBinding {
  @NonNull
  private final NewEventView rootView;

  private LayoutMapNewPinBinding(@NonNull NewEventView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewEventView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the root itself; attaching through the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_map_new_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapNewPinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a NewEventView; any other view type throws ClassCastException here.
    return new LayoutMapNewPinBinding((NewEventView) rootView);
  }
}

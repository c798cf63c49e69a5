/*
 * Wraps the inflated advertisement_layout, whose root view is itself an AdvertisementEvent, so
 * callers get that custom view already typed. Both inflate overloads funnel into bind, which only
 * null-checks and casts the root; no child views are bound.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.R;
import com.echo.infosoobrakaj.ui.main.map.customView.AdvertisementEvent;

public final class AdvertisementLayoutBinding implements ViewBinding {
  @NonNull
  private final AdvertisementEvent rootView;

  private AdvertisementLayoutBinding(@NonNull AdvertisementEvent rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AdvertisementEvent getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand afterwards, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.advertisement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null root fail
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvertisementLayoutBinding((AdvertisementEvent) rootView);
  }
}

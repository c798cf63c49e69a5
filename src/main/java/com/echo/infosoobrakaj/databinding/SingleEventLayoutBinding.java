/*
 * Wraps the single_event_layout layout, whose root is itself a SingleEvent view, so getRoot
 * returns that custom type directly. There are no child lookups; bind only checks for null and
 * casts.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.R;
import com.echo.infosoobrakaj.ui.main.settings.admin.SingleEvent;

public final class SingleEventLayoutBinding implements ViewBinding {
  @NonNull
  private final SingleEvent rootView;

  private SingleEventLayoutBinding(@NonNull SingleEvent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SingleEvent getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.single_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEventLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps the @NonNull root invariant.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a SingleEvent.
    return new SingleEventLayoutBinding((SingleEvent) rootView);
  }
}

/*
 * Binds the single_event layout: a FrameLayout root, also exposed as eventRoot, holding one
 * ImageView found by R.id.ivEvent. bind returns a binding once that image view is found and
 * otherwise throws, naming its id.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class SingleEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final FrameLayout eventRoot;

  @NonNull
  public final ImageView ivEvent;

  private SingleEventBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout eventRoot,
      @NonNull ImageView ivEvent) {
    this.rootView = rootView;
    this.eventRoot = eventRoot;
    this.ivEvent = ivEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.single_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before id is set, so a root that is not a FrameLayout
      // fails with ClassCastException rather than with the missing-view message.
      FrameLayout eventRoot = (FrameLayout) rootView;

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      return new SingleEventBinding((FrameLayout) rootView, eventRoot, ivEvent);
    }
    // ivEvent is the only lookup, so id here is always R.id.ivEvent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

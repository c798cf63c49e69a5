/*
 * Binds the advertisement layout: two ImageViews, btnAdvertisement and ivAdvertisementHolder,
 * under a ConstraintLayout root. The root is taken as advertisementRoot directly, and the two
 * image views are looked up beneath it. If either is missing, bind throws with its resource name.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

/**
 * Typed view references for R.layout.advertisement_event. advertisementRoot and rootView are the
 * same ConstraintLayout; where the layout is included, the include's ID replaces the root's.
 */
public final class AdvertisementEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout advertisementRoot;

  @NonNull
  public final ImageView btnAdvertisement;

  @NonNull
  public final ImageView ivAdvertisementHolder;

  private AdvertisementEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advertisementRoot, @NonNull ImageView btnAdvertisement,
      @NonNull ImageView ivAdvertisementHolder) {
    this.rootView = rootView;
    this.advertisementRoot = advertisementRoot;
    this.btnAdvertisement = btnAdvertisement;
    this.ivAdvertisementHolder = ivAdvertisementHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root itself, which bind casts. parent
    // only provides layout params and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.advertisement_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, since the child lookup searches only below the
      // root. A root of the wrong type throws ClassCastException here, before any lookup.
      ConstraintLayout advertisementRoot = (ConstraintLayout) rootView;

      id = R.id.btnAdvertisement;
      ImageView btnAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvertisement == null) {
        break missingId;
      }

      id = R.id.ivAdvertisementHolder;
      ImageView ivAdvertisementHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisementHolder == null) {
        break missingId;
      }

      // rootView and advertisementRoot are passed the same object, so getRoot and
      // advertisementRoot refer to one view.
      return new AdvertisementEventBinding((ConstraintLayout) rootView, advertisementRoot,
          btnAdvertisement, ivAdvertisementHolder);
    }
    // The ID named is the first missing one, with btnAdvertisement checked before
    // ivAdvertisementHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

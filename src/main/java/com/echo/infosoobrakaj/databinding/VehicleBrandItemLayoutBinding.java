/*
 * Gives typed access to four children of the vehicle_brand_item_layout layout: the container
 * clRow, two images and the tvBrandName text. The inflate overloads create the view tree and pass
 * its root to bind. bind checks clRow, ivCarImage, ivCheckCarBrand and tvBrandName in that order.
 * It then builds the immutable holder or throws a NullPointerException carrying the resource name
 * of the first id that was missing.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class VehicleBrandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final ImageView ivCheckCarBrand;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Reachable only from bind, so every argument has been checked non-null before it is stored.
   */
  private VehicleBrandItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRow, @NonNull ImageView ivCarImage,
      @NonNull ImageView ivCheckCarBrand, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.clRow = clRow;
    this.ivCarImage = ivCarImage;
    this.ivCheckCarBrand = ivCheckCarBrand;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleBrandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment: the root keeps no parent-derived LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleBrandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, is used only to build LayoutParams. attachToParent true needs a non-null
    // parent because addView is called on it directly, and this happens before bind can throw.
    View root = inflater.inflate(R.layout.vehicle_brand_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleBrandItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break at any of the four lookups jumps past the return to the exception, with id left at
    // the child that was not found.
    missingId: {
      id = R.id.clRow;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.ivCheckCarBrand;
      ImageView ivCheckCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCarBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. A root of another type passes every lookup and
      // then fails here with ClassCastException.
      return new VehicleBrandItemLayoutBinding((ConstraintLayout) rootView, clRow, ivCarImage,
          ivCheckCarBrand, tvBrandName);
    }
    // Reports the failing id by its package:type/entry resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

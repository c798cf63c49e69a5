/*
 * Gives typed access to the three children of the vehicle_model_item_layout layout: clRow, the
 * ivCheckCarModel image and the tvModelName text. The inflate overloads build the tree and call
 * bind. bind looks up each child in that order and either throws a NullPointerException naming the
 * first missing id or creates an instance. Its fields are final, so the instance is fixed from
 * then on. getRoot returns the same root that was passed to bind.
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

public final class VehicleModelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final ImageView ivCheckCarModel;

  @NonNull
  public final TextView tvModelName;

  /**
   * Only bind calls this, after confirming that each child reference is non-null.
   */
  private VehicleModelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRow, @NonNull ImageView ivCheckCarModel,
      @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.clRow = clRow;
    this.ivCheckCarModel = ivCheckCarModel;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleModelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; root layout parameters from the layout
    // file are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleModelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Adding the root is done afterwards
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_model_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static VehicleModelItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run clRow, ivCheckCarModel, tvModelName. The first null breaks out, so later
    // children are never looked up in that call.
    missingId: {
      id = R.id.clRow;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.ivCheckCarModel;
      ImageView ivCheckCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCarModel == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new VehicleModelItemLayoutBinding((ConstraintLayout) rootView, clRow, ivCheckCarModel,
          tvModelName);
    }
    // Converts the id left behind by the break into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

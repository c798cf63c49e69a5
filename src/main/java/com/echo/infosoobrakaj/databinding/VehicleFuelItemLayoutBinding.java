/*
 * Gives typed access to the three children of the vehicle_fuel_item_layout layout: the clRow
 * container, the ivCheckCarFuel image and the tvFuelName text. Both inflate overloads create the
 * tree and hand its root to bind. bind checks the children in that order and stops at the first
 * one missing, throwing a NullPointerException with its resource name. Otherwise it builds an
 * instance whose final fields never change.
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

public final class VehicleFuelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final ImageView ivCheckCarFuel;

  @NonNull
  public final TextView tvFuelName;

  /**
   * Private, so bind is the single entry point and its null checks cover every stored reference.
   */
  private VehicleFuelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRow, @NonNull ImageView ivCheckCarFuel,
      @NonNull TextView tvFuelName) {
    this.rootView = rootView;
    this.clRow = clRow;
    this.ivCheckCarFuel = ivCheckCarFuel;
    this.tvFuelName = tvFuelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFuelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root stays detached and ignores the layout's own
    // root layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFuelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachment is always false here and is done by hand below, so attachToParent true requires a
    // non-null parent. The root is added before bind, so a missing child throws with the root
    // already attached.
    View root = inflater.inflate(R.layout.vehicle_fuel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFuelItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Three lookups in fixed order. For example, if both ivCheckCarFuel and tvFuelName are absent,
    // only ivCheckCarFuel is named, because its break comes first.
    missingId: {
      id = R.id.clRow;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.ivCheckCarFuel;
      ImageView ivCheckCarFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCarFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelName;
      TextView tvFuelName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelName == null) {
        break missingId;
      }

      // Casting the root means bind fails with ClassCastException if it is given a root of another
      // type, even when all three children exist.
      return new VehicleFuelItemLayoutBinding((ConstraintLayout) rootView, clRow, ivCheckCarFuel,
          tvFuelName);
    }
    // id still holds the child that broke out of the block; getResourceName gives it a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

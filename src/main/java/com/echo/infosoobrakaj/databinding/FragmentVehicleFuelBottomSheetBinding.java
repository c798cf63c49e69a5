/*
 * Binds the fuel bottom sheet layout to typed fields: a navigation bar, a close icon, a separator,
 * a row container and a fuel list. It has no search field among its fields. inflate builds the
 * views and passes the root to bind. bind finds the five children in a fixed order, and a missing
 * one becomes a NullPointerException naming its resource.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentVehicleFuelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvFuel;

  private FragmentVehicleFuelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNavigationBar, @NonNull ImageView ivClose,
      @NonNull View lineSeparator, @NonNull LinearLayout llSearch, @NonNull RecyclerView rvFuel) {
    this.rootView = rootView;
    this.clNavigationBar = clNavigationBar;
    this.ivClose = ivClose;
    this.lineSeparator = lineSeparator;
    this.llSearch = llSearch;
    this.rvFuel = rvFuel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleFuelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleFuelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is always the sheet's LinearLayout
    // root, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_vehicle_fuel_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleFuelBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clNavigationBar;
      // Each lookup returns null rather than throwing when the id is absent, and the following
      // check turns that into a break.
      ConstraintLayout clNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvFuel;
      RecyclerView rvFuel = ViewBindings.findChildViewById(rootView, id);
      if (rvFuel == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded; the root must be a LinearLayout or
      // the cast throws a ClassCastException.
      return new FragmentVehicleFuelBottomSheetBinding((LinearLayout) rootView, clNavigationBar,
          ivClose, lineSeparator, llSearch, rvFuel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id keeps the value of the failed lookup: if ivClose is missing, the message names ivClose,
    // and lineSeparator, llSearch and rvFuel are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

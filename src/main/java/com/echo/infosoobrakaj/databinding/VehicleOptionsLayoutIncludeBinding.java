/*
 * Gives typed access to seventeen children of the vehicle_options_layout_include layout. There are
 * four clOpen containers and four ivOpen images, one for each of brand, fuel, model and year.
 * There is also the llVehicleOptions list container, and for each of the four there is a label
 * text and a Value text. The inflate overloads build the tree and hand its root to bind. bind
 * checks all seventeen ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. Otherwise it passes them to the private
 * constructor. No field refers to the root; it is reached only through getRoot.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class VehicleOptionsLayoutIncludeBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot with its ConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenBrands;

  @NonNull
  public final ConstraintLayout clOpenFuel;

  @NonNull
  public final ConstraintLayout clOpenModels;

  @NonNull
  public final ConstraintLayout clOpenYear;

  @NonNull
  public final ImageView ivOpenBrands;

  @NonNull
  public final ImageView ivOpenFuel;

  @NonNull
  public final ImageView ivOpenModels;

  @NonNull
  public final ImageView ivOpenYear;

  /**
   * The only LinearLayout child; the other sixteen children are ConstraintLayouts, ImageViews or
   * TextViews.
   */
  @NonNull
  public final LinearLayout llVehicleOptions;

  @NonNull
  public final TextView tvVehicleBrand;

  /**
   * Paired with tvVehicleBrand; the Model, Fuel and Year fields below follow the same label and
   * Value pairing.
   */
  @NonNull
  public final TextView tvVehicleBrandValue;

  @NonNull
  public final TextView tvVehicleFuel;

  @NonNull
  public final TextView tvVehicleFuelValue;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleModelValue;

  @NonNull
  public final TextView tvVehicleYear;

  @NonNull
  public final TextView tvVehicleYearValue;

  /**
   * Takes the root and the seventeen children in the order bind finds them. Many parameters share
   * a type, eight of them TextView, so swapping two in a call still compiles but stores the wrong
   * view in a field. Keep this list and the call in bind in the same order.
   */
  private VehicleOptionsLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenBrands, @NonNull ConstraintLayout clOpenFuel,
      @NonNull ConstraintLayout clOpenModels, @NonNull ConstraintLayout clOpenYear,
      @NonNull ImageView ivOpenBrands, @NonNull ImageView ivOpenFuel,
      @NonNull ImageView ivOpenModels, @NonNull ImageView ivOpenYear,
      @NonNull LinearLayout llVehicleOptions, @NonNull TextView tvVehicleBrand,
      @NonNull TextView tvVehicleBrandValue, @NonNull TextView tvVehicleFuel,
      @NonNull TextView tvVehicleFuelValue, @NonNull TextView tvVehicleModel,
      @NonNull TextView tvVehicleModelValue, @NonNull TextView tvVehicleYear,
      @NonNull TextView tvVehicleYearValue) {
    this.rootView = rootView;
    this.clOpenBrands = clOpenBrands;
    this.clOpenFuel = clOpenFuel;
    this.clOpenModels = clOpenModels;
    this.clOpenYear = clOpenYear;
    this.ivOpenBrands = ivOpenBrands;
    this.ivOpenFuel = ivOpenFuel;
    this.ivOpenModels = ivOpenModels;
    this.ivOpenYear = ivOpenYear;
    this.llVehicleOptions = llVehicleOptions;
    this.tvVehicleBrand = tvVehicleBrand;
    this.tvVehicleBrandValue = tvVehicleBrandValue;
    this.tvVehicleFuel = tvVehicleFuel;
    this.tvVehicleFuelValue = tvVehicleFuelValue;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleModelValue = tvVehicleModelValue;
    this.tvVehicleYear = tvVehicleYear;
    this.tvVehicleYearValue = tvVehicleYearValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleOptionsLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that passes no parent: the root is not attached and gets no LayoutParams derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleOptionsLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so the new root, not the parent, is returned. A
    // given parent only supplies LayoutParams. Attaching afterwards requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_options_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent by this point, so an exception from bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static VehicleOptionsLayoutIncludeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seventeen lookups in declaration order: containers, then images, then llVehicleOptions, then
    // the texts. The return inside runs only if none breaks.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the exact
      // failure. For example, if llVehicleOptions, the ninth lookup, and tvVehicleYear, the
      // sixteenth, are both missing, the break happens at llVehicleOptions and that is the only id
      // named.
      id = R.id.clOpenBrands;
      ConstraintLayout clOpenBrands = ViewBindings.findChildViewById(rootView, id);
      if (clOpenBrands == null) {
        break missingId;
      }

      id = R.id.clOpenFuel;
      ConstraintLayout clOpenFuel = ViewBindings.findChildViewById(rootView, id);
      if (clOpenFuel == null) {
        break missingId;
      }

      id = R.id.clOpenModels;
      ConstraintLayout clOpenModels = ViewBindings.findChildViewById(rootView, id);
      if (clOpenModels == null) {
        break missingId;
      }

      id = R.id.clOpenYear;
      ConstraintLayout clOpenYear = ViewBindings.findChildViewById(rootView, id);
      if (clOpenYear == null) {
        break missingId;
      }

      id = R.id.ivOpenBrands;
      ImageView ivOpenBrands = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenBrands == null) {
        break missingId;
      }

      id = R.id.ivOpenFuel;
      ImageView ivOpenFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFuel == null) {
        break missingId;
      }

      id = R.id.ivOpenModels;
      ImageView ivOpenModels = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenModels == null) {
        break missingId;
      }

      id = R.id.ivOpenYear;
      ImageView ivOpenYear = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenYear == null) {
        break missingId;
      }

      id = R.id.llVehicleOptions;
      LinearLayout llVehicleOptions = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleOptions == null) {
        break missingId;
      }

      // The eight text lookups alternate between a label and its Value, in the order brand, fuel,
      // model, year. The order sets which missing id gets reported first.
      id = R.id.tvVehicleBrand;
      TextView tvVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleBrand == null) {
        break missingId;
      }

      id = R.id.tvVehicleBrandValue;
      TextView tvVehicleBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleBrandValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleFuel;
      TextView tvVehicleFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleFuel == null) {
        break missingId;
      }

      id = R.id.tvVehicleFuelValue;
      TextView tvVehicleFuelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleFuelValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleModel;
      TextView tvVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      id = R.id.tvVehicleModelValue;
      TextView tvVehicleModelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleYear;
      TextView tvVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleYear == null) {
        break missingId;
      }

      id = R.id.tvVehicleYearValue;
      TextView tvVehicleYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleYearValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // seventeen lookups. The argument order must match the constructor, because mixed-up
      // TextViews would not be caught by the compiler.
      return new VehicleOptionsLayoutIncludeBinding((ConstraintLayout) rootView, clOpenBrands,
          clOpenFuel, clOpenModels, clOpenYear, ivOpenBrands, ivOpenFuel, ivOpenModels, ivOpenYear,
          llVehicleOptions, tvVehicleBrand, tvVehicleBrandValue, tvVehicleFuel, tvVehicleFuelValue,
          tvVehicleModel, tvVehicleModelValue, tvVehicleYear, tvVehicleYearValue);
    }
    // Turns the id that broke the block into its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vehicle screen layout to typed fields: three vehicle images, a vehicle menu row,
 * continue and skip controls, a navigation bar, a progress bar, two text views and an included
 * vehicle options section. inflate builds the tree and hands its root to bind. bind resolves
 * eleven ids in a fixed order, stopping at the first one it cannot find. For the included section
 * it passes the found view to VehicleOptionsLayoutIncludeBinding.bind, so views inside that
 * section are reached through vehicleOptions rather than through this class.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * btnSkip is held as a TextView, so callers get only TextView members on it without a cast.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivMotorcycle;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final LinearLayout llVehicleMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBasicData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores a nested binding object rather than a raw View; bind builds it from the view carrying
   * the vehicleOptions id.
   */
  @NonNull
  public final VehicleOptionsLayoutIncludeBinding vehicleOptions;

  private FragmentVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull TextView btnSkip,
      @NonNull ConstraintLayout clNavigationBar, @NonNull ImageView ivCar,
      @NonNull ImageView ivMotorcycle, @NonNull ImageView ivTruck,
      @NonNull LinearLayout llVehicleMenu, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBasicData, @NonNull TextView tvTitle,
      @NonNull VehicleOptionsLayoutIncludeBinding vehicleOptions) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.clNavigationBar = clNavigationBar;
    this.ivCar = ivCar;
    this.ivMotorcycle = ivMotorcycle;
    this.ivTruck = ivTruck;
    this.llVehicleMenu = llVehicleMenu;
    this.progressBar = progressBar;
    this.tvBasicData = tvBasicData;
    this.tvTitle = tvTitle;
    this.vehicleOptions = vehicleOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the inflated layout, never the parent passed to inflate, because
    // attaching is done separately.
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root is returned detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which bind needs
    // for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns null when no view carries the id, and every break below relies
      // on that instead of an exception.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.clNavigationBar;
      ConstraintLayout clNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationBar == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivMotorcycle;
      ImageView ivMotorcycle = ViewBindings.findChildViewById(rootView, id);
      if (ivMotorcycle == null) {
        break missingId;
      }

      id = R.id.ivTruck;
      ImageView ivTruck = ViewBindings.findChildViewById(rootView, id);
      if (ivTruck == null) {
        break missingId;
      }

      id = R.id.llVehicleMenu;
      LinearLayout llVehicleMenu = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBasicData;
      TextView tvBasicData = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vehicleOptions;
      // Only the id is checked at this point, so the include is fetched as a plain View; it is
      // wrapped in its typed binding on the next step.
      View vehicleOptions = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOptions == null) {
        break missingId;
      }
      // Runs only after the include view was found, so it never receives null; the outer null
      // checks do not cover the views inside the included section.
      VehicleOptionsLayoutIncludeBinding binding_vehicleOptions = VehicleOptionsLayoutIncludeBinding.bind(vehicleOptions);

      // The cast requires the layout's root to be a ConstraintLayout; a different root type fails
      // here with a ClassCastException.
      return new FragmentVehicleBinding((ConstraintLayout) rootView, btnContinue, btnSkip,
          clNavigationBar, ivCar, ivMotorcycle, ivTruck, llVehicleMenu, progressBar, tvBasicData,
          tvTitle, binding_vehicleOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed: if ivCar is missing, the message names ivCar and the
    // ivMotorcycle and later lookups are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

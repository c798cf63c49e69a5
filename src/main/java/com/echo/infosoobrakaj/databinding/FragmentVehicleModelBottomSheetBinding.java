/*
 * Binds the model bottom sheet layout to typed fields: a navigation bar, a search field, a close
 * icon, a separator, a search row and a models list. Either inflate overload creates the views and
 * passes the root to bind. bind resolves six ids in order and stops at the first that is missing,
 * throwing with that id's resource name. Instances are created only through bind, because the
 * constructor is private.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentVehicleModelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a plain View; any view class with this id passes the lookup.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvModels;

  private FragmentVehicleModelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNavigationBar, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull View lineSeparator, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvModels) {
    this.rootView = rootView;
    this.clNavigationBar = clNavigationBar;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lineSeparator = lineSeparator;
    this.llSearch = llSearch;
    this.rvModels = rvModels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root that bind was given, so a caller adding the sheet elsewhere gets the
    // sheet itself and not the inflate parent.
    return rootView;
  }

  @NonNull
  public static FragmentVehicleModelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, giving a detached root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleModelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is always this layout's root; the parent,
    // when present, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_vehicle_model_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleModelBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clNavigationBar;
      ConstraintLayout clNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // Fails the same way as the other lookups: a null result breaks out, and id is left pointing
      // at etSearch for the error message.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.rvModels;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      // All six views were found by this point; the root must be a LinearLayout or the cast throws
      // a ClassCastException.
      return new FragmentVehicleModelBottomSheetBinding((LinearLayout) rootView, clNavigationBar,
          etSearch, ivClose, lineSeparator, llSearch, rvModels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches here, so the message names the first missing view: with llSearch and
    // rvModels both absent, llSearch is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

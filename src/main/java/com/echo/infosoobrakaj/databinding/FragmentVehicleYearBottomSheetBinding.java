/*
 * Binds the year bottom sheet layout to typed fields: a navigation bar, a search field, a close
 * icon, a separator, a search row and a year list. inflate builds the view tree and passes its
 * root to bind. bind looks up the six children in a fixed order and raises a NullPointerException
 * naming the first missing resource. Each instance references one inflated tree and cannot be
 * rebound to another.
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

public final class FragmentVehicleYearBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as View, so the lookup only requires that some view carries this id.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvYear;

  private FragmentVehicleYearBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNavigationBar, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull View lineSeparator, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvYear) {
    this.rootView = rootView;
    this.clNavigationBar = clNavigationBar;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lineSeparator = lineSeparator;
    this.llSearch = llSearch;
    this.rvYear = rvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the sheet's own LinearLayout root, never the parent given to inflate, because
    // inflation never attaches.
    return rootView;
  }

  @NonNull
  public static FragmentVehicleYearBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleYearBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_vehicle_year_bottom_sheet, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleYearBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clNavigationBar;
      ConstraintLayout clNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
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

      id = R.id.rvYear;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      // If rvYear alone is missing, every earlier lookup succeeds, id is left at rvYear, and the
      // message names it.
      if (rvYear == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws a ClassCastException here.
      return new FragmentVehicleYearBottomSheetBinding((LinearLayout) rootView, clNavigationBar,
          etSearch, ivClose, lineSeparator, llSearch, rvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name so the message shows a readable name rather than a
    // raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the brand bottom sheet layout to typed fields: a navigation bar, a search field, a close
 * icon, a separator, a search row and a brand list. inflate creates the view tree and passes its
 * root to bind. bind finds the six children by id in declaration order and throws on the first
 * that is absent. The fields are final, so one instance stays tied to a single inflated tree.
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

public final class FragmentVehicleBrandBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvBrands;

  private FragmentVehicleBrandBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNavigationBar, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull View lineSeparator, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvBrands) {
    this.rootView = rootView;
    this.clNavigationBar = clNavigationBar;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lineSeparator = lineSeparator;
    this.llSearch = llSearch;
    this.rvBrands = rvBrands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is the sheet's own top view and not any
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBrandBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBrandBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root so bind can cast it to LinearLayout;
    // the parent, if any, only shapes layout parameters.
    View root = inflater.inflate(R.layout.fragment_vehicle_brand_bottom_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBrandBottomSheetBinding bind(@NonNull View rootView) {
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

      id = R.id.rvBrands;
      // Last check before construction: reaching the return means all six lookups found a view.
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentVehicleBrandBottomSheetBinding((LinearLayout) rootView, clNavigationBar,
          etSearch, ivClose, lineSeparator, llSearch, rvBrands);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, and id holds the failed lookup; with both etSearch and
    // rvBrands missing, etSearch is checked first and is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

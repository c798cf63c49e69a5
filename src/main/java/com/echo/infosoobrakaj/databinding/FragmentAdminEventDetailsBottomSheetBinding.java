/*
 * Holds direct references to the fifteen child views of the admin event details bottom sheet
 * layout, so callers need not look them up again. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from calling bind on a root that was already inflated.
 * bind finds each child by id in a fixed order and constructs the object only when all of them are
 * found, so every public field is non-null for the life of the binding. A missing view ends the
 * lookup and surfaces as a NullPointerException that names that view's resource.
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
import com.mapbox.maps.MapView;

public final class FragmentAdminEventDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteEvent;

  @NonNull
  public final ConstraintLayout clConfirmedRejected;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout llMapViewLocation;

  /**
   * Mapbox map view; the binding only stores the reference and makes no calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConfirmationsValue;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final TextView tvEventNote;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final TextView tvRejectionsValue;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentAdminEventDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeleteEvent, @NonNull ConstraintLayout clConfirmedRejected,
      @NonNull ConstraintLayout clMap, @NonNull ConstraintLayout clNavigationBar,
      @NonNull ImageView closeBtn, @NonNull LinearLayout llMapViewLocation,
      @NonNull MapView mapView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvConfirmationsValue, @NonNull TextView tvConfirmed,
      @NonNull TextView tvEventNote, @NonNull TextView tvLocation, @NonNull TextView tvRejected,
      @NonNull TextView tvRejectionsValue, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.btnDeleteEvent = btnDeleteEvent;
    this.clConfirmedRejected = clConfirmedRejected;
    this.clMap = clMap;
    this.clNavigationBar = clNavigationBar;
    this.closeBtn = closeBtn;
    this.llMapViewLocation = llMapViewLocation;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.tvConfirmationsValue = tvConfirmationsValue;
    this.tvConfirmed = tvConfirmed;
    this.tvEventNote = tvEventNote;
    this.tvLocation = tvLocation;
    this.tvRejected = tvRejected;
    this.tvRejectionsValue = tvRejectionsValue;
    this.tvRemarks = tvRemarks;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminEventDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminEventDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below, so parent only supplies
    // layout params. With attachToParent true, a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_admin_event_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminEventDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Every lookup assigns id before it searches, so after a break id holds exactly the view that
    // was not found. The code after the block runs only through a break, because the block ends in
    // a return.
    missingId: {
      // Views are checked in this fixed order, so when several are missing only the first is
      // reported. For example, with both closeBtn and tvRemarks absent, the error names closeBtn.
      id = R.id.btnDeleteEvent;
      AppCompatButton btnDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEvent == null) {
        break missingId;
      }

      id = R.id.clConfirmedRejected;
      ConstraintLayout clConfirmedRejected = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmedRejected == null) {
        break missingId;
      }

      id = R.id.clMap;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.clNavigationBar;
      ConstraintLayout clNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationBar == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.llMapViewLocation;
      LinearLayout llMapViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMapViewLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The target type is inferred from the variable, so a view with this id that is not a
      // MapView throws a ClassCastException here rather than taking the break.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvConfirmationsValue;
      TextView tvConfirmationsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationsValue == null) {
        break missingId;
      }

      id = R.id.tvConfirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tvEventNote;
      TextView tvEventNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNote == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRejected;
      TextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tvRejectionsValue;
      TextView tvRejectionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionsValue == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so the constructor never receives a null.
      return new FragmentAdminEventDetailsBottomSheetBinding((ConstraintLayout) rootView,
          btnDeleteEvent, clConfirmedRejected, clMap, clNavigationBar, closeBtn, llMapViewLocation,
          mapView, progressBar, tvConfirmationsValue, tvConfirmed, tvEventNote, tvLocation,
          tvRejected, tvRejectionsValue, tvRemarks);
    }
    // Turns the numeric id back into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

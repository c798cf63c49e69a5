/*
 * Binds the location_dialog_layout layout, exposing a Lottie animation view and four text views as
 * final fields that are found once in bind and then reused. inflate creates the tree and hands it
 * to bind, which either returns a binding with every field set or throws, naming the first missing
 * id.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.echo.infosoobrakaj.R;

public final class LocationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view under R.id.ivLocation must be that class or a
   * subclass for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final LottieAnimationView ivLocation;

  @NonNull
  public final TextView tvAcceptLocation;

  @NonNull
  public final TextView tvReasonForLocation;

  @NonNull
  public final TextView tvRejectLocation;

  @NonNull
  public final TextView tvTitle;

  private LocationDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivLocation, @NonNull TextView tvAcceptLocation,
      @NonNull TextView tvReasonForLocation, @NonNull TextView tvRejectLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvAcceptLocation = tvAcceptLocation;
    this.tvReasonForLocation = tvReasonForLocation;
    this.tvRejectLocation = tvRejectLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.location_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id holding exactly the
    // missing view's id. The order here decides which id is reported when several views are
    // absent.
    missingId: {
      id = R.id.ivLocation;
      LottieAnimationView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvAcceptLocation;
      TextView tvAcceptLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptLocation == null) {
        break missingId;
      }

      id = R.id.tvReasonForLocation;
      TextView tvReasonForLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonForLocation == null) {
        break missingId;
      }

      id = R.id.tvRejectLocation;
      TextView tvRejectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so every field is non-null as annotated. The
      // root cast fails with ClassCastException for a root that is not a ConstraintLayout.
      return new LocationDialogLayoutBinding((ConstraintLayout) rootView, ivLocation,
          tvAcceptLocation, tvReasonForLocation, tvRejectLocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

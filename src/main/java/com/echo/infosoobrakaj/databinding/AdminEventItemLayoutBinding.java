/*
 * Binds one admin event row: a checkbox, event image, status container, confirmation and rejection
 * counts, and note text. bind runs once per inflated row. It looks each child up under the row's
 * root and returns a binding holding all six, or throws naming the first one absent. getRoot
 * returns the row's ConstraintLayout.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

/**
 * Typed view references for R.layout.admin_event_item_layout, one row of the admin event lists.
 */
public final class AdminEventItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivEventImage;

  @NonNull
  public final LinearLayout llEventStatus;

  @NonNull
  public final TextView tvConfirmations;

  @NonNull
  public final TextView tvEventNote;

  @NonNull
  public final TextView tvRejections;

  private AdminEventItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivEventImage,
      @NonNull LinearLayout llEventStatus, @NonNull TextView tvConfirmations,
      @NonNull TextView tvEventNote, @NonNull TextView tvRejections) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivEventImage = ivEventImage;
    this.llEventStatus = llEventStatus;
    this.tvConfirmations = tvConfirmations;
    this.tvEventNote = tvEventNote;
    this.tvRejections = tvRejections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row root itself even when parent is given. parent
    // only supplies layout params matching its type, and adding the row is left to addView below.
    View root = inflater.inflate(R.layout.admin_event_item_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEventItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block with id still holding that view's ID,
    // which skips the constructor. The order checkbox, ivEventImage, llEventStatus,
    // tvConfirmations, tvEventNote, tvRejections decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivEventImage;
      ImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.llEventStatus;
      LinearLayout llEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEventStatus == null) {
        break missingId;
      }

      id = R.id.tvConfirmations;
      TextView tvConfirmations = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmations == null) {
        break missingId;
      }

      id = R.id.tvEventNote;
      TextView tvEventNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNote == null) {
        break missingId;
      }

      id = R.id.tvRejections;
      TextView tvRejections = ViewBindings.findChildViewById(rootView, id);
      if (tvRejections == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException for a root
      // of another type.
      return new AdminEventItemLayoutBinding((ConstraintLayout) rootView, checkbox, ivEventImage,
          llEventStatus, tvConfirmations, tvEventNote, tvRejections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as package:id/tvRejections, rather than the bare
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

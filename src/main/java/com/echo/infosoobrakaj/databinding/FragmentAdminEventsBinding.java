/*
 * Gives typed access to six child views of the admin events layout, among them a RecyclerView and
 * a ProgressBar. inflate creates the layout detached, adds it to a parent if asked, and passes the
 * root to bind. bind finds each child by id and builds the binding only if all six are present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentAdminEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMoreOptions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAdminEvents;

  @NonNull
  public final TextView tvDeleteSelectedEvents;

  @NonNull
  public final TextView tvNoEvents;

  @NonNull
  public final TextView tvSelectAllEvents;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentAdminEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMoreOptions, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAdminEvents, @NonNull TextView tvDeleteSelectedEvents,
      @NonNull TextView tvNoEvents, @NonNull TextView tvSelectAllEvents) {
    this.rootView = rootView;
    this.llMoreOptions = llMoreOptions;
    this.progressBar = progressBar;
    this.rvAdminEvents = rvAdminEvents;
    this.tvDeleteSelectedEvents = tvDeleteSelectedEvents;
    this.tvNoEvents = tvNoEvents;
    this.tvSelectAllEvents = tvSelectAllEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout params from
    // the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The addView below attaches only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_admin_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminEventsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each check sets id before its lookup. For example, with llMoreOptions and progressBar
    // present and rvAdminEvents missing, id equals R.id.rvAdminEvents when control leaves the
    // block.
    missingId: {
      id = R.id.llMoreOptions;
      LinearLayout llMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAdminEvents;
      RecyclerView rvAdminEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvAdminEvents == null) {
        break missingId;
      }

      id = R.id.tvDeleteSelectedEvents;
      TextView tvDeleteSelectedEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSelectedEvents == null) {
        break missingId;
      }

      id = R.id.tvNoEvents;
      TextView tvNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvents == null) {
        break missingId;
      }

      id = R.id.tvSelectAllEvents;
      TextView tvSelectAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllEvents == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to ConstraintLayout, so a root of another type
      // throws a ClassCastException here.
      return new FragmentAdminEventsBinding((ConstraintLayout) rootView, llMoreOptions, progressBar,
          rvAdminEvents, tvDeleteSelectedEvents, tvNoEvents, tvSelectAllEvents);
    }
    // Converts the saved id to its resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

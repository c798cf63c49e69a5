/*
 * Wraps the announcements layout with six typed references: the back image, a RecyclerView, a
 * ProgressBar, an empty-state text view and two ConstraintLayouts. inflate builds the layout
 * detached, optionally adds it to a parent, then calls bind. bind resolves each view by id in
 * declaration order and stops at the first one it cannot find. It then throws a
 * NullPointerException with that view's resource name instead of returning a partial binding.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdmin;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ConstraintLayout, and bind's lookup uses the same type, so the view with this id
   * must be a ConstraintLayout or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llNavigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAnnouncements;

  @NonNull
  public final TextView tvNoAnnouncements;

  private FragmentAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdmin, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llNavigationBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAnnouncements, @NonNull TextView tvNoAnnouncements) {
    this.rootView = rootView;
    this.clAdmin = clAdmin;
    this.ivBack = ivBack;
    this.llNavigationBar = llNavigationBar;
    this.progressBar = progressBar;
    this.rvAnnouncements = rvAnnouncements;
    this.tvNoAnnouncements = tvNoAnnouncements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the branch below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view that was
    // missing.
    missingId: {
      id = R.id.clAdmin;
      ConstraintLayout clAdmin = ViewBindings.findChildViewById(rootView, id);
      if (clAdmin == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llNavigationBar;
      ConstraintLayout llNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAnnouncements;
      RecyclerView rvAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncements == null) {
        break missingId;
      }

      id = R.id.tvNoAnnouncements;
      TextView tvNoAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnnouncements == null) {
        break missingId;
      }

      // Constructed only after all six lookups return non-null. The root is cast rather than
      // searched, so it must be a ConstraintLayout.
      return new FragmentAnnouncementBinding((ConstraintLayout) rootView, clAdmin, ivBack,
          llNavigationBar, progressBar, rvAnnouncements, tvNoAnnouncements);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

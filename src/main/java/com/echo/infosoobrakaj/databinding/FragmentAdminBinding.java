/*
 * Exposes the required widgets of the fragment_admin hierarchy as final fields: four
 * ConstraintLayout containers, each paired with an ImageView and a TextView, a GridLayout, a
 * progress bar, a Material TabLayout and a ViewPager2. inflate creates the views and delegates to
 * bind, which can also wrap an already inflated hierarchy. bind resolves all sixteen children in a
 * fixed order and throws NullPointerException with the resource name at the first one missing, so
 * an instance exists only when every field is non-null.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.echo.infosoobrakaj.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRadar;

  @NonNull
  public final ConstraintLayout clRoadCrash;

  @NonNull
  public final ConstraintLayout clRoadWork;

  @NonNull
  public final ConstraintLayout clStop;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivRoadCrash;

  @NonNull
  public final ImageView ivRoadWork;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRadar;

  @NonNull
  public final TextView tvRoadCrash;

  @NonNull
  public final TextView tvRoadWork;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has passed.
   */
  private FragmentAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRadar, @NonNull ConstraintLayout clRoadCrash,
      @NonNull ConstraintLayout clRoadWork, @NonNull ConstraintLayout clStop,
      @NonNull GridLayout gridLayout, @NonNull ImageView ivRadar, @NonNull ImageView ivRoadCrash,
      @NonNull ImageView ivRoadWork, @NonNull ImageView ivStop, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvRadar, @NonNull TextView tvRoadCrash,
      @NonNull TextView tvRoadWork, @NonNull TextView tvStop, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clRadar = clRadar;
    this.clRoadCrash = clRoadCrash;
    this.clRoadWork = clRoadWork;
    this.clStop = clStop;
    this.gridLayout = gridLayout;
    this.ivRadar = ivRadar;
    this.ivRoadCrash = ivRoadCrash;
    this.ivRoadWork = ivRoadWork;
    this.ivStop = ivStop;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvRadar = tvRadar;
    this.tvRoadCrash = tvRoadCrash;
    this.tvRoadWork = tvRoadWork;
    this.tvStop = tvStop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, reaches bind; attaching by hand
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id still holding the failing ID. Falling
    // through returns a fully populated binding.
    missingId: {
      // The order of these lookups decides which ID is reported. With clRadar and viewPager both
      // missing, the message names clRadar and viewPager is never checked.
      id = R.id.clRadar;
      ConstraintLayout clRadar = ViewBindings.findChildViewById(rootView, id);
      if (clRadar == null) {
        break missingId;
      }

      id = R.id.clRoadCrash;
      ConstraintLayout clRoadCrash = ViewBindings.findChildViewById(rootView, id);
      if (clRoadCrash == null) {
        break missingId;
      }

      id = R.id.clRoadWork;
      ConstraintLayout clRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (clRoadWork == null) {
        break missingId;
      }

      id = R.id.clStop;
      ConstraintLayout clStop = ViewBindings.findChildViewById(rootView, id);
      if (clStop == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ivRadar;
      ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.ivRoadCrash;
      ImageView ivRoadCrash = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadCrash == null) {
        break missingId;
      }

      id = R.id.ivRoadWork;
      ImageView ivRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadWork == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library; a view with this ID but of another
      // type would fail on assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRadar;
      TextView tvRadar = ViewBindings.findChildViewById(rootView, id);
      if (tvRadar == null) {
        break missingId;
      }

      id = R.id.tvRoadCrash;
      TextView tvRoadCrash = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadCrash == null) {
        break missingId;
      }

      id = R.id.tvRoadWork;
      TextView tvRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadWork == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last required lookup; only after it passes can every constructor argument be non-null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentAdminBinding((ConstraintLayout) rootView, clRadar, clRoadCrash, clRoadWork,
          clStop, gridLayout, ivRadar, ivRoadCrash, ivRoadWork, ivStop, progressBar, tabLayout,
          tvRadar, tvRoadCrash, tvRoadWork, tvStop, viewPager);
    }
    // Converts the failing integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds city_item_layout: a ConstraintLayout root with an ImageView, a TextView and a plain View.
 * bind resolves the three children by id in that order and keeps them alongside the root. inflate
 * is only a front end that creates the tree first, so code already holding an inflated view can
 * call bind directly.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class CityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocationLogo;

  @NonNull
  public final TextView tvCityName;

  /**
   * Typed as plain View, so any view class under R.id.viewCitySeparator satisfies the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View viewCitySeparator;

  private CityItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocationLogo, @NonNull TextView tvCityName,
      @NonNull View viewCitySeparator) {
    this.rootView = rootView;
    this.ivLocationLogo = ivLocationLogo;
    this.tvCityName = tvCityName;
    this.viewCitySeparator = viewCitySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate plus the explicit addView below keep the returned root as the layout's
    // own view rather than parent.
    View root = inflater.inflate(R.layout.city_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; `id` then names it in the error.
    int id;
    missingId: {
      id = R.id.ivLocationLogo;
      ImageView ivLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLogo == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.viewCitySeparator;
      View viewCitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCitySeparator == null) {
        break missingId;
      }

      // Reached only when all three are found; the cast of rootView here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new CityItemLayoutBinding((ConstraintLayout) rootView, ivLocationLogo, tvCityName,
          viewCitySeparator);
    }
    // Here id is the first missing of ivLocationLogo, tvCityName and viewCitySeparator; for
    // example it is tvCityName if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

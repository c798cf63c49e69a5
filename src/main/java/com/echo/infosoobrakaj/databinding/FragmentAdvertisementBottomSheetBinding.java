/*
 * Binds the advertisement bottom sheet layout to six typed view fields: an image, a LinearLayout
 * and four text views. Both inflate overloads end in bind, which looks up each view by id under
 * the given root. Construction happens only once every lookup has returned non-null, so callers
 * get either a fully populated binding or an exception naming the first absent view.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentAdvertisementBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. It is not searched by id but cast from the View given
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdvertisementImage;

  @NonNull
  public final LinearLayout llAdvertisement;

  @NonNull
  public final TextView tvAdvertisementLocation;

  @NonNull
  public final TextView tvAdvertisementSubTitle;

  @NonNull
  public final TextView tvAdvertisementTitle;

  @NonNull
  public final TextView tvWorkHours;

  /**
   * Takes the views already resolved by bind; nothing here checks them again, so the non-null
   * guarantee rests on bind.
   */
  private FragmentAdvertisementBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdvertisementImage, @NonNull LinearLayout llAdvertisement,
      @NonNull TextView tvAdvertisementLocation, @NonNull TextView tvAdvertisementSubTitle,
      @NonNull TextView tvAdvertisementTitle, @NonNull TextView tvWorkHours) {
    this.rootView = rootView;
    this.ivAdvertisementImage = ivAdvertisementImage;
    this.llAdvertisement = llAdvertisement;
    this.tvAdvertisementLocation = tvAdvertisementLocation;
    this.tvAdvertisementSubTitle = tvAdvertisementSubTitle;
    this.tvAdvertisementTitle = tvAdvertisementTitle;
    this.tvWorkHours = tvWorkHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_advertisement_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The block ends in a return, so the lines after it run only when a break carries out the id
    // of a missing view.
    missingId: {
      id = R.id.ivAdvertisementImage;
      ImageView ivAdvertisementImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisementImage == null) {
        break missingId;
      }

      id = R.id.llAdvertisement;
      LinearLayout llAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (llAdvertisement == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementLocation;
      TextView tvAdvertisementLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisementLocation == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementSubTitle;
      TextView tvAdvertisementSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisementSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementTitle;
      TextView tvAdvertisementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisementTitle == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the five views already found are dropped when
      // the break leaves the block.
      id = R.id.tvWorkHours;
      TextView tvWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHours == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentAdvertisementBottomSheetBinding((ConstraintLayout) rootView,
          ivAdvertisementImage, llAdvertisement, tvAdvertisementLocation, tvAdvertisementSubTitle,
          tvAdvertisementTitle, tvWorkHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never see a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

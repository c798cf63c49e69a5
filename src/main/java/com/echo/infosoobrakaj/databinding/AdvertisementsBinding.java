/*
 * Binds the advertisements layout: a ConstraintLayout root plus one child under
 * R.id.advertisements, which is wrapped in its own AdvertisementEventBinding. inflate builds the
 * view tree and hands it to bind. bind resolves the child first and only then casts the root. The
 * result holds direct references, so later access needs no lookups.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class AdvertisementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvertisementEventBinding advertisements;

  /**
   * Same object as rootView, exposed publicly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  private AdvertisementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertisementEventBinding advertisements, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.advertisements = advertisements;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind sees the bare root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.advertisements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; `id` then names it in the error.
    int id;
    missingId: {
      id = R.id.advertisements;
      View advertisements = ViewBindings.findChildViewById(rootView, id);
      if (advertisements == null) {
        break missingId;
      }
      // The found child becomes the root passed to AdvertisementEventBinding.bind; whatever that
      // call throws propagates out of this bind.
      AdvertisementEventBinding binding_advertisements = AdvertisementEventBinding.bind(advertisements);

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AdvertisementsBinding((ConstraintLayout) rootView, binding_advertisements, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single_text_layout layout: an ImageView, a TextView and a plain View are looked up
 * under the ConstraintLayout root and kept as final fields. inflate builds the tree and passes it
 * to bind, which succeeds only when all three ids are found.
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

public final class SingleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocationLogo;

  @NonNull
  public final TextView tvCityName;

  /**
   * Plain View type, so any view class under R.id.viewCitySeparator satisfies the lookup.
   */
  @NonNull
  public final View viewCitySeparator;

  private SingleTextLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static SingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it at the missing id. If ivLocationLogo and
    // tvCityName are both missing, the message names ivLocationLogo because it is checked first.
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

      return new SingleTextLayoutBinding((ConstraintLayout) rootView, ivLocationLogo, tvCityName,
          viewCitySeparator);
    }
    // getResourceName maps the id to its package:id/entry form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

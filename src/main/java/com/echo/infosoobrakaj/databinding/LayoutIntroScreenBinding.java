/*
 * Binds the intro-screen layout, a ConstraintLayout holding two TextViews and an ImageView.
 * inflate builds it from R.layout.layout_intro_screen and passes the root to bind, which finds the
 * three children by id and returns them as final fields. A missing child or a root of another type
 * makes bind throw, so a partly filled binding is never returned.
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

public final class LayoutIntroScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final ImageView ivIntroImage;

  private LayoutIntroScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introDescription, @NonNull TextView introTitle,
      @NonNull ImageView ivIntroImage) {
    this.rootView = rootView;
    this.introDescription = introDescription;
    this.introTitle = introTitle;
    this.ivIntroImage = ivIntroImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the view passed to bind is the new root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.introDescription;
      // Checks run description, then title, then image, and the first one absent ends the block.
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.introTitle;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.ivIntroImage;
      ImageView ivIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LayoutIntroScreenBinding((ConstraintLayout) rootView, introDescription, introTitle,
          ivIntroImage);
    }
    // The message carries the resource name, for example package:id/introTitle when the title view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

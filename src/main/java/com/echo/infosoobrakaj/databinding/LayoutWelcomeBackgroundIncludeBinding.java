/*
 * Wraps the root ConstraintLayout of the layout_welcome_background_include layout so callers reach
 * it through getRoot. Both inflate overloads end in bind, and bind holds the only checks: the view
 * must be non-null and must be a ConstraintLayout.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.R;

public final class LayoutWelcomeBackgroundIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutWelcomeBackgroundIncludeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeBackgroundIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeBackgroundIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it. Attaching
    // is done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_welcome_background_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeBackgroundIncludeBinding bind(@NonNull View rootView) {
    // A cast of null does not throw, so this check is what keeps the non-null root invariant.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWelcomeBackgroundIncludeBinding((ConstraintLayout) rootView);
  }
}

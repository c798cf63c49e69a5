/*
 * Gives typed access to the welcome_btn_include layout, whose root is a FrameLayout holding one
 * AppCompatButton. The inflate overloads build the tree and call bind. bind looks up only
 * authenticationButton, and a missing button throws a NullPointerException with its resource name.
 * The root is exposed through getRoot and through frameLayout, and both hold the same object.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class WelcomeBtnIncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton authenticationButton;

  /**
   * Not found by id: bind stores the cast root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private WelcomeBtnIncludeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton authenticationButton, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.authenticationButton = authenticationButton;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBtnIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBtnIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams. attachToParent true with a null parent fails
    // at addView, and adding happens before bind can throw.
    View root = inflater.inflate(R.layout.welcome_btn_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBtnIncludeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A single lookup: if authenticationButton is absent, the break skips the return and id still
    // holds its id for the message.
    missingId: {
      id = R.id.authenticationButton;
      AppCompatButton authenticationButton = ViewBindings.findChildViewById(rootView, id);
      if (authenticationButton == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;

      // Both casts require the root to be a FrameLayout; a root of another type throws
      // ClassCastException even when the button is present.
      return new WelcomeBtnIncludeBinding((FrameLayout) rootView, authenticationButton,
          frameLayout);
    }
    // getResourceName gives the button's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

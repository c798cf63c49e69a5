/*
 * Binds the forgot-password form: inflate builds the view tree from
 * R.layout.layout_forgot_password_include and passes its root to bind. bind looks up each required
 * child by id, wraps the included button and email field in their own bindings, and keeps
 * everything in final fields. A missing child or a root that is not a ConstraintLayout makes bind
 * throw, so a returned instance always has every view filled in.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class LayoutForgotPasswordIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WelcomeBtnIncludeBinding btnReset;

  @NonNull
  public final FrameLayout frameLayoutBtnReset;

  @NonNull
  public final LayoutPlaceholderIncludeBinding includedEmail;

  @NonNull
  public final LinearLayout llTextFieldHolder;

  @NonNull
  public final TextView tvSimplyGoBackToLogin;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutForgotPasswordIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeBtnIncludeBinding btnReset, @NonNull FrameLayout frameLayoutBtnReset,
      @NonNull LayoutPlaceholderIncludeBinding includedEmail,
      @NonNull LinearLayout llTextFieldHolder, @NonNull TextView tvSimplyGoBackToLogin,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.frameLayoutBtnReset = frameLayoutBtnReset;
    this.includedEmail = includedEmail;
    this.llTextFieldHolder = llTextFieldHolder;
    this.tvSimplyGoBackToLogin = tvSimplyGoBackToLogin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done below. Attaching through
    // the inflater would make it return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.layout_forgot_password_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordIncludeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnReset;
      // Lookups run in this fixed order and stop at the first gap, so later ids are never checked
      // once one is missing.
      View btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so a gap inside the included button
      // layout throws from there, naming that layout's id.
      WelcomeBtnIncludeBinding binding_btnReset = WelcomeBtnIncludeBinding.bind(btnReset);

      id = R.id.frameLayoutBtnReset;
      FrameLayout frameLayoutBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnReset == null) {
        break missingId;
      }

      id = R.id.includedEmail;
      View includedEmail = ViewBindings.findChildViewById(rootView, id);
      if (includedEmail == null) {
        break missingId;
      }
      LayoutPlaceholderIncludeBinding binding_includedEmail = LayoutPlaceholderIncludeBinding.bind(includedEmail);

      id = R.id.llTextFieldHolder;
      LinearLayout llTextFieldHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTextFieldHolder == null) {
        break missingId;
      }

      id = R.id.tvSimplyGoBackToLogin;
      TextView tvSimplyGoBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplyGoBackToLogin == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutForgotPasswordIncludeBinding((ConstraintLayout) rootView, binding_btnReset,
          frameLayoutBtnReset, binding_includedEmail, llTextFieldHolder, tvSimplyGoBackToLogin,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing tvTitle gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

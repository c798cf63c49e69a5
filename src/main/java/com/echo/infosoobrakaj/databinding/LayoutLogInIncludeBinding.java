/*
 * Binds the log-in form: inflate builds it from R.layout.layout_log_in_include and bind collects
 * ten children into final fields. The email and password fields are two copies of the placeholder
 * layout, each wrapped in its own LayoutPlaceholderIncludeBinding, and the login button is wrapped
 * in WelcomeBtnIncludeBinding. A caller reaches a field's inner views through its nested instance,
 * for example includedPassword.etText. Any missing id, at this level or inside an included layout,
 * throws before a binding is built.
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

public final class LayoutLogInIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WelcomeBtnIncludeBinding btnLogin;

  @NonNull
  public final FrameLayout frameLayoutBtnLogin;

  @NonNull
  public final LayoutPlaceholderIncludeBinding includedEmail;

  /**
   * A separate instance from includedEmail: same class, but bound to the different view found
   * under R.id.includedPassword.
   */
  @NonNull
  public final LayoutPlaceholderIncludeBinding includedPassword;

  @NonNull
  public final LinearLayout llTextFieldHolder;

  @NonNull
  public final TextView noAccount;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSimplyGoBackToWelcome;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutLogInIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeBtnIncludeBinding btnLogin, @NonNull FrameLayout frameLayoutBtnLogin,
      @NonNull LayoutPlaceholderIncludeBinding includedEmail,
      @NonNull LayoutPlaceholderIncludeBinding includedPassword,
      @NonNull LinearLayout llTextFieldHolder, @NonNull TextView noAccount,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSimplyGoBackToWelcome,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.frameLayoutBtnLogin = frameLayoutBtnLogin;
    this.includedEmail = includedEmail;
    this.includedPassword = includedPassword;
    this.llTextFieldHolder = llTextFieldHolder;
    this.noAccount = noAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSimplyGoBackToWelcome = tvSimplyGoBackToWelcome;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogInIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogInIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, because attaching
    // through the inflater would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_log_in_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogInIncludeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Ids are checked in this fixed order and the first missing one ends the block, so at most
      // one id is reported per failure.
      View btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      WelcomeBtnIncludeBinding binding_btnLogin = WelcomeBtnIncludeBinding.bind(btnLogin);

      id = R.id.frameLayoutBtnLogin;
      FrameLayout frameLayoutBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnLogin == null) {
        break missingId;
      }

      id = R.id.includedEmail;
      View includedEmail = ViewBindings.findChildViewById(rootView, id);
      if (includedEmail == null) {
        break missingId;
      }
      // Bound right after its lookup, so a view missing inside the email field throws with the
      // placeholder layout's id before includedPassword is looked up at all.
      LayoutPlaceholderIncludeBinding binding_includedEmail = LayoutPlaceholderIncludeBinding.bind(includedEmail);

      id = R.id.includedPassword;
      View includedPassword = ViewBindings.findChildViewById(rootView, id);
      if (includedPassword == null) {
        break missingId;
      }
      // If the email copy bound but this copy lacks a child, the nested bind throws here and no
      // outer binding is created.
      LayoutPlaceholderIncludeBinding binding_includedPassword = LayoutPlaceholderIncludeBinding.bind(includedPassword);

      id = R.id.llTextFieldHolder;
      LinearLayout llTextFieldHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTextFieldHolder == null) {
        break missingId;
      }

      id = R.id.noAccount;
      TextView noAccount = ViewBindings.findChildViewById(rootView, id);
      if (noAccount == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSimplyGoBackToWelcome;
      TextView tvSimplyGoBackToWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplyGoBackToWelcome == null) {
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
      // ClassCastException.
      return new LayoutLogInIncludeBinding((ConstraintLayout) rootView, binding_btnLogin,
          frameLayoutBtnLogin, binding_includedEmail, binding_includedPassword, llTextFieldHolder,
          noAccount, tvForgotPassword, tvSimplyGoBackToWelcome, tvSubTitle, tvTitle);
    }
    // getResourceName gives the package:id/name form, so a missing tvForgotPassword yields a
    // message ending in id/tvForgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

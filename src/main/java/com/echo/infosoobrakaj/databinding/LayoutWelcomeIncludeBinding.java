/*
 * Binds the layout_welcome_include layout: inflate builds the view tree, and bind finds each
 * required child by id and stores it in a final field, so callers use views without their own
 * lookups. The btnLogin child is wrapped in a WelcomeBtnIncludeBinding rather than kept as a raw
 * view. bind runs its lookups in a fixed order and stops at the first one that fails, so an
 * instance exists only if all eight children and a ConstraintLayout root were found.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class LayoutWelcomeIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view under R.id.btnLogin, not that view itself.
   */
  @NonNull
  public final WelcomeBtnIncludeBinding btnLogin;

  @NonNull
  public final FrameLayout frameLayoutBtnLogin;

  @NonNull
  public final LinearLayout googleLogin;

  @NonNull
  public final ImageView ivGoogleLogo;

  @NonNull
  public final TextView tvAlreadyHaveAnAccount;

  @NonNull
  public final TextView tvLoginWithGoogle;

  @NonNull
  public final TextView tvOtherLoginOptions;

  @NonNull
  public final TextView tvTitle;

  private LayoutWelcomeIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeBtnIncludeBinding btnLogin, @NonNull FrameLayout frameLayoutBtnLogin,
      @NonNull LinearLayout googleLogin, @NonNull ImageView ivGoogleLogo,
      @NonNull TextView tvAlreadyHaveAnAccount, @NonNull TextView tvLoginWithGoogle,
      @NonNull TextView tvOtherLoginOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.frameLayoutBtnLogin = frameLayoutBtnLogin;
    this.googleLogin = googleLogin;
    this.ivGoogleLogo = ivGoogleLogo;
    this.tvAlreadyHaveAnAccount = tvAlreadyHaveAnAccount;
    this.tvLoginWithGoogle = tvLoginWithGoogle;
    this.tvOtherLoginOptions = tvOtherLoginOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welcome_include, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeIncludeBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break leaves id naming the view that
    // was missing. Lookups run in declaration order and only the first gap is reported: if
    // googleLogin and tvTitle are both absent, the message names googleLogin.
    int id;
    missingId: {
      id = R.id.btnLogin;
      View btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      // The nested binding is made only after the view is known to be non-null, and any exception
      // from its bind propagates out of this call.
      WelcomeBtnIncludeBinding binding_btnLogin = WelcomeBtnIncludeBinding.bind(btnLogin);

      id = R.id.frameLayoutBtnLogin;
      FrameLayout frameLayoutBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnLogin == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      LinearLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.ivGoogleLogo;
      ImageView ivGoogleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogo == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAnAccount;
      TextView tvAlreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.tvLoginWithGoogle;
      TextView tvLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithGoogle == null) {
        break missingId;
      }

      id = R.id.tvOtherLoginOptions;
      TextView tvOtherLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutWelcomeIncludeBinding((ConstraintLayout) rootView, binding_btnLogin,
          frameLayoutBtnLogin, googleLogin, ivGoogleLogo, tvAlreadyHaveAnAccount,
          tvLoginWithGoogle, tvOtherLoginOptions, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

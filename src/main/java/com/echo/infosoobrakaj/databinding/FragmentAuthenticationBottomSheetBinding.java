/*
 * Binds the authentication bottom sheet, which holds four included sub-layouts and a ProgressBar.
 * For each include, bind finds the included root by id and hands it to that layout's own binding
 * class, so this binding holds nested bindings rather than raw views. The nested binds run one
 * after another in field order before the ProgressBar lookup. The object is built only after every
 * step has finished without a missing id.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentAuthenticationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of an included layout, created by running that binding class's bind on the
   * included root found under this layout.
   */
  @NonNull
  public final LayoutForgotPasswordIncludeBinding layoutForgotPassword;

  @NonNull
  public final LayoutLogInIncludeBinding layoutLogIn;

  @NonNull
  public final LayoutSignUpIncludeBinding layoutSignUp;

  @NonNull
  public final LayoutWelcomeIncludeBinding layoutWelcome;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAuthenticationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutForgotPasswordIncludeBinding layoutForgotPassword,
      @NonNull LayoutLogInIncludeBinding layoutLogIn,
      @NonNull LayoutSignUpIncludeBinding layoutSignUp,
      @NonNull LayoutWelcomeIncludeBinding layoutWelcome, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutForgotPassword = layoutForgotPassword;
    this.layoutLogIn = layoutLogIn;
    this.layoutSignUp = layoutSignUp;
    this.layoutWelcome = layoutWelcome;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_authentication_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutForgotPassword;
      // Looked up as a plain View because it is only the root passed to the nested bind and is not
      // stored itself.
      View layoutForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutForgotPassword == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next lookup. Anything it throws leaves this
      // method unchanged and bypasses the missingId path here.
      LayoutForgotPasswordIncludeBinding binding_layoutForgotPassword = LayoutForgotPasswordIncludeBinding.bind(layoutForgotPassword);

      id = R.id.layoutLogIn;
      View layoutLogIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogIn == null) {
        break missingId;
      }
      LayoutLogInIncludeBinding binding_layoutLogIn = LayoutLogInIncludeBinding.bind(layoutLogIn);

      id = R.id.layoutSignUp;
      View layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }
      LayoutSignUpIncludeBinding binding_layoutSignUp = LayoutSignUpIncludeBinding.bind(layoutSignUp);

      id = R.id.layoutWelcome;
      View layoutWelcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcome == null) {
        break missingId;
      }
      LayoutWelcomeIncludeBinding binding_layoutWelcome = LayoutWelcomeIncludeBinding.bind(layoutWelcome);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Receives the nested bindings rather than the included views, so callers reach the included
      // children through these fields.
      return new FragmentAuthenticationBottomSheetBinding((ConstraintLayout) rootView,
          binding_layoutForgotPassword, binding_layoutLogIn, binding_layoutSignUp,
          binding_layoutWelcome, progressBar);
    }
    // Only ids from this layout reach this point; failures inside a nested bind never pass through
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

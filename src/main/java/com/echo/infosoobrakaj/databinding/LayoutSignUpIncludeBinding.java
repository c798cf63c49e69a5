/*
 * Binds the sign-up form: inflate builds it from R.layout.layout_sign_up_include, and bind gathers
 * twelve children into final fields. Five of them are copies of the placeholder text-field layout,
 * each wrapped in its own LayoutPlaceholderIncludeBinding, and the button is wrapped in
 * WelcomeBtnIncludeBinding. A caller reaches a field's text box as, say, includedEmail.etText.
 * bind checks ids in alphabetical order and throws at the first missing one, at this level or
 * inside an included layout, so it returns a binding only when every view was found.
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

public final class LayoutSignUpIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.btnLogin in this layout, not the view
   * itself.
   */
  @NonNull
  public final WelcomeBtnIncludeBinding btnLogin;

  @NonNull
  public final FrameLayout frameLayoutBtnLogin;

  /**
   * Each of the five included fields is a separate binding over its own copy of the placeholder
   * layout; they share a class but no views.
   */
  @NonNull
  public final LayoutPlaceholderIncludeBinding includedConfirmPassword;

  @NonNull
  public final LayoutPlaceholderIncludeBinding includedEmail;

  @NonNull
  public final LayoutPlaceholderIncludeBinding includedName;

  @NonNull
  public final LayoutPlaceholderIncludeBinding includedPassword;

  @NonNull
  public final LayoutPlaceholderIncludeBinding includedSurname;

  /**
   * Found only after all five included fields have bound, so a broken field is reported before
   * this holder is checked.
   */
  @NonNull
  public final LinearLayout llTextFieldHolder;

  @NonNull
  public final TextView tvAlreadyHaveAnAccount;

  @NonNull
  public final TextView tvSimplyGoBackToWelcome;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutSignUpIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeBtnIncludeBinding btnLogin, @NonNull FrameLayout frameLayoutBtnLogin,
      @NonNull LayoutPlaceholderIncludeBinding includedConfirmPassword,
      @NonNull LayoutPlaceholderIncludeBinding includedEmail,
      @NonNull LayoutPlaceholderIncludeBinding includedName,
      @NonNull LayoutPlaceholderIncludeBinding includedPassword,
      @NonNull LayoutPlaceholderIncludeBinding includedSurname,
      @NonNull LinearLayout llTextFieldHolder, @NonNull TextView tvAlreadyHaveAnAccount,
      @NonNull TextView tvSimplyGoBackToWelcome, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.frameLayoutBtnLogin = frameLayoutBtnLogin;
    this.includedConfirmPassword = includedConfirmPassword;
    this.includedEmail = includedEmail;
    this.includedName = includedName;
    this.includedPassword = includedPassword;
    this.includedSurname = includedSurname;
    this.llTextFieldHolder = llTextFieldHolder;
    this.tvAlreadyHaveAnAccount = tvAlreadyHaveAnAccount;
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
  public static LayoutSignUpIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below by hand, since attaching
    // through the inflater would return the parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.layout_sign_up_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpIncludeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Lookups follow the fixed order below and stop at the first gap; later ids are not checked.
      View btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      // Binding the button layout here means a gap inside it throws from the nested bind, naming
      // the nested id rather than one of this layout's.
      WelcomeBtnIncludeBinding binding_btnLogin = WelcomeBtnIncludeBinding.bind(btnLogin);

      id = R.id.frameLayoutBtnLogin;
      FrameLayout frameLayoutBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnLogin == null) {
        break missingId;
      }

      id = R.id.includedConfirmPassword;
      View includedConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (includedConfirmPassword == null) {
        break missingId;
      }
      // If this copy lacks its ivEye, the nested bind throws naming ivEye, and includedEmail and
      // every later field are never looked up.
      LayoutPlaceholderIncludeBinding binding_includedConfirmPassword = LayoutPlaceholderIncludeBinding.bind(includedConfirmPassword);

      id = R.id.includedEmail;
      View includedEmail = ViewBindings.findChildViewById(rootView, id);
      if (includedEmail == null) {
        break missingId;
      }
      LayoutPlaceholderIncludeBinding binding_includedEmail = LayoutPlaceholderIncludeBinding.bind(includedEmail);

      id = R.id.includedName;
      View includedName = ViewBindings.findChildViewById(rootView, id);
      if (includedName == null) {
        break missingId;
      }
      LayoutPlaceholderIncludeBinding binding_includedName = LayoutPlaceholderIncludeBinding.bind(includedName);

      id = R.id.includedPassword;
      View includedPassword = ViewBindings.findChildViewById(rootView, id);
      if (includedPassword == null) {
        break missingId;
      }
      LayoutPlaceholderIncludeBinding binding_includedPassword = LayoutPlaceholderIncludeBinding.bind(includedPassword);

      id = R.id.includedSurname;
      View includedSurname = ViewBindings.findChildViewById(rootView, id);
      if (includedSurname == null) {
        break missingId;
      }
      // Last of the five placeholder copies; reaching the next lookup means all five field
      // bindings hold complete views.
      LayoutPlaceholderIncludeBinding binding_includedSurname = LayoutPlaceholderIncludeBinding.bind(includedSurname);

      id = R.id.llTextFieldHolder;
      LinearLayout llTextFieldHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTextFieldHolder == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAnAccount;
      TextView tvAlreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAnAccount == null) {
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
      // ClassCastException here.
      return new LayoutSignUpIncludeBinding((ConstraintLayout) rootView, binding_btnLogin,
          frameLayoutBtnLogin, binding_includedConfirmPassword, binding_includedEmail,
          binding_includedName, binding_includedPassword, binding_includedSurname,
          llTextFieldHolder, tvAlreadyHaveAnAccount, tvSimplyGoBackToWelcome, tvSubTitle, tvTitle);
    }
    // getResourceName gives the package:id/name form, so a missing includedSurname yields a
    // message ending in id/includedSurname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

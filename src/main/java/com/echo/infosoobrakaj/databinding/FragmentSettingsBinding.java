/*
 * Binds the views of the fragment_settings layout to typed fields. inflate creates the layout and
 * passes its root to bind. bind looks up sixteen child views by ID, one after another, and wraps
 * them with the root ConstraintLayout in a new binding. Each view is reachable through a public
 * final field, while the root is exposed only via getRoot. The first missing ID stops the lookups
 * and throws a NullPointerException carrying that ID's resource name.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

/**
 * The private constructor means instances come only from bind. bind returns one only after every
 * lookup has succeeded.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this ID must be an AppCompatButton or a subclass of it. Otherwise the assignment
   * in bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ConstraintLayout clAdmin;

  @NonNull
  public final ConstraintLayout clGeneral;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clTermsAndConditions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivTermsAndConditions;

  @NonNull
  public final ConstraintLayout llNavigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Parameters follow the lookup order in bind. Adding or removing a view means changing a field,
   * a parameter here, and the matching lookup and argument in bind together.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogout, @NonNull ConstraintLayout clAdmin,
      @NonNull ConstraintLayout clGeneral, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clTermsAndConditions, @NonNull ImageView ivBack,
      @NonNull ImageView ivCrown, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivTermsAndConditions,
      @NonNull ConstraintLayout llNavigationBar, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAdmin, @NonNull TextView tvGeneral, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clAdmin = clAdmin;
    this.clGeneral = clGeneral;
    this.clLanguage = clLanguage;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clTermsAndConditions = clTermsAndConditions;
    this.ivBack = ivBack;
    this.ivCrown = ivCrown;
    this.ivLanguage = ivLanguage;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivTermsAndConditions = ivTermsAndConditions;
    this.llNavigationBar = llNavigationBar;
    this.progressBar = progressBar;
    this.tvAdmin = tvAdmin;
    this.tvGeneral = tvGeneral;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The explicit addView below
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of the block leaves it holding the first
    // missing ID. For example, if clLanguage is absent, btnLogout, clAdmin and clGeneral are
    // found, id equals R.id.clLanguage, and the exception names it. The lookups after clLanguage
    // never run.
    missingId: {
      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.clAdmin;
      ConstraintLayout clAdmin = ViewBindings.findChildViewById(rootView, id);
      if (clAdmin == null) {
        break missingId;
      }

      id = R.id.clGeneral;
      ConstraintLayout clGeneral = ViewBindings.findChildViewById(rootView, id);
      if (clGeneral == null) {
        break missingId;
      }

      id = R.id.clLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clTermsAndConditions;
      ConstraintLayout clTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivTermsAndConditions;
      ImageView ivTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.llNavigationBar;
      ConstraintLayout llNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnLogout, clAdmin, clGeneral,
          clLanguage, clPrivacyPolicy, clTermsAndConditions, ivBack, ivCrown, ivLanguage,
          ivPrivacyPolicy, ivTermsAndConditions, llNavigationBar, progressBar, tvAdmin, tvGeneral,
          tvVersionName);
    }
    // getResourceName maps the numeric ID to its full resource name. The failure surfaces as a
    // NullPointerException whose message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

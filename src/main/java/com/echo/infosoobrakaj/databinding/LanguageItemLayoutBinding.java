/*
 * Wraps one row of the language layout: an image view and a text view inside a ConstraintLayout
 * root. inflate builds the row and passes its root to bind. bind fetches both children by id,
 * ivCheckLanguage first, and throws a NullPointerException naming the first one it cannot find.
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

public final class LanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private LanguageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckLanguage, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivCheckLanguage = ivCheckLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout parameters and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the row itself, which bind casts to
    // ConstraintLayout; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.language_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheckLanguage;
      ImageView ivCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LanguageItemLayoutBinding((ConstraintLayout) rootView, ivCheckLanguage,
          tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both views missing, ivCheckLanguage is checked first, so it is the id named in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

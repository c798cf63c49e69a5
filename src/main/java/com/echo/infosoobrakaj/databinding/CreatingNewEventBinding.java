/*
 * Builds or wraps the creating_new_event view hierarchy and exposes its required child views as
 * final fields on one holder object. Both inflate overloads create the views and then call bind,
 * and bind is also the entry point when the hierarchy already exists. bind looks up every child by
 * resource ID and throws as soon as one is absent, so a returned instance never carries a null
 * view. The root view is kept twice: privately as rootView for getRoot, and publicly as
 * allPinsRoot.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class CreatingNewEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group adminPinsGroup;

  @NonNull
  public final ConstraintLayout allPinsRoot;

  @NonNull
  public final ImageView btnPinChoice;

  @NonNull
  public final ImageView btnRadar;

  @NonNull
  public final ImageView btnRoadCrash;

  @NonNull
  public final ImageView btnRoadWork;

  @NonNull
  public final ImageView btnStopSign;

  @NonNull
  public final ConstraintLayout clPinChoice;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final CardView note;

  @NonNull
  public final TextView tvPinDescription;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private CreatingNewEventBinding(@NonNull ConstraintLayout rootView, @NonNull Group adminPinsGroup,
      @NonNull ConstraintLayout allPinsRoot, @NonNull ImageView btnPinChoice,
      @NonNull ImageView btnRadar, @NonNull ImageView btnRoadCrash, @NonNull ImageView btnRoadWork,
      @NonNull ImageView btnStopSign, @NonNull ConstraintLayout clPinChoice,
      @NonNull EditText etText, @NonNull ImageView ivConfirm, @NonNull ImageView ivReject,
      @NonNull CardView note, @NonNull TextView tvPinDescription) {
    this.rootView = rootView;
    this.adminPinsGroup = adminPinsGroup;
    this.allPinsRoot = allPinsRoot;
    this.btnPinChoice = btnPinChoice;
    this.btnRadar = btnRadar;
    this.btnRoadCrash = btnRoadCrash;
    this.btnRoadWork = btnRoadWork;
    this.btnStopSign = btnStopSign;
    this.clPinChoice = clPinChoice;
    this.etText = etText;
    this.ivConfirm = ivConfirm;
    this.ivReject = ivReject;
    this.note = note;
    this.tvPinDescription = tvPinDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatingNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatingNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Adding it by hand afterwards keeps root pointing at the view bind needs. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.creating_new_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatingNewEventBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was not found,
    // so the code after the block can report exactly that one.
    missingId: {
      id = R.id.adminPinsGroup;
      Group adminPinsGroup = ViewBindings.findChildViewById(rootView, id);
      if (adminPinsGroup == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. If rootView is not a ConstraintLayout, this throws
      // ClassCastException before any later lookups run.
      ConstraintLayout allPinsRoot = (ConstraintLayout) rootView;

      id = R.id.btnPinChoice;
      ImageView btnPinChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPinChoice == null) {
        break missingId;
      }

      id = R.id.btnRadar;
      ImageView btnRadar = ViewBindings.findChildViewById(rootView, id);
      if (btnRadar == null) {
        break missingId;
      }

      id = R.id.btnRoadCrash;
      ImageView btnRoadCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnRoadCrash == null) {
        break missingId;
      }

      id = R.id.btnRoadWork;
      ImageView btnRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (btnRoadWork == null) {
        break missingId;
      }

      id = R.id.btnStopSign;
      ImageView btnStopSign = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSign == null) {
        break missingId;
      }

      id = R.id.clPinChoice;
      ConstraintLayout clPinChoice = ViewBindings.findChildViewById(rootView, id);
      if (clPinChoice == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.note;
      CardView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvPinDescription;
      TextView tvPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDescription == null) {
        break missingId;
      }

      return new CreatingNewEventBinding((ConstraintLayout) rootView, adminPinsGroup,
          allPinsRoot, btnPinChoice, btnRadar, btnRoadCrash, btnRoadWork, btnStopSign, clPinChoice,
          etText, ivConfirm, ivReject, note, tvPinDescription);
    }
    // Turns the failing integer ID into its full package-qualified resource name, so a missing
    // etText is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null; the first missing view in
    // lookup order is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

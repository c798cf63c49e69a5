/*
 * Binds all_pins_layout: a ConstraintLayout root plus thirteen descendants, namely a Group, eight
 * ImageViews, an inner ConstraintLayout, a CardView, an EditText and a TextView. Either inflate
 * overload creates the tree and passes it to bind. bind resolves each child by id in a fixed order
 * and stops at the first one that is absent. The constructor only stores the results, so every
 * public field is non-null once construction succeeds.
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

public final class AllPinsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group adminPinsGroup;

  /**
   * Not a child lookup: it is the root itself, so it is the same object as rootView and getRoot().
   */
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
  public final CardView cvEventNote;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivNoteEventSign;

  @NonNull
  public final ImageView ivReject;

  /**
   * Declared as EditText, so the view under R.id.tvEventNote must be an EditText or a subclass;
   * otherwise the generic lookup's assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvEventNote;

  @NonNull
  public final TextView tvPinDescription;

  private AllPinsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group adminPinsGroup,
      @NonNull ConstraintLayout allPinsRoot, @NonNull ImageView btnPinChoice,
      @NonNull ImageView btnRadar, @NonNull ImageView btnRoadCrash, @NonNull ImageView btnRoadWork,
      @NonNull ImageView btnStopSign, @NonNull ConstraintLayout clPinChoice,
      @NonNull CardView cvEventNote, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivNoteEventSign, @NonNull ImageView ivReject,
      @NonNull EditText tvEventNote, @NonNull TextView tvPinDescription) {
    this.rootView = rootView;
    this.adminPinsGroup = adminPinsGroup;
    this.allPinsRoot = allPinsRoot;
    this.btnPinChoice = btnPinChoice;
    this.btnRadar = btnRadar;
    this.btnRoadCrash = btnRoadCrash;
    this.btnRoadWork = btnRoadWork;
    this.btnStopSign = btnStopSign;
    this.clPinChoice = clPinChoice;
    this.cvEventNote = cvEventNote;
    this.ivConfirm = ivConfirm;
    this.ivNoteEventSign = ivNoteEventSign;
    this.ivReject = ivReject;
    this.tvEventNote = tvEventNote;
    this.tvPinDescription = tvPinDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPinsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPinsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent when one is given; adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.all_pins_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPinsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; `id` then names it in the error.
    int id;
    missingId: {
      id = R.id.adminPinsGroup;
      Group adminPinsGroup = ViewBindings.findChildViewById(rootView, id);
      if (adminPinsGroup == null) {
        break missingId;
      }

      // The root is cast here, after only the Group lookup, so a root of another type throws
      // ClassCastException before the remaining ids are checked. findChildViewById searches below
      // rootView and never matches the root, which is why the root is taken directly instead of
      // looked up.
      ConstraintLayout allPinsRoot = (ConstraintLayout) rootView;

      // Lookups run in field order. If btnRadar and ivReject are both absent, the block exits at
      // btnRadar and the error names only that id.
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

      id = R.id.cvEventNote;
      CardView cvEventNote = ViewBindings.findChildViewById(rootView, id);
      if (cvEventNote == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivNoteEventSign;
      ImageView ivNoteEventSign = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteEventSign == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tvEventNote;
      EditText tvEventNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNote == null) {
        break missingId;
      }

      id = R.id.tvPinDescription;
      TextView tvPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDescription == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as allPinsRoot.
      return new AllPinsLayoutBinding((ConstraintLayout) rootView, adminPinsGroup, allPinsRoot,
          btnPinChoice, btnRadar, btnRoadCrash, btnRoadWork, btnStopSign, clPinChoice, cvEventNote,
          ivConfirm, ivNoteEventSign, ivReject, tvEventNote, tvPinDescription);
    }
    // getResourceName gives the package:type/entry name of whichever id the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

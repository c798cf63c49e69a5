/*
 * Gives typed, non-null access to ten child views of the user_pin_layout_choosing_options layout:
 * image buttons, text notes, a card and containers. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id in a fixed order. It either calls the private
 * constructor or throws a NullPointerException naming the first id it could not find. The root is
 * exposed twice, through getRoot and through userPinRoot, and both are the same ConstraintLayout.
 * Every field is final, so an instance never changes after bind returns it.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class UserPinLayoutChoosingOptionsBinding implements ViewBinding {
  /**
   * Holds the root that was inflated or bound. getRoot returns it with the narrower
   * ConstraintLayout type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPinChoice;

  @NonNull
  public final ConstraintLayout clPinChoice;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDeleteMyPin;

  @NonNull
  public final ImageView ivNoteEventSign;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final CardView note;

  @NonNull
  public final TextView tvConfirmNote;

  @NonNull
  public final TextView tvEventNote;

  @NonNull
  public final TextView tvRejectNote;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout userPinRoot;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that every
   * child is non-null.
   */
  private UserPinLayoutChoosingOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPinChoice, @NonNull ConstraintLayout clPinChoice,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivDeleteMyPin,
      @NonNull ImageView ivNoteEventSign, @NonNull ImageView ivReject, @NonNull CardView note,
      @NonNull TextView tvConfirmNote, @NonNull TextView tvEventNote,
      @NonNull TextView tvRejectNote, @NonNull ConstraintLayout userPinRoot) {
    this.rootView = rootView;
    this.btnPinChoice = btnPinChoice;
    this.clPinChoice = clPinChoice;
    this.ivConfirm = ivConfirm;
    this.ivDeleteMyPin = ivDeleteMyPin;
    this.ivNoteEventSign = ivNoteEventSign;
    this.ivReject = ivReject;
    this.note = note;
    this.tvConfirmNote = tvConfirmNote;
    this.tvEventNote = tvEventNote;
    this.tvRejectNote = tvRejectNote;
    this.userPinRoot = userPinRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPinLayoutChoosingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and the layout's root layout parameters are
    // not turned into LayoutParams. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPinLayoutChoosingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the new root comes back instead of the
    // parent, and a given parent only supplies LayoutParams. Attaching is then done by hand, which
    // means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_pin_layout_choosing_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static UserPinLayoutChoosingOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup that succeeds falls through to the next. The return inside the block runs only
    // when all ten are found, and any break skips it and reaches the throw.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if ivConfirm and note are both absent, the checks stop at ivConfirm and only
      // that id is reported.
      id = R.id.btnPinChoice;
      ImageView btnPinChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPinChoice == null) {
        break missingId;
      }

      id = R.id.clPinChoice;
      ConstraintLayout clPinChoice = ViewBindings.findChildViewById(rootView, id);
      if (clPinChoice == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivDeleteMyPin;
      ImageView ivDeleteMyPin = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMyPin == null) {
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

      id = R.id.note;
      CardView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvConfirmNote;
      TextView tvConfirmNote = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNote == null) {
        break missingId;
      }

      id = R.id.tvEventNote;
      TextView tvEventNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNote == null) {
        break missingId;
      }

      id = R.id.tvRejectNote;
      TextView tvRejectNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectNote == null) {
        break missingId;
      }

      ConstraintLayout userPinRoot = (ConstraintLayout) rootView;

      // Both casts require the root to be a ConstraintLayout. A root of any other type gets
      // through all ten lookups and then fails here with ClassCastException.
      return new UserPinLayoutChoosingOptionsBinding((ConstraintLayout) rootView, btnPinChoice,
          clPinChoice, ivConfirm, ivDeleteMyPin, ivNoteEventSign, ivReject, note, tvConfirmNote,
          tvEventNote, tvRejectNote, userPinRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds chat_item_layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * FrameLayout, two CircleImageViews from the hdodenhof library and four TextViews. Either inflate
 * overload hands the new tree to bind, which resolves the eight children in declaration order and
 * casts the root last. The returned binding's public fields are final, set once and never
 * reassigned. The first missing id aborts binding with a NullPointerException that names it.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTimeInfo;

  @NonNull
  public final FrameLayout flEventNote;

  /**
   * CircleImageView is an ImageView subclass from de.hdodenhof, and the view under this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivMessageType;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ChatItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimeInfo, @NonNull FrameLayout flEventNote,
      @NonNull CircleImageView ivMessageType, @NonNull CircleImageView ivProfileImage,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clTimeInfo = clTimeInfo;
    this.flEventNote = flEventNote;
    this.ivMessageType = ivMessageType;
    this.ivProfileImage = ivProfileImage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView manually keeps bind working on the
    // inflated root itself; with attach true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.chat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; `id` then names it in the error.
    int id;
    missingId: {
      id = R.id.clTimeInfo;
      ConstraintLayout clTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTimeInfo == null) {
        break missingId;
      }

      id = R.id.flEventNote;
      FrameLayout flEventNote = ViewBindings.findChildViewById(rootView, id);
      if (flEventNote == null) {
        break missingId;
      }

      id = R.id.ivMessageType;
      CircleImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      CircleImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // R.id.tvDate is also bound in other layouts here; each binding searches only its own
      // rootView, so the shared name causes no clash.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another class with all ids present fails
      // here with ClassCastException.
      return new ChatItemLayoutBinding((ConstraintLayout) rootView, clTimeInfo, flEventNote,
          ivMessageType, ivProfileImage, tvDate, tvMessage, tvTime, tvUsername);
    }
    // Turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds chat_my_messages: a ConstraintLayout root with a FrameLayout, an ImageView and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind finds each child
 * below the root in field order. It then either returns all four references together with the root
 * or throws a NullPointerException naming the first id that is absent.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class ChatMyMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id name with ChatItemLayoutBinding.flEventNote; both resolve R.id.flEventNote, but
   * each within its own inflated tree.
   */
  @NonNull
  public final FrameLayout flEventNote;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  private ChatMyMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEventNote, @NonNull ImageView ivPointer, @NonNull TextView tvDate,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.flEventNote = flEventNote;
    this.ivPointer = ivPointer;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching still gives the root layout params built by parent,
    // and the later addView keeps them. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.chat_my_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMyMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; `id` then names it in the error.
    int id;
    missingId: {
      id = R.id.flEventNote;
      FrameLayout flEventNote = ViewBindings.findChildViewById(rootView, id);
      if (flEventNote == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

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

      // Arguments follow the constructor order flEventNote, ivPointer, tvDate, tvMessage. All are
      // non-null, because any failed lookup would already have left the block.
      return new ChatMyMessagesBinding((ConstraintLayout) rootView, flEventNote, ivPointer, tvDate,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

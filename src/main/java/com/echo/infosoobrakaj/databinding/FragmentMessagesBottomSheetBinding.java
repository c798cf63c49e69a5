/*
 * Binds the views of the fragment_messages_bottom_sheet layout to typed fields. inflate builds the
 * layout and passes its root to bind. bind finds twelve child views by ID, in the same order as
 * the fields, and stores them with the root ConstraintLayout that getRoot returns. The first
 * missing view stops the lookups and throws a NullPointerException naming its resource. A binding
 * that is returned therefore has every field non-null.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

/**
 * Construction happens only inside bind, so no caller can build an instance with some views unset.
 */
public final class FragmentMessagesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrowScrollToBottom;

  @NonNull
  public final ConstraintLayout clChatMenu;

  @NonNull
  public final ConstraintLayout clNavigationBar;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flDownArrow;

  @NonNull
  public final FrameLayout flNote;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvNumberOfMessages;

  /**
   * Parameters arrive in the same order as the lookups in bind. Adding a view means adding a
   * field, a parameter here, and a matching lookup and argument in bind.
   */
  private FragmentMessagesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArrowScrollToBottom, @NonNull ConstraintLayout clChatMenu,
      @NonNull ConstraintLayout clNavigationBar, @NonNull ImageView closeBtn,
      @NonNull EditText etMessage, @NonNull FrameLayout flDownArrow, @NonNull FrameLayout flNote,
      @NonNull ImageView ivSend, @NonNull LinearLayout llChat, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChat, @NonNull TextView tvNumberOfMessages) {
    this.rootView = rootView;
    this.btnArrowScrollToBottom = btnArrowScrollToBottom;
    this.clChatMenu = clChatMenu;
    this.clNavigationBar = clNavigationBar;
    this.closeBtn = closeBtn;
    this.etMessage = etMessage;
    this.flDownArrow = flDownArrow;
    this.flNote = flNote;
    this.ivSend = ivSend;
    this.llChat = llChat;
    this.progressBar = progressBar;
    this.rvChat = rvChat;
    this.tvNumberOfMessages = tvNumberOfMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. The addView below performs
    // any attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messages_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break lands after the block with id
    // naming the missing view. For example, if etMessage is absent, the four earlier views are
    // found and id holds R.id.etMessage. The remaining seven lookups are then never run.
    missingId: {
      id = R.id.btnArrowScrollToBottom;
      ImageView btnArrowScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowScrollToBottom == null) {
        break missingId;
      }

      id = R.id.clChatMenu;
      ConstraintLayout clChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (clChatMenu == null) {
        break missingId;
      }

      id = R.id.clNavigationBar;
      ConstraintLayout clNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationBar == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flDownArrow;
      FrameLayout flDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (flDownArrow == null) {
        break missingId;
      }

      id = R.id.flNote;
      FrameLayout flNote = ViewBindings.findChildViewById(rootView, id);
      if (flNote == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvNumberOfMessages;
      TextView tvNumberOfMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfMessages == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all twelve lookups have passed.
      return new FragmentMessagesBottomSheetBinding((ConstraintLayout) rootView,
          btnArrowScrollToBottom, clChatMenu, clNavigationBar, closeBtn, etMessage, flDownArrow,
          flNote, ivSend, llChat, progressBar, rvChat, tvNumberOfMessages);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

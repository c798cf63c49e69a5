/*
 * Gives typed access to the chat details bottom sheet's block button, progress bar and two text
 * views. Either inflate overload builds the view tree and passes its root to bind. bind can also
 * be called on a root inflated elsewhere, and it is the only caller of the private constructor.
 * The fields are final, so an instance keeps pointing at the one view tree it was bound to.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentUserChatDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBlockUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEventNumber;

  @NonNull
  public final TextView tvUserName;

  private FragmentUserChatDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBlockUser, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEventNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBlockUser = btnBlockUser;
    this.progressBar = progressBar;
    this.tvEventNumber = tvEventNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserChatDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserChatDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent, when given, only supplies layout
    // parameters; attaching is done by hand below so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_user_chat_details_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserChatDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBlockUser;
      AppCompatButton btnBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEventNumber;
      TextView tvEventNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentUserChatDetailsBottomSheetBinding((ConstraintLayout) rootView,
          btnBlockUser, progressBar, tvEventNumber, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first lookup that came back null: with both
    // progressBar and tvUserName absent, the progressBar check breaks first and the message names
    // that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

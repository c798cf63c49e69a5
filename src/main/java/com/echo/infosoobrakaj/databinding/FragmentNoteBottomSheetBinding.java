/*
 * Binds the single EditText of the fragment_note_bottom_sheet layout. inflate creates the layout
 * and hands its root to bind. bind finds the view with ID eventNote and wraps it, with the root
 * ConstraintLayout, in a new binding.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentNoteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText eventNote;

  private FragmentNoteBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText eventNote) {
    this.rootView = rootView;
    this.eventNote = eventNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout parameters. addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_note_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean eventNote is missing, and id already holds
    // its ID for the message.
    missingId: {
      id = R.id.eventNote;
      EditText eventNote = ViewBindings.findChildViewById(rootView, id);
      if (eventNote == null) {
        break missingId;
      }

      return new FragmentNoteBottomSheetBinding((ConstraintLayout) rootView, eventNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

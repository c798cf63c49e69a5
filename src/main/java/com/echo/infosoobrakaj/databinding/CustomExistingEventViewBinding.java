/*
 * Holds the custom_existing_event_view hierarchy, where each of the two required children is
 * wrapped in its own binding instead of being exposed as a raw view. Callers reach nested widgets
 * through confirmPinLayout and editPinLayout. inflate creates the views and passes them to bind.
 * bind finds each child by ID, hands it to that child's own bind, and throws with the resource
 * name if a child is missing.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class CustomExistingEventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserPinLayoutChoosingOptionsBinding confirmPinLayout;

  @NonNull
  public final AllPinsLayoutBinding editPinLayout;

  @NonNull
  public final ConstraintLayout root;

  private CustomExistingEventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserPinLayoutChoosingOptionsBinding confirmPinLayout,
      @NonNull AllPinsLayoutBinding editPinLayout, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.confirmPinLayout = confirmPinLayout;
    this.editPinLayout = editPinLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExistingEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExistingEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so root is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.custom_existing_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExistingEventViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the child that was not found; falling through to the end means
    // success.
    missingId: {
      id = R.id.confirmPinLayout;
      View confirmPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw on its own missing views before
      // editPinLayout is even checked. Its exception propagates unchanged.
      UserPinLayoutChoosingOptionsBinding binding_confirmPinLayout = UserPinLayoutChoosingOptionsBinding.bind(confirmPinLayout);

      id = R.id.editPinLayout;
      View editPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPinLayout == null) {
        break missingId;
      }
      AllPinsLayoutBinding binding_editPinLayout = AllPinsLayoutBinding.bind(editPinLayout);

      // root and rootView end up as the same object; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CustomExistingEventViewBinding((ConstraintLayout) rootView,
          binding_confirmPinLayout, binding_editPinLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

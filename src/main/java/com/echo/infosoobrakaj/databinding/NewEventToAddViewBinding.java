/*
 * Binds the new_event_to_add_view layout, whose only looked-up child is addPinLayout, wrapped in a
 * CreatingNewEventBinding. The root ConstraintLayout is kept both as rootView and as the public
 * root field.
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

public final class NewEventToAddViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreatingNewEventBinding addPinLayout;

  /**
   * Same object that getRoot returns; bind casts it from the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout root;

  private NewEventToAddViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreatingNewEventBinding addPinLayout, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.addPinLayout = addPinLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEventToAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEventToAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_event_to_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEventToAddViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPinLayout;
      // A raw View is enough here because it is only passed on to CreatingNewEventBinding.bind.
      View addPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPinLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, so a failure inside addPinLayout
      // surfaces from this call.
      CreatingNewEventBinding binding_addPinLayout = CreatingNewEventBinding.bind(addPinLayout);

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new NewEventToAddViewBinding((ConstraintLayout) rootView, binding_addPinLayout, root);
    }
    // Only R.id.addPinLayout can be named here, as it is the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

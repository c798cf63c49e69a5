/*
 * Wraps the custom_new_event_view hierarchy: its root plus one nested binding for the addPinLayout
 * child. inflate creates the views and delegates to bind. bind finds the child by ID, binds it
 * through AllPinsLayoutBinding, and otherwise throws NullPointerException naming the missing
 * resource.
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

public final class CustomNewEventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AllPinsLayoutBinding addPinLayout;

  @NonNull
  public final ConstraintLayout root;

  private CustomNewEventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllPinsLayoutBinding addPinLayout, @NonNull ConstraintLayout root) {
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
  public static CustomNewEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is attached by hand only
    // when asked. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.custom_new_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewEventViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPinLayout;
      View addPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPinLayout == null) {
        break missingId;
      }
      // Any missing view inside the nested layout makes this call throw, so construction never
      // completes with a partly bound child.
      AllPinsLayoutBinding binding_addPinLayout = AllPinsLayoutBinding.bind(addPinLayout);

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CustomNewEventViewBinding((ConstraintLayout) rootView, binding_addPinLayout,
          root);
    }
    // Reached only by the break above, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the events hierarchy, exposing its root and a SingleEventBinding for the child with ID
 * event. inflate builds the views and hands them to bind. bind resolves the child, binds it
 * through SingleEventBinding, and throws NullPointerException with the resource name when the
 * child is absent.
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

public final class EventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleEventBinding event;

  @NonNull
  public final ConstraintLayout root;

  private EventsBinding(@NonNull ConstraintLayout rootView, @NonNull SingleEventBinding event,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.event = event;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event;
      View event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }
      // The nested binding does its own lookups and throws for its own missing views, so that
      // failure surfaces before this object is built.
      SingleEventBinding binding_event = SingleEventBinding.bind(event);

      ConstraintLayout root = (ConstraintLayout) rootView;

      // The same root object is passed both as the private rootView and as the public root field.
      return new EventsBinding((ConstraintLayout) rootView, binding_event, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu_floating_buttons layout, exposing five floating action buttons, a RelativeLayout
 * background and an ImageView background as final fields. bind resolves them in order from the
 * inflated root and throws, naming the first id it cannot find. idFloatingButtons is not looked up
 * but taken from the root, so it and rootView refer to the same ConstraintLayout.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MenuFloatingButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabClosedRoad;

  @NonNull
  public final FloatingActionButton fabMenu;

  @NonNull
  public final FloatingActionButton fabRadar;

  @NonNull
  public final FloatingActionButton fabRoadCrash;

  @NonNull
  public final FloatingActionButton fabStop;

  @NonNull
  public final RelativeLayout flFloatingMenuBackground;

  /**
   * Same object as rootView and as the result of getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout idFloatingButtons;

  @NonNull
  public final ImageView ivFloatingButtonBackground;

  private MenuFloatingButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabClosedRoad, @NonNull FloatingActionButton fabMenu,
      @NonNull FloatingActionButton fabRadar, @NonNull FloatingActionButton fabRoadCrash,
      @NonNull FloatingActionButton fabStop, @NonNull RelativeLayout flFloatingMenuBackground,
      @NonNull ConstraintLayout idFloatingButtons,
      @NonNull ImageView ivFloatingButtonBackground) {
    this.rootView = rootView;
    this.fabClosedRoad = fabClosedRoad;
    this.fabMenu = fabMenu;
    this.fabRadar = fabRadar;
    this.fabRoadCrash = fabRoadCrash;
    this.fabStop = fabStop;
    this.flFloatingMenuBackground = flFloatingMenuBackground;
    this.idFloatingButtons = idFloatingButtons;
    this.ivFloatingButtonBackground = ivFloatingButtonBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_floating_buttons, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFloatingButtonsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Every break comes right after a failed lookup, so id
    // is set to the missing view's id when the exception is built.
    int id;
    missingId: {
      id = R.id.fabClosedRoad;
      FloatingActionButton fabClosedRoad = ViewBindings.findChildViewById(rootView, id);
      if (fabClosedRoad == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabRadar;
      FloatingActionButton fabRadar = ViewBindings.findChildViewById(rootView, id);
      if (fabRadar == null) {
        break missingId;
      }

      id = R.id.fabRoadCrash;
      FloatingActionButton fabRoadCrash = ViewBindings.findChildViewById(rootView, id);
      if (fabRoadCrash == null) {
        break missingId;
      }

      id = R.id.fabStop;
      FloatingActionButton fabStop = ViewBindings.findChildViewById(rootView, id);
      if (fabStop == null) {
        break missingId;
      }

      id = R.id.flFloatingMenuBackground;
      RelativeLayout flFloatingMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (flFloatingMenuBackground == null) {
        break missingId;
      }

      // There is no lookup and no id change here: the root is reused, so this step cannot cause a
      // break. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // last lookup runs.
      ConstraintLayout idFloatingButtons = (ConstraintLayout) rootView;

      id = R.id.ivFloatingButtonBackground;
      ImageView ivFloatingButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingButtonBackground == null) {
        break missingId;
      }

      return new MenuFloatingButtonsBinding((ConstraintLayout) rootView, fabClosedRoad, fabMenu,
          fabRadar, fabRoadCrash, fabStop, flFloatingMenuBackground, idFloatingButtons,
          ivFloatingButtonBackground);
    }
    // Example: if only ivFloatingButtonBackground is missing, the six earlier lookups pass, id
    // stays at R.id.ivFloatingButtonBackground, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

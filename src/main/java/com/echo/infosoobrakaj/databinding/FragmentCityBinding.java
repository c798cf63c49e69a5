/*
 * Gives typed access to four views of the city layout: a confirm button, a LinearLayout, a
 * ProgressBar and a RecyclerView. inflate builds the layout detached, adds it to a parent if
 * asked, and calls bind. bind resolves the four views by id in order and constructs the binding
 * only when all are found. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class FragmentCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout llNavigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCities;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private FragmentCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LinearLayout llNavigationBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCities) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llNavigationBar = llNavigationBar;
    this.progressBar = progressBar;
    this.rvCities = rvCities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the branch below adds the root only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // id is set before each lookup, so if btnConfirm is found and rvCities is not, id holds
    // R.id.rvCities after the break.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llNavigationBar;
      LinearLayout llNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FragmentCityBinding((ConstraintLayout) rootView, btnConfirm, llNavigationBar,
          progressBar, rvCities);
    }
    // Turns the id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

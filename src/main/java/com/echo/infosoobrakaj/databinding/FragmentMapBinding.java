/*
 * Binds the views of the fragment_map layout to typed fields. inflate builds the layout and passes
 * its root to bind. bind looks up sixteen child views by ID in a fixed order; one of them is the
 * nested floating-menu layout, which is wrapped by MenuFloatingButtonsBinding.bind. The first
 * missing view stops the lookups and raises a NullPointerException carrying that view's resource
 * name. The root ConstraintLayout is kept privately for getRoot and is also exposed as the public
 * root field.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;
import com.mapbox.maps.MapView;

/**
 * The constructor is private, so instances come only from bind. bind sets every field once, and no
 * field is reassigned afterwards.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessagesFragment;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivBackSearchView;

  @NonNull
  public final ImageView ivClearSearchView;

  @NonNull
  public final ImageView ivLocateMe;

  @NonNull
  public final ImageView ivOpenSearch;

  @NonNull
  public final ImageView ivOpenSettings;

  @NonNull
  public final LinearLayout llRadarEnteredSuccessfully;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final ConstraintLayout llSearchView;

  @NonNull
  public final MapView mapView;

  /**
   * Holds a binding object for the included menu layout rather than a raw View. Its child views
   * are therefore reached through that object's own fields.
   */
  @NonNull
  public final MenuFloatingButtonsBinding menuFloatingButtons;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView. bind fills it by casting the root instead of searching for it, so
   * this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvEventPlacedSuccessfully;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessagesFragment, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivBackSearchView, @NonNull ImageView ivClearSearchView,
      @NonNull ImageView ivLocateMe, @NonNull ImageView ivOpenSearch,
      @NonNull ImageView ivOpenSettings, @NonNull LinearLayout llRadarEnteredSuccessfully,
      @NonNull ConstraintLayout llSearch, @NonNull ConstraintLayout llSearchView,
      @NonNull MapView mapView, @NonNull MenuFloatingButtonsBinding menuFloatingButtons,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvCities, @NonNull SearchView searchView,
      @NonNull TextView tvEventPlacedSuccessfully) {
    this.rootView = rootView;
    this.clMessagesFragment = clMessagesFragment;
    this.ivAnnouncement = ivAnnouncement;
    this.ivBackSearchView = ivBackSearchView;
    this.ivClearSearchView = ivClearSearchView;
    this.ivLocateMe = ivLocateMe;
    this.ivOpenSearch = ivOpenSearch;
    this.ivOpenSettings = ivOpenSettings;
    this.llRadarEnteredSuccessfully = llRadarEnteredSuccessfully;
    this.llSearch = llSearch;
    this.llSearchView = llSearchView;
    this.mapView = mapView;
    this.menuFloatingButtons = menuFloatingButtons;
    this.progressBar = progressBar;
    this.root = root;
    this.rvCities = rvCities;
    this.searchView = searchView;
    this.tvEventPlacedSuccessfully = tvEventPlacedSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The layout gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the explicit addView below. parent
    // is still used to build layout parameters, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // updated before each search, so on a break it holds the ID that failed. For example, if
    // ivLocateMe is absent, the four earlier lookups succeed, id equals R.id.ivLocateMe, and the
    // exception names that resource.
    missingId: {
      id = R.id.clMessagesFragment;
      ConstraintLayout clMessagesFragment = ViewBindings.findChildViewById(rootView, id);
      if (clMessagesFragment == null) {
        break missingId;
      }

      id = R.id.ivAnnouncement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivBackSearchView;
      ImageView ivBackSearchView = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSearchView == null) {
        break missingId;
      }

      id = R.id.ivClearSearchView;
      ImageView ivClearSearchView = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchView == null) {
        break missingId;
      }

      id = R.id.ivLocateMe;
      ImageView ivLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (ivLocateMe == null) {
        break missingId;
      }

      id = R.id.ivOpenSearch;
      ImageView ivOpenSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSearch == null) {
        break missingId;
      }

      id = R.id.ivOpenSettings;
      ImageView ivOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSettings == null) {
        break missingId;
      }

      id = R.id.llRadarEnteredSuccessfully;
      LinearLayout llRadarEnteredSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (llRadarEnteredSuccessfully == null) {
        break missingId;
      }

      id = R.id.llSearch;
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      ConstraintLayout llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menuFloatingButtons;
      View menuFloatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuFloatingButtons == null) {
        break missingId;
      }
      // Wraps the found view in its own binding object. The lookups that follow run only after
      // this call returns.
      MenuFloatingButtonsBinding binding_menuFloatingButtons = MenuFloatingButtonsBinding.bind(menuFloatingButtons);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup because rootView itself is cast. This throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvEventPlacedSuccessfully;
      TextView tvEventPlacedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPlacedSuccessfully == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, clMessagesFragment,
          ivAnnouncement, ivBackSearchView, ivClearSearchView, ivLocateMe, ivOpenSearch,
          ivOpenSettings, llRadarEnteredSuccessfully, llSearch, llSearchView, mapView,
          binding_menuFloatingButtons, progressBar, root, rvCities, searchView,
          tvEventPlacedSuccessfully);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The error
    // is raised as a NullPointerException even though it reports a view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

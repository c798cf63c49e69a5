/*
 * Binds announcement_item: a ConstraintLayout root holding a CardView and four TextViews. inflate
 * produces the tree, and bind resolves each child by id under the root and stores the five
 * references alongside the root. If a child is not found, bind throws a NullPointerException
 * naming the first missing id. Code that already holds an inflated tree can call bind directly and
 * skip inflation.
 */
package com.echo.infosoobrakaj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.echo.infosoobrakaj.R;

public final class AnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, never at the root itself, so this CardView is a descendant and not
   * the item's root view.
   */
  @NonNull
  public final CardView note;

  @NonNull
  public final TextView tvAnnouncementText;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSeeMore;

  private AnnouncementItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView note,
      @NonNull TextView tvAnnouncementText, @NonNull TextView tvAnnouncementTitle,
      @NonNull TextView tvDate, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.note = note;
    this.tvAnnouncementText = tvAnnouncementText;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvDate = tvDate;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout_ attributes; pass the
    // intended container to the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere; it only reads and casts, and never inflates or attaches.
   */
  @NonNull
  public static AnnouncementItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; `id` then names it in the error.
    int id;
    missingId: {
      id = R.id.note;
      CardView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementText;
      TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementText == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementTitle;
      TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      // Example: if tvDate and tvSeeMore are both missing, id is R.id.tvDate when the block exits,
      // and the message names tvDate's resource.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new AnnouncementItemBinding((ConstraintLayout) rootView, note, tvAnnouncementText,
          tvAnnouncementTitle, tvDate, tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds row_announcement, whose root must be an AnnouncementRow, to its image view and three text
 * views. inflate creates the row unattached, adds it to parent on request and passes it to bind.
 * bind finds roundedImageView, txtTitle, txtDesc and txtDate in that order and stops at the first
 * missing one, throwing a NullPointerException that names its resource.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;
import com.obnera.newzia.ui.row.AnnouncementRow;

/**
 * Holds the views of row_announcement.
 */
public final class RowAnnouncementBinding implements ViewBinding {
  @NonNull
  private final AnnouncementRow rootView;

  @NonNull
  public final ImageView roundedImageView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDate;

  private RowAnnouncementBinding(@NonNull AnnouncementRow rootView,
      @NonNull ImageView roundedImageView, @NonNull TextView txtTitle, @NonNull TextView txtDesc,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.roundedImageView = roundedImageView;
    this.txtTitle = txtTitle;
    this.txtDesc = txtDesc;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public AnnouncementRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(R.layout.row_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the id that failed. For example, a
    // layout without txtDesc ends here with id set to txtDesc, and the message names it.
    missingId: {
      id = R.id.roundedImageView;
      ImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The root must be an AnnouncementRow, or this cast throws ClassCastException even when
      // every child is found.
      return new RowAnnouncementBinding((AnnouncementRow) rootView, roundedImageView, txtTitle,
          txtDesc, txtDate);
    }
    // Reached only through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

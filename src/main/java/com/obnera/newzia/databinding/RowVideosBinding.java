/*
 * Gives typed access to the views of the row_videos layout. The inflate overloads inflate the
 * layout, add it to the parent only when asked, and then hand the root to bind. bind looks up the
 * thumbnail image, duration text and title text by ID and returns a binding only if all three are
 * found. Callers therefore get either a fully populated binding or an exception naming the first
 * absent view.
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
import com.obnera.newzia.ui.row.VideosRow;

public final class RowVideosBinding implements ViewBinding {
  @NonNull
  private final VideosRow rootView;

  @NonNull
  public final ImageView imgVideoThump;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTitle;

  private RowVideosBinding(@NonNull VideosRow rootView, @NonNull ImageView imgVideoThump,
      @NonNull TextView txtDuration, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgVideoThump = imgVideoThump;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public VideosRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned root as the inflated view itself rather than the
    // parent, while the parent still supplies layout params; the optional add happens on the next
    // lines.
    View root = inflater.inflate(R.layout.row_videos, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument overload passes null
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed; the
      // order image, duration, title decides which one is reported when several are absent.
      id = R.id.imgVideoThump;
      ImageView imgVideoThump = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoThump == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a VideosRow, or a ClassCastException is
      // thrown.
      return new RowVideosBinding((VideosRow) rootView, imgVideoThump, txtDuration, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_details layout to typed fields: a LinearLayout root, an included
 * toolbar, a YouTubePlayerView and two TextViews. inflate reads the layout and passes the root to
 * bind. bind finds the toolbar and wraps it with ToolBarBinding.bind, then looks up the player and
 * the two texts in that order. A NullPointerException naming the first absent ID is thrown if any
 * of them is missing.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds the views of activity_video_details.
 */
public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Held as the player library's view type; it is found under R.id.youtube_player_view, so the
   * field name and the ID differ in form.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDesc;

  private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarBinding toolbar, @NonNull YouTubePlayerView youtubePlayerView,
      @NonNull TextView txtTitle, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.youtubePlayerView = youtubePlayerView;
    this.txtTitle = txtTitle;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the result; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception raised by ToolBarBinding.bind propagates directly instead of producing the
      // missing-ID message.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The assignment casts the found view to YouTubePlayerView, so a view of another class under
      // this ID fails with ClassCastException rather than the missing-ID exception.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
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

      // All four lookups succeeded, but the root still has to be a LinearLayout for the cast.
      return new ActivityVideoDetailsBinding((LinearLayout) rootView, binding_toolbar,
          youtubePlayerView, txtTitle, txtDesc);
    }
    // Example: with the toolbar and player present but txtTitle absent, id is R.id.txtTitle here,
    // so its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the announcement list screen: a toolbar, held as its own ToolBarBinding, and the
 * announcements RecyclerView. inflate loads the layout and passes its root to bind. bind looks up
 * each required child by id in turn, then either builds the binding with final, non-null fields or
 * throws an exception naming the first id it could not find. getRoot returns the LinearLayout
 * root, which is what an activity passes to setContentView.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_announcement.
 */
public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerAnnouncement;

  private ActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarBinding toolbar, @NonNull RecyclerView recyclerAnnouncement) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerAnnouncement = recyclerAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. When
    // attachToParent is true, the root is added to parent here instead.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id set to the view that was not found. For example,
    // if the layout has no recyclerAnnouncement, the toolbar lookup succeeds, the next lookup
    // breaks, and the exception names R.id.recyclerAnnouncement.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.recyclerAnnouncement;
      RecyclerView recyclerAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnnouncement == null) {
        break missingId;
      }

      return new ActivityAnnouncementBinding((LinearLayout) rootView, binding_toolbar,
          recyclerAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the announcement details screen: a toolbar, an image, and title, date and description
 * texts. inflate loads the layout and hands its root to bind. bind finds the five children in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException with that
 * view's resource name. Otherwise it returns a binding whose fields are all final and non-null.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_announcement_details.
 */
public final class ActivityAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final ImageView roundedImageView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  private ActivityAnnouncementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarBinding toolbar, @NonNull ImageView roundedImageView,
      @NonNull TextView txtTitle, @NonNull TextView txtDate, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.roundedImageView = roundedImageView;
    this.txtTitle = txtTitle;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent only supply layout params. The root is added
    // to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_announcement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both txtDate and txtDesc are missing, only
    // txtDate is named, because its lookup breaks first.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolBarBinding.bind, so the views inside the toolbar are
      // reached through that nested binding, not through fields here.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAnnouncementDetailsBinding((LinearLayout) rootView, binding_toolbar,
          roundedImageView, txtTitle, txtDate, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

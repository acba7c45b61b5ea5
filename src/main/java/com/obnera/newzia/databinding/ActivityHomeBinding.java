/*
 * Binds the home screen, whose root is a DrawerLayout. That root is exposed both as the root and
 * as drawerLayout, alongside a nested ContentHomeBinding, the user image and name, and the
 * navigation RecyclerView. inflate loads the layout and passes its root to bind. bind looks up
 * four children in order and throws a NullPointerException naming the first missing one, so a
 * complete binding always has every field set.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView; bind passes the root for both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentHomeBinding contentHome;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final RecyclerView recyclerNavigation;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentHomeBinding contentHome, @NonNull ImageView imgUser,
      @NonNull TextView txtUser, @NonNull RecyclerView recyclerNavigation) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentHome = contentHome;
    this.imgUser = imgUser;
    this.txtUser = txtUser;
    this.recyclerNavigation = recyclerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only gives layout params. The root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // There is no lookup for drawerLayout, because it is the root itself. The four lookups run
    // content_home, imgUser, txtUser, recyclerNavigation. For example, a layout without imgUser
    // fails with R.id.imgUser after content_home is found.
    missingId: {
      id = R.id.content_home;
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      // The content_home view is handed to ContentHomeBinding.bind and kept as that nested
      // binding.
      ContentHomeBinding binding_contentHome = ContentHomeBinding.bind(contentHome);

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.recyclerNavigation;
      RecyclerView recyclerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNavigation == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout twice, once for the root and once for drawerLayout. A
      // root of any other type throws ClassCastException here.
      return new ActivityHomeBinding((DrawerLayout) rootView, (DrawerLayout) rootView,
          binding_contentHome, imgUser, txtUser, recyclerNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

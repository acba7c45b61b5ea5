/*
 * Wraps the view tree of the activity_profile layout so callers get typed, non-null references to
 * its toolbar, user image, four text inputs and update button instead of repeated lookups. Either
 * inflate overload reads the layout and hands its root to bind. bind finds each required child by
 * ID in a fixed order, binds the included toolbar through ToolBarBinding, and builds the object.
 * The first absent ID ends the search with a NullPointerException naming it. Every field is final
 * and set once, so a binding always refers to the one tree it was built from.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout; bind casts the supplied root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, built from the view found under R.id.toolbar rather
   * than a raw view.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editBio;

  @NonNull
  public final Button btnUpdate;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ToolBarBinding toolbar,
      @NonNull ImageView imgUser, @NonNull EditText editName, @NonNull EditText editEmailAddress,
      @NonNull EditText editPhone, @NonNull EditText editBio, @NonNull Button btnUpdate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgUser = imgUser;
    this.editName = editName;
    this.editEmailAddress = editEmailAddress;
    this.editPhone = editPhone;
    this.editBio = editBio;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params that suit parent
    // without being attached, so the returned view is the layout root and not parent. addView then
    // attaches it only when asked, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the view that was not
    // found. Lookups run in field order, so only the first missing view is reported even when
    // several are absent.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside ToolBarBinding.bind propagates as it is and does not go through
      // the missing-ID path below.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editBio;
      EditText editBio = ViewBindings.findChildViewById(rootView, id);
      if (editBio == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, binding_toolbar, imgUser, editName,
          editEmailAddress, editPhone, editBio, btnUpdate);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view by its resource name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contact screen: a toolbar plus the address, phone and email text views. inflate loads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves the four
 * children in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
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

/**
 * Holds the views of activity_contact_us.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtEmail;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull ToolBarBinding toolbar,
      @NonNull TextView txtAddress, @NonNull TextView txtPhone, @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtPhone = txtPhone;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break names exactly the view that
    // failed. For example, a layout missing txtPhone gets past the toolbar and txtAddress, then
    // fails with R.id.txtPhone in the message.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound through its own ToolBarBinding, so its views belong to that nested
      // binding.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityContactUsBinding((LinearLayout) rootView, binding_toolbar, txtAddress,
          txtPhone, txtEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

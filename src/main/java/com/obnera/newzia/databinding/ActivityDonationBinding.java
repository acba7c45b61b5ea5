/*
 * Binds the donation screen: a toolbar, the RecyclerView of amounts, the amount EditText, the
 * payment RadioGroup and the donate button. inflate loads the layout and calls bind on its root.
 * bind checks the five children one after another; the first one that is absent ends the lookups
 * with a NullPointerException carrying its resource name. If none is absent, the finished binding
 * exposes them as final, non-null fields next to the LinearLayout root.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_donation.
 */
public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerAmount;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button btnDonate;

  private ActivityDonationBinding(@NonNull LinearLayout rootView, @NonNull ToolBarBinding toolbar,
      @NonNull RecyclerView recyclerAmount, @NonNull EditText editAmount,
      @NonNull RadioGroup radioGroup, @NonNull Button btnDonate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerAmount = recyclerAmount;
    this.editAmount = editAmount;
    this.radioGroup = radioGroup;
    this.btnDonate = btnDonate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout params. Attachment happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: toolbar, recyclerAmount, editAmount, radioGroup, btnDonate. A
    // layout that lacks both radioGroup and btnDonate reports only R.id.radioGroup, because that
    // lookup breaks first.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is bound by ToolBarBinding.bind and stored as that nested binding, not as
      // a plain View.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.recyclerAmount;
      RecyclerView recyclerAmount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAmount == null) {
        break missingId;
      }

      id = R.id.editAmount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.btnDonate;
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityDonationBinding((LinearLayout) rootView, binding_toolbar, recyclerAmount,
          editAmount, radioGroup, btnDonate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

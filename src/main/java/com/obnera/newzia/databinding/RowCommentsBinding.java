/*
 * Binds row_comments, whose root is a CommentsRow and which exposes no child views. inflate
 * creates the row unattached, adds it to parent when asked, and passes it to bind.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnera.newzia.R;
import com.obnera.newzia.ui.row.CommentsRow;

/**
 * Holds the views of row_comments.
 */
public final class RowCommentsBinding implements ViewBinding {
  @NonNull
  private final CommentsRow rootView;

  private RowCommentsBinding(@NonNull CommentsRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommentsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.row_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentsBinding bind(@NonNull View rootView) {
    // bind only casts; a root that is not a CommentsRow throws ClassCastException.
    return new RowCommentsBinding((CommentsRow) rootView);
  }
}

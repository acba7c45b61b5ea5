/*
 * Binds the four load-more state views of custom_bottom_progressbar, whose root must be a
 * FrameLayout. Either inflate overload inflates the layout unattached, adds it to the parent only
 * on request, then hands the root to bind. bind looks up each child id in turn and builds the
 * binding only when all four are found. The first absent id stops the lookup and raises a
 * NullPointerException naming that id's resource.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of custom_bottom_progressbar.
 */
public final class CustomBottomProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadMoreLoadingView;

  @NonNull
  public final View loadMoreLoadCompleteView;

  @NonNull
  public final View loadMoreLoadEndView;

  @NonNull
  public final View loadMoreLoadFailView;

  private CustomBottomProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull View loadMoreLoadingView, @NonNull View loadMoreLoadCompleteView,
      @NonNull View loadMoreLoadEndView, @NonNull View loadMoreLoadFailView) {
    this.rootView = rootView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root that has no parent layout params and is
    // never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.custom_bottom_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump out with id still holding the missing id. For
    // example, if load_more_load_end_view is absent, id is that id and the two views already found
    // are dropped.
    missingId: {
      id = R.id.load_more_loading_view;
      View loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.load_more_load_complete_view;
      View loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      View loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      View loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new CustomBottomProgressbarBinding((FrameLayout) rootView, loadMoreLoadingView,
          loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView);
    }
    // Only a break reaches this line, so id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

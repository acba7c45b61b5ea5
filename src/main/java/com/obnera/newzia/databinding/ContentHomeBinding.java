/*
 * Binds the content_home layout, with a ScrollView root, to typed fields: three ImageViews, two
 * LinearLayouts (card1 and card2), and further image and text views under each naming group.
 * inflate reads the layout and hands its root to bind. bind looks up thirteen IDs in a fixed order
 * and throws a NullPointerException naming the first absent one; otherwise it passes all thirteen
 * views to the private constructor. Every field is final and non-null after construction.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of content_home.
 */
public final class ContentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind casts the supplied root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgDonation;

  @NonNull
  public final ImageView imgNotifications;

  /**
   * card1 is held as a whole LinearLayout. The views after it are found from the root by their own
   * IDs, not searched inside card1.
   */
  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Like card1, card2 is bound as a container only; the announcement views are looked up from the
   * root.
   */
  @NonNull
  public final LinearLayout card2;

  @NonNull
  public final ImageView imgAnnouncement;

  @NonNull
  public final TextView txtAnnouncementName;

  @NonNull
  public final TextView txtAnnouncementDate;

  @NonNull
  public final TextView txtAnnouncementViewMore;

  /**
   * Arguments are positional, and many share a type. Swapping two TextView arguments, such as
   * txtName and txtDate, would still compile but bind each field to the wrong view, so the order
   * must match the call in bind.
   */
  private ContentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView imgMenu,
      @NonNull ImageView imgDonation, @NonNull ImageView imgNotifications,
      @NonNull LinearLayout card1, @NonNull ImageView imgVideo, @NonNull TextView txtName,
      @NonNull TextView txtDate, @NonNull TextView txtViewMore, @NonNull LinearLayout card2,
      @NonNull ImageView imgAnnouncement, @NonNull TextView txtAnnouncementName,
      @NonNull TextView txtAnnouncementDate, @NonNull TextView txtAnnouncementViewMore) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.imgDonation = imgDonation;
    this.imgNotifications = imgNotifications;
    this.card1 = card1;
    this.imgVideo = imgVideo;
    this.txtName = txtName;
    this.txtDate = txtDate;
    this.txtViewMore = txtViewMore;
    this.card2 = card2;
    this.imgAnnouncement = imgAnnouncement;
    this.txtAnnouncementName = txtAnnouncementName;
    this.txtAnnouncementDate = txtAnnouncementDate;
    this.txtAnnouncementViewMore = txtAnnouncementViewMore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied until the root is added
   * somewhere.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if imgNotifications is missing, id is
    // R.id.imgNotifications at the break, that name is reported, and the ten later IDs are never
    // looked up.
    missingId: {
      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgDonation;
      ImageView imgDonation = ViewBindings.findChildViewById(rootView, id);
      if (imgDonation == null) {
        break missingId;
      }

      id = R.id.imgNotifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.card1;
      LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtViewMore;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.card2;
      LinearLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.imgAnnouncement;
      ImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.txtAnnouncementName;
      TextView txtAnnouncementName = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncementName == null) {
        break missingId;
      }

      id = R.id.txtAnnouncementDate;
      TextView txtAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.txtAnnouncementViewMore;
      TextView txtAnnouncementViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncementViewMore == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root must also be a
      // ScrollView or the cast throws ClassCastException.
      return new ContentHomeBinding((ScrollView) rootView, imgMenu, imgDonation, imgNotifications,
          card1, imgVideo, txtName, txtDate, txtViewMore, card2, imgAnnouncement,
          txtAnnouncementName, txtAnnouncementDate, txtAnnouncementViewMore);
    }
    // getResourceName gives the package:type/entry name of the failing ID, so the message names
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the news article screen: a back button, a loading progress bar, a URL text, a "more" text
 * and a NewsWebView. inflate passes the root to bind, which looks up five ids in order and hands
 * every found view to the constructor. A missing id ends in a NullPointerException that names it.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.widget.NewsWebView;

import strings.StringDecoder;

public final class ActivityNewsOriginalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  /**
   * The ContentLoadingProgressBar found under the id loadingPro.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  @NonNull
  public final TextView tvMore;

  /**
   * The NewsWebView found under web_view; bind requires that view to be of this type.
   */
  @NonNull
  public final NewsWebView webView;

  /**
   * Parameters follow bind's lookup order. tvMediaUrl and tvMore are both TextView types, so a
   * swap between them would still compile.
   */
  public ActivityNewsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack,
      @NonNull ContentLoadingProgressBar loadingPro, @NonNull AppCompatTextView tvMediaUrl,
      @NonNull TextView tvMore, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.loadingPro = loadingPro;
    this.tvMediaUrl = tvMediaUrl;
    this.tvMore = tvMore;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by addView when requested,
    // so bind always gets the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOriginalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The ids are checked as iv_toolbar_back, loadingPro, tv_media_url, tv_more, web_view. The
    // first missing one is left in id when the break jumps past the return.
    missingId: {
      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = R.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup is cast to NewsWebView on assignment, so a plain web view under
      // web_view throws ClassCastException here.
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityNewsOriginalBinding((ConstraintLayout) rootView, ivToolbarBack, loadingPro,
          tvMediaUrl, tvMore, webView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.view.SettingsItemView;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final SettingsItemView cmpOptionsItem;

  @NonNull
  public final View cmpOptionsLine;

  @NonNull
  public final SettingsItemView connectItem;

  @NonNull
  public final View connectLine;

  @NonNull
  public final SettingsItemView contactItem;

  @NonNull
  public final SettingsItemView deleteAccountItem;

  @NonNull
  public final View deleteAccountLine;

  @NonNull
  public final SettingsItemView exitLoginItem;

  @NonNull
  public final View exitLoginLine;

  @NonNull
  public final SettingsItemView exportDataItem;

  @NonNull
  public final SettingsItemView genderItem;

  @NonNull
  public final ShapeableImageView loginAvatarImage;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final SettingsItemView newsReadedItem;

  @NonNull
  public final SettingsItemView noticeSetItem;

  @NonNull
  public final SettingsItemView privacyPolicyItem;

  @NonNull
  public final View readedLine;

  @NonNull
  public final SettingsItemView ratingItem;

  @NonNull
  public final SettingsItemView selectLanguageItem;

  @NonNull
  public final SettingsItemView shareItem;

  @NonNull
  public final View shareLine;

  @NonNull
  public final AppCompatTextView subscribeText;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final ConstraintLayout synDataLayout;

  @NonNull
  public final BoldTextView synDataTitle;

  @NonNull
  public final AppCompatImageView synDataIcon;

  @NonNull
  public final AppCompatTextView synDateText;

  @NonNull
  public final SettingsItemView sugarUnitSetItem;

  @NonNull
  public final View sugarUnitSetLine;

  @NonNull
  public final AppCompatTextView uidInfoText;

  @NonNull
  public final BoldTextView userInfoText;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatTextView vipDescText;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final BoldTextView vipTitleText;

  @NonNull
  public final SettingsItemView appVersionItem;

  public FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout subscribeLayout, @NonNull ConstraintLayout userInfoLayout,
      @NonNull SettingsItemView appVersionItem, @NonNull SettingsItemView cmpOptionsItem,
      @NonNull SettingsItemView connectItem, @NonNull SettingsItemView contactItem,
      @NonNull SettingsItemView deleteAccountItem, @NonNull SettingsItemView exitLoginItem,
      @NonNull SettingsItemView exportDataItem, @NonNull SettingsItemView genderItem,
      @NonNull SettingsItemView newsReadedItem, @NonNull SettingsItemView noticeSetItem,
      @NonNull SettingsItemView privacyPolicyItem, @NonNull SettingsItemView ratingItem,
      @NonNull SettingsItemView selectLanguageItem, @NonNull SettingsItemView shareItem,
      @NonNull SettingsItemView sugarUnitSetItem, @NonNull View sugarUnitSetLine,
      @NonNull ShapeableImageView bgImage, @NonNull ShapeableImageView loginAvatarImage,
      @NonNull AppCompatImageView synDataIcon, @NonNull AppCompatImageView vipIcon,
      @NonNull View connectLine, @NonNull ConstraintLayout synDataLayout,
      @NonNull View shareLine, @NonNull AppCompatTextView loginText,
      @NonNull AppCompatTextView subscribeText, @NonNull BoldTextView synDataTitle,
      @NonNull AppCompatTextView synDateText, @NonNull AppCompatTextView uidInfoText,
      @NonNull BoldTextView userInfoText, @NonNull AppCompatTextView vipDescText,
      @NonNull BoldTextView vipTitleText, @NonNull View cmpOptionsLine,
      @NonNull View deleteAccountLine, @NonNull View exitLoginLine,
      @NonNull View readedLine) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.cmpOptionsItem = cmpOptionsItem;
    this.cmpOptionsLine = cmpOptionsLine;
    this.connectItem = connectItem;
    this.connectLine = connectLine;
    this.contactItem = contactItem;
    this.deleteAccountItem = deleteAccountItem;
    this.deleteAccountLine = deleteAccountLine;
    this.exitLoginItem = exitLoginItem;
    this.exitLoginLine = exitLoginLine;
    this.exportDataItem = exportDataItem;
    this.genderItem = genderItem;
    this.loginAvatarImage = loginAvatarImage;
    this.loginText = loginText;
    this.newsReadedItem = newsReadedItem;
    this.noticeSetItem = noticeSetItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.readedLine = readedLine;
    this.ratingItem = ratingItem;
    this.selectLanguageItem = selectLanguageItem;
    this.shareItem = shareItem;
    this.shareLine = shareLine;
    this.subscribeText = subscribeText;
    this.subscribeLayout = subscribeLayout;
    this.synDataLayout = synDataLayout;
    this.synDataTitle = synDataTitle;
    this.synDataIcon = synDataIcon;
    this.synDateText = synDateText;
    this.sugarUnitSetItem = sugarUnitSetItem;
    this.sugarUnitSetLine = sugarUnitSetLine;
    this.uidInfoText = uidInfoText;
    this.userInfoText = userInfoText;
    this.userInfoLayout = userInfoLayout;
    this.vipDescText = vipDescText;
    this.vipIcon = vipIcon;
    this.vipTitleText = vipTitleText;
    this.appVersionItem = appVersionItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_subscribe;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_app_version;
      SettingsItemView appVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (appVersionItem == null) {
        break missingId;
      }

      id = R.id.item_cmp_options;
      SettingsItemView cmpOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (cmpOptionsItem == null) {
        break missingId;
      }

      id = R.id.item_connect;
      SettingsItemView connectItem = ViewBindings.findChildViewById(rootView, id);
      if (connectItem == null) {
        break missingId;
      }

      id = R.id.item_contact;
      SettingsItemView contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.item_delete_account;
      SettingsItemView deleteAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItem == null) {
        break missingId;
      }

      id = R.id.item_exit_login;
      SettingsItemView exitLoginItem = ViewBindings.findChildViewById(rootView, id);
      if (exitLoginItem == null) {
        break missingId;
      }

      id = R.id.item_export_data;
      SettingsItemView exportDataItem = ViewBindings.findChildViewById(rootView, id);
      if (exportDataItem == null) {
        break missingId;
      }

      id = R.id.item_gender;
      SettingsItemView genderItem = ViewBindings.findChildViewById(rootView, id);
      if (genderItem == null) {
        break missingId;
      }

      id = R.id.item_news_readed;
      SettingsItemView newsReadedItem = ViewBindings.findChildViewById(rootView, id);
      if (newsReadedItem == null) {
        break missingId;
      }

      id = R.id.item_notice_set;
      SettingsItemView noticeSetItem = ViewBindings.findChildViewById(rootView, id);
      if (noticeSetItem == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      SettingsItemView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.item_rating;
      SettingsItemView ratingItem = ViewBindings.findChildViewById(rootView, id);
      if (ratingItem == null) {
        break missingId;
      }

      id = R.id.item_select_language;
      SettingsItemView selectLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageItem == null) {
        break missingId;
      }

      id = R.id.item_share;
      SettingsItemView shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.item_sugar_unit_set;
      SettingsItemView sugarUnitSetItem = ViewBindings.findChildViewById(rootView, id);
      if (sugarUnitSetItem == null) {
        break missingId;
      }

      id = R.id.item_sugar_unit_set_line;
      View sugarUnitSetLine = ViewBindings.findChildViewById(rootView, id);
      if (sugarUnitSetLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_login_avatar;
      ShapeableImageView loginAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (loginAvatarImage == null) {
        break missingId;
      }

      id = R.id.iv_syn_data;
      AppCompatImageView synDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (synDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.line_connect;
      View connectLine = ViewBindings.findChildViewById(rootView, id);
      if (connectLine == null) {
        break missingId;
      }

      id = R.id.ll_syn_data;
      ConstraintLayout synDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (synDataLayout == null) {
        break missingId;
      }

      id = R.id.share_line;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      AppCompatTextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tv_syn_data;
      BoldTextView synDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (synDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_syn_date;
      AppCompatTextView synDateText = ViewBindings.findChildViewById(rootView, id);
      if (synDateText == null) {
        break missingId;
      }

      id = R.id.tv_uid_info;
      AppCompatTextView uidInfoText = ViewBindings.findChildViewById(rootView, id);
      if (uidInfoText == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      BoldTextView userInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      AppCompatTextView vipDescText = ViewBindings.findChildViewById(rootView, id);
      if (vipDescText == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      BoldTextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      id = R.id.v_line_cmp_options;
      View cmpOptionsLine = ViewBindings.findChildViewById(rootView, id);
      if (cmpOptionsLine == null) {
        break missingId;
      }

      id = R.id.v_line_delete_account;
      View deleteAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLine == null) {
        break missingId;
      }

      id = R.id.v_line_exit_login;
      View exitLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (exitLoginLine == null) {
        break missingId;
      }

      id = R.id.view_line_readed;
      View readedLine = ViewBindings.findChildViewById(rootView, id);
      if (readedLine == null) {
        break missingId;
      }

      // The scroll content must be present but is not kept as a field.
      id = R.id.view_scroll;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      return new FragmentMeBinding((NestedScrollView) rootView, subscribeLayout, userInfoLayout,
          appVersionItem, cmpOptionsItem, connectItem, contactItem, deleteAccountItem,
          exitLoginItem, exportDataItem, genderItem, newsReadedItem, noticeSetItem,
          privacyPolicyItem, ratingItem, selectLanguageItem, shareItem, sugarUnitSetItem,
          sugarUnitSetLine, bgImage, loginAvatarImage, synDataIcon, vipIcon, connectLine,
          synDataLayout, shareLine, loginText, subscribeText, synDataTitle, synDateText,
          uidInfoText, userInfoText, vipDescText, vipTitleText, cmpOptionsLine,
          deleteAccountLine, exitLoginLine, readedLine);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}

/*
 * Binds the views of the fragment_me layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand the root to bind; a
 * caller holding an already inflated root can call bind directly. bind looks up 38 child ids one
 * by one and stops at the first one absent, throwing a NullPointerException that names that id;
 * only when every lookup succeeds does it call the constructor, which stores 37 of the found
 * views. getRoot returns the NestedScrollView under which all of those lookups were made.
 */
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

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the single view tree it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to NestedScrollView, so any other root
   * type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final SettingsItemView itemCmpOptions;

  /**
   * Typed as plain View, so bind only requires that a view with this id exists, not that it has
   * any narrower class.
   */
  @NonNull
  public final View vLineCmpOptions;

  @NonNull
  public final SettingsItemView itemConnect;

  @NonNull
  public final View lineConnect;

  @NonNull
  public final SettingsItemView itemContact;

  @NonNull
  public final SettingsItemView itemDeleteAccount;

  @NonNull
  public final View vLineDeleteAccount;

  @NonNull
  public final SettingsItemView itemExitLogin;

  @NonNull
  public final View vLineExitLogin;

  @NonNull
  public final SettingsItemView itemExportData;

  @NonNull
  public final SettingsItemView itemGender;

  @NonNull
  public final ShapeableImageView ivLoginAvatar;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final SettingsItemView itemNewsReaded;

  @NonNull
  public final SettingsItemView itemNoticeSet;

  @NonNull
  public final SettingsItemView itemPrivacyPolicy;

  @NonNull
  public final View viewLineReaded;

  @NonNull
  public final SettingsItemView itemRating;

  @NonNull
  public final SettingsItemView itemSelectLanguage;

  @NonNull
  public final SettingsItemView itemShare;

  @NonNull
  public final View shareLine;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  /**
   * Looked up as a ConstraintLayout; if the layout declares a different class for this id, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final ConstraintLayout llSynData;

  @NonNull
  public final BoldTextView tvSynData;

  @NonNull
  public final AppCompatImageView ivSynData;

  @NonNull
  public final AppCompatTextView tvSynDate;

  @NonNull
  public final SettingsItemView itemSugarUnitSet;

  @NonNull
  public final View itemSugarUnitSetLine;

  @NonNull
  public final AppCompatTextView tvUidInfo;

  @NonNull
  public final BoldTextView tvUserInfo;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatTextView tvVipDesc;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final BoldTextView tvVipTitle;

  /**
   * Declared last among the fields but passed third to the constructor, because the parameter
   * order follows the alphabetical order of the layout ids rather than the field order.
   */
  @NonNull
  public final SettingsItemView itemAppVersion;

  /**
   * Parameters follow the alphabetical order of the layout ids, which is also the argument order
   * in bind. Many share a type (18 are SettingsItemView, 8 are plain View), so swapping two of
   * them in the signature or the call still compiles but silently binds the wrong view.
   */
  public FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSubscribe, @NonNull ConstraintLayout clUserInfo,
      @NonNull SettingsItemView itemAppVersion, @NonNull SettingsItemView itemCmpOptions,
      @NonNull SettingsItemView itemConnect, @NonNull SettingsItemView itemContact,
      @NonNull SettingsItemView itemDeleteAccount, @NonNull SettingsItemView itemExitLogin,
      @NonNull SettingsItemView itemExportData, @NonNull SettingsItemView itemGender,
      @NonNull SettingsItemView itemNewsReaded, @NonNull SettingsItemView itemNoticeSet,
      @NonNull SettingsItemView itemPrivacyPolicy, @NonNull SettingsItemView itemRating,
      @NonNull SettingsItemView itemSelectLanguage, @NonNull SettingsItemView itemShare,
      @NonNull SettingsItemView itemSugarUnitSet, @NonNull View itemSugarUnitSetLine,
      @NonNull ShapeableImageView ivBg, @NonNull ShapeableImageView ivLoginAvatar,
      @NonNull AppCompatImageView ivSynData, @NonNull AppCompatImageView ivVipIcon,
      @NonNull View lineConnect, @NonNull ConstraintLayout llSynData,
      @NonNull View shareLine, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvSubscribe, @NonNull BoldTextView tvSynData,
      @NonNull AppCompatTextView tvSynDate, @NonNull AppCompatTextView tvUidInfo,
      @NonNull BoldTextView tvUserInfo, @NonNull AppCompatTextView tvVipDesc,
      @NonNull BoldTextView tvVipTitle, @NonNull View vLineCmpOptions,
      @NonNull View vLineDeleteAccount, @NonNull View vLineExitLogin,
      @NonNull View viewLineReaded) {
    // Assignments are matched by name, not by position, so their order differs from the parameter
    // list without any effect.
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.itemCmpOptions = itemCmpOptions;
    this.vLineCmpOptions = vLineCmpOptions;
    this.itemConnect = itemConnect;
    this.lineConnect = lineConnect;
    this.itemContact = itemContact;
    this.itemDeleteAccount = itemDeleteAccount;
    this.vLineDeleteAccount = vLineDeleteAccount;
    this.itemExitLogin = itemExitLogin;
    this.vLineExitLogin = vLineExitLogin;
    this.itemExportData = itemExportData;
    this.itemGender = itemGender;
    this.ivLoginAvatar = ivLoginAvatar;
    this.tvLogin = tvLogin;
    this.itemNewsReaded = itemNewsReaded;
    this.itemNoticeSet = itemNoticeSet;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.viewLineReaded = viewLineReaded;
    this.itemRating = itemRating;
    this.itemSelectLanguage = itemSelectLanguage;
    this.itemShare = itemShare;
    this.shareLine = shareLine;
    this.tvSubscribe = tvSubscribe;
    this.clSubscribe = clSubscribe;
    this.llSynData = llSynData;
    this.tvSynData = tvSynData;
    this.ivSynData = ivSynData;
    this.tvSynDate = tvSynDate;
    this.itemSugarUnitSet = itemSugarUnitSet;
    this.itemSugarUnitSetLine = itemSugarUnitSetLine;
    this.tvUidInfo = tvUidInfo;
    this.tvUserInfo = tvUserInfo;
    this.clUserInfo = clUserInfo;
    this.tvVipDesc = tvVipDesc;
    this.ivVipIcon = ivVipIcon;
    this.tvVipTitle = tvVipTitle;
    this.itemAppVersion = itemAppVersion;
  }

  /**
   * Returns the same rootView on every call; no lookup happens here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root, while the attach step is done by hand below so that the root is the view returned.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure in bind leaves the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a caller never receives a partly filled binding.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and the error message can name it.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out to the throw after the
    // block, and only the path where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.cl_subscribe;
      // findChildViewById searches the descendants of rootView and returns the result under the
      // declared type with an unchecked cast, so a view of the wrong class shows up as a
      // ClassCastException at this assignment, not as null.
      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in alphabetical id order. Example: if item_gender is missing, the nine ids
      // before it are found, id is set to R.id.item_gender, this check breaks out, the remaining
      // 28 lookups never run, and the message ends with that id's full resource name.
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.item_app_version;
      SettingsItemView itemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVersion == null) {
        break missingId;
      }

      id = R.id.item_cmp_options;
      SettingsItemView itemCmpOptions = ViewBindings.findChildViewById(rootView, id);
      if (itemCmpOptions == null) {
        break missingId;
      }

      id = R.id.item_connect;
      SettingsItemView itemConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemConnect == null) {
        break missingId;
      }

      id = R.id.item_contact;
      SettingsItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_delete_account;
      SettingsItemView itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.item_exit_login;
      SettingsItemView itemExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemExitLogin == null) {
        break missingId;
      }

      id = R.id.item_export_data;
      SettingsItemView itemExportData = ViewBindings.findChildViewById(rootView, id);
      if (itemExportData == null) {
        break missingId;
      }

      id = R.id.item_gender;
      SettingsItemView itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_news_readed;
      SettingsItemView itemNewsReaded = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsReaded == null) {
        break missingId;
      }

      id = R.id.item_notice_set;
      SettingsItemView itemNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeSet == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      SettingsItemView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.item_rating;
      SettingsItemView itemRating = ViewBindings.findChildViewById(rootView, id);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.item_select_language;
      SettingsItemView itemSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectLanguage == null) {
        break missingId;
      }

      id = R.id.item_share;
      SettingsItemView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_sugar_unit_set;
      SettingsItemView itemSugarUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (itemSugarUnitSet == null) {
        break missingId;
      }

      // Looked up as plain View like the other separator-style fields, so any view class with this
      // id satisfies the check.
      id = R.id.item_sugar_unit_set_line;
      View itemSugarUnitSetLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSugarUnitSetLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_login_avatar;
      ShapeableImageView ivLoginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAvatar == null) {
        break missingId;
      }

      id = R.id.iv_syn_data;
      AppCompatImageView ivSynData = ViewBindings.findChildViewById(rootView, id);
      if (ivSynData == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.line_connect;
      View lineConnect = ViewBindings.findChildViewById(rootView, id);
      if (lineConnect == null) {
        break missingId;
      }

      id = R.id.ll_syn_data;
      ConstraintLayout llSynData = ViewBindings.findChildViewById(rootView, id);
      if (llSynData == null) {
        break missingId;
      }

      id = R.id.share_line;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      AppCompatTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_syn_data;
      BoldTextView tvSynData = ViewBindings.findChildViewById(rootView, id);
      if (tvSynData == null) {
        break missingId;
      }

      id = R.id.tv_syn_date;
      AppCompatTextView tvSynDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSynDate == null) {
        break missingId;
      }

      id = R.id.tv_uid_info;
      AppCompatTextView tvUidInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUidInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      BoldTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      AppCompatTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.v_line_cmp_options;
      View vLineCmpOptions = ViewBindings.findChildViewById(rootView, id);
      if (vLineCmpOptions == null) {
        break missingId;
      }

      id = R.id.v_line_delete_account;
      View vLineDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (vLineDeleteAccount == null) {
        break missingId;
      }

      id = R.id.v_line_exit_login;
      View vLineExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (vLineExitLogin == null) {
        break missingId;
      }

      id = R.id.view_line_readed;
      View viewLineReaded = ViewBindings.findChildViewById(rootView, id);
      if (viewLineReaded == null) {
        break missingId;
      }

      // The scroll content must be present but is not kept as a field.
      id = R.id.view_scroll;
      // Typed LinearLayout, so a view with this id of an unrelated class fails the cast here even
      // though the result is discarded.
      LinearLayout viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null views; the cast to NestedScrollView is
      // the last check before the binding is built.
      return new FragmentMeBinding((NestedScrollView) rootView, clSubscribe, clUserInfo,
          itemAppVersion, itemCmpOptions, itemConnect, itemContact, itemDeleteAccount,
          itemExitLogin, itemExportData, itemGender, itemNewsReaded, itemNoticeSet,
          itemPrivacyPolicy, itemRating, itemSelectLanguage, itemShare, itemSugarUnitSet,
          itemSugarUnitSetLine, ivBg, ivLoginAvatar, ivSynData, ivVipIcon, lineConnect,
          llSynData, shareLine, tvLogin, tvSubscribe, tvSynData, tvSynDate,
          tvUidInfo, tvUserInfo, tvVipDesc, tvVipTitle, vLineCmpOptions,
          vLineDeleteAccount, vLineExitLogin, viewLineReaded);
    }
    // getResourceName gives the full package:type/entry form of the failed id; the id comes from
    // the generated R class, so it resolves in the app's own resources.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is the decoded text followed by the resource name, so the missing id always
    // appears at its end.
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    // A missing view is reported as a NullPointerException rather than a resource error, and
    // nothing is constructed when it is thrown.
    throw new NullPointerException(missingId);
  }
}

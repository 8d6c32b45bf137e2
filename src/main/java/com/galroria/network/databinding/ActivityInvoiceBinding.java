/*
 * Declares typed fields for every view with an id in the activity_invoice layout: text inputs for
 * phone, email, invoice header, tax id, bank, address and business phone, the rows that wrap
 * several of them, four image views, and the back, area, contact and commit controls. The
 * constructor assigns them once, in parameter order, from views a subclass supplies. The static
 * bind and inflate overloads all route through ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_invoice and cast the result to this type.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final LinearLayout businessPhoneLayout;

  @NonNull
  public final CardView commitBtn;

  @NonNull
  public final LinearLayout companyAddressLayout;

  @NonNull
  public final ImageView companyImg;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final EditText edtBankAccount;

  @NonNull
  public final EditText edtBusinessPhone;

  @NonNull
  public final EditText edtCompanyAddress;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtInvoiceHeader;

  @NonNull
  public final EditText edtOpenBank;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtTaxid;

  @NonNull
  public final LinearLayout openBankLayout;

  @NonNull
  public final ImageView ordinaryImg;

  @NonNull
  public final ImageView personalImg;

  @NonNull
  public final ImageView specialImg;

  @NonNull
  public final LinearLayout taxIdLayout;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Parameters are in alphabetical order of field name, not slot or layout order, so a subclass
   * must pass each view at its matching position. Swapping two EditText arguments would still
   * compile but would bind the wrong fields.
   */
  public ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaLayout, TextView areaTv, FrameLayout backBtn,
      LinearLayout bankAccountLayout, LinearLayout businessPhoneLayout, CardView commitBtn,
      LinearLayout companyAddressLayout, ImageView companyImg, TextView contactTv,
      EditText edtBankAccount, EditText edtBusinessPhone, EditText edtCompanyAddress,
      EditText edtEmail, EditText edtInvoiceHeader, EditText edtOpenBank, EditText edtPhone,
      EditText edtTaxid, LinearLayout openBankLayout, ImageView ordinaryImg, ImageView personalImg,
      ImageView specialImg, LinearLayout taxIdLayout, TextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLayout = areaLayout;
    this.areaTv = areaTv;
    this.backBtn = backBtn;
    this.bankAccountLayout = bankAccountLayout;
    this.businessPhoneLayout = businessPhoneLayout;
    this.commitBtn = commitBtn;
    this.companyAddressLayout = companyAddressLayout;
    this.companyImg = companyImg;
    this.contactTv = contactTv;
    this.edtBankAccount = edtBankAccount;
    this.edtBusinessPhone = edtBusinessPhone;
    this.edtCompanyAddress = edtCompanyAddress;
    this.edtEmail = edtEmail;
    this.edtInvoiceHeader = edtInvoiceHeader;
    this.edtOpenBank = edtOpenBank;
    this.edtPhone = edtPhone;
    this.edtTaxid = edtTaxid;
    this.openBankLayout = openBankLayout;
    this.ordinaryImg = ordinaryImg;
    this.personalImg = personalImg;
    this.specialImg = specialImg;
    this.taxIdLayout = taxIdLayout;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  /**
   * Uses DataBindingUtil's default component, which is null when the app has set none.
   */
  public static ActivityInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding it builds for this layout id, and the cast assumes view is
    // the root of an activity_invoice layout.
    return (ActivityInvoiceBinding)bind(component, view, R.layout.activity_invoice);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params for the inflated view even if attachToRoot is
    // false. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root keeps only the layout params declared in the layout
    // itself.
    return (ActivityInvoiceBinding)inflateInternal(inflater, R.layout.activity_invoice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInvoiceBinding)inflateInternal(inflater, R.layout.activity_invoice, root, attachToRoot, component);
  }
}

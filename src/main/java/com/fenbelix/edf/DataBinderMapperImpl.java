/*
 * Turns a layout resource id and the root view inflated from it into the matching generated
 * ViewDataBinding for the androidx data binding runtime. layoutIds first maps the resource id to a
 * small internal id from 1 to 66. getDataBinder then checks that the view has a tag and uses the
 * internal id to pick one of two switch methods. The chosen case compares the exact tag string and
 * constructs the binding class named in it. getLayoutId works the other way, from a tag string
 * back to the resource id, and convertBrIdToString turns a bindable field id into its name. All
 * three tables are filled in static initializers and no method here writes to them.
 */
package com.fenbelix.edf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;
import com.fenbelix.edf.binding.AccountBalanceBindingImpl;
import com.fenbelix.edf.binding.AccountBalanceMessageBindingImpl;
import com.fenbelix.edf.binding.AccountSelectorBinding;
import com.fenbelix.edf.binding.ActionScreenBinding;
import com.fenbelix.edf.binding.AddCardBindingImpl;
import com.fenbelix.edf.binding.AfterLoginBindingImpl;
import com.fenbelix.edf.binding.AlreadyRegisteredBinding;
import com.fenbelix.edf.binding.BillActivityBinding;
import com.fenbelix.edf.binding.BillItemBindingImpl;
import com.fenbelix.edf.binding.BillListBinding;
import com.fenbelix.edf.binding.BillsBinding;
import com.fenbelix.edf.binding.CameraBindingImpl;
import com.fenbelix.edf.binding.CardDetailsBinding;
import com.fenbelix.edf.binding.ChangeEmailSuccessBinding;
import com.fenbelix.edf.binding.ChangeEmailSuccessBindingImpl;
import com.fenbelix.edf.binding.ContactPreferencesBinding;
import com.fenbelix.edf.binding.ContentCoordinatorBindingImpl;
import com.fenbelix.edf.binding.CoordinatorLayoutBindingImpl;
import com.fenbelix.edf.binding.CtaBinding;
import com.fenbelix.edf.binding.DirectDebitAmountBindingImpl;
import com.fenbelix.edf.binding.DirectDebitConfirmationBinding;
import com.fenbelix.edf.binding.DrawerBinding;
import com.fenbelix.edf.binding.EmailEntryBindingImpl;
import com.fenbelix.edf.binding.EmailSentBindingImpl;
import com.fenbelix.edf.binding.EnterAmountBindingImpl;
import com.fenbelix.edf.binding.ErrorScreenBinding;
import com.fenbelix.edf.binding.FaqBinding;
import com.fenbelix.edf.binding.FaqFragmentBinding;
import com.fenbelix.edf.binding.FailureBindingImpl;
import com.fenbelix.edf.binding.FingerprintBindingImpl;
import com.fenbelix.edf.binding.GalleryBindingImpl;
import com.fenbelix.edf.binding.GreetingBinding;
import com.fenbelix.edf.binding.HelpFragmentBinding;
import com.fenbelix.edf.binding.HelpPagerBinding;
import com.fenbelix.edf.binding.HomeDrawerBindingImpl;
import com.fenbelix.edf.binding.ImageActionBinding;
import com.fenbelix.edf.binding.ImagePreviewBinding;
import com.fenbelix.edf.binding.ImageTextBindingImpl;
import com.fenbelix.edf.binding.LoginBinding;
import com.fenbelix.edf.binding.ManageCardsBindingImpl;
import com.fenbelix.edf.binding.MeterInputBinding;
import com.fenbelix.edf.binding.MeterReadingReviewBindingImpl;
import com.fenbelix.edf.binding.MeterReadingsBinding;
import com.fenbelix.edf.binding.OnBoardingBinding;
import com.fenbelix.edf.binding.PaperfreeRegistrationBinding;
import com.fenbelix.edf.binding.PasswordBinding;
import com.fenbelix.edf.binding.PaymentConfirmationBinding;
import com.fenbelix.edf.binding.PdfWebViewBindingImpl;
import com.fenbelix.edf.binding.PremiseDetailsBinding;
import com.fenbelix.edf.binding.PremiseItemBinding;
import com.fenbelix.edf.binding.PremiseSelectionBinding;
import com.fenbelix.edf.binding.PreferencesFragmentBinding;
import com.fenbelix.edf.binding.ProgressOverlayBinding;
import com.fenbelix.edf.binding.RegistrationBindingImpl;
import com.fenbelix.edf.binding.RegistrationTermsBinding;
import com.fenbelix.edf.binding.RegistrationVerifyEmailBindingImpl;
import com.fenbelix.edf.binding.SecondStepBinding;
import com.fenbelix.edf.binding.SplashBindingImpl;
import com.fenbelix.edf.binding.TariffBinding;
import com.fenbelix.edf.binding.TitleCtaBindingImpl;
import com.fenbelix.edf.binding.TopUpHistoryItemBinding;
import com.fenbelix.edf.binding.UnsupportedUserBinding;
import com.fenbelix.edf.binding.UpgradeBinding;
import com.fenbelix.edf.binding.UserGreetingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. The data binding runtime asks it for a binding once
 * a layout has been inflated. It keeps no per-instance state and every public method is a lookup
 * into static tables, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 66 in alphabetical order of the layout file names, and none
   * is 0. That matters because layoutIds.get returns 0 for an unregistered resource id, and
   * getDataBinder treats anything not above 0 as not handled. The value also chooses the builder:
   * ids 1 to 50 go to bindFirstHalf and 51 to 66 go to bindSecondHalf. Inserting a layout in the
   * middle shifts every later id and can push a layout across that boundary.
   */
  private static final int LAYOUT_ACCOUNTSELECTORITEM = 1;
  private static final int LAYOUT_ACTIVITYAFTERLOGIN = 2;
  private static final int LAYOUT_ACTIVITYINIT = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYPHOTO = 5;
  private static final int LAYOUT_ADDCARDITEM = 6;
  private static final int LAYOUT_BILLITEM = 7;
  private static final int LAYOUT_DRAWERHEADER = 8;
  private static final int LAYOUT_DRAWERITEMS = 9;
  private static final int LAYOUT_EDFACCOUNTBALANCEVIEW = 10;
  private static final int LAYOUT_FRAGMENTACCOUNTSELECTOR = 11;
  private static final int LAYOUT_FRAGMENTALREADYREGISTERED = 12;
  private static final int LAYOUT_FRAGMENTBILLLIST = 13;
  private static final int LAYOUT_FRAGMENTBILLS = 14;
  private static final int LAYOUT_FRAGMENTCAMERA = 15;
  private static final int LAYOUT_FRAGMENTCHANGEEMAILSUCCESS = 16;
  private static final int LAYOUT_FRAGMENTCONTACTPREFERENCES = 17;
  private static final int LAYOUT_FRAGMENTCONTACTS = 18;
  private static final int LAYOUT_FRAGMENTDASHBOARD = 19;
  private static final int LAYOUT_FRAGMENTDIRECTDEBITAMOUNT = 20;
  private static final int LAYOUT_FRAGMENTDIRECTDEBITAMOUNTCONFIRMATION = 21;
  private static final int LAYOUT_FRAGMENTEMAILSENT = 22;
  private static final int LAYOUT_FRAGMENTENTERAMOUNT = 23;
  private static final int LAYOUT_FRAGMENTENTERCARDDETAILS = 24;
  private static final int LAYOUT_FRAGMENTFAQDETAIL = 25;
  private static final int LAYOUT_FRAGMENTFAQSECTIONS = 26;
  private static final int LAYOUT_FRAGMENTFINGERPRINTCONFIRMATION = 27;
  private static final int LAYOUT_FRAGMENTFINGERPRINTSETTINGS = 28;
  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 29;
  private static final int LAYOUT_FRAGMENTHELP = 30;
  private static final int LAYOUT_FRAGMENTHELPPAGES = 31;
  private static final int LAYOUT_FRAGMENTHOME = 32;
  private static final int LAYOUT_FRAGMENTINITSPLASH = 33;
  private static final int LAYOUT_FRAGMENTLOGIN = 34;
  private static final int LAYOUT_FRAGMENTMANAGEPAYMENTS = 35;
  private static final int LAYOUT_FRAGMENTMULTIPAGECONTEXTUALHELP = 36;
  private static final int LAYOUT_FRAGMENTOFFLINE = 37;
  private static final int LAYOUT_FRAGMENTONBOARDING = 38;
  private static final int LAYOUT_FRAGMENTPAYGMETERPREFERENCES = 39;
  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 40;
  private static final int LAYOUT_FRAGMENTPAYMENTFAILURE = 41;
  private static final int LAYOUT_FRAGMENTPHOTOGALLERY = 42;
  private static final int LAYOUT_FRAGMENTPHOTOREVIEW = 43;
  private static final int LAYOUT_FRAGMENTPREMISESELECTOR = 44;
  private static final int LAYOUT_FRAGMENTREADCONFIRMATION = 45;
  private static final int LAYOUT_FRAGMENTREADINGS = 46;
  private static final int LAYOUT_FRAGMENTREADINGSINPUT = 47;
  private static final int LAYOUT_FRAGMENTREADINGSREVIEWMETER = 48;
  private static final int LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP = 49;
  /**
   * Last id of the first block. (50 - 1) / 50 = 0 sends it to bindFirstHalf, while the next id,
   * 51, gives (51 - 1) / 50 = 1 and goes to bindSecondHalf.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATIONPAPERFREE = 50;
  private static final int LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP = 51;
  private static final int LAYOUT_FRAGMENTREGISTRATIONTERMS = 52;
  private static final int LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP = 53;
  private static final int LAYOUT_FRAGMENTREGISTRATIONVERIFY = 54;
  private static final int LAYOUT_FRAGMENTSPLASH = 55;
  private static final int LAYOUT_FRAGMENTUNSUPPORTEDUSER = 56;
  private static final int LAYOUT_FRAGMENTUPGRADE = 57;
  private static final int LAYOUT_FRAGMENTVIEWBILL = 58;
  private static final int LAYOUT_FRAGMENTYOURTARIFF = 59;
  private static final int LAYOUT_HELPPAGEBUTTONLINK = 60;
  private static final int LAYOUT_HELPPAGEREADMETER = 61;
  private static final int LAYOUT_HELPPAGESECTIONINTRO = 62;
  private static final int LAYOUT_PAGERPAGEONBOARDING = 63;
  private static final int LAYOUT_PAGERPAGEWHATSNEW = 64;
  private static final int LAYOUT_PREMISESELECTORITEM = 65;
  /**
   * Highest internal id. It matches the 66 entries put into layoutIds and the 66 tags in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOPUPHISTORYITEM = 66;

  /**
   * Maps each R.layout resource id (key) to the internal id declared above (value). SparseIntArray
   * keeps its int keys sorted and finds them by binary search without boxing, and a key that is
   * absent reads as 0. It is sized for the 66 entries put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(66);

  static {
    // Each resource id should be put exactly once, because a second put with the same key replaces
    // the first mapping. Each internal id from 1 to 66 is put once. Each one also needs a case in
    // bindFirstHalf or bindSecondHalf and a tag in InnerLayoutIdLookup; otherwise getDataBinder
    // returns null for that layout or getLayoutId returns 0 for its tag.
    layoutIds.put(R.layout.account_selector_item, LAYOUT_ACCOUNTSELECTORITEM);
    layoutIds.put(R.layout.activity_after_login, LAYOUT_ACTIVITYAFTERLOGIN);
    layoutIds.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    layoutIds.put(R.layout.add_card_item, LAYOUT_ADDCARDITEM);
    layoutIds.put(R.layout.bill_item, LAYOUT_BILLITEM);
    layoutIds.put(R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    layoutIds.put(R.layout.drawer_items, LAYOUT_DRAWERITEMS);
    layoutIds.put(R.layout.edf_account_balance_view, LAYOUT_EDFACCOUNTBALANCEVIEW);
    layoutIds.put(R.layout.fragment_account_selector, LAYOUT_FRAGMENTACCOUNTSELECTOR);
    layoutIds.put(R.layout.fragment_already_registered, LAYOUT_FRAGMENTALREADYREGISTERED);
    layoutIds.put(R.layout.fragment_bill_list, LAYOUT_FRAGMENTBILLLIST);
    layoutIds.put(R.layout.fragment_bills, LAYOUT_FRAGMENTBILLS);
    layoutIds.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    layoutIds.put(R.layout.fragment_change_email_success, LAYOUT_FRAGMENTCHANGEEMAILSUCCESS);
    layoutIds.put(R.layout.fragment_contact_preferences, LAYOUT_FRAGMENTCONTACTPREFERENCES);
    layoutIds.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    layoutIds.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIds.put(R.layout.fragment_direct_debit_amount, LAYOUT_FRAGMENTDIRECTDEBITAMOUNT);
    layoutIds.put(R.layout.fragment_direct_debit_amount_confirmation, LAYOUT_FRAGMENTDIRECTDEBITAMOUNTCONFIRMATION);
    layoutIds.put(R.layout.fragment_email_sent, LAYOUT_FRAGMENTEMAILSENT);
    layoutIds.put(R.layout.fragment_enter_amount, LAYOUT_FRAGMENTENTERAMOUNT);
    layoutIds.put(R.layout.fragment_enter_card_details, LAYOUT_FRAGMENTENTERCARDDETAILS);
    layoutIds.put(R.layout.fragment_faq_detail, LAYOUT_FRAGMENTFAQDETAIL);
    layoutIds.put(R.layout.fragment_faq_sections, LAYOUT_FRAGMENTFAQSECTIONS);
    layoutIds.put(R.layout.fragment_fingerprint_confirmation, LAYOUT_FRAGMENTFINGERPRINTCONFIRMATION);
    layoutIds.put(R.layout.fragment_fingerprint_settings, LAYOUT_FRAGMENTFINGERPRINTSETTINGS);
    layoutIds.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIds.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    layoutIds.put(R.layout.fragment_help_pages, LAYOUT_FRAGMENTHELPPAGES);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_init_splash, LAYOUT_FRAGMENTINITSPLASH);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_manage_payments, LAYOUT_FRAGMENTMANAGEPAYMENTS);
    layoutIds.put(R.layout.fragment_multipage_contextual_help, LAYOUT_FRAGMENTMULTIPAGECONTEXTUALHELP);
    layoutIds.put(R.layout.fragment_offline, LAYOUT_FRAGMENTOFFLINE);
    layoutIds.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIds.put(R.layout.fragment_payg_meter_preferences, LAYOUT_FRAGMENTPAYGMETERPREFERENCES);
    layoutIds.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    layoutIds.put(R.layout.fragment_payment_failure, LAYOUT_FRAGMENTPAYMENTFAILURE);
    layoutIds.put(R.layout.fragment_photo_gallery, LAYOUT_FRAGMENTPHOTOGALLERY);
    layoutIds.put(R.layout.fragment_photo_review, LAYOUT_FRAGMENTPHOTOREVIEW);
    layoutIds.put(R.layout.fragment_premise_selector, LAYOUT_FRAGMENTPREMISESELECTOR);
    layoutIds.put(R.layout.fragment_read_confirmation, LAYOUT_FRAGMENTREADCONFIRMATION);
    layoutIds.put(R.layout.fragment_readings, LAYOUT_FRAGMENTREADINGS);
    layoutIds.put(R.layout.fragment_readings_input, LAYOUT_FRAGMENTREADINGSINPUT);
    layoutIds.put(R.layout.fragment_readings_review_meter, LAYOUT_FRAGMENTREADINGSREVIEWMETER);
    layoutIds.put(R.layout.fragment_registration_first_step, LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP);
    layoutIds.put(R.layout.fragment_registration_paperfree, LAYOUT_FRAGMENTREGISTRATIONPAPERFREE);
    layoutIds.put(R.layout.fragment_registration_second_step, LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP);
    layoutIds.put(R.layout.fragment_registration_terms, LAYOUT_FRAGMENTREGISTRATIONTERMS);
    layoutIds.put(R.layout.fragment_registration_third_step, LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP);
    layoutIds.put(R.layout.fragment_registration_verify, LAYOUT_FRAGMENTREGISTRATIONVERIFY);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_unsupported_user, LAYOUT_FRAGMENTUNSUPPORTEDUSER);
    layoutIds.put(R.layout.fragment_upgrade, LAYOUT_FRAGMENTUPGRADE);
    layoutIds.put(R.layout.fragment_view_bill, LAYOUT_FRAGMENTVIEWBILL);
    layoutIds.put(R.layout.fragment_your_tariff, LAYOUT_FRAGMENTYOURTARIFF);
    layoutIds.put(R.layout.help_page_button_link, LAYOUT_HELPPAGEBUTTONLINK);
    layoutIds.put(R.layout.help_page_read_meter, LAYOUT_HELPPAGEREADMETER);
    layoutIds.put(R.layout.help_page_section_intro, LAYOUT_HELPPAGESECTIONINTRO);
    layoutIds.put(R.layout.pager_page_onboarding, LAYOUT_PAGERPAGEONBOARDING);
    layoutIds.put(R.layout.pager_page_whats_new, LAYOUT_PAGERPAGEWHATSNEW);
    layoutIds.put(R.layout.premise_selector_item, LAYOUT_PREMISESELECTORITEM);
    layoutIds.put(R.layout.top_up_history_item, LAYOUT_TOPUPHISTORYITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every case follows one pattern: the view's tag
   * must equal "layout/<layout name>_0", and then the binding class named in the case is
   * constructed from the component and the root view. Any other tag, including one that belongs to
   * a different layout, throws IllegalArgumentException. The binding class for a layout is set
   * only by its case, not by any naming rule, so read the case before changing which class a
   * layout uses.
   */
  private final ViewDataBinding bindFirstHalf(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACCOUNTSELECTORITEM: {
        // equals is called on the string constant, so a null tag gives false and reaches the throw
        // below instead of a NullPointerException. getDataBinder already rejects a null tag before
        // calling this method.
        if ("layout/account_selector_item_0".equals(tag)) {
          return new AccountSelectorBinding(component, view);
        }
        // Each failure message names the layout the case expected and appends the tag it actually
        // received. A log line therefore shows which root view was passed for which layout id.
        throw new IllegalArgumentException("The tag for account_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERLOGIN: {
        if ("layout/activity_after_login_0".equals(tag)) {
          return new AfterLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINIT: {
        if ("layout/activity_init_0".equals(tag)) {
          return new CoordinatorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ProgressOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTO: {
        if ("layout/activity_photo_0".equals(tag)) {
          return new ContentCoordinatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCARDITEM: {
        if ("layout/add_card_item_0".equals(tag)) {
          return new AddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BILLITEM: {
        if ("layout/bill_item_0".equals(tag)) {
          return new BillItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERHEADER: {
        if ("layout/drawer_header_0".equals(tag)) {
          return new GreetingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERITEMS: {
        if ("layout/drawer_items_0".equals(tag)) {
          return new DrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_items is invalid. Received: " + tag);
      }
      case  LAYOUT_EDFACCOUNTBALANCEVIEW: {
        if ("layout/edf_account_balance_view_0".equals(tag)) {
          return new AccountBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edf_account_balance_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSELECTOR: {
        if ("layout/fragment_account_selector_0".equals(tag)) {
          // The account selector screen is bound with PremiseSelectionBinding. The single account
          // selector item uses AccountSelectorBinding instead (LAYOUT_ACCOUNTSELECTORITEM).
          return new PremiseSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALREADYREGISTERED: {
        if ("layout/fragment_already_registered_0".equals(tag)) {
          return new AlreadyRegisteredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_already_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLLIST: {
        if ("layout/fragment_bill_list_0".equals(tag)) {
          // The bill list layout builds BillActivityBinding. The separate BillListBinding class is
          // built for fragment_faq_sections further down.
          return new BillActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLS: {
        if ("layout/fragment_bills_0".equals(tag)) {
          return new BillsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bills is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new CameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAILSUCCESS: {
        if ("layout/fragment_change_email_success_0".equals(tag)) {
          return new ChangeEmailSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTPREFERENCES: {
        if ("layout/fragment_contact_preferences_0".equals(tag)) {
          return new PreferencesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FaqFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new HomeDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTDEBITAMOUNT: {
        if ("layout/fragment_direct_debit_amount_0".equals(tag)) {
          return new DirectDebitAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_debit_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTDEBITAMOUNTCONFIRMATION: {
        if ("layout/fragment_direct_debit_amount_confirmation_0".equals(tag)) {
          return new DirectDebitConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_debit_amount_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILSENT: {
        if ("layout/fragment_email_sent_0".equals(tag)) {
          return new EmailSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERAMOUNT: {
        if ("layout/fragment_enter_amount_0".equals(tag)) {
          return new EnterAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERCARDDETAILS: {
        if ("layout/fragment_enter_card_details_0".equals(tag)) {
          return new CardDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_card_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQDETAIL: {
        if ("layout/fragment_faq_detail_0".equals(tag)) {
          return new FaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQSECTIONS: {
        if ("layout/fragment_faq_sections_0".equals(tag)) {
          return new BillListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINGERPRINTCONFIRMATION: {
        if ("layout/fragment_fingerprint_confirmation_0".equals(tag)) {
          // This builds ChangeEmailSuccessBinding, which is a different class from the
          // ChangeEmailSuccessBindingImpl constructed for fragment_change_email_success
          // (LAYOUT_FRAGMENTCHANGEEMAILSUCCESS).
          return new ChangeEmailSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINGERPRINTSETTINGS: {
        if ("layout/fragment_fingerprint_settings_0".equals(tag)) {
          return new FingerprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new EmailEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new HelpFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPPAGES: {
        if ("layout/fragment_help_pages_0".equals(tag)) {
          return new HelpPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_pages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new UserGreetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITSPLASH: {
        if ("layout/fragment_init_splash_0".equals(tag)) {
          // The init splash layout and fragment_splash in the second block both use
          // SplashBindingImpl.
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEPAYMENTS: {
        if ("layout/fragment_manage_payments_0".equals(tag)) {
          return new ManageCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_payments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPAGECONTEXTUALHELP: {
        if ("layout/fragment_multipage_contextual_help_0".equals(tag)) {
          // TitleCtaBindingImpl is constructed here and also for help_page_section_intro in
          // bindSecondHalf. A change to that class affects both layouts.
          return new TitleCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multipage_contextual_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINE: {
        if ("layout/fragment_offline_0".equals(tag)) {
          return new ErrorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new OnBoardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYGMETERPREFERENCES: {
        if ("layout/fragment_payg_meter_preferences_0".equals(tag)) {
          // The pay-as-you-go meter preferences layout builds ContactPreferencesBinding. The
          // contact preferences layout (LAYOUT_FRAGMENTCONTACTPREFERENCES) builds
          // PreferencesFragmentBinding instead.
          return new ContactPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payg_meter_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
        if ("layout/fragment_payment_confirmation_0".equals(tag)) {
          return new PaymentConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTFAILURE: {
        if ("layout/fragment_payment_failure_0".equals(tag)) {
          return new FailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOGALLERY: {
        if ("layout/fragment_photo_gallery_0".equals(tag)) {
          return new GalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOREVIEW: {
        if ("layout/fragment_photo_review_0".equals(tag)) {
          return new ImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMISESELECTOR: {
        if ("layout/fragment_premise_selector_0".equals(tag)) {
          // The premise selector screen builds PremiseItemBinding. Its list item layout,
          // premise_selector_item, is handled in bindSecondHalf with PremiseDetailsBinding.
          return new PremiseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premise_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADCONFIRMATION: {
        if ("layout/fragment_read_confirmation_0".equals(tag)) {
          return new AccountBalanceMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADINGS: {
        if ("layout/fragment_readings_0".equals(tag)) {
          return new MeterReadingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_readings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADINGSINPUT: {
        if ("layout/fragment_readings_input_0".equals(tag)) {
          return new MeterInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_readings_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADINGSREVIEWMETER: {
        if ("layout/fragment_readings_review_meter_0".equals(tag)) {
          return new MeterReadingReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_readings_review_meter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP: {
        if ("layout/fragment_registration_first_step_0".equals(tag)) {
          return new RegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_first_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONPAPERFREE: {
        if ("layout/fragment_registration_paperfree_0".equals(tag)) {
          return new PaperfreeRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_paperfree is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id that has no case in this switch. getDataBinder sends only
    // ids 1 to 50 here, and each of them has a case above.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 66, using the same tag comparison and
   * IllegalArgumentException pattern as bindFirstHalf. Ids from the first block have no case here
   * and would return null. A layout whose internal id moves across 50 must therefore have its case
   * moved to this switch as well.
   */
  private final ViewDataBinding bindSecondHalf(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP: {
        if ("layout/fragment_registration_second_step_0".equals(tag)) {
          return new SecondStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_second_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONTERMS: {
        if ("layout/fragment_registration_terms_0".equals(tag)) {
          return new RegistrationTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP: {
        if ("layout/fragment_registration_third_step_0".equals(tag)) {
          return new PasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_third_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONVERIFY: {
        if ("layout/fragment_registration_verify_0".equals(tag)) {
          return new RegistrationVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          // Pairs with the fragment_init_splash case in the first block.
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSUPPORTEDUSER: {
        if ("layout/fragment_unsupported_user_0".equals(tag)) {
          return new UnsupportedUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unsupported_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPGRADE: {
        if ("layout/fragment_upgrade_0".equals(tag)) {
          return new UpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWBILL: {
        if ("layout/fragment_view_bill_0".equals(tag)) {
          return new PdfWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOURTARIFF: {
        if ("layout/fragment_your_tariff_0".equals(tag)) {
          return new TariffBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_tariff is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPPAGEBUTTONLINK: {
        if ("layout/help_page_button_link_0".equals(tag)) {
          return new CtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_page_button_link is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPPAGEREADMETER: {
        if ("layout/help_page_read_meter_0".equals(tag)) {
          return new ImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_page_read_meter is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPPAGESECTIONINTRO: {
        if ("layout/help_page_section_intro_0".equals(tag)) {
          // Same binding class as the fragment_multipage_contextual_help case in bindFirstHalf.
          // Two different layouts share TitleCtaBindingImpl.
          return new TitleCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_page_section_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERPAGEONBOARDING: {
        if ("layout/pager_page_onboarding_0".equals(tag)) {
          return new ActionScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_page_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERPAGEWHATSNEW: {
        if ("layout/pager_page_whats_new_0".equals(tag)) {
          return new ImageActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_page_whats_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMISESELECTORITEM: {
        if ("layout/premise_selector_item_0".equals(tag)) {
          // The item layout for premise selection builds PremiseDetailsBinding, not the
          // PremiseItemBinding used by the screen that hosts it.
          return new PremiseDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premise_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPHISTORYITEM: {
        if ("layout/top_up_history_item_0".equals(tag)) {
          return new TopUpHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_history_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. Each id from 51 to 66, which are the only ids
    // getDataBinder routes to this method, has a case above.
    return null;
  }

  /**
   * Returns a new list on each call holding one newly created mapper from the data binding
   * library's baseAdapters package. The list is sized 1 for that single entry. The runtime can
   * look up ids that this class does not map in the mappers listed here, so another module's
   * mapper would be added to this list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout resource id. An id not registered in layoutIds reads as 0, skips the
    // whole block and returns null without looking at the view.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The root view's tag holds the "layout/<name>_0" string that each case compares. Without a
      // tag the layout cannot be checked, so a missing tag is treated as an error rather than as a
      // null result.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per binding method
      int switchIndex = (internalId - 1) / 50;
      // Integer division sends internal id 1 ((1 - 1) / 50 = 0) and id 50 (49 / 50 = 0) to
      // bindFirstHalf. Id 51 (50 / 50 = 1) and id 66 (65 / 50 = 1) go to bindSecondHalf. An id
      // above 100 would give index 2, which has no case here and ends at return null.
      switch(switchIndex) {
        case 0: {
          return bindFirstHalf(component, view, internalId, tag);
        }
        case 1: {
          return bindSecondHalf(component, view, internalId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. A null or empty array returns null
   * before any lookup. For a registered layout id, a missing tag throws just as in the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The tag is read from the first root view only.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding lookup. It takes a tag such as "layout/bill_item_0" and returns the
   * R.layout id stored for it in InnerLayoutIdLookup. A null tag returns 0 before the map is
   * touched, and a tag that is not in the map also returns 0, so 0 means the tag is not known
   * here. The first read of InnerLayoutIdLookup.sKeys is what loads that nested class and runs its
   * static initializer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the null test has to come
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a bindable field id in InnerBrLookup; for example, id 4 gives
   * "premiseResult". An id with no entry, such as 2, makes SparseArray.get return null, and that
   * null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Pairs bindable field ids with their names. Like InnerLayoutIdLookup, this nested class is
   * loaded and its table filled only when it is first read, here by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 7 matches the seven entries put below. SparseArray stores only the
     * keys that are present, so gaps between ids take no slots.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is the data binding library's "_all" id, which stands for every property of an
      // observable object at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "text");
      sKeys.put(3, "items");
      sKeys.put(4, "premiseResult");
      sKeys.put(5, "contacts");
      sKeys.put(6, "searchResults");
      sKeys.put(8, "onHelpItemClick");
    }
  }

  /**
   * Maps every tag string compared in the two switch methods to its R.layout resource id, so that
   * getLayoutId can turn a view's tag back into a layout id. Each key must match its case's equals
   * string exactly, including the "_0" suffix. Each value must be the same resource id put into
   * layoutIds; otherwise the layout id found for a tag would not lead back to the binding that
   * checks that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 66 up to a table of 128 buckets. At the default
     * 0.75 load factor the resize threshold is 96, so the 66 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // The values use the fully qualified R class, which is the same R imported at the top, so
      // each value equals the matching key in layoutIds.
      sKeys.put("layout/account_selector_item_0", com.edf.mobile.R.layout.account_selector_item);
      sKeys.put("layout/activity_after_login_0", com.edf.mobile.R.layout.activity_after_login);
      sKeys.put("layout/activity_init_0", com.edf.mobile.R.layout.activity_init);
      sKeys.put("layout/activity_main_0", com.edf.mobile.R.layout.activity_main);
      sKeys.put("layout/activity_photo_0", com.edf.mobile.R.layout.activity_photo);
      sKeys.put("layout/add_card_item_0", com.edf.mobile.R.layout.add_card_item);
      sKeys.put("layout/bill_item_0", com.edf.mobile.R.layout.bill_item);
      sKeys.put("layout/drawer_header_0", com.edf.mobile.R.layout.drawer_header);
      sKeys.put("layout/drawer_items_0", com.edf.mobile.R.layout.drawer_items);
      sKeys.put("layout/edf_account_balance_view_0", com.edf.mobile.R.layout.edf_account_balance_view);
      sKeys.put("layout/fragment_account_selector_0", com.edf.mobile.R.layout.fragment_account_selector);
      sKeys.put("layout/fragment_already_registered_0", com.edf.mobile.R.layout.fragment_already_registered);
      sKeys.put("layout/fragment_bill_list_0", com.edf.mobile.R.layout.fragment_bill_list);
      sKeys.put("layout/fragment_bills_0", com.edf.mobile.R.layout.fragment_bills);
      sKeys.put("layout/fragment_camera_0", com.edf.mobile.R.layout.fragment_camera);
      sKeys.put("layout/fragment_change_email_success_0", com.edf.mobile.R.layout.fragment_change_email_success);
      sKeys.put("layout/fragment_contact_preferences_0", com.edf.mobile.R.layout.fragment_contact_preferences);
      sKeys.put("layout/fragment_contacts_0", com.edf.mobile.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_dashboard_0", com.edf.mobile.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_direct_debit_amount_0", com.edf.mobile.R.layout.fragment_direct_debit_amount);
      sKeys.put("layout/fragment_direct_debit_amount_confirmation_0", com.edf.mobile.R.layout.fragment_direct_debit_amount_confirmation);
      sKeys.put("layout/fragment_email_sent_0", com.edf.mobile.R.layout.fragment_email_sent);
      sKeys.put("layout/fragment_enter_amount_0", com.edf.mobile.R.layout.fragment_enter_amount);
      sKeys.put("layout/fragment_enter_card_details_0", com.edf.mobile.R.layout.fragment_enter_card_details);
      sKeys.put("layout/fragment_faq_detail_0", com.edf.mobile.R.layout.fragment_faq_detail);
      sKeys.put("layout/fragment_faq_sections_0", com.edf.mobile.R.layout.fragment_faq_sections);
      sKeys.put("layout/fragment_fingerprint_confirmation_0", com.edf.mobile.R.layout.fragment_fingerprint_confirmation);
      sKeys.put("layout/fragment_fingerprint_settings_0", com.edf.mobile.R.layout.fragment_fingerprint_settings);
      sKeys.put("layout/fragment_forgot_password_0", com.edf.mobile.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_help_0", com.edf.mobile.R.layout.fragment_help);
      sKeys.put("layout/fragment_help_pages_0", com.edf.mobile.R.layout.fragment_help_pages);
      sKeys.put("layout/fragment_home_0", com.edf.mobile.R.layout.fragment_home);
      sKeys.put("layout/fragment_init_splash_0", com.edf.mobile.R.layout.fragment_init_splash);
      sKeys.put("layout/fragment_login_0", com.edf.mobile.R.layout.fragment_login);
      sKeys.put("layout/fragment_manage_payments_0", com.edf.mobile.R.layout.fragment_manage_payments);
      sKeys.put("layout/fragment_multipage_contextual_help_0", com.edf.mobile.R.layout.fragment_multipage_contextual_help);
      sKeys.put("layout/fragment_offline_0", com.edf.mobile.R.layout.fragment_offline);
      sKeys.put("layout/fragment_onboarding_0", com.edf.mobile.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_payg_meter_preferences_0", com.edf.mobile.R.layout.fragment_payg_meter_preferences);
      sKeys.put("layout/fragment_payment_confirmation_0", com.edf.mobile.R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_payment_failure_0", com.edf.mobile.R.layout.fragment_payment_failure);
      sKeys.put("layout/fragment_photo_gallery_0", com.edf.mobile.R.layout.fragment_photo_gallery);
      sKeys.put("layout/fragment_photo_review_0", com.edf.mobile.R.layout.fragment_photo_review);
      sKeys.put("layout/fragment_premise_selector_0", com.edf.mobile.R.layout.fragment_premise_selector);
      sKeys.put("layout/fragment_read_confirmation_0", com.edf.mobile.R.layout.fragment_read_confirmation);
      sKeys.put("layout/fragment_readings_0", com.edf.mobile.R.layout.fragment_readings);
      sKeys.put("layout/fragment_readings_input_0", com.edf.mobile.R.layout.fragment_readings_input);
      sKeys.put("layout/fragment_readings_review_meter_0", com.edf.mobile.R.layout.fragment_readings_review_meter);
      sKeys.put("layout/fragment_registration_first_step_0", com.edf.mobile.R.layout.fragment_registration_first_step);
      sKeys.put("layout/fragment_registration_paperfree_0", com.edf.mobile.R.layout.fragment_registration_paperfree);
      sKeys.put("layout/fragment_registration_second_step_0", com.edf.mobile.R.layout.fragment_registration_second_step);
      sKeys.put("layout/fragment_registration_terms_0", com.edf.mobile.R.layout.fragment_registration_terms);
      sKeys.put("layout/fragment_registration_third_step_0", com.edf.mobile.R.layout.fragment_registration_third_step);
      sKeys.put("layout/fragment_registration_verify_0", com.edf.mobile.R.layout.fragment_registration_verify);
      sKeys.put("layout/fragment_splash_0", com.edf.mobile.R.layout.fragment_splash);
      sKeys.put("layout/fragment_unsupported_user_0", com.edf.mobile.R.layout.fragment_unsupported_user);
      sKeys.put("layout/fragment_upgrade_0", com.edf.mobile.R.layout.fragment_upgrade);
      sKeys.put("layout/fragment_view_bill_0", com.edf.mobile.R.layout.fragment_view_bill);
      sKeys.put("layout/fragment_your_tariff_0", com.edf.mobile.R.layout.fragment_your_tariff);
      sKeys.put("layout/help_page_button_link_0", com.edf.mobile.R.layout.help_page_button_link);
      sKeys.put("layout/help_page_read_meter_0", com.edf.mobile.R.layout.help_page_read_meter);
      sKeys.put("layout/help_page_section_intro_0", com.edf.mobile.R.layout.help_page_section_intro);
      sKeys.put("layout/pager_page_onboarding_0", com.edf.mobile.R.layout.pager_page_onboarding);
      sKeys.put("layout/pager_page_whats_new_0", com.edf.mobile.R.layout.pager_page_whats_new);
      sKeys.put("layout/premise_selector_item_0", com.edf.mobile.R.layout.premise_selector_item);
      // Last tag. It pairs with internal id 66, LAYOUT_TOPUPHISTORYITEM, whose case is in
      // bindSecondHalf.
      sKeys.put("layout/top_up_history_item_0", com.edf.mobile.R.layout.top_up_history_item);
    }
  }
}

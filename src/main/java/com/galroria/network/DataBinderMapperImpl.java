/*
 * Turns a layout resource id, or the tag string on a layout's root view, into the matching binding
 * object for 126 data-bound layouts. getDataBinder looks the R.layout id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a position number from 1 to 126. It splits that number into
 * blocks of 50 to pick one of three switch methods, and there checks the root view's tag against a
 * fixed string before constructing the binding. getLayoutId runs the other way, from tag string to
 * R.layout id, through the nested InnerLayoutIdLookup map, and convertBrIdToString reads the
 * one-entry InnerBrLookup table. All tables are filled in static initializers and only read
 * afterwards, so instances hold no state of their own, and collectDependencies returns two further
 * mappers for the caller to consult.
 */
package com.galroria.network;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.databinding.ActivityAboutAndUpgradeBindingImpl;
import com.galroria.network.databinding.ActivityAboutBindingImpl;
import com.galroria.network.databinding.ActivityAccountUnBindBindingImpl;
import com.galroria.network.databinding.ActivityAddNewPlaylistBindingImpl;
import com.galroria.network.databinding.ActivityBindPhoneNumberBindingImpl;
import com.galroria.network.databinding.ActivityBulkOperateBindingImpl;
import com.galroria.network.databinding.ActivityBuyMusicPlatformVipAvtivityBindingImpl;
import com.galroria.network.databinding.ActivityCaptureBindingImpl;
import com.galroria.network.databinding.ActivityCompatibleModelBindingImpl;
import com.galroria.network.databinding.ActivityDeviceNetworkSettingBindingImpl;
import com.galroria.network.databinding.ActivityDeviceParamsSettingBindingImpl;
import com.galroria.network.databinding.ActivityDeviceSettingBindingImpl;
import com.galroria.network.databinding.ActivityDeviceVoiceSettingBindingImpl;
import com.galroria.network.databinding.ActivityEditDeviceNameBindingImpl;
import com.galroria.network.databinding.ActivityEditEmailBindingImpl;
import com.galroria.network.databinding.ActivityEditNickNameBindingImpl;
import com.galroria.network.databinding.ActivityEditPasswordBindingImpl;
import com.galroria.network.databinding.ActivityEditPhoneBindingImpl;
import com.galroria.network.databinding.ActivityFamilyBindingImpl;
import com.galroria.network.databinding.ActivityFeedbackBindingImpl;
import com.galroria.network.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.galroria.network.databinding.ActivityHelpDeviceConnectBindingImpl;
import com.galroria.network.databinding.ActivityHelpNetworkFeedbackBindingImpl;
import com.galroria.network.databinding.ActivityHowToConnectBindingImpl;
import com.galroria.network.databinding.ActivityInputPasswordBindingImpl;
import com.galroria.network.databinding.ActivityInvoiceBindingImpl;
import com.galroria.network.databinding.ActivityKugouVipOrderDetailBindingImpl;
import com.galroria.network.databinding.ActivityLoginBindingImpl;
import com.galroria.network.databinding.ActivityLoginByPswBindingImpl;
import com.galroria.network.databinding.ActivityMainBindingImpl;
import com.galroria.network.databinding.ActivityMessageBindingImpl;
import com.galroria.network.databinding.ActivityMessageDetailBindingImpl;
import com.galroria.network.databinding.ActivityMusicQualitySelectBindingImpl;
import com.galroria.network.databinding.ActivityMyBarcodeBindingImpl;
import com.galroria.network.databinding.ActivityOrderAndEquityBindingImpl;
import com.galroria.network.databinding.ActivityPayResultBindingImpl;
import com.galroria.network.databinding.ActivityPersonInfoBindingImpl;
import com.galroria.network.databinding.ActivityReChargeBindingImpl;
import com.galroria.network.databinding.ActivityRechargeDetailBindingImpl;
import com.galroria.network.databinding.ActivityRechargeRecordDetailBindingImpl;
import com.galroria.network.databinding.ActivityRefundBindingImpl;
import com.galroria.network.databinding.ActivitySelectAreaCodeBindingImpl;
import com.galroria.network.databinding.ActivitySelectCityBindingImpl;
import com.galroria.network.databinding.ActivitySelectFeedbackTypeBindingImpl;
import com.galroria.network.databinding.ActivitySelectPlaylistBindingImpl;
import com.galroria.network.databinding.ActivitySetNetworkByBluetoothBindingImpl;
import com.galroria.network.databinding.ActivityVideoPlayActivtiyBindingImpl;
import com.galroria.network.databinding.DialogDspBindingImpl;
import com.galroria.network.databinding.DialogWifiDeviceEqBindingImpl;
import com.galroria.network.databinding.FragmentAiChatBindingImpl;
import com.galroria.network.databinding.FragmentAiImageSelectBindingImpl;
import com.galroria.network.databinding.FragmentAiRoleCreateOrEditBindingImpl;
import com.galroria.network.databinding.FragmentAiRoleManageBindingImpl;
import com.galroria.network.databinding.FragmentAiRoleSelectBindingImpl;
import com.galroria.network.databinding.FragmentAiWakeWordManageBindingImpl;
import com.galroria.network.databinding.FragmentArtistDetailBindingImpl;
import com.galroria.network.databinding.FragmentArtistsBindingImpl;
import com.galroria.network.databinding.FragmentArtistsKugouBindingImpl;
import com.galroria.network.databinding.FragmentArtistsWyyBindingImpl;
import com.galroria.network.databinding.FragmentDeviceBindingImpl;
import com.galroria.network.databinding.FragmentDevicesCompatibleModelBindingImpl;
import com.galroria.network.databinding.FragmentFm80erBindingImpl;
import com.galroria.network.databinding.FragmentFmBindingImpl;
import com.galroria.network.databinding.FragmentHelpNetworkBindingImpl;
import com.galroria.network.databinding.FragmentKugouMusicBindingImpl;
import com.galroria.network.databinding.FragmentKugouPlaylistBindingImpl;
import com.galroria.network.databinding.FragmentKugouRadioClassifyBindingImpl;
import com.galroria.network.databinding.FragmentKugouRankDetialBindingImpl;
import com.galroria.network.databinding.FragmentLocalPlayListBindingImpl;
import com.galroria.network.databinding.FragmentLocalPlayListDataBindingImpl;
import com.galroria.network.databinding.FragmentMainAiRoleBindingImpl;
import com.galroria.network.databinding.FragmentMainBindingImpl;
import com.galroria.network.databinding.FragmentMainMusicBindingImpl;
import com.galroria.network.databinding.FragmentMainRadioBindingImpl;
import com.galroria.network.databinding.FragmentMainRecommendBindingImpl;
import com.galroria.network.databinding.FragmentMainTranslatorBindingImpl;
import com.galroria.network.databinding.FragmentMainVisionBindingImpl;
import com.galroria.network.databinding.FragmentManageOnePlatformBindingImpl;
import com.galroria.network.databinding.FragmentMeBindingImpl;
import com.galroria.network.databinding.FragmentMyCollectsBindingImpl;
import com.galroria.network.databinding.FragmentNeteaseMusicBindingImpl;
import com.galroria.network.databinding.FragmentNewSongsDataBindingImpl;
import com.galroria.network.databinding.FragmentNewSongsDetailDataBindingImpl;
import com.galroria.network.databinding.FragmentPlatformBindingImpl;
import com.galroria.network.databinding.FragmentPlayHistoryBindingImpl;
import com.galroria.network.databinding.FragmentPlayHistoryDataBindingImpl;
import com.galroria.network.databinding.FragmentPlayListBindingImpl;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.databinding.FragmentPlayListDetailClassifyDataBindingImpl;
import com.galroria.network.databinding.FragmentPlaylistAllClassBindingImpl;
import com.galroria.network.databinding.FragmentQQMusicBindingImpl;
import com.galroria.network.databinding.FragmentQqNowSongRecommendDetailBindingImpl;
import com.galroria.network.databinding.FragmentQqPlayClassifyBindingImpl;
import com.galroria.network.databinding.FragmentQqPrivateRecommendDetailBindingImpl;
import com.galroria.network.databinding.FragmentQqRankDetailBindingImpl;
import com.galroria.network.databinding.FragmentQqVideoClassifyBindingImpl;
import com.galroria.network.databinding.FragmentRecommendDetailWyyBindingImpl;
import com.galroria.network.databinding.FragmentSearchBindingImpl;
import com.galroria.network.databinding.FragmentSearchDataBindingImpl;
import com.galroria.network.databinding.FragmentSlidingBindingImpl;
import com.galroria.network.databinding.FragmentSwansBindingImpl;
import com.galroria.network.databinding.FragmentVisionAdvanceSettingSelectBindingImpl;
import com.galroria.network.databinding.FragmentVisionOnePlatformAdvanceSettingSelectBindingImpl;
import com.galroria.network.databinding.FragmentVisonAdvanceSettingSchemeCreateOrEditBindingImpl;
import com.galroria.network.databinding.FragmentVisonDiyImageBindingImpl;
import com.galroria.network.databinding.FragmentVisonMusicLowSettingBindingImpl;
import com.galroria.network.databinding.FragmentVisonVideoBindingImpl;
import com.galroria.network.databinding.FragmentVoiceTalkBindingImpl;
import com.galroria.network.databinding.FragmentWyyPlayClassifyBindingImpl;
import com.galroria.network.databinding.FragmentWyyPodcastClassifyBindingImpl;
import com.galroria.network.databinding.FragmentWyyPodcastListDetailClassifyDataBindingImpl;
import com.galroria.network.databinding.FragmentWyyRankDetailBindingImpl;
import com.galroria.network.databinding.ActivityLoginByPswPadBindingImpl;
import com.galroria.network.databinding.ActivityLoginPadBindingImpl;
import com.galroria.network.databinding.ActivityPadPlayingBindingImpl;
import com.galroria.network.databinding.FragmentDeviceBluetoothDatasBindingImpl;
import com.galroria.network.databinding.FragmentDeviceWifiDatasBindingImpl;
import com.galroria.network.databinding.FragmentPadMeDataBindingImpl;
import com.galroria.network.databinding.FragmentPadMusicDataBindingImpl;
import com.galroria.network.databinding.FragmentPadPlaylistDataBindingImpl;
import com.galroria.network.databinding.FragmentPadRecommendDataBindingImpl;
import com.galroria.network.databinding.FragmentPadSearchBindingImpl;
import com.galroria.network.databinding.FragmentPadSwanMusicDataBindingImpl;
import com.galroria.network.databinding.FragmentPadWyyMeDataBindingImpl;
import com.galroria.network.databinding.FragmentPadWyyPlaylistDataBindingImpl;
import com.galroria.network.databinding.FragmentPadWyyRecommendDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes: an R.layout id goes to a private
 * position number from 1 to 126, and that number picks the binding to build. The two lookup
 * tables, the tag strings in the switch cases and the inner InnerLayoutIdLookup map all list the
 * same 126 layouts and must be kept in step. A layout added to one and missed in another makes it
 * unmapped or throws at inflate time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Position numbers belong to this class alone and have no link to R.layout values; they only
   * route a layout to a switch case. Each number from 1 to 126 is used once, and the ranges 1 to
   * 50, 51 to 100 and 101 to 126 decide which internalGetViewDataBinding method holds the case.
   * The switch statements use these names as case labels, so they must stay compile-time
   * constants: a non-final or computed value would not compile as a label.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYABOUTANDUPGRADE = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTUNBIND = 3;

  private static final int LAYOUT_ACTIVITYADDNEWPLAYLIST = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONENUMBER = 5;

  private static final int LAYOUT_ACTIVITYBULKOPERATE = 6;

  private static final int LAYOUT_ACTIVITYBUYMUSICPLATFORMVIPAVTIVITY = 7;

  private static final int LAYOUT_ACTIVITYCAPTURE = 8;

  private static final int LAYOUT_ACTIVITYCOMPATIBLEMODEL = 9;

  private static final int LAYOUT_ACTIVITYDEVICENETWORKSETTING = 10;

  private static final int LAYOUT_ACTIVITYDEVICEPARAMSSETTING = 11;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 12;

  private static final int LAYOUT_ACTIVITYDEVICEVOICESETTING = 13;

  private static final int LAYOUT_ACTIVITYEDITDEVICENAME = 14;

  private static final int LAYOUT_ACTIVITYEDITEMAIL = 15;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 16;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 18;

  private static final int LAYOUT_ACTIVITYFAMILY = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 20;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 21;

  private static final int LAYOUT_ACTIVITYHELPDEVICECONNECT = 22;

  private static final int LAYOUT_ACTIVITYHELPNETWORKFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYHOWTOCONNECT = 24;

  private static final int LAYOUT_ACTIVITYINPUTPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYINVOICE = 26;

  private static final int LAYOUT_ACTIVITYKUGOUVIPORDERDETAIL = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGINBYPSW = 29;

  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYMESSAGE = 31;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYMUSICQUALITYSELECT = 33;

  private static final int LAYOUT_ACTIVITYMYBARCODE = 34;

  private static final int LAYOUT_ACTIVITYORDERANDEQUITY = 35;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 36;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 37;

  private static final int LAYOUT_ACTIVITYRECHARGE = 38;

  private static final int LAYOUT_ACTIVITYRECHARGEDETAIL = 39;

  private static final int LAYOUT_ACTIVITYRECHARGERECORDDETAIL = 40;

  private static final int LAYOUT_ACTIVITYREFUND = 41;

  private static final int LAYOUT_ACTIVITYSELECTAREACODE = 42;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 43;

  private static final int LAYOUT_ACTIVITYSELECTFEEDBACKTYPE = 44;

  private static final int LAYOUT_ACTIVITYSELECTPLAYLIST = 45;

  private static final int LAYOUT_ACTIVITYSETNETWORKBYBLUETOOTH = 46;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYACTIVTIY = 47;

  /**
   * Dialog layouts share the numbering with activity and fragment layouts, and nothing in the
   * lookup treats them differently; 48 lands in the first block, since (48 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGDSP = 48;

  private static final int LAYOUT_DIALOGWIFIDEVICEEQ = 49;

  /**
   * 50 is the last number that reaches the first switch method. If a layout were inserted before
   * this point and the later numbers shifted up by one, fragment_ai_chat would become 51, and its
   * case would then have to move from internalGetViewDataBinding0 to internalGetViewDataBinding1
   * as well.
   */
  private static final int LAYOUT_FRAGMENTAICHAT = 50;

  /**
   * 51 opens the second block, (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1. A case put in the wrong method is never reached: getDataBinder
   * would send 51 to the second method, find no matching label there and return null, so the
   * layout would look unmapped.
   */
  private static final int LAYOUT_FRAGMENTAIIMAGESELECT = 51;

  private static final int LAYOUT_FRAGMENTAIROLECREATEOREDIT = 52;

  private static final int LAYOUT_FRAGMENTAIROLEMANAGE = 53;

  private static final int LAYOUT_FRAGMENTAIROLESELECT = 54;

  private static final int LAYOUT_FRAGMENTAIWAKEWORDMANAGE = 55;

  private static final int LAYOUT_FRAGMENTARTISTDETAIL = 56;

  private static final int LAYOUT_FRAGMENTARTISTS = 57;

  private static final int LAYOUT_FRAGMENTARTISTSKUGOU = 58;

  private static final int LAYOUT_FRAGMENTARTISTSWYY = 59;

  private static final int LAYOUT_FRAGMENTDEVICE = 60;

  private static final int LAYOUT_FRAGMENTDEVICESCOMPATIBLEMODEL = 61;

  private static final int LAYOUT_FRAGMENTFM = 62;

  /**
   * Constants can be declared in any order, because only their values matter. Here fragment_fm
   * takes 62 and fragment_fm_80er takes 63, and that same pairing must appear in the static table
   * and in the cases of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTFM80ER = 63;

  private static final int LAYOUT_FRAGMENTHELPNETWORK = 64;

  private static final int LAYOUT_FRAGMENTKUGOUMUSIC = 65;

  private static final int LAYOUT_FRAGMENTKUGOUPLAYLIST = 66;

  private static final int LAYOUT_FRAGMENTKUGOURADIOCLASSIFY = 67;

  private static final int LAYOUT_FRAGMENTKUGOURANKDETIAL = 68;

  private static final int LAYOUT_FRAGMENTLOCALPLAYLIST = 69;

  private static final int LAYOUT_FRAGMENTLOCALPLAYLISTDATA = 70;

  private static final int LAYOUT_FRAGMENTMAIN = 71;

  private static final int LAYOUT_FRAGMENTMAINAIROLE = 72;

  private static final int LAYOUT_FRAGMENTMAINMUSIC = 73;

  private static final int LAYOUT_FRAGMENTMAINRADIO = 74;

  private static final int LAYOUT_FRAGMENTMAINRECOMMEND = 75;

  private static final int LAYOUT_FRAGMENTMAINTRANSLATOR = 76;

  private static final int LAYOUT_FRAGMENTMAINVISION = 77;

  private static final int LAYOUT_FRAGMENTMANAGEONEPLATFORM = 78;

  private static final int LAYOUT_FRAGMENTME = 79;

  private static final int LAYOUT_FRAGMENTMYCOLLECTS = 80;

  private static final int LAYOUT_FRAGMENTNETEASEMUSIC = 81;

  private static final int LAYOUT_FRAGMENTNEWSONGSDATA = 82;

  private static final int LAYOUT_FRAGMENTNEWSONGSDETAILDATA = 83;

  private static final int LAYOUT_FRAGMENTPLATFORM = 84;

  private static final int LAYOUT_FRAGMENTPLAYHISTORY = 85;

  private static final int LAYOUT_FRAGMENTPLAYHISTORYDATA = 86;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 87;

  private static final int LAYOUT_FRAGMENTPLAYLISTCLASSIFYDATA = 88;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILCLASSIFYDATA = 89;

  private static final int LAYOUT_FRAGMENTPLAYLISTALLCLASS = 90;

  private static final int LAYOUT_FRAGMENTQQMUSIC = 91;

  private static final int LAYOUT_FRAGMENTQQNOWSONGRECOMMENDDETAIL = 92;

  private static final int LAYOUT_FRAGMENTQQPLAYCLASSIFY = 93;

  private static final int LAYOUT_FRAGMENTQQPRIVATERECOMMENDDETAIL = 94;

  private static final int LAYOUT_FRAGMENTQQRANKDETAIL = 95;

  private static final int LAYOUT_FRAGMENTQQVIDEOCLASSIFY = 96;

  private static final int LAYOUT_FRAGMENTRECOMMENDDETAILWYY = 97;

  private static final int LAYOUT_FRAGMENTSEARCH = 98;

  private static final int LAYOUT_FRAGMENTSEARCHDATA = 99;

  /**
   * fragment_sliding at 100 closes the second block. Any number from 51 to 100 must have its case
   * in internalGetViewDataBinding1 and nowhere else.
   */
  private static final int LAYOUT_FRAGMENTSLIDING = 100;

  /**
   * 101 opens the third block, (101 - 1) / 50 = 2, so fragment_swans and every layout after it are
   * built in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTSWANS = 101;

  private static final int LAYOUT_FRAGMENTVISIONADVANCESETTINGSELECT = 102;

  private static final int LAYOUT_FRAGMENTVISIONONEPLATFORMADVANCESETTINGSELECT = 103;

  private static final int LAYOUT_FRAGMENTVISONADVANCESETTINGSCHEMECREATEOREDIT = 104;

  private static final int LAYOUT_FRAGMENTVISONDIYIMAGE = 105;

  private static final int LAYOUT_FRAGMENTVISONMUSICLOWSETTING = 106;

  private static final int LAYOUT_FRAGMENTVISONVIDEO = 107;

  private static final int LAYOUT_FRAGMENTVOICETALK = 108;

  private static final int LAYOUT_FRAGMENTWYYPLAYCLASSIFY = 109;

  private static final int LAYOUT_FRAGMENTWYYPODCASTCLASSIFY = 110;

  private static final int LAYOUT_FRAGMENTWYYPODCASTLISTDETAILCLASSIFYDATA = 111;

  /**
   * 126 is the highest number and gives (126 - 1) / 50 = 2. Going past 150 would need a fourth
   * method and a case 3 in getDataBinder. Without them, such layouts would silently get null.
   */
  private static final int LAYOUT_FRAGMENTWYYRANKDETAIL = 112;

  /**
   * From 113 on, the numbers no longer follow the alphabetical order of the layout names above.
   * Order carries no meaning, because every lookup goes by exact value. What must hold is that
   * each number is unused elsewhere and that its case sits in the method for its block, here
   * internalGetViewDataBinding2, since 112 to 126 all divide to index 2.
   */
  private static final int LAYOUT_ACTIVITYLOGINBYPSWPAD = 113;

  private static final int LAYOUT_ACTIVITYPADPLAYING = 114;

  private static final int LAYOUT_FRAGMENTDEVICEBLUETOOTHDATAS = 115;

  private static final int LAYOUT_FRAGMENTDEVICEWIFIDATAS = 116;

  private static final int LAYOUT_FRAGMENTPADMEDATA = 117;

  private static final int LAYOUT_FRAGMENTPADMUSICDATA = 118;

  private static final int LAYOUT_FRAGMENTPADPLAYLISTDATA = 119;

  private static final int LAYOUT_FRAGMENTPADRECOMMENDDATA = 120;

  private static final int LAYOUT_FRAGMENTPADSEARCH = 121;

  private static final int LAYOUT_FRAGMENTPADSWANMUSICDATA = 122;

  private static final int LAYOUT_FRAGMENTPADWYYMEDATA = 123;

  private static final int LAYOUT_FRAGMENTPADWYYPLAYLISTDATA = 124;

  private static final int LAYOUT_FRAGMENTPADWYYRECOMMENDDATA = 125;

  /**
   * 126 is both the highest number and the count of layouts. A further layout would take 127,
   * which still falls in block (127 - 1) / 50 = 2. It would need a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a put in InnerLayoutIdLookup and a case in
   * internalGetViewDataBinding2, or it stays unmapped or fails its tag check.
   */
  private static final int LAYOUT_ACTIVITYLOGINPAD = 126;

  /**
   * Keyed by R.layout id, valued by the position numbers above. 126 is the initial capacity and
   * matches the number of entries. The table is filled once in the static block below and only
   * read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(126);

  static {
    // Each put maps an R.layout value, assigned by the resource build, to a position number.
    // SparseIntArray.put replaces an existing value for the same key, so a layout listed twice
    // keeps only the later number. If two layouts were given one number, both would reach the same
    // switch case, where only one tag string passes, and the other layout would throw
    // IllegalArgumentException at bind time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_and_upgrade, LAYOUT_ACTIVITYABOUTANDUPGRADE);
    // The table is built from R.layout fields when the class initializes, so no raw resource id is
    // written here. If the resource build assigns different ids, the keys follow along without any
    // change to this code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_un_bind, LAYOUT_ACTIVITYACCOUNTUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_playlist, LAYOUT_ACTIVITYADDNEWPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_number, LAYOUT_ACTIVITYBINDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bulk_operate, LAYOUT_ACTIVITYBULKOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_music_platform_vip_avtivity, LAYOUT_ACTIVITYBUYMUSICPLATFORMVIPAVTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compatible_model, LAYOUT_ACTIVITYCOMPATIBLEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_network_setting, LAYOUT_ACTIVITYDEVICENETWORKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_params_setting, LAYOUT_ACTIVITYDEVICEPARAMSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_voice_setting, LAYOUT_ACTIVITYDEVICEVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_device_name, LAYOUT_ACTIVITYEDITDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_email, LAYOUT_ACTIVITYEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family, LAYOUT_ACTIVITYFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_device_connect, LAYOUT_ACTIVITYHELPDEVICECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_network_feedback, LAYOUT_ACTIVITYHELPNETWORKFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_connect, LAYOUT_ACTIVITYHOWTOCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_password, LAYOUT_ACTIVITYINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kugou_vip_order_detail, LAYOUT_ACTIVITYKUGOUVIPORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_psw, LAYOUT_ACTIVITYLOGINBYPSW);
    // Entry for activity_main at 30. It shows the full chain for one layout: this put gives 30,
    // (30 - 1) / 50 = 0 selects internalGetViewDataBinding0, and case LAYOUT_ACTIVITYMAIN there
    // builds ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_quality_select, LAYOUT_ACTIVITYMUSICQUALITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_barcode, LAYOUT_ACTIVITYMYBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_and_equity, LAYOUT_ACTIVITYORDERANDEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    // The constant drops the underscores, so activity_re_charge becomes LAYOUT_ACTIVITYRECHARGE,
    // while the next entry, activity_recharge_detail, is a separate layout with its own number.
    // Match layout, constant and tag by their exact strings rather than by the collapsed constant
    // name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_charge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_detail, LAYOUT_ACTIVITYRECHARGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record_detail, LAYOUT_ACTIVITYRECHARGERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_area_code, LAYOUT_ACTIVITYSELECTAREACODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_feedback_type, LAYOUT_ACTIVITYSELECTFEEDBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_playlist, LAYOUT_ACTIVITYSELECTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_network_by_bluetooth, LAYOUT_ACTIVITYSETNETWORKBYBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_activtiy, LAYOUT_ACTIVITYVIDEOPLAYACTIVTIY);
    // Dialog layouts are stored like the others: the table holds only ids and numbers and makes no
    // distinction by layout kind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dsp, LAYOUT_DIALOGDSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_device_eq, LAYOUT_DIALOGWIFIDEVICEEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_chat, LAYOUT_FRAGMENTAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_image_select, LAYOUT_FRAGMENTAIIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_role_create_or_edit, LAYOUT_FRAGMENTAIROLECREATEOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_role_manage, LAYOUT_FRAGMENTAIROLEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_role_select, LAYOUT_FRAGMENTAIROLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_wake_word_manage, LAYOUT_FRAGMENTAIWAKEWORDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_detail, LAYOUT_FRAGMENTARTISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artists, LAYOUT_FRAGMENTARTISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artists_kugou, LAYOUT_FRAGMENTARTISTSKUGOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artists_wyy, LAYOUT_FRAGMENTARTISTSWYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices_compatible_model, LAYOUT_FRAGMENTDEVICESCOMPATIBLEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fm, LAYOUT_FRAGMENTFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fm_80er, LAYOUT_FRAGMENTFM80ER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_network, LAYOUT_FRAGMENTHELPNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kugou_music, LAYOUT_FRAGMENTKUGOUMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kugou_playlist, LAYOUT_FRAGMENTKUGOUPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kugou_radio_classify, LAYOUT_FRAGMENTKUGOURADIOCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kugou_rank_detial, LAYOUT_FRAGMENTKUGOURANKDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_play_list, LAYOUT_FRAGMENTLOCALPLAYLIST);
    // fragment_local_play_list and fragment_local_play_list_data differ only by a suffix, but the
    // key is the R.layout id, not the name. The two never collide here, and each keeps its own
    // number, 69 and 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_play_list_data, LAYOUT_FRAGMENTLOCALPLAYLISTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_ai_role, LAYOUT_FRAGMENTMAINAIROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_music, LAYOUT_FRAGMENTMAINMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_radio, LAYOUT_FRAGMENTMAINRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_recommend, LAYOUT_FRAGMENTMAINRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_translator, LAYOUT_FRAGMENTMAINTRANSLATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_vision, LAYOUT_FRAGMENTMAINVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_one_platform, LAYOUT_FRAGMENTMANAGEONEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collects, LAYOUT_FRAGMENTMYCOLLECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_netease_music, LAYOUT_FRAGMENTNETEASEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_songs_data, LAYOUT_FRAGMENTNEWSONGSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_songs_detail_data, LAYOUT_FRAGMENTNEWSONGSDETAILDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform, LAYOUT_FRAGMENTPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_history, LAYOUT_FRAGMENTPLAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_history_data, LAYOUT_FRAGMENTPLAYHISTORYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_classify_data, LAYOUT_FRAGMENTPLAYLISTCLASSIFYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_detail_classify_data, LAYOUT_FRAGMENTPLAYLISTDETAILCLASSIFYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_all_class, LAYOUT_FRAGMENTPLAYLISTALLCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_q_music, LAYOUT_FRAGMENTQQMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qq_now_song_recommend_detail, LAYOUT_FRAGMENTQQNOWSONGRECOMMENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qq_play_classify, LAYOUT_FRAGMENTQQPLAYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qq_private_recommend_detail, LAYOUT_FRAGMENTQQPRIVATERECOMMENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qq_rank_detail, LAYOUT_FRAGMENTQQRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qq_video_classify, LAYOUT_FRAGMENTQQVIDEOCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_detail_wyy, LAYOUT_FRAGMENTRECOMMENDDETAILWYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_data, LAYOUT_FRAGMENTSEARCHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sliding, LAYOUT_FRAGMENTSLIDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swans, LAYOUT_FRAGMENTSWANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_advance_setting_select, LAYOUT_FRAGMENTVISIONADVANCESETTINGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_one_platform_advance_setting_select, LAYOUT_FRAGMENTVISIONONEPLATFORMADVANCESETTINGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vison_advance_setting_scheme_create_or_edit, LAYOUT_FRAGMENTVISONADVANCESETTINGSCHEMECREATEOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vison_diy_image, LAYOUT_FRAGMENTVISONDIYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vison_music_low_setting, LAYOUT_FRAGMENTVISONMUSICLOWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vison_video, LAYOUT_FRAGMENTVISONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_talk, LAYOUT_FRAGMENTVOICETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wyy_play_classify, LAYOUT_FRAGMENTWYYPLAYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wyy_podcast_classify, LAYOUT_FRAGMENTWYYPODCASTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wyy_podcast_list_detail_classify_data, LAYOUT_FRAGMENTWYYPODCASTLISTDETAILCLASSIFYDATA);
    // Entry for number 112, the end of the alphabetical run. The entries after it cover the 113 to
    // 126 group, which must appear with the same layouts in InnerLayoutIdLookup and in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wyy_rank_detail, LAYOUT_FRAGMENTWYYRANKDETAIL);
    // activity_login_by_psw_pad at 113 and activity_login_pad at 126 are separate layouts with
    // their own numbers, tags and binding classes. Nothing here links them to
    // activity_login_by_psw at 29 or activity_login at 28; each pair is resolved on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_psw_pad, LAYOUT_ACTIVITYLOGINBYPSWPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pad_playing, LAYOUT_ACTIVITYPADPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_bluetooth_datas, LAYOUT_FRAGMENTDEVICEBLUETOOTHDATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_wifi_datas, LAYOUT_FRAGMENTDEVICEWIFIDATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_me_data, LAYOUT_FRAGMENTPADMEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_music_data, LAYOUT_FRAGMENTPADMUSICDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_playlist_data, LAYOUT_FRAGMENTPADPLAYLISTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_recommend_data, LAYOUT_FRAGMENTPADRECOMMENDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_search, LAYOUT_FRAGMENTPADSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_swan_music_data, LAYOUT_FRAGMENTPADSWANMUSICDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_wyy_me_data, LAYOUT_FRAGMENTPADWYYMEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_wyy_playlist_data, LAYOUT_FRAGMENTPADWYYPLAYLISTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_wyy_recommend_data, LAYOUT_FRAGMENTPADWYYRECOMMENDDATA);
    // Last of the 126 puts, matching the initial capacity given to the SparseIntArray, so filling
    // it needs no growth. Nothing writes to the table after this block. Once class initialization
    // has finished, every reader sees the same fixed content, and getDataBinder can read it from
    // any thread without further coordination.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_pad, LAYOUT_ACTIVITYLOGINPAD);
  }

  /**
   * Maps a root-view tag back to its R.layout id through InnerLayoutIdLookup, the reverse of the
   * tag check in the switch methods. For example, "layout/activity_main_0" gives
   * R.layout.activity_main. Valid R.layout ids are nonzero, which leaves 0 free to mean not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested before the map is touched. A null tag therefore answers 0 without reading
    // InnerLayoutIdLookup.sKeys, and so without triggering that nested class's static initializer
    // on a call that cannot match.
    if (tag == null) {
      // A null tag gets the same 0 as an unknown tag, so callers cannot tell the two cases apart,
      // and neither one throws.
      return 0;
    }
    // The value is held as an Integer so that a missing key shows up as null. Unboxing the map
    // result straight into an int would throw NullPointerException for any unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null test. "layout/activity_about_0" yields R.layout.activity_about,
    // while "layout/activity_about_1" is not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is present, so 0
   * gives "_all" and any other id gives null, which is what SparseArray.get returns for a missing
   * key. The result is passed on with no fallback, so callers must cope with null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding two other mappers: the base-adapters mapper from the
   * data binding library and the DataBinderMapperImpl of a second app package. Each call creates
   * new mapper objects and a new ArrayList sized for exactly these two. The caller can change the
   * returned list without affecting later calls, and nothing of this mapper's own tables is passed
   * to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galroria.hiviswans.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles position numbers 1 to 50. Each case first demands the exact tag string for its layout,
   * then constructs the binding from the given component and root view. Any other tag value throws
   * IllegalArgumentException instead of returning null. A layout that was found in the table but
   * carries a mismatched tag therefore fails at once, rather than looking unmapped.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in either return or throw, so no case falls through into the next. The
    // braces give each case its own scope.
    switch(localizedLayoutId) {
      // Number 1, activity_about. A view tagged "layout/activity_about_0" gets an
      // ActivityAboutBindingImpl. The same view tagged "layout/activity_about_1" ends in the throw
      // below.
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so the test accepts any tag object: a tag
        // that is not a String simply compares unequal and leads to the throw. getDataBinder has
        // already rejected a null tag, so null never arrives here.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding is built from the root view that was already inflated and from the
          // component passed in. This mapper keeps no reference to the binding after returning it.
          return new ActivityAboutBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows the received value,
        // not just its type, next to the layout name.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTANDUPGRADE: {
        if ("layout/activity_about_and_upgrade_0".equals(tag)) {
          return new ActivityAboutAndUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_and_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTUNBIND: {
        if ("layout/activity_account_un_bind_0".equals(tag)) {
          return new ActivityAccountUnBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_un_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWPLAYLIST: {
        if ("layout/activity_add_new_playlist_0".equals(tag)) {
          return new ActivityAddNewPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONENUMBER: {
        if ("layout/activity_bind_phone_number_0".equals(tag)) {
          return new ActivityBindPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULKOPERATE: {
        if ("layout/activity_bulk_operate_0".equals(tag)) {
          return new ActivityBulkOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulk_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYMUSICPLATFORMVIPAVTIVITY: {
        if ("layout/activity_buy_music_platform_vip_avtivity_0".equals(tag)) {
          return new ActivityBuyMusicPlatformVipAvtivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_music_platform_vip_avtivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURE: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new ActivityCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPATIBLEMODEL: {
        if ("layout/activity_compatible_model_0".equals(tag)) {
          return new ActivityCompatibleModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compatible_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICENETWORKSETTING: {
        if ("layout/activity_device_network_setting_0".equals(tag)) {
          return new ActivityDeviceNetworkSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_network_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPARAMSSETTING: {
        if ("layout/activity_device_params_setting_0".equals(tag)) {
          return new ActivityDeviceParamsSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_params_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING: {
        if ("layout/activity_device_setting_0".equals(tag)) {
          return new ActivityDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEVOICESETTING: {
        if ("layout/activity_device_voice_setting_0".equals(tag)) {
          return new ActivityDeviceVoiceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_voice_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITDEVICENAME: {
        if ("layout/activity_edit_device_name_0".equals(tag)) {
          return new ActivityEditDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITEMAIL: {
        if ("layout/activity_edit_email_0".equals(tag)) {
          return new ActivityEditEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNICKNAME: {
        if ("layout/activity_edit_nick_name_0".equals(tag)) {
          return new ActivityEditNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPASSWORD: {
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new ActivityEditPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPHONE: {
        if ("layout/activity_edit_phone_0".equals(tag)) {
          return new ActivityEditPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILY: {
        if ("layout/activity_family_0".equals(tag)) {
          return new ActivityFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
        if ("layout/activity_help_and_feedback_0".equals(tag)) {
          return new ActivityHelpAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPDEVICECONNECT: {
        if ("layout/activity_help_device_connect_0".equals(tag)) {
          return new ActivityHelpDeviceConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_device_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPNETWORKFEEDBACK: {
        if ("layout/activity_help_network_feedback_0".equals(tag)) {
          return new ActivityHelpNetworkFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_network_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOWTOCONNECT: {
        if ("layout/activity_how_to_connect_0".equals(tag)) {
          return new ActivityHowToConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_to_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTPASSWORD: {
        if ("layout/activity_input_password_0".equals(tag)) {
          return new ActivityInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICE: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKUGOUVIPORDERDETAIL: {
        if ("layout/activity_kugou_vip_order_detail_0".equals(tag)) {
          return new ActivityKugouVipOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kugou_vip_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINBYPSW: {
        if ("layout/activity_login_by_psw_0".equals(tag)) {
          return new ActivityLoginByPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_psw is invalid. Received: " + tag);
      }
      // Number 30. The binding class is chosen by number and then confirmed by tag. A view
      // inflated from some other layout but passed in with R.layout.activity_main fails this check
      // and throws, rather than receiving an ActivityMainBindingImpl built over the wrong view
      // tree.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICQUALITYSELECT: {
        if ("layout/activity_music_quality_select_0".equals(tag)) {
          return new ActivityMusicQualitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_quality_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBARCODE: {
        if ("layout/activity_my_barcode_0".equals(tag)) {
          return new ActivityMyBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERANDEQUITY: {
        if ("layout/activity_order_and_equity_0".equals(tag)) {
          return new ActivityOrderAndEquityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_and_equity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYRESULT: {
        if ("layout/activity_pay_result_0".equals(tag)) {
          return new ActivityPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONINFO: {
        if ("layout/activity_person_info_0".equals(tag)) {
          return new ActivityPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
      }
      // Number 38. The tag, the layout name in the message and the class
      // ActivityReChargeBindingImpl all use the re_charge spelling, while the constant collapses
      // it to RECHARGE. If the layout is renamed, the tag literal, the message, the binding class
      // and both static tables must change together.
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_re_charge_0".equals(tag)) {
          return new ActivityReChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_re_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEDETAIL: {
        if ("layout/activity_recharge_detail_0".equals(tag)) {
          return new ActivityRechargeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGERECORDDETAIL: {
        if ("layout/activity_recharge_record_detail_0".equals(tag)) {
          return new ActivityRechargeRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUND: {
        if ("layout/activity_refund_0".equals(tag)) {
          return new ActivityRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTAREACODE: {
        if ("layout/activity_select_area_code_0".equals(tag)) {
          return new ActivitySelectAreaCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCITY: {
        if ("layout/activity_select_city_0".equals(tag)) {
          return new ActivitySelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTFEEDBACKTYPE: {
        if ("layout/activity_select_feedback_type_0".equals(tag)) {
          return new ActivitySelectFeedbackTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_feedback_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPLAYLIST: {
        if ("layout/activity_select_playlist_0".equals(tag)) {
          return new ActivitySelectPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNETWORKBYBLUETOOTH: {
        if ("layout/activity_set_network_by_bluetooth_0".equals(tag)) {
          return new ActivitySetNetworkByBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_network_by_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYACTIVTIY: {
        if ("layout/activity_video_play_activtiy_0".equals(tag)) {
          return new ActivityVideoPlayActivtiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play_activtiy is invalid. Received: " + tag);
      }
      // Dialog layouts go through the same check as activities: the dialog's root view must carry
      // "layout/dialog_dsp_0" exactly, or binding throws.
      case  LAYOUT_DIALOGDSP: {
        if ("layout/dialog_dsp_0".equals(tag)) {
          return new DialogDspBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dsp is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFIDEVICEEQ: {
        if ("layout/dialog_wifi_device_eq_0".equals(tag)) {
          return new DialogWifiDeviceEqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_device_eq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAICHAT: {
        if ("layout/fragment_ai_chat_0".equals(tag)) {
          return new FragmentAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
      }
    }
    // Control arrives here only when no case label matches. getDataBinder sends only numbers 1 to
    // 50 to this method, so a null from this line would mean a number in that range has no case in
    // the switch.
    return null;
  }

  /**
   * Handles numbers 51 to 100 with the same tag-then-construct pattern as the first method. The
   * split follows the blocks of 50 computed in getDataBinder: a layout's place depends on its
   * number, not on its name or kind, which is why fragment layouts fill this whole method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first in this block. Its tag and binding class follow the same rule as
      // every other case.
      case  LAYOUT_FRAGMENTAIIMAGESELECT: {
        if ("layout/fragment_ai_image_select_0".equals(tag)) {
          return new FragmentAiImageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_image_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIROLECREATEOREDIT: {
        if ("layout/fragment_ai_role_create_or_edit_0".equals(tag)) {
          return new FragmentAiRoleCreateOrEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_role_create_or_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIROLEMANAGE: {
        if ("layout/fragment_ai_role_manage_0".equals(tag)) {
          return new FragmentAiRoleManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_role_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIROLESELECT: {
        if ("layout/fragment_ai_role_select_0".equals(tag)) {
          return new FragmentAiRoleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_role_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIWAKEWORDMANAGE: {
        if ("layout/fragment_ai_wake_word_manage_0".equals(tag)) {
          return new FragmentAiWakeWordManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_wake_word_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTDETAIL: {
        if ("layout/fragment_artist_detail_0".equals(tag)) {
          return new FragmentArtistDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTS: {
        if ("layout/fragment_artists_0".equals(tag)) {
          return new FragmentArtistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTSKUGOU: {
        if ("layout/fragment_artists_kugou_0".equals(tag)) {
          return new FragmentArtistsKugouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artists_kugou is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTSWYY: {
        if ("layout/fragment_artists_wyy_0".equals(tag)) {
          return new FragmentArtistsWyyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artists_wyy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESCOMPATIBLEMODEL: {
        if ("layout/fragment_devices_compatible_model_0".equals(tag)) {
          return new FragmentDevicesCompatibleModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devices_compatible_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFM: {
        if ("layout/fragment_fm_0".equals(tag)) {
          return new FragmentFmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFM80ER: {
        if ("layout/fragment_fm_80er_0".equals(tag)) {
          return new FragmentFm80erBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fm_80er is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPNETWORK: {
        if ("layout/fragment_help_network_0".equals(tag)) {
          return new FragmentHelpNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKUGOUMUSIC: {
        if ("layout/fragment_kugou_music_0".equals(tag)) {
          return new FragmentKugouMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kugou_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKUGOUPLAYLIST: {
        if ("layout/fragment_kugou_playlist_0".equals(tag)) {
          return new FragmentKugouPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kugou_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKUGOURADIOCLASSIFY: {
        if ("layout/fragment_kugou_radio_classify_0".equals(tag)) {
          return new FragmentKugouRadioClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kugou_radio_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKUGOURANKDETIAL: {
        if ("layout/fragment_kugou_rank_detial_0".equals(tag)) {
          return new FragmentKugouRankDetialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kugou_rank_detial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALPLAYLIST: {
        if ("layout/fragment_local_play_list_0".equals(tag)) {
          return new FragmentLocalPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALPLAYLISTDATA: {
        if ("layout/fragment_local_play_list_data_0".equals(tag)) {
          return new FragmentLocalPlayListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_play_list_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINAIROLE: {
        if ("layout/fragment_main_ai_role_0".equals(tag)) {
          return new FragmentMainAiRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_ai_role is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMUSIC: {
        if ("layout/fragment_main_music_0".equals(tag)) {
          return new FragmentMainMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINRADIO: {
        if ("layout/fragment_main_radio_0".equals(tag)) {
          return new FragmentMainRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINRECOMMEND: {
        if ("layout/fragment_main_recommend_0".equals(tag)) {
          return new FragmentMainRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTRANSLATOR: {
        if ("layout/fragment_main_translator_0".equals(tag)) {
          return new FragmentMainTranslatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_translator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINVISION: {
        if ("layout/fragment_main_vision_0".equals(tag)) {
          return new FragmentMainVisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_vision is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEONEPLATFORM: {
        if ("layout/fragment_manage_one_platform_0".equals(tag)) {
          return new FragmentManageOnePlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_one_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOLLECTS: {
        if ("layout/fragment_my_collects_0".equals(tag)) {
          return new FragmentMyCollectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_collects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETEASEMUSIC: {
        if ("layout/fragment_netease_music_0".equals(tag)) {
          return new FragmentNeteaseMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_netease_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSONGSDATA: {
        if ("layout/fragment_new_songs_data_0".equals(tag)) {
          return new FragmentNewSongsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_songs_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSONGSDETAILDATA: {
        if ("layout/fragment_new_songs_detail_data_0".equals(tag)) {
          return new FragmentNewSongsDetailDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_songs_detail_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLATFORM: {
        if ("layout/fragment_platform_0".equals(tag)) {
          return new FragmentPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYHISTORY: {
        if ("layout/fragment_play_history_0".equals(tag)) {
          return new FragmentPlayHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_history is invalid. Received: " + tag);
      }
      // fragment_play_history and fragment_play_history_data share a prefix but have separate
      // numbers (85 and 86), tags and binding classes. Because equals compares the whole tag
      // string, the shorter tag never matches the longer layout's case, and the longer tag never
      // matches the shorter one's.
      case  LAYOUT_FRAGMENTPLAYHISTORYDATA: {
        if ("layout/fragment_play_history_data_0".equals(tag)) {
          return new FragmentPlayHistoryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_history_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIST: {
        if ("layout/fragment_play_list_0".equals(tag)) {
          return new FragmentPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTCLASSIFYDATA: {
        if ("layout/fragment_play_list_classify_data_0".equals(tag)) {
          return new FragmentPlayListClassifyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list_classify_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTDETAILCLASSIFYDATA: {
        if ("layout/fragment_play_list_detail_classify_data_0".equals(tag)) {
          return new FragmentPlayListDetailClassifyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list_detail_classify_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTALLCLASS: {
        if ("layout/fragment_playlist_all_class_0".equals(tag)) {
          return new FragmentPlaylistAllClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_all_class is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQMUSIC: {
        if ("layout/fragment_q_q_music_0".equals(tag)) {
          return new FragmentQQMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_q_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQNOWSONGRECOMMENDDETAIL: {
        if ("layout/fragment_qq_now_song_recommend_detail_0".equals(tag)) {
          return new FragmentQqNowSongRecommendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qq_now_song_recommend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQPLAYCLASSIFY: {
        if ("layout/fragment_qq_play_classify_0".equals(tag)) {
          return new FragmentQqPlayClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qq_play_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQPRIVATERECOMMENDDETAIL: {
        if ("layout/fragment_qq_private_recommend_detail_0".equals(tag)) {
          return new FragmentQqPrivateRecommendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qq_private_recommend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQRANKDETAIL: {
        if ("layout/fragment_qq_rank_detail_0".equals(tag)) {
          return new FragmentQqRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qq_rank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQVIDEOCLASSIFY: {
        if ("layout/fragment_qq_video_classify_0".equals(tag)) {
          return new FragmentQqVideoClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qq_video_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDDETAILWYY: {
        if ("layout/fragment_recommend_detail_wyy_0".equals(tag)) {
          return new FragmentRecommendDetailWyyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_detail_wyy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDATA: {
        if ("layout/fragment_search_data_0".equals(tag)) {
          return new FragmentSearchDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_data is invalid. Received: " + tag);
      }
      // fragment_sliding at 100 is the last case here. If this layout were renumbered to 101 or
      // higher, its case would have to move into internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTSLIDING: {
        if ("layout/fragment_sliding_0".equals(tag)) {
          return new FragmentSlidingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sliding is invalid. Received: " + tag);
      }
    }
    // No case matched. For numbers 51 to 100 this line stays unreached while every number in that
    // range has a case above. A null result would leave the layout looking unmapped rather than
    // raising an error.
    return null;
  }

  /**
   * Handles position numbers 101 to 126, under the same tag rule as the other two methods.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace for fragment_swans: its R.layout id maps to 101 in the static table, (101 - 1) / 50
      // = 2 sends it here, and a root tag of "layout/fragment_swans_0" yields a
      // FragmentSwansBindingImpl.
      case  LAYOUT_FRAGMENTSWANS: {
        if ("layout/fragment_swans_0".equals(tag)) {
          return new FragmentSwansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swans is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISIONADVANCESETTINGSELECT: {
        if ("layout/fragment_vision_advance_setting_select_0".equals(tag)) {
          return new FragmentVisionAdvanceSettingSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vision_advance_setting_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISIONONEPLATFORMADVANCESETTINGSELECT: {
        if ("layout/fragment_vision_one_platform_advance_setting_select_0".equals(tag)) {
          return new FragmentVisionOnePlatformAdvanceSettingSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vision_one_platform_advance_setting_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISONADVANCESETTINGSCHEMECREATEOREDIT: {
        if ("layout/fragment_vison_advance_setting_scheme_create_or_edit_0".equals(tag)) {
          return new FragmentVisonAdvanceSettingSchemeCreateOrEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vison_advance_setting_scheme_create_or_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISONDIYIMAGE: {
        if ("layout/fragment_vison_diy_image_0".equals(tag)) {
          return new FragmentVisonDiyImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vison_diy_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISONMUSICLOWSETTING: {
        if ("layout/fragment_vison_music_low_setting_0".equals(tag)) {
          return new FragmentVisonMusicLowSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vison_music_low_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISONVIDEO: {
        if ("layout/fragment_vison_video_0".equals(tag)) {
          return new FragmentVisonVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vison_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICETALK: {
        if ("layout/fragment_voice_talk_0".equals(tag)) {
          return new FragmentVoiceTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYYPLAYCLASSIFY: {
        if ("layout/fragment_wyy_play_classify_0".equals(tag)) {
          return new FragmentWyyPlayClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wyy_play_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYYPODCASTCLASSIFY: {
        if ("layout/fragment_wyy_podcast_classify_0".equals(tag)) {
          return new FragmentWyyPodcastClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wyy_podcast_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYYPODCASTLISTDETAILCLASSIFYDATA: {
        if ("layout/fragment_wyy_podcast_list_detail_classify_data_0".equals(tag)) {
          return new FragmentWyyPodcastListDetailClassifyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wyy_podcast_list_detail_classify_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYYRANKDETAIL: {
        if ("layout/fragment_wyy_rank_detail_0".equals(tag)) {
          return new FragmentWyyRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wyy_rank_detail is invalid. Received: " + tag);
      }
      // An activity layout numbered above 100 lands here among fragment layouts, while
      // activity_login_by_psw at 29 sits in the first method. The method that holds a case depends
      // only on the number, so kind and name give no hint where to look.
      case  LAYOUT_ACTIVITYLOGINBYPSWPAD: {
        if ("layout/activity_login_by_psw_pad_0".equals(tag)) {
          return new ActivityLoginByPswPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_psw_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPADPLAYING: {
        if ("layout/activity_pad_playing_0".equals(tag)) {
          return new ActivityPadPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pad_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEBLUETOOTHDATAS: {
        if ("layout/fragment_device_bluetooth_datas_0".equals(tag)) {
          return new FragmentDeviceBluetoothDatasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_bluetooth_datas is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEWIFIDATAS: {
        if ("layout/fragment_device_wifi_datas_0".equals(tag)) {
          return new FragmentDeviceWifiDatasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_wifi_datas is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADMEDATA: {
        if ("layout/fragment_pad_me_data_0".equals(tag)) {
          return new FragmentPadMeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_me_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADMUSICDATA: {
        if ("layout/fragment_pad_music_data_0".equals(tag)) {
          return new FragmentPadMusicDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_music_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADPLAYLISTDATA: {
        if ("layout/fragment_pad_playlist_data_0".equals(tag)) {
          return new FragmentPadPlaylistDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_playlist_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADRECOMMENDDATA: {
        if ("layout/fragment_pad_recommend_data_0".equals(tag)) {
          return new FragmentPadRecommendDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_recommend_data is invalid. Received: " + tag);
      }
      // fragment_pad_search at 121 and fragment_search at 98 are different layouts handled in
      // different methods. Each has its own tag and binding class, and the two are not
      // interchangeable at bind time.
      case  LAYOUT_FRAGMENTPADSEARCH: {
        if ("layout/fragment_pad_search_0".equals(tag)) {
          return new FragmentPadSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADSWANMUSICDATA: {
        if ("layout/fragment_pad_swan_music_data_0".equals(tag)) {
          return new FragmentPadSwanMusicDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_swan_music_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADWYYMEDATA: {
        if ("layout/fragment_pad_wyy_me_data_0".equals(tag)) {
          return new FragmentPadWyyMeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_wyy_me_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADWYYPLAYLISTDATA: {
        if ("layout/fragment_pad_wyy_playlist_data_0".equals(tag)) {
          return new FragmentPadWyyPlaylistDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_wyy_playlist_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPADWYYRECOMMENDDATA: {
        if ("layout/fragment_pad_wyy_recommend_data_0".equals(tag)) {
          return new FragmentPadWyyRecommendDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_wyy_recommend_data is invalid. Received: " + tag);
      }
      // Number 126, the highest in use and the last case in the last method. A view tagged
      // "layout/activity_login_pad_0" gets an ActivityLoginPadBindingImpl.
      case  LAYOUT_ACTIVITYLOGINPAD: {
        if ("layout/activity_login_pad_0".equals(tag)) {
          return new ActivityLoginPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_pad is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 126, which getDataBinder does not send here.
    return null;
  }

  /**
   * Entry point for a single root view. An unknown layout id returns null without looking at the
   * view. A known id with an untagged view throws RuntimeException. A known id with a tag goes to
   * one of three switch methods, which either build the binding or throw IllegalArgumentException
   * when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no position number is 0. A
    // result of 0 therefore means the layout is not among the 126 listed in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Java integer division truncates toward zero, so (0 - 1) / 50 would be 0, not -1. Without
    // this guard, an unmapped id would reach internalGetViewDataBinding0 and still end as null,
    // but only after the tag check had thrown for any untagged view that belongs to no layout
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch method compares the same object that
      // the null check saw.
      final Object tag = view.getTag();
      // A mapped layout must carry its tag on the root view, since the tag is what confirms the
      // match. An untagged view raises this generic RuntimeException, while a tag that is present
      // but wrong raises IllegalArgumentException in the switch method; the two failures can be
      // told apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because layout_id 0 is missing
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: number 1 gives (1 - 1) / 50 = 0, number 50 gives 49 / 50 = 0, number 51
      // gives 50 / 50 = 1, number 100 gives 99 / 50 = 1, and number 126 gives 125 / 50 = 2. With
      // numbers 1 to 126 the index is always 0, 1 or 2.
      switch(methodIndex) {
        // Index 0 covers numbers 1 to 50, index 1 covers 51 to 100, and index 2 covers 101 to 150,
        // of which 101 to 126 are in use.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100 arrive here. The division sends every number of 50 or less to index 0
        // instead.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Index 2 is the last branch. The switch has no default, so an index of 3 or more would
        // skip every branch and fall through to the return null after the if block.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned without touching the view when the id is missing from INTERNAL_LAYOUT_ID_LOOKUP,
    // for example an R.layout id of a layout not listed in the static block.
    return null;
  }

  /**
   * Variant that receives an array of root views. It returns null for a null or empty array and
   * for unknown ids, and throws when a known layout's first view has no tag. In every other case
   * it also returns null, because none of the 126 layouts has a case in this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below never indexes an empty array or dereferences a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Later views in the array are never looked at,
      // whatever tags they carry.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so for these layouts this overload gives the same
    // null as for an unknown id.
    return null;
  }

  /**
   * Holds the id-to-name table for binding variables that convertBrIdToString reads. It carries
   * only id 0, named "_all". Because it is a static nested class, its table is built on first
   * access to sKeys, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put in the static block. SparseArray keeps its int keys
     * without boxing them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * Private, so the holder is never instantiated; its content lives only in the static field.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * The reverse of the tag check: it maps the exact tag strings that the switch cases compare
   * against to R.layout ids, and only getLayoutId reads it. Its 126 keys must spell the same
   * strings as the case literals. A key that differs by one character makes getLayoutId answer 0
   * for a tag that getDataBinder would accept.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 126 is only the initial capacity, not a limit. The map holds one entry per layout and grows
     * if needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(126);

    static {
      // Keys have the form "layout/" plus the layout name plus "_0". For activity_about the key is
      // "layout/activity_about_0", the same literal tested in case LAYOUT_ACTIVITYABOUT. The
      // values are fully qualified R.layout references, the same ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_0", com.galroria.network.R.layout.activity_about);
      sKeys.put("layout/activity_about_and_upgrade_0", com.galroria.network.R.layout.activity_about_and_upgrade);
      sKeys.put("layout/activity_account_un_bind_0", com.galroria.network.R.layout.activity_account_un_bind);
      sKeys.put("layout/activity_add_new_playlist_0", com.galroria.network.R.layout.activity_add_new_playlist);
      sKeys.put("layout/activity_bind_phone_number_0", com.galroria.network.R.layout.activity_bind_phone_number);
      sKeys.put("layout/activity_bulk_operate_0", com.galroria.network.R.layout.activity_bulk_operate);
      sKeys.put("layout/activity_buy_music_platform_vip_avtivity_0", com.galroria.network.R.layout.activity_buy_music_platform_vip_avtivity);
      sKeys.put("layout/activity_capture_0", com.galroria.network.R.layout.activity_capture);
      sKeys.put("layout/activity_compatible_model_0", com.galroria.network.R.layout.activity_compatible_model);
      sKeys.put("layout/activity_device_network_setting_0", com.galroria.network.R.layout.activity_device_network_setting);
      sKeys.put("layout/activity_device_params_setting_0", com.galroria.network.R.layout.activity_device_params_setting);
      sKeys.put("layout/activity_device_setting_0", com.galroria.network.R.layout.activity_device_setting);
      sKeys.put("layout/activity_device_voice_setting_0", com.galroria.network.R.layout.activity_device_voice_setting);
      sKeys.put("layout/activity_edit_device_name_0", com.galroria.network.R.layout.activity_edit_device_name);
      sKeys.put("layout/activity_edit_email_0", com.galroria.network.R.layout.activity_edit_email);
      sKeys.put("layout/activity_edit_nick_name_0", com.galroria.network.R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_edit_password_0", com.galroria.network.R.layout.activity_edit_password);
      sKeys.put("layout/activity_edit_phone_0", com.galroria.network.R.layout.activity_edit_phone);
      sKeys.put("layout/activity_family_0", com.galroria.network.R.layout.activity_family);
      sKeys.put("layout/activity_feedback_0", com.galroria.network.R.layout.activity_feedback);
      sKeys.put("layout/activity_help_and_feedback_0", com.galroria.network.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_help_device_connect_0", com.galroria.network.R.layout.activity_help_device_connect);
      sKeys.put("layout/activity_help_network_feedback_0", com.galroria.network.R.layout.activity_help_network_feedback);
      sKeys.put("layout/activity_how_to_connect_0", com.galroria.network.R.layout.activity_how_to_connect);
      sKeys.put("layout/activity_input_password_0", com.galroria.network.R.layout.activity_input_password);
      sKeys.put("layout/activity_invoice_0", com.galroria.network.R.layout.activity_invoice);
      sKeys.put("layout/activity_kugou_vip_order_detail_0", com.galroria.network.R.layout.activity_kugou_vip_order_detail);
      sKeys.put("layout/activity_login_0", com.galroria.network.R.layout.activity_login);
      sKeys.put("layout/activity_login_by_psw_0", com.galroria.network.R.layout.activity_login_by_psw);
      sKeys.put("layout/activity_main_0", com.galroria.network.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.galroria.network.R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", com.galroria.network.R.layout.activity_message_detail);
      sKeys.put("layout/activity_music_quality_select_0", com.galroria.network.R.layout.activity_music_quality_select);
      sKeys.put("layout/activity_my_barcode_0", com.galroria.network.R.layout.activity_my_barcode);
      sKeys.put("layout/activity_order_and_equity_0", com.galroria.network.R.layout.activity_order_and_equity);
      sKeys.put("layout/activity_pay_result_0", com.galroria.network.R.layout.activity_pay_result);
      sKeys.put("layout/activity_person_info_0", com.galroria.network.R.layout.activity_person_info);
      sKeys.put("layout/activity_re_charge_0", com.galroria.network.R.layout.activity_re_charge);
      sKeys.put("layout/activity_recharge_detail_0", com.galroria.network.R.layout.activity_recharge_detail);
      sKeys.put("layout/activity_recharge_record_detail_0", com.galroria.network.R.layout.activity_recharge_record_detail);
      sKeys.put("layout/activity_refund_0", com.galroria.network.R.layout.activity_refund);
      sKeys.put("layout/activity_select_area_code_0", com.galroria.network.R.layout.activity_select_area_code);
      sKeys.put("layout/activity_select_city_0", com.galroria.network.R.layout.activity_select_city);
      sKeys.put("layout/activity_select_feedback_type_0", com.galroria.network.R.layout.activity_select_feedback_type);
      sKeys.put("layout/activity_select_playlist_0", com.galroria.network.R.layout.activity_select_playlist);
      sKeys.put("layout/activity_set_network_by_bluetooth_0", com.galroria.network.R.layout.activity_set_network_by_bluetooth);
      sKeys.put("layout/activity_video_play_activtiy_0", com.galroria.network.R.layout.activity_video_play_activtiy);
      sKeys.put("layout/dialog_dsp_0", com.galroria.network.R.layout.dialog_dsp);
      sKeys.put("layout/dialog_wifi_device_eq_0", com.galroria.network.R.layout.dialog_wifi_device_eq);
      // HashMap.put replaces the value for a key that is already present. A tag listed twice would
      // therefore keep only the later R.layout id, with no error when the class initializes.
      sKeys.put("layout/fragment_ai_chat_0", com.galroria.network.R.layout.fragment_ai_chat);
      sKeys.put("layout/fragment_ai_image_select_0", com.galroria.network.R.layout.fragment_ai_image_select);
      sKeys.put("layout/fragment_ai_role_create_or_edit_0", com.galroria.network.R.layout.fragment_ai_role_create_or_edit);
      sKeys.put("layout/fragment_ai_role_manage_0", com.galroria.network.R.layout.fragment_ai_role_manage);
      sKeys.put("layout/fragment_ai_role_select_0", com.galroria.network.R.layout.fragment_ai_role_select);
      sKeys.put("layout/fragment_ai_wake_word_manage_0", com.galroria.network.R.layout.fragment_ai_wake_word_manage);
      sKeys.put("layout/fragment_artist_detail_0", com.galroria.network.R.layout.fragment_artist_detail);
      sKeys.put("layout/fragment_artists_0", com.galroria.network.R.layout.fragment_artists);
      sKeys.put("layout/fragment_artists_kugou_0", com.galroria.network.R.layout.fragment_artists_kugou);
      sKeys.put("layout/fragment_artists_wyy_0", com.galroria.network.R.layout.fragment_artists_wyy);
      sKeys.put("layout/fragment_device_0", com.galroria.network.R.layout.fragment_device);
      sKeys.put("layout/fragment_devices_compatible_model_0", com.galroria.network.R.layout.fragment_devices_compatible_model);
      sKeys.put("layout/fragment_fm_0", com.galroria.network.R.layout.fragment_fm);
      sKeys.put("layout/fragment_fm_80er_0", com.galroria.network.R.layout.fragment_fm_80er);
      sKeys.put("layout/fragment_help_network_0", com.galroria.network.R.layout.fragment_help_network);
      sKeys.put("layout/fragment_kugou_music_0", com.galroria.network.R.layout.fragment_kugou_music);
      sKeys.put("layout/fragment_kugou_playlist_0", com.galroria.network.R.layout.fragment_kugou_playlist);
      sKeys.put("layout/fragment_kugou_radio_classify_0", com.galroria.network.R.layout.fragment_kugou_radio_classify);
      sKeys.put("layout/fragment_kugou_rank_detial_0", com.galroria.network.R.layout.fragment_kugou_rank_detial);
      sKeys.put("layout/fragment_local_play_list_0", com.galroria.network.R.layout.fragment_local_play_list);
      sKeys.put("layout/fragment_local_play_list_data_0", com.galroria.network.R.layout.fragment_local_play_list_data);
      sKeys.put("layout/fragment_main_0", com.galroria.network.R.layout.fragment_main);
      sKeys.put("layout/fragment_main_ai_role_0", com.galroria.network.R.layout.fragment_main_ai_role);
      sKeys.put("layout/fragment_main_music_0", com.galroria.network.R.layout.fragment_main_music);
      sKeys.put("layout/fragment_main_radio_0", com.galroria.network.R.layout.fragment_main_radio);
      sKeys.put("layout/fragment_main_recommend_0", com.galroria.network.R.layout.fragment_main_recommend);
      sKeys.put("layout/fragment_main_translator_0", com.galroria.network.R.layout.fragment_main_translator);
      sKeys.put("layout/fragment_main_vision_0", com.galroria.network.R.layout.fragment_main_vision);
      sKeys.put("layout/fragment_manage_one_platform_0", com.galroria.network.R.layout.fragment_manage_one_platform);
      sKeys.put("layout/fragment_me_0", com.galroria.network.R.layout.fragment_me);
      sKeys.put("layout/fragment_my_collects_0", com.galroria.network.R.layout.fragment_my_collects);
      sKeys.put("layout/fragment_netease_music_0", com.galroria.network.R.layout.fragment_netease_music);
      sKeys.put("layout/fragment_new_songs_data_0", com.galroria.network.R.layout.fragment_new_songs_data);
      sKeys.put("layout/fragment_new_songs_detail_data_0", com.galroria.network.R.layout.fragment_new_songs_detail_data);
      sKeys.put("layout/fragment_platform_0", com.galroria.network.R.layout.fragment_platform);
      sKeys.put("layout/fragment_play_history_0", com.galroria.network.R.layout.fragment_play_history);
      sKeys.put("layout/fragment_play_history_data_0", com.galroria.network.R.layout.fragment_play_history_data);
      sKeys.put("layout/fragment_play_list_0", com.galroria.network.R.layout.fragment_play_list);
      sKeys.put("layout/fragment_play_list_classify_data_0", com.galroria.network.R.layout.fragment_play_list_classify_data);
      sKeys.put("layout/fragment_play_list_detail_classify_data_0", com.galroria.network.R.layout.fragment_play_list_detail_classify_data);
      sKeys.put("layout/fragment_playlist_all_class_0", com.galroria.network.R.layout.fragment_playlist_all_class);
      sKeys.put("layout/fragment_q_q_music_0", com.galroria.network.R.layout.fragment_q_q_music);
      sKeys.put("layout/fragment_qq_now_song_recommend_detail_0", com.galroria.network.R.layout.fragment_qq_now_song_recommend_detail);
      sKeys.put("layout/fragment_qq_play_classify_0", com.galroria.network.R.layout.fragment_qq_play_classify);
      sKeys.put("layout/fragment_qq_private_recommend_detail_0", com.galroria.network.R.layout.fragment_qq_private_recommend_detail);
      sKeys.put("layout/fragment_qq_rank_detail_0", com.galroria.network.R.layout.fragment_qq_rank_detail);
      sKeys.put("layout/fragment_qq_video_classify_0", com.galroria.network.R.layout.fragment_qq_video_classify);
      sKeys.put("layout/fragment_recommend_detail_wyy_0", com.galroria.network.R.layout.fragment_recommend_detail_wyy);
      sKeys.put("layout/fragment_search_0", com.galroria.network.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_data_0", com.galroria.network.R.layout.fragment_search_data);
      sKeys.put("layout/fragment_sliding_0", com.galroria.network.R.layout.fragment_sliding);
      // Round trip: getLayoutId("layout/fragment_swans_0") returns R.layout.fragment_swans.
      // Passing that id back to getDataBinder, with a view carrying the same tag, builds
      // FragmentSwansBindingImpl through number 101.
      sKeys.put("layout/fragment_swans_0", com.galroria.network.R.layout.fragment_swans);
      sKeys.put("layout/fragment_vision_advance_setting_select_0", com.galroria.network.R.layout.fragment_vision_advance_setting_select);
      sKeys.put("layout/fragment_vision_one_platform_advance_setting_select_0", com.galroria.network.R.layout.fragment_vision_one_platform_advance_setting_select);
      sKeys.put("layout/fragment_vison_advance_setting_scheme_create_or_edit_0", com.galroria.network.R.layout.fragment_vison_advance_setting_scheme_create_or_edit);
      sKeys.put("layout/fragment_vison_diy_image_0", com.galroria.network.R.layout.fragment_vison_diy_image);
      sKeys.put("layout/fragment_vison_music_low_setting_0", com.galroria.network.R.layout.fragment_vison_music_low_setting);
      sKeys.put("layout/fragment_vison_video_0", com.galroria.network.R.layout.fragment_vison_video);
      sKeys.put("layout/fragment_voice_talk_0", com.galroria.network.R.layout.fragment_voice_talk);
      sKeys.put("layout/fragment_wyy_play_classify_0", com.galroria.network.R.layout.fragment_wyy_play_classify);
      sKeys.put("layout/fragment_wyy_podcast_classify_0", com.galroria.network.R.layout.fragment_wyy_podcast_classify);
      sKeys.put("layout/fragment_wyy_podcast_list_detail_classify_data_0", com.galroria.network.R.layout.fragment_wyy_podcast_list_detail_classify_data);
      sKeys.put("layout/fragment_wyy_rank_detail_0", com.galroria.network.R.layout.fragment_wyy_rank_detail);
      // From here the entries follow the order of numbers 113 to 126, but this map needs no order.
      // Only its set of keys and their values must match the other two tables.
      sKeys.put("layout/activity_login_by_psw_pad_0", com.galroria.network.R.layout.activity_login_by_psw_pad);
      sKeys.put("layout/activity_pad_playing_0", com.galroria.network.R.layout.activity_pad_playing);
      sKeys.put("layout/fragment_device_bluetooth_datas_0", com.galroria.network.R.layout.fragment_device_bluetooth_datas);
      sKeys.put("layout/fragment_device_wifi_datas_0", com.galroria.network.R.layout.fragment_device_wifi_datas);
      sKeys.put("layout/fragment_pad_me_data_0", com.galroria.network.R.layout.fragment_pad_me_data);
      sKeys.put("layout/fragment_pad_music_data_0", com.galroria.network.R.layout.fragment_pad_music_data);
      sKeys.put("layout/fragment_pad_playlist_data_0", com.galroria.network.R.layout.fragment_pad_playlist_data);
      sKeys.put("layout/fragment_pad_recommend_data_0", com.galroria.network.R.layout.fragment_pad_recommend_data);
      sKeys.put("layout/fragment_pad_search_0", com.galroria.network.R.layout.fragment_pad_search);
      sKeys.put("layout/fragment_pad_swan_music_data_0", com.galroria.network.R.layout.fragment_pad_swan_music_data);
      sKeys.put("layout/fragment_pad_wyy_me_data_0", com.galroria.network.R.layout.fragment_pad_wyy_me_data);
      sKeys.put("layout/fragment_pad_wyy_playlist_data_0", com.galroria.network.R.layout.fragment_pad_wyy_playlist_data);
      sKeys.put("layout/fragment_pad_wyy_recommend_data_0", com.galroria.network.R.layout.fragment_pad_wyy_recommend_data);
      // Last entry. After the static block the map is only read, by getLayoutId, so once the
      // nested class has initialized, every thread sees the same fixed content.
      sKeys.put("layout/activity_login_pad_0", com.galroria.network.R.layout.activity_login_pad);
    }

    /**
     * Private, like InnerBrLookup's constructor, so this holder is used only through its static
     * field.
     */
    private InnerLayoutIdLookup() {
    }
  }
}

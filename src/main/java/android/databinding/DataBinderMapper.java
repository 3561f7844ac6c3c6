/*
 * Maps layout resource ids and layout tag strings to the data binding objects of the app's
 * screens, and maps small integer ids to names. getDataBinder takes an inflated root View and a
 * layout id and passes both, with the binding component, to the matching binding class's static
 * bind method. getLayoutId turns a tag string such as "layout/activity_login_0" back into the
 * layout id. convertBrIdToString looks an id up in a one-entry name table. The class keeps no
 * instance state; the only shared data is the static array in InnerBrLookup, and the layout ids
 * from getLayoutId are the same R.layout constants that getDataBinder switches on.
 */
package android.databinding;

import android.view.View;

import com.galtanor.business.databinding.ActivityAddAddressBinding;
import com.galtanor.business.databinding.ActivityAddGoodsBinding;
import com.galtanor.business.databinding.ActivityAddGoodsCategoryBinding;
import com.galtanor.business.databinding.ActivityBuyPresentDetailBinding;
import com.galtanor.business.databinding.ActivityCheckUpdateBinding;
import com.galtanor.business.databinding.ActivityChooseShopTypeBinding;
import com.galtanor.business.databinding.ActivityCommonMessageBinding;
import com.galtanor.business.databinding.ActivityCommonWebViewBinding;
import com.galtanor.business.databinding.ActivityCommonWebViewWithoutHeadBinding;
import com.galtanor.business.databinding.ActivityCurrentBinding;
import com.galtanor.business.databinding.ActivityDetailDeliveryCutBinding;
import com.galtanor.business.databinding.ActivityDiscountBinding;
import com.galtanor.business.databinding.ActivityDiscountDetailBinding;
import com.galtanor.business.databinding.ActivityFillShopInfoBinding;
import com.galtanor.business.databinding.ActivityFullCutDetailBinding;
import com.galtanor.business.databinding.ActivityFullPresentBinding;
import com.galtanor.business.databinding.ActivityFullPresentDetailBinding;
import com.galtanor.business.databinding.ActivityGoodsDescribeBinding;
import com.galtanor.business.databinding.ActivityGoodsDetailBinding;
import com.galtanor.business.databinding.ActivityGoodsManageBinding;
import com.galtanor.business.databinding.ActivityGoodsSearchBinding;
import com.galtanor.business.databinding.ActivityGuideBinding;
import com.galtanor.business.databinding.ActivityHomeFragmentBinding;
import com.galtanor.business.databinding.ActivityLoginBinding;
import com.galtanor.business.databinding.ActivityMineAccountBinding;
import com.galtanor.business.databinding.ActivityMineAccountDetailBinding;
import com.galtanor.business.databinding.ActivityMineMessageBinding;
import com.galtanor.business.databinding.ActivityOpenShopGuideBinding;
import com.galtanor.business.databinding.ActivityOrderAccuseBinding;
import com.galtanor.business.databinding.ActivityOrderAssessBinding;
import com.galtanor.business.databinding.ActivityOrderCommentBinding;
import com.galtanor.business.databinding.ActivityOrderDetailsBinding;
import com.galtanor.business.databinding.ActivityOrderSearchBinding;
import com.galtanor.business.databinding.ActivityPresentBinding;
import com.galtanor.business.databinding.ActivityReduceBinding;
import com.galtanor.business.databinding.ActivityReduceDeliveryBinding;
import com.galtanor.business.databinding.ActivityRegisterBinding;
import com.galtanor.business.databinding.ActivityResetPasswordSteponeBinding;
import com.galtanor.business.databinding.ActivityResetPasswordSteptwoBinding;
import com.galtanor.business.databinding.ActivityResetPwdBinding;
import com.galtanor.business.databinding.ActivityRushBinding;
import com.galtanor.business.databinding.ActivityRushBuyDetailBinding;
import com.galtanor.business.databinding.ActivitySecKillBinding;
import com.galtanor.business.databinding.ActivitySecKillDetailBinding;
import com.galtanor.business.databinding.ActivitySelectGoodBinding;
import com.galtanor.business.databinding.ActivitySetGoodMoneyAndCountBinding;
import com.galtanor.business.databinding.ActivityShopAddressBinding;
import com.galtanor.business.databinding.ActivityShopAuthenticBinding;
import com.galtanor.business.databinding.ActivityShopDetailBinding;
import com.galtanor.business.databinding.ActivityShopFeedBackBinding;
import com.galtanor.business.databinding.ActivityShopInfoEditBinding;
import com.galtanor.business.databinding.ActivityShopInfoStatusBinding;
import com.galtanor.business.databinding.ActivityShopPreviewBinding;
import com.galtanor.business.databinding.ActivityShopSettingBinding;
import com.galtanor.business.databinding.ActivitySoundSettingBinding;
import com.galtanor.business.databinding.ActivityTestBinding;
import com.galtanor.business.databinding.ActivityWalletCashBinding;
import com.galtanor.business.databinding.FragmentAccountBinding;
import com.galtanor.business.databinding.FragmentAccountWithdrawBinding;
import com.galtanor.business.databinding.FragmentHomePageBinding;
import com.galtanor.business.databinding.FragmentMineActivityBinding;
import com.galtanor.business.databinding.FragmentMineBinding;
import com.galtanor.business.databinding.FragmentOrderManageBinding;
import com.galtanor.business.databinding.FragmentOrderWaitDealBinding;
import com.galtanor.business.databinding.FragmentShopManageBinding;

/**
 * Package-private, so only code in the android.databinding package can create or call it; every
 * method depends only on its arguments and static data, so any instance gives the same answers.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so other classes that read
   * it get the value copied in when they are compiled; changing it means recompiling those readers
   * too.
   */
  final static int TARGET_MIN_SDK = 17;
  /**
   * Takes no arguments and does nothing, because no method here reads instance fields.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks a binding class by layout id and returns the binding made by that class's bind(view,
   * bindingComponent) call; the view and component go through unchanged. A layout missing from
   * this switch gets null, not an exception, so callers must check the result before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels in a Java switch must be constant expressions, so each R.layout field used here
    // has to be a compile-time constant int, and no two labels may share a value or the class will
    // not compile.
    switch(layoutId) {
        // Each case pairs one layout id with the binding class made for that layout, and returns
        // at once, so cases never fall through into one another; pairing a layout with the wrong
        // class would bind views against the wrong field layout.
        case com.galtanor.business.R.layout.activity_add_address:
          return ActivityAddAddressBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_add_goods:
          return ActivityAddGoodsBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_add_goods_category:
          return ActivityAddGoodsCategoryBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_buy_present_detail:
          return ActivityBuyPresentDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_check_update:
          return ActivityCheckUpdateBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_choose_shop_type:
          return ActivityChooseShopTypeBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_common_message:
          return ActivityCommonMessageBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_common_web_view:
          return ActivityCommonWebViewBinding.bind(view, bindingComponent);
        // The long name is its own layout with its own id and binding class, not a variant picked
        // at run time from activity_common_web_view.
        case com.galtanor.business.R.layout.activity_common_web_view_without_head:
          return ActivityCommonWebViewWithoutHeadBinding.bind(view, bindingComponent);
        // For example, a view inflated from activity_current with its id passed in takes this case
        // and comes back as an ActivityCurrentBinding cast to ViewDataBinding.
        case com.galtanor.business.R.layout.activity_current:
          return ActivityCurrentBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_detail_delivery_cut:
          return ActivityDetailDeliveryCutBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_discount:
          return ActivityDiscountBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_discount_detail:
          return ActivityDiscountDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_fill_shop_info:
          return ActivityFillShopInfoBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_full_cut_detail:
          return ActivityFullCutDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_full_present:
          return ActivityFullPresentBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_full_present_detail:
          return ActivityFullPresentDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_goods_describe:
          return ActivityGoodsDescribeBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_goods_detail:
          return ActivityGoodsDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_goods_manage:
          return ActivityGoodsManageBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_goods_search:
          return ActivityGoodsSearchBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_guide:
          return ActivityGuideBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_home_fragment:
          return ActivityHomeFragmentBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_login:
          return ActivityLoginBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_mine_account:
          return ActivityMineAccountBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_mine_account_detail:
          return ActivityMineAccountDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_mine_message:
          return ActivityMineMessageBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_open_shop_guide:
          return ActivityOpenShopGuideBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_order_accuse:
          return ActivityOrderAccuseBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_order_assess:
          return ActivityOrderAssessBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_order_comment:
          return ActivityOrderCommentBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_order_details:
          return ActivityOrderDetailsBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_order_search:
          return ActivityOrderSearchBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_present:
          return ActivityPresentBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_reduce:
          return ActivityReduceBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_reduce_delivery:
          return ActivityReduceDeliveryBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_register:
          return ActivityRegisterBinding.bind(view, bindingComponent);
        // The two reset-password steps are separate layouts, each with its own case and binding
        // class; swapping the two returns would hand a step-two view to the step-one binder.
        case com.galtanor.business.R.layout.activity_reset_password_stepone:
          return ActivityResetPasswordSteponeBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_reset_password_steptwo:
          return ActivityResetPasswordSteptwoBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_reset_pwd:
          return ActivityResetPwdBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_rush:
          return ActivityRushBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_rush_buy_detail:
          return ActivityRushBuyDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_sec_kill:
          return ActivitySecKillBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_sec_kill_detail:
          return ActivitySecKillDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_select_good:
          return ActivitySelectGoodBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_set_good_money_and_count:
          return ActivitySetGoodMoneyAndCountBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_address:
          return ActivityShopAddressBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_authentic:
          return ActivityShopAuthenticBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_detail:
          return ActivityShopDetailBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_feed_back:
          return ActivityShopFeedBackBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_info_edit:
          return ActivityShopInfoEditBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_info_status:
          return ActivityShopInfoStatusBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_preview:
          return ActivityShopPreviewBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_shop_setting:
          return ActivityShopSettingBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_sound_setting:
          return ActivitySoundSettingBinding.bind(view, bindingComponent);
        // Placed like any other layout, so whenever this id is passed in, it is bound just as a
        // production screen would be.
        case com.galtanor.business.R.layout.activity_test:
          return ActivityTestBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.activity_wallet_cash:
          return ActivityWalletCashBinding.bind(view, bindingComponent);
        // Fragment layouts are bound the same way as activity layouts; this method is only told
        // the layout id, not whether an activity or a fragment inflated it.
        case com.galtanor.business.R.layout.fragment_account:
          return FragmentAccountBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_account_withdraw:
          return FragmentAccountWithdrawBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_home_page:
          return FragmentHomePageBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_mine:
          return FragmentMineBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_mine_activity:
          return FragmentMineActivityBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_order_manage:
          return FragmentOrderManageBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_order_wait_deal:
          return FragmentOrderWaitDealBinding.bind(view, bindingComponent);
        case com.galtanor.business.R.layout.fragment_shop_manage:
          return FragmentShopManageBinding.bind(view, bindingComponent);
    }
    // Reached for any id with no case above, including 0, which getLayoutId returns for an unknown
    // tag; passing that result straight here therefore yields null.
    return null;
  }
  /**
   * Overload for a layout whose binding spans several root views; whatever the views or id, it
   * returns null, so none of the layouts listed above can be bound through this form, only through
   * the single-view form.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Turns a layout tag into its layout id, giving 0 when the tag is null or is not one of the
   * exact strings listed. Android resource ids are never 0, so 0 can safely mean "no layout" to
   * the caller. Each accepted tag has the form "layout/<layout name>_0", and it returns the
   * R.layout constant of the same name.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode is called, since calling a method on a null tag would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Match on the tag's hash first, then confirm with equals.
    final int code = tag.hashCode();
    // The case constants are listed in ascending order; Java does not care about order, but
    // keeping it makes a new entry easy to place and a duplicate label easy to spot. Two tags with
    // the same hash cannot have two case labels, so they would have to share one case with two
    // equals checks.
    switch(code) {
      // Example trace: the tag "layout/activity_goods_describe_0" lands on the case whose equals
      // check names that exact string and returns R.layout.activity_goods_describe; any other
      // string landing here fails the check and leaves through break.
      case -2055310128: {
        // The equals check is what makes the result exact: different strings can share a hash
        // code, so without it a foreign tag with a matching hash would be taken as this layout.
        if(tag.equals("layout/activity_goods_describe_0")) {
          return com.galtanor.business.R.layout.activity_goods_describe;
        }
        // Leaves the switch after a failed check, so control goes straight to the final return 0
        // instead of falling into the next case and testing a string the tag cannot equal.
        break;
      }
      case -1977069604: {
        if(tag.equals("layout/activity_add_address_0")) {
          return com.galtanor.business.R.layout.activity_add_address;
        }
        break;
      }
      case -1779134857: {
        if(tag.equals("layout/fragment_account_withdraw_0")) {
          return com.galtanor.business.R.layout.fragment_account_withdraw;
        }
        break;
      }
      // Stepone and steptwo differ in only a few characters but have different hashes and separate
      // cases, so each tag maps to its own layout.
      case -1701887198: {
        if(tag.equals("layout/activity_reset_password_stepone_0")) {
          return com.galtanor.business.R.layout.activity_reset_password_stepone;
        }
        break;
      }
      case -1696991864: {
        if(tag.equals("layout/activity_reset_password_steptwo_0")) {
          return com.galtanor.business.R.layout.activity_reset_password_steptwo;
        }
        break;
      }
      case -1666895693: {
        if(tag.equals("layout/activity_order_accuse_0")) {
          return com.galtanor.business.R.layout.activity_order_accuse;
        }
        break;
      }
      case -1642431314: {
        if(tag.equals("layout/activity_shop_info_edit_0")) {
          return com.galtanor.business.R.layout.activity_shop_info_edit;
        }
        break;
      }
      case -1552529630: {
        if(tag.equals("layout/activity_reduce_0")) {
          return com.galtanor.business.R.layout.activity_reduce;
        }
        break;
      }
      case -1527866207: {
        if(tag.equals("layout/activity_add_goods_category_0")) {
          return com.galtanor.business.R.layout.activity_add_goods_category;
        }
        break;
      }
      case -1383715832: {
        if(tag.equals("layout/activity_sec_kill_0")) {
          return com.galtanor.business.R.layout.activity_sec_kill;
        }
        break;
      }
      case -1375048577: {
        if(tag.equals("layout/activity_wallet_cash_0")) {
          return com.galtanor.business.R.layout.activity_wallet_cash;
        }
        break;
      }
      case -1366375171: {
        if(tag.equals("layout/activity_mine_account_0")) {
          return com.galtanor.business.R.layout.activity_mine_account;
        }
        break;
      }
      case -1358561418: {
        if(tag.equals("layout/activity_home_fragment_0")) {
          return com.galtanor.business.R.layout.activity_home_fragment;
        }
        break;
      }
      case -1293181220: {
        if(tag.equals("layout/activity_check_update_0")) {
          return com.galtanor.business.R.layout.activity_check_update;
        }
        break;
      }
      case -1274467653: {
        if(tag.equals("layout/activity_shop_preview_0")) {
          return com.galtanor.business.R.layout.activity_shop_preview;
        }
        break;
      }
      case -1228640977: {
        if(tag.equals("layout/activity_common_message_0")) {
          return com.galtanor.business.R.layout.activity_common_message;
        }
        break;
      }
      case -1166234155: {
        if(tag.equals("layout/activity_discount_detail_0")) {
          return com.galtanor.business.R.layout.activity_discount_detail;
        }
        break;
      }
      case -979358633: {
        if(tag.equals("layout/activity_mine_message_0")) {
          return com.galtanor.business.R.layout.activity_mine_message;
        }
        break;
      }
      // Matching is exact, not by prefix: "layout/fragment_mine_activity_0" does not stop here,
      // but reaches its own case further down and gets a different id.
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return com.galtanor.business.R.layout.fragment_mine;
        }
        break;
      }
      case -928424950: {
        if(tag.equals("layout/activity_common_web_view_0")) {
          return com.galtanor.business.R.layout.activity_common_web_view;
        }
        break;
      }
      case -608495253: {
        if(tag.equals("layout/activity_detail_delivery_cut_0")) {
          return com.galtanor.business.R.layout.activity_detail_delivery_cut;
        }
        break;
      }
      case -523865577: {
        if(tag.equals("layout/activity_fill_shop_info_0")) {
          return com.galtanor.business.R.layout.activity_fill_shop_info;
        }
        break;
      }
      case -449829929: {
        if(tag.equals("layout/activity_order_details_0")) {
          return com.galtanor.business.R.layout.activity_order_details;
        }
        break;
      }
      case -427383574: {
        if(tag.equals("layout/activity_sec_kill_detail_0")) {
          return com.galtanor.business.R.layout.activity_sec_kill_detail;
        }
        break;
      }
      case -395138233: {
        if(tag.equals("layout/activity_full_present_0")) {
          return com.galtanor.business.R.layout.activity_full_present;
        }
        break;
      }
      // A tag with another suffix, such as "layout/activity_reset_pwd_1", equals no string in this
      // switch and ends at return 0, because only the "_0" form of each name is listed.
      case -315771565: {
        if(tag.equals("layout/activity_reset_pwd_0")) {
          return com.galtanor.business.R.layout.activity_reset_pwd;
        }
        break;
      }
      case -314371700: {
        if(tag.equals("layout/fragment_order_wait_deal_0")) {
          return com.galtanor.business.R.layout.fragment_order_wait_deal;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.galtanor.business.R.layout.activity_login;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return com.galtanor.business.R.layout.activity_guide;
        }
        break;
      }
      case -56864278: {
        if(tag.equals("layout/activity_goods_manage_0")) {
          return com.galtanor.business.R.layout.activity_goods_manage;
        }
        break;
      }
      case -42502793: {
        if(tag.equals("layout/activity_choose_shop_type_0")) {
          return com.galtanor.business.R.layout.activity_choose_shop_type;
        }
        break;
      }
      case 28216500: {
        if(tag.equals("layout/activity_order_comment_0")) {
          return com.galtanor.business.R.layout.activity_order_comment;
        }
        break;
      }
      case 74744886: {
        if(tag.equals("layout/fragment_home_page_0")) {
          return com.galtanor.business.R.layout.fragment_home_page;
        }
        break;
      }
      case 91564849: {
        if(tag.equals("layout/activity_order_assess_0")) {
          return com.galtanor.business.R.layout.activity_order_assess;
        }
        break;
      }
      case 125011325: {
        if(tag.equals("layout/activity_discount_0")) {
          return com.galtanor.business.R.layout.activity_discount;
        }
        break;
      }
      case 168155556: {
        if(tag.equals("layout/activity_full_cut_detail_0")) {
          return com.galtanor.business.R.layout.activity_full_cut_detail;
        }
        break;
      }
      case 264720587: {
        if(tag.equals("layout/activity_full_present_detail_0")) {
          return com.galtanor.business.R.layout.activity_full_present_detail;
        }
        break;
      }
      case 432703463: {
        if(tag.equals("layout/activity_shop_address_0")) {
          return com.galtanor.business.R.layout.activity_shop_address;
        }
        break;
      }
      case 450243457: {
        if(tag.equals("layout/activity_present_0")) {
          return com.galtanor.business.R.layout.activity_present;
        }
        break;
      }
      case 476288576: {
        if(tag.equals("layout/activity_shop_detail_0")) {
          return com.galtanor.business.R.layout.activity_shop_detail;
        }
        break;
      }
      case 539189137: {
        if(tag.equals("layout/fragment_order_manage_0")) {
          return com.galtanor.business.R.layout.fragment_order_manage;
        }
        break;
      }
      case 585661396: {
        if(tag.equals("layout/activity_rush_0")) {
          return com.galtanor.business.R.layout.activity_rush;
        }
        break;
      }
      case 602104819: {
        if(tag.equals("layout/activity_reduce_delivery_0")) {
          return com.galtanor.business.R.layout.activity_reduce_delivery;
        }
        break;
      }
      // A test layout is resolved like every other entry; no build or run-time flag here leaves it
      // out.
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return com.galtanor.business.R.layout.activity_test;
        }
        break;
      }
      case 704918542: {
        if(tag.equals("layout/activity_open_shop_guide_0")) {
          return com.galtanor.business.R.layout.activity_open_shop_guide;
        }
        break;
      }
      case 708515181: {
        if(tag.equals("layout/activity_goods_search_0")) {
          return com.galtanor.business.R.layout.activity_goods_search;
        }
        break;
      }
      case 864600534: {
        if(tag.equals("layout/activity_goods_detail_0")) {
          return com.galtanor.business.R.layout.activity_goods_detail;
        }
        break;
      }
      case 925831120: {
        if(tag.equals("layout/activity_shop_authentic_0")) {
          return com.galtanor.business.R.layout.activity_shop_authentic;
        }
        break;
      }
      case 949641563: {
        if(tag.equals("layout/activity_shop_feed_back_0")) {
          return com.galtanor.business.R.layout.activity_shop_feed_back;
        }
        break;
      }
      case 958222815: {
        if(tag.equals("layout/activity_set_good_money_and_count_0")) {
          return com.galtanor.business.R.layout.activity_set_good_money_and_count;
        }
        break;
      }
      case 1077268437: {
        if(tag.equals("layout/fragment_shop_manage_0")) {
          return com.galtanor.business.R.layout.fragment_shop_manage;
        }
        break;
      }
      case 1082053443: {
        if(tag.equals("layout/activity_shop_setting_0")) {
          return com.galtanor.business.R.layout.activity_shop_setting;
        }
        break;
      }
      case 1118648948: {
        if(tag.equals("layout/fragment_account_0")) {
          return com.galtanor.business.R.layout.fragment_account;
        }
        break;
      }
      case 1137753382: {
        if(tag.equals("layout/activity_select_good_0")) {
          return com.galtanor.business.R.layout.activity_select_good;
        }
        break;
      }
      case 1235418709: {
        if(tag.equals("layout/activity_mine_account_detail_0")) {
          return com.galtanor.business.R.layout.activity_mine_account_detail;
        }
        break;
      }
      case 1353423989: {
        if(tag.equals("layout/activity_order_search_0")) {
          return com.galtanor.business.R.layout.activity_order_search;
        }
        break;
      }
      case 1643175038: {
        if(tag.equals("layout/activity_add_goods_0")) {
          return com.galtanor.business.R.layout.activity_add_goods;
        }
        break;
      }
      // Its tag begins with the same text as "layout/activity_common_web_view_0" but is a
      // different string, so each resolves only to its own layout id.
      case 1686774606: {
        if(tag.equals("layout/activity_common_web_view_without_head_0")) {
          return com.galtanor.business.R.layout.activity_common_web_view_without_head;
        }
        break;
      }
      case 1827192426: {
        if(tag.equals("layout/activity_buy_present_detail_0")) {
          return com.galtanor.business.R.layout.activity_buy_present_detail;
        }
        break;
      }
      case 1860450534: {
        if(tag.equals("layout/activity_sound_setting_0")) {
          return com.galtanor.business.R.layout.activity_sound_setting;
        }
        break;
      }
      case 1887859670: {
        if(tag.equals("layout/activity_shop_info_status_0")) {
          return com.galtanor.business.R.layout.activity_shop_info_status;
        }
        break;
      }
      case 1929480642: {
        if(tag.equals("layout/fragment_mine_activity_0")) {
          return com.galtanor.business.R.layout.fragment_mine_activity;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.galtanor.business.R.layout.activity_register;
        }
        break;
      }
      case 2029795519: {
        if(tag.equals("layout/activity_current_0")) {
          return com.galtanor.business.R.layout.activity_current;
        }
        break;
      }
      // To add a layout, add its tag here with its hash as the case label, in order, and add a
      // matching case to getDataBinder; a layout in only one of the two switches resolves by tag
      // yet binds to null, or binds by id yet cannot be found by tag.
      case 2101515063: {
        if(tag.equals("layout/activity_rush_buy_detail_0")) {
          return com.galtanor.business.R.layout.activity_rush_buy_detail;
        }
        break;
      }
    }
    // Reached when no case label equals the hash, or a label matched but its equals check failed;
    // both give the same "not found" result as a null tag.
    return 0;
  }
  /**
   * Turns an integer id into a name by indexing the InnerBrLookup table, which holds one entry.
   * For example, id 0 gives "_all", while 1 or -1 fails the bounds test and gives null; callers
   * get null for an unknown id, never an exception.
   */
  String convertBrIdToString(int id) {
    // Checks both ends of the range before indexing; without this test a negative or too-large id
    // would throw ArrayIndexOutOfBoundsException instead of returning null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as an array index, so id n names the entry at position n in sKeys,
    // and the order of the strings in that array is what fixes each id's name.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A static nested class, so the JVM sets up its array only when sKeys is first read, from
   * convertBrIdToString, rather than when DataBinderMapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the id that convertBrIdToString accepts, so new names must be
     * added at the end; inserting one earlier would change the name returned for every later id.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}

/*
 * Declares the app's HTTP calls as a Retrofit interface returning RxJava 1 Observables, each bound
 * by @POST to an action path from ApiConstants that resolves against the client's base URL. Most
 * calls pass their arguments through @QueryMap, so the map lands in the URL query string even
 * though the method is POST. searchOrders and createNewActivity instead send a form-encoded body,
 * and uploadFiles sends a prebuilt multipart body. The converter decodes responses into a
 * BaseRespose wrapper around the payload or into a dedicated data type. No request is sent until
 * an Observable is subscribed, and each subscription sends its own request.
 */
package com.galtanor.business.api;

import com.calvonor.common.basebean.BaseRespose;
import com.galtanor.business.model.AddressDataInfo;
import com.galtanor.business.model.BannerInfoData;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.UploadFileInfo;
import com.galtanor.business.model.goods.ShopTypeData;
import com.galtanor.business.model.goods.WareCatalog;
import com.galtanor.business.model.goods.WareCatalogData;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.goods.WaresInfoData;
import com.galtanor.business.model.goods.WaresInfos;
import com.galtanor.business.model.goods.WaresInfosSearch;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.model.login.UserInfo;
import com.galtanor.business.model.message.UnreadMessageInfo;
import com.galtanor.business.model.message.UserMessagesInfoBean;
import com.galtanor.business.model.mine.BalanceInfo;
import com.galtanor.business.model.mine.ReceiptInfoData;
import com.galtanor.business.model.mine.ShopVersionInfo;
import com.galtanor.business.model.mine.WithdrawInfoData;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.model.order.AppActivityInfoData;
import com.galtanor.business.model.order.OrderCommentsInfos;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.model.order.OrderManageOrderData;
import com.galtanor.business.model.order.ShopHomePageInfo;
import com.galtanor.business.model.order.ShopHomePageMultiOrderData;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these signatures, so every method needs one
 * HTTP annotation and parameter annotations that match it; annotation values must be compile-time
 * constants, which is why the paths are static final strings.
 */
public interface ApiService {
    /************************************ 用户相关 **************************************/

    /******************************** 登录 ********************************/
    @POST(ApiConstants.LOGIN_URL)
    Observable<BaseRespose<UserInfo>> login(@QueryMap Map<String, String> param);

    /******************************** 注册 ********************************/

    // 请求验证码
    @POST(ApiConstants.REQUEST_VERIFYCODE)
    Observable<BaseRespose<String>> requestVerifycode(@QueryMap Map<String, String> param);

    // 注册
    @POST(ApiConstants.REGISTER_URL)
    Observable<BaseRespose<UserInfo>> register(@QueryMap Map<String, String> param);

    /********************************* 忘记密码 ****************************/
    @POST(ApiConstants.FIND_PASSWORD)
    Observable<BaseRespose<Boolean>> findPassword(@QueryMap Map<String, String> param);

    /********************************* 个推接口 ****************************/

    @POST(ApiConstants.REQ_DEVICE)
    Observable<BaseRespose<Boolean>> reqGetui(@QueryMap Map<String, String> param);

    /********************************** 登录结束 **************************************/

    /************************************ 上传图片 **************************************/
    // 上传图片接口
    @POST(ApiConstants.UPLOAD_FILES)
    Observable<UploadFileInfo> uploadFiles(@Body MultipartBody multipartBody);

    /************************************ 店铺相关 **************************************/
    // 查询店铺标签
    @POST(ApiConstants.SHOP_TAGS_URL)
    Observable<ShopTypeData> getShopTags(@QueryMap Map<String, String> param);

    // 用户地址
    @POST(ApiConstants.USER_ADDRESS_URL)
    Observable<AddressDataInfo> getUserAddress(@QueryMap Map<String, String> param);

    /**
     * Decoded straight into WareCatalogData instead of a BaseRespose wrapper, so the caller reads
     * whatever that model holds.
     */
    @POST(ApiConstants.WARE_CATALOG_URL)
    Observable<WareCatalogData> getWareCatalog(@QueryMap Map<String, String> param);

    /**
     * Insert and alter both decode a BaseRespose around a single WareCatalog, letting the caller
     * handle either result with the same code.
     */
    @POST(ApiConstants.INSERT_WARE_CATALOG)
    Observable<BaseRespose<WareCatalog>> insertWareCatalog(@QueryMap Map<String, String> param);

    /**
     * Same signature and response type as insertWareCatalog; only the posted action path differs.
     */
    @POST(ApiConstants.ALTER_WARE_CATALOG)
    Observable<BaseRespose<WareCatalog>> alterWareCatalog(@QueryMap Map<String, String> param);

    /**
     * The wrapped payload is only a Boolean, so no catalog data comes back and any shown list must
     * be reloaded separately.
     */
    @POST(ApiConstants.DEL_WARE_CATALOG)
    Observable<BaseRespose<Boolean>> delWareCatalog(@QueryMap Map<String, String> param);

    /**
     * Decodes into a wrapped ShopsInfo, the same type whetherApplyShops returns, so both results
     * can feed the same handling.
     */
    @POST(ApiConstants.INSERT_COMMERCIAL_TENANTINFO)
    Observable<BaseRespose<ShopsInfo>> insertCommercialTenantInfo(@QueryMap Map<String, String> param);

    // 检测商家是否在审核申请中
    @POST(ApiConstants.APPLY_SHOPS_ACTION)
    Observable<BaseRespose<ShopsInfo>> whetherApplyShops(@QueryMap Map<String, String> param);

    //时鲜
    @POST(ApiConstants.ADDWARES_ACTION)
    Observable<BaseRespose<WaresInfo>> addWares(@QueryMap Map<String, String> param);

    /**
     * Unwrapped WaresInfoData, unlike addWares and alterWares, which return single WaresInfo items
     * inside BaseRespose.
     */
    @POST(ApiConstants.QUERY_WARES_ALL_ACTION)
    Observable<WaresInfoData> queryWaresAll(@QueryMap Map<String, String> param);

    /**
     * Carries its target only in the query map and gets back a wrapped Boolean rather than a
     * WaresInfo.
     */
    @POST(ApiConstants.DELETE_WARES)
    Observable<BaseRespose<Boolean>> deleteWares(@QueryMap Map<String, String> param);

    /**
     * Returns only a wrapped Boolean, so the caller must update its own copy of the ware's state.
     */
    @POST(ApiConstants.UP_OR_DOWN)
    Observable<BaseRespose<Boolean>> upOrDown(@QueryMap Map<String, String> param);

    /**
     * Search results decode into WaresInfosSearch, a different type from queryWaresAll's
     * WaresInfoData and shopsManage's WaresInfos, so their parsing is not shared.
     */
    @POST(ApiConstants.SEARCH_WARES)
    Observable<WaresInfosSearch> searchWares(@QueryMap Map<String, String> param);

    /**
     * Returns the ware as a wrapped WaresInfo, the same type that addWares and waresDetails
     * produce.
     */
    @POST(ApiConstants.ALTER_WARES)
    Observable<BaseRespose<WaresInfo>> alterWares(@QueryMap Map<String, String> param);

    @POST(ApiConstants.WARES_DETAILS_ACTION)
    Observable<BaseRespose<WaresInfo>> waresDetails(@QueryMap Map<String, String> param);

    // 更改商家信息
    @POST(ApiConstants.ALTER_SHOPS)
    Observable<BaseRespose<BusinessDetailsInfo>> alterShops(@QueryMap Map<String, String> param);

    // 查看商户详情
    @POST(ApiConstants.BIZ_DETAILS_ACTION)
    Observable<BaseRespose<BusinessDetailsInfo>> businessDetails(@QueryMap Map<String, String> param);

    /**
     * shopDetails, businessDetails and alterShops all decode a wrapped BusinessDetailsInfo, though
     * each posts to a different action.
     */
    @POST(ApiConstants.SHOP_DETAILS_ACTION)
    Observable<BaseRespose<BusinessDetailsInfo>> shopDetails(@QueryMap Map<String, String> param);

    /************************************ 商品相关 **************************************/

    @POST(ApiConstants.GET_HOMEPAGE_BANNER)
    Observable<BannerInfoData> getHomepageBanner(@QueryMap Map<String, String> param);

    /************************************ 商家相关 **************************************/
    // 商户店铺详情
    @POST(ApiConstants.MINE_SHOP_INFO)
    Observable<BaseRespose<ShopHomePageInfo>> getShopInfo(@QueryMap Map<String, String> param);

    /**
     * Decodes straight into WaresInfos with no BaseRespose wrapper.
     */
    @POST(ApiConstants.SHOP_MANAGE)
    Observable<WaresInfos> shopsManage(@QueryMap Map<String, String> param);

    /**
     * Sends only query parameters and gets back a wrapped Boolean; no shop state is returned.
     */
    @POST(ApiConstants.SET_SHOP_STATUS)
    Observable<BaseRespose<Boolean>> setShopStatus(@QueryMap Map<String, String> param);

    /************************************ 订单相关 **************************************/
    //订单评价查询
    @POST(ApiConstants.ORDER_ALL_COMMENTS)
    Observable<BaseRespose<OrderCommentsInfos>> shopComments(@QueryMap Map<String, String> param);

    // 开始配送
    @POST(ApiConstants.START_ORDER)
    Observable<BaseRespose<OrderDetailInfo>> startDelivery(@QueryMap Map<String, String> param);

    // 订单详情
    @POST(ApiConstants.ORDER_DETAIL)
    Observable<BaseRespose<OrderDetailInfo>> getOrderDetail(@QueryMap Map<String, String> param);

    // 确认送货
    @POST(ApiConstants.TAKE_DELIVERY)
    Observable<BaseRespose<OrderDetailInfo>> confirmDelivery(@QueryMap Map<String, String> param);

    // 获取客户订单管理数据
    @POST(ApiConstants.ORDER_MANAGE)
    Observable<OrderManageOrderData> ordersManage(@QueryMap Map<String, String> param);

    // 订单评价
    @POST(ApiConstants.ORDER_ASSESS)
    Observable<BaseRespose<OrderDetailInfo>> orderAssess(@QueryMap Map<String, String> param);

    // 接单
    @POST(ApiConstants.TAKE_ORDER)
    Observable<BaseRespose<OrderDetailInfo>> takeOrder(@QueryMap Map<String, String> param);

    /**
     * Unlike the other order calls, which return a wrapped OrderDetailInfo, deletion yields only a
     * wrapped Boolean.
     */
    @POST(ApiConstants.DELETE_ORDER)
    Observable<BaseRespose<Boolean>> deleteOrder(@QueryMap Map<String, String> param);

    //查询订单
    @FormUrlEncoded
    @POST(ApiConstants.SEARCH_ORDERS)
    Observable<OrderManageOrderData> searchOrders(@FieldMap Map<String, String> params);

    // 确认退款申请
    @POST(ApiConstants.RUFUND_ORDER_CONFIRM)
    Observable<BaseRespose<OrderDetailInfo>> refundOrderConfirm(@QueryMap Map<String, String> param);

    /**
     * Returns ShopHomePageMultiOrderData unwrapped, a separate type from shopHomePage's wrapped
     * ShopHomePageInfo.
     */
    @POST(ApiConstants.SHOP_HOME_PAGE_ORDER)
    Observable<ShopHomePageMultiOrderData> shopHomePageMultiOrder(@QueryMap Map<String, String> param);

    /**
     * MINE_SHOP_INFO and SHOP_HOME_PAGE hold the same string, so this posts to the same action as
     * getShopInfo and decodes the same wrapped type.
     */
    @POST(ApiConstants.SHOP_HOME_PAGE)
    Observable<BaseRespose<ShopHomePageInfo>> shopHomePage(@QueryMap Map<String, String> param);


    /************************************ 账号相关 **************************************/
    // 获取账号余额信息
    @POST(ApiConstants.GET_ACCOUNT_BALANCE)
    Observable<BaseRespose<BalanceInfo>> getAccountBalanceInfo(@QueryMap Map<String, String> param);

    /************************************ 消息相关 **************************************/

    // 获取未读消息数量
    @POST(ApiConstants.NEW_MESSAGE_COUNT)
    Observable<BaseRespose<UnreadMessageInfo>> getUnreadMessageInfo(@QueryMap Map<String, String> param);

    // 获取消息数据
    @POST(ApiConstants.GET_MESSAGE_TYPE)
    Observable<BaseRespose<UserMessagesInfoBean>> getMessageType(@QueryMap Map<String, String> param);

    // 设置已读
    @POST(ApiConstants.SET_MESSAGE_READ)
    Observable<BaseRespose<Boolean>> setMessageRead(@QueryMap Map<String, String> param);

    // 设置所有已读
    @POST(ApiConstants.SET_ALL_MESSAGE_READ)
    Observable<BaseRespose<Boolean>> setAllMessageRead(@QueryMap Map<String, String> param);

    /**
     * The activity list decodes unwrapped into AppActivityInfoData, while create, details and
     * alter each return one wrapped AppActivityInfo.
     */
    @POST(ApiConstants.MY_ACTIVITY)
    Observable<AppActivityInfoData> myActivity(@QueryMap Map<String, String> param);

    // 新创建活动
    @FormUrlEncoded
    @POST(ApiConstants.NEW_ACTIVITY)
    Observable<BaseRespose<AppActivityInfo>> createNewActivity(@FieldMap Map<String, String> params);

    // 获取活动详情
    @POST(ApiConstants.MY_ACTIVITY_DETAILS)
    Observable<BaseRespose<AppActivityInfo>> myActivityDetails(@QueryMap Map<String, String> params);

    /**
     * Sends its map in the query string, unlike createNewActivity, whose map goes in a
     * form-encoded body.
     */
    @POST(ApiConstants.DEL_ACTIVITY)
    Observable<BaseRespose<Boolean>> delActivity(@QueryMap Map<String, String> params);

    // 提现
    @POST(ApiConstants.APPLY_WITHDRAW)
    Observable<BaseRespose<Boolean>> applywithdraw(@QueryMap Map<String, String> params);

    /**
     * Receipts and withdrawals decode unwrapped into their own data types rather than BaseRespose.
     */
    @POST(ApiConstants.GET_ACCOUNT_RECEIPTS)
    Observable<ReceiptInfoData> getAccountReceiptsInfo(@QueryMap Map<String, String> params);

    /**
     * Names its map param rather than params, but Retrofit ignores Java parameter names; only the
     * annotation matters.
     */
    @POST(ApiConstants.GET_ACCOUNT_WITHDRAWS)
    Observable<WithdrawInfoData> getAccountWithDrawInfo(@QueryMap Map<String, String> param);

    /**
     * Returns a wrapped ShopVersionInfo; this interface does no version comparison itself.
     */
    @POST(ApiConstants.CHECK_UPDATE)
    Observable<BaseRespose<ShopVersionInfo>> checkUpdate(@QueryMap Map<String, String> params);

    // 更改活动
    @POST(ApiConstants.ALTER_ACTIVITY)
    Observable<BaseRespose<AppActivityInfo>> alterActivity(@QueryMap Map<String, String> params);

    //////////////////////////// 获取账户信息 //////////////////////////////

    @POST(ApiConstants.USER_BALANCE_ACTION)
    Observable<BaseRespose<BalanceInfo>> userBalance(@QueryMap Map<String, String> param);


    /************************************ 配置相关 **************************************/

    // 意见反馈
    @POST(ApiConstants.FEED_BACK)
    Observable<BaseRespose<Boolean>> shopFeedback(@QueryMap Map<String, String> params);
}

/*
 * Collects the server addresses and the action paths that ApiService binds to its methods. getHost
 * turns a HostType index into a base address. The action names carry no leading slash, so Retrofit
 * resolves each one beneath the client's base URL; for example, newLogin.action lands under the
 * official server base, which ends in api/.
 */
package com.galtanor.business.api;

/**
 * 数据请求相关的常量
 */
public class ApiConstants {

    /**
     * 根据服务器类型获取服务器地址
     *
     * @param number 服务器索引 conf:{@link HostType}
     */
    public static String getHost(int number) {
        // HostType's values are compile-time int constants, as case labels require;
        // OFFICIAL_SERVER is 1 and OFFICIAL_PHOTO is 2, which also equals TYPE_COUNT.
        switch (number) {
            case HostType.OFFICIAL_SERVER:
                // Ends with a slash, which Retrofit requires of a base URL that has a path
                // segment, so relative action names are appended after it.
                return "http://api.service.example/appServer/api/";
            case HostType.OFFICIAL_PHOTO:
                return "http://test.service.example/appServer";
            // Any other index, such as 0 or 3, falls through here and returns an empty string
            // instead of throwing, so the caller gets no usable address.
            default:
                return "";
        }
    }

    /************************************ 上传图片 **************************************/
    public static final String QiNiu = "http://www.images.example/";// 七牛图片服务器
    public static final String ImageServer = "http://api.service.example/appServer"; // 自己的图片服务器
    /**
     * Ends with a slash, so a page name concatenated onto it forms a complete address.
     */
    public static final String HelpServer = "http://api.service.example/appServer/help/"; // 自己的协议服务器

    /************************************ Android H5 加载 **************************************/
    public static final String ABOUT_US = "http://www.site.example/h5/html/aboutUs.html?version=";  // 关于我们
    /**
     * Unlike ABOUT_US above, which ends with an open version query parameter awaiting a value,
     * this page address is complete as it stands.
     */
    public static final String USER_GUIDE = "http://www.site.example/h5/html/instruction.html";  // 使用指南

    /************************************ 用户相关 **************************************/
    public static final String LOGIN_URL = "newLogin.action"; // 登录
    public static final String REGISTER_URL = "newRegister.action"; // 注册
    public static final String REQUEST_VERIFYCODE = "reqverifycode.action"; // 请求验证码
    public static final String FIND_PASSWORD = "findPassword.action"; // 忘记密码
    public static final String REQ_DEVICE = "RegDevice.action";  // 个推接口

    /************************************ 店铺相关 **************************************/
    public static final String SHOP_HOME_PAGE = "shopHomePage.action";
    public static final String SHOP_HOME_PAGE_ORDER = "shopHomePageForOrders.action"; // 根据状态获取
    public static final String WARE_CATALOG_URL = "wareCatalog.action"; // 商品目录
    public static final String INSERT_WARE_CATALOG = "insertWareCatalog.action"; // 添加商品目录
    public static final String ALTER_WARE_CATALOG = "alterWareCatalog.action"; // 修改商品的目录
    public static final String DEL_WARE_CATALOG = "delWareCatalog.action"; // 删除商品目录
    public static final String INSERT_COMMERCIAL_TENANTINFO = "shops.action"; // 添加商家数据 //修改商户信息
    public static final String APPLY_SHOPS_ACTION = "whetherApplyShops.action"; // 是否在审核申请中
    public static final String USER_ADDRESS_URL = "useraddress.action";// 用户地址
    public static final String SHOP_TAGS_URL = "shopTags.action";

    /**
     * Bound to ApiService.shopsManage, whose response decodes straight into WaresInfos.
     */
    public static final String SHOP_MANAGE = "shopsManage.action"; // 店铺/商品组合查询

    //时鲜
    public static final String ADDWARES_ACTION = "addWares.action"; // 添加商品
    public static final String QUERY_WARES_ALL_ACTION = "queryWaresAll.action"; // 查询商品信息//商品管理模块，查询所有商品信息
    public static final String DELETE_WARES = "deleteWares.action"; // 删除商品
    public static final String UP_OR_DOWN = "upOrDown.action"; // 商品上下架
    public static final String SEARCH_WARES = "searchWares.action"; // 搜索商品
    public static final String ALTER_WARES = "alterWares.action"; // 条件修改商品信息
    public static final String WARES_DETAILS_ACTION = "waresDetails.action"; // 商品详情

    /**
     * This and BIZ_DETAILS_ACTION are different paths, yet both bound ApiService methods decode a
     * wrapped BusinessDetailsInfo.
     */
    public static final String SHOP_DETAILS_ACTION = "shopDetails.action";//查询店铺详情
    public static final String BIZ_DETAILS_ACTION = "businessDetails.action";
    public static final String ALTER_SHOPS = "alterShops.action";// 更改商家信息

    /**
     * Bound to setShopStatus in ApiService, which returns a wrapped Boolean.
     */
    public static final String SET_SHOP_STATUS = "businessRest.action";

    /************************************ 商品相关 **************************************/
    public static final String GET_HOMEPAGE_BANNER = "homepagebanners.action";

    /************************************ 商店相关 **************************************/
    public static final String MINE_SHOP_INFO = "shopHomePage.action"; // 商家店铺详情

    /************************************ 订单相关 **************************************/
    public static final String START_ORDER = "startorder.action"; // 开始配送
    public static final String ORDER_DETAIL = "orderdetail.action"; // 订单详情
    public static final String TAKE_DELIVERY = "takedelivery.action";// 确认收货
    /**
     * Bound to ordersManage, which decodes into OrderManageOrderData; searchOrders decodes into
     * the same type.
     */
    public static final String ORDER_MANAGE = "ordersManage.action";
    // 申请评价
    public static final String ORDER_ASSESS = "sellerassessorder.action";
    // 确认接单
    public static final String TAKE_ORDER = "takeorder.action";
    //刪除订单
    public static final String DELETE_ORDER = "delorder.action";
    //搜索订单
    public static final String SEARCH_ORDERS = "searchOrders.action";
    // 同意退款/拒绝退款
    public static final String RUFUND_ORDER_CONFIRM = "RefundorderComfirm.action";

    //店铺订单评价查询动作
    public static final String ORDER_ALL_COMMENTS = "shopComments.action";//店铺订单评价

    /************************************ 账号相关 **************************************/
    public static final String GET_ACCOUNT_BALANCE = "userbalanceAndFreezebalance.action";// 账户余额接口
    public static final String GET_ACCOUNT_RECEIPTS = "receipts.action";// 账单
    public static final String GET_ACCOUNT_WITHDRAWS = "withdraws.action";// 提现记录
    public static final String APPLY_WITHDRAW = "applywithdraw.action";// 申请提现
    /**
     * Holds the same string as GET_ACCOUNT_BALANCE, so userBalance and getAccountBalanceInfo post
     * to one action and decode the same wrapped BalanceInfo.
     */
    public static final String USER_BALANCE_ACTION = "userbalanceAndFreezebalance.action";//获取用户余额

    /************************************ 消息相关 **************************************/
    // 获取用户消息
    public static final String GET_MESSAGE_TYPE = "mymessages.action";

    // 设置消息已读
    public static final String SET_MESSAGE_READ = "setmsgread.action";

    // 设置所有消息已读
    public static final String SET_ALL_MESSAGE_READ = "readInformation.action";

    public static final String NEW_MESSAGE_COUNT = "informationStatistics.action";// 获取未读消息数量

    public static final String NEW_ACTIVITY = "myNewActivity.action"; // 新建活动
    public static final String MY_ACTIVITY = "myActivity.action"; // 获取活动列表
    public static final String MY_ACTIVITY_DETAILS = "myActivityDetails.action"; // 获取活动详情
    public static final String DEL_ACTIVITY = "delActivity.action";// 删除活动
    public static final String ALTER_ACTIVITY = "alterActivity.action"; // 修改活动

    public static final String FEED_BACK = "shopFeedback.action";  // 意见反馈

    /**
     * other
     */
    public static final String CHECK_UPDATE = "checkVersion.action";//检测版本更新
    /**
     * Bound to uploadFiles, which sends a multipart body instead of a query map and decodes
     * UploadFileInfo unwrapped.
     */
    public static final String UPLOAD_FILES = "newuploadImgs.action";//上传图片

}

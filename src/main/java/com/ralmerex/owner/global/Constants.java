/*
 * Collects app-wide values as static fields of one class: relative request paths and a base
 * address for the server, integer RxBus event codes, broadcast action strings, SharedPreferences
 * file and key names, the database name and version, crash-log names, and a few code strings. Most
 * fields are final Strings or ints whose values are literals or concatenations of literals, which
 * Java treats as compile-time constants and copies into each class that reads them, so an edit
 * here reaches only classes recompiled against it. Two fields break that pattern: BASE_FILE_PATH
 * is computed by a method call when the class is first initialized, and IS_START_ORDER_ACTIVITY is
 * a writable flag shared across the process.
 */
package com.ralmerex.owner.global;

import android.os.Environment;

/**
 * Holds only static fields and declares no methods, so every value is read as Constants.NAME;
 * nothing here checks that codes, keys or paths stay unique, so that has to be kept by hand when
 * adding entries.
 */
public class Constants {
    /**具体时间自定义*/
    public static final int REFRESH_DELAY_MILLIS = 100;


    /**tab注册广播key*/
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    /**
     * Broadcast actions are matched by exact string equality, so a sender and its receiver must
     * both use these fields rather than retyped literals; the contact and group actions hold
     * different strings, so each reaches only receivers registered for that one.
     */
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    /**
     * Not a compile-time constant: getExternalStorageDirectory() is called once when this class is
     * initialized and the returned File's path is joined with "/OwnPhoto", so a storage directory
     * D gives D/OwnPhoto. Reading this field forces class initialization, and the stored path
     * stays fixed for the rest of that process.
     */
    public static final String BASE_FILE_PATH = Environment.getExternalStorageDirectory() + "/OwnPhoto";


    /**RxBus事件*/
    public static final int RXBUS_CODE_REFRESH_MESSAGE = 257;
    /**
     * The event codes in this block run from 257 to 281 and are all distinct, but they are not in
     * declaration order (BUY_PACKAGE_SUCCESS_CODE, 265, is declared before 262) and 266 to 271 are
     * unused. A new code must be checked against every value here, since two events sharing one
     * int cannot be told apart by comparing codes.
     */
    public static final int RXBUS_CODE_GOODS_COLLECTION = 258;
    public static final int RXBUS_CODE_SWITCH_MAIN_TAB = 259;
    public static final int GET_COUPONS_SUCCESS = 260;
    public static final int RECHARGE_SUCCESS_CODE = 261;
    public static final int BUY_PACKAGE_SUCCESS_CODE = 265;
    public static final int ORDER_PAYMENT_SECCESS_CODE = 262;
    public static final int ORDER_EVALUATE_SECCESS_CODE = 263;
    public static final int RETURNORDER = 264;//退货
    /**
     * Holds 272, not the 262 of ORDER_PAYMENT_SECCESS_CODE despite the similar name; the spelling
     * SECCESS is part of both field names and must be typed as it stands.
     */
    public static final int PAYMENT_SECCESS = 272;//付款成功
    public static final int EVALUATE_SUCCESS = 273;//评论成功
    public static final int PAID_SUCCESS_ENDOF_PAYMENT = 274;//确认完成
    /**
     * Carries the same trailing note as PAYMENT_SECCESS but holds 275 rather than 272, so a check
     * against one code does not match the other.
     */
    public static final int ORDER_PAID_SUCCESS = 275;//付款成功
    public static final int COLLECTION = 276;//收藏
    /**
     * Despite the _ID suffix, these two are ints in the event-code block (277 and 278), not store
     * identifiers.
     */
    public static final int SELECT_STORE_ID = 277;
    public static final int SELECT_STORE_BESPOKE_ID = 278;
    public static final int REFRESH_SHOPPING = 279;// 商品刷新
    public static final int REFRESH_SHOPPING_CAR = 280;// 购物刷新
    /**
     * The highest event code, 281; the next free value above the block is 282, while 266 to 271
     * stay free below it.
     */
    public static final int REFRESH_SHOPPING_GIFT = 281;


    /**异常日志*/
    public static final String CRASH_LOG_NAME = "czy_owner_crash";
    /**
     * Built from CRASH_LOG_NAME, so it reads czy_owner_crash_log; it is a bare name with no
     * directory part, and renaming CRASH_LOG_NAME changes both values together.
     */
    public static final String CRASH_LOG_PATH = CRASH_LOG_NAME + "_log";


    /**数据库*/
    public static final String DB_NAME =  "czy_owner.db";
    /**
     * DB_NAME above is a bare file name with no directory part; the version is a plain int,
     * currently 9, and nothing in this class ties the number to a schema.
     */
    public static final int APP_DB_VERSION = 9;


    /**SharedPreferences*/
    //SP文件
    public static final String SHARED_PREFERENCES_FILE_NAME = "czy_owner_sp_file";
    /**
     * Unlike the keys that follow, this one is not prefixed with the file name, so the stored key
     * is just has_log.
     */
    public static final String SHARED_PREFERENCES_FILE_HAS_LOG_KEY = "has_log";
    //auth_key
    public static final String SHARED_PREFERENCES_KEY_AUTH_KEY_STORAGE = SHARED_PREFERENCES_FILE_NAME + "_auth_key";
    //用户信息SP
    public static final String SHARED_PREFERENCES_KEY_USER_INFO_MODEL = SHARED_PREFERENCES_FILE_NAME + "_user_info_model";
    /**
     * Each key from here down is SHARED_PREFERENCES_FILE_NAME plus a suffix, so this one reads
     * czy_owner_sp_file_owner_info_model. Changing the file name constant renames every such key,
     * and values saved under the old key strings are then no longer found under the new ones.
     */
    public static final String SHARED_PREFERENCES_KEY_OWNER_INFO_MODEL = SHARED_PREFERENCES_FILE_NAME + "_owner_info_model";
    public static final String SHARED_PREFERENCES_KEY_SESSION_INFO_MODEL = SHARED_PREFERENCES_FILE_NAME + "_session_info_model";
    public static final String SHARED_PREFERENCES_KEY_ADVERTISEMENT = SHARED_PREFERENCES_FILE_NAME + "_advertisement_key";
    public static final String SHARED_PREFERENCES_KEY_BINDSTOREID = SHARED_PREFERENCES_FILE_NAME + "_bindStoreId";
    public static final String SHARED_PREFERENCES_KEY_CHAIN_STORES_MODEL = SHARED_PREFERENCES_FILE_NAME + "_chain_stores_model";
    public static final String SHARED_PREFERENCES_KEY_CURRENT_CAR = SHARED_PREFERENCES_FILE_NAME + "_current_car";
    /**
     * The home-guide suffix _my_guide is a prefix of the store-guide suffix _my_guide_store, but
     * SharedPreferences matches whole keys, so the two flags stay separate.
     */
    public static final String SHARED_PREFERENCES_KEY_IS_FIRST_HOME_GUIDE = SHARED_PREFERENCES_FILE_NAME + "_my_guide";
    public static final String SHARED_PREFERENCES_KEY_IS_FIRST_STORE_GUIDE = SHARED_PREFERENCES_FILE_NAME + "_my_guide_store";
    /**
     * The stored suffix is _not_disturb_group and the message key's is _block_message; neither
     * follows its field name, so inspecting stored data needs the suffix, not the field name.
     */
    public static final String SHARED_PREFERENCES_KEY_IS_NOTICE_GROUP = SHARED_PREFERENCES_FILE_NAME + "_not_disturb_group";
    public static final String SHARED_PREFERENCES_KEY_IS_NOTICE_MESSAGE = SHARED_PREFERENCES_FILE_NAME + "_block_message";
    public static final String SHARED_PREFERENCES_KEY_IS_STORE_BIND = SHARED_PREFERENCES_FILE_NAME + "_store_bind";
    public static final String SHARED_PREFERENCES_KEY_IS_STORE_BIND_DIALOG = SHARED_PREFERENCES_FILE_NAME + "_store_bind_dialog";
    public static final String SHARED_PREFERENCES_KEY_PASSWORD = SHARED_PREFERENCES_FILE_NAME + "_password";
    public static final String SHARED_PREFERENCES_KEY_PHONE = SHARED_PREFERENCES_FILE_NAME + "_phone";
    //收货信息
    public static final String SHARED_PREFERENCES_KEY_RECEIVER_ADDRESS = SHARED_PREFERENCES_FILE_NAME + "_address";
    /**
     * The receiver keys add only generic suffixes such as _address, _contact and _name, with no
     * receiver-specific part; any new key built with one of those suffixes would overwrite the
     * same entry.
     */
    public static final String SHARED_PREFERENCES_KEY_RECEIVER_CONTACT = SHARED_PREFERENCES_FILE_NAME + "_contact";
    public static final String SHARED_PREFERENCES_KEY_RECEIVER_NAME = SHARED_PREFERENCES_FILE_NAME + "_name";
    public static final String SHARED_PREFERENCES_KEY_RECEIVER_TOTALPRICE = SHARED_PREFERENCES_FILE_NAME + "_total_price";
    public static final String SHARED_PREFERENCES_KEY_VERSION_CODE = SHARED_PREFERENCES_FILE_NAME + "_version_code";


    /**唯一标识*/
    public static final String TRANSMISSION_CONTENT_KEY = "czy_ownertransmission_content";


    /**IM会话key*/
    public static final String IM_KEY_PUSH_NOTICE = "推送消息";
    /**
     * These conversation keys are Chinese text literals; any lookup against them must match the
     * exact characters, and unlike the SharedPreferences keys they carry no czy_owner prefix.
     */
    public static final String IM_KEY_STORE_NOTICE = "门店消息";
    public static final String IM_KEY_SYSTEM_NOTICE = "系统消息";
    public static final String IM_KEY_SYSTEM_TIPS = "天天爱车小秘书";


    //请求常量
    public static final String APP_PREF = "czy_owner";
    /**
     * Has no trailing slash while every relative path below starts with one, so plain
     * concatenation joins them with a single slash, as OWN_GET_IMINFO does. APP_PREF above repeats
     * the czy_owner text seen in CRASH_LOG_NAME, DB_NAME and the SP file name, but none of them is
     * built from it, so changing it renames nothing else.
     */
    public static final String APP_API_BASE = "https://api.carowner.example";


    /**
     * Activity返回码
     */
    public static final int ACTIVITY_RESULT_CODE_RESET_BRAND = 201;
    /**
     * Result codes 201 and 202 differ from the framework's Activity.RESULT_OK (-1) and
     * RESULT_CANCELED (0), so a caller can tell them apart in onActivityResult; GOODS_SHARE_CODE
     * below is 512 and matches neither.
     */
    public static final int ACTIVITY_RESULT_CODE_CAR_ADD = 202;

    //分享
    public static final int  GOODS_SHARE_CODE = 512;

    /**
     * The only non-final field: any class may assign it, and the value lasts as long as this class
     * stays loaded in the process, starting again at false only in a new process.
     */
    public static boolean IS_START_ORDER_ACTIVITY = false;


    //用户注册
    public static final String REGIST_REQSMSCODE_API = "/own/reqSmsCode";
    public static final String REGIST_API = "/own/regist";
    public static final String RESET_PASSWORD_API = "/own/resetPasswdSms";
    /**
     * RESET_PASSWORD_API above points to resetPasswdSms while this field points to resetPasswd;
     * the field names do not predict which path each carries, so check the value before reuse.
     */
    public static final String UPDATE_LOGIN_API = "/own/resetPasswd";
    public static final String LOGIN_API = "/own/login";
    public static final String FORGET_PASSWORD_GETCODE_API = "/own/reqSmsCodeReset";


    /**商品来源 goodsSource*/
    public static final String GOODSSOURCE_STORE = "1";
    /**
     * Goods-source codes are decimal strings, not ints, so they must be compared with equals;
     * compared as text, "10" sorts before "2", so any ordering by these values has to parse them
     * first.
     */
    public static final String GOODSSOURCE_STRATEGY = "2";
    public static final String GOODSSOURCE_SPECIAL = "3";
    public static final String GOODSSOURCE_BRAND = "4";
    public static final String GOODSSOURCE_PREFERENCE = "5";
    public static final String GOODSSOURCE_SECKILL = "6";
    public static final String GOODSSOURCE_DOUBLE = "7";
    public static final String GOODSSOURCE_OTHER = "8";
    public static final String GOODSSOURCE_PERFOR = "9";
    /**
     * The only two-digit goods-source code; MAINTENANCE_TESTING further down holds "11" but is
     * declared apart from this set.
     */
    public static final String GOODSSOURCE_RATE = "10";
    //查询违章
    public static final String PUB_QUERYLLLEGAL = "/pub/queryLllegal";
    //所有已开通的城市
    public static final String PUB_ILLEGALCITY = "/pub/illegalCity";
    //违章城市列表
    public static final String PUB_GET_VIOLATION_CITIES = "/pub/getViolationCities";
    //支付密码验证码
    public static final String OWN_REQSMSCODEPAYPASSWD = "/own/reqSmsCodePayPasswd";
    //设置支付密码
    public static final String OWN_SETPAYPASSWD = "/own/setPayPasswd";
    //验证支付密码
    public static final String OWN_VERIFYPAYPASSWORD = "/own/VerifyPayPassword";
    //验证码登录
    public static final String OWN_GET_SMS_FOR_LOGIN = "/own/reqSmsCodeLogin";
    //短信登录
    public static final String OWN_LOGIN_BY_SMS_CODE = "/own/smsLogin";
    public static final String OWN_GET_MALL_STATUS = "/own/shop/getPlatformMallStatus";


    //服务分类_服务项
    public static final String SERVICE_CATEGORY = "/own/serviceCategory";
    //服务列表
    public static final String SERVICE_LIST = "/own/serviceList";
    /**
     * Holds the same path as SERVICE_LIST just above; the two are separate literals, so editing
     * one leaves the other on the old path.
     */
    public static final String OWN_SERVICELIST = "/own/serviceList";
    //门店详情
    public static final String OWN_STOREINFO = "/own/storeInfo";
    //设置默认车辆
    public static final String OWN_CAR_SET_DEFAULT_CAR = "/own/setDefaultCar";



    /**车辆品牌*/
    public static final String OWN_CAR_BRAND = "/own/carBrandList";
    public static final String OWN_CAR_BRAND_SUB = "/own/subCarBrandList";
    public static final String OWN_CAR_BRAND_SEARCH = "/own/carBrandLike";
    public static final String OWN_CAR_BRAND_ALL_ATTR = "/own/carBrandAll";
    public static final String OWN_CAR_HOT_BRAND = "/own/carBrandListHot";  //热门车型
    //车辆列表
    public static final String OWN_CARS = "/own/cars";




    /**车辆内容*/
    public static final String OWN_CAR_LIST = "/own/cardList";
    /**
     * OWN_CAR_LIST above points to /own/cardList, not to /own/cars, which OWN_CARS holds; these
     * add, update and delete paths carry no identifier inside the path string.
     */
    public static final String OWN_CAR_ADD = "/own/addCar";
    public static final String OWN_CAR_UPDATE = "/own/updateCar";
    public static final String OWN_CAR_DELETE = "/own/delCar";


    //活动详情
    public static final String OWN_STORE_ACTIVITY_DETAIL = "/own/activity";
    /**
     * This path starts with /pub/ rather than /own/, as does STO_GETVININFO below despite its STO
     * prefix; the value, not the field name, shows which group a path belongs to.
     */
    public static final String PUB_GOODSVIEW = "/pub/goodsView";
    //VIN信息
    public static final String STO_GETVININFO = "/pub/getVinInfo";


    //保险内容
    public static final String OWN_INSURANCES = "/own/manual/insurances";


    /**商城*/
    //获取商城分类列表
    public static final String OWN_HOTSHOP_CLASSIFY = "/own/shop/mallCategoryList";
    //商品品牌
    public static final String OWN_HOTSHOP_BRANDLIST = "/own/shop/mallGoodsBrandList";
    /**
     * The _H5 variant points to a differently named path, getSupGoodsBrandList, not to the plain
     * path with a suffix.
     */
    public static final String OWN_HOTSHOP_BRANDLIST_H5 = "/own/shop/getSupGoodsBrandList";
    //商品详情
    public static final String OWN_HOTSHOP_GOODSDETAIL = "/own/shop/goodsInfo";
    //热搜词
    public static final String OWN_HOT_WORDS = "/own/shop/getHotWords";

    //搜索商品
    public static final String OWN_HOTSHOP_GOODSLIST = "/own/shop/searchGoods";
    //门店商品品牌列表
    public static final String OWN_STORE_BRANDLIST = "/own/shop/storeGoodsBrandList";
    /**
     * Like OWN_HOTSHOP_BRANDLIST_H5, this _H5 field maps to a separately named path,
     * getStoreGoodsBrandList, rather than to OWN_STORE_BRANDLIST with a suffix.
     */
    public static final String OWN_STORE_BRANDLIST_H5 = "/own/shop/getStoreGoodsBrandList";
    //门店商品列表
    public static final String OWN_STORE_GOODSLIST = "/own/shop/storeGoodsList";
    //商品标签
    public static final String OWN_STORE_STOREGOODSLISTTAG = "/own/shop/storeGoodsListByTag";
    //秒杀列表
    public static final String OWN_SECONDKILL_LIST = "/own/shop/secondsKillList";
    //安装服务门店
    public static final String OWN_INSTALL_STORE = "/own/shop/installServiceStoreList";
    public static final String SHOP_MALLRATIOGATEGORYLIST = "/own/shop/mallRatioCategoryList";
    public static final String SHOP_MALLRATIOGOODS = "/own/shop/mallRatioGoods";
    /**
     * Same path as SHOP_MALLRATIOGOODS on the line above, held in its own literal.
     */
    public static final String OWN_SHOP_MALLRATIOGOODS = "/own/shop/mallRatioGoods";
    public static final String OWN_SHOP_ACTIVITYOTHER = "/own/shop/activityOther";
    public static final String OWN_SHOP_DOUBLEELEVEN = "/own/shop/doubleEleven";
    public static final String OWN_SHOP_GUESSYOULIKE = "/own/shop/guessYouLike";
    public static final String OWN_SHOP_PREFERENTIAL = "/own/shop/preferential";
    public static final String OWN_SHOP_SUNBURN = "/own/shop/sunburn";
    public static final String OWN_SHOP_ONEKEYRECEIVE = "/own/shop/oneKeyReceive";
    public static final String OWN_SHOP_LUCKDRAW = "/own/shop/luckDraw";
    public static final String OWN_SHOP_GETSERICEPACKAGELIST = "/own/shop/getServicePackageList";
    public static final String OWN_SHOP_GETOWNERORDERS = "/own/shop/getOwnerOrders";
    //收货地址
    public static final String OWN_SHOP_USERLOCATIONLIST = "/own/shop/userLocationList";
    public static final String OWN_SHOP_SAVEUSERLOCATION = "/own/shop/saveUserLocation";
    public static final String OWN_SHOP_EDITUSERLOCATION = "/own/shop/editUserLocation";
    public static final String OWN_SHOP_DELETEUSERLOCATION = "/own/shop/deleteUserLocation";
    //运费
    public static final String PUB_COLLECT_FREIGHT = "/pub/collectFreight";



















    public static final String OWN_ACCOUNTHISTORY = "/own/accountHistory";
    public static final String OWN_INFO_LIST = "/own/infoList";
    public static final String OWN_INFO_TYPE_LIST = "/own/infoTypeList";
    public static final String OWN_ADDRESS_BOOK = "/own/addressBook";
    public static final String OWN_USEFUL_NUMBERS = "/own/helpPhones";

    //banner
    public static final String OWN_BANNER = "/own/getOwnerBanner";
    /**
     * The phone-number paths do not share one stem: OWN_USEFUL_NUMBERS holds helpPhones, then
     * delPhones, addHelpPhone and updatePhones, so each must be copied exactly rather than derived
     * from another.
     */
    public static final String OWN_DELETE_NUMBER = "/own/delPhones";
    public static final String OWN_ADD_NUMBER = "/own/addHelpPhone";
    public static final String OWN_EDIT_NUMBER = "/own/updatePhones";
    public static final String OWN_MODIFYPHONE = "/own/modifyPhone";
    public static final String OWN_MODIFYPHONESMSCODE = "/own/modifyPhoneSmsCode";

    /****************购物车*********/
    public static final String OWN_ORDERS_GETCUSTOMER = "/own/orders/getCustomer";
    //修改购物车
    public static final String OWN_MODIFY_CART= "/own/shop/modifyShoppingCart";
    public static final String OWN_CART_LIST = "/own/shop/shoppingCart";
    public static final String OWN_CART_COUNT = "/own/shop/getShoppingCartCount";
    /**
     * Same path as OWN_CART_COUNT on the line above, held in its own literal.
     */
    public static final String OWN_SHOP_GETSHOPPINGCARTCOUNT = "/own/shop/getShoppingCartCount";
    public static final String OWN_CARTGOODS_DELETE = "/own/shop/deleteShoppingCart";
    //提交订单
    public static final String OWN_SUBMIT_ORDER = "/own/orders/addGoodsOrder";
    public static final String OWN_REMAIN_GOODS = "/own/orders/judgeByActivityGoods";

    /**商品订单*/
    public static final String OWN_ORDERS_ORDERLIST = "/own/orders/orderList";
    /**
     * Goods-order paths use the /own/orders/ prefix while the service-order paths further down use
     * /own/order/ without the s; these are different paths and easy to confuse.
     */
    public static final String OWN_ORDERS_ORDERINFO = "/own/orders/orderInfo";
    public static final String OWN_ORDERS_PAYMENT = "/own/orders/payment";
    public static final String OWN_ORDERS_UPDATEORDERSTATUS = "/own/orders/updateOrderStatus";
    //物流
    public static final String OWN_ORDERS_GETGOODSLOGISTICS = "/own/orders/getGoodsLogistics";
    public static final String OWN_ORDERS_LOGISTCSQUERY = "/own/orders/logisticsQuery";

    /**公告*/
    public static final String OWN_BULLETIN = "/own/bulletin";
    public static final String OWN_BULLETINLIST = "/own/bulletinList";
    /**案例列表*/
    public static final String OWN_CASESHOWSLIST = "/own/caseShowsList";
    public static final String OWN_HOTSHOP_GETSTOREGOODSLIST = "/own/shop/getStoreGoodsList";
    public static final String OWN_HOTSHOP_GETSUPGOODSLIST = "/own/shop/getSupGoodsList";
    public static final String OWN_ORDERS_GETCOMMENTORDER = "/own/orders/getCommentOrder";
    public static final String OWN_ORDERS_COMMENTGOODS = "/own/orders/commentGoods";
    public static final String OWN_GOODS_SPEC = "/own/shop/goodsSpecGroup";
    /**优惠券页面的*/
    //获取用户优惠券列表
    public static final String OWN_ORDER_COUPONS = "/own/orders/getUserCoupons";
    public static final String OWN_COUPONSLIST = "/own/couponList";
    public static final String OWN_COUPONS_GROUPRECEICE = "/own/couponsGroupReceive";
    //    领取优惠券
    public static final String OWN_RECEIVECOUPONS = "/own/receiveCoupons";
    /**
     * Not a path but a code string, "11", placed among the paths; being a String, it needs equals
     * rather than == for comparison.
     */
    public static final String MAINTENANCE_TESTING = "11";
    public static final String OWN_ABOUT = "/own/about";
    public static final String OWN_APPPROTOCOL = "/own/ownerAppProtocol";
    public static final String OWN_UPDATE = "/own/update";
    public static final String OWN_BIND = "/own/bind";
    /**
     * Same path as OWN_BULLETIN declared earlier.
     */
    public static final String OWN_BULLETIN_DETAIL = "/own/bulletin";
    /**
     * Same path as OWN_BULLETINLIST; the two field names differ only in the case of one letter,
     * and Java treats them as distinct fields.
     */
    public static final String OWN_BULLETINlIST = "/own/bulletinList";

    public static final String OWN_CASESHOWS = "/own/caseShows";
    public static final String OWN_FEEDBACKSTORE = "/own/feedbackStore";
    public static final String OWN_FEEDBACK = "/own/feedbackSystem";
    public static final String OWN_HELP = "/own/helpList";
    public static final String OWN_NEARSTORES = "/own/nearStores";
    public static final String OWN_ORDERS_APPLYRETURN = "/own/orders/applyReturn";
    public static final String OWN_ORDERS_REPEAL = "/own/orders/repeal";
    public static final String OWN_ORDERS_RETURN_ORDERS_INFO = "/own/orders/returnOrderInfo";
    public static final String OWN_ORDERS_RETURN_ORDERS = "/own/orders/returnOrders";
    public static final String OWN_PRAISECASESHOWS = "/own/praiseCaseShows";
    //搜索门店
    public static final String OWN_SEARCHSTORES = "/own/searchStores";

    /**签到*/
    public static final String OWN_SHOP_SIGNED = "/own/signInH5";



    //储值计划
    public static final String OWN_MARKETING_GETTOPUPPLANLIST = "/own/marketing/getTopUpPlanList";
    public static final String OWN_MARKETING_GETTOPUPPLANCUSTOMSWITHSETTING = "/own/marketing/getTopUpPlanCustomSwitchSetting";
    public static final String OWN_ORDER_CRETETOPUPORDER = "/own/order/createTopUpOrder";
    //修改支付密码
    public static final String OWN_UPDATEPAYPASSWORD = "/own/updatePayPassword";

    /**服务订单*/
    public static final String OWN_ORDER_MYORDERS = "/own/order/myOrders";
    public static final String OWN_ORDER_MYORDERINF = "/own/order/myOrderInf";
    /**
     * Same path as OWN_ORDER_MYORDERINF above, even though the name carries SHOP; the path sits
     * under /own/order/.
     */
    public static final String OWN_SHOP_MYORDERINF = "/own/order/myOrderInf";
    public static final String OWN_ORDER_GETUSERORDERCOUNTS = "/own/order/getUserOrderCounts";
    public static final String OWN_ORDER_CANCEL = "/own/order/cancel";
    /**
     * Same path as OWN_ORDER_CANCEL above, held in its own literal.
     */
    public static final String OWN_ORDER_CANCLE = "/own/order/cancel";
    public static final String OWN_ORDER_ORDERDELORDE = "/own/order/delOrder";
    public static final String OWN_ORDER_ORDERCOMMENT = "/own/order/orderComment";
    public static final String OWN_ORDER_ORDERCOMMENTINFO = "/own/order/orderCommentInfo";
    public static final String OWN_ORDER_EMPSTASK = "/own/order/empsTask";
    public static final String OWN_ORDER_ONLINEPAYFAILED = "/own/order/onlinePayFailed";
    //预约服务
    public static final String OWN_ORDER_RESERVATIONSERVICE = "/own/order/reservationService";
    public static final String OWN_ORDER_RESERVATIONSUCCESS = "/own/order/reservationSuccess";
    public static final String OWN_ORDER_SERVICELIST = "/own/order/serviceList";
    public static final String OWN_ORDER_USERFAVRITESERVICE = "/own/order/userFavoriteServices";
    public static final String OWN_ORDER_USERPACKAGE = "/own/order/userPackages";
    public static final String OWN_ORDER_SELECTCOUPONS = "/own/order/selectCoupons";
    //定金、尾款
    public static final String OWN_ORDER_PREDEPOSITAMOUNT = "/own/order/prePayDepositAmount";
    /**
     * Payment steps come as a pre path and a pay path: prePayDepositAmount and payDepositAmount,
     * prePayBalancePayment and payBalancePayment, and likewise for quick payment, cards and
     * packages. Only the paths live here; nothing in this class enforces calling them in that
     * order.
     */
    public static final String OWN_ORDER_PAYDEPOSITAMOUNT = "/own/order/payDepositAmount";
    public static final String OWN_ORDER_PREPAYBALANCEPAYMENT = "/own/order/prePayBalancePayment";
    public static final String OWN_ORDER_PAYBALANCEPAYMENT = "/own/order/payBalancePayment";
    //快捷支付
    public static final String OWN_ORDER_PRE_QUICK_PAYMENT = "/own/order/preQuickPayment";
    public static final String OWN_ORDER_QUICKPAYMENT = "/own/order/quickPayment";
    //购卡
    public static final String OWN_ORDER_STORE_SOLD_CARDS = "/own/order/storeSoldCards";
    public static final String OWN_ORDER_PRE_BUY_CARD = "/own/order/preBuyCard";
    public static final String OWN_ORDER_BUY_CARD = "/own/order/buyCard";

    //成长值
    public static final String OWN_OWNERGROWTHVALUERULE = "/own/ownerGrowthValueRule";
    /**
     * The name ends in RULE but the path is getOwnerGrowthValue; the rule path is the one held by
     * OWN_OWNERGROWTHVALUERULE just above.
     */
    public static final String OWN_GETOWNERGROWTHVALUERULE = "/own/getOwnerGrowthValue";
    public static final String OWN_GETOWNERGROWTHVALUELIST = "/own/getOwnerGrowthValueList";
    public static final String OWN_INFO_ACTIVITY = "/own/info/activity";
    public static final String OWN_SERVICEINFO = "/own/serviceInfo";
    public static final String OWN_INFO_ACCOUNTINFO = "/own/info/accountInfo";
    public static final String OWN_INFO_INFOCONTENT = "/own/info/infoContent";
    public static final String OWN_INFO_STRATEGYBASELIST = "/own/info/strategyBaseList";

    public static final String OWN_INFO_RECOMMTODISCOVBANLIST = "/own/info/recommToDiscovBanList";
    public static final String OWN_INFO_COUNTINFO = "/own/info/countInfo";
    public static final String OWN_INFO_STOREBALANCE = "/own/info/storeBalance";

    public static final String OWN_INFO_ACTIVITYLIST = "/own/info/activityList";
    /**
     * A separate path, activityListNew, not a parameter of OWN_INFO_ACTIVITYLIST; the two can be
     * changed independently.
     */
    public static final String OWN_INFO_ACTIVITYLISTNEW = "/own/info/activityListNew";

    /**车辆档案的添加, 修改*/
    public static final String OWN_CAR_FILES = "/own/ownerCarFiles";
    public static final String OWN_CAR_FILES_RECORD = "/own/carFilesRecord";
    /**
     * Unlike its neighbours this is a full URL, APP_API_BASE followed by /own/im/getImInfo; the
     * concatenation is done when compiled, and anything that prefixes the base again would double
     * it.
     */
    public static final String OWN_GET_IMINFO = APP_API_BASE + "/own/im/getImInfo";


    //Pub 通用API
    //h5服务
    public static final String STO_INTO_CASE_SHARE = "/pub/info";
    public static final String STO_INTO_SHARE = "/pub/infoContent";
    public static final String STO_ACTIVITY_SHARE = "/pub/activity";

    //服务器时间
    public static final String PUB_SERVER_TIME = "/pub/serverTime";
    //系统服务电话
    public static final String PUB_SYSTEM_SERVICE= "/pub/sysServiceNumber";

    public static final String OWN_HOME = "/own/home";


    /**
     * Uses the /res/ prefix, outside both the /own/ and /pub/ groups.
     */
    public static final String RES_UPLOAD = "/res/upload";
    // 保险
    public static final String OWN_OWNERINSDETAILS = "/own/ownerInsDetail";
    public static final String OWN_OWNERSSHOPBANNER = "/own/ownersShopBanner";

    public static final String OWN_INFO_CARINFOLIST = "/own/info/carInfoList";
    public static final String OWN_INFO_DATA = "/own/info/infoData";
    /**
     * /own/info is also the stem that the /own/info/... paths in this class begin with.
     */
    public static final String OWN_INFO_DETAIL = "/own/info";
    //个人信息
    public static final String OWN_USER_INFO = "/own/userInfo";

    /**
     * Uses its own /bigData/ prefix, with mixed case kept in the path.
     */
    public static final String BIGDATA_APP_LOGIN = "/bigData/appLogin";


    //收藏
    public static final String OWN_ISCOLLECT = "/own/isCollect";
    public static final String OWN_USERCOLLECT = "/own/userCollect";
    public static final String OWN_INFO_USERCOLLECT = "/own/info/userCollect";
    public static final String OWN_INFO_USERINFOCOLLECT = "/own/info/userInfoIsCollect";
    /**
     * Named with OWN_SHOP_ but both this path and the next one sit under /own/info/, not
     * /own/shop/.
     */
    public static final String OWN_SHOP_USERCOLLECTGOODLIST = "/own/info/userCollectGoodsList";
    public static final String OWN_SHOP_USERCOLLECTINFOLIST = "/own/info/userCollectInfoList";





    /*****************************************广场*************************************************/
    public static final String OWN_INFO_HEADLINESLIST = "/own/info/headLinesList";

    //广告
    public static final String PUB_APP_ADS = "https://api.carowner.example/pub/appAdvs";
    /**
     * PUB_APP_ADS above is a full URL written as its own literal rather than built from
     * APP_API_BASE, so changing the base leaves that value unchanged.
     */
    public static final String OWN_INFO_STRATEGYLIST = "/own/info/strategyList";
    public static final String OWN_USERCOLLECTINFO = "/own/userCollectInfo";
    public static final String OWN_SPECIAL_MODEL = "/own/specialModel";
    public static final String OWN_SPECIAL_MODEL_GOODS_ATTR = "/own/specialModel/goodsAttributes";
    public static final String OWN_SPECIAL_MODEL_GOODS_LIST = "/own/specialModel/specialModelGoodsList";
    public static final String OWN_CHAIN_STORES = "/own/chainStores";
    //活动列表
    public static final String OWN_STORE_ACTIVITY_LIST = "/own/activityList";
    //捷径
    public static final String OWN_SHORT_HANDS = "/own/shortHands";
    //捷径
    public static final String PUB_SHORTHANDS = "/pub/shortHands";
    public static final String OWN_SUBSERVICELIST = "/own/subServiceList";
    public static final String OWN_BRANCHSTORE = "/own/order/branchStore";

    public static final String OWN_DELCARFILESRECORD = "/own/delCarFilesRecord";

    /**
     * The car-file record paths share no common prefix: carFilesRecord, saveCarFilesRecord and
     * delCarFilesRecord are separate literals, so a rename must touch each one.
     */
    public static final String OWN_CAR_SAVE_RECORD = "/own/saveCarFilesRecord";

    public static final String OWN_PAC_DELUSERPACKAGE = "/own/pac/delUserPackage";

    public static final String OWN_GETOWNERINS = "/own/getOwnerIns";


    /**
     * Named with PUB_ but the value sits under /own/shop/, not /pub/.
     */
    public static final String PUB_SHOP_ACTIVITYH5 = "/own/shop/activityH5";
    public static final String OWN_CAR_MAINTENANCE_MANUAL_POINT = "/own/manual/pointModels";
    public static final String OWN_CAR_MAINTENANCE_MANUAL = "/own/manual/manualInfo";

    public static final String OWN_SHOP_NEWGIFBG = "/own/shop/newGiftBag";
    public static final String OWN_CAR_MAINTENANCE_WORK = "/own/manual/modelsManual";
    public static final String OWN_CAR_MAINTENANCE_DETECTION = "/own/manual/maintainTest";
    public static final String OWN_CAR_MAINTENANCE_DETECTION_DETAIL = "/own/manual/maintain";
    public static final String OWN_CAR_MAINTENANCE_DETECTION_NUMBER = "/own/manual/maintainNum";

    /**
     * The name mentions a car but the path is /own/order/getCardGroupById; go by the value when
     * choosing it.
     */
    public static final String OWN_CAR_INFO = "/own/order/getCardGroupById";
    public static final String OWN_CAR_COST_TYPE = "/own/carFilesCostType";
    public static final String OWN_PAC_MY = "/own/pac/my";
    public static final String OWN_PAC_MYINF = "/own/pac/myInf";
    public static final String OWN_PAC_STORESERVICEPACKAGELIST = "/own/pac/storeServicePackageList";
    public static final String OWN_PAC_STORESERVICEPACKAGEINF = "/own/pac/storeServicePackageInf";
    /**
     * The name ends in PUSHINF but the path is /own/pac/storeInf.
     */
    public static final String OWN_PAC_PUSHINF = "/own/pac/storeInf";
    public static final String OWN_PAC_USERPACKAGERECORD = "/own/pac/userPackageRecord";
    public static final String OWN_PUSHGOODS = "/own/pushGoods";
    public static final String OWN_CAR_MANUAL_PARAMETER_GET = "/own/manual/owncarDetails";
    /**
     * The get and set pair for manual parameters use unrelated stems, owncarDetails and
     * updateOwncar, under /own/manual/.
     */
    public static final String OWN_CAR_MANUAL_PARAMETER_SET = "/own/manual/updateOwncar";
    public static final String PUB_GETSTOREBUYPACKAGESETTING = "/pub/getStoreBuyPackageSetting";
    public static final String OWN_ORDER_BUYPACKAGE = "/own/order/buyPackage";
    /**
     * Declared after the buyPackage path although it is the pre step of that pair; declaration
     * order in this class carries no meaning.
     */
    public static final String OWN_ORDER_PREBUYPACKAGE = "/own/order/preBuyPackage";

    //会员中心 专区最新一期活动
    public static final String OWN_SHOP_CLUB = "/own/shop/club";
    //会员中心 爆款商品列表
    public static final String OWN_SHOP_HOTGOODSLIST = "/own/shop/hotGoodsList";
    //会员中心 获取分享内容
    public static final String OWN_SHOP_GETSHARECONTENT = "/own/shop/getShareContent";
    //会员中心推荐朋友使用APP成功增加抽奖次数接口
    public static final String OWN_SHOP_ADDUSERLUCKDRAWCOUNT = "/own/shop/addUserLuckDrawCount";
    //商品分享成功
    public static final String OWN_SHOP_GOODSSHARESUCCESS = "/own/shop/goodsShareSuccess";


    //交流日活动
    public static final String OWN_SHOP_BUSINESSDAILY = "/own/shop/businessDaily";
    /**
     * Differs from OWN_INFO_ACCOUNTINFO only by the /info segment; the two are separate paths.
     */
    public static final String OWN_ACCOUNTINFO = "/own/accountInfo";

}

/*
 * Declares the client's HTTP POST endpoints as a Retrofit interface. Each method binds one server
 * path, and Retrofit generates an implementation that turns a call into a request and turns the
 * JSON reply into the declared type. Arguments travel in two styles. Methods marked for form
 * encoding send named fields in a URL-encoded body, while methods taking a map put every entry in
 * the URL query string and send no body fields. All but one method return an RxJava 1 Observable
 * of the shared BaseResultEntity envelope, and several paths are bound by more than one method so
 * that the same reply can be read as different types.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.entity.AccountHistoryModel;
import com.ralmerex.owner.entity.AccountInfoModel;
import com.ralmerex.owner.entity.BannerToActivityModel;
import com.ralmerex.owner.entity.BaseCurrencyListModel;
import com.ralmerex.owner.entity.BrandListModel;
import com.ralmerex.owner.entity.BulletinModel;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.CartGoodsSpecModel;
import com.ralmerex.owner.entity.CaseShowModel;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.entity.CollectionProductModel;
import com.ralmerex.owner.entity.CommitOrderModel;
import com.ralmerex.owner.entity.CouponsCountModel;
import com.ralmerex.owner.entity.DetectionResult;
import com.ralmerex.owner.entity.EditUserLocationModel;
import com.ralmerex.owner.entity.EmployessModel;
import com.ralmerex.owner.entity.FindActivityModel;
import com.ralmerex.owner.entity.FindCarInfoModel;
import com.ralmerex.owner.entity.FindStrategyModel;
import com.ralmerex.owner.entity.FrameNumberModel;
import com.ralmerex.owner.entity.GetCommentModel;
import com.ralmerex.owner.entity.GetCouponsCenterModel;
import com.ralmerex.owner.entity.GoodsDetailModel;
import com.ralmerex.owner.entity.GoodsListModel;
import com.ralmerex.owner.entity.GrowthDetailsModel;
import com.ralmerex.owner.entity.GrowthValueDetailsModel;
import com.ralmerex.owner.entity.GuessYouLikeModel;
import com.ralmerex.owner.entity.HeadLineModel;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.ralmerex.owner.entity.HotWordsModel;
import com.ralmerex.owner.entity.InsuranceCompanyEntity;
import com.ralmerex.owner.entity.LogisticsModel;
import com.ralmerex.owner.entity.LuckDrawModel;
import com.ralmerex.owner.entity.MaintenanceManual;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.entity.MyPackageCardProjectDetailModel;
import com.ralmerex.owner.entity.MyPackageEntity;
import com.ralmerex.owner.entity.NearStoreListModel;
import com.ralmerex.owner.entity.OderSerchLeatlyListModel;
import com.ralmerex.owner.entity.OrderCountInfoModel;
import com.ralmerex.owner.entity.OrderCouponsListModel;
import com.ralmerex.owner.entity.OrderInfoDetailModel;
import com.ralmerex.owner.entity.OrderSelectSubmitMode;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.entity.PackageCardProjectModel;
import com.ralmerex.owner.entity.PackageDetailsModel;
import com.ralmerex.owner.entity.ParityClassifyModel;
import com.ralmerex.owner.entity.ParityModel;
import com.ralmerex.owner.entity.PriceRadioModel;
import com.ralmerex.owner.entity.ReturnOrderInfoModel;
import com.ralmerex.owner.entity.ReturnOrderModel;
import com.ralmerex.owner.entity.ScopeBusinessDetailModel;
import com.ralmerex.owner.entity.ScopeBusinessModel;
import com.ralmerex.owner.entity.SeckillModel;
import com.ralmerex.owner.entity.SelectBespokeListModel;
import com.ralmerex.owner.entity.SelectOrderDetailsModel;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.entity.ShopBannerModel;
import com.ralmerex.owner.entity.ShoppingCartGoodsModel;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.entity.StoreActivityModel;
import com.ralmerex.owner.entity.StoreBalanceModel;
import com.ralmerex.owner.entity.StoreDataModel;
import com.ralmerex.owner.entity.StoreDetailBannersModel;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.entity.StoreGoodsListTagEntity;
import com.ralmerex.owner.entity.StorePackageDetailModel;
import com.ralmerex.owner.entity.StorePackageEntity;
import com.ralmerex.owner.entity.StrategyListModel;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.entity.TestingModel;
import com.ralmerex.owner.entity.UptoTodayModel;
import com.ralmerex.owner.entity.UserCollectInfoModel;
import com.ralmerex.owner.entity.UserInfoModel;
import com.ralmerex.owner.entity.UserLocationModel;
import com.ralmerex.owner.entity.UserOrderCoupon;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;
import com.ralmerex.owner.entity.WorkShowEntity;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The interface holds no state and sets no headers or host. The base URL, the JSON converter for
 * the envelope and the RxJava call adapter all come from the Retrofit instance that builds it.
 * With that adapter, nothing is sent until a subscriber arrives, and each subscription issues a
 * fresh request.
 */
public interface HttpPostService {

    /**
     * 删除随车文件
     */
    @FormUrlEncoded
    @POST("/own/delCarFilesRecord")
    Observable<BaseResultEntity<Object>> DelCarFilesRecord(@Field("session") String session,
                                                           @Field("carFilesRecordId") String carFilesRecordId);


    /**
     * 获取系统客服电话
     */
    @POST("/pub/sysServiceNumber")
    Observable<BaseResultEntity> GetSystemService();

    /**
     * 获取全部保险公司列表
     */
    @POST("/own/manual/insurances")
    Observable<BaseResultEntity<List<InsuranceCompanyEntity>>> GetInsurances();

    /**
     * Although this is a POST, the map goes into the URL query string, not the body. Each value is
     * converted with toString, so a map of session "s" and page 1 yields ?session=s&page=1. A null
     * key or value in the map makes Retrofit throw while building the request.
     */
    @POST("/own/shop/saveUserLocation")
    Observable<BaseResultEntity<Integer>> OwnShopSaveUserLocationApi(@QueryMap Map<String, Object> params);

    /**
     * The envelope is declared without a payload type, so callers can inspect only its status
     * fields. A null userLocationId drops that field from the body instead of sending an empty
     * value.
     */
    @FormUrlEncoded
    @POST("/own/shop/deleteUserLocation")
    Observable<BaseResultEntity> OwnShopDeleteUserLocationApi(@Field("session") String session,
                                                              @Field("userLocationId") String userLocationId);

    /**
     * The reply is a single UserLocationModel, not a list, so any list of locations has to be read
     * from inside that model.
     */
    @FormUrlEncoded
    @POST("/own/shop/userLocationList")
    Observable<BaseResultEntity<UserLocationModel>> getUserLocationApi(@Field("session") String session);


    /**
     * Combines both styles: the map becomes query parameters and each MultipartBody.Part is
     * appended to the multipart body in list order. Because the parameter has no part name, each
     * part must already carry its own headers.
     */
    @Multipart
    @POST("/pub/getVinInfo")
    Observable<BaseResultEntity<FrameNumberModel>> getVinInfo(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> part);

    /**
     * Gson reads the data field as a JSON array of strings into a plain String array. The array is
     * fixed in size, so callers index it rather than add to it.
     */
    @POST("/pub/collectFreight")
    Observable<BaseResultEntity<String[]>> collectFreight(@QueryMap Map<String, Object> params);

    /**
     * Store selection goes entirely through the query map, so any filter keys must be spelled
     * exactly as the server expects; a misspelled key is sent and silently ignored by Retrofit.
     */
    @POST("/own/shop/installServiceStoreList")
    Observable<BaseResultEntity<List<SelectStoreModel>>> getInstallStore(@QueryMap Map<String, Object> params);


    /**
     * Returns a list of FindCarInfoModel directly in the envelope's data field, with no paging
     * wrapper in the declared type.
     */
    @POST("/own/info/carInfoList")
    Observable<BaseResultEntity<List<FindCarInfoModel>>> getOwnCarInfoApi(@QueryMap Map<String, Object> params);

    /**
     * Reuses GoodsListModel, which is also the reply type of getStoreGoodsListApi, so both screens
     * can share the same parsing and display of a goods page.
     */
    @POST("/own/shop/searchGoods")
    Observable<BaseResultEntity<GoodsListModel>> getHotShopGoodsListApi(@QueryMap Map<String, Object> params);


    /**
     * This path and strategyList below both return lists, but of different models, so their
     * results cannot be mixed in one adapter without conversion.
     */
    @POST("/own/info/strategyBaseList")
    Observable<BaseResultEntity<List<FindStrategyModel>>> getStrategyListApi(@QueryMap Map<String, Object> params);

    @POST("/own/info/strategyList")
    Observable<BaseResultEntity<List<StrategyListModel>>> getStrategyMyListApi(@QueryMap Map<String, Object> params);

    /**
     * Unlike most list endpoints here, the reply is a single CaseShowModel, so any paging data or
     * items live inside that object.
     */
    @POST("/own/caseShowsList")
    Observable<BaseResultEntity<CaseShowModel>> getCaseShowApi(@QueryMap Map<String, Object> params);

    @POST("/own/info/activityListNew")
    Observable<BaseResultEntity<List<FindActivityModel>>> getOwnInfoActivityListApi(@QueryMap Map<String, Object> params);

    /**
     * The raw envelope exposes only its status fields, so the caller can learn only whether the
     * collect call succeeded.
     */
    @POST("/own/info/userCollect")
    Observable<BaseResultEntity> getCollectionApi(@QueryMap Map<String, Object> params);

    /**
     * Fields are encoded in parameter order, giving a body such as session=s&infoId=7&type=1. The
     * reply is left as a Gson JsonObject, so callers read its members by name.
     */
    @FormUrlEncoded
    @POST("/own/info/userInfoIsCollect")
    Observable<BaseResultEntity<JsonObject>> getOwnInfoIsCollectApi(@Field("session") String session,
                                                                    @Field("infoId") String infoId,
                                                                    @Field("type") String type);

    /**
     * Both collection lists are filtered only by whatever the caller puts in the map; Retrofit
     * adds no default paging keys.
     */
    @POST("/own/info/userCollectGoodsList")
    Observable<BaseResultEntity<CollectionProductModel>> getCollectionProductApi(@QueryMap Map<String, Object> params);

    @POST("/own/info/userCollectInfoList")
    Observable<BaseResultEntity<UserCollectInfoModel>> getUserCollectInfoApi(@QueryMap Map<String, Object> params);

    /**
     * The search and near-store methods share NearStoreListModel as their element type, so a
     * single list adapter can show the results of either call.
     */
    @POST("/own/searchStores")
    Observable<BaseResultEntity<List<NearStoreListModel>>> getSearchStoreList(@QueryMap Map<String, Object> params);

    @POST("/own/nearStores")
    Observable<BaseResultEntity<List<NearStoreListModel>>> getNearStoreList(@QueryMap Map<String, Object> params);

    /**
     * Bound to the same path as getOwnerStoreStringInfoApi below; this variant lets the converter
     * build a StoreDetailInfoModel from the envelope.
     */
    @POST("/own/storeInfo")
    Observable<BaseResultEntity<StoreDetailInfoModel>> getOwnerStoreInfoApi(@QueryMap Map<String, Object> params);

    /**
     * This is the only method whose reply skips the envelope converter. The caller receives the
     * raw ResponseBody and must read it, then close it, to free the connection.
     */
    @POST("/own/storeInfo")
    Observable<ResponseBody> getOwnerStoreStringInfoApi(@QueryMap Map<String, Object> params);

    /**
     * storeId is a primitive int, so it is always sent as decimal text, for example storeId=12. It
     * can never be omitted the way a null String field is.
     */
    @FormUrlEncoded
    @POST("/own/order/userPackages")
    Observable<BaseResultEntity<List<PackageDetailsModel>>> getPackageApi(@Field("session") String session, @Field("storeId") int storeId);

    /**
     * size is passed as a String, so a caller wanting ten rows sends "10". A null size leaves the
     * field out, and the server's default then applies.
     */
    @FormUrlEncoded
    @POST("/own/order/userFavoriteServices")
    Observable<BaseResultEntity<List<OderSerchLeatlyListModel>>> getOderSerchLeatly(@Field("session") String session,
                                                                                    @Field("storeId") String storeId,
                                                                                    @Field("size") String size);

    /**
     * The reply's data is typed as Object, so only the envelope's status fields are of use to
     * callers.
     */
    @FormUrlEncoded
    @POST("/own/pushGoods")
    Observable<BaseResultEntity<Object>> pushGoods(@Field("session") String session, @Field("goodsId") String goodsId);

    /**
     * Binding a store is a query-map call, so every value passed in the map appears in the URL
     * rather than in the body.
     */
    @POST("/own/bind")
    Observable<BaseResultEntity<StoreDataModel>> getBindStore(@QueryMap Map<String, Object> params);

    @POST("/own/activityList")
    Observable<BaseResultEntity<StoreActivityModel>> getStoreActivityApi(@QueryMap Map<String, Object> params);

    /**
     * The reply is a CouponsCountModel rather than a list, so any counts and coupon entries arrive
     * together in one object.
     */
    @POST("/own/couponList")
    Observable<BaseResultEntity<CouponsCountModel>> getOwnCouponListApi(@QueryMap Map<String, Object> params);

    /**
     * Three methods in this interface target /own/cars. This one carries its parameters in the
     * query string, while getOrderCarsApi and myCarsList send only a form session field; all three
     * parse the same List of CarInfo.
     */
    @POST("/own/cars")
    Observable<BaseResultEntity<List<CarInfo>>> getOwnerCars(@QueryMap Map<String, Object> params);

    /**
     * The data field is read as a String, so any structured result from the server would fail Gson
     * parsing here.
     */
    @POST("/own/setDefaultCar")
    Observable<BaseResultEntity<String>> setDefaultCar(@QueryMap Map<String, Object> params);

    @POST("/own/accountHistory")
    Observable<BaseResultEntity<List<AccountHistoryModel>>> getAccountHistoryApi(@QueryMap Map<String, Object> params);

    /**
     * The mall and store brand lists share BrandListModel, so the same parsing serves both paths.
     */
    @POST("/own/shop/mallGoodsBrandList")
    Observable<BaseResultEntity<BrandListModel>> getBrandsListApi(@QueryMap Map<String, Object> params);

    @POST("/own/shop/storeGoodsBrandList")
    Observable<BaseResultEntity<BrandListModel>> getStoreBrandsListApi(@QueryMap Map<String, Object> params);

    /**
     * Unlike the two methods above, this variant and the next return the nested BrandListBean list
     * directly, with no BrandListModel wrapper around it.
     */
    @POST("/own/shop/getSupGoodsBrandList")
    Observable<BaseResultEntity<List<BrandListModel.BrandListBean>>> getBrandsH5ListApi(@QueryMap Map<String, Object> params);

    @POST("/own/shop/getStoreGoodsBrandList")
    Observable<BaseResultEntity<List<BrandListModel.BrandListBean>>> getStoreBrandsH5ListApi(@QueryMap Map<String, Object> params);

    /**
     * closeMall is sent as text, and a null value removes it from the body. The same three fields
     * are sent by getCarCountApi to a different path.
     */
    @FormUrlEncoded
    @POST("/own/info/countInfo")
    Observable<BaseResultEntity<OrderCountInfoModel>> getOwnOrderCountInfoApi(@Field("session") String session,
                                                                              @Field("storeId") String storeId,
                                                                              @Field("closeMall") String closeMall);

    @FormUrlEncoded
    @POST("/own/info/accountInfo")
    Observable<BaseResultEntity<AccountInfoModel>> getOwnAccountInfoApi(@Field("session") String session);

    /**
     * The reply declares no payload type, so only success or failure can be read from it.
     */
    @POST("/own/update")
    Observable<BaseResultEntity> getOwnUpdateApi(@QueryMap Map<String, Object> params);

    @POST("/own/orders/orderList")
    Observable<BaseResultEntity<OrdersListModel>> getOrderListApi(@QueryMap Map<String, Object> params);

    /**
     * orderId is sent as a form field; a null value omits it, leaving the request without any
     * order to look up.
     */
    @FormUrlEncoded
    @POST("/own/orders/orderInfo")
    Observable<BaseResultEntity<OrderInfoDetailModel>> getOrderInfoDetailApi(@Field("session") String session,
                                                                             @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("/own/info/infoData")
    Observable<BaseResultEntity<PriceRadioModel>> getOwnInfoDataApi(@Field("infoId") String infoId,
                                                                    @Field("session") String session);


    /**
     * This lookup is keyed by orderNumber, whereas the cancel and coupon calls below are keyed by
     * userOrderId.
     */
    @FormUrlEncoded
    @POST("/own/order/myOrderInf")
    Observable<BaseResultEntity<WorkOrderDetailsModel>> myOrderInf(@Field("session") String session,
                                                                   @Field("orderNumber") String orderNumber);

    /**
     * This call and getPaymentCancle send identical field sets and differ only in path, so a
     * caller choosing between them must pick the path deliberately.
     */
    @FormUrlEncoded
    @POST("/own/order/cancel")
    Observable<BaseResultEntity<Object>> getOrderCancle(@Field("session") String session,
                                                        @Field("userOrderId") String userOrderId,
                                                        @Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("/own/order/onlinePayFailed")
    Observable<BaseResultEntity<Object>> getPaymentCancle(@Field("session") String session,
                                                          @Field("userOrderId") String userOrderId,
                                                          @Field("storeId") String storeId);

    /**
     * The reply has no payload type, so callers get back only the envelope's status, not any
     * updated order.
     */
    @FormUrlEncoded
    @POST("/own/orders/updateOrderStatus")
    Observable<BaseResultEntity> getOwnOrdersUpdateStatusApi(@Field("session") String session,
                                                             @Field("type") String type,
                                                             @Field("orderId") String orderId);

    @POST("/own/shop/goodsInfo")
    Observable<BaseResultEntity<GoodsDetailModel>> getGoodsDetailApi(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/own/userInfo")
    Observable<BaseResultEntity<UserInfoModel>> getOwnUserInfoApi(@Field("session") String session);

    /**
     * Same path and reply type as getOwnerCars. Here the session travels as a URL-encoded body
     * field instead of in the query string.
     */
    @FormUrlEncoded
    @POST("/own/cars")
    Observable<BaseResultEntity<List<CarInfo>>> getOrderCarsApi(@Field("session") String session);

    /**
     * The method name's spelling differs from the path's returnOrders; Retrofit uses only the
     * annotation path.
     */
    @POST("/own/orders/returnOrders")
    Observable<BaseResultEntity<ReturnOrderModel>> getRetunOrdersApi(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/own/orders/returnOrderInfo")
    Observable<BaseResultEntity<ReturnOrderInfoModel>> getOwnReturnOrdersInfoApi(@Field("session") String session,
                                                                                 @Field("refundsOrderId") String refundsOrderId);

    /**
     * Cart listing, deletion and modification all take query maps, so the cart item identifiers
     * the caller supplies end up in the URL.
     */
    @POST("/own/shop/shoppingCart")
    Observable<BaseResultEntity<ShoppingCartGoodsModel>> getCartList(@QueryMap Map<String, Object> params);

    /**
     * The reply carries no payload type; callers can only check whether the repeal request
     * succeeded.
     */
    @FormUrlEncoded
    @POST("/own/orders/repeal")
    Observable<BaseResultEntity> getReturnOrderRepelApi(@Field("session") String session,
                                                        @Field("refundsOrderId") String refundsOrderId);

    @POST("/own/shop/deleteShoppingCart")
    Observable<BaseResultEntity<String>> getCartGoodsDelete(@QueryMap Map<String, Object> params);

    /**
     * Four fields are encoded in parameter order; any that are null are dropped, so the server may
     * receive fewer than four.
     */
    @FormUrlEncoded
    @POST("/own/orders/getCustomer")
    Observable<BaseResultEntity<MessageContacts>> getCustomerApi(@Field("session") String session,
                                                                 @Field("storeId") String storeId,
                                                                 @Field("type") String type,
                                                                 @Field("userOrderId") String userOrderId);

    @POST("/own/shop/modifyShoppingCart")
    Observable<BaseResultEntity<String>> getModifyCart(@QueryMap Map<String, Object> params);

    /**
     * Spec data comes back as one CartGoodsSpecModel, which callers read for the spec groups of a
     * single goods item.
     */
    @POST("/own/shop/goodsSpecGroup")
    Observable<BaseResultEntity<CartGoodsSpecModel>> getGoodsSpec(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/own/shop/editUserLocation")
    Observable<BaseResultEntity<EditUserLocationModel>> getEditUserLocationApi(@Field("session") String session,
                                                                               @Field("userLocationId") String userLocationId);

    /**
     * Only the session is sent, so the home data returned depends on the server resolving the user
     * from that session.
     */
    @FormUrlEncoded
    @POST("/own/home")
    Observable<BaseResultEntity<ShoppingModel>> getShoppingApi(@Field("session") String session);

    /**
     * Shares its path with getCartCount below. This variant sends form fields and leaves the data
     * as a JsonObject, while the other sends a query map and parses a ShoppingCartGoodsModel.
     */
    @FormUrlEncoded
    @POST("/own/shop/getShoppingCartCount")
    Observable<BaseResultEntity<JsonObject>> getCarCountApi(@Field("session") String session,
                                                            @Field("storeId") String storeId,
                                                            @Field("closeMall") String closeMall);

    @POST("/own/shop/getShoppingCartCount")
    Observable<BaseResultEntity<ShoppingCartGoodsModel>> getCartCount(@QueryMap Map<String, Object> params);

    @POST("/own/info/headLinesList")
    Observable<BaseResultEntity<List<HeadLineModel>>> getHeadLinesListApi(@QueryMap Map<String, Object> params);

    /**
     * The list and detail service calls both use query maps; the detail call returns a single
     * model for one item of that list.
     */
    @POST("/own/serviceList")
    Observable<BaseResultEntity<List<ScopeBusinessModel>>> getScopeBusinessApi(@QueryMap Map<String, Object> params);

    @POST("/own/serviceInfo")
    Observable<BaseResultEntity<ScopeBusinessDetailModel>> getScopeBusinessDetailApi(@QueryMap Map<String, Object> params);

    /**
     * The data is typed as Object, so only the envelope's result tells the caller whether the
     * share was recorded.
     */
    @FormUrlEncoded
    @POST("/own/shop/goodsShareSuccess")
    Observable<BaseResultEntity<Object>> getGoodsShare(@Field("session") String session,
                                                       @Field("goodsId") String goodsId);

    /**
     * type is declared before session, so it is encoded first in the body; field order has no
     * effect on how a form-reading server parses it.
     */
    @FormUrlEncoded
    @POST("/own/shop/activityOther")
    Observable<BaseResultEntity<UptoTodayModel>> getUptoTodayApi(@Field("type") String type, @Field("session") String session);

    @POST("/own/order/branchStore")
    Observable<BaseResultEntity<List<ChainStoresModel>>> getBranchStoreApi(@QueryMap Map<String, Object> params);

    /**
     * Like every map-based call, a null value anywhere in this map makes Retrofit fail before any
     * request is sent.
     */
    @POST("/own/order/empsTask")
    Observable<BaseResultEntity<List<EmployessModel>>> getServiceTechnicianApi(@QueryMap Map<String,Object> params);

    /**
     * Paging values are strings: page "2" with size "10" encodes as page=2&size=10. A null page
     * omits the field entirely.
     */
    @FormUrlEncoded
    @POST("/own/bulletinList")
    Observable<BaseResultEntity<BulletinModel>> getBulletinList(@Field("session") String session,
                                                                @Field("storeId") String storeId,
                                                                @Field("page") String page,
                                                                @Field("size") String size);

    /**
     * The nested generic BaseCurrencyListModel of SelectBespokeListModel reaches the converter
     * through the method's full return type, so Gson can build typed list items.
     */
    @FormUrlEncoded
    @POST("/own/order/serviceList")
    Observable<BaseResultEntity<BaseCurrencyListModel<SelectBespokeListModel>>> getBespokeApi(@Field("session") String session,
                                                                                              @Field("storeId") String storeId,
                                                                                              @Field("page") String page,
                                                                                              @Field("size") String size,
                                                                                              @Field("serviceName") String serviceName);

    /**
     * Each of these nine fields is sent only when it is non-null. A null note or package item list
     * simply does not appear in the request.
     */
    @FormUrlEncoded
    @POST("/own/order/reservationService")
    Observable<BaseResultEntity<OrderSelectSubmitMode>> getReservationService(@Field("session") String session,
                                                                              @Field("storeId") String storeId,
                                                                              @Field("ownerCarId") String ownerCarId,
                                                                              @Field("storeServices") String storeServices,
                                                                              @Field("serviceTime") String serviceTime,
                                                                              @Field("note") String note,
                                                                              @Field("goodsPackageItems") String goodsPackageItems,
                                                                              @Field("servicePackageItems") String servicePackageItems,
                                                                              @Field("userPackageItems") String userPackageItems);

    /**
     * The Java parameter is named userOderId, but the annotation sends it as userOrderId; only the
     * annotation name reaches the server.
     */
    @FormUrlEncoded
    @POST("/own/order/reservationSuccess")
    Observable<BaseResultEntity<SelectOrderDetailsModel>> getReservationSuccess(@Field("session") String session,
                                                                                @Field("userOrderId") String userOderId,
                                                                                @Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("/own/order/selectCoupons")
    Observable<BaseResultEntity<List<OrderCouponsListModel>>> getSelectCoupons(@Field("session") String session,
                                                                               @Field("userOrderId") String userOrderId,
                                                                               @Field("storeId") String storeId);

    @POST("/own/orders/getGoodsLogistics")
    Observable<BaseResultEntity<List<LogisticsModel>>> getLogisticsInfoApi(@QueryMap Map<String, Object> params);

    /**
     * The whole comment payload travels as one pre-serialized string in the json field and is
     * URL-encoded with the rest of the body, so callers must build that JSON first.
     */
    @FormUrlEncoded
    @POST("/own/orders/commentGoods")
    Observable<BaseResultEntity<String>> getCommentGoodsApi(@Field("session") String session,
                                                            @Field("json") String json);

    @FormUrlEncoded
    @POST("/own/orders/getCommentOrder")
    Observable<BaseResultEntity<List<GetCommentModel>>> getOwnCommentOrderApi(@Field("session") String session,
                                                                              @Field("userOrderId") String userOrderId);

    /**
     * Takes no arguments, so the request carries neither a session nor any fields; the banner list
     * cannot vary per user through this call.
     */
    @POST("/own/ownersShopBanner")
    Observable<BaseResultEntity<List<ShopBannerModel>>> getShopBannerApi();

    @FormUrlEncoded
    @POST("/own/info/storeBalance")
    Observable<BaseResultEntity<List<StoreBalanceModel>>> getOwnInfoStoreBalanceApi(@Field("session") String session);

    /**
     * The data is typed as Object, so only the envelope's status shows whether the coupon group
     * was received.
     */
    @FormUrlEncoded
    @POST("/own/receiveCoupons")
    Observable<BaseResultEntity<Object>> getReceiveCoupons(@Field("session") String session,
                                                           @Field("couponsGroupId") String couponsGroupId);

    @FormUrlEncoded
    @POST("/own/getOwnerGrowthValue")
    Observable<BaseResultEntity<GrowthDetailsModel>> getGrowthValueDetails(@Field("session") String session);

    /**
     * The growth list is paged with string page and size values, while its summary counterpart
     * above sends only the session.
     */
    @FormUrlEncoded
    @POST("/own/getOwnerGrowthValueList")
    Observable<BaseResultEntity<GrowthValueDetailsModel>> getGrowthValue(@Field("session") String session,
                                                                         @Field("page") String page,
                                                                         @Field("size") String size);

    /**
     * Identical to getOrderCarsApi in path, field and reply type, so either call yields the same
     * car list.
     */
    @FormUrlEncoded
    @POST("/own/cars")
    Observable<BaseResultEntity<List<CarInfo>>> myCarsList(@Field("session") String session);

    @POST("/own/shop/guessYouLike")
    Observable<BaseResultEntity<GuessYouLikeModel>> getGuessYouLikeApi(@QueryMap Map<String, Object> params);

    /**
     * ownerId is sent in addition to the session, and page and size are text values; null entries
     * are dropped from the body.
     */
    @FormUrlEncoded
    @POST("own/getOwnerIns")
    Observable<BaseResultEntity<TestingModel>> getOwnerIns(@Field("session") String session,
                                                           @Field("ownerId") String ownerId,
                                                           @Field("page") String page,
                                                           @Field("size") String size);


    /**
     * flag is one more form field; like the others it is sent as text and omitted when null.
     */
    @FormUrlEncoded
    @POST("/own/ownerInsDetail")
    Observable<BaseResultEntity<TestingDetailsModel>> getOwnerInsDetail(@Field("session") String session,
                                                                        @Field("userOrderId") String userOrderId,
                                                                        @Field("storeId") String storeId,
                                                                        @Field("flag") String flag);

    /**
     * The reply is a list of CommitOrderModel, so callers handle a collection even when only one
     * order was placed.
     */
    @POST("/own/orders/addGoodsOrder")
    Observable<BaseResultEntity<List<CommitOrderModel>>> submitOrder(@QueryMap Map<String, Object> params);

    @POST("/own/shop/mallCategoryList")
    Observable<BaseResultEntity<List<HotShopClassifyModel>>> getHotShopClassifyApi(@QueryMap Map<String, Object> params);


    /**
     * Returns the full GoodsListModel, while the next two methods return only its nested
     * GoodsPageBean.
     */
    @POST("/own/shop/storeGoodsList")
    Observable<BaseResultEntity<GoodsListModel>> getStoreGoodsListApi(@QueryMap Map<String, Object> params);

    @POST("/own/shop/getStoreGoodsList")
    Observable<BaseResultEntity<GoodsListModel.GoodsPageBean>> getSupStoreGoodsListApi(@QueryMap Map<String, Object> params);

    @POST("/own/shop/getSupGoodsList")
    Observable<BaseResultEntity<GoodsListModel.GoodsPageBean>> getSupGoodsListApi(@QueryMap Map<String, Object> params);

    /**
     * Sends session and storeId as form fields and parses a StoreGoodsListTagEntity.
     */
    @FormUrlEncoded
    @POST("/own/shop/storeGoodsListByTag")
    Observable<BaseResultEntity<StoreGoodsListTagEntity>> getStoreGoodsListTagApi(@Field("session") String session,@Field("storeId") String storeId);

    /**
     * The data field is a plain String, which the caller reads as the remaining count returned by
     * the server.
     */
    @POST("/own/orders/judgeByActivityGoods")
    Observable<BaseResultEntity<String>> getGoodsRemainCount(@QueryMap Map<String, Object> params);

    /**
     * The pac calls all use query maps; the list and info variants return a list and a single
     * detail model respectively.
     */
    @POST("/own/pac/my")
    Observable<BaseResultEntity<List<MyPackageEntity>>> getOwnPacMyApi(@QueryMap Map<String, Object> params);

    @POST("/own/pac/myInf")
    Observable<BaseResultEntity<MyPackageCardProjectDetailModel>> getOwnPacMyInfoApi(@QueryMap Map<String, Object> params);

    @POST("/own/pac/storeServicePackageList")
    Observable<BaseResultEntity<List<PackageCardProjectModel>>> getOwnPacStoreServiceMyApi(@QueryMap Map<String, Object> params);

    /**
     * Returns the nested StorePackageEntity.DataBean list directly, bypassing any outer
     * StorePackageEntity wrapper.
     */
    @FormUrlEncoded
    @POST("/own/shop/getServicePackageList")
    Observable<BaseResultEntity<List<StorePackageEntity.DataBean>>> getOwnStorePackageApi(@Field("session") String session,@Field("storeId") String storeId);

    @POST("/own/pac/storeServicePackageInf")
    Observable<BaseResultEntity<StorePackageDetailModel>> getOwnPacStoreServicePackageInfoApi(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/own/shop/getShareContent")
    Observable<BaseResultEntity<LuckDrawModel>> getShareContent(@Field("session") String session);

    /**
     * Three fields are encoded in declared order, and platform is sent as whatever string the
     * caller supplies.
     */
    @FormUrlEncoded
    @POST("/own/shop/addUserLuckDrawCount")
    Observable<BaseResultEntity<Object>> addUserLuckDrawCount(@Field("session") String session,
                                                              @Field("platform") String platform,
                                                              @Field("goodsActivityId") String goodsActivityId);

    /**
     * The seckill list arrives as a plain list in the data field, with no paging wrapper in the
     * declared type.
     */
    @POST("/own/shop/secondsKillList")
    Observable<BaseResultEntity<List<SeckillModel>>> getSeckillList(@QueryMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("/own/info/recommToDiscovBanList")
    Observable<BaseResultEntity<List<BannerToActivityModel>>> getBannerToActivityApi(@Field("session") String session);

    @POST("/own/shop/getHotWords")
    Observable<BaseResultEntity<List<HotWordsModel>>> getHotWords(@QueryMap Map<String, Object> params);

    /**
     * Receiving a coupon group here returns a GetCouponsCenterModel, unlike getReceiveCoupons,
     * which returns only an Object payload.
     */
    @POST("/own/couponsGroupReceive")
    Observable<BaseResultEntity<GetCouponsCenterModel>> getCouPonsGroupReceiveApi(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/own/getOwnerBanner")
    Observable<BaseResultEntity<List<StoreDetailBannersModel>>> getOwnStoreBannerApi(@Field("session") String session,
                                                                                     @Field("storeId")String storeId);

    /**
     * The map parameter follows the same query-string rules as params elsewhere. The reply type
     * WorkShowEntity is shared with getMaintenanceManualDetail, and getMaintenanceDetails returns
     * a list of it.
     */
    @POST("/own/manual/modelsManual")
    Observable<BaseResultEntity<WorkShowEntity>> getMaintenanceWorkDetail(@QueryMap Map<String,Object> map);

    @POST("/own/manual/manualInfo")
    Observable<BaseResultEntity<MaintenanceManual>> getMaintenanceManual(@QueryMap Map<String,Object> map);

    @POST("/own/manual/pointModels")
    Observable<BaseResultEntity<WorkShowEntity>> getMaintenanceManualDetail(@QueryMap Map<String, Object> map);

    @POST("/own/manual/maintain")
    Observable<BaseResultEntity<List<WorkShowEntity>>> getMaintenanceDetails(@QueryMap Map<String, Object> map);

    /**
     * The data is read as a single Integer, so a missing value leaves it null and callers must
     * check before unboxing.
     */
    @POST("/own/manual/maintainNum")
    Observable<BaseResultEntity<Integer>> getMaintenanceDetectionNumber(@QueryMap Map<String, Object> map);

    @POST("/own/manual/maintainTest")
    Observable<BaseResultEntity<DetectionResult>> getMaintenanceDetectionResult(@QueryMap Map<String,Object> map);

    /**
     * Marked deprecated, so each call site gets a compiler warning, but the endpoint is still
     * bound and callable.
     */
    @Deprecated
    @POST("/own/manual/owncarDetails")
    Observable<BaseResultEntity<CarInfo>> getOwnCarParameter(@QueryMap Map<String, Object> map);

    @POST("/own/manual/updateOwncar")
    Observable<BaseResultEntity<String>> updateOwnCarParameter(@QueryMap Map<String, Object> map);

    /**
     * The data is a boxed Boolean; an absent value arrives as null rather than false, so callers
     * unboxing it must check first.
     */
    @POST("/own/shop/getPlatformMallStatus")
    Observable<BaseResultEntity<Boolean>> getMallStatus(@QueryMap Map<String, Object> map);

    @POST("/own/orders/getUserCoupons")
    Observable<BaseResultEntity<UserOrderCoupon>> getUserOrderCoupons(@QueryMap Map<String, Object> map);

    /**
     * goodsActivityId is dropped from the body when null, so a category list request can be sent
     * with only the session.
     */
    @FormUrlEncoded
    @POST("/own/shop/mallRatioCategoryList")
    Observable<BaseResultEntity<List<ParityClassifyModel>>> mallRatioCategoryList(@Field("session") String session,
                                                                                  @Field("goodsActivityId")String goodsActivityId);

    /**
     * Seven optional form fields are encoded in parameter order. For example, a null goodsName
     * with page "1" and size "20" sends no goodsName field at all.
     */
    @FormUrlEncoded
    @POST("/own/shop/mallRatioGoods")
    Observable<BaseResultEntity<ParityModel>> mallRatioGoods(@Field("session") String session, @Field("categoryId") String categoryId,
                                                             @Field("goodsName")String goodsName,
                                                             @Field("storeId")String storeId,
                                                             @Field("goodsActivityId")String goodsActivityId,
                                                             @Field("page")String page,
                                                             @Field("size")String size);

}

/*
 * Declares shop-API requests as Retrofit annotations only. Retrofit turns each method into an HTTP
 * call when a service built in Api invokes it, and the interceptor there adds the token and client
 * headers to each one. No path starts with a slash, so each resolves under the base URL plus the
 * creating factory's prefix: getMachineMessage called on createApiServiceForMachineJson() posts to
 * api_base_url + "machine/getMachineMessage". Retrofit checks a method only when it is first
 * invoked. An Observable method called on a Json-factory service, whose Retrofit has no Rx
 * adapter, therefore fails at that point with an IllegalArgumentException rather than at create().
 */
package com.solverel;

import com.calnora.entity.StsLogBean;
import com.google.gson.JsonObject;
import com.obvobex.entity.NewsArticalCommentEntity;
import com.obvobex.entity.NewsArticalDetailEntity;
import com.obvobex.entity.NewsCollectEntity;
import com.obvobex.entity.NewsCommentEntity;
import com.obvobex.entity.NewsMaterailEntity;
import com.obvobex.entity.NewsMaterailMsgEntity;
import com.solverel.common.entity.AddressItemBean;
import com.solverel.common.entity.ApplicationForRefundBean;
import com.solverel.common.entity.ApplyAfterBean;
import com.solverel.common.entity.ApplyRechargeDetailEntity;
import com.solverel.common.entity.ApplyRechargeNoteEntity;
import com.solverel.common.entity.ChainSupplyStoreBean;
import com.solverel.common.entity.ConsultBean;
import com.solverel.common.entity.CouponNewsBean;
import com.solverel.common.entity.CouponTi;
import com.solverel.common.entity.CustomerBean;
import com.solverel.common.entity.DetailsBean;
import com.solverel.common.entity.GoodsEvaluateCommentsBean;
import com.solverel.common.entity.GoodsOrdersExtraEntity;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.IntegralEntity;
import com.solverel.common.entity.IntegralSubjectItem;
import com.solverel.common.entity.SearchEntitys;
import com.solverel.common.entity.SearchShops;
import com.solverel.common.entity.SearchTransport;
import com.solverel.common.entity.Search_RelateEntity;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.entity.ShopRecommendBean;
import com.solverel.common.entity.ShopSkuCountBean;
import com.solverel.common.entity.ShopSpecificationsBean;
import com.solverel.common.entity.ToBuyBean;
import com.solverel.common.entity.TyreSubjectItem;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.accessories.AccessoriesResponse;
import com.solverel.common.entity.responses.accessories.AccessoryInfoResponse;
import com.solverel.common.entity.responses.category.CategoryBean;
import com.solverel.common.entity.responses.category.CategoryGoodsResponse;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.TyreCategoryBean;
import com.solverel.common.entity.responses.collect.CollectGoodResponse;
import com.solverel.common.entity.responses.collect.CollectResponse;
import com.solverel.common.entity.responses.coupon.MyCoupon;
import com.solverel.common.entity.responses.coupon.QueryCoupon;
import com.solverel.common.entity.responses.coupon.ShopUserCoupon;
import com.solverel.common.entity.responses.index.RecommendResponse;
import com.solverel.common.entity.responses.index.WeekendGoodsResponse;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.entity.responses.logistic.CarOwnerOrderResponse;
import com.solverel.common.entity.responses.logistic.LogisticAcceptResponse;
import com.solverel.common.entity.responses.logistic.LogisticInformationResponse;
import com.solverel.common.entity.responses.logistic.LogisticResponse;
import com.solverel.common.entity.responses.logistic.SecondKillItem;
import com.solverel.common.entity.responses.logistic.SecondKillResponse;
import com.solverel.common.entity.responses.message.MessageBean;
import com.solverel.common.entity.responses.message.MessageSettingBean;
import com.solverel.common.entity.responses.message.NewsResponse;
import com.solverel.common.entity.responses.message.OrderNewsResponse;
import com.solverel.common.entity.responses.order.LookCommentBean;
import com.solverel.common.entity.responses.order.OrderDetailResponse;
import com.solverel.common.entity.responses.order.OrderResponse;
import com.solverel.common.entity.responses.shop.ShopDeletailBean;
import com.solverel.common.entity.responses.shop.ShopDetailBean;
import com.solverel.common.entity.responses.shop.ShopDetailResponse;
import com.solverel.common.entity.responses.shop.ShopGoodsResponse;
import com.solverel.common.entity.responses.shop.VipEntity;
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse;
import com.solverel.common.entity.responses.subject.SubjectGoodsResponse;
import com.solverel.common.entity.responses.subject.SubjectInfoResponse;
import com.solverel.common.entity.responses.subject.SubjectListResponse;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.entity.responses.user.ShopDate;
import com.solverel.common.entity.responses.user.SignEntity;
import com.solverel.common.entity.responses.user.SubUserResponse;
import com.solverel.common.entity.responses.user.UserInfoResponse;
import com.solverel.common.entity.responses.user.WitnessTogether;
import com.solverel.ui.homepage.message.bean.TTNewBean;
import com.solverel.ui.mine.balance.bean.AccountNumber;
import com.solverel.ui.mine.balance.bean.SelectBank;
import com.solverel.ui.mine.balance.bean.StoreAccount;
import com.solverel.ui.mine.balance.bean.SwitchState;
import com.solverel.ui.mine.balance.bean.TradeCashCShopDetailResponse;
import com.solverel.ui.mine.balance.bean.TradeCashDetailResponse;
import com.solverel.ui.mine.balance.bean.TradeCashResponse;
import com.solverel.ui.mine.balance.bean.WithDrawDetail;
import com.solverel.ui.mine.balance.bean.WithdrawCash;
import com.solverel.ui.order.logistic.bean.BillInfoDetail;
import com.solverel.ui.order.logistic.bean.ScanBean;
import com.solverel.ui.order.logistic.bean.ScanReceiveBean;
import com.solverel.ui.productdetail.event.ShopBarrgaeBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The shop API. Convention: POST to the method's name, relative to the service's base URL
 * (see Api); scalar parameters go as form fields named as the parameters, maps as form fields,
 * RequestBody parameters as the JSON body the caller built. Exceptions: the loadMyCoupon overload
 * that deletes coupons posts to "myDelCoupon", downloadAPK and getVinGet GET the URL they are
 * given. Observable methods answer BaseResponse envelopes (Gson; use Api.getApiServiceInstance()),
 * Call&lt;JSONObject&gt; methods the raw body (use one of the Api.create...Json() factories).
 */
public interface ApiService {

    // Start, update and statistics
    @POST("bugly")
    Observable<BaseResponse<String>> bugly();

    @POST("stsLog")
    Observable<BaseResponse<StsLogBean>> stsLog();

    @POST("mainPath")
    Observable<BaseResponse<List<BannerBean>>> mainPath();

    @POST("checkLogin")
    Observable<BaseResponse<LoginResponse>> checkLogin();

    @POST("customerS")
    Observable<BaseResponse<CustomerBean>> customerS();

    /**
     * Field names are sent exactly as written and differ in case across methods: refid here, refId
     * in collectShop and cancelCollectShop. Each name must stay as this path's server spells it.
     */
    @FormUrlEncoded
    @POST("getChainSupplyStore")
    Observable<BaseResponse<ChainSupplyStoreBean>> getChainSupplyStore(
            @Field("refid") String refid,
            @Field("event") String event);

    @POST("updateAPkVersion")
    Call<JSONObject> updateAPkVersion();

    @Streaming
    @GET
    Observable<ResponseBody> downloadAPK(@Url String url);

    // Account, sub-accounts and withdrawal
    @FormUrlEncoded
    @POST("storeEmployShopSet")
    Observable<BaseResponse<Object>> storeEmployShopSet(
            @Field("subAccountId") String subAccountId,
            @Field("type") String type);

    /**
     * status goes as decimal text, e.g. 1 becomes status=1. data is typed Object, so Gson returns
     * its generic form: a JSON object becomes a map, a number a Double, a string a String.
     */
    @FormUrlEncoded
    @POST("IdentitySwitch")
    Observable<BaseResponse<Object>> IdentitySwitch(@Field("status") int status);

    @POST("getSwitchState")
    Observable<BaseResponse<SwitchState>> getSwitchState();

    /**
     * Both switches are ints sent as decimal text. The two arguments share a type, so swapping
     * them compiles and posts each value under the other name.
     */
    @FormUrlEncoded
    @POST("setSwitchState")
    Observable<BaseResponse<String>> setSwitchState(
            @Field("isFaceRecognition") int isFaceRecognition,
            @Field("isIdentification") int isIdentification);

    /**
     * data is Gson's JsonObject, not the org.json JSONObject of the Call methods. It is parsed by
     * the Gson converter and read with Gson's accessors.
     */
    @POST("getFaceToken")
    Observable<BaseResponse<JsonObject>> getFaceToken();

    @FormUrlEncoded
    @POST("tradeCShopDetailCash")
    Observable<BaseResponse<TradeCashCShopDetailResponse>> tradeCShopDetailCash(@Field("id") String id);

    @POST("storeAccount")
    Observable<BaseResponse<StoreAccount>> storeAccount();

    /**
     * pageNum and pageSize are Strings here, unlike the int paging of loadCollectShop and others.
     * Both forms give the same form text, e.g. "1" or 1 both post pageNum=1, but a String also
     * lets a null argument leave the field out.
     */
    @FormUrlEncoded
    @POST("tradeCashList")
    Observable<BaseResponse<TradeCashResponse>> tradeCashList(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("tradeDetailCash")
    Observable<BaseResponse<TradeCashDetailResponse>> tradeDetailCash(@Field("id") String id);

    @FormUrlEncoded
    @POST("withDrawDetail")
    Observable<BaseResponse<WithDrawDetail>> withDrawDetail(@Field("id") String id);

    // Orders, after-sale and evaluation
    @POST("getApplicationForRefundRequestBody")
    Observable<BaseResponse<ApplicationForRefundBean>> getApplicationForRefundRequestBody(
            @Body RequestBody body);

    @POST("publish")
    Observable<BaseResponse<String>> publish(@Body RequestBody body);

    @FormUrlEncoded
    @POST("applyAfter")
    Observable<BaseResponse<ApplyAfterBean>> applyAfter(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("details")
    Observable<BaseResponse<DetailsBean>> details(@Field("id") String id);

    @FormUrlEncoded
    @POST("consult")
    Observable<BaseResponse<ArrayList<ConsultBean>>> consult(@Field("returnsId") String returnsId);

    /**
     * Three ints in a row: pageNum, pageSize, orderStatus. A swap among them compiles silently, so
     * keep the order.
     */
    @FormUrlEncoded
    @POST("loadCarOwnerOrder")
    Observable<BaseResponse<CarOwnerOrderResponse>> loadCarOwnerOrder(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("orderStatus") int orderStatus);

    // Product and shop
    @FormUrlEncoded
    @POST("getGoodShare")
    Observable<BaseResponse<String>> getGoodShare(@Field("goodsId") String goodsId);

    /**
     * Paging is String here, unlike the int paging of loadCollectGood, and a null pageSize omits
     * that field.
     */
    @FormUrlEncoded
    @POST("goodsComments")
    Observable<BaseResponse<GoodsEvaluateCommentsBean>> goodsComments(
            @Field("goodsId") String goodsId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("getShopBarrage")
    Observable<BaseResponse<List<ShopBarrgaeBean>>> getShopBarrage(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("loadShopAllGoods")
    Observable<BaseResponse<ShopDeletailBean>> loadShopAllGoods(@Field("storeId") String storeId);

    /**
     * userToken is a form field the caller fills. It is separate from the token header the
     * interceptor in Api adds, and a null userToken just leaves the field out.
     */
    @FormUrlEncoded
    @POST("getFixStoreInfo")
    Observable<BaseResponse<AccessoryInfoResponse>> getFixStoreInfo(
            @Field("id") String id,
            @Field("userToken") String userToken);

    /**
     * pageSize comes before pageNum here, the reverse of loadCollectShop. Both are ints, so a
     * swapped call compiles and asks, e.g., for page 20 of size 1 instead of page 1 of size 20.
     */
    @FormUrlEncoded
    @POST("getFixStore")
    Observable<BaseResponse<AccessoriesResponse>> getFixStore(
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("query") String query);

    /**
     * equCode travels twice: as this form field from the caller, and as the x-equCode header the
     * interceptor builds from the Android ID. Nothing ties the two values together, and a null
     * hitId drops that field.
     */
    @FormUrlEncoded
    @POST("getFixStoreEs")
    Observable<BaseResponse<AccessoriesResponse>> getFixStoreEs(
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("equCode") String equCode,
            @Field("query") String query,
            @Field("hitId") String hitId);

    // Collections
    @FormUrlEncoded
    @POST("loadCollectShop")
    Observable<BaseResponse<CollectResponse>> loadCollectShop(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("loadCollectGood")
    Observable<BaseResponse<CollectGoodResponse>> loadCollectGood(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    /**
     * refId is sent as given. cancelCollectShop and cancelCollectGood share the field name and
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("cancelCollectShop")
    Observable<BaseResponse<String>> cancelCollectShop(@Field("refId") String refId);

    @FormUrlEncoded
    @POST("cancelCollectGood")
    Observable<BaseResponse<String>> cancelCollectGood(@Field("refId") String refId);

    // Coupons (CouponModel)
    @FormUrlEncoded
    @POST("loadQueryCoupon")
    Observable<BaseResponse<QueryCoupon>> loadQueryCoupon(
            @Field("storeId") String storeId,
            @Field("goodsId") String goodsId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("goodsIdStr") String goodsIdStr);

    /**
     * Overloaded with the myDelCoupon request below, and Java picks the overload by its arguments.
     * (pageNum, pageSize, type) loads a page, while a single String of couponUseIds selects the
     * other one.
     */
    @FormUrlEncoded
    @POST("loadMyCoupon")
    Observable<BaseResponse<MyCoupon>> loadMyCoupon(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("myDelCoupon")
    Observable<BaseResponse<String>> loadMyCoupon(@Field("couponUseIds") String couponUseIds);

    /**
     * shopUseCoupon and shopUseCouponFree take identical arguments and differ only in path.
     * couponId is a long sent as decimal text here, while receiveCoupon and tiCoupon take it as a
     * String.
     */
    @FormUrlEncoded
    @POST("shopUseCoupon")
    Observable<BaseResponse<ShopUserCoupon>> shopUseCoupon(
            @Field("couponId") long couponId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("sellStoreIds") String sellStoreIds,
            @Field("sellStoreMoneys") String sellStoreMoneys,
            @Field("couponCheckGoodsIds") String couponCheckGoodsIds,
            @Field("type") int type);

    @FormUrlEncoded
    @POST("shopUseCouponFree")
    Observable<BaseResponse<ShopUserCoupon>> shopUseCouponFree(
            @Field("couponId") long couponId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("sellStoreIds") String sellStoreIds,
            @Field("sellStoreMoneys") String sellStoreMoneys,
            @Field("couponCheckGoodsIds") String couponCheckGoodsIds,
            @Field("type") int type);

    @FormUrlEncoded
    @POST("receiveCoupon")
    Observable<BaseResponse<String>> receiveCoupon(@Field("couponId") String couponId);

    @FormUrlEncoded
    @POST("tiCoupon")
    Observable<BaseResponse<CouponTi>> tiCoupon(@Field("couponId") String couponId);

    // Logistics (LogisticModel, LogisticDeliverPresenter)
    @FormUrlEncoded
    @POST("loadLogistic")
    Observable<BaseResponse<LogisticResponse>> loadLogistic(@Field("qrcode") String qrcode);

    /**
     * confirmReceipt here and confirmReceive under orders are two paths with near names. Both send
     * orderId, but the answers differ: LogisticAcceptResponse against a String.
     */
    @FormUrlEncoded
    @POST("confirmReceipt")
    Observable<BaseResponse<LogisticAcceptResponse>> confirmReceipt(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("loadLogisticInformation")
    Observable<BaseResponse<LogisticInformationResponse>> loadLogisticInformation(
            @Field("orderId") String orderId);

    /**
     * Returns a Call<JSONObject>, so it needs a service from a Json factory, and the path resolves
     * under that factory's prefix. From createApiServiceForLogisticJson() it posts to api_base_url
     * + "logistic/getAppOrderGps"; from createApiServiceJson() it posts to api_base_url +
     * "getAppOrderGps".
     */
    @FormUrlEncoded
    @POST("getAppOrderGps")
    Call<JSONObject> getAppOrderGps(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("getBillInfoDetail")
    Observable<BaseResponse<BillInfoDetail>> getBillInfoDetail(@Field("billId") String billId);

    /**
     * getLogisticDeliver and getScanReceive both post a field named id, unlike the billId of
     * getBillInfoDetail. They answer ScanBean and ScanReceiveBean.
     */
    @FormUrlEncoded
    @POST("getLogisticDeliver")
    Observable<BaseResponse<ScanBean>> getLogisticDeliver(@Field("id") String id);

    @FormUrlEncoded
    @POST("getScanReceive")
    Observable<BaseResponse<ScanReceiveBean>> getScanReceive(@Field("id") String id);

    // News material (NewsMaterialModel)
    @FormUrlEncoded
    @POST("getNewsMaterialList")
    Observable<BaseResponse<NewsMaterailEntity>> getNewsMaterialList(
            @Field("page") int page,
            @Field("size") int size);

    /**
     * The news-material requests page with fields named page and size, not pageNum and pageSize,
     * so a call with (2, 10) posts page=2&size=10.
     */
    @FormUrlEncoded
    @POST("getNewsMaterialMsgList")
    Observable<BaseResponse<NewsMaterailMsgEntity>> getNewsMaterialMsgList(
            @Field("page") int page,
            @Field("size") int size);

    @FormUrlEncoded
    @POST("getNewsCommentList")
    Observable<BaseResponse<NewsCommentEntity>> getNewsCommentList(
            @Field("page") int page,
            @Field("size") int size);

    /**
     * Posts the commentId, the value NewsCommentEntity.ListBean exposes as getCommentId().
     * deleteNewsCollect below keys on articleId instead.
     */
    @FormUrlEncoded
    @POST("deleteNewsComment")
    Observable<BaseResponse<String>> deleteNewsComment(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("getNewsCollectList")
    Observable<BaseResponse<NewsCollectEntity>> getNewsCollectList(
            @Field("page") int page,
            @Field("size") int size);

    @FormUrlEncoded
    @POST("deleteNewsCollect")
    Observable<BaseResponse<String>> deleteNewsCollect(@Field("articleId") String articleId);

    /**
     * Unlike the other news lists, it also takes articleId, sent before page and size.
     */
    @FormUrlEncoded
    @POST("getNewsArticalCommentList")
    Observable<BaseResponse<NewsArticalCommentEntity>> getNewsArticalCommentList(
            @Field("articleId") String articleId,
            @Field("page") int page,
            @Field("size") int size);

    /**
     * content is form-encoded, so any characters, including non-ASCII text, are percent-encoded as
     * UTF-8 by Retrofit. No length check happens here.
     */
    @FormUrlEncoded
    @POST("commentArticle")
    Observable<BaseResponse<String>> commentArticle(
            @Field("articleId") String articleId,
            @Field("content") String content);

    /**
     * Only articleId is posted, and the response data is a plain String, so no updated count comes
     * back in a typed field.
     */
    @FormUrlEncoded
    @POST("praiseArticle")
    Observable<BaseResponse<String>> praiseArticle(@Field("articleId") String articleId);

    @FormUrlEncoded
    @POST("collectArticle")
    Observable<BaseResponse<String>> collectArticle(@Field("articleId") String articleId);

    /**
     * data fills NewsArticalDetailEntity, whose counts and flags are Strings, so a caller needing
     * numbers parses them itself.
     */
    @FormUrlEncoded
    @POST("getNewsArticalDetail")
    Observable<BaseResponse<NewsArticalDetailEntity>> getNewsArticalDetail(
            @Field("articleId") String articleId);

    /**
     * Answers a String, while NewsArticalDetailEntity already carries shareUrl, shareTitle,
     * sharePic and shareContent.
     */
    @FormUrlEncoded
    @POST("getNewsArticalShare")
    Observable<BaseResponse<String>> getNewsArticalShare(@Field("articleId") String articleId);

    // Chat, machine chat and VIN (Call<JSONObject>)
    @FormUrlEncoded
    @POST("saveChatNews")
    Call<JSONObject> saveChatNews(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("getMachineMessage")
    Call<JSONObject> getMachineMessage(@FieldMap Map<String, String> params);

    @GET
    Call<JSONObject> getVinGet(@Url String url, @QueryMap Map<String, String> params);

    // User (UserModel, MyUserPresenter)
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<LoginResponse>> login(
            @Field("loginName") String loginName,
            @Field("password") String password,
            @Field("imageCode") String imageCode,
            @Field("loginSource") String loginSource,
            @Field("loginMachine") String loginMachine,
            @Field("driver") String driver,
            @Field("badge") String badge);

    @POST("getUserInfo")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    /**
     * mobiles is a List, and Retrofit repeats the field once per element. ["a", "b"] posts
     * mobiles=a&mobiles=b, and an empty list posts no mobiles field at all.
     */
    @FormUrlEncoded
    @POST("sendVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(
            @Field("typecode") String typecode,
            @Field("mobiles") List<String> mobiles);

    /**
     * updatePassword posts phone, captcha and the new password. modifyPassword below posts
     * password and againPassword with no phone or captcha, so each path takes its own field set.
     */
    @FormUrlEncoded
    @POST("updatePassword")
    Observable<BaseResponse<String>> updatePassword(
            @Field("phone") String phone,
            @Field("captcha") String captcha,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("modifyPassword")
    Observable<BaseResponse<String>> modifyPassword(
            @Field("password") String password,
            @Field("againPassword") String againPassword);

    /**
     * The three member lists share their arguments and their response type, MyVipEntity, and
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("loadPassApplyMember")
    Observable<BaseResponse<MyVipEntity>> loadPassApplyMember(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("loadNowApplyMember")
    Observable<BaseResponse<MyVipEntity>> loadNowApplyMember(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("loadApplyFailMember")
    Observable<BaseResponse<MyVipEntity>> loadApplyFailMember(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("deleteVipStore")
    Observable<BaseResponse<String>> deleteVipStore(@Field("id") String id);

    @POST("checkOut")
    Observable<BaseResponse<String>> checkOut();

    /**
     * loadAllAddress and getAllAddress are separate paths with the same empty request and the same
     * List<AddressEntity> response.
     */
    @POST("loadAllAddress")
    Observable<BaseResponse<List<AddressEntity>>> loadAllAddress();

    @FormUrlEncoded
    @POST("setDefaultAddress")
    Observable<BaseResponse<String>> setDefaultAddress(@Field("id") String id);

    /**
     * The field is named id here, but addressId in deleteUserAddress, getAddress and
     * updateAddress, so the two delete paths are not interchangeable by argument alone.
     */
    @FormUrlEncoded
    @POST("deleteAddress")
    Observable<BaseResponse<String>> deleteAddress(@Field("id") String id);

    /**
     * loadSign answers a SignEntity and loadSignData a String; neither posts fields.
     */
    @POST("loadSign")
    Observable<BaseResponse<SignEntity>> loadSign();

    @POST("loadSignData")
    Observable<BaseResponse<String>> loadSignData();

    @FormUrlEncoded
    @POST("loadMessageWitnes")
    Observable<BaseResponse<WitnessTogether>> loadMessageWitnes(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("loadSubAccount")
    Observable<BaseResponse<SubUserResponse>> loadSubAccount(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    /**
     * isAdmin is a boolean and goes as the text true or false. noViewOrder and noViewRefund are
     * ints sent as decimal text.
     */
    @FormUrlEncoded
    @POST("saveSubAccount")
    Observable<BaseResponse<String>> saveSubAccount(
            @Field("isAdmin") boolean isAdmin,
            @Field("name") String name,
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("noViewOrder") int noViewOrder,
            @Field("noViewRefund") int noViewRefund);

    /**
     * Identifies the account by accountId, while deleteSubAccount below posts it as id.
     */
    @FormUrlEncoded
    @POST("modifySubAccount")
    Observable<BaseResponse<String>> modifySubAccount(
            @Field("name") String name,
            @Field("password") String password,
            @Field("accountId") String accountId);

    @FormUrlEncoded
    @POST("deleteSubAccount")
    Observable<BaseResponse<String>> deleteSubAccount(@Field("id") String id);

    @POST("getStoreDate")
    Observable<BaseResponse<ShopDate>> getStoreDate();

    /**
     * Eighteen String fields in a fixed order, four of them named only value4, value9, value13 and
     * value18. Any two can be swapped without a compile error, and each null argument drops its
     * field from the form. latitude and longitude go out as text in whatever format the caller
     * chose.
     */
    @FormUrlEncoded
    @POST("updateShopDate")
    Observable<BaseResponse<String>> updateShopDate(
            @Field("addr") String addr,
            @Field("areaid") String areaid,
            @Field("cityid") String cityid,
            @Field("value4") String value4,
            @Field("latitude") String latitude,
            @Field("licences") String licences,
            @Field("longitude") String longitude,
            @Field("memo") String memo,
            @Field("value9") String value9,
            @Field("mgrscope") String mgrscope,
            @Field("name") String name,
            @Field("personnum") String personnum,
            @Field("value13") String value13,
            @Field("provinceid") String provinceid,
            @Field("size") String size,
            @Field("pictures") String pictures,
            @Field("username") String username,
            @Field("value18") String value18);

    @FormUrlEncoded
    @POST("getAddress")
    Observable<BaseResponse<AddressEntity>> getAddress(@Field("addressId") String addressId);

    /**
     * updateAddress below takes the same fields plus a leading addressId. isDefault is a boolean,
     * posted as true or false.
     */
    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseResponse<String>> addAddress(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("areaId") String areaId,
            @Field("address") String address,
            @Field("isDefault") boolean isDefault);

    @FormUrlEncoded
    @POST("updateAddress")
    Observable<BaseResponse<String>> updateAddress(
            @Field("addressId") String addressId,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("areaId") String areaId,
            @Field("address") String address,
            @Field("isDefault") boolean isDefault);

    @FormUrlEncoded
    @POST("deleteUserAddress")
    Observable<BaseResponse<String>> deleteUserAddress(@Field("addressId") String addressId);

    @POST("getAllAddress")
    Observable<BaseResponse<List<AddressEntity>>> getAllAddress();

    /**
     * money is a String and goes out exactly as given, e.g. "12.50", and nothing here rounds or
     * validates it. A null faceFlag or fingerprintFlag leaves that field out.
     */
    @FormUrlEncoded
    @POST("applicantCase")
    Observable<BaseResponse<String>> applicantCase(
            @Field("cardId") String cardId,
            @Field("money") String money,
            @Field("cashPassword") String cashPassword,
            @Field("faceFlag") String faceFlag,
            @Field("fingerprintFlag") String fingerprintFlag);

    @POST("withdrawCash")
    Observable<BaseResponse<WithdrawCash>> withdrawCash();

    @POST("accountNumber")
    Observable<BaseResponse<AccountNumber>> accountNumber();

    @POST("selectBank")
    Observable<BaseResponse<List<SelectBank>>> selectBank();

    @POST("accountCashValid")
    Observable<BaseResponse<String>> accountCashValid();

    /**
     * All four card fields are Strings. The name cardno is lowercase here, while
     * accountReceiveSave posts cardNo.
     */
    @FormUrlEncoded
    @POST("cardReplace")
    Observable<BaseResponse<String>> cardReplace(
            @Field("bank") String bank,
            @Field("bankBranch") String bankBranch,
            @Field("cardno") String cardno,
            @Field("name") String name);

    /**
     * Answers the same AccountNumber type as accountNumber above, but from a different path.
     */
    @POST("getCardInfo")
    Observable<BaseResponse<AccountNumber>> getCardInfo();

    /**
     * All five fields are Strings, firstSet included. Passing null for oldPassword or captcha
     * omits that field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("setOrUpdateWithdrawPwd")
    Observable<BaseResponse<String>> setOrUpdateWithdrawPwd(
            @Field("captcha") String captcha,
            @Field("faceFlag") String faceFlag,
            @Field("password") String password,
            @Field("oldPassword") String oldPassword,
            @Field("firstSet") String firstSet);

    /**
     * The field is named code here, while setOrUpdateWithdrawPwd and updatePassword call it
     * captcha.
     */
    @FormUrlEncoded
    @POST("checkCaptcha")
    Observable<BaseResponse<String>> checkCaptcha(@Field("code") String code);

    @FormUrlEncoded
    @POST("getRechargeInfoDetail")
    Observable<BaseResponse<ApplyRechargeDetailEntity>> getRechargeInfoDetail(@Field("id") String id);

    /**
     * Eleven fields: ten Strings and the int type. cardOssKeys and authOssKey take whatever String
     * the caller built, and null arguments are left out.
     */
    @FormUrlEncoded
    @POST("accountReceiveSave")
    Observable<BaseResponse<String>> accountReceiveSave(
            @Field("bankCardName") String bankCardName,
            @Field("bankCardAddr") String bankCardAddr,
            @Field("name") String name,
            @Field("idCardNo") String idCardNo,
            @Field("phoneMobile") String phoneMobile,
            @Field("cardNo") String cardNo,
            @Field("type") int type,
            @Field("cardOssKeys") String cardOssKeys,
            @Field("authOssKey") String authOssKey,
            @Field("openWxLogin") String openWxLogin,
            @Field("wxLoginCode") String wxLoginCode);

    /**
     * amount goes out as the caller's text. photoOssKeys is one String, however many keys the
     * caller put into it.
     */
    @FormUrlEncoded
    @POST("saveRechargeInfo")
    Observable<BaseResponse<String>> saveRechargeInfo(
            @Field("amount") String amount,
            @Field("photoOssKeys") String photoOssKeys);

    @FormUrlEncoded
    @POST("getRechargeInfoList")
    Observable<BaseResponse<ApplyRechargeNoteEntity>> getRechargeInfoList(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    /**
     * Only the path String is posted as a form field; no file bytes travel in this request.
     */
    @FormUrlEncoded
    @POST("uploadUserAvatar")
    Observable<BaseResponse<String>> uploadUserAvatar(@Field("path") String path);

    @POST("getMessages")
    Observable<BaseResponse<List<MessageSettingBean>>> getMessages();

    @FormUrlEncoded
    @POST("upDateMessage")
    Observable<BaseResponse<String>> upDateMessage(@Field("value") String value);

    // Orders (OrderModel)
    @FormUrlEncoded
    @POST("loadOrder")
    Observable<BaseResponse<OrderResponse>> loadOrder(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("type") int type);

    /**
     * loadAllOrder is loadOrder without the type field; both answer OrderResponse.
     */
    @FormUrlEncoded
    @POST("loadAllOrder")
    Observable<BaseResponse<OrderResponse>> loadAllOrder(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("loadOrderSearch")
    Observable<BaseResponse<OrderResponse>> loadOrderSearch(
            @Field("goodsname") String goodsname,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("loadOrderDetail")
    Observable<BaseResponse<OrderDetailResponse>> loadOrderDetail(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("deleteOrder")
    Observable<BaseResponse<String>> deleteOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("confirmReceive")
    Observable<BaseResponse<String>> confirmReceive(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("remindSend")
    Observable<BaseResponse<String>> remindSend(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("remindAcceptOrder")
    Observable<BaseResponse<String>> remindAcceptOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("buyOrderAgain")
    Observable<BaseResponse<String>> buyOrderAgain(@Field("orderId") String orderId);

    /**
     * Several order ids travel in the single orderIds String. Its format is set by the caller, and
     * nothing in this declaration splits or checks it.
     */
    @FormUrlEncoded
    @POST("oneButtonReceive")
    Observable<BaseResponse<String>> oneButtonReceive(@Field("orderIds") String orderIds);

    @FormUrlEncoded
    @POST("loadLookComment")
    Observable<BaseResponse<LookCommentBean>> loadLookComment(@Field("orderId") String orderId);

    // Shop (ShopModel)
    @FormUrlEncoded
    @POST("loadDetail")
    Observable<BaseResponse<ShopDetailResponse>> loadDetail(
            @Field("storeId") String storeId,
            @Field("hitId") String hitId,
            @Field("equCode") String equCode);

    /**
     * Takes storeId, then int pageNum and pageSize in that order, unlike getFixStore.
     */
    @FormUrlEncoded
    @POST("loadGoodsOrderByNew")
    Observable<BaseResponse<ShopGoodsResponse>> loadGoodsOrderByNew(
            @Field("storeId") String storeId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    /**
     * data is the nested ShopDetailBean.Cat1ListBean, not ShopDetailBean itself. sort is a String
     * here, while loadGoodsByCategoryAndSort takes an int sort.
     */
    @FormUrlEncoded
    @POST("loadGoods")
    Observable<BaseResponse<ShopDetailBean.Cat1ListBean>> loadGoods(
            @Field("storeId") String storeId,
            @Field("sort") String sort,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("equCode") String equCode);

    /**
     * Answers a ShopDetailResponse, the same type as loadDetail, rather than the String of the
     * cancel requests.
     */
    @FormUrlEncoded
    @POST("collectShop")
    Observable<BaseResponse<ShopDetailResponse>> collectShop(@Field("refId") String refId);

    /**
     * Shares its path with the Call<JSONObject> telephoneStatistics at the end: this overload
     * posts four fixed fields, the other a caller-built map. Field names are lowercase here,
     * equcode rather than equCode.
     */
    @FormUrlEncoded
    @POST("telephoneStatistics")
    Observable<BaseResponse<String>> telephoneStatistics(
            @Field("tostoreid") String tostoreid,
            @Field("equcode") String equcode,
            @Field("ctype") String ctype,
            @Field("callnum") String callnum);

    // Second kill, cart and submit (SecondKillModel, ShopCartModel, SubmitModel)
    @FormUrlEncoded
    @POST("loadSecondKill")
    Observable<BaseResponse<SecondKillResponse>> loadSecondKill(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("type") int type);

    /**
     * Answers a SecondKillItem rather than a String.
     */
    @FormUrlEncoded
    @POST("remindSecondKill")
    Observable<BaseResponse<SecondKillItem>> remindSecondKill(@Field("actId") String actId);

    @POST("requestShoppingCartList")
    Observable<BaseResponse<ArrayList<ShoppingCartResponse>>> requestShoppingCartList();

    /**
     * ids is one String, however many items it names.
     */
    @FormUrlEncoded
    @POST("requestShoppingCartDelete")
    Observable<BaseResponse<String>> requestShoppingCartDelete(@Field("ids") String ids);

    /**
     * count is a String, so a quantity goes out as the caller's text. A null standardcfg is left
     * out.
     */
    @FormUrlEncoded
    @POST("requestShoppingCartUpdate")
    Observable<BaseResponse<ToBuyBean>> requestShoppingCartUpdate(
            @Field("count") String count,
            @Field("id") String id,
            @Field("standardcfg") String standardcfg);

    @FormUrlEncoded
    @POST("getShopCartClock")
    Observable<BaseResponse<String>> getShopCartClock(
            @Field("selected") String selected,
            @Field("ids") String ids);

    /**
     * Takes a caller-built RequestBody and answers the nested GoodsOrdersExtraEntity.Result type
     * rather than a top-level entity.
     */
    @POST("SubMitOrderComfim")
    Observable<BaseResponse<GoodsOrdersExtraEntity.Result>> SubMitOrderComfim(@Body RequestBody body);

    // Home page, categories, integral, after-sale, address, tyre search
    @POST("loadHomePageDataNew")
    Observable<BaseResponse<List<HomePageBean>>> loadHomePageDataNew();

    /**
     * The order is equCode, pageSize, pageNum, so like getFixStore it puts pageSize first:
     * (equCode, 20, 1) means size 20, page 1.
     */
    @FormUrlEncoded
    @POST("loadRecommendGoods")
    Observable<BaseResponse<RecommendResponse>> loadRecommendGoods(
            @Field("equCode") String equCode,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum);

    /**
     * Posts only pageNum; no page size is sent from here.
     */
    @FormUrlEncoded
    @POST("loadWeekendGoods")
    Observable<BaseResponse<WeekendGoodsResponse>> loadWeekendGoods(@Field("pageNum") int pageNum);

    @POST("loadCategories")
    Observable<BaseResponse<List<CategoryBean>>> loadCategories();

    @FormUrlEncoded
    @POST("loadSubCategories")
    Observable<BaseResponse<List<SubCategoriesResponse>>> loadSubCategories(
            @Field("parentId") String parentId);

    /**
     * Four ints follow categoryId: pageSize, pageNum, sort, filter. Any swap among them compiles.
     */
    @FormUrlEncoded
    @POST("loadGoodsByCategoryAndSort")
    Observable<BaseResponse<CategoryGoodsResponse>> loadGoodsByCategoryAndSort(
            @Field("categoryId") String categoryId,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("sort") int sort,
            @Field("filter") int filter);

    /**
     * maxPrice and minPrice are Strings sent as given. A null bound, like any null String here,
     * drops its field rather than sending an empty one.
     */
    @FormUrlEncoded
    @POST("loadTyreGoodsByCategoryAndSort")
    Observable<BaseResponse<CategoryGoodsResponse>> loadTyreGoodsByCategoryAndSort(
            @Field("activeType") String activeType,
            @Field("brandIds") String brandIds,
            @Field("categoryId") String categoryId,
            @Field("maxPrice") String maxPrice,
            @Field("minPrice") String minPrice,
            @Field("nameIds") String nameIds,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("sort") int sort,
            @Field("valueIds") String valueIds);

    @FormUrlEncoded
    @POST("loadTyreCategoryBeanList")
    Observable<BaseResponse<TyreCategoryBean>> loadTyreCategoryBeanList(@Field("id") String id);

    @POST("getIntegralDes")
    Observable<BaseResponse<IntegralEntity>> getIntegralDes();

    @FormUrlEncoded
    @POST("getIntegralList")
    Observable<BaseResponse<IntegralSubjectItem>> getIntegralList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("getSelectApplyAfterSale")
    Observable<BaseResponse<SelectApplyAfterSaleBean>> getSelectApplyAfterSale(
            @Field("orderId") String orderId);

    /**
     * Form variant of applyAfterSaleRequestBody: here nine String fields, there a body the caller
     * builds. refundMoney and realRefundMoney go out as the caller's text.
     */
    @FormUrlEncoded
    @POST("applyAfterSale")
    Observable<BaseResponse<String>> applyAfterSale(
            @Field("applyType") String applyType,
            @Field("goodsIds") String goodsIds,
            @Field("imgs") String imgs,
            @Field("orderId") String orderId,
            @Field("realRefundMoney") String realRefundMoney,
            @Field("reason") String reason,
            @Field("refundMoney") String refundMoney,
            @Field("returnsType") String returnsType,
            @Field("skuName") String skuName);

    @POST("applyAfterSaleRequestBody")
    Observable<BaseResponse<String>> applyAfterSaleRequestBody(@Body RequestBody body);

    @POST("getProvinceAddress")
    Observable<BaseResponse<List<AddressItemBean>>> getProvinceAddress();

    @FormUrlEncoded
    @POST("getCityAddress")
    Observable<BaseResponse<List<AddressItemBean>>> getCityAddress(@Field("parentId") String parentId);

    @FormUrlEncoded
    @POST("searchTyreRelate")
    Observable<BaseResponse<List<Search_RelateEntity>>> searchTyreRelate(@Field("keyword") String keyword);

    /**
     * searchStr takes the place of the nameIds of loadTyreGoodsByCategoryAndSort. The other nine
     * fields match that method in name and order.
     */
    @FormUrlEncoded
    @POST("loadTyreGoodsByCategoryAndSortNewForSearch")
    Observable<BaseResponse<CategoryGoodsResponse>> loadTyreGoodsByCategoryAndSortNewForSearch(
            @Field("activeType") String activeType,
            @Field("brandIds") String brandIds,
            @Field("categoryId") String categoryId,
            @Field("maxPrice") String maxPrice,
            @Field("minPrice") String minPrice,
            @Field("searchStr") String searchStr,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("sort") int sort,
            @Field("valueIds") String valueIds);

    // Messages and news (NewsPresenter)
    @FormUrlEncoded
    @POST("loadCouponNews")
    Observable<BaseResponse<CouponNewsBean>> loadCouponNews(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    /**
     * equCode is supplied by the caller here, independent of the x-equCode header.
     */
    @FormUrlEncoded
    @POST("loadMsgList")
    Observable<BaseResponse<List<MessageBean>>> loadMsgList(@Field("equCode") String equCode);

    /**
     * loadOrderNews and loadNews take the same three String fields, type, pageNum and pageSize,
     * and differ in path and response type.
     */
    @FormUrlEncoded
    @POST("loadOrderNews")
    Observable<BaseResponse<OrderNewsResponse>> loadOrderNews(
            @Field("type") String type,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("loadNews")
    Observable<BaseResponse<NewsResponse>> loadNews(
            @Field("type") String type,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    /**
     * Pages with Strings like loadNews, with indexId in place of type.
     */
    @FormUrlEncoded
    @POST("ttloadNews")
    Observable<BaseResponse<TTNewBean>> ttloadNews(
            @Field("indexId") String indexId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize);

    // Search (SearchPresenter)
    @FormUrlEncoded
    @POST("getSearchRelateShop")
    Observable<BaseResponse<SearchEntitys>> getSearchRelateShop(
            @Field("equCode") String equCode,
            @Field("tagType") String tagType);

    /**
     * Differs from getSearchRelateShop above by a trailing s. It posts keyword and type instead of
     * equCode and tagType, and answers SearchShops.
     */
    @FormUrlEncoded
    @POST("getSearchRelateShops")
    Observable<BaseResponse<SearchShops>> getSearchRelateShops(
            @Field("keyword") String keyword,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("getSearchTransport")
    Observable<BaseResponse<SearchTransport>> getSearchTransport(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("keyword") String keyword,
            @Field("sellStoreId") String sellStoreId);

    // Product detail (ShopProductPresenter)
    @FormUrlEncoded
    @POST("getShopProduct")
    Observable<BaseResponse<ShopProDuctBean.ResultBean>> getShopProduct(
            @Field("id") String id,
            @Field("hitId") String hitId,
            @Field("recommendId") String recommendId,
            @Field("recommendId2") String recommendId2,
            @Field("sceneId") String sceneId,
            @Field("articleId") String articleId);

    @FormUrlEncoded
    @POST("getShopGoodSave")
    Observable<BaseResponse<String>> getShopGoodSave(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("loadGoodsNotify")
    Observable<BaseResponse<String>> loadGoodsNotify(
            @Field("goodsId") String goodsId,
            @Field("skuName") String skuName);

    /**
     * applyVipByGoodId posts goodsId and answers a VipEntity; applyVip below posts storeId and
     * answers a String.
     */
    @FormUrlEncoded
    @POST("applyVipByGoodId")
    Observable<BaseResponse<VipEntity>> applyVipByGoodId(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("applyVip")
    Observable<BaseResponse<String>> applyVip(@Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("getShopRecommend")
    Observable<BaseResponse<ShopRecommendBean>> getShopRecommend(@Field("goodsId") String goodsId);

    /**
     * price and count are Strings, so they go out as the caller formatted them. skuIds is a single
     * String field, also posted by loadSkuCount below.
     */
    @FormUrlEncoded
    @POST("loadGoodsAddCar")
    Observable<BaseResponse<String>> loadGoodsAddCar(
            @Field("price") String price,
            @Field("count") String count,
            @Field("goodsId") String goodsId,
            @Field("skuIds") String skuIds);

    @FormUrlEncoded
    @POST("loadSkuCount")
    Observable<BaseResponse<ShopSkuCountBean>> loadSkuCount(
            @Field("goodsId") String goodsId,
            @Field("skuIds") String skuIds);

    @FormUrlEncoded
    @POST("getShopSpecifications")
    Observable<BaseResponse<ShopSpecificationsBean>> getShopSpecifications(@Field("id") String id);

    /**
     * pageSize is a String here, and no page number is posted.
     */
    @FormUrlEncoded
    @POST("loadLogContent")
    Observable<BaseResponse<String>> loadLogContent(
            @Field("goodsIds") String goodsIds,
            @Field("pageSize") String pageSize);

    // Subjects (SubjectPresenter)
    @FormUrlEncoded
    @POST("loadSubjectGoods")
    Observable<BaseResponse<SubjectGoodsResponse>> loadSubjectGoods(
            @Field("subjectId") String subjectId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("sort") int sort,
            @Field("search") String search,
            @Field("filter") int filter);

    @FormUrlEncoded
    @POST("loadInfo")
    Observable<BaseResponse<SubjectInfoResponse>> loadInfo(@Field("subjectId") String subjectId);

    @FormUrlEncoded
    @POST("loadSubjectList")
    Observable<BaseResponse<SubjectListResponse>> loadSubjectList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @POST("getVisitorTyreBrands")
    Observable<BaseResponse<TyreSubjectItem>> getVisitorTyreBrands();

    // MVC models (formvc): the whole body goes to ViewInterFace
    @FormUrlEncoded
    @POST("lingYangMachine")
    Call<JSONObject> lingYangMachine(@FieldMap Map<String, String> params);

    /**
     * An empty map is allowed and posts an empty form; only nulls are rejected.
     */
    @FormUrlEncoded
    @POST("checkMachine")
    Call<JSONObject> checkMachine(@FieldMap Map<String, String> params);

    @POST("getMachinedetail")
    Call<JSONObject> getMachinedetail();

    @FormUrlEncoded
    @POST("getYzmHttps")
    Call<JSONObject> getYzmHttps(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setTelHttps")
    Call<JSONObject> setTelHttps(@FieldMap Map<String, String> params);

    @POST("myinfoHttps")
    Call<JSONObject> myinfoHttps();

    @FormUrlEncoded
    @POST("getSearchGoodsEs")
    Call<JSONObject> getSearchGoodsEs(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getSearchGoods")
    Call<JSONObject> getSearchGoods(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getSearchProductBrandList")
    Call<JSONObject> getSearchProductBrandList(@FieldMap Map<String, Object> params);

    /**
     * Takes a Map<String, String>, unlike the Map<String, Object> of the search-goods calls above,
     * so its values must already be text.
     */
    @FormUrlEncoded
    @POST("search_storehttps")
    Call<JSONObject> search_storehttps(@FieldMap Map<String, String> params);

    /**
     * getOrderConfim and getOrderSave post caller-built bodies and return the raw JSON, unlike
     * SubMitOrderComfim, which goes through the Gson envelope.
     */
    @POST("getOrderConfim")
    Call<JSONObject> getOrderConfim(@Body RequestBody body);

    @POST("getOrderSave")
    Call<JSONObject> getOrderSave(@Body RequestBody body);

    /**
     * Map-based twin of the Observable telephoneStatistics: here the keys the caller puts in the
     * map decide the field names instead of annotations.
     */
    @FormUrlEncoded
    @POST("telephoneStatistics")
    Call<JSONObject> telephoneStatistics(@FieldMap Map<String, String> params);

    @POST("manageScopeHttp")
    Call<JSONObject> manageScopeHttp();
}

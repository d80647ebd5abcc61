package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.base.BasePresenterView;
import com.solverel.common.entity.ApplyRechargeDetailEntity;
import com.solverel.common.entity.ApplyRechargeNoteEntity;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.user.AddressEntity;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.entity.responses.user.MyVipEntity;
import com.solverel.common.entity.responses.user.ShopDate;
import com.solverel.common.entity.responses.user.SignEntity;
import com.solverel.common.entity.responses.user.UserInfoResponse;
import com.solverel.common.entity.responses.user.WitnessTogether;
import com.solverel.ui.mine.account.SubAccountDto;
import com.solverel.ui.mine.balance.bean.AccountNumber;
import com.solverel.ui.mine.balance.bean.SelectBank;
import com.solverel.ui.mine.balance.bean.WithdrawCash;
import com.yxd.imagepickers.bean.ImageItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Contract between user and account screens and their presenter. Every request reports back only
 * through the onSuccess and onError consumers passed in, never through a return value.
 */
public interface UserPresentation {

    /**
     * Adds nothing beyond BasePresenterView. Screens get results only through the consumers they
     * pass to the Presenter.
     */
    interface View extends BasePresenterView{

    }

    /**
     * Most methods take long runs of String arguments, and position alone decides meaning. The
     * compiler cannot catch two swapped values. addAddress takes the address text first, while
     * updateAddress takes address_id first and the address text second, so keep that difference in
     * mind when editing callers. sendVerifyCode takes loginTypeStatic as varargs after the mobile
     * number, so callers may leave it out or pass several values; its documentation gives 1 for
     * login and 2 for register. Paging is not uniform: most list methods take pageNo as an int,
     * but getRechargeInfoList takes it as a String. loadMessageWitnes is the only one here where
     * the caller chooses pageSize. The default flag also differs between calls: make_default is a
     * boolean in addAddress and updateAddress, but defaultAccount is an int in saveAccountReceive.
     * loadCachedStoreInfo is documented as reading the store info from the local cache, while
     * getStoreDate asks for the same ShopDate type by request.
     */
    interface Presenter{

        /**
         * 注册 或 登录 时，发送验证码
         * @param loginTypeStatic 1：登录，2：注册
         */
        public void sendVerifyCode(Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError, String mobile, String... loginTypeStatic);

        /**
         * 提交验证码
         * @param code 验证码
         */
        public void checkCaptcha(String code, Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError);

        /**
         * 修改或设置提现密码
         * @param oldPassword 旧密码
         * @param password 新密码
         * @param phone 电话
         * @param confirm_password 确认密码
         * @param code 验证码
         */
        public void setOrUpdateWithdrawPwd(String oldPassword, String password, String phone, String confirm_password, String code,
                                           Consumer<BaseResponse> onSuccess, Consumer<Throwable>onError);
        /**
         * 添加地址
         * @param address 详细地址
         * @param mobile 电话
         * @param province 省
         * @param city 市
         * @param district 县
         * @param name 姓名
         * @param make_default 是否设默认地址 true：默认，false：否
         */
        public void addAddress(String address, String mobile, String province, String city, String district,String name,  boolean make_default,
                               Consumer<BaseResponse<String>> onSuccess, Consumer<java.lang.Throwable> onError);

        /**
         * 获取所有地址
         */
        public void getAllAddress(Consumer<BaseResponse<List<AddressEntity>>> onSuccess, Consumer<java.lang.Throwable> onError );

        /**
         * 删除地址
         * @param address_id 地址id
         */
        public void deleteAddress(String address_id, Consumer<BaseResponse> onSuccess, Consumer<java.lang.Throwable> onError);

        /**
         * 修改默认地址
         * @param address_id 地址id
         */
        public void setDefaultAddress(String address_id, Consumer<BaseResponse> onSuccess, Consumer<java.lang.Throwable>onError);

        /**
         * 通过地址id获取地址
         * @param address_id 地址id
         */
        public void getAddress(String address_id, Consumer<BaseResponse<AddressEntity>> onSuccess, Consumer<java.lang.Throwable>onError);

        /**
         * 修改地址
         * @param address 详细地址
         * @param address_id 地址id
         * @param mobile 电话
         * @param province 省
         * @param city 市
         * @param district 县
         * @param name 姓名
         * @param make_default 是否设默认地址 true：默认，false：否
         */
        public void  updateAddress(String address_id,String address, String mobile, String province, String city, String district, String name, boolean make_default,
                                   Consumer<BaseResponse<String>> onSuccess, Consumer<java.lang.Throwable>onError);


        /**
         * 获取三级地址
         */
        public void loadAllAddress(Consumer<BaseResponse<List<AddressEntity>>> onSuccess, Consumer<java.lang.Throwable>onError);


        /**
         * 设置密码
         * @param oldPassword 原密码
         * @param newPassword 新密码
         * @param confirm_password 密码确认
         */
        public void updatePassword(String oldPassword, String newPassword, String confirm_password,
                                Consumer<BaseResponse> onSuccess, Consumer<java.lang.Throwable>onError);
        /**
         * 忘记密码
         * @param mobile
         * @param password 密码
         */
        public void modifyPassword( String mobile, String password,
                                 Consumer<BaseResponse> onSuccess, Consumer<Throwable>onError);


        /**
         * 获取用户信息
         */
        public void getUserInfo(Consumer<BaseResponse<UserInfoResponse>> onSuccess, Consumer<Throwable>onError);

        /**
         * 锁定信息认证
         */
        public void applicantCase(String case_applicant_name, String mobile, String case_name, String prescription_no, String prescription_img,
                                  Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable>onError);

        /**
         * 银行卡音频认证
         */
        public void cardReplace(String case_name, String bank_branch, String card_number, String card_type, Consumer<BaseResponse> onSuccess, Consumer<Throwable>onError);

        /**
         * 提现账号验证
         */
        public void accountCashValid(Consumer<BaseResponse> onSuccess, Consumer<Throwable>onError);


        /**
         * 提现账号信息
         */
        public void accountNumber(Consumer<BaseResponse<AccountNumber>> onSuccess, Consumer<Throwable>onError);


        /**
         * 获取银行卡信息
         */
        public void getCardInfo(Consumer<BaseResponse<AccountNumber>> onSuccess, Consumer<Throwable>onError);

        /**
         * 删除收货地址
         *
         * @param onSuccess 成功回调
         * @param onError   异常
         */

        public void deleteUserAddress(String addressId, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);

        /**
         * 登录
         *
         * @param phone     手机号码
         * @param captcha   验证码
         * @param validPwd  密码
         * @param deviceId  设备id
         * @param clientId  设备码
         * @param channel   渠道
         * @param version   版本号
         * @param onSuccess 成功回调
         * @param onError   失败回调
         */

        public void login(String phone, String captcha, String validPwd, String deviceId, String clientId, String channel, String version,
                          Consumer<BaseResponse<LoginResponse>> onSuccess, Consumer<Throwable> onError);

        /**
         * 保存提现信息
         * @param accountName
         * @param bankName
         * @param bankNo
         * @param captcha 验证码
         * @param type 会员或者供应商
         * @param licenseImages 营业执照
         * @param idImages 代表营业执照
         * @param mobile 手机号
         * @param remarks 备注
         * @param defaultAccount 设为首选
         */
        public void saveAccountReceive(String type, List<ImageItem> licenseImages, List<ImageItem> idImages,
                                       String accountName, String bankNo, String mobile, String bankName, String branchNo,
                                       String branchName, int defaultAccount, String remarks, String captcha,
                                       Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable>onError);
        /**
         * 提现申请
         */
        public void withdrawCash(Consumer<BaseResponse<WithdrawCash>> onSuccess, Consumer<Throwable>onError);

        /**
         * 银行类型
         */
        public void selectBank(Consumer<BaseResponse<List<SelectBank>>> onSuccess, Consumer<Throwable>onError);

        /**
         * 退出登录
         *
         * @param onSuccess 成功
         * @param onError   异常
         */
        public void logout(Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError);

        /**
         * 保存签收信息
         * @param imageFile
         * @param message
         */
        public void saveRechargeInfo(String message, List<ImageItem> imageFile, List<ImageItem> imageFile1,
                                     Consumer<BaseResponse> onSuccess, Consumer<Throwable> onError);

        /**
         * 会员店店铺设置
         * @param contactName
         * @param contactPhone
         * @param storeId
         * @param businessLicense
         * @param storeName
         * @param storeLogo
         * @param storeBanner
         * @param province
         * @param city
         * @param area
         * @param address
         * @param businessScope
         * @param openTime
         * @param closeTime
         * @param description
         * @param email
         * @param wechat
         * @param qqCode
         */
        public void updateShopDate(String contactName, String contactPhone, String storeId, String businessLicense, String storeName,
                                   String storeLogo, String storeBanner, String province, String city, String area,
                                   String address, String businessScope, String openTime, String closeTime,
                                   String description, String email, String wechat, String qqCode,
                                   Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);


        /**
         * 获取会员店的店铺信息
         */
        public void getStoreDate(Consumer<BaseResponse<ShopDate>> onSuccess, Consumer<Throwable> onError);

        /**
         * 会员店铺的列表
         * @param pageNo
         * @param storeId
         */
        public void loadNowApplyMember(int pageNo, int storeId,
                                       Consumer<BaseResponse<MyVipEntity>> onSuccess, Consumer<Throwable> onError);

        /**
         * 通过会员店列表
         * @param pageNo
         * @param storeId
         */
        public void loadPassApplyMember(int pageNo, int storeId,
                                        Consumer<BaseResponse<MyVipEntity>> onSuccess, Consumer<Throwable> onError);

        /**
         * 拒绝通过会员店列表
         * @param pageNo
         * @param storeId
         */
        public void loadApplyFailMember(int pageNo, int storeId,
                                        Consumer<BaseResponse<MyVipEntity>> onSuccess, Consumer<Throwable> onError);

        /**
         * 会员店的消息见证
         * @param pageNo
         * @param pageSize
         */
        public void loadMessageWitnes(int pageNo, int pageSize,
                                      Consumer<BaseResponse<WitnessTogether>> onSuccess, Consumer<Throwable> onError);

        /**
         * 会员店的签收信息获取
         */
        public void loadSign(Consumer<BaseResponse<SignEntity>> onSuccess, Consumer<Throwable> onError);

        /**
         * 从本地缓存中获得商家信息
         * @param onSuccess
         * @param onError
         */
        public void loadCachedStoreInfo(Consumer<BaseResponse<ShopDate>> onSuccess, Consumer<Throwable> onError);

        /**
         * 删除会员店
         */
        public void deleteVipStore(String storeId, Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
        /**
         * 获取签收信息列表
         */
        public void getRechargeInfoList(String type, String pageNo,
                                        Consumer<BaseResponse<ApplyRechargeNoteEntity>> onSuccess, Consumer<Throwable> onError);

        /**
         * 获取签收信息详情
         */
        public void getRechargeInfoDetail(String id,
                                        Consumer<BaseResponse<ApplyRechargeDetailEntity>> onSuccess, Consumer<Throwable> onError);

        /**
         * 获得子账号列表
         * @param pageNo
         * @param onSuccess
         * @param onError
         */
        void loadAllSubAccount(int pageNo,
                               Consumer<BaseResponse<List<SubAccountDto>>> onSuccess,
                               Consumer<Throwable> onError);

        /**
         * 获取签收预览图片
         */
        public void loadSignData(Consumer<BaseResponse<String>> onSuccess, Consumer<Throwable> onError);
        /**
         * 检查登录状态
         */
        public void checkLogin(Consumer<BaseResponse<LoginResponse>> onSuccess, Consumer<Throwable> onError);
    }
}

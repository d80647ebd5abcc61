/*
 * The only state is the apiService inherited from BaseModel, and every method is a single
 * pass-through, so as far as this class goes the calls may be made in any order. Most identifiers
 * and text fields are nullable Strings. A swapped or null argument therefore compiles and reaches
 * apiService without any check here.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.ApplyRechargeDetailEntity
import com.solverel.common.entity.ApplyRechargeNoteEntity
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.user.AddressEntity
import com.solverel.common.entity.responses.user.LoginResponse
import com.solverel.common.entity.responses.user.MyVipEntity
import com.solverel.common.entity.responses.user.ShopDate
import com.solverel.common.entity.responses.user.SignEntity
import com.solverel.common.entity.responses.user.SubUserResponse
import com.solverel.common.entity.responses.user.UserInfoResponse
import com.solverel.common.entity.responses.user.WitnessTogether
import com.solverel.ui.mine.balance.bean.AccountNumber
import com.solverel.ui.mine.balance.bean.SelectBank
import com.solverel.ui.mine.balance.bean.WithdrawCash

import io.reactivex.Observable

/**
 * Account, address, sub-account, store and balance requests. Each method returns the apiService
 * Observable of the same name; arguments go on by position, as the callers pass them.
 */
class UserModel : BaseModel() {

    /**
     * These are seven nullable Strings in a fixed order. Because they share one type, swapping
     * loginName and password, or driver and badge, still compiles and sends the wrong field.
     */
    fun login(loginName: String?, password: String?, imageCode: String?, loginSource: String?, loginMachine: String?, driver: String?, badge: String?): Observable<BaseResponse<LoginResponse>> {
        return apiService.login(loginName, password, imageCode, loginSource, loginMachine, driver, badge)
    }

    fun getUserInfo(): Observable<BaseResponse<UserInfoResponse>> {
        return apiService.getUserInfo()
    }

    /**
     * The first argument is the type code of the message, the list the mobiles it goes to.
     */
    fun sendVerifyCode(typecode: String?, mobiles: List<String>): Observable<BaseResponse<String>> {
        // mobiles must be a non-null list, and an empty list is passed on as is. typecode may be
        // null.
        return apiService.sendVerifyCode(typecode, mobiles)
    }

    fun updatePassword(phone: String?, captcha: String?, password: String?): Observable<BaseResponse<String>> {
        // This takes the phone and captcha along with the new password. modifyPassword below takes
        // no phone or captcha but takes the password twice, and each method reaches its own
        // endpoint.
        return apiService.updatePassword(phone, captcha, password)
    }

    fun modifyPassword(password: String?, againPassword: String?): Observable<BaseResponse<String>> {
        return apiService.modifyPassword(password, againPassword)
    }

    /**
     * This and the next two calls share the pageNum, pageSize order and the MyVipEntity result.
     * They differ only in the endpoint reached, so the caller picks the list by which method it
     * calls.
     */
    fun loadPassApplyMember(pageNum: Int, pageSize: Int): Observable<BaseResponse<MyVipEntity>> {
        return apiService.loadPassApplyMember(pageNum, pageSize)
    }

    fun loadNowApplyMember(pageNum: Int, pageSize: Int): Observable<BaseResponse<MyVipEntity>> {
        return apiService.loadNowApplyMember(pageNum, pageSize)
    }

    fun loadApplyFailMember(pageNum: Int, pageSize: Int): Observable<BaseResponse<MyVipEntity>> {
        return apiService.loadApplyFailMember(pageNum, pageSize)
    }

    fun deleteVipStore(id: String?): Observable<BaseResponse<String>> {
        return apiService.deleteVipStore(id)
    }

    /**
     * This returns the same LoginResponse type as login but takes no arguments.
     */
    fun checkLogin(): Observable<BaseResponse<LoginResponse>> {
        return apiService.checkLogin()
    }

    fun checkOut(): Observable<BaseResponse<String>> {
        return apiService.checkOut()
    }

    /**
     * loadAllAddress and getAllAddress below both return List<AddressEntity> but call different
     * apiService methods. deleteAddress and deleteUserAddress do the same. Switching one for the
     * other changes the endpoint, not the type.
     */
    fun loadAllAddress(): Observable<BaseResponse<List<AddressEntity>>> {
        return apiService.loadAllAddress()
    }

    fun setDefaultAddress(id: String?): Observable<BaseResponse<String>> {
        return apiService.setDefaultAddress(id)
    }

    fun deleteAddress(id: String?): Observable<BaseResponse<String>> {
        return apiService.deleteAddress(id)
    }

    fun loadSign(): Observable<BaseResponse<SignEntity>> {
        return apiService.loadSign()
    }

    fun loadSignData(): Observable<BaseResponse<String>> {
        return apiService.loadSignData()
    }

    fun loadMessageWitnes(pageNum: Int, pageSize: Int): Observable<BaseResponse<WitnessTogether>> {
        return apiService.loadMessageWitnes(pageNum, pageSize)
    }

    fun loadSubAccount(pageNum: Int, pageSize: Int): Observable<BaseResponse<SubUserResponse>> {
        return apiService.loadSubAccount(pageNum, pageSize)
    }

    /**
     * isAdmin is a Boolean and noViewOrder and noViewRefund are Ints. name, password and phone are
     * nullable Strings in that order.
     */
    fun saveSubAccount(isAdmin: Boolean, name: String?, password: String?, phone: String?, noViewOrder: Int, noViewRefund: Int): Observable<BaseResponse<String>> {
        return apiService.saveSubAccount(isAdmin, name, password, phone, noViewOrder, noViewRefund)
    }

    /**
     * The account id comes last, after name and password. In deleteSubAccount it is the only
     * argument.
     */
    fun modifySubAccount(name: String?, password: String?, accountId: String?): Observable<BaseResponse<String>> {
        return apiService.modifySubAccount(name, password, accountId)
    }

    fun deleteSubAccount(id: String?): Observable<BaseResponse<String>> {
        return apiService.deleteSubAccount(id)
    }

    fun getStoreDate(): Observable<BaseResponse<ShopDate>> {
        return apiService.getStoreDate()
    }

    /**
     * Eighteen values in the order the store data screen passes them: addr, areaid, cityid, -,
     * latitude, licences, longitude, memo, -, mgrscope, name, personnum, -, provinceid, size,
     * pictures, username, -.
     */
    fun updateShopDate(value1: String?, value2: String?, value3: String?, value4: String?, value5: String?, value6: String?,
                       value7: String?, value8: String?, value9: String?, value10: String?, value11: String?, value12: String?,
                       value13: String?, value14: String?, value15: String?, value16: String?, value17: String?, value18: String?): Observable<BaseResponse<String>> {
        // Every value, null included, goes into the same slot it arrived in, so the field a value
        // fills is fixed only by its position. Adding or dropping a parameter shifts every later
        // value by one.
        return apiService.updateShopDate(value1, value2, value3, value4, value5, value6, value7, value8, value9,
                value10, value11, value12, value13, value14, value15, value16, value17, value18)
    }

    fun getAddress(addressId: String?): Observable<BaseResponse<AddressEntity>> {
        return apiService.getAddress(addressId)
    }

    fun addAddress(name: String?, phone: String?, provinceId: String?, cityId: String?, areaId: String?, address: String?, isDefault: Boolean): Observable<BaseResponse<String>> {
        return apiService.addAddress(name, phone, provinceId, cityId, areaId, address, isDefault)
    }

    fun updateAddress(addressId: String?, name: String?, phone: String?, provinceId: String?, cityId: String?, areaId: String?, address: String?, isDefault: Boolean): Observable<BaseResponse<String>> {
        // This takes the same arguments as addAddress with addressId put in front. isDefault is
        // the only non-String argument in both.
        return apiService.updateAddress(addressId, name, phone, provinceId, cityId, areaId, address, isDefault)
    }

    fun deleteUserAddress(addressId: String?): Observable<BaseResponse<String>> {
        return apiService.deleteUserAddress(addressId)
    }

    fun getAllAddress(): Observable<BaseResponse<List<AddressEntity>>> {
        return apiService.getAllAddress()
    }

    /**
     * Withdrawal request: card id, amount, cash password, face flag, fingerprint flag.
     */
    fun applicantCase(cardId: String?, money: String?, cashPassword: String?, faceFlag: String?, fingerprintFlag: String?): Observable<BaseResponse<String>> {
        // The face and fingerprint flags are nullable Strings, not Booleans, so the caller
        // supplies them as text.
        return apiService.applicantCase(cardId, money, cashPassword, faceFlag, fingerprintFlag)
    }

    fun withdrawCash(): Observable<BaseResponse<WithdrawCash>> {
        return apiService.withdrawCash()
    }

    /**
     * accountNumber and getCardInfo return the same AccountNumber type through different
     * apiService methods.
     */
    fun accountNumber(): Observable<BaseResponse<AccountNumber>> {
        return apiService.accountNumber()
    }

    fun selectBank(): Observable<BaseResponse<List<SelectBank>>> {
        return apiService.selectBank()
    }

    fun accountCashValid(): Observable<BaseResponse<String>> {
        return apiService.accountCashValid()
    }

    /**
     * Bank, branch, card number and account name, in the order the change-account screen passes
     * them.
     */
    fun cardReplace(bank: String?, bankBranch: String?, cardno: String?, name: String?): Observable<BaseResponse<String>> {
        return apiService.cardReplace(bank, bankBranch, cardno, name)
    }

    fun getCardInfo(): Observable<BaseResponse<AccountNumber>> {
        return apiService.getCardInfo()
    }

    /**
     * Captcha, face flag, new password, old password and first-set flag, in the order the
     * password screens pass them.
     */
    fun setOrUpdateWithdrawPwd(captcha: String?, faceFlag: String?, password: String?, oldPassword: String?, firstSet: String?): Observable<BaseResponse<String>> {
        // All five arguments are nullable Strings, including both flags, so only their order tells
        // the old password from the new one.
        return apiService.setOrUpdateWithdrawPwd(captcha, faceFlag, password, oldPassword, firstSet)
    }

    fun checkCaptcha(code: String?): Observable<BaseResponse<String>> {
        return apiService.checkCaptcha(code)
    }

    fun getRechargeInfoDetail(id: String?): Observable<BaseResponse<ApplyRechargeDetailEntity>> {
        return apiService.getRechargeInfoDetail(id)
    }

    fun accountReceiveSave(bankCardName: String?, bankCardAddr: String?, name: String?, idCardNo: String?, phoneMobile: String?, cardNo: String?,
                           type: Int, cardOssKeys: String?, authOssKey: String?, openWxLogin: String?, wxLoginCode: String?): Observable<BaseResponse<String>> {
        // This takes eleven arguments. type is the only Int and sits seventh, between cardNo and
        // cardOssKeys, and the rest are nullable Strings.
        return apiService.accountReceiveSave(bankCardName, bankCardAddr, name, idCardNo, phoneMobile, cardNo, type, cardOssKeys, authOssKey, openWxLogin, wxLoginCode)
    }

    fun saveRechargeInfo(amount: String?, photoOssKeys: String?): Observable<BaseResponse<String>> {
        // The amount travels as a nullable String, not a number, and the photo keys go as one
        // String.
        return apiService.saveRechargeInfo(amount, photoOssKeys)
    }

    /**
     * The recharge notes, by page and page size.
     */
    fun getRechargeInfoList(pageNum: String?, pageSize: String?): Observable<BaseResponse<ApplyRechargeNoteEntity>> {
        // Unlike the Int paging of loadSubAccount and loadMessageWitnes, page and size are
        // nullable Strings here. A caller passes text such as "1" and "20".
        return apiService.getRechargeInfoList(pageNum, pageSize)
    }
}

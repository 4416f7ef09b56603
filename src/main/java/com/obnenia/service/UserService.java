/*
 * Declares the app's backend calls as a Retrofit interface, where each method is one POST to a
 * path resolved against the Retrofit base URL and returns an RxJava Observable that sends the
 * request only when subscribed. Most calls are form-encoded and pass the session token as a form
 * field. The two JSON calls, doCertId and updateRelationInfo, put the token in the query string
 * and take a prebuilt RequestBody. The face check sends a description part plus six file parts as
 * multipart. Results come wrapped in one of four response types, chosen per endpoint. Several
 * flows link calls through ids returned earlier: borrowId for borrow detail and pay confirmation,
 * repaymentId for repayment and its status checks, orderId for card-bind confirmation, and task_id
 * for a resent carrier code.
 */
package com.obnenia.service;

import com.obnenia.m.BaseNewResponse;
import com.obnenia.m.BaseResponse;
import com.obnenia.m.BaseStringNewResponse;
import com.obnenia.m.BaseYibaoResponse;
import com.obnenia.m.respEntity.ArticleEntity;
import com.obnenia.m.respEntity.AuthZhimaInfo;
import com.obnenia.m.respEntity.BankBindEntity;
import com.obnenia.m.respEntity.BankItem;
import com.obnenia.m.respEntity.BankRepayEntity;
import com.obnenia.m.respEntity.BorrowAgreementInfo;
import com.obnenia.m.respEntity.BorrowFeeEntity;
import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.BorrowRecordEntity;
import com.obnenia.m.respEntity.IdCertInfoEntity;
import com.obnenia.m.respEntity.PhoneCertEntity;
import com.obnenia.m.respEntity.RelationEntity;
import com.obnenia.m.respEntity.RpConfirmEntity;
import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.m.respEntity.UserAddressInfo;
import com.obnenia.m.respEntity.UserAuthInfo;
import com.obnenia.m.respEntity.UserBankInfo;
import com.obnenia.m.respEntity.UserInfo;
import com.obnenia.m.respEntity.UserWorkInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {

    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<BaseStringNewResponse<UserInfo>> doLogin(
        @Field("username") String username, @Field("password") String password,
        @Field("blackBox") String blackBox, @Field("deviceId") String deviceId);

    //注册
    @FormUrlEncoded
    @POST("regist")
    Observable<BaseNewResponse> doRegister(@Field("phone") String phone, @Field("password") String password,
                                           @Field("vcode") String vcode,@Field("token") String token, @Field("blackBox") String blackBox,
                                           @Field("deviceId") String deviceId);

    //公告
    @FormUrlEncoded
    @POST("article")
    Observable<BaseNewResponse<ArticleEntity>> getArticle(
        @Field("pageIndex") int pageIndex,@Field("pageSize") int pageSize,@Field("token") String token);

    //获取验证码
    @FormUrlEncoded
    @POST("vcode")
    Observable<BaseStringNewResponse<UserInfo>> getMessageCode(
        @Field("phone") String phone,@Field("flag") int flag);

    //检测手机号是否可用
    @FormUrlEncoded
    @POST("checkphone")
    Observable<BaseNewResponse<Integer>> doCheckPhone(
        @Field("phone") String phone);

    //找回密码
    @FormUrlEncoded
    @POST("updatePassword")
    Observable<BaseNewResponse> doFindPassword(@Field("phone") String phone, @Field("newPassword") String newPassword,
                                               @Field("vcode") String vcode,@Field("token") String token);

    //用户反馈
    @FormUrlEncoded
    @POST("auth/saveQuestionFeedback")
    Observable<BaseNewResponse> doAdvice(
        @Field("questionType") String questionType,@Field("questionContent") String questionContent,@Field("token") String token);

    //发送手机标识
    @FormUrlEncoded
    @POST("auth/app/start/collect")
    Observable<BaseNewResponse> sendInfo(
        @Field("deviceId") String deviceId, @Field("deviceNum") String deviceNum, @Field("latitude") String latitude,
        @Field("longitude") String longitude, @Field("token") String token);

    //获取用户账户信息
    @FormUrlEncoded
    @POST("auth/user/info")
    Observable<BaseNewResponse<UserAccountInfo>> getUserInfo(@Field("token") String token);

    //获取用户银行卡信息
    @FormUrlEncoded
    @POST("auth/app/bankCardInfo")
    Observable<BaseNewResponse<UserBankInfo>> getUserBankInfo(@Field("token") String token);

    //查询借款进度
    @FormUrlEncoded
    @POST("auth/borrow-progress")
    Observable<BaseNewResponse<BorrowProgressInfo>> getBorrowProgress(@Field("token") String token);

    //查询借款记录列表
    @FormUrlEncoded
    @POST("auth/borrow-list")
    Observable<BaseNewResponse<List<BorrowRecordEntity>>> getBorrowRecordList(
        @Field("page") int page, @Field("token") String token);

    //获取该笔订单借款详情
    @FormUrlEncoded
    @POST("auth/borrow-info")
    Observable<BaseNewResponse<BorrowRecordEntity>> getBorrowRecordDetail(
        @Field("borrowId") String borrowId, @Field("token") String token);

    //借款
    @FormUrlEncoded
    @POST("auth/borrow-apply")
    Observable<BaseNewResponse> doBorrowApply(
        @Field("apps") String apps, @Field("deviceNum") String deviceNum,
        @Field("latitude") String latitude, @Field("longitude") String longitude,
        @Field("money") String money, @Field("bqsZmOpenId") String bqsZmOpenId,
        @Field("term") String term,
        @Field("blackBox") String blackBox,
        @Field("deviceId") String deviceId, @Field("CXDeviceId") String CXDeviceId, @Field("token") String token);

    //费用计算
    @FormUrlEncoded
    @POST("auth/borrow-fee")
    Observable<BaseNewResponse<BorrowFeeEntity>> getBorrowFee(
        @Field("money") String money, @Field("term") String term,@Field("token") String token);

    //借款确认
    @FormUrlEncoded
    @POST("auth/pay-confirm")
    Observable<BaseNewResponse> doPayConfirm(
        @Field("borrowId") String borrowId,@Field("token") String token);

    //身份证验证
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auth/identity/identify-idcard-auth")
    Observable<BaseNewResponse> doCertId(@Query("token") String token, @Body RequestBody body);

    //身份证验证（旧版）
    @FormUrlEncoded
    @POST("realname-idcard-auth.jsp")
    Observable<BaseResponse> doIdCert(
        @Field("realname") String realname, @Field("idcard") String idcard,
        @Field("frontImg") String frontImg, @Field("backImg") String backImg);

    //活体认证（旧版）
    @FormUrlEncoded
    @POST("face-auth.jsp")
    Observable<BaseResponse> doFaceCert(@Field("imagePackage") String imagePackage);

    //活体认证(新)
    @Multipart
    @POST("auth/identity/new/identify-face-auth")
    Observable<BaseNewResponse> doFaceCertNew(@Query("token") String token, @Part("description") RequestBody description,
                                              @Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3,
                                              @Part MultipartBody.Part file4, @Part MultipartBody.Part file5, @Part MultipartBody.Part file6);

    //运营商认证提交
    @FormUrlEncoded
    @POST("auth/mobile/jxl/submit")
    Observable<BaseNewResponse<PhoneCertEntity>> phoneCertAfter(@FieldMap Map<String, String> map);

    //运营商认证获取验证码
    @FormUrlEncoded
    @POST("auth/mobile/jxl/getCode")
    Observable<BaseNewResponse<PhoneCertEntity>> phoneCertBefore(
        @Field("userId") String userId, @Field("password") String password,@Field("token") String token);

    //芝麻认证
    @FormUrlEncoded
    @POST("auth/zhima/authquery")
    Observable<BaseNewResponse<AuthZhimaInfo>> authQuery(@Field("userId") String userId,@Field("token") String token);

    //重新获取运营商验证码
    @FormUrlEncoded
    @POST("auth/mobileData/retryIdentifyingCode")
    Observable<BaseNewResponse<PhoneCertEntity>> retryIdentifyingCode(@Field("task_id") String taskId,@Field("token") String token);

    //绑卡
    @FormUrlEncoded
    @POST("auth/app/bindBank")
    Observable<BaseYibaoResponse<BankBindEntity>> bindBankCard(
        @Field("flagChnl") String flagChnl, @Field("cardNo") String cardNo,
        @Field("phone") String phone, @Field("bankId") String bankId,@Field("token") String token);

    //银行列表
    @FormUrlEncoded
    @POST("auth/app/bankList")
    Observable<BaseNewResponse<List<BankItem>>> getBankList(@Field("token") String token);

    //绑卡确认
    @FormUrlEncoded
    @POST("auth/app/confirmBindCard")
    Observable<BaseYibaoResponse<BankBindEntity>> bindBankCardConfirm(
        @Field("code") String code, @Field("orderId") String orderId,@Field("token") String token);

    //查看身份证认证信息
    @FormUrlEncoded
    @POST("auth/user/IDCardInfo")
    Observable<BaseNewResponse<IdCertInfoEntity>> getUserIdCertInfo(
        @Field("token") String token);

    //查看工作信息
    @FormUrlEncoded
    @POST("auth/custInfo/workInfo")
    Observable<BaseNewResponse<UserWorkInfo>> getUserWorkInfo(
        @Field("token") String token);

    //修改工作信息
    @FormUrlEncoded
    @POST("auth/custInfo/workInfoOperate")
    Observable<BaseNewResponse> updateWorkInfo(@FieldMap Map<String, String> map);

    //查询家庭地址信息
    @FormUrlEncoded
    @POST("auth/custInfo/placeInfo")
    Observable<BaseNewResponse<UserAddressInfo>> getUserAddressInfo(
        @Field("token") String token);

    //修改家庭地址信息
    @FormUrlEncoded
    @POST("auth/custInfo/placeOperate")
    Observable<BaseNewResponse> updateUserAddressInfo(@FieldMap Map<String, String> map);

    //查询所有亲属人联系方式
    @FormUrlEncoded
    @POST("auth/custInfo/relationship")
    Observable<BaseNewResponse<List<RelationEntity>>> getUserRelationInfo(
        @Field("token") String token);

    //更新修改紧急联系人信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auth/custInfo/relationshipOprate")
    Observable<BaseNewResponse> updateRelationInfo(@Query("token") String token, @Body RequestBody body);

    //查询认证状态
    @FormUrlEncoded
    @POST("auth/user-authinfo")
    Observable<BaseNewResponse<UserAuthInfo>> getUserAuthInfo(
        @Field("token") String token);

    //查询用户借款协议信息
    @FormUrlEncoded
    @POST("auth/borrowAgreementInfo")
    Observable<BaseNewResponse<BorrowAgreementInfo>> getBorrowAgreementInfo(
        @Field("token") String token);

    //还款
    @FormUrlEncoded
    @POST("auth/repayment")
    Observable<BaseNewResponse> doRepay(@Field("repaymentId") String repaymentId,@Field("token") String token);

    //快捷还款
    @FormUrlEncoded
    @POST("auth/app/activePay")
    Observable<BaseNewResponse<BankRepayEntity>> doBankRepay(
        @Field("repaymentId") String repaymentId,@Field("token") String token,
        @Field("userId") String userId);

    //还款状态确认
    @FormUrlEncoded
    @POST("auth/repayment-confirm")
    Observable<BaseNewResponse<RpConfirmEntity>> doRepayConfirm(@Field("repaymentId") String repaymentId,@Field("token") String token);

    //查询是否有待还款记录
    @FormUrlEncoded
    @POST("auth/change/unverified")
    Observable<BaseNewResponse> verifyBorrowStatus(@Field("token") String token);

    //查询审核状态
    @FormUrlEncoded
    @POST("auth/verified/all/complete")
    Observable<BaseNewResponse> checkComplete(@Field("token") String token);

    //审核失败确认
    @FormUrlEncoded
    @POST("auth/verify-fail-confirm")
    Observable<BaseNewResponse> verifyFailedConfirm(@Field("token") String token);

    //查询亿保还款是否成功
    @FormUrlEncoded
    @POST("payEbj/query")
    Observable<BaseNewResponse> checkEbjPay(@Field("repaymentId") String repaymentId,@Field("token") String token);

}

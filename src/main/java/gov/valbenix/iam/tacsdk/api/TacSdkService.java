/*
 * Declares the Retrofit calls of the TAC server, grouped into token handling, personal users,
 * corporations and agents. Each method only describes a request built from its annotations; with
 * an RxJava 2 call adapter, nothing is sent until the returned Observable is subscribed, and each
 * subscription sends the request again. Form fields go out in parameter order, so where tokenSNO
 * is the last parameter, the form ends with it. Every answer is wrapped in Msg, whose type
 * argument is the payload; Msg<Void> answers bring no payload, so callers go by the code and
 * message.
 */
package gov.valbenix.iam.tacsdk.api;

import gov.valbenix.iam.tacsdk.rpc.msg.Agenter;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTask;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTypeMap;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NatureFoegetPwdUserInfo;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.rpc.transport.Enc;
import gov.valbenix.iam.tacsdk.rpc.transport.Session;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The TAC server's API, relative to {scheme://host:port}/tacs-app/. Every call is a form POST to
 * the method's name; field names are the plain names (SecOkHttpInterceptor renames them through
 * KV on the wire). Null arguments are left out of the form. @Enc values are SM4-encrypted,
 * @Session values are replaced by the stored login token when there is one.
 */
public interface TacSdkService {

    // ************************************ 登录凭证 ************************************

    @FormUrlEncoded
    @POST("getToken")
    Observable<Msg<Token>> getToken(@Session @Field("tokenSNO") String tokenSNO);

    @FormUrlEncoded
    @POST("getTicket")
    Observable<Msg<String>> getTicket(@Session @Field("tokenSNO") String tokenSNO);

    @FormUrlEncoded
    @POST("delayToken")
    Observable<Msg<Token>> delayToken(@Field("refreshToken") String refreshToken);

    /**
     * Sends only tokenSNO, and the answer has no payload; this declaration touches no local state,
     * since clearing the stored login is Manager.onLogout's job.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Msg<Void>> logout(@Session @Field("tokenSNO") String tokenSNO);

    // ************************************ 自然人 ************************************

    @FormUrlEncoded
    @POST("natureLoginWithPassword")
    Observable<Msg<LoginUser<NaturalUser>>> natureLoginWithPassword(@Field("certTypeId") String certTypeId,
                                                                    @Field("certTypeCode") String certTypeCode,
                                                                    @Field("certTypeName") String certTypeName,
                                                                    @Field("loginNo") String loginNo,
                                                                    @Enc @Field("password") String password,
                                                                    @Field("weiXinToken") String weiXinToken,
                                                                    @Field("aliPayToken") String aliPayToken);

    /**
     * Face login by loginNo: photoBase64 carries the image text, with pictureControlsVersion
     * beside it, and the answer is the same LoginUser<NaturalUser> as the password login.
     */
    @FormUrlEncoded
    @POST("natureLoginWithFace")
    Observable<Msg<LoginUser<NaturalUser>>> natureLoginWithFace(@Field("loginNo") String loginNo,
                                                                @Field("pictureControlsVersion") String pictureControlsVersion,
                                                                @Field("photoBase64") String photoBase64);

    /**
     * A face login keyed by name and idNumber instead of loginNo, with no pictureControlsVersion
     * field.
     */
    @FormUrlEncoded
    @POST("face_login")
    Observable<Msg<LoginUser<NaturalUser>>> face_login(@Field("name") String name,
                                                       @Field("idNumber") String idNumber,
                                                       @Field("photoBase64") String photoBase64);

    /**
     * Logs in with one code field; the path keeps its underscore spelling, because the string is
     * what goes on the wire.
     */
    @FormUrlEncoded
    @POST("wei_xin_login")
    Observable<Msg<LoginUser<NaturalUser>>> wei_xin_login(@Field("code") String code);

    /**
     * Same shape as wei_xin_login, on its own path.
     */
    @FormUrlEncoded
    @POST("ali_pay_login")
    Observable<Msg<LoginUser<NaturalUser>>> ali_pay_login(@Field("code") String code);

    @FormUrlEncoded
    @POST("bind_wei_xin")
    Observable<Msg<Void>> bind_wei_xin(@Session @Field("tokenSNO") String tokenSNO, @Field("code") String code);

    /**
     * Same shape as bind_wei_xin.
     */
    @FormUrlEncoded
    @POST("bind_ali_pay")
    Observable<Msg<Void>> bind_ali_pay(@Session @Field("tokenSNO") String tokenSNO, @Field("code") String code);

    /**
     * Asks about one loginNo; with a Void payload, the result is read from the answer's code.
     */
    @FormUrlEncoded
    @POST("natureNeedActivate")
    Observable<Msg<Void>> natureNeedActivate(@Field("loginNo") String loginNo);

    /**
     * Sends the current loginNo together with newLoginNo, a mobile and a verifyCode; the answer
     * has no payload.
     */
    @FormUrlEncoded
    @POST("natureActivate")
    Observable<Msg<Void>> natureActivate(@Field("loginNo") String loginNo,
                                         @Field("newLoginNo") String newLoginNo,
                                         @Field("mobile") String mobile,
                                         @Field("verifyCode") String verifyCode);

    @FormUrlEncoded
    @POST("natureGetInfo")
    Observable<Msg<NaturalUser>> natureGetInfo(@Session @Field("tokenSNO") String tokenSNO);

    @POST("natureGetIDTypeList")
    Observable<Msg<List<CertType>>> natureGetIDTypeList();

    /**
     * Checks one loginNo; the answer has no payload.
     */
    @FormUrlEncoded
    @POST("natureCheckAccountInexistence")
    Observable<Msg<Void>> natureCheckAccountInexistence(@Field("loginNo") String loginNo);

    @FormUrlEncoded
    @POST("natureEnroll")
    Observable<Msg<Void>> natureEnroll(@Field("level") String level,
                                       @Field("mobile") String mobile,
                                       @Field("verifyCode") String verifyCode,
                                       @Field("certType") String certType,
                                       @Field("nation") String nation,
                                       @Field("idNumber") String idNumber,
                                       @Field("name") String name,
                                       @Field("validateBeginTime") String validateBeginTime,
                                       @Field("validateEndTime") String validateEndTime,
                                       @Field("loginNo") String loginNo,
                                       @Enc @Field("password") String password,
                                       @Field("email") String email,
                                       @Field("gender") String gender);

    /**
     * Sends idNumber and name with a photo and its pictureControlsVersion, and answers a string
     * payload.
     */
    @FormUrlEncoded
    @POST("registerWithCardInfo")
    Observable<Msg<String>> registerWithCardInfo(@Field("idNumber") String idNumber,
                                                 @Field("name") String name,
                                                 @Field("pictureControlsVersion") String pictureControlsVersion,
                                                 @Field("photoBase64") String photoBase64);

    /**
     * Sends idNumber, name and the validity begin and end times, with no photo, and answers a
     * string.
     */
    @FormUrlEncoded
    @POST("registerWithFour")
    Observable<Msg<String>> registerWithFour(@Field("idNumber") String idNumber,
                                             @Field("name") String name,
                                             @Field("validateBeginTime") String validateBeginTime,
                                             @Field("validateEndTime") String validateEndTime);

    @FormUrlEncoded
    @POST("supplyAccount")
    Observable<Msg<String>> supplyAccount(@Enc @Field("password") String password,
                                          @Field("mobile") String mobile,
                                          @Field("verifyCode") String verifyCode,
                                          @Field("idNumber") String idNumber,
                                          @Field("name") String name,
                                          @Field("validateBeginTime") String validateBeginTime,
                                          @Field("validateEndTime") String validateEndTime);

    /**
     * Sends identity details with nation and certType but no password or mobile, and answers a
     * string.
     */
    @FormUrlEncoded
    @POST("supplyInformation")
    Observable<Msg<String>> supplyInformation(@Field("name") String name,
                                              @Field("idNumber") String idNumber,
                                              @Field("nation") String nation,
                                              @Field("certType") String certType,
                                              @Field("validateBeginTime") String validateBeginTime,
                                              @Field("validateEndTime") String validateEndTime);

    /**
     * Sends name, certType, idNumber and mobile with no photo, and answers a string.
     */
    @FormUrlEncoded
    @POST("authRealName")
    Observable<Msg<String>> authRealName(@Field("name") String name,
                                         @Field("certType") String certType,
                                         @Field("idNumber") String idNumber,
                                         @Field("mobile") String mobile);

    /**
     * Sends a photo with livenessKey, loginNo and certType beside name and idNumber; unlike
     * natureAuthRealMan, it carries no tokenSNO.
     */
    @FormUrlEncoded
    @POST("authRealMan")
    Observable<Msg<String>> authRealMan(@Field("name") String name,
                                        @Field("idNumber") String idNumber,
                                        @Field("photoBase64") String photoBase64,
                                        @Field("loginNo") String loginNo,
                                        @Field("livenessKey") String livenessKey,
                                        @Field("certType") String certType);

    @FormUrlEncoded
    @POST("natureAuthRealMan")
    Observable<Msg<String>> natureAuthRealMan(@Session @Field("tokenSNO") String tokenSNO,
                                              @Field("pictureControlsVersion") String pictureControlsVersion,
                                              @Field("photoBase64") String photoBase64);

    /**
     * Same three fields as natureAuthRealMan, but with a Void payload.
     */
    @FormUrlEncoded
    @POST("natureReauthRealMan")
    Observable<Msg<Void>> natureReauthRealMan(@Session @Field("tokenSNO") String tokenSNO,
                                              @Field("pictureControlsVersion") String pictureControlsVersion,
                                              @Field("photoBase64") String photoBase64);

    /**
     * Sends name, idNumber, photo, livenessKey and deviceNo with no token; the answer has no
     * payload.
     */
    @FormUrlEncoded
    @POST("face")
    Observable<Msg<Void>> face(@Field("name") String name,
                               @Field("idNumber") String idNumber,
                               @Field("photoBase64") String photoBase64,
                               @Field("livenessKey") String livenessKey,
                               @Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("natureUpdatePassword")
    Observable<Msg<Void>> natureUpdatePassword(@Session @Field("tokenSNO") String tokenSNO,
                                               @Enc @Field("oldPassword") String oldPassword,
                                               @Enc @Field("password") String password);

    /**
     * Sets a password with only the session token and no old password; the path keeps the
     * mixed-case spelling PassWord.
     */
    @FormUrlEncoded
    @POST("setPassWordByToken")
    Observable<Msg<Void>> setPassWordByToken(@Session @Field("tokenSNO") String tokenSNO,
                                             @Enc @Field("password") String password);

    @FormUrlEncoded
    @POST("natureUpdateMobile")
    Observable<Msg<Void>> natureUpdateMobile(@Session @Field("tokenSNO") String tokenSNO,
                                             @Field("mobile") String mobile,
                                             @Field("verifyCode") String verifyCode);

    /**
     * Same shape as natureUpdateMobile, with loginNo in place of mobile.
     */
    @FormUrlEncoded
    @POST("natureUpdateLoginNo")
    Observable<Msg<Void>> natureUpdateLoginNo(@Session @Field("tokenSNO") String tokenSNO,
                                              @Field("loginNo") String loginNo,
                                              @Field("verifyCode") String verifyCode);

    /**
     * Sends one gender value under the session token.
     */
    @FormUrlEncoded
    @POST("update_gender")
    Observable<Msg<Void>> update_gender(@Session @Field("tokenSNO") String tokenSNO, @Field("gender") String gender);

    /**
     * Same shape as update_gender, for nation.
     */
    @FormUrlEncoded
    @POST("update_nation")
    Observable<Msg<Void>> update_nation(@Session @Field("tokenSNO") String tokenSNO, @Field("nation") String nation);

    /**
     * Sends mobile and type as given, with no token; the answer has no payload.
     */
    @FormUrlEncoded
    @POST("sendMobileVerifyCode")
    Observable<Msg<Void>> sendMobileVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * Looks up by certType and idNumber without a token, and answers a NatureFoegetPwdUserInfo.
     */
    @FormUrlEncoded
    @POST("natureGetUserInfoByCert")
    Observable<Msg<NatureFoegetPwdUserInfo>> natureGetUserInfoByCert(@Field("certType") String certType,
                                                                     @Field("idNumber") String idNumber);

    @FormUrlEncoded
    @POST("forgetPwdMobilePhone")
    Observable<Msg<Void>> forgetPwdMobilePhone(@Field("certType") String certType,
                                               @Field("idNumber") String idNumber,
                                               @Field("name") String name,
                                               @Enc @Field("password") String password,
                                               @Field("mobile") String mobile,
                                               @Field("verifyCode") String verifyCode);

    @FormUrlEncoded
    @POST("natureRetrievePasswordByAutonymClass4")
    Observable<Msg<Void>> natureRetrievePasswordByAutonymClass4(@Field("name") String name,
                                                                @Field("idNumber") String idNumber,
                                                                @Field("pictureControlsVersion") String pictureControlsVersion,
                                                                @Field("photoBase64") String photoBase64,
                                                                @Enc @Field("password") String password,
                                                                @Field("certType") String certType);

    @FormUrlEncoded
    @POST("proxyLogin")
    Observable<Msg<Void>> proxyLogin(@Field("loginNo") String loginNo,
                                     @Enc @Field("password") String password,
                                     @Session @Field("tokenSNO") String tokenSNO);

    // ************************************ 法人 ************************************

    @FormUrlEncoded
    @POST("corpLogin")
    Observable<Msg<LoginUser<CorpUser>>> corpLogin(@Field("deviceNo") String deviceNo,
                                                   @Field("loginNo") String loginNo,
                                                   @Enc @Field("password") String password);

    /**
     * Sends the session token with the certificateSno to switch to, and answers a
     * LoginUser<CorpUser>; if that result is passed to Manager.onCorpLogin while a login is on,
     * listeners get onUserInfoUpdate rather than onLogin.
     */
    @FormUrlEncoded
    @POST("corpSwitch")
    Observable<Msg<LoginUser<CorpUser>>> corpSwitch(@Field("deviceNo") String deviceNo,
                                                    @Session @Field("tokenSNO") String tokenSNO,
                                                    @Field("certificateSno") String certificateSno);

    /**
     * Fetches a CorpUser with only the session token.
     */
    @FormUrlEncoded
    @POST("corpGetInfo")
    Observable<Msg<CorpUser>> corpGetInfo(@Session @Field("tokenSNO") String tokenSNO);

    /**
     * Like corpGetInfo, but picks the CorpUser by certificateKey.
     */
    @FormUrlEncoded
    @POST("corpGetCorpUser")
    Observable<Msg<CorpUser>> corpGetCorpUser(@Session @Field("tokenSNO") String tokenSNO,
                                              @Field("certificateKey") String certificateKey);

    @POST("corpTypeRef")
    Observable<Msg<List<CorpTypeMap>>> corpTypeRef();

    /**
     * Same bodiless POST as corpTypeRef, answering a list of CorpType.
     */
    @POST("corpGetTypeList")
    Observable<Msg<List<CorpType>>> corpGetTypeList();

    /**
     * Corporate counterpart of natureCheckAccountInexistence: one loginNo and no payload.
     */
    @FormUrlEncoded
    @POST("corpCheckLoginNoInexistence")
    Observable<Msg<Void>> corpCheckLoginNoInexistence(@Field("loginNo") String loginNo);

    /**
     * Checks corpNo with certType; the answer has no payload.
     */
    @FormUrlEncoded
    @POST("corpCheckExist")
    Observable<Msg<Void>> corpCheckExist(@Field("corpNo") String corpNo, @Field("certType") String certType);

    @FormUrlEncoded
    @POST("corpEnroll_edu_std")
    Observable<Msg<Void>> corpEnroll_edu_std(@Field("corpType") String corpType,
                                             @Field("corpName") String corpName,
                                             @Field("corpNo") String corpNo,
                                             @Field("certType") String certType,
                                             @Field("nation") String nation,
                                             @Field("idNumber") String idNumber,
                                             @Field("name") String name,
                                             @Field("validateBeginTime") String validateBeginTime,
                                             @Field("validateEndTime") String validateEndTime,
                                             @Field("userName") String userName,
                                             @Field("mobile") String mobile,
                                             @Field("verifyCode") String verifyCode,
                                             @Enc @Field("password") String password);

    /**
     * Sends corpNo with name, idNumber, mobile and verifyCode, and no token; the answer has no
     * payload.
     */
    @FormUrlEncoded
    @POST("corpVerifyV2")
    Observable<Msg<Void>> corpVerifyV2(@Field("corpNo") String corpNo,
                                       @Field("name") String name,
                                       @Field("idNumber") String idNumber,
                                       @Field("mobile") String mobile,
                                       @Field("verifyCode") String verifyCode);

    @FormUrlEncoded
    @POST("corpChange")
    Observable<Msg<Void>> corpChange(@Session @Field("tokenSNO") String tokenSNO,
                                     @Field("corpName") String corpName,
                                     @Field("corpNo") String corpNo,
                                     @Field("corpType") String corpType,
                                     @Field("name") String name,
                                     @Field("idNumber") String idNumber,
                                     @Field("mobile") String mobile,
                                     @Field("address") String address,
                                     @Field("email") String email,
                                     @Field("loginNO") String loginNO,
                                     @Enc @Field("loginPwd") String loginPwd);

    /**
     * Same fields as natureUpdatePassword, on the corporate path.
     */
    @FormUrlEncoded
    @POST("corpUpdatePassword")
    Observable<Msg<Void>> corpUpdatePassword(@Session @Field("tokenSNO") String tokenSNO,
                                             @Enc @Field("oldPassword") String oldPassword,
                                             @Enc @Field("password") String password);

    /**
     * Same fields as natureUpdateMobile, on the corporate path.
     */
    @FormUrlEncoded
    @POST("corpUpdateMobile")
    Observable<Msg<Void>> corpUpdateMobile(@Session @Field("tokenSNO") String tokenSNO,
                                           @Field("mobile") String mobile,
                                           @Field("verifyCode") String verifyCode);

    /**
     * Starts a corp password recovery: the answer is the service serial number (serviceSn) the
     * later recovery calls carry.
     */
    @POST("getRetrievePasswordCertificateSno")
    Observable<Msg<String>> getRetrievePasswordCertificateSno();

    /**
     * Answers the corp's login number.
     */
    @FormUrlEncoded
    @POST("corpCheckCorpCertificateTel")
    Observable<Msg<String>> corpCheckCorpCertificateTel(@Field("serviceSn") String serviceSn,
                                                        @Field("corpNo") String corpNo,
                                                        @Field("mobile") String mobile,
                                                        @Field("corpType") String corpType,
                                                        @Field("certType") String certType,
                                                        @Field("idNumber") String idNumber);

    /**
     * Same six fields as corpCheckCorpCertificateTel plus type, but the answer has no payload
     * instead of a string.
     */
    @FormUrlEncoded
    @POST("corpCheckCorpCertificateTel_activite")
    Observable<Msg<Void>> corpCheckCorpCertificateTel_activite(@Field("serviceSn") String serviceSn,
                                                               @Field("corpNo") String corpNo,
                                                               @Field("mobile") String mobile,
                                                               @Field("corpType") String corpType,
                                                               @Field("certType") String certType,
                                                               @Field("idNumber") String idNumber,
                                                               @Field("type") String type);

    /**
     * Sends an SMS code to the mobile checked for this serial number.
     */
    @FormUrlEncoded
    @POST("corpSendMobileVerifyCode_2")
    Observable<Msg<Void>> corpSendMobileVerifyCode_2(@Field("serviceSn") String serviceSn);

    /**
     * Sends a verifyCode with its serviceSn; the answer has no payload.
     */
    @FormUrlEncoded
    @POST("corpCheckMobileVerifyCodeCreditCode")
    Observable<Msg<Void>> corpCheckMobileVerifyCodeCreditCode(@Field("serviceSn") String serviceSn,
                                                              @Field("verifyCode") String verifyCode);

    @FormUrlEncoded
    @POST("corpRetrievePasswordCreditCode")
    Observable<Msg<Void>> corpRetrievePasswordCreditCode(@Field("serviceSn") String serviceSn,
                                                         @Enc @Field("password") String password,
                                                         @Field("corpType") String corpType,
                                                         @Field("certType") String certType,
                                                         @Field("idNumber") String idNumber,
                                                         @Field("userName") String userName);

    @FormUrlEncoded
    @POST("corpRetrievePasswordLoginNo")
    Observable<Msg<Void>> corpRetrievePasswordLoginNo(@Field("serviceSn") String serviceSn,
                                                      @Enc @Field("password") String password);

    @FormUrlEncoded
    @POST("corpForgetPwdByFace")
    Observable<Msg<Void>> corpForgetPwdByFace(@Field("corpNo") String corpNo,
                                              @Field("corpType") String corpType,
                                              @Field("certType") String certType,
                                              @Field("idNumber") String idNumber,
                                              @Field("pictureControlsVersion") String pictureControlsVersion,
                                              @Field("photoBase64") String photoBase64,
                                              @Enc @Field("password") String password);

    /**
     * Answers the corp's login number.
     */
    @FormUrlEncoded
    @POST("getCorpInfoByDoubleCertNo")
    Observable<Msg<String>> getCorpInfoByDoubleCertNo(@Field("corpNo") String corpNo,
                                                      @Field("corpType") String corpType,
                                                      @Field("certType") String certType,
                                                      @Field("idNumber") String idNumber);

    /**
     * Starts a corp activation: the answer is the serial number (serviceSn) the later steps carry.
     */
    @FormUrlEncoded
    @POST("corpActiveGetSerialNumber")
    Observable<Msg<String>> corpActiveGetSerialNumber(@Field("corpType") String corpType,
                                                      @Field("corpName") String corpName,
                                                      @Field("corpNo") String corpNo,
                                                      @Field("idNumber") String idNumber,
                                                      @Field("name") String name,
                                                      @Field("certType") String certType);

    @FormUrlEncoded
    @POST("corpActiveBySerialNumber")
    Observable<Msg<Void>> corpActiveBySerialNumber(@Field("serviceSn") String serviceSn,
                                                   @Field("mobile") String mobile,
                                                   @Field("userName") String userName,
                                                   @Enc @Field("password") String password);

    // ************************************ 经办人 ************************************

    @FormUrlEncoded
    @POST("corpAddAgenter")
    Observable<Msg<Void>> corpAddAgenter(@Session @Field("tokenSNO") String tokenSNO,
                                         @Field("agentName") String agentName,
                                         @Field("agentCert") String agentCert,
                                         @Field("agentMobile") String agentMobile,
                                         @Field("loginNo") String loginNo,
                                         @Enc @Field("password") String password,
                                         @Field("agentCertFrontImage") String agentCertFrontImage,
                                         @Field("agentCertBackImage") String agentCertBackImage,
                                         @Field("agentEffDate") String agentEffDate,
                                         @Field("agentExpDate") String agentExpDate);

    /**
     * Names the agent by loginNo under the session token; the answer has no payload.
     */
    @FormUrlEncoded
    @POST("corpDeleteAgenter")
    Observable<Msg<Void>> corpDeleteAgenter(@Session @Field("tokenSNO") String tokenSNO, @Field("loginNo") String loginNo);

    /**
     * Lists Agenter entries using only the session token.
     */
    @FormUrlEncoded
    @POST("corpGetAgenters")
    Observable<Msg<List<Agenter>>> corpGetAgenters(@Session @Field("tokenSNO") String tokenSNO);

    /**
     * Sends loginNo with agentEffDate and agentExpDate, the same date fields corpAddAgenter takes;
     * the path keeps the spelling Peroid, because that string is what is sent.
     */
    @FormUrlEncoded
    @POST("corpModifyAgenterValidityPeroid")
    Observable<Msg<Void>> corpModifyAgenterValidityPeroid(@Session @Field("tokenSNO") String tokenSNO,
                                                          @Field("loginNo") String loginNo,
                                                          @Field("agentEffDate") String agentEffDate,
                                                          @Field("agentExpDate") String agentExpDate);

    @FormUrlEncoded
    @POST("corpModifyAgenterPassword")
    Observable<Msg<Void>> corpModifyAgenterPassword(@Field("loginNo") String loginNo,
                                                    @Enc @Field("password") String password,
                                                    @Session @Field("tokenSNO") String tokenSNO);

    /**
     * Lists CorpTask entries for the given effDate and expDate under the session token.
     */
    @FormUrlEncoded
    @POST("queryCorpTask")
    Observable<Msg<List<CorpTask>>> queryCorpTask(@Session @Field("tokenSNO") String tokenSNO,
                                                  @Field("effDate") String effDate,
                                                  @Field("expDate") String expDate);

    /**
     * Sends taskIds as a single string, together with loginNo, the dates and type; tokenSNO is the
     * second parameter.
     */
    @FormUrlEncoded
    @POST("saveAgentTask")
    Observable<Msg<Void>> saveAgentTask(@Field("loginNo") String loginNo,
                                        @Session @Field("tokenSNO") String tokenSNO,
                                        @Field("effDate") String effDate,
                                        @Field("expDate") String expDate,
                                        @Field("taskIds") String taskIds,
                                        @Field("type") String type);

    /**
     * Same fields as saveAgentTask, but with a single taskId.
     */
    @FormUrlEncoded
    @POST("updateTaskTime")
    Observable<Msg<Void>> updateTaskTime(@Field("loginNo") String loginNo,
                                         @Session @Field("tokenSNO") String tokenSNO,
                                         @Field("effDate") String effDate,
                                         @Field("expDate") String expDate,
                                         @Field("taskId") String taskId,
                                         @Field("type") String type);

    /**
     * Drops the date fields of updateTaskTime and keeps loginNo, taskId and type.
     */
    @FormUrlEncoded
    @POST("deleteAgentTask")
    Observable<Msg<Void>> deleteAgentTask(@Field("loginNo") String loginNo,
                                          @Session @Field("tokenSNO") String tokenSNO,
                                          @Field("taskId") String taskId,
                                          @Field("type") String type);
}

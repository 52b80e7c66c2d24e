/*
 * Declares the Retrofit endpoint contract the app uses to reach its backend: sign-in and accounts,
 * rental contracts, orders, payments and alerts, machine output statistics, messages, factory
 * units and workshop groups, part binding and exchange, forum posts, feedback, and pattern
 * transfer and conversion. Each method pairs one relative path with a typed response bean that
 * arrives through an RxJava Observable. Most calls carry the session token as an ordinary form
 * field or multipart part, so the interface keeps no state and every caller must supply the token
 * itself. Several paths are shared by more than one method, which differ only in the fields they
 * send.
 */
package app.api;

import com.dranevel.yuanwang.bean.AlarmBean;
import com.dranevel.yuanwang.bean.AllMsgBean;
import com.dranevel.yuanwang.bean.AppNoticeBean;
import com.dranevel.yuanwang.bean.BankBean;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.CommunityMsgBean;
import com.dranevel.yuanwang.bean.ContractOrderDetailBean;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.CtrCenterBean;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.bean.DeviceScreenDataBean;
import com.dranevel.yuanwang.bean.DeviceTotalBean;
import com.dranevel.yuanwang.bean.DownTimeBean;
import com.dranevel.yuanwang.bean.ExamineBean;
import com.dranevel.yuanwang.bean.FactoryInfoBean;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.bean.FactoryMemberBean;
import com.dranevel.yuanwang.bean.ForumCateBean;
import com.dranevel.yuanwang.bean.ForumDataBean;
import com.dranevel.yuanwang.bean.HourPackageDelayDataBean;
import com.dranevel.yuanwang.bean.LoginDataBean;
import com.dranevel.yuanwang.bean.MemberBean;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.MsgNumBean;
import com.dranevel.yuanwang.bean.MyCollectBean;
import com.dranevel.yuanwang.bean.MyPublishBean;
import com.dranevel.yuanwang.bean.OperateDataBean;
import com.dranevel.yuanwang.bean.OutputBean;
import com.dranevel.yuanwang.bean.PDSLoginHelpBean;
import com.dranevel.yuanwang.bean.PackageDelayDataBean;
import com.dranevel.yuanwang.bean.PartSearchDataBean;
import com.dranevel.yuanwang.bean.PatternTransDetailBean;
import com.dranevel.yuanwang.bean.PatternTransListBean;
import com.dranevel.yuanwang.bean.PatternTransmitDetailBean;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;
import com.dranevel.yuanwang.bean.PayInfoBean;
import com.dranevel.yuanwang.bean.PersonInfoBean;
import com.dranevel.yuanwang.bean.PersonalMsgBean;
import com.dranevel.yuanwang.bean.PersonnelManagementBean;
import com.dranevel.yuanwang.bean.PublishTieBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.RentAccountBean;
import com.dranevel.yuanwang.bean.RentAccountDetailBean;
import com.dranevel.yuanwang.bean.RentContractBean;
import com.dranevel.yuanwang.bean.RentContractDetailBean;
import com.dranevel.yuanwang.bean.RentCustomerBean;
import com.dranevel.yuanwang.bean.RentCustomerDialogBean;
import com.dranevel.yuanwang.bean.RentDeviceBean;
import com.dranevel.yuanwang.bean.RentEquPosdataBean;
import com.dranevel.yuanwang.bean.RentMapStaticSiteBean;
import com.dranevel.yuanwang.bean.RentOrderDetailBean;
import com.dranevel.yuanwang.bean.RentOrderListBean;
import com.dranevel.yuanwang.bean.RentPayBean;
import com.dranevel.yuanwang.bean.RentPaySuccBean;
import com.dranevel.yuanwang.bean.RentStaticEqudataBean;
import com.dranevel.yuanwang.bean.RentWarnListBean;
import com.dranevel.yuanwang.bean.ScanRentCodeBean;
import com.dranevel.yuanwang.bean.SchStatisticsBean;
import com.dranevel.yuanwang.bean.ScheduleDetailBean;
import com.dranevel.yuanwang.bean.ScheduleListBean;
import com.dranevel.yuanwang.bean.SystemMsgBean;
import com.dranevel.yuanwang.bean.TieCommentBean;
import com.dranevel.yuanwang.bean.TieDetailBean;
import com.dranevel.yuanwang.bean.TiePublishCommentBean;
import com.dranevel.yuanwang.bean.UserCenterDataBean;
import com.dranevel.yuanwang.bean.UserFactoryInfoBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.bean.VersionBean;
import com.dranevel.yuanwang.bean.WarnCompleteBean;
import com.dranevel.yuanwang.bean.WorkshopGroupBean;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.CodeBean;
import com.dranevel.yuanwang.bean.dcs.DetailBean;
import com.dranevel.yuanwang.bean.dcs.DownloadConfigBean;
import com.dranevel.yuanwang.bean.dcs.ExchangeBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;
import com.dranevel.yuanwang.bean.dcs.PartFunsBean;
import com.dranevel.yuanwang.bean.dcs.TransPartsBean;
import com.dranevel.yuanwang.bean.oldrent.AuthUserListBean;
import com.dranevel.yuanwang.bean.oldrent.DecodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;
import com.dranevel.yuanwang.bean.oldrent.OperateLogBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit.create builds the working object for this interface, and a call adapter for RxJava
 * Observable must be registered. Paths carry no leading slash, so they resolve against the base
 * URL, which must then end with "/". FormUrlEncoded methods put each Field into the POST body, and
 * Retrofit leaves out a field whose value is null. This is why the boxed Integer page and limit
 * may be null, while the int type parameters are always sent. Overloads such as
 * getVerificationCode, getFactoryList and getGroupDevices are told apart by their argument lists
 * and post to different paths.
 */
public interface ApiService {

    // 登录
    @FormUrlEncoded
    @POST("user/slogin")
    Observable<LoginDataBean> login(@Field("phone") String phone,
                                      @Field("pwd") String pwd);

    // QQ登录
    @FormUrlEncoded
    @POST("user/unionQqLogin")
    Observable<LoginDataBean> qqLogin(@Field("open_id") String openId);

    // 微信登录
    @FormUrlEncoded
    @POST("user/unionWxLogin")
    Observable<LoginDataBean> wechatLogin(@Field("open_id") String openId);

    // 授权登录
    @FormUrlEncoded
    @POST("user/vfrentLoginAuth")
    Observable<BaseBean> scanLoginCode(@Field("token") String token,
                                @Field("qrcode") String qrcode);

    // 扫码登录授权
    @FormUrlEncoded
    @POST("user/torentComfirmLogin")
    Observable<BaseBean> authorizeLogin(@Field("token") String token,
                                   @Field("qrcode") String qrcode);

    // 退出登录
    @FormUrlEncoded
    @POST("user/loginOut")
    Observable<BaseBean> exitLogin(@Field("token") String token);

    // 个人中心数据
    @FormUrlEncoded
    @POST("user/getUserCenterData")
    Observable<UserCenterDataBean> getUserCenterData(@Field("token") String token,
                                              @Field("cust_id") String custId);

    // 修改个人信息
    @Multipart
    @POST("user/userEdit")
    Observable<PersonInfoBean> modifyPersonInfo(
            @Part("token") RequestBody token,
            @Part MultipartBody.Part avatar,
            @Part("sex") RequestBody sex,
            @Part("nickname") RequestBody nickName,
            @Part("realname") RequestBody realName,
            @Part("birthday") RequestBody birthday);

    // home7刷新位置状态
    @FormUrlEncoded
    @POST("rentgps/ctrcenter")
    Observable<CtrCenterBean> getCtrCenter(@Field("token") String token,
                                    @Field("cust_id") String custId);

    // 发送短信验证码
    @FormUrlEncoded
    @POST("user/sendSms")
    Observable<VerificationCodeBean> getVerificationCode(@Field("phone") String phone,
                                          @Field("type") String type,
                                          @Field("phone_code") String countryAreaCode);

    // 发送短信验证码(解除绑定)
    @FormUrlEncoded
    @POST("user/unBindSms")
    Observable<VerificationCodeBean> getVerificationCode(@Field("phone") String phone,
                                            @Field("phone_code") String countryAreaCode);

    // 重置密码
    @FormUrlEncoded
    @POST("user/resetPassWord")
    Observable<BaseBean> resetPassword(@Field("phone") String phone,
                                @Field("smscode") String smsCode,
                                @Field("pwd") String password);

    // 注册
    @FormUrlEncoded
    @POST("user/userRegist")
    Observable<RegisterDataBean> registerUser(@Field("phone") String phone,
                                       @Field("pwd") String password,
                                       @Field("smscode") String smsCode,
                                       @Field("status") String recommend,
                                       @Field("terminalNo") String terminalNo,
                                       @Field("phone_code") String countryAreaCode);

    // 第三方登录绑定
    @Multipart
    @POST("user/unionBindLogin")
    Observable<RegisterDataBean> registerBind(
            @Part("phone") RequestBody phone,
            @Part("pwd") RequestBody password,
            @Part("pwdconf") RequestBody confirmPassword,
            @Part("smscode") RequestBody smsCode,
            @Part("open_id") RequestBody openId,
            @Part("sfrom") RequestBody sfrom,
            @Part MultipartBody.Part avatar,
            @Part("level") RequestBody level,
            @Part("phone_code") RequestBody countryAreaCode);

    // 租赁ID码登录
    @FormUrlEncoded
    @POST("rentgps/getMycust")
    Observable<RentCustomerDialogBean> getRentCustomerDialog(@Field("token") String token);

    // 租赁客户列表
    @FormUrlEncoded
    @POST("rentgps/custList")
    Observable<RentCustomerBean> getRentCustomers(@Field("token") String token);

    // 租赁首页
    @FormUrlEncoded
    @POST("rent/getRentAccount")
    Observable<RentAccountBean> getRentAccount(@Field("token") String token,
                                        @Field("cust_id") String custId);

    // 租赁合同
    @FormUrlEncoded
    @POST("rent/getTransferDetailList")
    Observable<ExamineBean> getExamineList(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁订单列表
    @FormUrlEncoded
    @POST("rent/sorder")
    Observable<RentOrderListBean> getRentOrders(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("order_type") String orderStatus,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 获取转账账号
    @FormUrlEncoded
    @POST("rent/getTransferAccount")
    Observable<BankBean> getBankList(@Field("token") String token,
                                     @Field("cust_id") String custId);

    // 提交转账数据
    @FormUrlEncoded
    @POST("rent/subTransferData")
    Observable<BaseBean> submitTransferVoucher(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("order_amount") String amount,
            @Field("username") String customerName,
            @Field("bank") String transferAccount,
            @Field("remark") String remark);

    // 租赁设备
    @FormUrlEncoded
    @POST("rentgps/getEqulist")
    Observable<RentDeviceBean> getRentDevices(
            @Field("token") String token,
            @Field("ht_cust_id") String customerId,
            @Field("equ_code") String deviceCode,
            @Field("rent_status") Integer rentStatus,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁设备统计数据
    @FormUrlEncoded
    @POST("rentgps/getStaticEqudata")
    Observable<RentStaticEqudataBean> getStaticEqudata(
            @Field("token") String token,
            @Field("ht_cust_id") String customerId,
            @Field("equ_code") String deviceCode);

    // 获取合同明细
    @FormUrlEncoded
    @POST("rentgps/getHtongDetail")
    Observable<RentContractDetailBean> getRentContractDetail(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("ht_cust_id") String customerId);

    // 获取租赁消息
    @FormUrlEncoded
    @POST("rentgps/getWarnMsg")
    Observable<RentWarnListBean> getWarnList(
            @Field("token") String token,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁告警处理
    @FormUrlEncoded
    @POST("rentgps/warnComplete")
    Observable<WarnCompleteBean> completeWarn(
            @Field("token") String token,
            @Field("warn_id") String warnId,
            @Field("equ_code") String deviceCode,
            @Field("act") String action,
            @Field("done_remark") String doneRemark);

    // 地图定位页
    @FormUrlEncoded
    @POST("rentgps/mapStaticsite")
    Observable<RentMapStaticSiteBean> getMapStaticSite(
            @Field("token") String token,
            @Field("equ_code") String deviceCode);

    // 定位页
    @FormUrlEncoded
    @POST("rentgps/catchSitemap")
    Observable<RentEquPosdataBean> getEquPosdata(
            @Field("token") String token,
            @Field("warn_id") String warnId,
            @Field("warn_sign") Integer warnSign);

    // 合同列表
    @FormUrlEncoded
    @POST("rentgps/htlist")
    Observable<RentContractBean> getRentContracts(
            @Field("token") String token,
            @Field("ht_cust_id") String customerId,
            @Field("ht_status") Integer contractStatus,
            @Field("ht_number") String contractCode,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁扫码.
    @FormUrlEncoded
    @POST("scan/vcheckScan")
    Observable<ScanRentCodeBean> scanRentCode(
            @Field("token") String token,
            @Field("request_uri") String requestUri);

    // 租赁扫码.
    @FormUrlEncoded
    @POST("erpapi/enSureBinds")
    Observable<BaseBean> bindPart(
            @Field("token") String token,
            @Field("bindtype") Integer bindType,
            @Field("scan_str") String scanStr);

    // 积分挖矿>>总览
    @FormUrlEncoded
    @POST("maintotal/getMacTotalData")
    Observable<DeviceTotalBean> getDeviceTotal(
            @Field("token") String token,
            @Field("level") String level);

    // 积分挖矿>>设备
    @FormUrlEncoded
    @POST("maintotal/getMachineList")
    Observable<DeviceListBean> getDeviceList(
            @Field("token") String token,
            @Field("level") String level,
            @Field("page") Integer page,
            @Field("limit") Integer limit,
            @Field("keywords") String keywords,
            @Field("params") String params);

    // 积分挖矿>>设备 查询条件
    @FormUrlEncoded
    @POST("maintotal/filterParams")
    Observable<DeviceScreenDataBean> getDeviceScreenData(@Field("token") String token);

    // 积分挖矿>>设备 日程统计 >> 十天 今明
    @FormUrlEncoded
    @POST("maintotal/getScheduOutputList")
    Observable<SchStatisticsBean> getScheduleOutputList(
            @Field("token") String token,
            @Field("devIds") String devIds,
            @Field("type") String type,
            @Field("s_time") String startTime,
            @Field("e_time") String endTime);

    // 积分挖矿>>设备 统计图
    @FormUrlEncoded
    @POST("maintotal/getOutputList")
    Observable<OutputBean> getOutputList(
            @Field("token") String token,
            @Field("devIds") String devIds,
            @Field("type") String type,
            @Field("s_time") String startTime,
            @Field("e_time") String endTime,
            @Field("ltp") String dataType,
            @Field("viewFlower") String viewFlower,
            @Field("viewMac") String viewMac,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 积分挖矿>>设备>>告警
    @FormUrlEncoded
    @POST("maintotal/getWarningList")
    Observable<AlarmBean> getAlarms(
            @Field("token") String token,
            @Field("devIds") String devIds,
            @Field("type") String type,
            @Field("s_time") String startTime,
            @Field("e_time") String endTime,
            @Field("datatime") String dataTime,
            @Field("bysort") String bysort,
            @Field("byrule") String byrule,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 积分挖矿>>设备>>停机
    @FormUrlEncoded
    @POST("maintotal/getKtingList")
    Observable<DownTimeBean> queryDownTime(
            @Field("token") String token,
            @Field("devIds") String devIds,
            @Field("type") String type,
            @Field("s_time") String startTime,
            @Field("e_time") String endTime,
            @Field("datatime") String dataTime,
            @Field("bysort") String bysort,
            @Field("byrule") String byrule,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // ###########################   消息   ###################################
    // 获取消息统计
    @FormUrlEncoded
    @POST("msg/msgSign")
    Observable<AllMsgBean> getMessages(@Field("token") String token);

    // 获取未读消息数
    @FormUrlEncoded
    @POST("msg/isRead")
    Observable<MsgNumBean> getMsgNum(@Field("token") String token);

    // 获取论坛消息
    @FormUrlEncoded
    @POST("msg/forumMsg")
    Observable<CommunityMsgBean> getForumMsgs(
            @Field("token") String token,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 获取系统消息
    @FormUrlEncoded
    @POST("msg/sysMsg")
    Observable<SystemMsgBean> getSystemMsgList(
            @Field("token") String token,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 获取个人消息
    @FormUrlEncoded
    @POST("msg/memberMsg")
    Observable<PersonalMsgBean> getPersonalMsgList(
            @Field("token") String token,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 消息置已读
    @FormUrlEncoded
    @POST("msg/delMsg")
    Observable<BaseBean> deleteMsg(@Field("token") String token,
                            @Field("type") String msgType,
                            @Field("id") String msgId);

    // 发送客户消息
    @FormUrlEncoded
    @POST("msg/sendCustMsg")
    Observable<BaseBean> sendCustMsg(@Field("token") String token,
                              @Field("cust_id") String custId,
                              @Field("bei_cust_id") String targetCustId);

    // ###########################   厂维   ###################################
    // （LOCAL）厂维站点分组数据
    @FormUrlEncoded
    @POST("cmp/cmpList")
    Observable<FactoryInfoListBean> getFactoryList(@Field("token") String token,
                                            @Field("frm") String sourceType);

    // 厂家服务中心进入密钥手动输入 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/scanServerCode")
    Observable<ResponseBody> scanServerCode(@Field("token") String token,
                             @Field("sek") String sek,
                             @Field("company_code") String companyCode,
                             @Field("company_hash_code") String companyHashCode,
                             @Field("frm") String frm);

    // 修改客户端单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/cmpEdit")
    Observable<BaseBean> editFactory(@Field("token") String token,
                              @Field("action") String action,
                              @Field("company_code") String companyCode,
                              @Field("company_name") String companyName,
                              @Field("company_type") String companyType,
                              @Field("company_username") String companyUsername,
                              @Field("company_phone") String companyPhone,
                              @Field("company_city") String companyCity,
                              @Field("company_area") String companyArea);

    // 服务端重命名单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/cmpEdit")
    Observable<FactoryInfoBean> getFactoryInfo(@Field("token") String token,
                                          @Field("company_code") String companyCode);

    // 绑定单位到服务端 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/bindClietCmpToServer")
    Observable<BaseBean> addFactory(@Field("token") String token,
                                    @Field("company_hash_code") String companyHashCode,
                                    @Field("company_code") String companyCode,
                                    @Field("company_name") String companyName,
                                    @Field("company_username") String companyUsername,
                                    @Field("company_phone") String companyPhone,
                                    @Field("company_type") String companyType,
                                    @Field("company_city") String companyCity,
                                    @Field("company_area") String companyArea);

    // 解除客户端单位绑定到服务 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/unbindCmpdata")
    Observable<BaseBean> quitFactory(@Field("token") String token,
                                @Field("company_code") String companyCode);

    // 删除客户端单位 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/delCmpdata")
    Observable<BaseBean> deleteFactoryInfo(@Field("token") String token,
                                @Field("company_code") String companyCode);

    // 重新绑定到服务 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/rechangeCmpdata")
    Observable<BaseBean> submitFactoryInfo(@Field("token") String token,
                                  @Field("company_code") String companyCode);

    // 转让单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/putTransConfirm")
    Observable<BaseBean> changeMemberRole(@Field("token") String token,
                                         @Field("company_code") String companyCode,
                                         @Field("target_cust_id") String targetCustId);

    // 接收单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/getCustCompanyData")
    Observable<UserFactoryInfoBean> getCustCompanyData(@Field("token") String token,
                                                @Field("cust_id") String custId,
                                                @Field("sek") String factorySek);

    // 单位成员列表
    @FormUrlEncoded
    @POST("cmp/getMemberList")
    Observable<FactoryMemberBean> getFactoryMembers(@Field("token") String token,
                                             @Field("company_code") String companyCode);

    // 工厂旧版租赁更改账户
    @FormUrlEncoded
    @POST("rentold/getAccredit")
    Observable<OldRentFactoryBean> getFactoryList(@Field("token") String token);

    // 租赁机操选择页
    @FormUrlEncoded
    @POST("rentold/getInauthBlocks")
    Observable<AuthUserListBean> getAuthUserList(@Field("token") String token);

    // 租赁单个授权|取消授权|删除授权
    @FormUrlEncoded
    @POST("rentold/setAccredit")
    Observable<BaseBean> generateUnlockFile(@Field("token") String token,
                                  @Field("data_id") String blockId);

    // 租赁删除授权
    @FormUrlEncoded
    @POST("rentold/delAuths")
    Observable<BaseBean> deleteAuthUser(@Field("token") String token,
                                  @Field("cust_mobile") String mobile,
                                  @Field("rentcode") String rentCode);

    // 租赁电子授权文件加密
    @FormUrlEncoded
    @POST("rentold/reqEncsekFile")
    Observable<MgxBean> exportMgx(
            @Field("token") String token,
            @Field("data") String deviceIds,
            @Field("bindjt") String jobType,
            @Field("group_code") String groupCode,
            @Field("email") String email);

    // 租赁文件解密
    @FormUrlEncoded
    @POST("rentold/reqDecryptionFile")
    Observable<MgxBean> getMgxFiles(@Field("token") String token,
                                       @Field("group_code") String groupCode,
                                       @Field("exp_time") String exp_time,
                                       @Field("email") String email);

    // 租赁解密密钥
    @FormUrlEncoded
    @POST("rentold/reqSekcode")
    Observable<DecodeBean> decode(@Field("token") String token,
                                   @Field("lcode") String type,
                                   @Field("ctype") String bindFileType);

    // 租赁图片文件解析
    @Multipart
    @POST("rentold/imgFileAnalyze")
    Observable<BaseBean> uploadFile(@Part("token") RequestBody token,
                                   @Part MultipartBody.Part file);

    // 租赁最近请求
    @FormUrlEncoded
    @POST("rentold/conrequest")
    Observable<LastConBean> getLastCon(@Field("token") String token);

    // 租赁操作记录
    @FormUrlEncoded
    @POST("rentold/getEditlogs")
    Observable<OperateLogBean> getOperateLogList(@Field("token") String token,
                                    @Field("page") Integer page,
                                    @Field("limit") Integer limit);

    // 租赁客户无用账户删除更改
    @FormUrlEncoded
    @POST("rentold/editMemberData")
    Observable<BaseBean> addMember(@Field("token") String token,
                                 @Field("cust_name") String custName,
                                 @Field("cust_mobile") String custMobile,
                                 @Field("rentcode") String rentCode,
                                 @Field("member_id") String memberId,
                                 @Field("cust_type") String custType);

    // 国家区号列表
    @GET("index/getCodeCountry")
    Observable<CountryCodeBean> getCountryCodes();

    // 配件更换解绑
    @FormUrlEncoded
    @POST("erpapi/unbindPart")
    Observable<AddUnBindBean> unbindPart(@Field("token") String token,
                                  @Field("part_number") String partNumber,
                                  @Field("data_id") String dataId,
                                  @Field("data_type") String dataType);

    // 配件详情数据
    @FormUrlEncoded
    @POST("erpapi/getPartDetailData")
    Observable<DetailBean> getDevDetail(@Field("token") String token,
                                      @Field("data_id") String dataId,
                                      @Field("data_type") String dataType,
                                      @Field("keyword") String keyword);

    // 旧件回收取消记录
    @FormUrlEncoded
    @POST("erpapi/getExchangePart")
    Observable<ExchangeBean> getExchangeList(@Field("token") String token,
                                      @Field("part_number") String orderNo);

    // 配件搜索
    @FormUrlEncoded
    @POST("erpapi/partSearch")
    Observable<PartSearchDataBean> searchParts(@Field("token") String token,
                                        @Field("data_id") String dataId,
                                        @Field("keyword") String keyword);

    // 配件下订单申请
    @FormUrlEncoded
    @POST("erpapi/conrequest")
    Observable<LastConBean> getLastEmail(@Field("token") String token);

    // 配件到货更换登记
    @FormUrlEncoded
    @POST("erpapi/rechangePartData")
    Observable<com.dranevel.yuanwang.bean.BaseBean> changePart(
            @Field("token") String token,
            @Field("old_part_number") String oldPartNumber,
            @Field("new_part_number") String newPartNumber,
            @Field("data_id") String dataId,
            @Field("data_type") String dataType);

    // 配件功能密钥
    @FormUrlEncoded
    @POST("erpapi/putPartExchange")
    Observable<BaseBean> submitExchange(
            @Field("token") String token,
            @Field("part_number1") String partNumber1,
            @Field("part_number2") String partNumber2,
            @Field("change_type") Integer changeType);

    // 代码获取
    @FormUrlEncoded
    @POST("erpapi/getDetailDesc")
    Observable<CodeBean> queryPart(@Field("token") String token,
                                @Field("key") String key);

    // 订阅产品功能
    @FormUrlEncoded
    @POST("erpapi/partFunsubs")
    Observable<BaseBean> savePartFuns(
            @Field("token") String token,
            @Field("part_number") String partNumber,
            @Field("params") String params);

    // 下载配置列表获取
    @FormUrlEncoded
    @POST("erpapi/sendConfig")
    Observable<DownloadConfigBean> downloadConfig(
            @Field("token") String token,
            @Field("cardcode") String index,
            @Field("email") String email,
            @Field("equ_code") String deviceCode);

    // 配件绑定
    @FormUrlEncoded
    @POST("erpapi/putAddpart")
    Observable<AddUnBindBean> addParts(@Field("token") String token,
                               @Field("part_number1") String partNumber1,
                               @Field("part_number2") String partNumber2,
                               @Field("parent_part_number") String parentPartNumber,
                               @Field("part_combs") String partCombs);

    // 配件旧件回收>>已回收记录
    @FormUrlEncoded
    @POST("erpapi/getTransParts")
    Observable<TransPartsBean> getTransParts(
            @Field("token") String token,
            @Field("part_number1") String partNumber1,
            @Field("part_number2") String partNumber2);

    // 关联配件列表
    @FormUrlEncoded
    @POST("erpapi/getRelatePartList")
    Observable<TransPartsBean> getRelatePartList(
            @Field("token") String token,
            @Field("part_number2") String partNumber2);

    // 配件功能
    @FormUrlEncoded
    @POST("erpapi/getPartFuns")
    Observable<PartFunsBean> getPartFuns(
            @Field("token") String token,
            @Field("part_number") String onNumber);

    // 配件详情获取
    @FormUrlEncoded
    @POST("erpapi/getSinglePartDetailData")
    Observable<PartDetailBean> getPartDetail(@Field("token") String token,
                                      @Field("part_number") String partNumber);

    // 旧件回收进度
    @FormUrlEncoded
    @POST("erpapi/getPartLogs")
    Observable<OperateDataBean> getOperateData(
            @Field("token") String token,
            @Field("part_number") String partNumber);

    // 二维码登录pds客户服务中心
    @FormUrlEncoded
    @POST("pds/actionPdslogin")
    Observable<BaseBean> pdsAuthLogin(@Field("token") String token,
                           @Field("qrdata") String qrData);

    // pds wap端二维码解析
    @POST("pds/pdshelp")
    Observable<PDSLoginHelpBean> getPdsLoginHelp();

    // 设备树形数据统计
    @FormUrlEncoded
    @POST("mac/tTopGroup")
    Observable<DeviceGroupsBean> getWorkshops(@Field("token") String token);

    // 设备树形数据统计
    @FormUrlEncoded
    @POST("mac/secMachineByGroup")
    Observable<DeviceGroupListBean> getGroupDevices(@Field("token") String token,
                                                @Field("group1_id") String groupId1,
                                                @Field("group2_id") String groupId2);

    // 多层树状分类
    @FormUrlEncoded
    @POST("mac/tLevelGroup")
    Observable<DeviceGroupsBean> getSubDeviceGroups(@Field("token") String token,
                                         @Field("group1_id") String groupId);

    // 车间分组数据
    @FormUrlEncoded
    @POST("mac/getGroupData")
    Observable<WorkshopGroupBean> getWorkshopGroups(@Field("token") String token);

    // 机组添加
    @FormUrlEncoded
    @POST("mac/putGroupDataAdd")
    Observable<BaseBean> addWorkshopGroup(@Field("token") String token,
                                 @Field("pid") String parentId,
                                 @Field("group_name") String groupName);

    // 机组重命名
    @FormUrlEncoded
    @POST("mac/editGroupData")
    Observable<BaseBean> updateWorkshopGroup(@Field("token") String token,
                                @Field("group_id") String groupId,
                                @Field("new_name") String newName);

    // 机位编号重命名
    @FormUrlEncoded
    @POST("mac/putMacRename")
    Observable<BaseBean> updateEquName(@Field("token") String token,
                                @Field("equ_id") String equId,
                                @Field("rname") String reName);

    // 机位临时拉取
    @FormUrlEncoded
    @POST("mac/seaMachineMem")
    Observable<DeviceGroupListBean> getGroupDevices(
            @Field("token") String token,
            @Field("group1_id") String groupId1,
            @Field("group2_id") String groupId2,
            @Field("uid") String uid);

    // 机位临时保存
    @FormUrlEncoded
    @POST("mac/putMachineMemSave")
    Observable<BaseBean> allocateDevices(@Field("token") String token,
                                     @Field("group1_id") String groupId1,
                                     @Field("group2_id") String groupId2,
                                     @Field("equipmentids") String equipmentIds,
                                     @Field("uid") String uid);

    // 机位正式保存
    @FormUrlEncoded
    @POST("mac/putMacGroupSave")
    Observable<BaseBean> saveDeviceGroups(@Field("token") String token,
                               @Field("group1_id") String groupId1,
                               @Field("group2_id") String groupId2,
                               @Field("equipmentids") String equipmentIds);

    // 删除机组及其下面机位
    @FormUrlEncoded
    @POST("mac/putDeleteGroup")
    Observable<BaseBean> deleteWorkshopGroup(@Field("token") String token,
                                    @Field("group_id") String groupId);

    // 工厂子账户删除
    @FormUrlEncoded
    @POST("user/subAccountDels")
    Observable<BaseBean> closeAccount(@Field("token") String token);

    // 工厂子账户添加
    @FormUrlEncoded
    @POST("user/accreditAccountSubs")
    Observable<BaseBean> submitStageSet(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("smscode") String smsCode);

    // 工厂子账户数据
    @FormUrlEncoded
    @POST("mac/getMemberList")
    Observable<MemberBean> getMemberList(@Field("token") String token);

    // 机操选择>>客户机位且有访问权限
    @FormUrlEncoded
    @POST("mac/jumpRedirect")
    Observable<BaseBean> personnelOperate(@Field("token") String token,
                               @Field("jpid") String jpId,
                               @Field("uid") String uid);

    // 获取人员分配
    @FormUrlEncoded
    @POST("mac/memberData")
    Observable<PersonnelManagementBean> personnelList(
            @Field("token") String token,
            @Field("mobile") String mobile,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 租赁订单明细
    @FormUrlEncoded
    @POST("rent/getAccountBillDetail")
    Observable<RentAccountDetailBean> getRentAccountDetail(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁订单列表
    @FormUrlEncoded
    @POST("rent/getNewPayOrderBills")
    Observable<ContractOrderDetailBean> getContractOrderDetail(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("ht_number") String contractCode);

    // 租赁支付记录
    @FormUrlEncoded
    @POST("rent/getNewOrderDetail")
    Observable<RentOrderDetailBean> getRentOrderDetail(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("zl_order_id") String orderId);

    // 小时支付
    @FormUrlEncoded
    @POST("rent/tcanPay")
    Observable<RentPayBean> createPackageOrder(@Field("token") String token,
                             @Field("zl_order_id") String orderId,
                             @Field("equ_codes") String deviceCode,
                             @Field("ht_number") String contractCode,
                             @Field("tcan_id") String tcanId);

    // 小时支付数据
    @FormUrlEncoded
    @POST("rent/getPackageDelayData")
    Observable<PackageDelayDataBean> getPackageDelayData(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("equ_codes") String deviceCodes,
            @Field("ht_number") String contractCode,
            @Field("tcan_id") String tcanId);

    // 小时支付确认
    @FormUrlEncoded
    @POST("rent/tcanPaysucc")
    Observable<RentPaySuccBean> getRenewResult(
            @Field("token") String token,
            @Field("tcan_order_id") String tcanOrderId);

    // 延时小时套餐支付
    @FormUrlEncoded
    @POST("rent/tcanDelayHourPay")
    Observable<RentPayBean> hourPackageRentPay(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("equ_codes") String deviceCodes,
            @Field("ht_number") String contractCode,
            @Field("tcan_id") String tcanId);

    // 延时小时套餐支付数据
    @FormUrlEncoded
    @POST("rent/getDelayHourPackageData")
    Observable<HourPackageDelayDataBean> getHourPackageDelayData(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("equ_codes") String deviceCodes,
            @Field("ht_number") String contractCode,
            @Field("tcan_id") String tcanId);

    // 延时小时套餐支付确认
    @FormUrlEncoded
    @POST("rent/tcanDelayHourPaysucc")
    Observable<RentPaySuccBean> getDelayResult(
            @Field("token") String token,
            @Field("tcan_order_id") String tcanOrderId);

    // 租赁订单支付
    @FormUrlEncoded
    @POST("rent/getNewPayOrderBills")
    Observable<RentPayBean> payContractOrder(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("ht_number") String contractCode,
            @Field("dopay") String doPay);

    // 订单支付确认
    @FormUrlEncoded
    @POST("rent/rentBillPaysucc")
    Observable<RentPaySuccBean> getRepayResult(
            @Field("token") String token,
            @Field("paybill_order_id") String paybillOrderId);

    // 充值
    @FormUrlEncoded
    @POST("pay3/payChargeSubs")
    Observable<PayInfoBean> getPayInfo(@Field("token") String token,
                               @Field("type") int type,
                               @Field("money") String money);

    // 游戏赛程
    @FormUrlEncoded
    @POST("schedule/slist")
    Observable<ScheduleListBean> getScheduleList(@Field("token") String token);

    // 游戏赛程详情
    @FormUrlEncoded
    @POST("schedule/getUserSchdata")
    Observable<ScheduleDetailBean> getScheduleDetail(
            @Field("token") String token,
            @Field("cust_id") String custId);

    // 赛程保存
    @FormUrlEncoded
    @POST("schedule/schSavedata")
    Observable<BaseBean> saveSchedule(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("dataset") String entrys,
            @Field("sch_ids") String algos);

    // 版本更新
    @FormUrlEncoded
    @POST("index/upAppBate")
    Observable<VersionBean> getAppVersion(@Field("refer") String refer);

    // 租赁申请入驻
    @FormUrlEncoded
    @POST("index/applyLine")
    Observable<BaseBean> applyDevice(@Field("token") String token,
                            @Field("compname") String companyName,
                            @Field("compaddress") String companyAddress,
                            @Field("contact") String contact,
                            @Field("nums") String nums,
                            @Field("remark") String remark);

    // 调取app公告
    @GET("index/getAppNotice")
    Observable<AppNoticeBean> getAppNotice();

    // 论坛 获取发帖分类
    @POST("forum/getForumCate")
    Observable<ForumCateBean> getForumCate();

    // 论坛 获取列表
    @FormUrlEncoded
    @POST("forum/getForumData")
    Observable<ForumDataBean> getForumData(@Field("token") String token,
                                    @Field("plate_id") String categoryId,
                                    @Field("limit") Integer limit,
                                    @Field("page") Integer page);

    // 论坛 发帖
    @Multipart
    @POST("forum/forumPublish")
    Observable<PublishTieBean> publishPost(
            @Part("token") RequestBody token,
            @Part("title") RequestBody title,
            @Part("plate_id") RequestBody categoryId,
            @Part("content") RequestBody content,
            @Part("contact_phone") RequestBody contactPhone,
            @PartMap Map<String, RequestBody> imgs);

    // 论坛 获取帖子详情
    @FormUrlEncoded
    @POST("forum/getForumDetail")
    Observable<TieDetailBean> getTieDetail(@Field("token") String token,
                                      @Field("plate_id") String categoryId,
                                      @Field("discuss_id") String tieId);

    // 论坛 获取本人发布的帖子列表
    @FormUrlEncoded
    @POST("forum/myPubForum")
    Observable<MyPublishBean> getMyPublishList(@Field("token") String token,
                                            @Field("limit") Integer limit,
                                            @Field("page") Integer page);

    // 论坛 获取本人收藏的帖子列表
    @FormUrlEncoded
    @POST("forum/mySaveForum")
    Observable<MyCollectBean> getMyCollects(@Field("token") String token,
                                        @Field("limit") Integer limit,
                                        @Field("page") Integer page);

    // 论坛 删除帖子
    @FormUrlEncoded
    @POST("forum/deleForum")
    Observable<BaseBean> deleteMyPublish(@Field("token") String token,
                              @Field("discuss_id") String tieId,
                              @Field("cid") String categoryId);

    // 论坛 获取回复列表
    @FormUrlEncoded
    @POST("forum/getForumReplyList")
    Observable<TieCommentBean> getComments(@Field("account_id") String userId,
                                        @Field("discuss_id") String tieId,
                                        @Field("limit") Integer limit,
                                        @Field("page") Integer page);

    // 论坛 回复帖子
    @FormUrlEncoded
    @POST("forum/forumResponse")
    Observable<TiePublishCommentBean> publishComment(@Field("token") String token,
                                            @Field("discuss_id") String tieId,
                                            @Field("content") String content);

    //收藏 点赞 转发
    @FormUrlEncoded
    @POST("forum/forumAction")
    Observable<BaseBean> collectTie(@Field("token") String token,
                              @Field("discuss_id") String tieId);

    // 完成论坛
    @FormUrlEncoded
    @POST("forum/finishForum")
    Observable<BaseBean> closeMyPublish(@Field("token") String token,
                              @Field("fid") String tieId);

    /**
     * Sends feedback as a multipart POST; the order of the POST and Multipart annotations makes no
     * difference. Each RequestBody part takes its name from the Part annotation. Every entry in
     * the files map becomes one more part named by its key, so two attachments sent as keys "a"
     * and "b" yield parts "a" and "b" next to the four fixed ones. Retrofit rejects a null map, or
     * a map with a null key or value, with IllegalArgumentException before any request is made, so
     * a caller with no attachments passes an empty map. The files are expected to arrive already
     * wrapped as RequestBody.
     */
    @POST("tmp/suggestSubmit")
    @Multipart
    Observable<BaseBean> submitFeedback(@Part("token") RequestBody token,
                                @Part("suggest_type") RequestBody suggestType,
                                @Part("suggest_content") RequestBody suggestContent,
                                @Part("user_mobile") RequestBody phoneNumber,
                                @PartMap Map<String, RequestBody> files);

    // 花型传输任务列表 (type: 1 上传, 2 下载, 3 发送到设备)
    @FormUrlEncoded
    @POST("pattern/transmitList")
    Observable<PatternTransmitListBean> getPatternTransmitList(@Field("token") String token,
                                                               @Field("mfid") String mfid,
                                                               @Field("type") int type);

    // 花型传输任务删除
    @FormUrlEncoded
    @POST("pattern/transmitDelete")
    Observable<BaseBean> deletePatternTransmit(@Field("token") String token,
                                               @Field("mfid") String mfid,
                                               @Field("type") int type,
                                               @Field("key_id") String keyId);

    // 花型发送任务设备明细
    @FormUrlEncoded
    @POST("pattern/transmitDetail")
    Observable<PatternTransmitDetailBean> getTransmitDetail(@Field("token") String token,
                                                           @Field("mfid") String mfid,
                                                           @Field("mtask_code") String taskCode);

    // 花型发送到设备 (assignment: "devid@name,...")
    @FormUrlEncoded
    @POST("pattern/send")
    Observable<BaseBean> sendPattern(@Field("token") String token,
                                     @Field("mfid") String mfid,
                                     @Field("assignment") String assignment,
                                     @Field("path") String path,
                                     @Field("phone") String phone);

    // 花型转换记录
    @FormUrlEncoded
    @POST("patterntrans/list")
    Observable<PatternTransListBean> getPatternTransList(@Field("token") String token,
                                                         @Field("page") Integer page,
                                                         @Field("limit") Integer limit);

    // 花型转换详情
    @FormUrlEncoded
    @POST("patterntrans/detail")
    Observable<PatternTransDetailBean> getTransDetail(@Field("token") String token,
                                                      @Field("trans_id") String transId);

    // 花型转换 STOLL (type 1)
    @Multipart
    @POST("patterntrans/trans")
    Observable<BaseBean> transPatternFull(@Part("token") RequestBody token,
                                          @Part MultipartBody.Part patfile,
                                          @Part("type") RequestBody type,
                                          @Part("fz_interval") RequestBody fzInterval,
                                          @Part("sz_interval") RequestBody szInterval,
                                          @Part("auto_sz") RequestBody autoSz,
                                          @Part("qd_type") RequestBody qdType,
                                          @Part("fs_number") RequestBody fsNumber,
                                          @Part("lb_save") RequestBody lbSave,
                                          @Part("fz_speed") RequestBody fzSpeed);

    // 花型转换 岛精 (type 2)
    @Multipart
    @POST("patterntrans/trans")
    Observable<BaseBean> transPattern(@Part("token") RequestBody token,
                                      @Part MultipartBody.Part patfile,
                                      @Part("type") RequestBody type,
                                      @Part("sys_num") RequestBody sysNum,
                                      @Part("qd_type") RequestBody qdType);

    // 花型转换 睿能 (type 3)
    @Multipart
    @POST("patterntrans/trans")
    Observable<BaseBean> transPatternSimple(@Part("token") RequestBody token,
                                            @Part MultipartBody.Part patfile,
                                            @Part("type") RequestBody type);

    // 转换文件发送到邮箱
    @FormUrlEncoded
    @POST("patterntrans/sendEmail")
    Observable<BaseBean> sendEmail(@Field("token") String token,
                                   @Field("file_url") String fileUrl,
                                   @Field("email") String email);
}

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

import io.reactivex.l_2;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import ya.d0_2;
import ya.f0_2;
import ya.z_2;

/**
 * Each method maps one server endpoint, relative to the base URL of the Retrofit instance that
 * builds this interface. Path strings and field names are sent exactly as written, so they must
 * match the server's spelling character for character.
 */
public interface ApiService {

    // 登录
    @FormUrlEncoded
    @POST("user/slogin")
    l_2<LoginDataBean> loginByPhone(@Field("phone") String phone,
                                      @Field("pwd") String pwd);

    // QQ登录
    @FormUrlEncoded
    @POST("user/unionQqLogin")
    l_2<LoginDataBean> loginByQq(@Field("open_id") String openId);

    // 微信登录
    @FormUrlEncoded
    @POST("user/unionWxLogin")
    l_2<LoginDataBean> loginByWx(@Field("open_id") String openId);

    // 授权登录
    @FormUrlEncoded
    @POST("user/vfrentLoginAuth")
    l_2<BaseBean> authRentLogin(@Field("token") String token,
                                @Field("qrcode") String qrcode);

    // 扫码登录授权
    @FormUrlEncoded
    @POST("user/torentComfirmLogin")
    l_2<BaseBean> confirmRentLogin(@Field("token") String token,
                                   @Field("qrcode") String qrcode);

    // 退出登录
    @FormUrlEncoded
    @POST("user/loginOut")
    l_2<BaseBean> logout(@Field("token") String token);

    // 个人中心数据
    @FormUrlEncoded
    @POST("user/getUserCenterData")
    l_2<UserCenterDataBean> getUserCenterData(@Field("token") String token,
                                              @Field("cust_id") String custId);

    // 修改个人信息
    @Multipart
    @POST("user/userEdit")
    l_2<PersonInfoBean> editUserInfo(
            @Part("token") d0_2 token,
            @Part z_2.c_2 avatar,
            @Part("sex") d0_2 sex,
            @Part("nickname") d0_2 nickName,
            @Part("realname") d0_2 realName,
            @Part("birthday") d0_2 birthday);

    // home7刷新位置状态
    @FormUrlEncoded
    @POST("rentgps/ctrcenter")
    l_2<CtrCenterBean> getCtrCenter(@Field("token") String token,
                                    @Field("cust_id") String custId);

    // 发送短信验证码
    @FormUrlEncoded
    @POST("user/sendSms")
    l_2<VerificationCodeBean> sendSmsCode(@Field("phone") String phone,
                                          @Field("type") String type,
                                          @Field("phone_code") String countryAreaCode);

    // 发送短信验证码(解除绑定)
    @FormUrlEncoded
    @POST("user/unBindSms")
    l_2<VerificationCodeBean> sendUnbindSms(@Field("phone") String phone,
                                            @Field("phone_code") String countryAreaCode);

    // 重置密码
    @FormUrlEncoded
    @POST("user/resetPassWord")
    l_2<BaseBean> resetPassword(@Field("phone") String phone,
                                @Field("smscode") String smsCode,
                                @Field("pwd") String password);

    // 注册
    @FormUrlEncoded
    @POST("user/userRegist")
    l_2<RegisterDataBean> registerUser(@Field("phone") String phone,
                                       @Field("pwd") String password,
                                       @Field("smscode") String smsCode,
                                       @Field("status") String recommend,
                                       @Field("terminalNo") String terminalNo,
                                       @Field("phone_code") String countryAreaCode);

    // 第三方登录绑定
    @Multipart
    @POST("user/unionBindLogin")
    l_2<RegisterDataBean> bindUnionLogin(
            @Part("phone") d0_2 phone,
            @Part("pwd") d0_2 password,
            @Part("pwdconf") d0_2 confirmPassword,
            @Part("smscode") d0_2 smsCode,
            @Part("open_id") d0_2 openId,
            @Part("sfrom") d0_2 sfrom,
            @Part z_2.c_2 avatar,
            @Part("level") d0_2 level,
            @Part("phone_code") d0_2 countryAreaCode);

    // 租赁ID码登录
    @FormUrlEncoded
    @POST("rentgps/getMycust")
    l_2<RentCustomerDialogBean> getMyRentCustomers(@Field("token") String token);

    // 租赁客户列表
    @FormUrlEncoded
    @POST("rentgps/custList")
    l_2<RentCustomerBean> getRentCustomerList(@Field("token") String token);

    // 租赁首页
    @FormUrlEncoded
    @POST("rent/getRentAccount")
    l_2<RentAccountBean> getRentAccount(@Field("token") String token,
                                        @Field("cust_id") String custId);

    // 租赁合同
    @FormUrlEncoded
    @POST("rent/getTransferDetailList")
    l_2<ExamineBean> getTransferDetailList(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁订单列表
    @FormUrlEncoded
    @POST("rent/sorder")
    l_2<RentOrderListBean> getRentOrders(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("order_type") String orderStatus,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 获取转账账号
    @FormUrlEncoded
    @POST("rent/getTransferAccount")
    l_2<BankBean> getTransferAccount(@Field("token") String token,
                                     @Field("cust_id") String custId);

    // 提交转账数据
    @FormUrlEncoded
    @POST("rent/subTransferData")
    l_2<BaseBean> submitTransferData(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("order_amount") String amount,
            @Field("username") String customerName,
            @Field("bank") String transferAccount,
            @Field("remark") String remark);

    // 租赁设备
    @FormUrlEncoded
    @POST("rentgps/getEqulist")
    l_2<RentDeviceBean> getRentDevices(
            @Field("token") String token,
            @Field("ht_cust_id") String customerId,
            @Field("equ_code") String deviceCode,
            @Field("rent_status") Integer rentStatus,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁设备统计数据
    @FormUrlEncoded
    @POST("rentgps/getStaticEqudata")
    l_2<RentStaticEqudataBean> getStaticEquData(
            @Field("token") String token,
            @Field("ht_cust_id") String customerId,
            @Field("equ_code") String deviceCode);

    // 获取合同明细
    @FormUrlEncoded
    @POST("rentgps/getHtongDetail")
    l_2<RentContractDetailBean> getContractDetail(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("ht_cust_id") String customerId);

    // 获取租赁消息
    @FormUrlEncoded
    @POST("rentgps/getWarnMsg")
    l_2<RentWarnListBean> getRentWarnMsgs(
            @Field("token") String token,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁告警处理
    @FormUrlEncoded
    @POST("rentgps/warnComplete")
    l_2<WarnCompleteBean> completeWarn(
            @Field("token") String token,
            @Field("warn_id") String warnId,
            @Field("equ_code") String deviceCode,
            @Field("act") String action,
            @Field("done_remark") String doneRemark);

    // 地图定位页
    @FormUrlEncoded
    @POST("rentgps/mapStaticsite")
    l_2<RentMapStaticSiteBean> getRentMapSite(
            @Field("token") String token,
            @Field("equ_code") String deviceCode);

    // 定位页
    @FormUrlEncoded
    @POST("rentgps/catchSitemap")
    l_2<RentEquPosdataBean> getRentSitePosData(
            @Field("token") String token,
            @Field("warn_id") String warnId,
            @Field("warn_sign") Integer warnSign);

    // 合同列表
    @FormUrlEncoded
    @POST("rentgps/htlist")
    l_2<RentContractBean> getContractList(
            @Field("token") String token,
            @Field("ht_cust_id") String customerId,
            @Field("ht_status") Integer contractStatus,
            @Field("ht_number") String contractCode,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁扫码.
    @FormUrlEncoded
    @POST("scan/vcheckScan")
    l_2<ScanRentCodeBean> checkScanRentCode(
            @Field("token") String token,
            @Field("request_uri") String requestUri);

    // 租赁扫码.
    @FormUrlEncoded
    @POST("erpapi/enSureBinds")
    l_2<BaseBean> confirmBinds(
            @Field("token") String token,
            @Field("bindtype") Integer bindType,
            @Field("scan_str") String scanStr);

    // 积分挖矿>>总览
    @FormUrlEncoded
    @POST("maintotal/getMacTotalData")
    l_2<DeviceTotalBean> getMachineTotal(
            @Field("token") String token,
            @Field("level") String level);

    // 积分挖矿>>设备
    @FormUrlEncoded
    @POST("maintotal/getMachineList")
    l_2<DeviceListBean> getMachineList(
            @Field("token") String token,
            @Field("level") String level,
            @Field("page") Integer page,
            @Field("limit") Integer limit,
            @Field("keywords") String keywords,
            @Field("params") String params);

    // 积分挖矿>>设备 查询条件
    @FormUrlEncoded
    @POST("maintotal/filterParams")
    l_2<DeviceScreenDataBean> getFilterParams(@Field("token") String token);

    // 积分挖矿>>设备 日程统计 >> 十天 今明
    @FormUrlEncoded
    @POST("maintotal/getScheduOutputList")
    l_2<SchStatisticsBean> getScheduleOutputList(
            @Field("token") String token,
            @Field("devIds") String devIds,
            @Field("type") String type,
            @Field("s_time") String startTime,
            @Field("e_time") String endTime);

    // 积分挖矿>>设备 统计图
    @FormUrlEncoded
    @POST("maintotal/getOutputList")
    l_2<OutputBean> getOutputList(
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
    l_2<AlarmBean> getWarningList(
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
    l_2<DownTimeBean> getDownTimeList(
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
    l_2<AllMsgBean> getMsgSign(@Field("token") String token);

    // 获取未读消息数
    @FormUrlEncoded
    @POST("msg/isRead")
    l_2<MsgNumBean> getMsgNum(@Field("token") String token);

    // 获取论坛消息
    @FormUrlEncoded
    @POST("msg/forumMsg")
    l_2<CommunityMsgBean> getForumMsgs(
            @Field("token") String token,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 获取系统消息
    @FormUrlEncoded
    @POST("msg/sysMsg")
    l_2<SystemMsgBean> getSystemMsgs(
            @Field("token") String token,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 获取个人消息
    @FormUrlEncoded
    @POST("msg/memberMsg")
    l_2<PersonalMsgBean> getMemberMsgs(
            @Field("token") String token,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 消息置已读
    @FormUrlEncoded
    @POST("msg/delMsg")
    l_2<BaseBean> deleteMsg(@Field("token") String token,
                            @Field("type") String msgType,
                            @Field("id") String msgId);

    // 发送客户消息
    @FormUrlEncoded
    @POST("msg/sendCustMsg")
    l_2<BaseBean> sendCustMsg(@Field("token") String token,
                              @Field("cust_id") String custId,
                              @Field("bei_cust_id") String targetCustId);

    // ###########################   厂维   ###################################
    // （LOCAL）厂维站点分组数据
    @FormUrlEncoded
    @POST("cmp/cmpList")
    l_2<FactoryInfoListBean> getCompanyList(@Field("token") String token,
                                            @Field("frm") String sourceType);

    // 厂家服务中心进入密钥手动输入 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/scanServerCode")
    l_2<f0_2> scanServerCode(@Field("token") String token,
                             @Field("sek") String sek,
                             @Field("company_code") String companyCode,
                             @Field("company_hash_code") String companyHashCode,
                             @Field("frm") String frm);

    // 修改客户端单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/cmpEdit")
    l_2<BaseBean> editCompany(@Field("token") String token,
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
    l_2<FactoryInfoBean> editCompanyBrief(@Field("token") String token,
                                          @Field("company_code") String companyCode);

    // 绑定单位到服务端 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/bindClietCmpToServer")
    l_2<BaseBean> bindClientCompany(@Field("token") String token,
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
    l_2<BaseBean> unbindCompany(@Field("token") String token,
                                @Field("company_code") String companyCode);

    // 删除客户端单位 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/delCmpdata")
    l_2<BaseBean> deleteCmpData(@Field("token") String token,
                                @Field("company_code") String companyCode);

    // 重新绑定到服务 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/rechangeCmpdata")
    l_2<BaseBean> rechangeCmpData(@Field("token") String token,
                                  @Field("company_code") String companyCode);

    // 转让单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/putTransConfirm")
    l_2<BaseBean> confirmCompanyTransfer(@Field("token") String token,
                                         @Field("company_code") String companyCode,
                                         @Field("target_cust_id") String targetCustId);

    // 接收单位信息 (LOCAL)
    @FormUrlEncoded
    @POST("cmp/getCustCompanyData")
    l_2<UserFactoryInfoBean> getCustCompanyData(@Field("token") String token,
                                                @Field("cust_id") String custId,
                                                @Field("sek") String factorySek);

    // 单位成员列表
    @FormUrlEncoded
    @POST("cmp/getMemberList")
    l_2<FactoryMemberBean> getCompanyMembers(@Field("token") String token,
                                             @Field("company_code") String companyCode);

    // 工厂旧版租赁更改账户
    @FormUrlEncoded
    @POST("rentold/getAccredit")
    l_2<OldRentFactoryBean> getRentAccredit(@Field("token") String token);

    // 租赁机操选择页
    @FormUrlEncoded
    @POST("rentold/getInauthBlocks")
    l_2<AuthUserListBean> getUnauthBlocks(@Field("token") String token);

    // 租赁单个授权|取消授权|删除授权
    @FormUrlEncoded
    @POST("rentold/setAccredit")
    l_2<BaseBean> setRentAccredit(@Field("token") String token,
                                  @Field("data_id") String blockId);

    // 租赁删除授权
    @FormUrlEncoded
    @POST("rentold/delAuths")
    l_2<BaseBean> deleteRentAuths(@Field("token") String token,
                                  @Field("cust_mobile") String mobile,
                                  @Field("rentcode") String rentCode);

    // 租赁电子授权文件加密
    @FormUrlEncoded
    @POST("rentold/reqEncsekFile")
    l_2<MgxBean> requestEncryptedSekFile(
            @Field("token") String token,
            @Field("data") String deviceIds,
            @Field("bindjt") String jobType,
            @Field("group_code") String groupCode,
            @Field("email") String email);

    // 租赁文件解密
    @FormUrlEncoded
    @POST("rentold/reqDecryptionFile")
    l_2<MgxBean> requestDecryptionFile(@Field("token") String token,
                                       @Field("group_code") String groupCode,
                                       @Field("exp_time") String exp_time,
                                       @Field("email") String email);

    // 租赁解密密钥
    @FormUrlEncoded
    @POST("rentold/reqSekcode")
    l_2<DecodeBean> requestSekCode(@Field("token") String token,
                                   @Field("lcode") String type,
                                   @Field("ctype") String bindFileType);

    // 租赁图片文件解析
    @Multipart
    @POST("rentold/imgFileAnalyze")
    l_2<BaseBean> analyzeImageFile(@Part("token") d0_2 token,
                                   @Part z_2.c_2 file);

    // 租赁最近请求
    @FormUrlEncoded
    @POST("rentold/conrequest")
    l_2<LastConBean> getOldRentConRequest(@Field("token") String token);

    // 租赁操作记录
    @FormUrlEncoded
    @POST("rentold/getEditlogs")
    l_2<OperateLogBean> getEditLogs(@Field("token") String token,
                                    @Field("page") Integer page,
                                    @Field("limit") Integer limit);

    // 租赁客户无用账户删除更改
    @FormUrlEncoded
    @POST("rentold/editMemberData")
    l_2<BaseBean> editMemberData(@Field("token") String token,
                                 @Field("cust_name") String custName,
                                 @Field("cust_mobile") String custMobile,
                                 @Field("rentcode") String rentCode,
                                 @Field("member_id") String memberId,
                                 @Field("cust_type") String custType);

    // 国家区号列表
    @GET("index/getCodeCountry")
    l_2<CountryCodeBean> getCountryCodes();

    // 配件更换解绑
    @FormUrlEncoded
    @POST("erpapi/unbindPart")
    l_2<AddUnBindBean> unbindPart(@Field("token") String token,
                                  @Field("part_number") String partNumber,
                                  @Field("data_id") String dataId,
                                  @Field("data_type") String dataType);

    // 配件详情数据
    @FormUrlEncoded
    @POST("erpapi/getPartDetailData")
    l_2<DetailBean> getPartDetailData(@Field("token") String token,
                                      @Field("data_id") String dataId,
                                      @Field("data_type") String dataType,
                                      @Field("keyword") String keyword);

    // 旧件回收取消记录
    @FormUrlEncoded
    @POST("erpapi/getExchangePart")
    l_2<ExchangeBean> getExchangePart(@Field("token") String token,
                                      @Field("part_number") String orderNo);

    // 配件搜索
    @FormUrlEncoded
    @POST("erpapi/partSearch")
    l_2<PartSearchDataBean> searchParts(@Field("token") String token,
                                        @Field("data_id") String dataId,
                                        @Field("keyword") String keyword);

    // 配件下订单申请
    @FormUrlEncoded
    @POST("erpapi/conrequest")
    l_2<LastConBean> getConRequest(@Field("token") String token);

    // 配件到货更换登记
    @FormUrlEncoded
    @POST("erpapi/rechangePartData")
    l_2<com.dranevel.yuanwang.bean.BaseBean> rechangePartData(
            @Field("token") String token,
            @Field("old_part_number") String oldPartNumber,
            @Field("new_part_number") String newPartNumber,
            @Field("data_id") String dataId,
            @Field("data_type") String dataType);

    // 配件功能密钥
    @FormUrlEncoded
    @POST("erpapi/putPartExchange")
    l_2<BaseBean> putPartExchange(
            @Field("token") String token,
            @Field("part_number1") String partNumber1,
            @Field("part_number2") String partNumber2,
            @Field("change_type") Integer changeType);

    // 代码获取
    @FormUrlEncoded
    @POST("erpapi/getDetailDesc")
    l_2<CodeBean> getDetailDesc(@Field("token") String token,
                                @Field("key") String key);

    // 订阅产品功能
    @FormUrlEncoded
    @POST("erpapi/partFunsubs")
    l_2<BaseBean> unsubscribePartFuns(
            @Field("token") String token,
            @Field("part_number") String partNumber,
            @Field("params") String params);

    // 下载配置列表获取
    @FormUrlEncoded
    @POST("erpapi/sendConfig")
    l_2<DownloadConfigBean> sendDownloadConfig(
            @Field("token") String token,
            @Field("cardcode") String index,
            @Field("email") String email,
            @Field("equ_code") String deviceCode);

    // 配件绑定
    @FormUrlEncoded
    @POST("erpapi/putAddpart")
    l_2<AddUnBindBean> addPart(@Field("token") String token,
                               @Field("part_number1") String partNumber1,
                               @Field("part_number2") String partNumber2,
                               @Field("parent_part_number") String parentPartNumber,
                               @Field("part_combs") String partCombs);

    // 配件旧件回收>>已回收记录
    @FormUrlEncoded
    @POST("erpapi/getTransParts")
    l_2<TransPartsBean> getTransParts(
            @Field("token") String token,
            @Field("part_number1") String partNumber1,
            @Field("part_number2") String partNumber2);

    // 关联配件列表
    @FormUrlEncoded
    @POST("erpapi/getRelatePartList")
    l_2<TransPartsBean> getRelatePartList(
            @Field("token") String token,
            @Field("part_number2") String partNumber2);

    // 配件功能
    @FormUrlEncoded
    @POST("erpapi/getPartFuns")
    l_2<PartFunsBean> getPartFuns(
            @Field("token") String token,
            @Field("part_number") String onNumber);

    // 配件详情获取
    @FormUrlEncoded
    @POST("erpapi/getSinglePartDetailData")
    l_2<PartDetailBean> getPartDetail(@Field("token") String token,
                                      @Field("part_number") String partNumber);

    // 旧件回收进度
    @FormUrlEncoded
    @POST("erpapi/getPartLogs")
    l_2<OperateDataBean> getPartLogs(
            @Field("token") String token,
            @Field("part_number") String partNumber);

    // 二维码登录pds客户服务中心
    @FormUrlEncoded
    @POST("pds/actionPdslogin")
    l_2<BaseBean> loginPds(@Field("token") String token,
                           @Field("qrdata") String qrData);

    // pds wap端二维码解析
    @POST("pds/pdshelp")
    l_2<PDSLoginHelpBean> getPdsHelp();

    // 设备树形数据统计
    @FormUrlEncoded
    @POST("mac/tTopGroup")
    l_2<DeviceGroupsBean> getTopGroups(@Field("token") String token);

    // 设备树形数据统计
    @FormUrlEncoded
    @POST("mac/secMachineByGroup")
    l_2<DeviceGroupListBean> getMachinesByGroup(@Field("token") String token,
                                                @Field("group1_id") String groupId1,
                                                @Field("group2_id") String groupId2);

    // 多层树状分类
    @FormUrlEncoded
    @POST("mac/tLevelGroup")
    l_2<DeviceGroupsBean> getLevelGroups(@Field("token") String token,
                                         @Field("group1_id") String groupId);

    // 车间分组数据
    @FormUrlEncoded
    @POST("mac/getGroupData")
    l_2<WorkshopGroupBean> getWorkshopGroups(@Field("token") String token);

    // 机组添加
    @FormUrlEncoded
    @POST("mac/putGroupDataAdd")
    l_2<BaseBean> addDeviceGroup(@Field("token") String token,
                                 @Field("pid") String parentId,
                                 @Field("group_name") String groupName);

    // 机组重命名
    @FormUrlEncoded
    @POST("mac/editGroupData")
    l_2<BaseBean> editGroupData(@Field("token") String token,
                                @Field("group_id") String groupId,
                                @Field("new_name") String newName);

    // 机位编号重命名
    @FormUrlEncoded
    @POST("mac/putMacRename")
    l_2<BaseBean> renameMachine(@Field("token") String token,
                                @Field("equ_id") String equId,
                                @Field("rname") String reName);

    // 机位临时拉取
    @FormUrlEncoded
    @POST("mac/seaMachineMem")
    l_2<DeviceGroupListBean> searchMachineMembers(
            @Field("token") String token,
            @Field("group1_id") String groupId1,
            @Field("group2_id") String groupId2,
            @Field("uid") String uid);

    // 机位临时保存
    @FormUrlEncoded
    @POST("mac/putMachineMemSave")
    l_2<BaseBean> saveMachineMembers(@Field("token") String token,
                                     @Field("group1_id") String groupId1,
                                     @Field("group2_id") String groupId2,
                                     @Field("equipmentids") String equipmentIds,
                                     @Field("uid") String uid);

    // 机位正式保存
    @FormUrlEncoded
    @POST("mac/putMacGroupSave")
    l_2<BaseBean> saveMacGroup(@Field("token") String token,
                               @Field("group1_id") String groupId1,
                               @Field("group2_id") String groupId2,
                               @Field("equipmentids") String equipmentIds);

    // 删除机组及其下面机位
    @FormUrlEncoded
    @POST("mac/putDeleteGroup")
    l_2<BaseBean> deleteDeviceGroup(@Field("token") String token,
                                    @Field("group_id") String groupId);

    // 工厂子账户删除
    @FormUrlEncoded
    @POST("/user/subAccountDels")
    l_2<BaseBean> deleteSubAccounts(@Field("token") String token);

    // 工厂子账户添加
    @FormUrlEncoded
    @POST("/user/accreditAccountSubs")
    l_2<BaseBean> accreditAccountSubs(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("smscode") String smsCode);

    // 工厂子账户数据
    @FormUrlEncoded
    @POST("mac/getMemberList")
    l_2<MemberBean> getMemberList(@Field("token") String token);

    // 机操选择>>客户机位且有访问权限
    @FormUrlEncoded
    @POST("mac/jumpRedirect")
    l_2<BaseBean> jumpRedirect(@Field("token") String token,
                               @Field("jpid") String jpId,
                               @Field("uid") String uid);

    // 获取人员分配
    @FormUrlEncoded
    @POST("mac/memberData")
    l_2<PersonnelManagementBean> getMemberData(
            @Field("token") String token,
            @Field("mobile") String mobile,
            @Field("limit") Integer limit,
            @Field("page") Integer page);

    // 租赁订单明细
    @FormUrlEncoded
    @POST("rent/getAccountBillDetail")
    l_2<RentAccountDetailBean> getAccountBillDetail(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("page") Integer page,
            @Field("limit") Integer limit);

    // 租赁订单列表
    @FormUrlEncoded
    @POST("rent/getNewPayOrderBills")
    l_2<ContractOrderDetailBean> getContractOrderDetail(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("ht_number") String contractCode);

    // 租赁支付记录
    @FormUrlEncoded
    @POST("rent/getNewOrderDetail")
    l_2<RentOrderDetailBean> getNewOrderDetail(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("zl_order_id") String orderId);

    // 小时支付
    @FormUrlEncoded
    @POST("rent/tcanPay")
    l_2<RentPayBean> payTcan(@Field("token") String token,
                             @Field("zl_order_id") String orderId,
                             @Field("equ_codes") String deviceCode,
                             @Field("ht_number") String contractCode,
                             @Field("tcan_id") String tcanId);

    // 小时支付数据
    @FormUrlEncoded
    @POST("rent/getPackageDelayData")
    l_2<PackageDelayDataBean> getPackageDelayData(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("equ_codes") String deviceCodes,
            @Field("ht_number") String contractCode,
            @Field("tcan_id") String tcanId);

    // 小时支付确认
    @FormUrlEncoded
    @POST("rent/tcanPaysucc")
    l_2<RentPaySuccBean> confirmTcanPaid(
            @Field("token") String token,
            @Field("tcan_order_id") String tcanOrderId);

    // 延时小时套餐支付
    @FormUrlEncoded
    @POST("rent/tcanDelayHourPay")
    l_2<RentPayBean> payTcanDelayHour(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("equ_codes") String deviceCodes,
            @Field("ht_number") String contractCode,
            @Field("tcan_id") String tcanId);

    // 延时小时套餐支付数据
    @FormUrlEncoded
    @POST("rent/getDelayHourPackageData")
    l_2<HourPackageDelayDataBean> getDelayHourPackageData(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("equ_codes") String deviceCodes,
            @Field("ht_number") String contractCode,
            @Field("tcan_id") String tcanId);

    // 延时小时套餐支付确认
    @FormUrlEncoded
    @POST("rent/tcanDelayHourPaysucc")
    l_2<RentPaySuccBean> confirmTcanDelayHourPaid(
            @Field("token") String token,
            @Field("tcan_order_id") String tcanOrderId);

    // 租赁订单支付
    @FormUrlEncoded
    @POST("rent/getNewPayOrderBills")
    l_2<RentPayBean> getContractPayBills(
            @Field("token") String token,
            @Field("zl_order_id") String orderId,
            @Field("ht_number") String contractCode,
            @Field("dopay") String doPay);

    // 订单支付确认
    @FormUrlEncoded
    @POST("rent/rentBillPaysucc")
    l_2<RentPaySuccBean> confirmRentBillPaid(
            @Field("token") String token,
            @Field("paybill_order_id") String paybillOrderId);

    // 充值
    @FormUrlEncoded
    @POST("pay3/payChargeSubs")
    l_2<PayInfoBean> payCharge(@Field("token") String token,
                               @Field("type") int type,
                               @Field("money") String money);

    // 游戏赛程
    @FormUrlEncoded
    @POST("schedule/slist")
    l_2<ScheduleListBean> getScheduleList(@Field("token") String token);

    // 游戏赛程详情
    @FormUrlEncoded
    @POST("schedule/getUserSchdata")
    l_2<ScheduleDetailBean> getUserSchdata(
            @Field("token") String token,
            @Field("cust_id") String custId);

    // 赛程保存
    @FormUrlEncoded
    @POST("schedule/schSavedata")
    l_2<BaseBean> schSavedata(
            @Field("token") String token,
            @Field("cust_id") String custId,
            @Field("dataset") String entrys,
            @Field("sch_ids") String algos);

    // 版本更新
    @FormUrlEncoded
    @POST("index/upAppBate")
    l_2<VersionBean> checkAppUpdate(@Field("refer") String refer);

    // 租赁申请入驻
    @FormUrlEncoded
    @POST("index/applyLine")
    l_2<BaseBean> applyLine(@Field("token") String token,
                            @Field("compname") String companyName,
                            @Field("compaddress") String companyAddress,
                            @Field("contact") String contact,
                            @Field("nums") String nums,
                            @Field("remark") String remark);

    // 调取app公告
    @GET("index/getAppNotice")
    l_2<AppNoticeBean> getAppNotice();

    // 论坛 获取发帖分类
    @POST("forum/getForumCate")
    l_2<ForumCateBean> getForumCategories();

    // 论坛 获取列表
    @FormUrlEncoded
    @POST("forum/getForumData")
    l_2<ForumDataBean> getForumData(@Field("token") String token,
                                    @Field("plate_id") String categoryId,
                                    @Field("limit") Integer limit,
                                    @Field("page") Integer page);

    // 论坛 发帖
    @Multipart
    @POST("forum/forumPublish")
    l_2<PublishTieBean> publishForum(
            @Part("token") d0_2 token,
            @Part("title") d0_2 title,
            @Part("plate_id") d0_2 categoryId,
            @Part("content") d0_2 content,
            @Part("contact_phone") d0_2 contactPhone,
            @PartMap Map<String, d0_2> imgs);

    // 论坛 获取帖子详情
    @FormUrlEncoded
    @POST("forum/getForumDetail")
    l_2<TieDetailBean> getForumDetail(@Field("token") String token,
                                      @Field("plate_id") String categoryId,
                                      @Field("discuss_id") String tieId);

    // 论坛 获取本人发布的帖子列表
    @FormUrlEncoded
    @POST("forum/myPubForum")
    l_2<MyPublishBean> getMyPublishedForums(@Field("token") String token,
                                            @Field("limit") Integer limit,
                                            @Field("page") Integer page);

    // 论坛 获取本人收藏的帖子列表
    @FormUrlEncoded
    @POST("forum/mySaveForum")
    l_2<MyCollectBean> getMySavedForums(@Field("token") String token,
                                        @Field("limit") Integer limit,
                                        @Field("page") Integer page);

    // 论坛 删除帖子
    @FormUrlEncoded
    @POST("forum/deleForum")
    l_2<BaseBean> deleteForum(@Field("token") String token,
                              @Field("discuss_id") String tieId,
                              @Field("cid") String categoryId);

    // 论坛 获取回复列表
    @FormUrlEncoded
    @POST("forum/getForumReplyList")
    l_2<TieCommentBean> getForumReplies(@Field("account_id") String userId,
                                        @Field("discuss_id") String tieId,
                                        @Field("limit") Integer limit,
                                        @Field("page") Integer page);

    // 论坛 回复帖子
    @FormUrlEncoded
    @POST("forum/forumResponse")
    l_2<TiePublishCommentBean> respondForum(@Field("token") String token,
                                            @Field("discuss_id") String tieId,
                                            @Field("content") String content);

    //收藏 点赞 转发
    @FormUrlEncoded
    @POST("forum/forumAction")
    l_2<BaseBean> forumAction(@Field("token") String token,
                              @Field("discuss_id") String tieId);

    // 完成论坛
    @FormUrlEncoded
    @POST("forum/finishForum")
    l_2<BaseBean> finishForum(@Field("token") String token,
                              @Field("fid") String tieId);

    @POST("tmp/suggestSubmit")
    @Multipart
    l_2<BaseBean> suggestSubmit(@Part("token") d0_2 token,
                                @Part("suggest_type") d0_2 suggestType,
                                @Part("suggest_content") d0_2 suggestContent,
                                @Part("user_mobile") d0_2 phoneNumber,
                                @PartMap Map<String, d0_2> files);
}

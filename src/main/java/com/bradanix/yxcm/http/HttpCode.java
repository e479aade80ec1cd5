/*
 * Holds the backend's base address and the full request address of each endpoint, built by
 * appending a fixed path to that base. The base comes from the yxcm.backend system property,
 * falling back to the built-in default. Every address below is computed once, when the class is
 * first loaded. Entries that end in a slash still need a trailing path segment; the rest are
 * complete addresses.
 */
package com.bradanix.yxcm.http;

/**
 * URL is public and non-final, but reassigning it after class loading changes none of the final
 * addresses below, since each was concatenated during static initialization. The system property
 * likewise has to be set before HttpCode is first touched.
 */
public class HttpCode {
    //正式 (the system property yxcm.backend points it at another server, e.g. the stand-in in stubs/backend)
    public static  String URL = System.getProperty("yxcm.backend", "https://app-backend.example/prod-api");
    /**
     * With the property set to some base B, register becomes B + "/channel/login/register".
     * Because every path starts with a slash, a base ending in a slash would yield a doubled one.
     */
    public static final String register = URL + "/channel/login/register";//注册
    public static final String login = URL + "/channel/login/login";//登录
    public static final String resetPwd = URL + "/channel/login/resetPwd";//重置密码
    public static final String captchaSms = URL + "/captchaSms";//短信验证码
    public static final String updatePwd = URL + "/channel/login/updatePwd";//修改密码
    public static final String getInfo = URL + "/channel/login/getInfo";//获取用户信息
    public static final String gradeRule = URL + "/channel/gradeRule/api/list";//获取星级规则
    public static final String update = URL + "/channel/channel/app/update";//修改用户信息
    public static final String submitApproval = URL + "/channel/channel/api/submitApproval";//审核
    public static final String canCreateTeam = URL + "/team/customTeam/app/canCreateTeam";//是否达到可以创建团队的等级
    public static final String canStarBonus = URL + "/team/customTeam/app/canStarBonus";//是否是队长
    public static final String customTeamAdd = URL + "/team/customTeam/app/add";//创建团队
    public static final String teamList = URL + "/team/customTeam/app/list";//团队列表
    public static final String agentList = URL + "/agent/agent/app/list";//代理列表
    /**
     * The bare prefix shared by canCreateTeam, canStarBonus, customTeamAdd and teamList. It has no
     * trailing slash, so anything appended must bring its own.
     */
    public static final String customTeam = URL + "/team/customTeam/app";//修改
    public static final String deliverylist = URL + "/device/device/app/delivery/list";//期数
    public static final String appaccept = URL + "/order/redeemPoints/app/accept";//接受兑换
    /**
     * Ends in a slash, so the address is incomplete until a segment is appended. For example, a
     * segment X gives the path /order/redeemPoints/app/acceptLockOrder/X.
     */
    public static final String acceptLockOrder = URL + "/order/redeemPoints/app/acceptLockOrder/";//解锁、退货
    public static final String getStarLevelBonus = URL + "/team/customStatistics/app/getStarLevelBonus";//获取等级奖励积分，是否审核
    public static final String getCustomStatisticsList = URL + "/team/customStatistics/app/list";//排名列表
    public static final String getStarBonus = URL + "/team/customStatistics/app/getStarBonus";//提交奖励申请
    /**
     * redeemList and exchangeList carry the same label but point at different services, one under
     * /order/redeemPoints and one under /api/points.
     */
    public static final String redeemList = URL + "/order/redeemPoints/app/list";//兑换记录
    public static final String deviceDetail = URL + "/device/device/app/detail";//设备详情
    public static final String deviceReceive = URL + "/order/redeemPoints/app/receive";//使用礼享码
    public static final String initiateExchange = URL + "/order/redeemPoints/app/initiateExchange";//发起兑换
    public static final String pointsInfo = URL + "/api/points/pointsInfo";//查积分是否提现
    public static final String exchangeList = URL + "/api/points/exchangeList";//兑换记录
    /**
     * Same address as purchaselist further down, so the two names are interchangeable.
     */
    public static final String purchaseList = URL + "/order/purchase/app/list";//库存列表
    public static final String upload = URL + "/system/oss/app/upload";//上传图片
    public static final String identify = URL + "/channel/channel/app/identify";//实名认证
    public static final String getCertificationMode = URL + "/channel/channel/app/getCertificationMode";//首页展示那个实名
    public static final String getCertificationUrl = URL + "/channel/channel/app/getCertificationUrl";//实名认证地址
    public static final String OCRAnalysisIdCardImage = URL + "//certify/api/OCRAnalysisIdCardImage";//身份证识别
    /**
     * ocrBankCard, bankCardlist, setDefault, getInfoByBankCard and pageBranchBankList live under
     * /app/channel, while bindBankCard goes through /channel/channel/app. unbankCard is the bank
     * card prefix ending in a slash.
     */
    public static final String ocrBankCard= URL + "/app/channel/bankCard/ocrBankCard";//查银行卡
    public static final String bankCardlist= URL + "/app/channel/bankCard/list";//银行卡列表
    public static final String setDefault= URL + "/app/channel/bankCard/setDefault";//设置默认
    public static final String unbankCard= URL + "/app/channel/bankCard/";//删除银行卡
    public static final String bindBankCard= URL + "/channel/channel/app/bindBankCard";//绑卡
    public static final String getInfoByBankCard= URL + "/app/channel/bankCard/getInfoByBankCard";//根据银行卡查信息
    public static final String pageBranchBankList= URL + "/app/channel/branchBank/pageBranchBankList";//支行列表
    public static final String checkWithdrawalSwitch= URL + "/app/channel/account/checkWithdrawalSwitch";//提现开关
    public static final String getInvitationCode = URL + "/channel/channel/app/getInvitationCode";//海报邀请码
    public static final String getSpuNoCode = URL + "/channel/channel/app/getSpuNoCode";//品牌码
    public static final String profit = URL + "/channel/channel/app/profit";//收益规则点击
    public static final String getHome = URL + "/app/channel/account/getHome";//账户首页
    public static final String getData = URL + "/app/channel/account/getData";//账户数据
    public static final String getRank = URL + "/app/channel/account/getRank";//收益排行
    public static final String querySubList = URL + "/app/channel/accountDetail/querySubList";//子账户
    public static final String queryByDate = URL + "/app/channel/accountDetail/queryByDate";//流水
    public static final String accountinfo = URL + "/app/channel/account/info";//主账户信息
    public static final String withdrawal = URL + "/app/channel/account/withdrawal";//提现
    public static final String listByType = URL + "/app/channel/accountDetail/listByType";//账户流水列表
    public static final String queryStatistics = URL + "/app/channel/preIncome/queryStatistics";//本月预计收益
    public static final String queryByDateOrMonth = URL + "/app/channel/preIncome/queryByDateOrMonth";//根据时间查本月预计收益
    public static final String preIncomelist = URL + "/app/channel/preIncome/list";//电费订单收益列表
    public static final String bannerlist = URL + "/channel/banner/app/list";//轮播图
    /**
     * deviceslist, devicestype, check and detection share /device/device/app with deviceDetail and
     * deliverylist above.
     */
    public static final String deviceslist = URL + "/device/device/app/list";//设备列表
    public static final String devicestype = URL + "/device/device/app/type";//设备类型列表
    public static final String check = URL + "/device/device/app/check";//绑定
    public static final String detection = URL + "/device/device/app/detection";//检测
    public static final String movelist = URL + "/device/device/app/move/list";//待迁移列表
    public static final String repairlist = URL + "/device/device/app/repair/list";//待维修列表
    /**
     * devicesmove and callback both end in a slash and need a trailing path segment before use.
     */
    public static final String devicesmove = URL + "/device/device/app/move/";//ID迁移
    public static final String callback = URL + "/device/device/app/callback/";//详情回退
    public static final String recordlist = URL + "/device/assignRecord/app/record";//划拨记录
    public static final String detail = URL + "/device/assignRecord/app/detail";//划拨记录详情
    public static final String approllback = URL + "/device/assignOrder/app/rollback";//回退
    /**
     * approllback, getEidToken and saveAuthResult all extend the /device/assignOrder/app path that
     * assignOrder holds bare.
     */
    public static final String assignOrder = URL + "/device/assignOrder/app";//划拨
    public static final String getEidToken = URL + "/device/assignOrder/app/getEidToken";//划拨认证
    public static final String saveAuthResult = URL + "/device/assignOrder/app/saveAuthResult";//保存结果
    public static final String channellist = URL + "/channel/channel/app/list";//下级
    public static final String appmovelist = URL + "/channel/channel/app/move/list";//待迁移
    /**
     * The /channel/channel/app/ path that identify, update and other channel entries extend, with
     * a trailing slash for an appended segment.
     */
    public static final String deleteapp = URL + "/channel/channel/app/";//删除迁移
    public static final String revenueRule = URL + "/channel/revenueRule/app";//首页规则
    /**
     * activationLog through warningdetail all fall under /device/active/app; warningdetail extends
     * activawarning by /detail.
     */
    public static final String activationLog = URL + "/device/active/app/today";//今日激活
    public static final String detailList = URL + "/device/active/app/detailList";//激活明细找下级
    public static final String activationDateAndNum = URL + "/device/active/app/activationDateAndNum";//激活统计
    public static final String rankapp = URL + "/device/active/app/rank";//下级激活排行
    public static final String appstatistic = URL + "/device/active/app/statistic";//当月激活
    public static final String activawarning = URL + "/device/active/app/warning";//预警
    public static final String warningdetail = URL + "/device/active/app/warning/detail";//预警详情
    /**
     * Slash-terminated: the segment appended after /configKey/ completes the address.
     */
    public static final String configKey = URL + "/system/config/configKey/";//在线服务
    public static final String appVersion = URL + "/app/channel/appVersion";//版本更新
    public static final String accountIncomeAndDevice = URL + "/app/channel/accountDetail/accountIncomeAndDevice";//电费总收益
    public static final String queryIncomeList = URL + "/channel/channel/app/queryIncomeList";//累计收益排行榜
    public static final String getUnreadNum = URL + "/app/message/getUnreadNum";//未读数量
    public static final String messagelist = URL + "/app/message/list";//消息列表
    /**
     * messagedetail and deletemessage are the same string, so these requests cannot be told apart
     * by address alone.
     */
    public static final String messagedetail = URL + "/app/message/";//消息详情
    public static final String setReadStatus = URL + "/app/message/setReadStatus";//设置已读
    public static final String deletemessage = URL + "/app/message/";//删除消息
    public static final String notice = URL + "/app/channel/notice/list";//公告列表
    /**
     * Differs from queryByDate above only in its /preIncome/ segment, where queryByDate has
     * /accountDetail/.
     */
    public static final String preIncomequeryByDate = URL + "/app/channel/preIncome/queryByDate";//根据日期查预计收益
    public static final String queryInstallment = URL + "/app/channel/preIncome/queryInstallment";//查分期收益
    public static final String addChannel = URL + "/channel/channel/app/addChannel";//添加下级
    public static final String orderlist = URL + "/channel/order/app/list";//订单列表
    public static final String purchaselist = URL + "/order/purchase/app/list";//获取直购礼享码列表
    public static final String send = URL + "/order/purchase/app/signOrderBindSn";//下单
    public static final String tab = URL + "/order/purchase/app/tab";//直购待下单
    /**
     * api and apidata are the same slash-terminated address. deliverycompany is exactly apidata
     * with delivery_company appended: URL + "/system/dict/data/api/" + "delivery_company".
     */
    public static final String api = URL + "/system/dict/data/api/";//字典数据
    public static final String apptype = URL + "/device/repair/app/type";//维修类型
    public static final String repairapplist = URL + "/device/repair/app/list";//维修申报列表
    public static final String appadd = URL + "/device/repair/app/add";//申请维护
    /**
     * Ends in a slash and is the parent of the upload path /system/oss/app/upload.
     */
    public static final String oss = URL + "/system/oss/";//上传
    public static final String apidata = URL + "/system/dict/data/api/";//快递公司
    public static final String query = URL + "/order/delivery/app/query";//查看物流信息
    public static final String deliverycompany = URL + "/system/dict/data/api/delivery_company";//快递公司
    public static final String orgList = URL + "/orgInfo/orgInfo/api/orgList";//机构列表
    public static final String orgDetail = URL + "/orgInfo/orgInfo/api/orgDetail";//详情
    public static final String sumActiveNum = URL + "/orgInfo/orgInfo/api/sumActiveNum";//激活总数
    /**
     * storeStafflist and storeStaffadd share /app/channel/storeStaff, while the three entries
     * after them sit under /device/device/app like deviceslist.
     */
    public static final String storeStafflist = URL + "/app/channel/storeStaff/list";//员工列表
    public static final String storeStaffadd = URL + "/app/channel/storeStaff/add";//添加员工
    public static final String assignByStoreStaff = URL + "/device/device/app/assignByStoreStaff";//员工划拨
    public static final String removeByStoreStaff = URL + "/device/device/app/removeByStoreStaff";//员工回收
    /**
     * Last entry. Like every other entry here, it is URL plus a path beginning with a slash.
     */
    public static final String queryStoreList = URL + "/device/device/app/queryStoreList";//查询下级划拨
}

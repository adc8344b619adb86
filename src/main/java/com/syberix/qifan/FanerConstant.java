/*
 * Holds app-wide values: server and web page URLs, plus int and string codes for exam roles, room
 * and live messages, payment, goods, home modules and socket events. Most URLs are computed during
 * class initialization from LucasUtil.getBaseUrl() and LucasUtil.getBaseUrlWeb(Utils.getApp()).
 * The first access to this class must therefore come after Utils can supply the application, and
 * the URLs then stay fixed for the life of the process. Numbers repeat across groups, so a code
 * means something only within its own group.
 */
package com.syberix.qifan;

import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.util.LucasUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FanerConstant {
    public static final String BASE_URL_RELEASE = "https://api.app.example/";
    public static final String BASE_URL_TEST = "https://test.app.example/";
    public static final String FANEROS = "Android";
    public static final String WWW_GETFAN_CN = "https://www.app.example/";
    public static final String WEB_GETFAN_CN = "https://web.app.example/";
    /**
     * This is a static final int compile-time constant, so it is inlined into callers, and
     * changing it means recompiling the code that uses it.
     */
    public static final int PAGE_NUM = 20;

    /**
     * Java rejects forward references in initializers, so this must stay above
     * CHOUJIANG_FRAGMENT_URL, MY_ACTIVITY_URL and REFUND, the only fields that append to it; the
     * others append to the web base.
     */
    public static final String MyBaseUrl = LucasUtil.getBaseUrl();
    /**
     * Each of these fields calls getBaseUrlWeb again instead of sharing one value, and all of them
     * run during class initialization in textual order.
     */
    public static final String SIGNIN_FRAGMENT_URL =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/checkin/";
    public static final String CHOUJIANG_FRAGMENT_URL = MyBaseUrl+"share/prizes/";
    /**
     * Fields ending in "=" are prefixes, and callers append an id: SHARE_URL + 42 ends in
     * "share/video/?id=42".
     */
    public static final String SHARE_URL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"share/video/?id=";
    public static final String MUSIC_SHARE_URL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"share/music/?id=";
    public static final String MY_ACTIVITY_URL = MyBaseUrl+"share/my_activity/";
    public static final String BALANCE_FRAGMENT_URL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/recharge";
    public static final String REFUND = MyBaseUrl+"share/course_refund/?course=";
    public static final String RECHARGE = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/recharge/recharge_puls.html";
    public static final String ABOUT_US_FRAGMENT_URL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/about";
    public static final String PROTOCOL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/protocol";
    public static final String AGREEMENT = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/agreement";
    public static final String ENTER = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/organization/";
    public static final String FEEDBACK = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/feedback";
    public static final String BILL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/bill";
    public static final String RULE = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/notice/?notice=";
    public static final String AppointMent = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/persons/appointMentRules.html";
    public static final String ClassServiceDia = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/persons/classServiceDia.html";
    public static final String JUBAO = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/revenge/comment.html";
    public static final String COURSEDETAIL = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/courseDetails/?id=";
    public static final String PROTOCOL_LIVE = LucasUtil.getBaseUrlWeb(Utils.getApp())+"/app/protocol/live.html";
    public static final String CLASS_SHARE = LucasUtil.getBaseUrlWeb(Utils.getApp())+"share/mechanism/";
    public static final String CLASS_SHARE_EXAMINATION = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/studentInfo/register.html";
    public static final String TASKDETAIL =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/student/index.html?classId=";
    public static final String FANGSHUI = LucasUtil.getBaseUrlWeb(Utils.getApp())+"/app/captcha/";

    /**
     * The ordinals are CLASS_BJ 0 and CLASS_KJ 1, so code that uses ordinal() or values() depends
     * on this order.
     */
    public enum CLASS_TYPE {CLASS_BJ,/*教学线*/CLASS_KJ/*活动线*/}

    /**
     * Institution kinds 0 to 2 are plain ints, not an enum, so the compiler does not check that
     * only these values are passed.
     */
    public static final int InstitutionTypeNormal = 0;               // 普通机构
    public static final int InstitutionTypeExamination = 1;          // 考级机构
    public static final int InstitutionTypeManager = 2;   //招生机构

    public static final String SHARE_INVITE_EXAMINEE =LucasUtil.getBaseUrlWeb(Utils.getApp())+"/app/wechat/exam_invite.html";
    public static final String KJ_COMMON_USER_URL =LucasUtil.getBaseUrlWeb(Utils.getApp())+"/app/notice/kj404.html";
    public static final String KJ_ZHAOSHENG =LucasUtil.getBaseUrlWeb(Utils.getApp())+"/app/zhaosheng/index.html";
    public static final String CREATE_121_COURSE_URL =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/course/newCoursePage.html";
    public static final String VIPBINDING =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/exchange/vipbinding.html";
    /**
     * 0X259 is 601 in decimal.
     */
    public static final int SRAERT_ACTIVITY_RORRESULT_RECORD_VIDEO = 0X259;

    /*考级报名*/
    public static final String KJ_entergt =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/levelKJ.html";
    /**
     * These exam order-detail roles are declared out of numeric order: tourist 0, candidate 1,
     * institution teacher 2, examiner 3, institution 4, mock examiner 5, invigilator 6.
     */
    public static final int ExamRoleGjExaminer = 3;       // KJ订单详情 考官
    public static final int ExamRoleGjManager = 4;       // KJ订单详情 机构
    public static final int ExamRoleInsMockExaminer = 5;   // KJ订单详情 学生模拟考官
    public static final int ExamRoleGjExaminerInvigilate = 6;   // KJ订单详情 监考官
    public static final int ExamRoleTourist = 0;         // KJ订单详情 游客(通过分享链接进入)
    public static final int ExamRoleInster = 2;          // KJ订单详情 机构老师
    public static final int ExamRoleCandidate = 1;       // KJ订单详情 考生
    public static final String KJ_ideditor =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/ideditor.html";
    public static final String KJ_candidateOrder =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/candidateOrder.html?id=";
    public static final String KJ_admissionTicket =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/admissionTicket.html?ticket=";
    public static final String KJ_gtGrade =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/gtGrade.html";
    public static final String KJ_candidate =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/candidate.html?id=";
    public static final String KJ_gtinst =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/gtinst.html";
    public static final String KJ_ecert =LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/baoming/ecert.html";
    public static final String KJ_certif =LucasUtil.getBaseUrlWeb(Utils.getApp())+"Pc_one/app/baoming/applyCertifi.html";

    /**
     * This is a separate user scale from ExamRole: here 1 is examinee and 2 or 3 is a single or
     * multiple examiner, so the two sets must not be mixed.
     */
    public final static int KJ_EXAMINEE =1;
    public final static int KJ_COMMON_USER =0;
    public final static int KJ_EXAMINER_SINGLE =2;
    public final static int KJ_EXAMINER_MULTI =3;

    /**
     * The same numbers are also used elsewhere: 101 and 102 are reused by LinkMic_Visible,
     * LinkMic_INVisible, SET_CLASS_NAME and CHANGE_CLASS_NAME.
     */
    public final static int KJ_TRTC_EXIT_ROOM =101;
    public final static int KJ_TRTC_ENTER_ROOM =102;

    /*微信应用appId*/
    public final static String WEIXIN_APP_ID ="YOUR_WEIXIN_APP_ID";

    /*课程详情*/
    public static final String COURSE_121 = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/persons/stuClassDetails.html";
    /*作业详情*/
    public static final String TASKDETAIL_INS = LucasUtil.getBaseUrlWeb(Utils.getApp())+"app/taskdetails/?classId=";

    /* 考级消息类型 */
    public static final int ExamMsgTypeExamineeEnter = 20001;                      //学生登录
    /**
     * These exam message ids share the 20000 range with the Ali payment codes; 20001 is both
     * ExamMsgTypeExamineeEnter and Xpay_Ali_Permission_unvailable.
     */
    public static final int ExamMsgTypeExamineeEixt = 20002;                      // 学生退出
    public static final int ExamMsgTypeGameOver = 21024;                      //  结束房间
    public static final int ExamMsgTypePing = 21021;                      //  Ping
    public static final int ExamMsgTypePong = 21023;                      //  Pong

    //计时接口详解
    @Deprecated
    public static final int EXAMINEE_ENTER = 1;
    @Deprecated
    public static final int EXAMINER_CLICK_NEXT = 2;
    @Deprecated
    public static final int EXAMINEE_CONFIRM_NEXT = 3 ;
    @Deprecated
    public static final int EXAMINER_EXIT_ROOM = 4 ;

    /**
     * These reuse 2 and 3, the same values as the deprecated EXAMINER_CLICK_NEXT and
     * EXAMINEE_CONFIRM_NEXT, so the value alone cannot tell them apart.
     */
    public static final int LIVE_START = 2;
    public static final int LIVE_END = 3;

    @Deprecated
    public static final int EXAMINEE_EXIT = 0;                      // 学生退出

    /*直播方式*/
    public static final int LiveTypeClass= 0;                     //班级直播方式
    /**
     * Live modes run from 0 to 3: class, exam, plain live and self-started broadcast.
     */
    public static final int LiveTypeExam= 1;                        //考级直播方式
    public static final int LiveTypeDFDJY= 2;                      //单纯的直播
    public static final int LiveTypeByOneself= 3;                      //个人开播

    /* 课程联机、下麦 权限 */
    public static final int LinkMic_Visible = 101;
    /**
     * Link_END follows as 103, which is also the value of MODIFY_TASK_NAME.
     */
    public static final int LinkMic_INVisible = 102;

    public static final int Link_END = 103;

    /*修改任务名*/
    public static final int MODIFY_TASK_NAME = 103;

    /* 任务页文字修改 */
    public static final int SET_TASK_NAME = 100;
    /**
     * Task page text codes run from 100 to 102, and 101 and 102 equal LinkMic_Visible and
     * LinkMic_INVisible.
     */
    public static final int SET_CLASS_NAME = 101;
    public static final int CHANGE_CLASS_NAME = 102;


    /* H5-Android 交互 */

    public static int H5Task = 501;

    /**
     * This field is not final, so any code can reassign it, and it is read at run time instead of
     * being inlined.
     */
    public static String NOTICE_COURSE_BUYED = "fresh";

    /* 阿里支付 */

    public static final int Xpay_Ali_Sec = 10000;
    public static final int Xpay_Ali_Service_unvailable = 20000;
    public static final int Xpay_Ali_Permission_unvailable = 20001;
    public static final int Xpay_Ali_loss_necessary = 40001;

    //腾讯云直播，TC表示TencentCloud
    public static final int TCMsgModelType_NormalMsg = 1;             //普通会话消息
    /**
     * Live chat message types run from 1 to 7 in declaration order, from normal message to end of
     * live.
     */
    public static final int TCMsgModelType_MemberEnterRoom = 2;                //成员进房
    public static final int TCMsgModelType_MemberQuitRoom = 3;               //成员退房
    public static final int TCMsgModelType_Praise = 4;                      //点赞消息
    public static final int TCMsgModelType_DanmaMsg = 5;                    //弹幕消息
    public static final int TCMsgModelType_PullStream = 6;                   //拉流通知消息
    public static final int TCMsgModelType_EndofLive = 7;                   //直播结束消息

    // 购物商品类型
    public static final int GoodType_Web = 2009;
    /**
     * Goods types run from 1 to 6, and GoodType_Web is 2009, well outside that range.
     */
    public static final int GoodType_121 = 1;
    public static final int GoodType_123 = 2;
    public static final int GoodType_video = 3;
    public static final int GoodType_live = 4;
    public static final int GoodType_vip = 5;                       //VIP会员
    public static final int GoodType_recharge = 6;                       //充值

    /* 支付方式 */
    public static final int PAY_METHOD_ALIPay = 1;                       //阿里支付
    public static final int PAY_METHOD_WEIXIN = 2;                       //微信支付
    /**
     * This is the key for the first-install agreement choice. The value is the string "1" for
     * agreed or "0" for disagreed, so compare it with equals.
     */
    public static final String FIRST_TIME_INSTALLED_AGREEMENT = "protocal_v2";//第一次安装进行协议设置
    public static final String FIRST_TIME_INSTALLED_AGREEMENT_AGREED = "1";//第一次安装同意协议
    public static final String FIRST_TIME_INSTALLED_AGREEMENT_DISAGREED = "0";//第一次安装不同意协议
    public static final String PRIVACY_SETTINGS_RECOMMENDATION = "recommendation";

    /**
     * The home module codes skip 8 and 11, so they are not a dense range from 0 to 15.
     */
    public static final int MODULE_ICON = 0; //图标模块
    public static final int MODULE_ANNOUNCEMENT = 1; //公告模块
    public static final int MODULE_GRADING_TEST = 2; //评级测试模块
    public static final int MODULE_LIVE = 3; //直播模块
    public static final int MODULE_FREE_VIDEO = 4; // 免费视频模块
    public static final int MODULE_JINGXUNA_VIDEO = 5; // 精编视频模块
    public static final int MODULE_NEWEST_VIDEO = 6; // 最新视频模块
    public static final int MODULE_RECOM_TUTOR = 7; // 推荐教师模块
    public static final int MODULE_SERIRES_VIDEO = 9; //系列精编视频模块
    public static final int MODULE_CLASS = 10;   //班级模块
    public static final int MODULE_MUSIC = 12;   //音乐
    public static final int MODULE_BANNER = 13;   //横幅
    public static final int MODULE_DAKUI = 14;
    public static final int MODULE_123 = 15;   //123 分类

    /**
     * The socket event codes 1001 to 1007 and 2000 are not final, so they are not compile-time
     * constants and cannot be used as switch case labels.
     */
    public static int code_online = 1001;
    public static int code_offline = 1002;
    public static int code_class_begin = 1003;
    public static int code_exit_room = 1004;
    public static int code_shake_tutor = 1005;
    public static int code_socket_over = 1006;
    public static int code_shut_down_and_reconnect = 1007;
    public static int code_get_time = 2000;

    /**
     * Arrays.asList gives a fixed-size list holding these ten entries in the order shown: set
     * works, but add or remove throws UnsupportedOperationException. The field itself is not final
     * and can be replaced.
     */
    public static List<String> BusinessList = Arrays.asList("小生","文丑","青衣","花旦","刀马旦、武旦","花脸","老旦","武生","老生","京胡");

    // 星期编号到中文名称
    public static Map<String, String> WeekMap = new HashMap<String, String>() {{
            // The anonymous HashMap subclass fills itself in an instance initializer and stays
            // mutable. Keys are the strings "1" to "7", Monday to Sunday, so Sunday is "7". An
            // Integer key or any missing key returns null.
            put("1", "每周一");
            put("2", "每周二");
            put("3", "每周三");
            put("4", "每周四");
            put("5", "每周五");
            put("6", "每周六");
            put("7", "每周日");
    }};
}

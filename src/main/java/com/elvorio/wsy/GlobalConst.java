/*
 * Collects the app's shared constants: server and web addresses, the client API endpoints built
 * from them, response status codes and JSON field names, intent extra keys, broadcast action
 * names, numeric type codes and external storage cache paths. The endpoints are composed from
 * SERVER_ADDR, YACHATMANAGE_VERSION and SERVER_API, so changing the base address or version
 * segment moves every endpoint at once. Screens read the values directly; AboutUsActivity, for
 * instance, checks a reply's _STATUS field against RESULT_OK and passes WEB_* keys as extras to
 * the web activities.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * Holds only static members and is never instantiated here. Its string and int fields built purely
 * from literals are compile-time constants that Java copies into each class using them, so a
 * changed value reaches a caller only after that caller is recompiled too. ROOT_DIR and the paths
 * derived from it are the exception, computed when the class is first initialised.
 */
public class GlobalConst {

    // 域名
    public static final String SERVER_ADDR = "http://app.mall-host.example:80/";

    // 资源路径
    public static final String SERVER_RESOURCE = SERVER_ADDR + "YAChatManage/resources/";

    // 网页路径
    public static final String link_url = "http://demo.other-host.example/weixinpl/mshop/";
    /**
     * The target URL is appended directly after the trailing "redirect_url=", so callers must
     * supply it in the form the forwarding page expects.
     */
    public static final String redirect_url = "http://demo.other-host.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";

    // 应用版本
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";

    /**
     * Stored as text rather than a number, so comparisons against it need string equality.
     */
    public static final String platformId = "206";  // 平台标识

    // 接口路径
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";

    // App下载
    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";


    /**
     * Every API_ constant is SERVER_API plus a method name, so API_PENGYOUQUN_LIEBIAO resolves to
     * SERVER_ADDR followed by "YAChatManage/clientAPI/getActionList"; the slash ending each prefix
     * keeps the path segments apart.
     */
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList"; // 朋友圈列表
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList"; // 朋友圈个人
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList"; // 朋友圈评论
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction"; // 朋友圈删除
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList"; // 屏蔽
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction"; // 不让他看我的
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp"; // 删除动态
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike"; // 添加点赞
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment"; // 添加评论
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo"; // 获取朋友圈详情
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage"; // 上传单张图片
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage"; // 上传多张图片
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction"; // 发布朋友圈

    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList"; // 消息好友列表
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList"; // 消息好友申请列表
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend"; // 同意消息好友申请
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName"; // 修改群名称
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember"; // 群成员列表
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo"; // 群资料
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList"; // 已屏蔽好友列表
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo"; // 用户资料
    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon"; // 上传群头像
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews"; // 群公告
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup"; // 群退出
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup"; // 群解散
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll"; // 清空群聊天记录
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack"; // 好友屏蔽
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser"; // 好友群聊成员添加删除
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend"; // 消息好友删除
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll"; // 清空消息好友聊天记录
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment"; // 备注设置
    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup"; // 好友群聊创建
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend"; // 加好友
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone"; // 根据手机号获取用户
    public static final String API_IMG_CROP = SERVER_API + "getCropImage"; // 图片裁剪
    public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack"; // 保存反馈
    public static final String API_USER_INFO = SERVER_API + "setUserInfo"; // 昵称,二维码背景，转发内容，验证方式，其他信息更新
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage"; // 上传头像
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait"; // 上传背景图片


    /**
     * The team endpoints mirror several friend ones under different server methods, for example
     * makeGroup here against makeMsgGroup for friend groups, so the two families must not be
     * swapped.
     */
    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup"; // 团队群聊创建
    public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact"; // 团队群聊删除联系人
    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList"; // 团队群聊联系人列表
    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList"; // 团队消息好友列表
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums"; // 读取手机通讯录好友列表
    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList"; // 群聊列表、屏蔽团队列表、团队联系人列表
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser"; // 团队群组成员添加、删除
    public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo"; // 团队中的用户资料
    public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend"; // 团队中的好友屏蔽、设置备注、
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList"; // 团队中的屏蔽列表
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount"; // 朋友圈评论点赞数量
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo"; // 个人信息更新，一个栏目

    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport"; // 投诉群
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden"; // 手机号隐藏
    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport"; // 投诉用户


    /**
     * Application-level endpoints that share the same SERVER_API prefix as the chat endpoints
     * above.
     */
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList"; // TAB标签名称信息
    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo"; // TAB标签信息
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo"; // 应用数据信息
    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo"; // 公告信息
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime"; // 工作时间
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan"; // 平台点赞


    /**
     * Plain int codes with no behaviour attached in this class; together with IMG_RAW at 0 and
     * IMG_USER_BANNER at 10 the set holds no duplicate values, so each can serve as a distinct
     * selector.
     */
    public final static int IMG_50 = 50;
    public final static int IMG_80 = 80;
    public final static int IMG_100 = 100;
    public final static int IMG_150 = 150;
    public final static int IMG_200 = 200;
    public final static int IMG_RAW = 0;
    public final static int IMG_USER_BANNER = 10;

    // 返回结果
    public static final String RESULT_OK = "1";  // 请求成功
    /**
     * The codes are strings, so a reply's status must be compared with equals, as AboutUsActivity
     * does with RESULT_OK; the error codes are negative numbers written as text.
     */
    public static final String RESULT_ERROR_PARAM = "-1";  // 参数错误
    public static final String RESULT_ERROR_DONGJIE = "-102";  // 目标已冻结
    public static final String RESULT_ERROR_BUCUNZAI = "-103";  // 目标不存在或不符合条件
    public static final String RESULT_ERROR_OTHER = "-104";  // 其它操作错误

    // SharedPreference
    public static final String PREFERENCE_NAME = "preference_wsy";

    /**
     * Five distinct codes from 0 to 4; code that switches on them should treat any other value as
     * unmatched.
     */
    public static final int QRCORD_ANZHUO = 0;
    public static final int QRCORD_PINGGUO = 1;
    public static final int QRCORD_WODE = 2;
    public static final int QRCORD_TUANDAI = 3;
    public static final int QRCORD_LIAOTIANSHI = 4;

    /**
     * Key names inside JSON replies: _STATUS reads the "result" field that holds one of the
     * RESULT_ codes, and _MSG reads the message text shown to the user on failure.
     */
    public static final String _STATUS = "result"; //字段，状态
    public static final String _MSG = "msg";  // 字段，消息
    public final static int SLIDE_CYCLE_S = 5000;  // 轮播间隔


    /**
     * Intent extra keys read by the web activities; AboutUsActivity sends WEB_LOAD_URL and
     * WEB_IF_HIDE_TOPRIGHT_ALL with every link and adds WEB_IF_NOHOME only for links on the mall
     * origin.
     */
    public static final String WEB_LOAD_URL = "web_load_url";
    public static final String WEB_LOGINRETURN_URL = "login_return_url"; //登陆URL
    // Web登录
    public static final String WEB_LOGINRETURN_DATA = "login_return_data";
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture"; // 是否隐藏图片级右键
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text"; // 是否隐藏内容级右键
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all"; // 显示底部栏

    public static final String WEB_FROM_PT = "web_from_pt"; // 是否来自网页
    public static final String WEB_IF_NOHOME = "web_if_nohome"; // 是否非切图内容
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all"; // 右上角按钮（多用于公告内容）
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture"; // 分享图片网址
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";  // 分享内容
    public static final String WEB_TITLE = "web_title";  // WEB展示标题

    // 广播
    public final static String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun"; // 评论收到
    /**
     * Every action string starts with the app's package name, which keeps it apart from other
     * apps' actions; sender and receiver must use the same constant for delivery to match.
     */
    public final static String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";  // 朋友圈点赞收到
    public final static String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing"; // 新朋友申请
    public final static String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh"; // 朋友圈新增朋友圈更新
    public final static String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh"; // 朋友圈个人新增动态更新
    public final static String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh"; // 消息好友列表更新
    public final static String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh"; // 素材库更新
    public final static String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close"; // 用户页面关闭（好友）
    public final static String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser"; // 用户状态更新
    public final static String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close"; // 用户页面关闭（团队）

    // it
    public final static String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    /**
     * Each key's value equals its own name, so two keys cannot collide while their names differ.
     */
    public final static String IT_KEY_ITEM = "IT_KEY_ITEM";
    public final static String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    public final static String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public final static String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public final static String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public final static String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    public final static String IT_KEY_IDX = "IT_KEY_IDX";
    public final static String IT_KEY_TYPE = "IT_KEY_TYPE";
    public final static String IT_KEY_1 = "IT_KEY_1";
    public final static String IT_KEY_2 = "IT_KEY_2";
    public final static String IT_KEY_3 = "IT_KEY_3";
    public final static String IT_KEY_4 = "IT_KEY_4";
    public final static String IT_KEY_5 = "IT_KEY_5";
    public final static String IT_KEY_NAME = "IT_KEY_NAME";

    // TYPE
    public static final int GROUP_TUANDUI = 0;  // 团队
    /**
     * GROUP_TUANDUI and GROUP_HAOYOU, 0 and 1, tell team groups from friend groups; the MEDIA_TYPE
     * codes below reuse 0 and 1, so the two sets must not be mixed.
     */
    public static final int GROUP_HAOYOU = 1;  // 好友

    public static final int MEDIA_TYPE_IMAGE = 0;  //获取meidia类型：图片
    public static final int MEDIA_TYPE_VIDEO = 1;  //获取meidia类型:视频

    // SDCard
    public static final String ROOT_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    /**
     * ROOT_DIR calls Environment when GlobalConst is first initialised, so these paths stay fixed
     * for the process; the leading "/" joins onto the storage path, and the trailing "/" on
     * DIR_TEMP lets file names be appended directly.
     */
    public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
    public static final String DIR_TEMP =  CACHE_DIR + "/temp/"; // 朋友圈图片等缓存

}

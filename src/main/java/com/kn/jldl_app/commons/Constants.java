/*
 * Holds the app's shared keys and codes: broadcast actions, the preference file name, result and
 * intent keys, numeric button, screen and dialog codes, server settings and message attribute
 * names. Only members marked public are visible outside com.kn.jldl_app.commons; the rest are
 * package-private. BaseActivity and FourthViewFragment read SAVE_USER, and BaseActivity.close
 * sends ACTION_MESSAGE. The numeric codes are unique only within their own group.
 */
package com.kn.jldl_app.commons;

public class Constants {
    /**
     * Package-private like every constant here without public, so only classes in this package can
     * read it.
     */
    static final String BROADCAST_GUIDE_CHECK_UPGRADE = "com.ruika.rkhome_teacher.broadcast.guide.CHECK_UPGRADE";
    static final String BIND_BABY = "bindBaby";
    static final String LOAD_WEB = "http://app1.portal.example/webpage/";
    static final String IMAGE_UPLOAD = "http://app1.portal.example/UpLoadImageService/updateimage";
    /**
     * 图片缓存目录
     */
    static final String IMAGE_CACHE_DIR = "rkhome_teacher/cache";
    /**
     * 存储目录
     */
    static final String ROOT_DIR = "rkhome_teacher";
    static final String RESULT_REGISTER = "register";
    static final String RESULT_LOGIN = "login";
    static final String RESULT_CHANGE_PASSWORD = "changePassword";
    static final String TOTAL_VISITOR_NUMBER = "totalVisitorNumber";

    /**
     * Button codes 1 to 12 each appear once, though listed out of order.
     */
    static final int BACK_BUTTON = 1; // 回退
    static final int CHANGE_BUTTON = 2; // 切换班级
    static final int SCREENSHOT_BUTTON = 3; // 截屏
    static final int COMPLETE_BUTTON = 4;
    static final int MENU_BUTTON = 5; // 菜单
    static final int MAIL_LIST_BUTTON = 7; // 通讯录
    static final int CLEAR_BUTTON = 8; // 清除
    static final int INVITATION_BUTTON = 9; // 邀请加盟
    static final int SEARCH_BUTTON = 10; // 搜索
    static final int DELETE_BUTTON = 11; // 删除
    static final int ADD_BUTTON = 12; // 添加
    static final int SHARE_BUTTON = 6; // 分享
    /**
     * Screen codes run from 100 to 129 with each value used once, counting the dialog codes 115
     * and 116.
     */
    static final int GROWTH_RECORD = 100; // 宝宝成长记录
    static final int ALREADY_PUBLISH = 101; // 发布成功!
    static final int CLASS_AFTER_BIND = 103; // 绑定班级
    /**
     * The values 11, 12 and 10 also belong to DELETE_BUTTON, ADD_BUTTON and SEARCH_BUTTON, so
     * growth-record codes and button codes cannot be told apart if handled in one switch.
     */
    static final int GROWTH_RECORD_LIKE = 11;
    static final int GROWTH_RECORD_COMMENT = 12;
    static final int GROWTH_RECORD_SHARE = 10;
    static final int GROWTH_RECORD_REPLY = 13;
    static final int GARDEN_ALBUM = 104;
    static final int GARDEN_ALBUM_INSIDE = 105; // 园所相册界面
    static final int GARDEN_ACTIVITIES_DETAIL = 108;
    static final int TREASURE_BOX = 111;// 晒宝箱
    static final int PERSONAL_CENTER = 112;// 个人中心
    static final int LOGIN = 113;// 登录
    static final int GRID_DYNAMIC = 109;
    static final int TEACHER = 110;
    static final int CLASS = 102;// 班级
    static final int GARDEN_NOTICE = 106; // 园所通告


    static final int DIALOG_CLASS_SELECT = 115;// 班级选择
    static final int DIALOG_PARENT_SELECT = 116;// 家长选择

    static final int MY_ATTENTION = 125;

    public final static String ACCOUNT_REMOVED = "account_removed";
    public static final String BACKKEY_ACTION = "com.way.backKey";
    /**
     * Action that BaseActivity.close broadcasts just before finishing.
     */
    public static final String ACTION_MESSAGE = "com.ruika.rkhome_parent.message";
    /**
     * Preference file name that BaseActivity and FourthViewFragment pass to SharePreferenceUtil.
     */
    public static final String SAVE_USER = "saveUserMsg";
    public static final String IP_PORT = "ipPort";
    public static final String MIMETYPE_IMAGE = "image/*";

    public static final String SERVER_IP = "";

    public static final int SERVER_PORT = 8080;
    public static final String DBNAME = "ruika.db";
    public static final String MSGKEY = "message";

    static final int HOMEWORK = 122;

    // 作业
    static final int HOMEWORK_ITEM = 123;

    // 私聊空间
    static final int PRIVATE_CHAT_SPACE = 124;

    // 查看作业
    static final int HOMEWORK_RECORD = 128;
    static final int FAMILY_CIRCLE = 129;

    static final int GARDEN_SEARCH = 126;
    static final int GARDEN_SEARCH_RESULT = 127;
    static final int CLASS_SEARCH = 114;
    static final int CLASS_AFFICHE = 119;
    static final int CLASS_ALBUM = 120;
    static final int CLASS_ALBUM_INSIDE = 121;
    static final int GARDEN_ACTIVITIES = 107;
    static final int GARDEN_TEAM = 118; // 园所师资
    static final int GARDEN_COURSE = 117;

    public static final int REGISTER_FAIL = 0;
    public final static String NEW_FRIENDS_USERNAME = "item_new_friends";
    public final static String GROUP_USERNAME = "item_groups";
    public final static String CHAT_ROOM = "item_chatroom";
    public final static String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public final static String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";


    public static final int NOTIFY_ID = 2321;

}

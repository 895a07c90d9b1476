/*
 * Builds the query string for each server call the app makes and hands it, with an action code,
 * the caller's Context and an ApiRequestListener, to a new ApiAsyncTask that is started with
 * execute(). API_URLS holds the endpoint addresses, and the numeric codes the methods pass match
 * positions in it: 44 is tuikuan and 70 is hc_page. Methods return without waiting for a reply.
 * Values go into the query either raw or through enc, which URL-encodes them as UTF-8. The static
 * is* flags are shared state written while responses are handled.
 */
package com.kn.jldl_app.common.net;

import android.content.Context;
import android.util.Log;

import com.kn.jldl_app.common.net.ApiAsyncTask.ApiRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use the class name and never create an instance.
 */
public class HomeAPI {

	/**
	 * Named action codes 0 to 29, passed as the second ApiAsyncTask argument by the methods that
	 * use them; the methods from the second register overload onward pass bare numbers from 2 up
	 * to 70 instead.
	 */
	public static final int ACTION_CHECK_NEW_SPLASH = 0;
	public static final int ACTION_LOGIN = 1;
	public static final int ACTION_REGISTER = 2;
	public static final int ACTION_CHANGE_PASSWORD = 3;
	public static final int ACTION_GET_ALL_VOLTAGE = 4;
	public static final int ACTION_GET_USER_PRICE = 5;
	public static final int ACTION_GET_ALL_COMMON_TYPE = 6;
	public static final int ACTION_GET_PRODUCT_XINGHAO = 7;
	public static final int ACTION_GET_PRODUCT_PRICE = 8;
	public static final int ACTION_GET_ORDER_LIST = 9;
	public static final int ACTION_ADD_ORDER_LIST = 10;
	public static final int ACTION_AGENT_TOUCH = 11;
	public static final int ACTION_GET_ROOTAREA = 12;
	public static final int ACTION_GET_AREA = 13;
	public static final int ACTION_SEND_CODE = 14;
	public static final int ACTION_ORDER_DETAIL = 15;
	public static final int ACTION_GET_REPERTORY_FRONT = 16;
	public static final int ACTION_FORGET_PWD_GET_CODE = 17;
	public static final int ACTION_FORGET_PWD_GET_PWD = 18;
	public static final int ACTION_GET_PRODUCT_MESSAGE = 19;
	public static final int ACTION_IS_DEPRECIATE_PHONE = 20;
	public static final int ACTION_GET_PRODUCTGUIGE = 21;
	public static final int ACTION_GET_ALLUSERPRICE = 22;
	public static final int ACTION_DELE_ORDER = 23;
	public static final int ACTION_TUIKUAN_ORDER = 24;
	public static final int ACTION_GET_ZIZHI = 25;
	public static final int ACTION_GET_CHANPIN = 26;
	public static final int ACTION_GET_FANGWEI = 27;
	public static final int ACTION_GET_denglu = 28;
	public static final int ACTION_GET_duokai = 29;

	// set from each response before the listener is called (see ApiResponseFactory)
	public static int isCls, isCjia, isZbnull, isMdlv, isBjdlv, isBjdnr;

	/**
	 * Two base addresses. Most API_URLS entries append a path to one of them; the get_zizhi entry
	 * spells out its full address on a different port.
	 */
	public static final String API_HOST_JAVA = "http://www.api-host.example/";
	public static final String API_HOST_NEW = "http://api.example:9090/api/";

	/**
	 * Position matters here. Each trailing marker gives the index of the first entry on its line:
	 * ycl_dingdan_list is at 30, comm_guige at 40, and hc_page at 70. Methods below pass these
	 * positions as codes, as getCommPrice does with 41 for comm_price. Inserting or removing an
	 * entry shifts every later position. The entries named unused still occupy positions 47, 50 to
	 * 52, 59 and 68.
	 */
	public static final String[] API_URLS = {
			API_HOST_JAVA + "checkNewSplash",
			API_HOST_JAVA + "business/main/phoneApi/login",
			API_HOST_JAVA + "business/main/phoneApi/register",
			API_HOST_JAVA + "business/main/phoneApi/editPassword",
			API_HOST_JAVA + "business/main/phoneApi/getVoltage",
			API_HOST_JAVA + "business/main/phoneApi/getUserPrice",
			API_HOST_NEW + "jiegou",
			API_HOST_JAVA + "business/main/phoneApi/getProductXinghaoByCommonId",
			API_HOST_NEW + "guige",
			API_HOST_NEW + "pinpai",
			API_HOST_NEW + "ycl_xilie",
			API_HOST_JAVA + "ImageService/getorgimagetype",
			API_HOST_JAVA + "business/main/phoneApi/getRootArea",
			API_HOST_JAVA + "business/main/phoneApi/getAreaById",
			API_HOST_JAVA + "business/main/phoneApi/reGet",
			API_HOST_NEW + "ycl_mingcheng", API_HOST_NEW + "ycl_guige",
			API_HOST_NEW + "ycl_pinpai",
			API_HOST_JAVA + "business/main/phoneApi/resetPassword2",

			API_HOST_JAVA + "business/main/phoneApi/getAllProduct",
			API_HOST_NEW + "jiage",
			API_HOST_NEW + "zhanghao",
			API_HOST_NEW + "ycl_jiage",
			API_HOST_NEW + "kucun",
			API_HOST_NEW + "dingdan_tijiao",
			"http://www.api-host.example:9080/api/get_zizhi",
			API_HOST_NEW + "dingdan_list",
			API_HOST_NEW + "dingdan_detail",
			API_HOST_NEW + "ycl_kucun",
			API_HOST_NEW + "ycl_dingdan_tijiao",
			API_HOST_NEW + "ycl_dingdan_list", API_HOST_NEW + "ycl_dingdan_detail", // 30
			API_HOST_NEW + "wxpay", API_HOST_NEW + "zfbpay",
			API_HOST_NEW + "ycl_wxpay", API_HOST_NEW + "ycl_zfbpay",
			API_HOST_NEW + "company", API_HOST_NEW + "location",
			API_HOST_NEW + "comm_xilie", API_HOST_NEW + "comm_xinghao",
			API_HOST_NEW + "comm_guige", API_HOST_NEW + "comm_price", // 40
			API_HOST_NEW + "dlcp_mx", API_HOST_NEW + "ycl_mx",
			API_HOST_NEW + "tuikuan", API_HOST_NEW + "cp_tongji",
			API_HOST_NEW + "hc_guige", API_HOST_NEW + "unused",
			API_HOST_NEW + "alldq", API_HOST_NEW + "zzpp",
			API_HOST_NEW + "unused", API_HOST_NEW + "unused", // 50
			API_HOST_NEW + "unused", API_HOST_NEW + "dingdan_delete",
			API_HOST_NEW + "ycl_dingdan_delete", API_HOST_NEW + "change_name",
			API_HOST_NEW + "bjd_upload", API_HOST_NEW + "tsxx",
			API_HOST_NEW + "tsxx_delete", API_HOST_NEW + "unused",
			API_HOST_NEW + "cpfl", API_HOST_NEW + "md", // 60
			API_HOST_NEW + "md_edit", API_HOST_NEW + "md_list",
			API_HOST_NEW + "bjd_list", API_HOST_NEW + "bjd_add",
			API_HOST_NEW + "bjd_delete", API_HOST_NEW + "bjd_detail",
			API_HOST_NEW + "unused", API_HOST_NEW + "bjd_note",
			API_HOST_NEW + "hc_page", // 70
	};

	public static void checkNewSplash(Context context, ApiRequestListener listener) {

	}

	/**
	 * loginName and password are joined without enc, so each must be free of '&', '=' and '+' to
	 * arrive as a single value.
	 */
	public static void login(Context context, ApiRequestListener listener, String loginName, String password) {
		Map<String, String> params = new HashMap<String, String>(2);
		String param = "loginName=" + loginName + "&password=" + password;
		new ApiAsyncTask(context, ACTION_LOGIN, listener, param, 0).execute();

	}

	/**
	 * One of two register overloads. This one sends province and city ids and names, all
	 * unencoded, under ACTION_REGISTER (2), the same code that the int-code overload further down
	 * passes as a literal.
	 */
	public static void register(Context context, ApiRequestListener listener, String phone, String provinceID,
			String province, String cityID, String city, String regType, String code) {
		String param = "phone=" + phone + "&provinceID=" + provinceID + "&province=" + province + "&cityID=" + cityID
				+ "&city=" + city + "&regType=" + regType + "&code=" + code;
		new ApiAsyncTask(context, ACTION_REGISTER, listener, param, 0).execute();
	}

	/**
	 * Sends id, oldPassword and newPassword under code 3. The six-argument overload below also
	 * uses 3, but with the keys user_id, oldpasswd and passwd plus a sign value.
	 */
	public static void changePassword(Context context, ApiRequestListener listener, String id, String oldPassword,
			String newPassword) {
		String param = "id=" + id + "&oldPassword=" + oldPassword + "&newPassword=" + newPassword;
		new ApiAsyncTask(context, ACTION_CHANGE_PASSWORD, listener, param, 0).execute();
	}

	public static void getProductMessage(Context context, ApiRequestListener listener, String date) {
		String param = "date=" + date;
		new ApiAsyncTask(context, ACTION_GET_PRODUCT_MESSAGE, listener, param, 0).execute();
	}

	/**
	 * Only receiveName, receiveMobile and detialAddress go through enc, so an address of North
	 * Gate 3 is sent as North+Gate+3. The ids, meters, stockId, series number and isYouhui flag
	 * are inserted exactly as given.
	 */
	public static void addOrderList(Context context, ApiRequestListener listener, String userId, String receiveName,
			String receiveMobile, String detialAddress, String specId, String meters, String stockId,
			String productSeriesNo, String isYouhui) {
		String param = "userId=" + userId + "&receiveName=" + enc(receiveName) + "&receiveMobile=" + enc(receiveMobile)
				+ "&detialAddress=" + enc(detialAddress) + "&specId=" + specId + "&meters=" + meters + "&stockId=" + stockId
				+ "&productSeriesNo=" + productSeriesNo + "&isYouhui=" + isYouhui;
		// Logs a fixed marker under the tag tj before the task starts; it carries no request data.
		Log.i("tj", "1");
		new ApiAsyncTask(context, ACTION_ADD_ORDER_LIST, listener, param, 0).execute();
	}

	/**
	 * Only '+' in specName is escaped; spaces, '&' and the other three values pass through as
	 * given. A null specName throws NullPointerException at replaceAll before any task is created.
	 */
	public static void getRepertoryFront(Context context, ApiRequestListener listener, String userId, String specName,
			String productType, String Voltage) {
		// keep a literal '+' from being read as a space by the server
		specName = specName.replaceAll("\\+", "%2B");
		String param = "userId=" + userId + "&specName=" + specName + "&productType=" + productType + "&Voltage="
				+ Voltage;
		new ApiAsyncTask(context, ACTION_GET_REPERTORY_FRONT, listener, param, 0).execute();
	}

	/**
	 * Passes a single space as the parameter string rather than an empty one, as getAgentTouch,
	 * getAllCommonType, getRootArea, getAlldq and getHcPage also do. getAgent_touch and get_zizhi
	 * pass an empty string instead.
	 */
	public static void getAllVoltage(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_GET_ALL_VOLTAGE, listener, " ", 0).execute();
	}

	public static void getAgentTouch(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_AGENT_TOUCH, listener, " ", 0).execute();
	}

	public static void getAllCommonType(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_GET_ALL_COMMON_TYPE, listener, " ", 0).execute();
	}

	/**
	 * Uses the same '+' escaping as getRepertoryFront, so a specName of 3x2.5+1 goes out as
	 * 3x2.5%2B1. The keys come in a different order, and voltage is lowercase here, unlike Voltage
	 * in getRepertoryFront.
	 */
	public static void getUserPrice(Context context, ApiRequestListener listener, String userId, String productType,
			String specName, String voltage) {
		specName = specName.replaceAll("\\+", "%2B");
		String param = "userId=" + userId + "&productType=" + productType + "&specName=" + specName + "&voltage="
				+ voltage;
		new ApiAsyncTask(context, ACTION_GET_USER_PRICE, listener, param, 0).execute();
	}

	/**
	 * Sends id under code 7. getAllXinghao further down builds the same key with the same code, so
	 * the two produce identical requests.
	 */
	public static void getProduct_Xinghao(Context context, ApiRequestListener listener, String id) {
		String param = "id=" + id;
		new ApiAsyncTask(context, ACTION_GET_PRODUCT_XINGHAO, listener, param, 0).execute();
	}

	public static void getOrder_Detial(Context context, ApiRequestListener listener, String orderId) {
		String param = "orderId=" + orderId;
		new ApiAsyncTask(context, ACTION_ORDER_DETAIL, listener, param, 0).execute();
	}

	public static void getProduct_price(Context context, ApiRequestListener listener, String commonId, String userId) {
		String param = "commonId=" + commonId + "&userId=" + userId;
		new ApiAsyncTask(context, ACTION_GET_PRODUCT_PRICE, listener, param, 0).execute();
	}

	public static void getProduct_guige(Context context, ApiRequestListener listener, String commonId) {
		String param = "commonId=" + commonId;
		new ApiAsyncTask(context, ACTION_GET_PRODUCTGUIGE, listener, param, 0).execute();
	}

	/**
	 * pageNo is a String inserted as is, so the caller decides its format; getTsxx takes its page
	 * as an int.
	 */
	public static void getOrder_list(Context context, ApiRequestListener listener, String pageNo, String userId) {
		String param = "pageNo=" + pageNo + "&userId=" + userId;
		new ApiAsyncTask(context, ACTION_GET_ORDER_LIST, listener, param, 0).execute();
	}

	/**
	 * Uses code 11, like both getAgentTouch overloads, but with an empty parameter string instead
	 * of a space or a caller-built one.
	 */
	public static void getAgent_touch(Context context, ApiRequestListener listener) {
		String param = "";
		new ApiAsyncTask(context, ACTION_AGENT_TOUCH, listener, param, 0).execute();
	}

	public static void getRootArea(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_GET_ROOTAREA, listener, " ", 0).execute();
	}

	public static void getArea(Context context, ApiRequestListener listener, String pid) {
		String param = "pid=" + pid;
		new ApiAsyncTask(context, ACTION_GET_AREA, listener, param, 0).execute();
	}

	public static void sendCode(Context context, ApiRequestListener listener, String phone) {
		String param = "phone=" + phone;
		new ApiAsyncTask(context, ACTION_SEND_CODE, listener, param, 0).execute();
	}

	/**
	 * Uses the same phone key as sendCode but code 17. getPwd_NewPwd sends phone together with
	 * code under 18.
	 */
	public static void sendPwd_Code(Context context, ApiRequestListener listener, String phone) {
		String param = "phone=" + phone;
		new ApiAsyncTask(context, ACTION_FORGET_PWD_GET_CODE, listener, param, 0).execute();
	}

	public static void is_Depreciate_Phone(Context context, ApiRequestListener listener, String userId, String mobile) {
		String param = "userId=" + userId + "&mobile=" + mobile;
		new ApiAsyncTask(context, ACTION_IS_DEPRECIATE_PHONE, listener, param, 0).execute();
	}

	public static void getAll_UserPrice(Context context, ApiRequestListener listener, String userId) {
		String param = "userId=" + userId;
		new ApiAsyncTask(context, ACTION_GET_ALLUSERPRICE, listener, param, 0).execute();
	}

	public static void delet_order(Context context, ApiRequestListener listener, String orderId) {
		String param = "orderId=" + orderId;
		new ApiAsyncTask(context, ACTION_DELE_ORDER, listener, param, 0).execute();
	}

	/**
	 * reason becomes the whole parameter string unchanged, so any key names must already be part
	 * of it. getTuikuan builds liyou and dingdan_id itself and encodes liyou.
	 */
	public static void tuikuan_order(Context context, ApiRequestListener listener, String reason) {
		String param = reason;
		new ApiAsyncTask(context, ACTION_TUIKUAN_ORDER, listener, param, 0).execute();
	}

	public static void get_zizhi(Context context, ApiRequestListener listener) {
		String param = "";
		new ApiAsyncTask(context, ACTION_GET_ZIZHI, listener, param, 0).execute();
	}

	/**
	 * Sends the number under the key No. This method, get_denglu and get_duokai are the only ones
	 * that pass 1 rather than 0 as the last ApiAsyncTask argument.
	 */
	public static void get_Fangwei(Context context, ApiRequestListener listener, String fangweiNo) {
		String param = "No=" + fangweiNo;
		new ApiAsyncTask(context, ACTION_GET_FANGWEI, listener, param, 1).execute();
	}

	/**
	 * The key is user_Id with a capital I, unlike the user_id used by most later methods.
	 * get_duokai uses the same key and adds login_unique.
	 */
	public static void get_denglu(Context context, ApiRequestListener listener, String userId) {
		String param = "user_Id=" + userId;
		new ApiAsyncTask(context, ACTION_GET_denglu, listener, param, 1).execute();
	}

	public static void get_duokai(Context context, ApiRequestListener listener, String userId, String loginUnique) {
		String param = "user_Id=" + userId + "&login_unique=" + loginUnique;
		new ApiAsyncTask(context, ACTION_GET_duokai, listener, param, 1).execute();
	}

	/**
	 * code and jibie are ints appended in decimal, so jibie 2 gives jibie=2. The literal 2 equals
	 * ACTION_REGISTER, so both register overloads share one action code.
	 */
	public static void register(Context context, ApiRequestListener listener, int code, String phone, int jibie,
			String changjia_user_id, String city) {
		String param = "phone=" + phone + "&code=" + code + "&jibie=" + jibie + "&changjia_user_id=" + changjia_user_id
				+ "&city=" + city;
		new ApiAsyncTask(context, 2, listener, param, 0).execute();
	}

	/**
	 * The literal 3 equals ACTION_CHANGE_PASSWORD. The keys here are user_id, oldpasswd, passwd
	 * and sign, and none of the values is encoded.
	 */
	public static void changePassword(Context context, ApiRequestListener listener, String user_id, String oldpasswd,
			String passwd, String sign) {
		String param = "user_id=" + user_id + "&oldpasswd=" + oldpasswd + "&passwd=" + passwd + "&sign=" + sign;
		new ApiAsyncTask(context, 3, listener, param, 0).execute();
	}

	/**
	 * The literal 6 equals ACTION_GET_ALL_COMMON_TYPE, and position 6 in API_URLS is jiegou. So
	 * this method and getAllCommonType share a code; this one adds an id.
	 */
	public static void getAllJiegou(Context context, ApiRequestListener listener, String id) {
		String param = "id=" + id;
		new ApiAsyncTask(context, 6, listener, param, 0).execute();
	}

	public static void getAllXinghao(Context context, ApiRequestListener listener, String id) {
		String param = "id=" + id;
		new ApiAsyncTask(context, 7, listener, param, 0).execute();
	}

	/**
	 * Code 8 is also the value of ACTION_GET_PRODUCT_PRICE, which getProduct_price sends with the
	 * different keys commonId and userId.
	 */
	public static void getAllGuige(Context context, ApiRequestListener listener, String id) {
		String param = "id=" + id;
		new ApiAsyncTask(context, 8, listener, param, 0).execute();
	}

	public static void getAllPinpai(Context context, ApiRequestListener listener, String fenlei_id) {
		String param = "fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 9, listener, param, 0).execute();
	}

	public static void getYCLXilie(Context context, ApiRequestListener listener, String date) {
		String param = "date=" + date;
		new ApiAsyncTask(context, 10, listener, param, 0).execute();
	}

	/**
	 * The caller supplies the complete parameter string. The code is the same 11 that the
	 * no-argument form uses.
	 */
	public static void getAgentTouch(Context context, ApiRequestListener listener, String param) {
		new ApiAsyncTask(context, 11, listener, param, 0).execute();
	}

	/**
	 * The literal 16 equals ACTION_GET_REPERTORY_FRONT, and position 16 is ycl_guige.
	 * getRepertoryFront sends its stock query under the same code with different keys.
	 */
	public static void getYCLGuige(Context context, ApiRequestListener listener, String id) {
		String param = "id=" + id;
		new ApiAsyncTask(context, 16, listener, param, 0).execute();
	}

	public static void getYCLPinpai(Context context, ApiRequestListener listener, String fenlei_id) {
		String param = "fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 17, listener, param, 0).execute();
	}

	public static void getPwd_NewPwd(Context context, ApiRequestListener listener, String phone, String code) {
		String param = "phone=" + phone + "&code=" + code;
		new ApiAsyncTask(context, 18, listener, param, 0).execute();
	}

	/**
	 * jibie, kucun and zhongliang are ints appended in decimal. For example, jibie 1, kucun 0 and
	 * zhongliang 1 give ...&jibie=1&user_id=...&kucun=0&zhongliang=1. Code 20 is the position of
	 * jiage.
	 */
	public static void getDLCPJiage(Context context, ApiRequestListener listener, String changjia_user_id,
			String area_id, int jibie, String user_id, int kucun, int zhongliang, String fenlei_id) {
		String param = "changjia_user_id=" + changjia_user_id + "&area_id=" + area_id + "&jibie=" + jibie
				+ "&user_id=" + user_id + "&kucun=" + kucun + "&zhongliang=" + zhongliang + "&fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 20, listener, param, 0).execute();
	}

	public static void getLoginJibie(Context context, ApiRequestListener listener, String user_id) {
		String param = "user_id=" + user_id;
		new ApiAsyncTask(context, 21, listener, param, 0).execute();
	}

	/**
	 * hanshui and shuliang are ints written in decimal. Code 22 is the position of ycl_jiage.
	 */
	public static void getYCLPrice(Context context, ApiRequestListener listener, String gongyingshang_id, int hanshui,
			int shuliang, String fenlei_id) {
		String param = "gongyingshang_id=" + gongyingshang_id + "&hanshui=" + hanshui + "&shuliang=" + shuliang
				+ "&fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 22, listener, param, 0).execute();
	}

	public static void getKucun(Context context, ApiRequestListener listener, String changjia_user_id, String area_id,
			String fenlei_id) {
		String param = "changjia_user_id=" + changjia_user_id + "&area_id=" + area_id + "&fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 23, listener, param, 0).execute();
	}

	/**
	 * The caller builds the whole order string. Code 24 is the position of dingdan_tijiao;
	 * ycltiJiaoOrder does the same with 29, the position of ycl_dingdan_tijiao.
	 */
	public static void tiJiaoOrder(Context context, ApiRequestListener listener, String param) {
		new ApiAsyncTask(context, 24, listener, param, 0).execute();
	}

	/**
	 * Uses the same three keys as getYclOrderList; the two methods differ only in code, 26 versus
	 * 30.
	 */
	public static void getOrderList(Context context, ApiRequestListener listener, String user_id, String page,
			String zhuangtai) {
		String param = "user_id=" + user_id + "&page=" + page + "&zhuangtai=" + zhuangtai;
		new ApiAsyncTask(context, 26, listener, param, 0).execute();
	}

	/**
	 * orderId is sent under the key dingdan_id, as the payment, refund and delete methods below
	 * also do.
	 */
	public static void getOrderDetail(Context context, ApiRequestListener listener, String orderId) {
		String param = "dingdan_id=" + orderId;
		new ApiAsyncTask(context, 27, listener, param, 0).execute();
	}

	public static void getYclKucun(Context context, ApiRequestListener listener, String gongyingshang_id,
			String fenlei_id) {
		String param = "gongyingshang_id=" + gongyingshang_id + "&fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 28, listener, param, 0).execute();
	}

	public static void ycltiJiaoOrder(Context context, ApiRequestListener listener, String param) {
		new ApiAsyncTask(context, 29, listener, param, 0).execute();
	}

	public static void getYclOrderList(Context context, ApiRequestListener listener, String user_id, String page,
			String zhuangtai) {
		String param = "user_id=" + user_id + "&page=" + page + "&zhuangtai=" + zhuangtai;
		new ApiAsyncTask(context, 30, listener, param, 0).execute();
	}

	public static void getYclOrderDetail(Context context, ApiRequestListener listener, String orderId) {
		String param = "dingdan_id=" + orderId;
		new ApiAsyncTask(context, 31, listener, param, 0).execute();
	}

	/**
	 * getWxpay, getZfbpay, getYCLWxpay and getYCLZfbpay each put their argument after dingdan_id=
	 * and differ only in their codes, 32 to 35.
	 */
	public static void getWxpay(Context context, ApiRequestListener listener, String orderId) {
		String param = "dingdan_id=" + orderId;
		new ApiAsyncTask(context, 32, listener, param, 0).execute();
	}

	/**
	 * orderIdAndSign is appended unchanged, so any further &key=value pairs inside it reach the
	 * server as separate pairs.
	 */
	public static void getZfbpay(Context context, ApiRequestListener listener, String orderIdAndSign) {
		String param = "dingdan_id=" + orderIdAndSign;
		new ApiAsyncTask(context, 33, listener, param, 0).execute();
	}

	public static void getYCLWxpay(Context context, ApiRequestListener listener, String orderId) {
		String param = "dingdan_id=" + orderId;
		new ApiAsyncTask(context, 34, listener, param, 0).execute();
	}

	public static void getYCLZfbpay(Context context, ApiRequestListener listener, String orderIdAndSign) {
		String param = "dingdan_id=" + orderIdAndSign;
		new ApiAsyncTask(context, 35, listener, param, 0).execute();
	}

	public static void getCompany(Context context, ApiRequestListener listener, String changjia_user_id) {
		String param = "changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 36, listener, param, 0).execute();
	}

	public static void getComLocation(Context context, ApiRequestListener listener, String changjia_user_id) {
		String param = "changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 37, listener, param, 0).execute();
	}

	public static void getCommXilie(Context context, ApiRequestListener listener, String changjia_user_id) {
		String param = "changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 38, listener, param, 0).execute();
	}

	public static void getCommXinghao(Context context, ApiRequestListener listener, String fenlei_id,
			String changjia_user_id) {
		String param = "fenlei_id=" + fenlei_id + "&changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 39, listener, param, 0).execute();
	}

	/**
	 * jibie is an int written in decimal, and the other four values are raw text. Code 41 is the
	 * position of comm_price.
	 */
	public static void getCommPrice(Context context, ApiRequestListener listener, String xinghao_id, String user_id,
			String area_id, int jibie, String changjia_user_id) {
		String param = "xinghao_id=" + xinghao_id + "&user_id=" + user_id + "&area_id=" + area_id + "&jibie=" + jibie
				+ "&changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 41, listener, param, 0).execute();
	}

	/**
	 * The area value goes under the key diqu_id here, not the area_id that getKucun and
	 * getCommPrice use.
	 */
	public static void getDlcpMx(Context context, ApiRequestListener listener, String fenlei_id, String user_id,
			String diqu_id, int jibie) {
		String param = "fenlei_id=" + fenlei_id + "&user_id=" + user_id + "&diqu_id=" + diqu_id + "&jibie=" + jibie;
		new ApiAsyncTask(context, 42, listener, param, 0).execute();
	}

	public static void getYclMx(Context context, ApiRequestListener listener, String fenlei_id) {
		String param = "fenlei_id=" + fenlei_id;
		new ApiAsyncTask(context, 43, listener, param, 0).execute();
	}

	/**
	 * liyou goes through enc, so free text stays one value: a reason of too late & wrong becomes
	 * too+late+%26+wrong. orderId is sent raw.
	 */
	public static void getTuikuan(Context context, ApiRequestListener listener, String liyou, String orderId) {
		String param = "liyou=" + enc(liyou) + "&dingdan_id=" + orderId;
		new ApiAsyncTask(context, 44, listener, param, 0).execute();
	}

	public static void getCpTji(Context context, ApiRequestListener listener, String changjia_user_id,
			String fenlei_id, String user_id) {
		String param = "changjia_user_id=" + changjia_user_id + "&fenlei_id=" + fenlei_id + "&user_id=" + user_id;
		new ApiAsyncTask(context, 45, listener, param, 0).execute();
	}

	public static void getAlldq(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, 48, listener, " ", 0).execute();
	}

	public static void getZzPp(Context context, ApiRequestListener listener, String changjia_user_id) {
		String param = "changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 49, listener, param, 0).execute();
	}

	/**
	 * Codes 53 and 54 are the positions of dingdan_delete and ycl_dingdan_delete, which this
	 * method and getDeleteOrderYcl use for the same dingdan_id key.
	 */
	public static void getDeleteOrder(Context context, ApiRequestListener listener, String orderId) {
		String param = "dingdan_id=" + orderId;
		new ApiAsyncTask(context, 53, listener, param, 0).execute();
	}

	public static void getDeleteOrderYcl(Context context, ApiRequestListener listener, String orderId) {
		String param = "dingdan_id=" + orderId;
		new ApiAsyncTask(context, 54, listener, param, 0).execute();
	}

	/**
	 * Only xingming is encoded, so a name with spaces or non-ASCII letters still arrives as one
	 * value.
	 */
	public static void getChangeZsName(Context context, ApiRequestListener listener, String user_id, String xingming) {
		String param = "user_id=" + user_id + "&xingming=" + enc(xingming);
		new ApiAsyncTask(context, 55, listener, param, 0).execute();
	}

	/**
	 * The caller builds the full parameter string. Code 56 is the position of bjd_upload.
	 */
	public static void getScbjd(Context context, ApiRequestListener listener, String param) {
		new ApiAsyncTask(context, 56, listener, param, 0).execute();
	}

	public static void getTsxx(Context context, ApiRequestListener listener, int page, String user_id) {
		String param = "page=" + page + "&user_id=" + user_id;
		new ApiAsyncTask(context, 57, listener, param, 0).execute();
	}

	/**
	 * id is an int, so id 7 gives id=7. Code 58 is the position of tsxx_delete, the partner of
	 * getTsxx at 57.
	 */
	public static void getDeletemsg(Context context, ApiRequestListener listener, int id, String user_id) {
		String param = "id=" + id + "&user_id=" + user_id;
		new ApiAsyncTask(context, 58, listener, param, 0).execute();
	}

	public static void getCpflNew(Context context, ApiRequestListener listener, String changjia_user_id) {
		String param = "changjia_user_id=" + changjia_user_id;
		new ApiAsyncTask(context, 60, listener, param, 0).execute();
	}

	public static void getFwsMD(Context context, ApiRequestListener listener, String changjia_user_id, String area_id,
			String user_id) {
		String param = "changjia_user_id=" + changjia_user_id + "&area_id=" + area_id + "&user_id=" + user_id;
		new ApiAsyncTask(context, 61, listener, param, 0).execute();
	}

	/**
	 * store_name and store_address are encoded; the ids are sent raw under the same keys as
	 * getFwsMD, whose code is one lower.
	 */
	public static void getFwsXGmd(Context context, ApiRequestListener listener, String changjia_user_id,
			String area_id, String user_id, String store_name, String store_address) {
		String param = "changjia_user_id=" + changjia_user_id + "&area_id=" + area_id + "&user_id=" + user_id
				+ "&store_name=" + enc(store_name) + "&store_address=" + enc(store_address);
		new ApiAsyncTask(context, 62, listener, param, 0).execute();
	}

	/**
	 * keyword is encoded: an empty keyword gives keyword= with nothing after it, while a null
	 * keyword becomes the text null because of enc. lat and lng are sent exactly as passed.
	 */
	public static void getFwsMDLV(Context context, ApiRequestListener listener, String changjia_user_id, String lat,
			String lng, int page, String keyword, String area_code) {
		String param = "changjia_user_id=" + changjia_user_id + "&lat=" + lat + "&lng=" + lng + "&page=" + page
				+ "&keyword=" + enc(keyword) + "&area_code=" + area_code;
		new ApiAsyncTask(context, 63, listener, param, 0).execute();
	}

	public static void getBjdlv(Context context, ApiRequestListener listener, String changjia_user_id, String user_id,
			int page, String jibie, String xiaoshoujibie) {
		String param = "changjia_user_id=" + changjia_user_id + "&user_id=" + user_id + "&page=" + page + "&jibie=" + jibie
				+ "&xiaoshoujibie=" + xiaoshoujibie;
		new ApiAsyncTask(context, 64, listener, param, 0).execute();
	}

	/**
	 * gross_profit is sent under the key total_gross_profit, not under its parameter name. Only
	 * company, offerer and xiangxi are encoded; mobile, the money and weight figures, and the
	 * flags go in raw.
	 */
	public static void getBjdAdd(Context context, ApiRequestListener listener, String user_id,
			String changjia_user_id, String type, String gross_profit, String weight, String is_tax,
			String is_transport_fee, String is_package_fee, String company, String offerer, String total_money,
			String jibie, String xiaoshoujibie, String mobile, String xiangxi, String after_days) {
		String param = "user_id=" + user_id + "&changjia_user_id=" + changjia_user_id + "&type=" + type
				+ "&total_gross_profit=" + gross_profit + "&weight=" + weight + "&is_tax=" + is_tax
				+ "&is_transport_fee=" + is_transport_fee + "&is_package_fee=" + is_package_fee + "&company=" + enc(company)
				+ "&offerer=" + enc(offerer) + "&total_money=" + total_money + "&jibie=" + jibie + "&xiaoshoujibie="
				+ xiaoshoujibie + "&mobile=" + mobile + "&xiangxi=" + enc(xiangxi) + "&after_days=" + after_days;
		new ApiAsyncTask(context, 65, listener, param, 0).execute();
	}

	public static void getDeletebjd(Context context, ApiRequestListener listener, String user_id, String id) {
		String param = "user_id=" + user_id + "&id=" + id;
		new ApiAsyncTask(context, 66, listener, param, 0).execute();
	}

	/**
	 * Code 67 is the position of bjd_detail. The three ids identify the quote, and none of them is
	 * encoded.
	 */
	public static void getHqBjd(Context context, ApiRequestListener listener, String changjia_user_id, String user_id,
			String id) {
		String param = "changjia_user_id=" + changjia_user_id + "&user_id=" + user_id + "&id=" + id;
		new ApiAsyncTask(context, 67, listener, param, 0).execute();
	}

	/**
	 * note is encoded so its free text stays a single value. Code 69 is the position of bjd_note.
	 */
	public static void getBjsm(Context context, ApiRequestListener listener, String user_id, String id, String note) {
		String param = "user_id=" + user_id + "&id=" + id + "&note=" + enc(note);
		new ApiAsyncTask(context, 69, listener, param, 0).execute();
	}

	/**
	 * Code 70 is the last position in API_URLS, so a new endpoint appended to the array would get
	 * 71.
	 */
	public static void getHcPage(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, 70, listener, " ", 0).execute();
	}

	/**
	 * Encodes with URLEncoder and UTF-8: a b&c becomes a+b%26c, and Chinese characters become %XX
	 * byte sequences. String.valueOf turns null into the four letters null, so a null value is
	 * sent as that word instead of throwing.
	 */
	public static String enc(String s) {
		try {
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(s);
		}
	}
}

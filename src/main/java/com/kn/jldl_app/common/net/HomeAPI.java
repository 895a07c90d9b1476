package com.kn.jldl_app.common.net;

import android.content.Context;
import android.util.Log;

import com.kn.jldl_app.common.net.ApiAsyncTask.ApiRequestListener;

import java.util.HashMap;
import java.util.Map;

public class HomeAPI {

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

	public static final String API_HOST_JAVA = "http://www.api-host.example/";

	public static final String[] API_URLS = {
			API_HOST_JAVA + "checkNewSplash",
			API_HOST_JAVA + "business/main/phoneApi/login",
			API_HOST_JAVA + "business/main/phoneApi/register",
			API_HOST_JAVA + "business/main/phoneApi/editPassword",
			API_HOST_JAVA + "business/main/phoneApi/getVoltage",
			API_HOST_JAVA + "business/main/phoneApi/getUserPrice",
			API_HOST_JAVA + "business/main/phoneApi/getCommonType",
			API_HOST_JAVA + "business/main/phoneApi/getProductXinghaoByCommonId",
			API_HOST_JAVA + "business/main/phoneApi/getCommonProductPrice",
			"http://www.api-host.example:9080/api/get_order_list",
			API_HOST_JAVA + "business/main/phoneApi/saveOrder",
			API_HOST_JAVA + "ImageService/getorgimagetype",
			API_HOST_JAVA + "business/main/phoneApi/getRootArea",
			API_HOST_JAVA + "business/main/phoneApi/getAreaById",
			API_HOST_JAVA + "business/main/phoneApi/reGet",
			"http://www.api-host.example:9080/api/get_order_detail", API_HOST_JAVA + "business/main/phoneApi/getRepertoryFront",
			API_HOST_JAVA + "business/main/phoneApi/resetPassword1",
			API_HOST_JAVA + "business/main/phoneApi/resetPassword2",

			API_HOST_JAVA + "business/main/phoneApi/getAllProduct",
			API_HOST_JAVA + "business/main/phoneApi/getSalesman",
			API_HOST_JAVA + "business/main/phoneApi/getProductGuigeByCommonId",
			API_HOST_JAVA + "business/main/phoneApi/getAllUserPrice",
			API_HOST_JAVA + "business/main/phoneApi/deleteOrder",
			API_HOST_JAVA + "business/main/phoneApi/applyRefund",
			"http://www.api-host.example:9080/api/get_zizhi",
			"http://www.api-host.example:9080/api/get_chanpinzhanshi",
			"http://www.api-host.example:9080/api/fangwei?",
			"http://www.api-host.example:9080/api/socket/login",
			"http://www.api-host.example:9080/api/socket",
	};

	public static void checkNewSplash(Context context, ApiRequestListener listener) {

	}

	public static void login(Context context, ApiRequestListener listener, String loginName, String password) {
		Map<String, String> params = new HashMap<String, String>(2);
		String param = "loginName=" + loginName + "&password=" + password;
		new ApiAsyncTask(context, ACTION_LOGIN, listener, param, 0).execute();

	}

	public static void register(Context context, ApiRequestListener listener, String phone, String provinceID,
			String province, String cityID, String city, String regType) {
		String param = "phone=" + phone + "&provinceID=" + provinceID + "&province=" + province + "&cityID=" + cityID
				+ "&city=" + city + "&regType=" + regType;
		new ApiAsyncTask(context, ACTION_REGISTER, listener, param, 0).execute();
	}

	public static void changePassword(Context context, ApiRequestListener listener, String id, String oldPassword,
			String newPassword) {
		String param = "id=" + id + "&oldPassword=" + oldPassword + "&newPassword=" + newPassword;
		new ApiAsyncTask(context, ACTION_CHANGE_PASSWORD, listener, param, 0).execute();
	}

	public static void getProductMessage(Context context, ApiRequestListener listener, String date) {
		String param = "date=" + date;
		new ApiAsyncTask(context, ACTION_GET_PRODUCT_MESSAGE, listener, param, 0).execute();
	}

	public static void addOrderList(Context context, ApiRequestListener listener, String userId, String receiveName,
			String receiveMobile, String detialAddress, String specId, String meters, String stockId,
			String productSeriesNo, String isYouhui) {
		String param = "userId=" + userId + "&receiveName=" + receiveName + "&receiveMobile=" + receiveMobile
				+ "&detialAddress=" + detialAddress + "&specId=" + specId + "&meters=" + meters + "&stockId=" + stockId
				+ "&productSeriesNo=" + productSeriesNo + "&isYouhui=" + isYouhui;
		Log.i("tj", "1");
		new ApiAsyncTask(context, ACTION_ADD_ORDER_LIST, listener, param, 0).execute();
	}

	public static void getRepertoryFront(Context context, ApiRequestListener listener, String userId, String specName,
			String productType, String Voltage) {
		// keep a literal '+' from being read as a space by the server
		specName = specName.replaceAll("\\+", "%2B");
		String param = "userId=" + userId + "&specName=" + specName + "&productType=" + productType + "&Voltage="
				+ Voltage;
		new ApiAsyncTask(context, ACTION_GET_REPERTORY_FRONT, listener, param, 0).execute();
	}

	public static void getAllVoltage(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_GET_ALL_VOLTAGE, listener, " ", 0).execute();
	}

	public static void getAgentTouch(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_AGENT_TOUCH, listener, " ", 0).execute();
	}

	public static void getAllCommonType(Context context, ApiRequestListener listener) {
		new ApiAsyncTask(context, ACTION_GET_ALL_COMMON_TYPE, listener, " ", 0).execute();
	}

	public static void getUserPrice(Context context, ApiRequestListener listener, String userId, String productType,
			String specName, String voltage) {
		specName = specName.replaceAll("\\+", "%2B");
		String param = "userId=" + userId + "&productType=" + productType + "&specName=" + specName + "&voltage="
				+ voltage;
		new ApiAsyncTask(context, ACTION_GET_USER_PRICE, listener, param, 0).execute();
	}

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

	public static void getOrder_list(Context context, ApiRequestListener listener, String pageNo, String userId) {
		String param = "pageNo=" + pageNo + "&userId=" + userId;
		new ApiAsyncTask(context, ACTION_GET_ORDER_LIST, listener, param, 0).execute();
	}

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

	public static void sendPwd_Code(Context context, ApiRequestListener listener, String phone) {
		String param = "phone=" + phone;
		new ApiAsyncTask(context, ACTION_FORGET_PWD_GET_CODE, listener, param, 0).execute();
	}

	public static void getPwd_NewPwd(Context context, ApiRequestListener listener, String phone) {
		String param = "phone=" + phone;
		new ApiAsyncTask(context, ACTION_FORGET_PWD_GET_PWD, listener, param, 0).execute();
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

	public static void tuikuan_order(Context context, ApiRequestListener listener, String reason) {
		String param = reason;
		new ApiAsyncTask(context, ACTION_TUIKUAN_ORDER, listener, param, 0).execute();
	}

	public static void get_zizhi(Context context, ApiRequestListener listener) {
		String param = "";
		new ApiAsyncTask(context, ACTION_GET_ZIZHI, listener, param, 0).execute();
	}

	public static void get_Fangwei(Context context, ApiRequestListener listener, String fangweiNo) {
		String param = "No=" + fangweiNo;
		new ApiAsyncTask(context, ACTION_GET_FANGWEI, listener, param, 1).execute();
	}

	public static void get_denglu(Context context, ApiRequestListener listener, String userId) {
		String param = "user_Id=" + userId;
		new ApiAsyncTask(context, ACTION_GET_denglu, listener, param, 1).execute();
	}

	public static void get_duokai(Context context, ApiRequestListener listener, String userId, String loginUnique) {
		String param = "user_Id=" + userId + "&login_unique=" + loginUnique;
		new ApiAsyncTask(context, ACTION_GET_duokai, listener, param, 1).execute();
	}
}

package com.kn.jldl_app.common.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.common.utils.XmlElement;
import com.kn.jldl_app.json.bean.A_dengluList;
import com.kn.jldl_app.json.bean.A_duokaiList;
import com.kn.jldl_app.json.bean.AgentList;
import com.kn.jldl_app.json.bean.AllUserPrice;
import com.kn.jldl_app.json.bean.AllVoltage;
import com.kn.jldl_app.json.bean.ChangePwd;
import com.kn.jldl_app.json.bean.Code;
import com.kn.jldl_app.json.bean.Comment;
import com.kn.jldl_app.json.bean.CommonType;
import com.kn.jldl_app.json.bean.Depreciate;
import com.kn.jldl_app.json.bean.Fangwei;
import com.kn.jldl_app.json.bean.ForgetPwdCode;
import com.kn.jldl_app.json.bean.ForgetPwdNewPwd;
import com.kn.jldl_app.json.bean.Login;
import com.kn.jldl_app.json.bean.OrderAdd;
import com.kn.jldl_app.json.bean.OrderDele;
import com.kn.jldl_app.json.bean.OrderDetailList;
import com.kn.jldl_app.json.bean.OrderList;
import com.kn.jldl_app.json.bean.ProductGuige;
import com.kn.jldl_app.json.bean.ProductInfor;
import com.kn.jldl_app.json.bean.ProductMessage;
import com.kn.jldl_app.json.bean.ProductPrice;
import com.kn.jldl_app.json.bean.Register;
import com.kn.jldl_app.json.bean.RepertoryFrontList;
import com.kn.jldl_app.json.bean.RootAreaList;
import com.kn.jldl_app.json.bean.Tuikuan;
import com.kn.jldl_app.json.bean.UserPrice;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONException;

/**
 * API响应结果工厂类
 */
public class ApiResponseFactory {


	/**
	 * Maps an action code to its bean class and parses the body as JSON. Null means there was no
	 * stream, the code is unknown or parsing failed, and callers cannot tell these apart.
	 */
	public static Object getResponse(Context context, int action, HttpResponse response) throws JSONException, IOException {
		Object result = null;
		Log.i("action", action + "");
		String actionName = "";
		// A missing stream returns null before any parsing or logging of the body.
		InputStream inputStream = Utils.getInputStreamResponse(response);
		if (inputStream == null) {
			// 无响应流
			return null;
		}
		String str = Utils.convertStreamToString(inputStream);
		Log.i("in", str);
		// Codes with no case, such as 26 or anything above 29, leave result null and actionName
		// empty, so the log below reads "'s Response is null".
		switch (action) {

		case 1://登陆
			actionName = "ACTION_LOGIN";
			result = ApiResponseFactory.parserJsonResult(str, Login.class);
			break;
		case 2://注册
			actionName = "ACTION_REGISTER";
			result = ApiResponseFactory.parserJsonResult(str, Register.class);
			break;
		case 3://修改密码
			actionName = "ACTION_CHANGE_PASSWORD";
			result = ApiResponseFactory.parserJsonResult(str, ChangePwd.class);
			break;
		case 4://获取所有电压
			actionName = "ACTION_GET_ALL_VOLTAGE";
			result = ApiResponseFactory.parserJsonResult(str, AllVoltage.class);
			break;
		case 5://查看等级价格 
			actionName = "ACTION_GET_USER_PRICE";
			result = ApiResponseFactory.parserJsonResult(str, UserPrice.class);
			break;
		case 6://常规型号
			actionName = "ACTION_GET_ALL_COMMON_TYPE";
			result = ApiResponseFactory.parserJsonResult(str, CommonType.class);
			break;
		case 7://筛选获取符合要求的产品型号
			actionName = "ACTION_GET_PRODUCT_XINGHAO";
			result = ApiResponseFactory.parserJsonResult(str, ProductInfor.class);
			break;
		case 8://获得产品价格
			actionName = "ACTION_GET_PRODUCT_PRICE";
			result = ApiResponseFactory.parserJsonResult(str, ProductPrice.class);
			break;

		case 9://获取我的订单列表
			actionName = "ACTION_GET_ORDER_LIST";
			result = ApiResponseFactory.parserJsonResult(str,OrderList.class );
			break;
		case 10://添加订单
			actionName = "ACTION_ADD_ORDER_LIST";
			result = ApiResponseFactory.parserJsonResult(str, OrderAdd.class);
			break;
		case 11://查看代理联系人
			actionName = "ACTION_AGENT_TOUCH";
			result = ApiResponseFactory.parserJsonResult(str,AgentList.class );
			break;
		case 12://查看省份
			actionName="ACTION_GET_ROOTAREA";
			result=ApiResponseFactory.parserJsonResult(str, RootAreaList.class);
			break;
		case 13://查看地区
			actionName="ACTION_GET_AREA";
			// Codes 12 and 13 both parse into RootAreaList, so province and area replies share one
			// structure.
			result=ApiResponseFactory.parserJsonResult(str, RootAreaList.class);
			break;
		case 14://发送验证码
			actionName="ACTION_SEND_CODE";
			result=ApiResponseFactory.parserJsonResult(str, Code.class);
			break;
		case 15://获取订单详情
			actionName="ACTION_ORDER_DETAIL";
			result=ApiResponseFactory.parserJsonResult(str, OrderDetailList.class);
			break;
		case 16://获取库存
			actionName="ACTION_GET_REPERTORY_FRONT";
			result=ApiResponseFactory.parserJsonResult(str, RepertoryFrontList.class);
			break;
		case 17://手机找回_获得验证码
			actionName="ACTION_FORGET_PWD_GET_CODE";
			result=ApiResponseFactory.parserJsonResult(str, ForgetPwdCode.class);
			break;
		case 18://手机找回_设置新密码
			actionName="ACTION_FORGET_PWD_GET_PWD";
			result=ApiResponseFactory.parserJsonResult(str, ForgetPwdNewPwd.class);
			break;
		case 19://获取产品留言
			actionName="ACTION_GET_PRODUCT_MESSAGE";
			result=ApiResponseFactory.parserJsonResult(str, ProductMessage.class);
			break;
		case 20://判断是否为贬值机
			actionName="ACTION_IS_DEPRECIATE_PHONE";
			result=ApiResponseFactory.parserJsonResult(str, Depreciate.class);
			break;
		case 21://获得产品规格
			actionName="ACTION_GET_PRODUCTGUIGE";
			result=ApiResponseFactory.parserJsonResult(str, ProductGuige.class);
			break;
		case 22://获得所有会员等级价格
			actionName="ACTION_GET_ALLUSERPRICE";
			result=ApiResponseFactory.parserJsonResult(str, AllUserPrice.class);
			break;
		case 23:   //删除订单
			actionName="ACTION_DELE_ORDER";
			result=ApiResponseFactory.parserJsonResult(str, OrderDele.class);
			break;
		case 24://退款订单
			actionName="ACTION_TUIKUAN_ORDER";
			result=ApiResponseFactory.parserJsonResult(str, Tuikuan.class);
			break;
		case 25://获取资质
			actionName="ACTION_GET_ZIZHI";
			// Code 25 reuses AgentList, the same bean as code 11, so both responses must keep that
			// shape.
			result = ApiResponseFactory.parserJsonResult(str,AgentList.class );
			break;
		
		case 27://获取防伪
			actionName="ACTION_GET_FANGWEI";
			result = ApiResponseFactory.parserJsonResult(str,Fangwei.class );
			break;
		case 28://调用登录
			actionName="ACTION_GET_denglu";
			result = ApiResponseFactory.parserJsonResult(str,A_dengluList.class );
			break;
		case 29://多开手机
			actionName="ACTION_GET_duokai";
			result = ApiResponseFactory.parserJsonResult(str,A_duokaiList.class );
			break;
		
		}

		// Calling toString here assumes the bean's own toString is cheap enough to run on every
		// response.
		if (result != null) {
			Utils.D(actionName + "'s Response is : " + result.toString());
		} else {
			Utils.D(actionName + "'s Response is null");
		}

		return result;

	}

	/**
	 * 将 Json 字符串解析为指定类型，解析失败时返回 null
	 * 
	 * @return T
	 */
	private static <T> T parserJsonResult(String str, Class<T> clazz) {
		T t = null;
		// A null string returns null without building a Gson instance.
		if (str == null) {
			return null;
		}

		try {

			Gson gson = new Gson();
			Log.i("error111",clazz+"");
			// Gson's exceptions, malformed JSON included, are caught and dropped, so a parse
			// failure returns null just as a null string does.
			t = gson.fromJson(str, clazz);
		} catch (Exception e) {

		}
		
		Log.i("返回类comment", String.valueOf(t));
		return t;
	}

	/**
	 * 从 updateimageResult 节点解析 Comment
	 * 
	 * @param xml
	 * @return Comment
	 */
	public static Comment parseXml(XmlElement xml) {
		Comment comment = null;
		if (xml == null) {
			return null;
		}
		// The Comment is created before the child lookup, so a non-null element without an
		// updateimageResult child yields an empty Comment rather than null. Only a null argument
		// returns null.
		comment = new Comment();
		XmlElement result = xml.getChild("updateimageResult", 0);

		if (result != null) {
			Log.i("1", result.toString());
			String userMsg = result.getChild("userMsg", 0).getText();
			String userAuthCode = result.getChild("userAuthCode", 0).getText();
			String dataAccount = result.getChild("dataAccount", 0).getText();
			comment.setUserMsg(userMsg);
			comment.setUserAuthCode(userAuthCode);
			comment.setDataAccount(dataAccount);
		}

		return comment;

	}
	
	
}

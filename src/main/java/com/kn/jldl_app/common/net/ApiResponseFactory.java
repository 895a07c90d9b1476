package com.kn.jldl_app.common.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.common.utils.XmlElement;
import com.kn.jldl_app.json.bean.AllShengShiRslt;
import com.kn.jldl_app.json.bean.AlldlcpRslt;
import com.kn.jldl_app.json.bean.AllyclRslt;
import com.kn.jldl_app.json.bean.BjdlvRslt;
import com.kn.jldl_app.json.bean.BjdnrRslt;
import com.kn.jldl_app.json.bean.CJbjRslt;
import com.kn.jldl_app.json.bean.ChangePwdResult;
import com.kn.jldl_app.json.bean.Code;
import com.kn.jldl_app.json.bean.CommBjGge;
import com.kn.jldl_app.json.bean.Comment;
import com.kn.jldl_app.json.bean.CommonBjXhao;
import com.kn.jldl_app.json.bean.CommonBjXl;
import com.kn.jldl_app.json.bean.CompayRslt;
import com.kn.jldl_app.json.bean.CompayRsltNull;
import com.kn.jldl_app.json.bean.DlcpdjRslt;
import com.kn.jldl_app.json.bean.DlcpmxRslt;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.ForgetPwdNewPwd;
import com.kn.jldl_app.json.bean.HcGuigeRslt;
import com.kn.jldl_app.json.bean.Login;
import com.kn.jldl_app.json.bean.LoginCj;
import com.kn.jldl_app.json.bean.MdlvRslt;
import com.kn.jldl_app.json.bean.MdmsgRslt;
import com.kn.jldl_app.json.bean.OrderDetailRslt;
import com.kn.jldl_app.json.bean.OrderListRslt;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.ProductMessageDianya;
import com.kn.jldl_app.json.bean.ProductMessageGuige;
import com.kn.jldl_app.json.bean.ProductMessageJiegou;
import com.kn.jldl_app.json.bean.ProductMessageXinghao;
import com.kn.jldl_app.json.bean.ProductMessageYclGuige;
import com.kn.jldl_app.json.bean.ProductMessageYclMingcheng;
import com.kn.jldl_app.json.bean.ProductMessageYclPinpai;
import com.kn.jldl_app.json.bean.RegistResult;
import com.kn.jldl_app.json.bean.RootAreaList;
import com.kn.jldl_app.json.bean.SelectZhaoResult;
import com.kn.jldl_app.json.bean.TsMsgRslt;
import com.kn.jldl_app.json.bean.YXLPriceRslt;
import com.kn.jldl_app.json.bean.YclKucunRslt;
import com.kn.jldl_app.json.bean.YclmxRslt;
import com.kn.jldl_app.json.bean.ZZppRslt;
import com.kn.jldl_app.json.bean.ZfbRslt;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
		// The current screens get {errcode, msg}. Some of them read a HomeAPI flag instead of
		// errcode, so the flags are set here, before the listener sees the result.
		JSONObject json = null;
		try {
			json = new JSONObject(str);
		} catch (JSONException e) {
		}
		int errcode = json == null ? -1 : json.optInt("errcode", -1);
		Object msg = json == null ? null : json.opt("msg");
		Class<?> bean = null;
		// Codes with no case (0, 5, 25, 47, 50-52, 59, 68) leave result null, so the log below
		// reads "ACTION_<code>'s Response is null".
		actionName = "ACTION_" + action;
		switch (action) {
		case 1://登陆; 经销商 when msg.changjia is an object
			HomeAPI.isCjia = msg instanceof JSONObject && ((JSONObject) msg).opt("changjia") instanceof JSONObject ? 1 : 0;
			bean = HomeAPI.isCjia == 1 ? LoginCj.class : Login.class;
			if (HomeAPI.isCjia == 0 && msg instanceof JSONObject && ((JSONObject) msg).remove("changjia") != null) {
				str = json.toString();// a "" or [] changjia would not parse into LoginResult11
			}
			break;
		case 2: bean = RegistResult.class; break;//注册
		case 3: bean = ChangePwdResult.class; break;//修改密码
		case 4: bean = ProductMessageDianya.class; break;//电压
		case 6: bean = ProductMessageJiegou.class; break;//结构
		case 7: bean = ProductMessageXinghao.class; break;//型号
		case 8: bean = ProductMessageGuige.class; break;//规格
		case 9: bean = PinpaiFactory.class; break;//品牌
		case 10: bean = AllyclRslt.class; break;//原材料
		case 11: bean = PinpaiFactory.class; break;//查看代理联系人
		// Codes 12 and 13 both parse into RootAreaList, so province and area replies share one
		// structure.
		case 12: bean = RootAreaList.class; break;//查看省份
		case 13: bean = RootAreaList.class; break;//查看地区
		case 14: bean = Code.class; break;//发送验证码
		case 15: bean = ProductMessageYclMingcheng.class; break;//原材料名称
		case 16: bean = ProductMessageYclGuige.class; break;//原材料规格
		case 17: bean = ProductMessageYclPinpai.class; break;//原材料品牌
		case 18: bean = ForgetPwdNewPwd.class; break;//手机找回_设置新密码
		case 19: bean = AlldlcpRslt.class; break;//所有电缆产品
		case 20: bean = DlcpdjRslt.class; break;//电缆产品价格
		case 21: bean = SelectZhaoResult.class; break;//账号
		case 22: bean = YXLPriceRslt.class; break;//原材料价格
		case 26: bean = OrderListRslt.class; break;//订单列表
		case 27: bean = OrderDetailRslt.class; break;//订单详情
		case 28: bean = YclKucunRslt.class; break;//原材料库存
		case 30: bean = OrderListRslt.class; break;//原材料订单列表
		case 31: bean = OrderDetailRslt.class; break;//原材料订单详情
		case 33: bean = ZfbRslt.class; break;//支付宝
		case 35: bean = ZfbRslt.class; break;//原材料支付宝
		case 36://厂家简介
			HomeAPI.isZbnull = msg instanceof JSONObject && ((JSONObject) msg).length() > 0 ? 1 : 0;
			bean = HomeAPI.isZbnull == 0 ? CompayRsltNull.class : CompayRslt.class;
			break;
		case 38: bean = CommonBjXl.class; break;//常见报价系列
		case 39: bean = CommonBjXhao.class; break;//常见报价型号
		case 40: bean = CommBjGge.class; break;//常见报价规格
		case 41: bean = CJbjRslt.class; break;//常见报价
		case 42: bean = DlcpmxRslt.class; break;//电缆报价明细
		case 43: bean = YclmxRslt.class; break;//原材料报价明细
		case 46: bean = HcGuigeRslt.class; break;//缓存规格
		case 48: bean = AllShengShiRslt.class; break;//全国省市
		case 49: bean = ZZppRslt.class; break;//厂家联系人
		case 57: bean = TsMsgRslt.class; break;//推送消息
		case 60: bean = AlldlcpRslt.class; break;//某厂家的电缆产品
		case 61: bean = MdmsgRslt.class; break;//门店信息
		case 63: HomeAPI.isMdlv = rowsFlag(errcode, msg); bean = MdlvRslt.class; break;//门店列表
		case 64: HomeAPI.isBjdlv = rowsFlag(errcode, msg); bean = BjdlvRslt.class; break;//报价单列表
		case 67: HomeAPI.isBjdnr = rowsFlag(errcode, msg); bean = BjdnrRslt.class; break;//报价单内容
		case 24: case 29: case 37: case 44: case 45: case 53: case 54: case 55: case 56: case 58:
		case 62: case 65: case 66: case 69: case 70:
			// {errcode, msg} with a text msg (45 is the statistics ping, its answer is ignored)
			bean = ErrorMsg.class;
			break;
		}
		// 23 (库存) and 32/34 (微信支付) have no bean: their result is the msg JSONObject.

		switch (action) {
		case 1: case 21: case 23: case 26: case 27: case 28: case 30: case 31: case 32: case 33:
		case 34: case 35: case 42: case 43: case 57:
			// These screens test HomeAPI.isCls: 0 gives the action's result, else an ErrorMsg.
			HomeAPI.isCls = errcode == 0 ? 0 : 1;
			if (errcode != 0) {
				if (json != null) {
					ErrorMsg error = new ErrorMsg();
					error.setErrcode(errcode);
					error.setMsg(json.optString("msg"));
					result = error;
				}
				bean = null;
			} else if (bean == null) {
				result = json.optJSONObject("msg");
			}
			break;
		case 63: case 64: case 67:
			// 0 (no data) and 2 (error): the screens only show obj.toString(), the msg text.
			if (json != null && rowsFlag(errcode, msg) != 1) {
				result = json.optString("msg");
				bean = null;
			}
			break;
		}
		if (bean != null) {
			result = ApiResponseFactory.parserJsonResult(str, bean);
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
	 * Flag of the list screens: 0 = errcode 0 but no rows, 1 = rows, 2 = error.
	 */
	private static int rowsFlag(int errcode, Object msg) {
		if (errcode != 0) {
			return 2;
		}
		if (msg instanceof JSONArray) {
			return ((JSONArray) msg).length() > 0 ? 1 : 0;
		}
		return msg instanceof JSONObject && ((JSONObject) msg).length() > 0 ? 1 : 0;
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

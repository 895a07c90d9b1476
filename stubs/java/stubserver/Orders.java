// Server stand-in for the app's backend: orders, payment (always left unpaid), service stores and quotes; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Api.err;
import static stubserver.Api.i;
import static stubserver.Api.jo;
import static stubserver.Api.m;
import static stubserver.Api.ok;
import static stubserver.Api.r2;
import static stubserver.Api.s;

class Orders {

	/** Codes 24 / 29: res={"<changjia_user_id or gongyingshang_id>":{...},...}, one order per key, status 2 (unpaid). */
	static Object submit(Api api, boolean ycl) {
		JsonObject res;
		try {
			res = JsonParser.parseString(api.g("res")).getAsJsonObject();
		} catch (Exception e) {
			return err("订单数据格式错误");
		}
		List<JsonObject> made = new ArrayList<JsonObject>();
		for (String k : res.keySet()) {
			JsonObject o = res.getAsJsonObject(k);
			String who = s(o, ycl ? "gongyingshang_id" : "changjia_user_id"), user = s(o, "user_id");
			JsonObject sup = ycl ? api.gys(who) : api.brand(who);
			if (api.user(user) == null || sup == null)
				return err(sup == null ? (ycl ? "供应商不存在" : "品牌不存在") : "用户不存在");
			String[] fl = s(o, "fenlei").split(","), num = s(o, ycl ? "shuliang" : "mishu").split(","),
					ex = s(o, ycl ? "hanshui" : "shengchanbianma").split(",", -1);
			JsonArray xx = new JsonArray();
			double sum = 0;
			for (int j = 0; j < fl.length; j++) {
				String f = fl[j].trim(), e = j < ex.length ? ex[j].trim() : "";
				int n = i(j < num.length ? num[j] : "", 0);
				JsonArray a = ycl ? Api.yprice(sup, f) : api.price(who, f);
				if (a == null || n <= 0)
					return err("商品 " + api.name(f) + " 暂无报价或数量有误");
				double dj = ycl ? r2(a.get(0).getAsDouble() * Api.tax(sup, "1".equals(e)))
						: api.pr(a, Api.col(s(o, "jibie"), api.xs(user, who)), s(o, "area_id"));
				String top = f;
				while (!api.up(top).isEmpty())
					top = api.up(top);
				xx.add(jo("fenlei_id", f, "xilie", api.name(top), "mingcheng", ycl ? api.name(api.up(f)) : s(sup, "mingcheng"),
						"xinghao", api.name(api.up(f)), "guige", api.name(f), "dianya", ycl ? "" : api.name(api.up(api.up(api.up(f)))),
						"mishu", "" + n, "shuliang", "" + n, "danwei", a.get(ycl ? 2 : 5).getAsString(), "shigongjia", dj, "xiaoji",
						r2(dj * n), "zhongliang", ycl ? 0 : r2(a.get(4).getAsDouble() * n), "shengchanbianma", ycl ? "" : e,
						"huopinzhuangtai", "待发货"));
				sum += dj * n;
			}
			String id = "" + api.seq++;
			JsonObject od = jo("id", id, "laiyuan", ycl ? "ycl" : "dl", "bianhao", (ycl ? "YC" : "DL") + Api.now().replaceAll("\\D", "")
					+ id, "user_id", user, "changjia_user_id", ycl ? "" : who, "gongyingshang_id", ycl ? who : "", "mingcheng",
					s(sup, "mingcheng"), "jibie", s(o, "jibie"), "area_id", s(o, "area_id"), "xiadanren", s(o, "xiadanren"),
					"xiadanrenshoujihao", s(o, "xiadanrenshoujihao"), "shouhuodizhi", s(o, "shouhuodizhi"), "beizhu",
					s(o, "beizhu"), "xiadanriqi", Api.now(), "dingdanzhuangtai", "2", "dingdanzhuangtai_mingcheng",
					"待支付", "dingjin", 0, "heji", r2(sum), "yifudingjin", 0, "fukuanheji", 0, "weikuan", r2(sum),
					"zhifufangshi", "", "zhifushijian", "", "tuikuanliyou", "", "chepaihaoma", "", "siji", "", "sijidianhua", "",
					"fahuoshijian", "", "shouhuoshijian", "");
			od.add("xiangxi", xx);
			made.add(od);
		}
		if (made.isEmpty())
			return err("购物车为空");
		for (JsonObject od : made)
			api.d.getAsJsonArray("orders").add(od);
		return ok("下单成功，请尽快支付");
	}

	/** Codes 32-35 and the old wxpay/get_order: what the payment SDK needs to start; the order stays unpaid. */
	static Object pay(Api api, String p) {
		boolean old = p.equals("wxpay/get_order");
		String id = api.g(old ? "orderId" : "dingdan_id");
		if (p.contains("zfb") && !Api.md5("dingdan_id=" + id + "&key=SIGN_KEY_PLACEHOLDER").equals(api.g("sign")))
			return err("签名错误");
		JsonObject o = api.find("orders", "id", id);
		String bad = o == null ? "订单不存在" : !"2".equals(s(o, "dingdanzhuangtai")) ? "订单已支付" : null;
		if (old)
			return bad != null ? m("result", m("return_code", "FAIL", "return_msg", bad)) : wx(o, m("result",
					m("return_code", "SUCCESS", "return_msg", "OK")));
		if (bad != null)
			return err(bad);
		if (p.contains("wx"))
			return ok(wx(o, m()));
		try {
			return ok(m("private_key", api.rsaKey(), "partner", "2088000000000001", "notify_url",
					"http://api.example:9090/api/zfb_notify", "out_trade_no", s(o, "bianhao"), "subject",
					(p.startsWith("ycl") ? "原材料订单 " : "电缆订单 ") + s(o, "bianhao"), "body", s(o, "mingcheng"), "seller_id",
					"pay@shop.example", "total_fee", String.format(java.util.Locale.ROOT, "%.2f", o.get("weikuan").getAsDouble())));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The appid, partnerid and prepayid are fixed or built from the order number, not obtained
	 * from WeChat Pay's unified order service, and the sign is an MD5 over these fields with no
	 * merchant key, so the WeChat SDK cannot complete a real payment with them.
	 */
	static Map<String, Object> wx(JsonObject o, Map<String, Object> r) {
		String nonce = Api.md5(Api.now() + s(o, "id")).substring(0, 16), ts = "" + System.currentTimeMillis() / 1000;
		r.putAll(m("appid", "wx0000000000stub", "partnerid", "1900000001", "prepayid", "wx" + s(o, "bianhao"), "package",
				"Sign=WXPay", "noncestr", nonce, "timestamp", ts));
		r.put("sign", Api.md5("appid=wx0000000000stub&noncestr=" + nonce + "&prepayid=wx" + s(o, "bianhao") + "&timestamp=" + ts));
		return r;
	}

	/** Code 63: a brand's stores, by keyword and city, nearest first, 10 a page. */
	static Object stores(Api api) {
		final double lat = Api.dbl(api.g("lat")), lng = Api.dbl(api.g("lng"));
		String kw = api.g("keyword").trim(), city = api.g("area_code");
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (JsonObject x : api.all("stores", "changjia_user_id", api.g("changjia_user_id")))
			if ((city.isEmpty() || city.equals(s(x, "area_id")))
					&& (kw.isEmpty() || s(x, "store_name").contains(kw) || s(x, "store_address").contains(kw))) {
				double a = Api.dbl(s(x, "lat")), b = Api.dbl(s(x, "lng")), km = 0;
				if (!Double.isNaN(lat + lng + a + b)) // haversine
					km = 12742 * Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(a - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
							* Math.cos(Math.toRadians(a)) * Math.pow(Math.sin(Math.toRadians(b - lng) / 2), 2)));
				l.add(m("store_name", s(x, "store_name"), "distance", String.format(java.util.Locale.ROOT, "%.1f", km), "mobile", s(x, "mobile"),
						"store_address", s(x, "store_address"), "lat", s(x, "lat"), "lng", s(x, "lng")));
			}
		Collections.sort(l, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return Double.compare(Double.parseDouble((String) a.get("distance")), Double.parseDouble((String) b.get("distance")));
			}
		});
		return ok(Api.page(l, api.g("page"), 10));
	}

	/** Codes 56, 64-67, 69: quotes (baojiadan) of a user with a brand. */
	static Object quotes(Api api, String p, JsonObject u) {
		if (p.equals("bjd_upload")) { // code 56: res={biaozhi, changjia_user_id, user_id, ..., xiangxi:{...}}
			JsonObject res;
			try {
				res = JsonParser.parseString(api.g("res")).getAsJsonObject();
			} catch (Exception e) {
				return err("报价单数据格式错误");
			}
			if (api.user(s(res, "user_id")) == null)
				return err("用户不存在");
			if (!api.d.has("uploads"))
				api.d.add("uploads", new JsonArray());
			api.d.getAsJsonArray("uploads").add(res);
			return ok("上传成功");
		}
		if (u == null)
			return err("用户不存在");
		String user = api.g("user_id");
		JsonObject o = null;
		for (JsonObject x : api.all("quotes", "id", api.g("id")))
			if (s(x, "user_id").equals(user))
				o = x;
		if (p.equals("bjd_list")) {
			List<Object> l = new ArrayList<Object>();
			for (JsonObject x : api.all("quotes", "user_id", user))
				if (s(x, "changjia_user_id").equals(api.g("changjia_user_id"))) {
					JsonObject c = x.deepCopy();
					c.remove("xiangxi");
					l.add(0, c);
				}
			return ok(Api.page(l, api.g("page"), 10));
		} else if (p.equals("bjd_add")) {
			JsonArray xx;
			try {
				xx = JsonParser.parseString(api.g("xiangxi")).getAsJsonArray();
			} catch (Exception e) {
				return err("报价明细格式错误");
			}
			o = jo("id", "" + api.seq++, "gmt_create", Api.now(), "gmt_modified", Api.now(), "note", "");
			for (String k : new String[] { "user_id", "changjia_user_id", "type", "total_gross_profit", "weight", "is_tax",
					"is_transport_fee", "is_package_fee", "company", "offerer", "mobile", "total_money", "after_days", "jibie",
					"xiaoshoujibie" })
				o.addProperty(k, api.g(k));
			for (int j = 0; j < xx.size(); j++) {
				xx.get(j).getAsJsonObject().addProperty("id", o.get("id").getAsString() + "-" + (j + 1));
				xx.get(j).getAsJsonObject().addProperty("baojiadan_id", o.get("id").getAsString());
			}
			o.add("xiangxi", xx);
			api.d.getAsJsonArray("quotes").add(o);
			return ok("保存成功");
		}
		if (o == null)
			return err("报价单不存在");
		if (p.equals("bjd_delete")) {
			api.d.getAsJsonArray("quotes").remove(o);
			return ok("删除成功");
		} else if (p.equals("bjd_note")) {
			o.addProperty("note", api.g("note"));
			o.addProperty("gmt_modified", Api.now());
			return ok("保存成功");
		}
		return ok(o); // bjd_detail
	}
}

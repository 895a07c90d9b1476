// Server stand-in for the app's backend: every call and page, computed from data.json and in-memory state; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Paths are those of HomeAPI.API_URLS and the direct pages, without "/business/main/phoneApi/" or "/api/". */
class Api {
	static final String[] COLS = { "路过价", "黄金销售价", "白金销售价", "服务商价" };
	static final int CACHE_PAGE = 3; // specs per page of the price cache

	final JsonObject d; // data, changed in place while the server runs
	final Map<String, JsonObject> node = new HashMap<String, JsonObject>(); // catalogue id -> node
	final Map<String, String> up = new HashMap<String, String>(); // catalogue id -> parent id
	final Map<String, Integer> tongji = new HashMap<String, Integer>();
	final Random rnd = new Random();
	Map<String, String> q;
	int seq = 100;
	String rsaKey;

	Api(JsonObject d) {
		this.d = d;
		index(d.getAsJsonArray("dlcp"), null);
		index(d.getAsJsonArray("ycl"), null);
	}

	void index(JsonArray a, String parent) {
		for (JsonObject o : objs(a)) {
			node.put(s(o, "id"), o);
			if (parent != null)
				up.put(s(o, "id"), parent);
			if (o.has("c"))
				index(o.getAsJsonArray("c"), s(o, "id"));
		}
	}

	Object route(String p, Map<String, String> params) {
		q = params;
		String user = g("user_id"), cj = g("changjia_user_id"), fl = g("fenlei_id"), area = g("area_id");
		JsonObject u = user(user), o;
		List<Object> l = new ArrayList<Object>();
		switch (p) {
		// ---- accounts (1, 2, 3, 14, 18, 21, 55) ----
		case "login":
			u = find("users", "phone", g("loginName"));
			if (u == null || !s(u, "password").equals(g("password")))
				return err("用户名或密码错误");
			Map<String, Object> msg = m("user_id", s(u, "user_id"), "xingming", s(u, "xingming"), "token", s(u, "token"));
			JsonObject b = brand(s(u, "changjia_user_id"));
			if (b != null) { // dealer: isCjia=1
				msg.put("jibie", s(u, "jibie"));
				msg.put("changjia", m("area_id", s(b, "area_id"), "changjia_user_id", s(b, "changjia_user_id"), "dizhi",
						s(b, "dizhi"), "mingcheng", s(b, "mingcheng"), "jiandan", s(b, "jiandan"), "area_name",
						areaName(s(b, "area_id")), "jingweidu", s(b, "jingweidu")));
			} else {
				List<JsonObject> ac = objs(u.get("accounts"));
				msg.put("jibie", ac.isEmpty() ? "10" : s(ac.get(0), "jibie"));
				msg.put("area_id", ac.isEmpty() ? "" : s(ac.get(0), "area_id"));
			}
			return ok(msg);
		case "reGet":
			if (!g("phone").matches("1\\d{10}"))
				return err("手机号格式不正确");
			String code = sixDigits();
			StubServer.CODES.put(g("phone"), code);
			// The code is only printed to the server's console and kept in StubServer.CODES, not
			// sent to the phone by SMS, so testing needs the console; register and resetPassword2
			// check it with codeOk and then remove it.
			System.out.println("[server stand-in] SMS code for " + g("phone") + ": " + code);
			return ok("操作成功");
		case "register":
			if (!codeOk())
				return err("验证码错误");
			if (find("users", "phone", g("phone")) != null)
				return err("该手机号已注册");
			String pw = sixDigits();
			String id = "" + seq++;
			u = jo("user_id", id, "phone", g("phone"), "password", pw, "xingming", g("phone"), "token", "tk" + id);
			JsonArray acs = new JsonArray();
			if (i(g("jibie"), 10) == 0) { // 经销商: a dealer (level 8) of the chosen brand, like user 1
				u.addProperty("jibie", "8");
				u.addProperty("changjia_user_id", cj);
			} else
				acs.add(jo("jibie", "" + i(g("jibie"), 10), "xiaoshoujibie", 0, "area_id", g("city"), "changjia_user_id", cj));
			u.add("accounts", acs);
			d.getAsJsonArray("users").add(u);
			StubServer.CODES.remove(g("phone"));
			return ok(pw);
		case "resetPassword2":
			u = find("users", "phone", g("phone"));
			if (u == null)
				return err("该手机号未注册");
			if (!codeOk())
				return err("验证码错误");
			pw = sixDigits();
			u.addProperty("password", pw);
			StubServer.CODES.remove(g("phone"));
			return ok(pw);
		case "editPassword":
			if (!md5("oldpasswd=" + g("oldpasswd") + "&passwd=" + g("passwd") + "&user_id=" + user + "&key=YOUR_SIGN_KEY")
					.equals(g("sign")))
				return err("签名错误");
			if (u == null || !s(u, "password").equals(g("oldpasswd")))
				return err("原密码错误");
			u.addProperty("password", g("passwd"));
			return ok("修改成功");
		case "zhanghao":
			if (u == null)
				return err("用户不存在");
			for (JsonObject a : objs(u.get("accounts")))
				l.add(m("jibie", s(a, "jibie"), "xiaoshoujibie", i(s(a, "xiaoshoujibie"), 0), "area_id", s(a, "area_id"),
						"pinpai", s(brand(s(a, "changjia_user_id")), "mingcheng"), "area", areaName(s(a, "area_id")),
						"jibie_mingcheng", s(d.getAsJsonObject("jibie_mingcheng"), s(a, "jibie")), "changjia_user_id",
						s(a, "changjia_user_id")));
			return ok(l);
		case "change_name":
			if (u == null || g("xingming").trim().isEmpty())
				return err("姓名不能为空");
			u.addProperty("xingming", g("xingming").trim());
			return ok("修改成功");
		// ---- regions, brands, contacts (11, 12, 13, 36, 37, 48, 49) ----
		case "getRootArea":
		case "getAreaById":
			for (JsonObject r : objs(d.get("regions")))
				if (s(r, "area_parent_code").equals(p.equals("getRootArea") ? "0" : g("pid")))
					l.add(m("area_name", s(r, "area_name"), "area_code", s(r, "area_code")));
			return m("errcode", 0, "result", l);
		case "alldq":
			Map<String, Object> all = new LinkedHashMap<String, Object>();
			for (JsonObject r : objs(d.get("regions")))
				all.put(s(r, "area_code"), m("area_level", s(r, "area_level"), "area_name", s(r, "area_name"), "area_code",
						s(r, "area_code"), "area_parent_code", s(r, "area_parent_code")));
			return ok(all);
		case "ImageService/getorgimagetype":
			for (JsonObject br : objs(d.get("brands")))
				if (area.isEmpty() || br.getAsJsonArray("areas").contains(new JsonPrimitive(area)))
					l.add(brandRow(br));
			return ok(l);
		case "company":
			b = brand(cj);
			if (b == null || s(b, "content").isEmpty())
				return ok(""); // isZbnull=0: "暂无信息"
			return ok(m("tupian", b.get("tupian"), "dianhua", s(b, "dianhua"), "content", s(b, "content")));
		case "location":
			return ok(s(brand(cj), "jingweidu"));
		case "zzpp":
			for (JsonObject c : all("contacts", "changjia_user_id", cj))
				l.add(m("dianhua", s(c, "dianhua"), "area_name", areaName(s(c, "area_id")), "xingming", s(c, "xingming")));
			return ok(l);
		// ---- cable catalogue, prices, stock (4, 6-9, 19, 20, 23, 38, 39, 41, 42, 45, 60, 70 and the price pages) ----
		case "getAllProduct":
			return ok(groups("dlcp", 5, null));
		case "cpfl":
			return ok(groups("dlcp", 5, specsOf(cj)));
		case "getVoltage":
		case "jiegou":
		case "getProductXinghaoByCommonId":
		case "guige":
		case "ycl_mingcheng":
		case "ycl_guige":
			for (JsonObject c : objs(node.containsKey(g("id")) ? node.get(g("id")).get("c") : null))
				l.add(m("fenlei", s(c, "name"), "id", s(c, "id")));
			return ok(l);
		case "pinpai":
			for (JsonObject br : objs(d.get("brands")))
				if (price(s(br, "changjia_user_id"), fl) != null)
					l.add(brandRow(br));
			return ok(l);
		case "jiage":
			JsonArray a = price(cj, fl);
			if (a == null)
				return m("errcode", 1);
			Map<String, Object> r = priceRow(a, area);
			JsonObject c = null;
			for (JsonObject x : all("contacts", "changjia_user_id", cj))
				if (c == null || s(x, "area_id").equals(area))
					c = x;
			r.put("shangjishoujihao", c != null ? s(c, "dianhua") : s(brand(cj), "dianhua"));
			r.put("kucun", stock(cj, fl));
			r.put("jibie", "" + i(g("jibie"), 0));
			r.put("xiaoshoujibie", xs(user, cj));
			return ok(r);
		case "kucun":
			return kucun(cj, fl, area);
		case "comm_xilie":
			for (JsonObject x : objs(d.get("dlcp")))
				if (has(x, specsOf(cj)))
					l.add(m("name", s(x, "name"), "fenlei_id", s(x, "id")));
			return ok(l);
		case "comm_xinghao":
			for (JsonObject x : below(node.get(fl), 3))
				if (cj.isEmpty() || has(x, specsOf(cj)))
					l.add(m("name", s(x, "name"), "fenlei_id", s(x, "id")));
			return ok(l);
		case "comm_price":
			int col = col(g("jibie"), xs(user, cj));
			Map<String, Object> byModel = new LinkedHashMap<String, Object>();
			for (String x : g("xinghao_id").split(",")) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (JsonObject sp : below(node.get(x.trim()), 1))
					if ((a = price(cj, s(sp, "id"))) != null)
						row.put(s(sp, "name"), m("jiage", pr(a, col, area), "fenlei_id", s(sp, "id")));
				if (node.containsKey(x.trim()))
					byModel.put(name(x.trim()), row);
			}
			return ok(byModel);
		case "dlcp_mx":
			for (JsonObject br : objs(d.get("brands"))) {
				String bc = s(br, "changjia_user_id");
				JsonObject ac = account(user, bc);
				String jb = ac != null ? s(ac, "jibie") : "" + i(g("jibie"), 0), x = xs(user, bc);
				a = price(bc, fl);
				l.add(m("baojia", a == null ? "" : "" + pr(a, col(jb, x), g("diqu_id")), "danwei",
						a == null ? "" : a.get(5).getAsString(), "mingcheng", s(br, "mingcheng"), "kucun", stock(bc, fl),
						"changjia_user_id", bc, "jibie", jb, "xiaoshoujibie", x));
			}
			return ok(m("changjia", l));
		case "cp_tongji":
			Integer n = tongji.get(cj + "/" + fl);
			tongji.put(cj + "/" + fl, n == null ? 1 : n + 1);
			return ok("ok");
		case "hc_page":
			return ok("" + (pricedSpecs().size() + CACHE_PAGE - 1) / CACHE_PAGE);
		case "product_cache/baojia":
			Map<String, Object> cache = new LinkedHashMap<String, Object>();
			for (String sp : page(new ArrayList<String>(pricedSpecs()), g("page"), CACHE_PAGE))
				cache.put(sp, cacheRows(sp));
			return ok(cache);
		case "huancun/baojia":
			return ok(cacheRows(fl));
		case "changjianbaojia/get_baojia":
			return Pages.baojia(this);
		case "fangwei/chaxun":
			return Pages.fangwei(this);
		case "get_chanpinzhanshi":
		case "get_zizhi":
			b = brand(cj);
			String t = p.equals("get_zizhi") ? "荣誉资质" : "产品展示", body = s(b, p.equals("get_zizhi") ? "zizhi" : "chanpin");
			return Pages.html(s(b, "mingcheng") + " " + t, body.isEmpty() ? "<p>暂无信息</p>" : body);
		// ---- raw materials (10, 17, 22, 28, 43) ----
		case "ycl_xilie":
			return ok(groups("ycl", 3, null));
		case "ycl_pinpai":
			for (JsonObject sup : objs(d.get("suppliers")))
				if (yprice(sup, fl) != null)
					l.add(m("mingcheng", s(sup, "mingcheng"), "gongyingshang_id", s(sup, "gongyingshang_id")));
			return ok(l);
		case "ycl_jiage":
			o = gys(g("gongyingshang_id"));
			if ((a = yprice(o, fl)) == null)
				return m("errcode", 1);
			return ok(m("jiage", r2(a.get(0).getAsDouble() * tax(o, "1".equals(g("hanshui"))) * Math.max(1, i(g("shuliang"), 1))), "shangjishoujihao",
					s(o, "shoujihao")));
		case "ycl_kucun":
			if ((a = yprice(gys(g("gongyingshang_id")), fl)) == null)
				return err("暂无库存信息");
			return ok(m("danwei", a.get(2).getAsString(), "kucun", a.get(1).getAsInt()));
		case "ycl_mx":
			for (JsonObject sup : objs(d.get("suppliers")))
				if ((a = yprice(sup, fl)) != null)
					l.add(m("danjia", a.get(0).getAsDouble(), "shuijin", r2(a.get(0).getAsDouble() * tax(sup, true)),
							"mingcheng", s(sup, "mingcheng"), "kucun", a.get(1).getAsInt(), "gongyingshang_id",
							s(sup, "gongyingshang_id")));
			return ok(l);
		// ---- orders and payment (24, 26, 27, 29-35, 44, 53, 54 and the old wxpay/get_order) ----
		case "dingdan_tijiao":
		case "ycl_dingdan_tijiao":
			return Orders.submit(this, p.startsWith("ycl"));
		case "dingdan_list":
		case "ycl_dingdan_list":
			String z = g("zhuangtai");
			List<JsonObject> ol = new ArrayList<JsonObject>();
			for (JsonObject x : all("orders", "user_id", user))
				if (s(x, "laiyuan").equals(p.startsWith("ycl") ? "ycl" : "dl")
						&& (z.isEmpty() || z.equals("0") || z.equals(s(x, "dingdanzhuangtai"))))
					ol.add(0, x);
			return ok(page(ol, g("page"), 10));
		case "dingdan_detail":
		case "ycl_dingdan_detail":
			o = find("orders", "id", g("dingdan_id"));
			return o == null ? err("订单不存在") : ok(o);
		case "dingdan_delete":
		case "ycl_dingdan_delete":
			o = find("orders", "id", g("dingdan_id"));
			if (o == null)
				return err("订单不存在");
			if (!"2".equals(s(o, "dingdanzhuangtai")) && !"7".equals(s(o, "dingdanzhuangtai")))
				return err("订单正在处理，不能删除");
			d.getAsJsonArray("orders").remove(o);
			return ok("删除成功");
		case "tuikuan":
			o = find("orders", "id", g("dingdan_id"));
			if (o == null || !("3".equals(s(o, "dingdanzhuangtai")) || "6".equals(s(o, "dingdanzhuangtai"))))
				return err("订单未支付，不能退款");
			o.addProperty("tuikuanliyou", g("liyou"));
			o.addProperty("dingdanzhuangtai_mingcheng", "退款申请中");
			return ok("退款申请已提交");
		case "wxpay":
		case "ycl_wxpay":
		case "zfbpay":
		case "ycl_zfbpay":
		case "wxpay/get_order":
			// Orders.pay only returns the fields a payment SDK needs to start; this stub has no
			// case in route that marks an order paid, so every order stays at status 2 (待支付), and
			// tuikuan and the paid-status checks never pass for orders made here.
			return Orders.pay(this, p);
		// ---- notices, stores, quotes (56-58, 61-67, 69) ----
		case "tsxx":
			if (u == null)
				return err("用户不存在");
			for (JsonObject x : objs(d.get("notices")))
				if (!flag("deleted", user, s(x, "id")))
					l.add(0, m("id", s(x, "id"), "biao_ti", s(x, "biao_ti"), "shi_jian", s(x, "shi_jian"), "is_yue_du",
							flag("read", user, s(x, "id")) ? 1 : 0));
			return ok(page(l, g("page"), 10));
		case "tsxx_delete":
			if (find("notices", "id", g("id")) == null)
				return err("消息不存在");
			setFlag("deleted", user, g("id"));
			return ok("删除成功");
		case "tsxx/detail":
			o = find("notices", "id", g("id"));
			if (o == null)
				return Pages.html("消息", "<p>消息不存在</p>");
			setFlag("read", user, g("id"));
			return Pages.html(s(o, "biao_ti"), "<p>" + Pages.esc(s(o, "shi_jian")) + "</p><p>" + Pages.esc(s(o, "neirong")) + "</p>");
		case "md":
			o = store(cj, user);
			return ok(m("area_name", areaName(area), "store_name", s(o, "store_name"), "store_address", s(o, "store_address")));
		case "md_edit":
			if (u == null || g("store_name").trim().isEmpty() || g("store_address").trim().isEmpty())
				return err("请填写门店名称和地址");
			if ((o = store(cj, user)) == null) {
				JsonObject reg = region(area);
				o = jo("changjia_user_id", cj, "user_id", user, "area_id", area, "mobile", s(u, "phone"), "lat", s(reg, "lat"),
						"lng", s(reg, "lng"));
				d.getAsJsonArray("stores").add(o);
			}
			o.addProperty("store_name", g("store_name").trim());
			o.addProperty("store_address", g("store_address").trim());
			return ok("保存成功");
		case "md_list":
			return Orders.stores(this);
		case "bjd_list":
		case "bjd_add":
		case "bjd_delete":
		case "bjd_detail":
		case "bjd_note":
		case "bjd_upload":
			return Orders.quotes(this, p, u);
		default: // the pictures data.json names (logos, makers' photos): a plain tile coloured by name
			return p.matches("[\\w/]+\\.(png|jpg)") ? Pages.picture(p) : null;
		}
	}

	// ---- catalogue and prices ----

	/** Code 19/60 shape: "1":{"0":[series]}, "2":{seriesId:[voltages]} ... down to depth, only branches with specs. */
	Map<String, Object> groups(String tree, int depth, Set<String> specs) {
		Map<String, Object> g = new LinkedHashMap<String, Object>();
		for (int k = 1; k <= depth; k++)
			g.put("" + k, new LinkedHashMap<String, Object>());
		fill(g, "0", objs(d.get(tree)), 1, specs);
		return g;
	}

	@SuppressWarnings("unchecked")
	void fill(Map<String, Object> g, String parent, List<JsonObject> kids, int level, Set<String> specs) {
		List<Object> l = new ArrayList<Object>();
		for (JsonObject c : kids)
			if (has(c, specs)) {
				l.add(m("id", s(c, "id"), "name", s(c, "name")));
				if (c.has("c"))
					fill(g, s(c, "id"), objs(c.get("c")), level + 1, specs);
			}
		((Map<String, Object>) g.get("" + level)).put(parent, l);
	}

	static boolean has(JsonObject n, Set<String> specs) {
		if (!n.has("c"))
			return specs == null || specs.contains(s(n, "id"));
		for (JsonObject c : objs(n.get("c")))
			if (has(c, specs))
				return true;
		return false;
	}

	/** The nodes depth levels below n. */
	static List<JsonObject> below(JsonObject n, int depth) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (n == null)
			return l;
		if (depth == 0)
			l.add(n);
		else
			for (JsonObject c : objs(n.get("c")))
				l.addAll(below(c, depth - 1));
		return l;
	}

	String name(String id) {
		return s(node.get(id), "name");
	}

	String up(String id) {
		return up.containsKey(id) ? up.get(id) : "";
	}

	Set<String> specsOf(String cj) {
		JsonElement b = d.getAsJsonObject("prices").get(cj);
		return b != null && b.isJsonObject() ? b.getAsJsonObject().keySet() : Collections.<String> emptySet();
	}

	Set<String> pricedSpecs() {
		Set<String> all = new TreeSet<String>();
		for (JsonObject b : objs(d.get("brands")))
			all.addAll(specsOf(s(b, "changjia_user_id")));
		return all;
	}

	/** [luguo, huangjinxiaoshou, baijinxiaoshou, fuwushang, zhongliang, danwei] or null. */
	JsonArray price(String cj, String spec) {
		JsonElement e = specsOf(cj).contains(spec) ? d.getAsJsonObject("prices").getAsJsonObject(cj).get(spec) : null;
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
	}

	double pr(JsonArray a, int col, String area) {
		JsonObject r = region(area);
		return r2(a.get(col).getAsDouble() * (r != null && r.has("factor") ? r.get("factor").getAsDouble() : 1));
	}

	/** The price column a level sees: 10 luguo, 9 huangjin (sales level 0) or baijin (1), others fuwushang. */
	static int col(String jibie, String xs) {
		return "10".equals(jibie) ? 0 : "9".equals(jibie) ? ("1".equals(xs) ? 2 : 1) : 3;
	}

	Map<String, Object> priceRow(JsonArray a, String area) {
		return m("luguo", pr(a, 0, area), "huangjinxiaoshou", pr(a, 1, area), "baijinxiaoshou", pr(a, 2, area), "fuwushang",
				pr(a, 3, area), "zhongliang", a.get(4).getAsDouble(), "danwei", a.get(5).getAsString());
	}

	List<Object> cacheRows(String spec) {
		List<Object> l = new ArrayList<Object>();
		for (JsonObject b : objs(d.get("brands"))) {
			JsonArray a = price(s(b, "changjia_user_id"), spec);
			if (a == null)
				continue;
			Map<String, Object> r = priceRow(a, g("area_id"));
			r.put("changjia", s(b, "mingcheng"));
			r.put("changjia_user_id", s(b, "changjia_user_id"));
			r.put("jibie", i(g("jibie"), 0));
			r.put("xiaoshoujibie", xs(g("user_id"), s(b, "changjia_user_id")));
			l.add(r);
		}
		return l;
	}

	int stock(String cj, String spec) {
		int n = 0;
		for (JsonObject x : objs(d.get("stock")))
			if (s(x, "changjia_user_id").equals(cj) && s(x, "fenlei_id").equals(spec))
				n += x.get("kucunmishu").getAsInt();
		return n;
	}

	/** Code 23: stock by region; area "0" is the maker's central store (zongku). */
	Object kucun(String cj, String spec, String area) {
		JsonArray a = price(cj, spec);
		if (a == null)
			return err("暂无该规格的库存信息");
		Map<String, List<Object>> by = new LinkedHashMap<String, List<Object>>();
		int tot = 0, here = 0, zong = 0;
		for (JsonObject x : objs(d.get("stock")))
			if (s(x, "changjia_user_id").equals(cj) && s(x, "fenlei_id").equals(spec)) {
				int n = x.get("kucunmishu").getAsInt();
				tot += n;
				here += s(x, "area_id").equals(area) ? n : 0;
				zong += s(x, "area_id").equals("0") ? n : 0;
				if (!by.containsKey(s(x, "area_id")))
					by.put(s(x, "area_id"), new ArrayList<Object>());
				by.get(s(x, "area_id")).add(m("kucun_id", s(x, "kucun_id"), "shengchanbianma", s(x, "shengchanbianma"), "guige",
						name(spec), "danwei", a.get(5).getAsString(), "beizhu", s(x, "beizhu"), "kucunmishu",
						n));
			}
		List<Object> other = new ArrayList<Object>();
		for (String k : by.keySet())
			if (!k.equals(area) && !k.equals("0"))
				other.add(m("diqu_mingcheng", areaName(k), "data", by.get(k)));
		return ok(m("xinghao", name(up(spec)), "dianya", name(up(up(up(spec)))), "kucunzongliang", tot, "suozaidiqukucun", here,
				"changjiakucun", zong, "qitadiqukucun", tot - here - zong, "qitadiqu", other, "dangqiandiqu",
				by.containsKey(area) ? m("diqu_mingcheng", areaName(area), "data", by.get(area)) : new ArrayList<Object>(),
				"zongku", by.containsKey("0") ? m("diqu_mingcheng", "总库", "data", by.get("0")) : new ArrayList<Object>()));
	}

	/** The factor of a supplier's price: with its tax rate (shuilv) or without. */
	static double tax(JsonObject sup, boolean withTax) {
		return withTax ? 1 + sup.get("shuilv").getAsDouble() : 1;
	}

	/** Raw material: [jiage, kucun, danwei] or null. */
	static JsonArray yprice(JsonObject sup, String spec) {
		JsonElement e = sup == null ? null : sup.getAsJsonObject("prices").get(spec);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
	}

	// ---- look-ups ----

	/** A new SMS code or password. */
	String sixDigits() {
		return "" + (100000 + rnd.nextInt(900000));
	}

	JsonObject user(String id) {
		return find("users", "user_id", id);
	}

	JsonObject brand(String cj) {
		return find("brands", "changjia_user_id", cj);
	}

	JsonObject gys(String id) {
		return find("suppliers", "gongyingshang_id", id);
	}

	JsonObject region(String code) {
		return find("regions", "area_code", code);
	}

	String areaName(String code) {
		return "0".equals(code) ? "总库" : s(region(code), "area_name");
	}

	JsonObject account(String user, String cj) {
		JsonObject u = user(user);
		for (JsonObject a : objs(u == null ? null : u.get("accounts")))
			if (s(a, "changjia_user_id").equals(cj))
				return a;
		return null;
	}

	/** The user's sales level (xiaoshoujibie) with this brand, "0" when none. */
	String xs(String user, String cj) {
		JsonObject a = account(user, cj);
		return a == null ? "0" : "" + i(s(a, "xiaoshoujibie"), 0);
	}

	JsonObject store(String cj, String user) {
		for (JsonObject x : all("stores", "changjia_user_id", cj))
			if (!user.isEmpty() && s(x, "user_id").equals(user))
				return x;
		return null;
	}

	static Map<String, Object> brandRow(JsonObject b) {
		return m("mingcheng", s(b, "mingcheng"), "changjia_user_id", s(b, "changjia_user_id"), "shoujihao", s(b, "shoujihao"),
				"logo", s(b, "logo"));
	}

	boolean codeOk() {
		String c = StubServer.CODES.get(g("phone"));
		return c != null && i(c, -1) == i(g("code"), -2);
	}

	boolean flag(String set, String user, String id) {
		JsonObject o = d.getAsJsonObject(set);
		JsonArray a = o == null ? null : o.getAsJsonArray(user);
		return a != null && a.contains(new JsonPrimitive(id));
	}

	void setFlag(String set, String user, String id) {
		if (!d.has(set))
			d.add(set, new JsonObject());
		if (!d.getAsJsonObject(set).has(user))
			d.getAsJsonObject(set).add(user, new JsonArray());
		if (!flag(set, user, id))
			d.getAsJsonObject(set).getAsJsonArray(user).add(id);
	}

	JsonObject find(String list, String k, String v) {
		List<JsonObject> l = all(list, k, v);
		return l.isEmpty() ? null : l.get(0);
	}

	List<JsonObject> all(String list, String k, String v) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject o : objs(d.get(list)))
			if (v != null && !v.isEmpty() && v.equals(s(o, k)))
				l.add(o);
		return l;
	}

	// ---- small helpers ----

	String g(String k) {
		String v = q.get(k);
		return v == null ? "" : v;
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static JsonObject jo(Object... kv) {
		return StubServer.GSON.toJsonTree(m(kv)).getAsJsonObject();
	}

	static Map<String, Object> ok(Object msg) {
		return m("errcode", 0, "msg", msg);
	}

	static Map<String, Object> err(String msg) {
		return m("errcode", 1, "msg", msg);
	}

	static List<JsonObject> objs(JsonElement a) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (a != null && a.isJsonArray())
			for (JsonElement e : a.getAsJsonArray())
				l.add(e.getAsJsonObject());
		return l;
	}

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double r2(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static int i(String v, int def) {
		try {
			return Integer.parseInt(v.trim());
		} catch (Exception e) {
			return def;
		}
	}

	static double dbl(String v) {
		try {
			return Double.parseDouble(v.trim());
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	static <T> List<T> page(List<T> l, String page, int size) {
		int from = Math.min(l.size(), (Math.max(1, i(page, 1)) - 1) * size);
		return new ArrayList<T>(l.subList(from, Math.min(l.size(), from + size)));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)))
				b.append(String.format("%02X", x));
			return b.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A PKCS#8 RSA key (Base64) for the Alipay order string, made once per run. */
	String rsaKey() throws Exception {
		if (rsaKey == null) {
			KeyPairGenerator k = KeyPairGenerator.getInstance("RSA");
			k.initialize(1024);
			rsaKey = Base64.getEncoder().encodeToString(k.generateKeyPair().getPrivate().getEncoded());
		}
		return rsaKey;
	}
}

// Server stand-in for the app's backend: the HTML pages the app shows in WebViews; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import static stubserver.Api.s;

class Pages {

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
	}

	static String esc(String t) {
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** changjianbaojia/get_baojia: the user's prices for the specs of up to 3 models, with a stock link per spec. */
	static String baojia(Api api) {
		String cj = api.g("changjia_user_id"), area = api.g("area_id");
		int col = Api.col("" + Api.i(api.g("jibie"), 0), api.xs(api.g("user_id"), cj));
		StringBuilder h = new StringBuilder("<p>" + esc(api.areaName(area)) + " · " + Api.COLS[col] + "</p>");
		for (String x : api.g("xinghao_id").split(",")) {
			JsonObject n = api.node.get(x.trim());
			if (n == null)
				continue;
			StringBuilder t = new StringBuilder();
			for (JsonObject sp : Api.below(n, 1)) {
				JsonArray a = api.price(cj, s(sp, "id"));
				if (a != null)
					t.append("<tr><td>").append(esc(s(sp, "name"))).append("</td><td>").append(api.pr(a, col, area))
							.append("</td><td>").append(esc(a.get(5).getAsString()))
							.append("</td><td><a href=\"javascript:toJava.chakan_kucun('").append(s(sp, "id"))
							.append("')\">查看库存</a></td></tr>");
			}
			if (t.length() > 0)
				h.append("<h3>").append(esc(s(n, "name"))).append("</h3><table border=\"1\"><tr><th>规格</th><th>单价(元)</th>")
						.append("<th>单位</th><th>库存</th></tr>").append(t).append("</table>");
		}
		return html(s(api.brand(cj), "mingcheng") + " 价格表", h.toString());
	}

	/** fangwei/chaxun: a production code (shengchanbianma) of the maker's stock is genuine. */
	static String fangwei(Api api) {
		String code = api.g("shengchanbianma").trim(), cj = api.g("changjia_user_id");
		for (JsonObject x : Api.objs(api.d.get("stock")))
			if (!code.isEmpty() && s(x, "shengchanbianma").equalsIgnoreCase(code)
					&& (cj.isEmpty() || cj.equals(s(x, "changjia_user_id")))) {
				String f = s(x, "fenlei_id");
				return html("防伪查询", "<p>生产编码 " + esc(code) + " 为 " + esc(s(api.brand(s(x, "changjia_user_id")), "mingcheng"))
						+ " 正品。</p><p>产品：" + esc(api.name(api.up(f)) + " " + api.name(f)) + "</p>");
			}
		return html("防伪查询", "<p>未查到生产编码 " + esc(code) + "，请谨慎购买。</p>");
	}

	/** A 120x80 PNG of one colour taken from the file name. */
	static byte[] picture(String name) {
		BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 120; x++)
			for (int y = 0; y < 80; y++)
				img.setRGB(x, y, name.hashCode() & 0xffffff);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", b);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return b.toByteArray();
	}
}

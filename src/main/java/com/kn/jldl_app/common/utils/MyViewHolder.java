package com.kn.jldl_app.common.utils;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row views shared by the list adapters; each adapter fills only the fields of its own row.
 */
public class MyViewHolder {
	public LinearLayout hxpplyt, userglzhlyt, xzzhlyt1;
	public RadioButton radioBtn;
	public RelativeLayout djpp_rlyt, tsmsgrlyt;
	public TextView bjddw, bjdname, bjdnumsl, bjdpinpai, bjdprice, bjdsumprice, delete_order, djmx,
			ghsmx, hxppText, hxppText1, jrbxmx, kcckmx, mimx, order_list__addtime, order_list__bh,
			order_list__hastk, order_list__jine, order_list__pay, order_list__payment,
			order_list__paystate, order_list__time, order_list__tuikuan, order_list__zhuangtai,
			order_tktime, order_tktime_zhi, order_yfdj, ppname, ppnumber, price_right_gg, tjiao,
			tsmsgbttxt, tsmsgtime, xqbhao, xqdjia, xqdwei, xqdya, xqgge, xqsliang, xqxhao, xqxji, xqztai,
			xqzzhong, xzzhareatxt, xzzhjibietxt, xzzhpptxt, zhaotxt;
}

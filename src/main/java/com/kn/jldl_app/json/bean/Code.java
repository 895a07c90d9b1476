package com.kn.jldl_app.json.bean;

/**
 * Code sent (code 14): msg reads "操作成功" when the code went out, else the reason.
 */
public class Code extends ErrorMsg {
}

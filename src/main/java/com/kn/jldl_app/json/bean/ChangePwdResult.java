/*
 * The password change reply; it takes the errcode and text msg of ErrorMsg unchanged.
 */
package com.kn.jldl_app.json.bean;

public class ChangePwdResult extends ErrorMsg {
}

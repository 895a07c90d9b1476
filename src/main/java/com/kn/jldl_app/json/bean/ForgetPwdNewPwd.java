package com.kn.jldl_app.json.bean;

/**
 * Password reset (code 18): msg is the new password.
 */
public class ForgetPwdNewPwd extends ErrorMsg {
}

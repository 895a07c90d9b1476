package com.kn.jldl_app.json.bean;

/**
 * Login reply of an account that is not a dealer: LoginCj's shape, but msg has no changjia.
 */
public class Login extends LoginCj {
}

package com.kn.jldl_app.json.bean;

/**
 * Register reply (code 2): msg is the generated password, "" when none.
 */
public class RegistResult extends ErrorMsg {
}

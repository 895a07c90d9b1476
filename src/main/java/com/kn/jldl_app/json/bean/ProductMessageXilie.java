package com.kn.jldl_app.json.bean;

/**
 * Only declared as a list type by SyeViewone; nothing reads it.
 */
public class ProductMessageXilie {
}

package com.kn.jldl_app.json.bean;

/**
 * Only declared as a list type by SyeViewtwo; nothing reads it.
 */
public class ProductMessageYclShuijin1 {
}

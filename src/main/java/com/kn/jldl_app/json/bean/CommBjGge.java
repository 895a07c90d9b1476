/*
 * Has the same errcode and row list as CommonBjXl, with no fields added.
 */
package com.kn.jldl_app.json.bean;

public class CommBjGge extends CommonBjXl {
}

package com.kn.jldl_app.json.bean;

/**
 * Models of a series (code 39); the rows have the series' shape.
 */
public class CommonBjXhao extends CommonBjXl {
}

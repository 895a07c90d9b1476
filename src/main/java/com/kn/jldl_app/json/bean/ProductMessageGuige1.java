/*
 * The same fenlei and id row as ProductMessageDianya1, with nothing added.
 */
package com.kn.jldl_app.json.bean;

public class ProductMessageGuige1 extends ProductMessageDianya1 {
}

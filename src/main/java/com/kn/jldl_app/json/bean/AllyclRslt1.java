/*
 * Reuses the id and name pair of AlldlcpRslt1 unchanged and adds nothing.
 */
package com.kn.jldl_app.json.bean;

public class AllyclRslt1 extends AlldlcpRslt1 {
}

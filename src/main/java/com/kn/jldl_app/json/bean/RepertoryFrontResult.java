/*
 * Holds stock figures for one query as doubles, plus per-factory and per-area lists, all set and
 * read through plain accessors. Nothing here computes or cross-checks the figures, so whatever
 * fills the object decides how totalStock relates to the other totals.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class RepertoryFrontResult {
	/**
	 * Each total is stored on its own and starts at 0.0; totalStock is never derived from
	 * areaStock, factoryStock or otherStock here.
	 */
	private double areaStock;//大区域
	private double factoryStock;//工厂关联
	private double otherStock;//其他客户
	private double totalStock;//总库存
	private double allAreaStock;//总大区域库存
	/**
	 * Both lists stay null until their setters run, and the getters return the held reference
	 * itself.
	 */
	private List<Factory> factory;
	private List<Area> area;

	

	public double getTotalStock() {
		return totalStock;
	}

	public void setTotalStock(double totalStock) {
		this.totalStock = totalStock;
	}

	public List<Factory> getFactory() {
		return factory;
	}

	public void setFactory(List<Factory> factory) {
		this.factory = factory;
	}

	public List<Area> getArea() {
		return area;
	}

	public void setArea(List<Area> area) {
		this.area = area;
	}

	public double getAreaStock() {
		return areaStock;
	}

	public void setAreaStock(double areaStock) {
		this.areaStock = areaStock;
	}

	public double getFactoryStock() {
		return factoryStock;
	}

	public void setFactoryStock(double factoryStock) {
		this.factoryStock = factoryStock;
	}

	public double getOtherStock() {
		return otherStock;
	}

	public void setOtherStock(double otherStock) {
		this.otherStock = otherStock;
	}

	public double getAllAreaStock() {
		return allAreaStock;
	}

	public void setAllAreaStock(double allAreaStock) {
		this.allAreaStock = allAreaStock;
	}

	



}

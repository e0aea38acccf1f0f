/*
 * Groups several traded-volume totals with a statistics type tag in a plain bean; each value is
 * stored as given and none is derived from another.
 */
package com.zenvito.agent.merchant.model;

import java.math.BigDecimal;

public class TradeStasticInfo {

	/**
	 * 上月交易量
	 */
	private BigDecimal lastMonthTotal;
	/**
	 * 本月交易量
	 */
	private BigDecimal monthTotal;
	/**
	 * 昨日交易量
	 */
	private BigDecimal lastDayTotal;
	/**
	 * 所有交易量
	 */
	private BigDecimal allTotal;
	/**
	 * 统计类型
	 */
	private String statisticsType;
	
	/**
	 * 差异盘存
	 */
	private String inventoryTotal;
	
	/**
	 * The four totals are BigDecimal and start null, so adding monthTotal to lastMonthTotal on a
	 * fresh instance throws NullPointerException.
	 */
	public BigDecimal getAllTotal() {
		return allTotal;
	}

	public void setAllTotal(BigDecimal allTotal) {
		this.allTotal = allTotal;
	}

	public BigDecimal getLastDayTotal() {
		return lastDayTotal;
	}

	public void setLastDayTotal(BigDecimal lastDayTotal) {
		this.lastDayTotal = lastDayTotal;
	}

	public BigDecimal getLastMonthTotal() {
		return lastMonthTotal;
	}

	public void setLastMonthTotal(BigDecimal lastMonthTotal) {
		this.lastMonthTotal = lastMonthTotal;
	}

	public BigDecimal getMonthTotal() {
		return monthTotal;
	}

	public void setMonthTotal(BigDecimal monthTotal) {
		this.monthTotal = monthTotal;
	}

	public String getStatisticsType() {
		return statisticsType;
	}

	public void setStatisticsType(String statisticsType) {
		this.statisticsType = statisticsType;
	}

	/**
	 * inventoryTotal is a String, unlike the other totals, so it needs parsing before it can be
	 * combined with them.
	 */
	public String getInventoryTotal() {
		return inventoryTotal;
	}

	public void setInventoryTotal(String inventoryTotal) {
		this.inventoryTotal = inventoryTotal;
	}
}

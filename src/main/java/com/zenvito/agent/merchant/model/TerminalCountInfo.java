/*
 * Holds one organisation's terminal tallies as separate int counters plus a direct flag. The
 * totals are stored, not computed, so they equal the sum of the active and inactive counts only if
 * the producer sets them that way.
 */
package com.zenvito.agent.merchant.model;

public class TerminalCountInfo {

	/**
	 * 代理商名称
	 */
	private String orgName;
	/**
	 * 机构号
	 */
	private String orgId;
	/**
	 *已激活mPOS终端数量
	 */
	private int mposActTrmNum;

	/**
	 * 未激活mPOS终端数量
	 */
	private int mposInaTrmNum;

	/**
	 * mPOS总数
	 */
	private int mposTrmNum;
	/**
	 * 已激活POS终端数量
	 */
	private int posActTrmNum;

	/**
	 * 未激活POS终端数量
	 */
	private int posInaTrmNum;

	/**
	 * pos总数
	 */
	private int posTrmNum;
	/**
	 *是否直属
	 */
	private boolean isDirect;

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public int getMposActTrmNum() {
		return mposActTrmNum;
	}

	public void setMposActTrmNum(int mposActTrmNum) {
		this.mposActTrmNum = mposActTrmNum;
	}

	public int getMposInaTrmNum() {
		return mposInaTrmNum;
	}

	public void setMposInaTrmNum(int mposInaTrmNum) {
		this.mposInaTrmNum = mposInaTrmNum;
	}

	/**
	 * Returns the stored field only. With mposActTrmNum 5 and mposInaTrmNum 3 it still returns 0
	 * unless setMposTrmNum(8) was called.
	 */
	public int getMposTrmNum() {
		return mposTrmNum;
	}

	public void setMposTrmNum(int mposTrmNum) {
		this.mposTrmNum = mposTrmNum;
	}

	public int getPosActTrmNum() {
		return posActTrmNum;
	}

	public void setPosActTrmNum(int posActTrmNum) {
		this.posActTrmNum = posActTrmNum;
	}

	public int getPosInaTrmNum() {
		return posInaTrmNum;
	}

	public void setPosInaTrmNum(int posInaTrmNum) {
		this.posInaTrmNum = posInaTrmNum;
	}

	public int getPosTrmNum() {
		return posTrmNum;
	}

	public void setPosTrmNum(int posTrmNum) {
		this.posTrmNum = posTrmNum;
	}

	/**
	 * The boolean getter uses the is prefix alongside setDirect, so bean introspection exposes the
	 * property as direct, not isDirect.
	 */
	public boolean isDirect() {
		return isDirect;
	}

	public void setDirect(boolean direct) {
		isDirect = direct;
	}
}

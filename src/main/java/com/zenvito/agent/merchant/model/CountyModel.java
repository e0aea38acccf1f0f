package com.zenvito.agent.merchant.model;

/**
 * 选择器 数据结构
 *
 */
public class CountyModel extends BaseCityInfo {

}

/*
 * Empty value type with no fields or methods, so an instance carries no data.
 */
package com.elreno.commodity.busi.vo.catalog;

public class CommodityTypeVO {
}

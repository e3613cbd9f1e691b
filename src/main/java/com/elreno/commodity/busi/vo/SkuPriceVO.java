package com.elreno.commodity.busi.vo;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class SkuPriceVO {
}

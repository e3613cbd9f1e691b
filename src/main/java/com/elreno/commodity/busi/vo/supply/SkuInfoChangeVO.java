package com.elreno.commodity.busi.vo.supply;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class SkuInfoChangeVO {
}

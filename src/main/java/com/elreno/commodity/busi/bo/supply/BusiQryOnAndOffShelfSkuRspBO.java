package com.elreno.commodity.busi.bo.supply;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class BusiQryOnAndOffShelfSkuRspBO {
}

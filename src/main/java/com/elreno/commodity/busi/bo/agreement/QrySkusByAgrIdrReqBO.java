package com.elreno.commodity.busi.bo.agreement;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class QrySkusByAgrIdrReqBO {
}

package com.elreno.commodity.busi.vo.agreement;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class QrySkusByAgrIdRspVO {
}

package com.elreno.commodity.busi.bo;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class QryOnShelvesApproveReqBO {
}

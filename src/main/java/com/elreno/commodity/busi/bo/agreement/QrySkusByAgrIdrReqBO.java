package com.elreno.commodity.busi.bo.agreement;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class QrySkusByAgrIdrReqBO {
}

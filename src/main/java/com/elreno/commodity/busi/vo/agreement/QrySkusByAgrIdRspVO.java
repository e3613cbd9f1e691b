package com.elreno.commodity.busi.vo.agreement;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class QrySkusByAgrIdRspVO {
}

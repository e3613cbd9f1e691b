package com.elreno.commodity.busi.vo.supply;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class QryPubedSkusByAgrIdRspVO {
}

package com.elreno.commodity.busi.vo;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class QryRegainOnShelvesSkuRspVO {
}

package com.elreno.commodity.busi.bo;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class QryRegainOnShelvesSkuReqBO {
}

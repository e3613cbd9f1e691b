package com.elreno.commodity.intfce.vo;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class CreateApproveLogConsumerVO {
}

package com.elreno.commodity.intfce.vo;

/**
 * Named only by a SkuMapper declaration that has no SQL statement.
 */
public class CreateApproveLogConsumerVO {
}

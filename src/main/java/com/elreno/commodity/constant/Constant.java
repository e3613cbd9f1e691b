package com.elreno.commodity.constant;

/**
 * 商品中心常量（elreno 与 quanovio 共用）
 */
public class Constant {

    /** 未删除 */
    public static final Integer IS_DELETE = 0;

    /** 单品状态：草稿 */
    public static final Integer SKU_STATUS_DRAFT = 0;

    /** 单品状态：上架审批中 */
    public static final Integer SKU_STATUS_PUSHING = 1;

    /** 单品状态：审批驳回 */
    public static final Integer SKU_STATUS_BACKED = 2;

    /** 单品状态：待上架 */
    public static final Integer SKU_STATUS_SHELVEING = 3;

    /** 单品状态：已上架 */
    public static final Integer SKU_STATUS_SHELVED = 4;

    /** 单品状态：供应商下架 */
    public static final Integer SKU_STATUS_SUPPLIER_RACK = 5;

    /** 非协议商品 */
    public static final Integer IS_NOT_SUPPLIER_AGREEMENT = 0;

    /** 币种：人民币 */
    public static final Integer CURRENCY_TYPE_RMB = 1;
}

package com.elreno.commodity.constant;

/**
 * 供货（上下架审批）常量（elreno 与 quanovio 共用）
 */
public class SupplyConstant {

    /** 审批类型：上架（与 SkuApproveService 的 approveType 0 相同） */
    public static final Integer APPROVE_ON_SHELF_TYPE = 0;

    /** 审批状态：审批中 */
    public static final Integer APPROVE_STATUS_START = 1;

    /** 审批结果：待审批（0 待审批，1 驳回，2 通过） */
    public static final Integer APPROVE_SUB_TYPE = 0;
}

package com.gd.commodity.busi.bo.agreement;

/**
 * 变更申请分页的类型参数
 */
public class QryChangeApplyAgrListReqBO {
}

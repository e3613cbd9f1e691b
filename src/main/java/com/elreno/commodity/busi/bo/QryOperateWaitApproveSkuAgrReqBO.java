/*
 * Empty class: no fields or methods, so instances carry no data.
 */
package com.elreno.commodity.busi.bo;

public class QryOperateWaitApproveSkuAgrReqBO {
}

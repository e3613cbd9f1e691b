package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryWaitAgrSkuService;

/**
 * 待发布协议明细查询：本工程无调用方法，仅供注入
 */
public class QryWaitAgrSkuServiceImpl implements QryWaitAgrSkuService {
}

/*
 * Declares a paged query that returns rows of QrySaleAgrSkusRspBO; flag is a boxed Integer, so a
 * caller can pass null alongside the request.
 */
package com.quanovio.commodity.busi.distribute.web;

import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

/**
 * 在售商品清单列表（flag：1=分销关联商品，其他=分销下架商品）
 */
public interface QrySaleAgrSkusService {

    RspPageBO<QrySaleAgrSkusRspBO> qrySaleAgrSkus(QrySaleAgrSkusReqBO qrySaleAgrSkusReqBO, Integer flag);
}

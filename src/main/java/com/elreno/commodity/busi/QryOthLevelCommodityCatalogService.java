/*
 * Paged query contract that takes a BusiQryCommodityCatalogReqBO and returns a RspPageBO of
 * QryOthLevelCommodityCatalogRspBO entries; the request type is shared with other catalog queries
 * by name.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.catalog.BusiQryCommodityCatalogReqBO;
import com.elreno.commodity.busi.bo.catalog.QryOthLevelCommodityCatalogRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

/**
 * @Desc: 查询一级类目下的二级类目及其有商品的三级类目（定时任务加载的缓存）
 */
public interface QryOthLevelCommodityCatalogService {

    RspPageBO<QryOthLevelCommodityCatalogRspBO> qryOthLevelCommodityCatalog(BusiQryCommodityCatalogReqBO reqBO);
}

/*
 * Serves second-level catalog pages from a static in-memory map that is filled from outside
 * through setMap. A request looks up the key channelId_upperCatalogId and returns the cached page,
 * or an empty success page when nothing is cached.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryOthLevelCommodityCatalogService;
import com.elreno.commodity.busi.bo.catalog.BusiQryCommodityCatalogReqBO;
import com.elreno.commodity.busi.bo.catalog.QryOthLevelCommodityCatalogRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Desc: 查询一级类目下的二级类目及其有商品的三级类目，数据由类目定时任务（TimerUtil、CategoryInitTimerUtil）放入map
 */
public class QryOthLevelCommodityCatalogServiceImpl implements QryOthLevelCommodityCatalogService {

    /**
     * Static, so every instance reads the same map, and a setMap call on any instance replaces it
     * for all of them.
     */
    private static Map<String, RspPageBO<QryOthLevelCommodityCatalogRspBO>> map = new HashMap<String, RspPageBO<QryOthLevelCommodityCatalogRspBO>>();

    public void setMap(Map<String, RspPageBO<QryOthLevelCommodityCatalogRspBO>> map) {
        QryOthLevelCommodityCatalogServiceImpl.map = map;
    }

    @Override
    public RspPageBO<QryOthLevelCommodityCatalogRspBO> qryOthLevelCommodityCatalog(BusiQryCommodityCatalogReqBO reqBO) {
        // The key is built by concatenation: channelId 2 and upperCatalogId 15 give "2_15", and a
        // null id becomes the text "null", as in "null_15".
        RspPageBO<QryOthLevelCommodityCatalogRspBO> rsp = map.get(reqBO.getChannelId() + "_" + reqBO.getUpperCatalogId());
        // A miss builds a fresh empty page on each call, while a hit returns the cached object
        // itself, shared by all callers.
        if (rsp == null) {
            rsp = new RspPageBO<QryOthLevelCommodityCatalogRspBO>();
            rsp.setRows(new ArrayList<QryOthLevelCommodityCatalogRspBO>());
            rsp.setRespCode("0000");
            rsp.setRespDesc("成功");
        }
        return rsp;
    }
}

/*
 * Adapts CommodityMapper to GenerateCommoditySeqService by copying the mapper's single returned
 * value into a new GenerateCommoditySeqRspBO on every call.
 */
package com.elreno.commodity.atom.impl;

import com.elreno.commodity.atom.GenerateCommoditySeqService;
import com.elreno.commodity.atom.bo.GenerateCommoditySeqRspBO;
import com.elreno.commodity.dao.CommodityMapper;

/**
 * 取下一个序列值
 */
public class GenerateCommoditySeqServiceImpl implements GenerateCommoditySeqService {

    private CommodityMapper commodityMapper;

    public void setCommodityMapper(CommodityMapper commodityMapper) {
        this.commodityMapper = commodityMapper;
    }

    /**
     * Needs setCommodityMapper to have run first; a null mapper makes this throw
     * NullPointerException, and a null result from the mapper is passed on unchanged.
     */
    @Override
    public GenerateCommoditySeqRspBO generateCommoditySeq() {
        GenerateCommoditySeqRspBO rspBO = new GenerateCommoditySeqRspBO();
        rspBO.setCommodityId(commodityMapper.generateCommoditySeq());
        return rspBO;
    }
}

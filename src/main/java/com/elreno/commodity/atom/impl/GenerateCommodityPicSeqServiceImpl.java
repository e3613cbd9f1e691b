/*
 * Adapts CommodityPicMapper to GenerateCommodityPicSeqService: each call asks the mapper for one
 * value and returns it in a fresh response object, so callers never share a response instance.
 */
package com.elreno.commodity.atom.impl;

import com.elreno.commodity.atom.GenerateCommodityPicSeqService;
import com.elreno.commodity.atom.bo.GenerateCommodityPicSeqRspBO;
import com.quanovio.commodity.dao.CommodityPicMapper;

/**
 * 取下一个序列值
 */
public class GenerateCommodityPicSeqServiceImpl implements GenerateCommodityPicSeqService {

    private CommodityPicMapper commodityPicMapper;

    /**
     * Setter injection; it must run before generateCommodityPicSeq, because the field starts null
     * and the call would then throw NullPointerException.
     */
    public void setCommodityPicMapper(CommodityPicMapper commodityPicMapper) {
        this.commodityPicMapper = commodityPicMapper;
    }

    @Override
    public GenerateCommodityPicSeqRspBO generateCommodityPicSeq() {
        GenerateCommodityPicSeqRspBO rspBO = new GenerateCommodityPicSeqRspBO();
        rspBO.setCommodityPicId(commodityPicMapper.generateCommodityPicSeq());
        return rspBO;
    }
}

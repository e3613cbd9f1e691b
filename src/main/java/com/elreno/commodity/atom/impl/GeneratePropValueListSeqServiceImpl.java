/*
 * Adapts PropValueListMapper to GeneratePropValueListSeqService: each call asks the mapper for one
 * value and wraps it in a new GeneratePropValueListSeqRspBO, with no caching between calls.
 */
package com.elreno.commodity.atom.impl;

import com.elreno.commodity.atom.GeneratePropValueListSeqService;
import com.elreno.commodity.atom.bo.GeneratePropValueListSeqRspBO;
import com.elreno.commodity.dao.PropValueListMapper;

/**
 * 取下一个序列值
 */
public class GeneratePropValueListSeqServiceImpl implements GeneratePropValueListSeqService {

    private PropValueListMapper propValueListMapper;

    /**
     * Setter injection is the only way the mapper gets set; calling generatePropValueListSeq
     * before this throws NullPointerException.
     */
    public void setPropValueListMapper(PropValueListMapper propValueListMapper) {
        this.propValueListMapper = propValueListMapper;
    }

    @Override
    public GeneratePropValueListSeqRspBO generatePropValueListSeq() {
        GeneratePropValueListSeqRspBO rspBO = new GeneratePropValueListSeqRspBO();
        rspBO.setPropValueListId(propValueListMapper.generatePropValueListSeq());
        return rspBO;
    }
}

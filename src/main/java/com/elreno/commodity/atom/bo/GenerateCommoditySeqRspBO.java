/*
 * Serializable wrapper for one Long commodityId, filled by GenerateCommoditySeqServiceImpl and
 * null until its setter runs.
 */
package com.elreno.commodity.atom.bo;

import java.io.Serializable;

public class GenerateCommoditySeqRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long commodityId;

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }
}

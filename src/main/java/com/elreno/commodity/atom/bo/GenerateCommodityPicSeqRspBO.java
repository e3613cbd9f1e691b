/*
 * Serializable wrapper for one Long commodityPicId that GenerateCommodityPicSeqServiceImpl fills
 * from its mapper; the id stays null if nothing sets it.
 */
package com.elreno.commodity.atom.bo;

import java.io.Serializable;

public class GenerateCommodityPicSeqRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long commodityPicId;

    public Long getCommodityPicId() {
        return commodityPicId;
    }

    public void setCommodityPicId(Long commodityPicId) {
        this.commodityPicId = commodityPicId;
    }
}

/*
 * Contract with one no-argument method that returns a GenerateCommoditySeqRspBO carrying a
 * commodityId.
 */
package com.elreno.commodity.atom;

import com.elreno.commodity.atom.bo.GenerateCommoditySeqRspBO;

public interface GenerateCommoditySeqService {

    GenerateCommoditySeqRspBO generateCommoditySeq();
}

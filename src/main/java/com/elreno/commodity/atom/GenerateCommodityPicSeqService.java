/*
 * Contract with one no-argument method that hands back a GenerateCommodityPicSeqRspBO holding a
 * new id.
 */
package com.elreno.commodity.atom;

import com.elreno.commodity.atom.bo.GenerateCommodityPicSeqRspBO;

public interface GenerateCommodityPicSeqService {

    GenerateCommodityPicSeqRspBO generateCommodityPicSeq();
}

/*
 * Contract with one no-argument method that returns a GenerateSkuPicSeqRspBO carrying a skuPicId.
 */
package com.elreno.commodity.atom;

import com.elreno.commodity.atom.bo.GenerateSkuPicSeqRspBO;

public interface GenerateSkuPicSeqService {

    GenerateSkuPicSeqRspBO generateSkuPicSeq();
}

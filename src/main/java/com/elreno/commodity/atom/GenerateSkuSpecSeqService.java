/*
 * Contract with one no-argument method that returns a GenerateSkuSpecSeqRspBO carrying a
 * skuSpecId.
 */
package com.elreno.commodity.atom;

import com.elreno.commodity.atom.bo.GenerateSkuSpecSeqRspBO;

public interface GenerateSkuSpecSeqService {

    GenerateSkuSpecSeqRspBO generateSkuSpecSeq();
}

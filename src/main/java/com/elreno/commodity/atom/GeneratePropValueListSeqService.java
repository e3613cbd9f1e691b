/*
 * Contract with one no-argument method that returns a GeneratePropValueListSeqRspBO with its id.
 */
package com.elreno.commodity.atom;

import com.elreno.commodity.atom.bo.GeneratePropValueListSeqRspBO;

public interface GeneratePropValueListSeqService {

    GeneratePropValueListSeqRspBO generatePropValueListSeq();
}

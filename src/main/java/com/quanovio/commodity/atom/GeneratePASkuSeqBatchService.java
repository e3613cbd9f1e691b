/*
 * Declares one method that hands back count Long sequence values in a list.
 */
package com.quanovio.commodity.atom;

import java.util.List;

public interface GeneratePASkuSeqBatchService {

    List<Long> generatePASkuSeqBatch(int count);
}

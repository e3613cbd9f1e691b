/*
 * Declares one method returning count Long sequence values as a list.
 */
package com.quanovio.commodity.atom;

import java.util.List;

public interface GenerateSkuSpecSeqBatchService {

    List<Long> generateSkuSpecSeqBatch(int count);
}

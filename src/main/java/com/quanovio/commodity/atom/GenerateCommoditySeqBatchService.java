/*
 * Declares one method returning a list of count Long sequence values.
 */
package com.quanovio.commodity.atom;

import java.util.List;

public interface GenerateCommoditySeqBatchService {

    List<Long> generateCommoditySeqBatch(int count);
}

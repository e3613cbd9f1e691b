/*
 * Declares one batch call that maps a request object to a response with counts and results.
 */
package com.quanovio.commodity.busi;

import com.quanovio.commodity.busi.bo.CreatePASkuBatchReqBO;
import com.quanovio.commodity.busi.bo.CreatePASkuBatchRspBO;

public interface CreatePASkuBatchService {

    CreatePASkuBatchRspBO createPASkuBatch(CreatePASkuBatchReqBO createPASkuBatchReqBO);
}

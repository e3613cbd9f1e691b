/*
 * Declares one call that takes agreement SKU ids plus row details and returns the created ids and
 * the failed materials.
 */
package com.quanovio.commodity.busi.distribute.web;

import com.quanovio.commodity.busi.distribute.web.bo.CreatePASkuFromExcelReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.CreatePASkuFromExcelRspBO;

public interface CreatePASkuFromExcelService {

    CreatePASkuFromExcelRspBO createPASkuFromExcel(CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO);
}

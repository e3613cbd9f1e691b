/*
 * Declares on-shelf log access: a batch insert, a read of SKU, change and supplier IDs as maps for
 * a process instance and approval type, and an approval-status update by process instance.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuOnShelveLog;

import java.util.List;
import java.util.Map;

public interface SkuOnShelveLogMapper {

    int batchSkuOnShelveLog(List<SkuOnShelveLog> records);

    /**
     * 流程实例的单品，键 SKU_ID、CHANGE_ID、SUPPLIER_ID
     */
    List<Map<String, Long>> selectSkusByProcInstId(Integer approveType, String procInstlId, Long supplierId);

    int updateSkusApproveStsByProcInstId(Integer approveResult, Long userId, String userName, String procInstlId, Long supplierId);
}

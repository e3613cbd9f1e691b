/*
 * Declares one update that sets approval result and approver, chosen by process instance and
 * supplier.
 */
package com.elreno.commodity.dao;

public interface SkuInfoChangeLogMapper {

    int updateSkusApproveStsByProcInstId(Integer approveResult, Long userId, String userName, String procInstlId, Long supplierId);
}

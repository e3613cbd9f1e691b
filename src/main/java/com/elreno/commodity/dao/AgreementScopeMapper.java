/*
 * Declares lookups over agreement supply scopes: by agreement, supplier and scope type, given
 * either as three arguments or as one parameter map, plus a reverse lookup from a scope code and
 * type to agreement IDs.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.vo.agreement.AgreementScopeVO;
import com.elreno.commodity.busi.vo.agreement.QryAgrScopeRspVO;

import java.util.List;
import java.util.Map;

/**
 * 协议供应范围mapper
 */
public interface AgreementScopeMapper {
    List<AgreementScopeVO> selectById(Long agreementId, Long supplierId, Integer scopeType);

    /** 参数键：agreementId、supplierId、scopeType */
    List<QryAgrScopeRspVO> selectByIdAndType(Map<String, Object> paramMap);

    /** 供应范围覆盖该机构的协议ID，scopeType：1省份 2行业 3分子公司 4项目单位 */
    List<Long> selectAgreementIdsByScopeCode(Long scopeCode, Long scopeType);
}

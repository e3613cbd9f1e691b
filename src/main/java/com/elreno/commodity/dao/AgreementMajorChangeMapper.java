/*
 * Declares two lookups keyed by agreement ID and supplier ID: one returns a QryAgrDetailRspBO, the
 * other an AgreementQueryDetailVO.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.agreement.QryAgrDetailRspBO;
import com.elreno.commodity.busi.vo.agreement.AgreementQueryDetailVO;

/**
 * 协议重大变更mapper：协议经重大变更后的详情（无变更内容时为协议原值）
 */
public interface AgreementMajorChangeMapper {
    QryAgrDetailRspBO qryAgrDetailById(Long agreementId, Long supplierId);

    AgreementQueryDetailVO selectById(Long agreementId, Long supplierId);
}

/*
 * Declares attachment reads keyed by agreement ID and supplier ID, split by attachment kind.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.AgrAttach;
import com.elreno.commodity.po.SupplierAgreementAttach;

import java.util.List;

/**
 * 供应商协议附件mapper
 */
public interface SupplierAgreementAttachMapper {
    /** 协议全部附件 */
    List<AgrAttach> qryAgrAttach(Long agreementId, Long supplierId);

    /** 协议文本附件（附件类型0） */
    List<AgrAttach> qryAgrContractAttach(Long agreementId, Long supplierId);

    /** 补充协议、供应商其他证件附件（附件类型1、2） */
    List<AgrAttach> qryAgrOtherAttach(Long agreementId, Long supplierId);

    /**
     * Unlike the other three reads, this one returns SupplierAgreementAttach rows instead of
     * AgrAttach.
     */
    List<SupplierAgreementAttach> qryAgrAttachById(Long agreementId, Long supplierId);
}

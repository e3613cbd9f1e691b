package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.AgrAttach;

import java.util.List;

/**
 * 协议变更申请附件mapper
 */
public interface AgreementChangeAttachMapper {
    /** 变更申请的附件 */
    List<AgrAttach> qryAgrAttach(Long changeId, Long supplierId);
}

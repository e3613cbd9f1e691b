/*
 * Builds the full detail view of one supplier agreement, identified by agreement ID and supplier
 * ID. qryAgrInfoByAgrId loads the agreement row, then its attachments, its scope entries filtered
 * by the agreement's scope type and its price-property rows. It hands all four to resolveResult,
 * which copies the agreement fields into the response, splits the attachments into two lists by
 * type and marks success. Each kept attachment address goes through accessoryUrlSign, which swaps
 * the stored address for a presigned one, reusing a cached copy when there is one.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.base.file.FileProcessing;
import com.elreno.commodity.busi.QryAgrInfoByAgrIdService;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdRspBO;
import com.elreno.commodity.busi.vo.agreement.QryAgrAddPricePropRspVO;
import com.elreno.commodity.busi.vo.agreement.QryAgrAttachRspVO;
import com.elreno.commodity.busi.vo.agreement.QryAgrOtherAttachRspVO;
import com.elreno.commodity.busi.vo.agreement.QryAgrScopeRspVO;
import com.elreno.commodity.dao.AgreementAddPricePropMapper;
import com.elreno.commodity.dao.AgreementScopeMapper;
import com.elreno.commodity.dao.SupplierAgreementAttachMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.commodity.po.SupplierAgreementAttach;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class QryAgrInfoByAgrIdServiceImpl implements QryAgrInfoByAgrIdService {

    private static final Logger logger = LoggerFactory.getLogger(QryAgrInfoByAgrIdServiceImpl.class);
    /**
     * Evaluated once per instance when the object is built, so a later change of the logger's
     * level does not change whether requests are logged.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * The four mappers are injected through the setters below rather than autowired;
     * qryAgrInfoByAgrId uses all four, so each must be set before the first call.
     */
    private SupplierAgreementMapper supplierAgreementMapper;

    private SupplierAgreementAttachMapper supplierAgreementAttachMapper;

    private AgreementScopeMapper agreementScopeMapper;

    private AgreementAddPricePropMapper agreementAddPricePropMapper;

    /**
     * Holds presigned attachment addresses keyed by the stored address; only accessoryUrlSign
     * reads or writes it.
     */
    @Autowired
    private CacheClient cacheClient; // 缓存客户端

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSupplierAgreementAttachMapper(SupplierAgreementAttachMapper supplierAgreementAttachMapper) {
        this.supplierAgreementAttachMapper = supplierAgreementAttachMapper;
    }

    public void setAgreementScopeMapper(AgreementScopeMapper agreementScopeMapper) {
        this.agreementScopeMapper = agreementScopeMapper;
    }

    public void setAgreementAddPricePropMapper(AgreementAddPricePropMapper agreementAddPricePropMapper) {
        this.agreementAddPricePropMapper = agreementAddPricePropMapper;
    }

    /**
     * When no agreement matches the ID pair, the result is a bare response with no fields and no
     * response code, so callers cannot use respCode to tell that case from a filled result. With
     * debug logging on, toString runs before the try block, so a null request fails there without
     * being wrapped.
     */
    @Override
    public QryAgrInfoByAgrIdRspBO qryAgrInfoByAgrId(QryAgrInfoByAgrIdReqBO qryAgrInfoByAgrIdReqBO) {
        if (isDebugEnabled) {
            logger.debug("根据协议ID查询协议详情服务入参：" + qryAgrInfoByAgrIdReqBO.toString());
        }
        try {
            // The supplier ID is passed together with the agreement ID to every one of the four
            // lookups, not only to this one.
            SupplierAgreement supplierAgreement = supplierAgreementMapper.selectById(qryAgrInfoByAgrIdReqBO.getAgreementId(), qryAgrInfoByAgrIdReqBO.getSupplierId());
            if (null != supplierAgreement) {
                List<SupplierAgreementAttach> supplierAgreementAttachs = supplierAgreementAttachMapper.qryAgrAttachById(qryAgrInfoByAgrIdReqBO.getAgreementId(), qryAgrInfoByAgrIdReqBO.getSupplierId());
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("agreementId", qryAgrInfoByAgrIdReqBO.getAgreementId());
                paramMap.put("supplierId", qryAgrInfoByAgrIdReqBO.getSupplierId());
                // The scope query is narrowed by the scope type of the agreement just loaded,
                // which is why it can only run after selectById has found a row.
                paramMap.put("scopeType", supplierAgreement.getScopeType());
                List<QryAgrScopeRspVO> agreementScopes = agreementScopeMapper.selectByIdAndType(paramMap);

                //查询价格属性列表
                List<QryAgrAddPricePropRspVO> agrAddPriceProps = agreementAddPricePropMapper.selectAddPriceDetailById(qryAgrInfoByAgrIdReqBO.getAgreementId(), qryAgrInfoByAgrIdReqBO.getSupplierId());

                return resolveResult(supplierAgreement, supplierAgreementAttachs, agreementScopes,agrAddPriceProps);
            }
            return new QryAgrInfoByAgrIdRspBO();
        } catch (Exception e) {
            // The exception is joined into the message text, so the log records its toString
            // rather than a stack trace.
            logger.error("根据协议ID查询协议详情服务失败" + e);
            // Any exception from the lookups or from resolveResult, including cache or signing
            // failures, reaches the caller as this single business error.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "根据协议ID查询协议详情服务失败");
        }
    }

    /**
     * Copies the agreement field by field, splits the attachments by attachmentType, adds the
     * scope and price-property lists only when they have entries, and ends by setting the success
     * code on its one return path.
     */
    private QryAgrInfoByAgrIdRspBO resolveResult(SupplierAgreement supplierAgreement,
                                                 List<SupplierAgreementAttach> supplierAgreementAttachs,
                                                 List<QryAgrScopeRspVO> agreementScopes, List<QryAgrAddPricePropRspVO> agrAddPriceProps) {
        QryAgrInfoByAgrIdRspBO qryAgrInfoByAgrIdRspBO = new QryAgrInfoByAgrIdRspBO();

        // The caller only gets here with a found agreement; were it null, the response would still
        // carry the attachment lists and the success code.
        if (null != supplierAgreement) {
            qryAgrInfoByAgrIdRspBO.setAdjustPrice(supplierAgreement.getAdjustPrice());
            qryAgrInfoByAgrIdRspBO.setAdjustPriceFormula(supplierAgreement.getAdjustPriceFormula());
            qryAgrInfoByAgrIdRspBO.setAgreementName(supplierAgreement.getAgreementName());
            qryAgrInfoByAgrIdRspBO.setAgreementSrc(supplierAgreement.getAgreementSrc());
            qryAgrInfoByAgrIdRspBO.setAgreementType(supplierAgreement.getAgreementType());
            qryAgrInfoByAgrIdRspBO.setEffDate(supplierAgreement.getEffDate());
            qryAgrInfoByAgrIdRspBO.setEntAgreementCode(supplierAgreement.getEntAgreementCode());
            qryAgrInfoByAgrIdRspBO.setExpDate(supplierAgreement.getExpDate());
            qryAgrInfoByAgrIdRspBO.setIsDispatch(supplierAgreement.getIsDispatch());
            qryAgrInfoByAgrIdRspBO.setMatPayEnt(supplierAgreement.getMatPayEnt());
            qryAgrInfoByAgrIdRspBO.setMatPaySup(supplierAgreement.getMatPaySup());
            qryAgrInfoByAgrIdRspBO.setMatterName(supplierAgreement.getMatterName());
            qryAgrInfoByAgrIdRspBO.setPayClause(supplierAgreement.getPayClause());
            qryAgrInfoByAgrIdRspBO.setPilPayEnt(supplierAgreement.getPilPayEnt());
            qryAgrInfoByAgrIdRspBO.setPilPaySup(supplierAgreement.getPilPaySup());
            qryAgrInfoByAgrIdRspBO.setPlaAgreementCode(supplierAgreement.getPlaAgreementCode());
            qryAgrInfoByAgrIdRspBO.setPrePayEnt(supplierAgreement.getPrePayEnt());
            qryAgrInfoByAgrIdRspBO.setPrePaySup(supplierAgreement.getPrePaySup());
            qryAgrInfoByAgrIdRspBO.setProducerName(supplierAgreement.getProducerName());
            qryAgrInfoByAgrIdRspBO.setProduceTime(supplierAgreement.getProduceTime());
            qryAgrInfoByAgrIdRspBO.setProPayEnt(supplierAgreement.getProPayEnt());
            qryAgrInfoByAgrIdRspBO.setProPaySup(supplierAgreement.getProPaySup());
            qryAgrInfoByAgrIdRspBO.setQuaPayEnt(supplierAgreement.getQuaPayEnt());
            qryAgrInfoByAgrIdRspBO.setQuaPaySup(supplierAgreement.getQuaPaySup());
            qryAgrInfoByAgrIdRspBO.setRemark(supplierAgreement.getRemark());
            qryAgrInfoByAgrIdRspBO.setSignTime(supplierAgreement.getSignTime());
            qryAgrInfoByAgrIdRspBO.setSupplierName(supplierAgreement.getSupplierName());
            qryAgrInfoByAgrIdRspBO.setSupplyCycle(supplierAgreement.getSupplyCycle());
            qryAgrInfoByAgrIdRspBO.setTaxRate(supplierAgreement.getTaxRate());
            qryAgrInfoByAgrIdRspBO.setVendorContact(supplierAgreement.getVendorContact());
            qryAgrInfoByAgrIdRspBO.setVendorName(supplierAgreement.getVendorName());
            qryAgrInfoByAgrIdRspBO.setVendorPhone(supplierAgreement.getVendorPhone());
            qryAgrInfoByAgrIdRspBO.setVerPayEnt(supplierAgreement.getVerPayEnt());
            qryAgrInfoByAgrIdRspBO.setVerPaySup(supplierAgreement.getVerPaySup());
            qryAgrInfoByAgrIdRspBO.setWarantty(supplierAgreement.getWarantty());
            qryAgrInfoByAgrIdRspBO.setVendorId(supplierAgreement.getVendorId());
            qryAgrInfoByAgrIdRspBO.setProducerId(supplierAgreement.getProducerId());
            qryAgrInfoByAgrIdRspBO.setAgreementId(supplierAgreement.getAgreementId());
            qryAgrInfoByAgrIdRspBO.setCurrency(supplierAgreement.getCurrency());
            qryAgrInfoByAgrIdRspBO.setSupplierId(supplierAgreement.getSupplierId());
            qryAgrInfoByAgrIdRspBO.setScopeType(supplierAgreement.getScopeType());
            qryAgrInfoByAgrIdRspBO.setServiceRate(supplierAgreement.getServiceRate());
            qryAgrInfoByAgrIdRspBO.setAgreementStatus(supplierAgreement.getAgreementStatus());
            qryAgrInfoByAgrIdRspBO.setMaterialNameSum(supplierAgreement.getMaterialNameSum());
            qryAgrInfoByAgrIdRspBO.setIsAddPrice(supplierAgreement.getIsAddPrice());
            qryAgrInfoByAgrIdRspBO.setIsAdjustPriceFormula(supplierAgreement.getIsAdjustPriceFormula());
            qryAgrInfoByAgrIdRspBO.setIsModifyBuyPrice(supplierAgreement.getIsModifyBuyPrice());
            // These three formula fields are the only ones renamed in this copy: the response uses
            // an agr prefix where the agreement uses the plain names.
            qryAgrInfoByAgrIdRspBO.setAgrAdjustPriceFormulaId(supplierAgreement.getAdjustPriceFormulaId());
            qryAgrInfoByAgrIdRspBO.setAgrAdjustPriceFormulaName(supplierAgreement.getAdjustPriceFormulaName());
            qryAgrInfoByAgrIdRspBO.setAgrAdjustPriceFormulaValue(supplierAgreement.getAdjustPriceFormulaValue());
            //区域
            qryAgrInfoByAgrIdRspBO.setAgrLocation(supplierAgreement.getAgrLocation());

            //计划编码
            qryAgrInfoByAgrIdRspBO.setPlanCode(supplierAgreement.getPlanCode());
            //供应商下单部门ID和名称
            qryAgrInfoByAgrIdRspBO.setVendorDepartmentId(supplierAgreement.getVendorDepartmentId());
            qryAgrInfoByAgrIdRspBO.setVendorDepartmentName(supplierAgreement.getVendorDepartmentName());
            //核算单位ID和名称
            qryAgrInfoByAgrIdRspBO.setUnitAccountId(supplierAgreement.getUnitAccountId());
            qryAgrInfoByAgrIdRspBO.setUnitAccountName(supplierAgreement.getUnitAccountName());

        }
        // Both lists are created up front and set on the response even when empty, so attachments
        // come back as empty lists rather than unset.
        List<QryAgrAttachRspVO> agrAttachs = new ArrayList<>();
        List<QryAgrOtherAttachRspVO> agrOtherAttachs = new ArrayList<>();
        if (!supplierAgreementAttachs.isEmpty()) {
            for (SupplierAgreementAttach supplierAgreementAttach : supplierAgreementAttachs) {
                // Type 0 goes to agrAttachs, types 1 and 2 go to agrOtherAttachs, and any other
                // type is dropped; for example types [0, 2, 5] give one entry in each list and
                // skip the third. The two checks are separate ifs, but no value satisfies both.
                if (0 == supplierAgreementAttach.getAttachmentType()) {
                    QryAgrAttachRspVO qryAgrAttachRspVO = new QryAgrAttachRspVO();
                    // Every kept attachment costs one signing call on a cache miss.
                    qryAgrAttachRspVO.setAttachmentAddr(accessoryUrlSign(supplierAgreementAttach.getAttachmentAddr()));
                    qryAgrAttachRspVO.setAttachmentId(supplierAgreementAttach.getAttachmentId());
                    qryAgrAttachRspVO.setAttachmentName(supplierAgreementAttach.getAttachmentName());
                    qryAgrAttachRspVO.setAttachmentType(supplierAgreementAttach.getAttachmentType());
                    agrAttachs.add(qryAgrAttachRspVO);
                }
                if (1 == supplierAgreementAttach.getAttachmentType() || 2 == supplierAgreementAttach.getAttachmentType()) {
                    QryAgrOtherAttachRspVO qryAgrOtherAttachRspVO = new QryAgrOtherAttachRspVO();
                    qryAgrOtherAttachRspVO.setAttachmentAddr(accessoryUrlSign(supplierAgreementAttach.getAttachmentAddr()));
                    qryAgrOtherAttachRspVO.setAttachmentId(supplierAgreementAttach.getAttachmentId());
                    qryAgrOtherAttachRspVO.setAttachmentName(supplierAgreementAttach.getAttachmentName());
                    qryAgrOtherAttachRspVO.setAttachmentType(supplierAgreementAttach.getAttachmentType());
                    agrOtherAttachs.add(qryAgrOtherAttachRspVO);
                }
            }
        }
        qryAgrInfoByAgrIdRspBO.setAgrAttachs(agrAttachs);
        qryAgrInfoByAgrIdRspBO.setAgrOtherAttachs(agrOtherAttachs);
        // Unlike the attachment lists, scopes and price properties stay at the response's default
        // when their queries return nothing.
        if (!agreementScopes.isEmpty()) {
            qryAgrInfoByAgrIdRspBO.setAgrScopes(agreementScopes);
        }

        if (null != agrAddPriceProps && agrAddPriceProps.size() > 0) {
            qryAgrInfoByAgrIdRspBO.setAgrAddPriceProps(agrAddPriceProps);
        }
        // The not-found path in qryAgrInfoByAgrId never reaches here, so only a found agreement
        // carries this code.
        qryAgrInfoByAgrIdRspBO.setRespCode("0000");
        qryAgrInfoByAgrIdRspBO.setRespDesc("成功");
        return qryAgrInfoByAgrIdRspBO;
    }

    /**
     * Returns a presigned address for a stored attachment address, using the address itself as the
     * cache key: a hit returns the cached signed address, a miss signs a new one with a lifetime
     * of 1800 (30 × 60) and caches it for 900.
     */
    private String accessoryUrlSign(String origUrl) {
        String signedUrl = cacheClient.get(origUrl, String.class);
        // Example: an address signed at time 0 is served from the cache until 900 and stays valid
        // until 1800, so any cached hit has at least 900 of its lifetime left.
        if (signedUrl == null) {
            // 获取签名地址
            int attUrlSignExpire = 30 * 60;
            signedUrl = FileProcessing.generatePresignedUrl(origUrl, attUrlSignExpire);
            // 缓存签名有效期的一半，取出的地址至少还有半个有效期
            cacheClient.put(origUrl, signedUrl, attUrlSignExpire / 2);
        }
        return signedUrl;
    }

}

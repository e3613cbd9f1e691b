/*
 * Loads one supplier agreement's main record with its attachments and price-property rows, keyed
 * by agreement ID and supplier ID. qryAgrInfo takes the response object straight from the
 * agreement mapper, rewrites each attachment's address in place to a presigned one through
 * accessoryUrlSign, and sets both lists on it; any failure is logged and rethrown as a
 * BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.base.file.FileProcessing;
import com.elreno.commodity.busi.QryAgrInfoService;
import com.elreno.commodity.busi.bo.AgrAttach;
import com.elreno.commodity.busi.bo.QryAgrInfoReqBO;
import com.elreno.commodity.busi.bo.QryAgrInfoRspBO;
import com.elreno.commodity.busi.vo.agreement.QryAgrAddPricePropRspVO;
import com.elreno.commodity.dao.AgreementAddPricePropMapper;
import com.elreno.commodity.dao.SupplierAgreementAttachMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Desc: 查询协议基本信息及附件信业务服务实现
 */
public class QryAgrInfoServiceImpl implements QryAgrInfoService {

    private static final Logger logger = LoggerFactory.getLogger(QryAgrInfoServiceImpl.class);
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    private SupplierAgreementMapper supplierAgreementMapper;

    private SupplierAgreementAttachMapper supplierAgreementAttachMapper;

    private AgreementAddPricePropMapper agreementAddPricePropMapper;

    @Autowired
    private CacheClient cacheClient; // 缓存客户端

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSupplierAgreementAttachMapper(SupplierAgreementAttachMapper supplierAgreementAttachMapper) {
        this.supplierAgreementAttachMapper = supplierAgreementAttachMapper;
    }

    public void setAgreementAddPricePropMapper(AgreementAddPricePropMapper agreementAddPricePropMapper) {
        this.agreementAddPricePropMapper = agreementAddPricePropMapper;
    }

    @Override
    public QryAgrInfoRspBO qryAgrInfo(QryAgrInfoReqBO qryAgrInfoReqBO) {
        if (isDebugEnabled) {
            logger.debug("查询协议主体内容和附件信息业务服务入参：" + qryAgrInfoReqBO.toString());
        }
        QryAgrInfoRspBO qryAgrInfoRspBO = new QryAgrInfoRspBO();
        try {
            // The empty response created above is replaced by the mapper's result; if that result
            // is null, setAgrAttach below throws and the caller receives the BusinessException
            // instead of an empty response.
            qryAgrInfoRspBO = supplierAgreementMapper.getAgreementInfo(qryAgrInfoReqBO.getAgrId(), qryAgrInfoReqBO.getSupplierId());
            List<AgrAttach> agrAttachs = supplierAgreementAttachMapper.qryAgrAttach(qryAgrInfoReqBO.getAgrId(), qryAgrInfoReqBO.getSupplierId());
            // Attachment objects are changed in place, and every type is kept, unlike the by-ID
            // service, which splits attachments by type and drops the rest.
            for (AgrAttach agrAttach : agrAttachs) {
                agrAttach.setAttachmentAddr(accessoryUrlSign(agrAttach.getAttachmentAddr()));
            }
            qryAgrInfoRspBO.setAgrAttach(agrAttachs);

            //查询价格属性列表
            List<QryAgrAddPricePropRspVO> agrAddPriceProps = agreementAddPricePropMapper.selectAddPriceDetailById(qryAgrInfoReqBO.getAgrId(), qryAgrInfoReqBO.getSupplierId());
            // The list is set as returned, even when empty, and this method sets no response code.
            qryAgrInfoRspBO.setAgrAddPriceProps(agrAddPriceProps);

            return qryAgrInfoRspBO;
        } catch (Exception e) {
            logger.error("查询协议主体内容和附件信息业务服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询协议主体内容和附件信息业务服务出错");
        }
    }

    /**
     * Signs and caches exactly as the by-ID service does, with the same 1800 lifetime, the 900
     * cache time and the stored address as key.
     */
    private String accessoryUrlSign(String origUrl) {
        String signedUrl = cacheClient.get(origUrl, String.class);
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

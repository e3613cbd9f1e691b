/*
 * Assembles the full detail of one supplier agreement: the base record, its contract and other
 * attachments with presigned addresses, and its scope entries. It then returns the major-change
 * record for the same agreement, carrying those attachments and scopes. The swap to the
 * major-change record is unconditional here, unlike the type check in the change-detail query.
 * accessoryUrlSign signs addresses through a cache keyed by the stored address, and any failure
 * along the way becomes a BusinessException, with the success codes set only afterwards.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.base.file.FileProcessing;
import com.elreno.commodity.busi.QryAgrDetailService;
import com.elreno.commodity.busi.bo.AgrAttach;
import com.elreno.commodity.busi.bo.agreement.QryAgrDetailReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrDetailRspBO;
import com.elreno.commodity.busi.vo.agreement.AgreementScopeVO;
import com.elreno.commodity.dao.AgreementMajorChangeMapper;
import com.elreno.commodity.dao.AgreementScopeMapper;
import com.elreno.commodity.dao.SupplierAgreementAttachMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @ClassName: QryAgrDetailServiceImpl
 * @Description：查询协议主体业务服务接口实现
 */
public class QryAgrDetailServiceImpl implements QryAgrDetailService {
    private static final Logger logger = LoggerFactory.getLogger(QryAgrDetailServiceImpl.class);
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    private SupplierAgreementMapper supplierAgreementMapper;
    private SupplierAgreementAttachMapper supplierAgreementAttachMapper;
    private AgreementScopeMapper agreementScopeMapper;
    private AgreementMajorChangeMapper agreementMajorChangeMapper;
    /**
     * Field-injected, while the four mappers are set through the setters above; each mapper is
     * used on every call.
     */
    @Autowired
    private CacheClient cacheClient;


    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSupplierAgreementAttachMapper(SupplierAgreementAttachMapper supplierAgreementAttachMapper) {
        this.supplierAgreementAttachMapper = supplierAgreementAttachMapper;
    }

    public void setAgreementScopeMapper(AgreementScopeMapper agreementScopeMapper) {
        this.agreementScopeMapper = agreementScopeMapper;
    }

    public void setAgreementMajorChangeMapper(AgreementMajorChangeMapper agreementMajorChangeMapper) {
        this.agreementMajorChangeMapper = agreementMajorChangeMapper;
    }

    @Override
    public QryAgrDetailRspBO qryAgrDetailRspBO(QryAgrDetailReqBO qryAgrDetailReqBO){
        //1、定义Bo中的变量
        QryAgrDetailRspBO qryAgrDetailRspBO = new QryAgrDetailRspBO();
        if(isDebugEnabled) {
            logger.debug("查询协议主体业务服务入参："+ qryAgrDetailReqBO);
        }
        // The response object created above is replaced by the mapper's result inside this block,
        // so a null record makes the next setter throw and surfaces as the BusinessException.
        try {
            //2、获取协议详情
            qryAgrDetailRspBO =  supplierAgreementMapper.qryAgrDetail(qryAgrDetailReqBO.getAgrId(), qryAgrDetailReqBO.getSupplierId());
            List<AgrAttach> agrAttachs = supplierAgreementAttachMapper.qryAgrContractAttach(qryAgrDetailReqBO.getAgrId(), qryAgrDetailReqBO.getSupplierId());
            //9、对附件路径进行签名
            for (AgrAttach agrAttach : agrAttachs) {
                // Signing changes the loaded objects in place before they are attached to the
                // response.
                agrAttach.setAttachmentAddr(accessoryUrlSign(agrAttach.getAttachmentAddr()));
            }
            qryAgrDetailRspBO.setAgrAttachs(agrAttachs);
            List<AgrAttach> agrOtherAttachs = supplierAgreementAttachMapper.qryAgrOtherAttach(qryAgrDetailReqBO.getAgrId(), qryAgrDetailReqBO.getSupplierId());
            for (AgrAttach agrAttach : agrOtherAttachs) {
                agrAttach.setAttachmentAddr(accessoryUrlSign(agrAttach.getAttachmentAddr()));
            }
            qryAgrDetailRspBO.setAgrOtherAttachs(agrOtherAttachs);
            // The scope type is read from the base record, so this lookup must stay before the
            // swap below.
            List<AgreementScopeVO> agreementScopeVOs = agreementScopeMapper.selectById(qryAgrDetailReqBO.getAgrId(), qryAgrDetailReqBO.getSupplierId(), qryAgrDetailRspBO.getScopeType());
            qryAgrDetailRspBO.setAgreementScopeVOs(agreementScopeVOs);
            //获取重大变更后的协议详情，带上协议的附件和适用范围
            QryAgrDetailRspBO majorChangeDetailRspBO = agreementMajorChangeMapper.qryAgrDetailById(qryAgrDetailReqBO.getAgrId(), qryAgrDetailReqBO.getSupplierId());
            // Only attachments and scopes are copied across; every other field of the returned
            // object comes from the major-change query, and a null result there also ends in the
            // BusinessException.
            majorChangeDetailRspBO.setAgrAttachs(qryAgrDetailRspBO.getAgrAttachs());
            majorChangeDetailRspBO.setAgrOtherAttachs(qryAgrDetailRspBO.getAgrOtherAttachs());
            majorChangeDetailRspBO.setAgreementScopeVOs(qryAgrDetailRspBO.getAgreementScopeVOs());
            qryAgrDetailRspBO = majorChangeDetailRspBO;
        }catch (Exception e) {
            logger.error("查询协议主体业务服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询协议主体业务服务出错");
        }
        // These codes are set after the swap, so they land on the major-change object that is
        // actually returned.
        qryAgrDetailRspBO.setRespCode("0000");
        qryAgrDetailRspBO.setRespDesc("成功");
        return qryAgrDetailRspBO;
    }

    /**
     * 描述： 查询附件路径并缓存中签名
     * @param origUrl 原附件路径
     * @return 签名后的附件路径
     */
    private String accessoryUrlSign(String origUrl) {
        // Uses the same caching as the change-detail service: a link signed for 1800 is cached for
        // 900, so one signed at time 0 is served from the cache until 900 and stays valid until
        // 1800.
        String signedUrl = cacheClient.get(origUrl, String.class);
        if (null == signedUrl) {
            int attUrlSignExpire = 1800;
            signedUrl = FileProcessing.generatePresignedUrl(origUrl, attUrlSignExpire);
            //缓存有效期为签名有效期的一半，取出的地址至少还有半个有效期
            cacheClient.put(origUrl, signedUrl, attUrlSignExpire / 2);
        }
        return signedUrl;
    }
}

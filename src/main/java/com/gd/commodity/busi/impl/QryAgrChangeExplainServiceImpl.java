/*
 * Returns the details of one agreement change request for a supplier, together with its
 * attachments. Each attachment address is replaced with a presigned URL before it is returned. The
 * details and attachments are both read by change id and supplier id. Signed URLs are cached per
 * original address, so repeated queries reuse a signature until the cache entry expires.
 */
package com.gd.commodity.busi.impl;

import com.elreno.base.file.FileProcessing;
import com.gd.commodity.busi.QryAgrChangeExplainService;
import com.elreno.commodity.busi.bo.AgrAttach;
import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainReqBO;
import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainRspBO;
import com.elreno.commodity.dao.AgreementChangeAttachMapper;
import com.gd.commodity.dao.AgreementChangeMapper;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class QryAgrChangeExplainServiceImpl implements QryAgrChangeExplainService {
    private static final Logger logger = LoggerFactory.getLogger(QryAgrChangeExplainServiceImpl.class);
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    private AgreementChangeMapper agreementChangeMapper;
    private AgreementChangeAttachMapper agreementChangeAttachMapper;
    /**
     * Injected by field, unlike the two mappers, which are set through setters.
     */
    @Autowired
    private CacheClient cacheClient;

    public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
        this.agreementChangeMapper = agreementChangeMapper;
    }

    public void setAgreementChangeAttachMapper(AgreementChangeAttachMapper agreementChangeAttachMapper) {
        this.agreementChangeAttachMapper = agreementChangeAttachMapper;
    }


    @Override
    public BusiQryAgrExplainRspBO qryAgrChangeExplain(BusiQryAgrExplainReqBO busiQryAgrExplainReqBO) {
        BusiQryAgrExplainRspBO busiQryAgrExplainRspBO = new BusiQryAgrExplainRspBO();
        if (isDebugEnabled) {
            logger.debug("查询协议变更申请详情业务服务入参：" + busiQryAgrExplainReqBO.toString());
        }
        // If no change row matches and the mapper returns null, the later setAgrAttachs call
        // throws, and the caller receives the BusinessException below.
        try {
            //根据协议变更单id查询协议变更申请详情
            busiQryAgrExplainRspBO = agreementChangeMapper.selectExplainById(busiQryAgrExplainReqBO.getChangeId(),
                    busiQryAgrExplainReqBO.getSupplierId());

            List<AgrAttach> agrAttachs = agreementChangeAttachMapper.qryAgrAttach(busiQryAgrExplainReqBO.getChangeId(), busiQryAgrExplainReqBO.getSupplierId());
            // Addresses are rewritten in place on the objects the mapper returned, so the response
            // carries only signed URLs.
            for (AgrAttach agrAttach : agrAttachs) {
                agrAttach.setAttachmentAddr(accessoryUrlSign(agrAttach.getAttachmentAddr()));
            }
            busiQryAgrExplainRspBO.setAgrAttachs(agrAttachs);
        } catch (Exception e) {
            logger.error("查询协议变更申请详情业务服务" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询协议变更申请详情业务服务出错");
        }
        return busiQryAgrExplainRspBO;
    }

    /**
     * Looks up the original address in the cache and signs it only on a miss, so a given address
     * is signed at most once per cache period.
     */
    private String accessoryUrlSign(String origUrl) {
        String signedUrl = cacheClient.get(origUrl, String.class);
        if (signedUrl == null) {  // 缓存中不存在或失效  重新加签
            // Signing lifetime passed to generatePresignedUrl; the cache entry lasts 1800 / 2 =
            // 900, and integer division drops any remainder if this value is changed to an odd
            // number.
            int attUrlSignExpire = 1800;
            signedUrl = FileProcessing.generatePresignedUrl(origUrl, attUrlSignExpire);
            // 缓存加签后的地址，缓存有效期为签名有效期的一半
            cacheClient.put(origUrl, signedUrl, attUrlSignExpire / 2);
        }
        return signedUrl;
    }
}

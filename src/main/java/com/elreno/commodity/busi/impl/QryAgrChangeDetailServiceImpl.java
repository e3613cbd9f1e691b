/*
 * Builds the detail view for one agreement change request: it loads the change record with its
 * attachments, then the agreement it refers to with its contract attachments, other attachments
 * and scope entries, and returns both views in one response. Contract and other attachment
 * addresses are replaced by presigned links through accessoryUrlSign, which caches them keyed by
 * the stored address. When the change record has type 7, the agreement view is swapped for the
 * major-change record, which takes over the attachments and scopes already gathered. Any exception
 * while loading is logged and rethrown as a BusinessException, so the success codes are set only
 * after every step has finished.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.base.file.FileProcessing;
import com.elreno.commodity.busi.QryAgrChangeDetailService;
import com.elreno.commodity.busi.bo.AgrAttach;
import com.elreno.commodity.busi.bo.agreement.BusiQryAgrChangeReqBO;
import com.elreno.commodity.busi.bo.agreement.BusiQryAgrChangeRspBO;
import com.elreno.commodity.busi.vo.agreement.AgreementChangeDetailVO;
import com.elreno.commodity.busi.vo.agreement.AgreementQueryDetailVO;
import com.elreno.commodity.busi.vo.agreement.AgreementScopeVO;
import com.elreno.commodity.dao.AgreementChangeAttachMapper;
import com.gd.commodity.dao.AgreementChangeMapper;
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
 * @ClassName: QryAgrChangeDetailServiceImpl
 * @Description：查询协议变更申请业务服务接口实现
 */
public class QryAgrChangeDetailServiceImpl implements QryAgrChangeDetailService {
    private static final Logger logger = LoggerFactory.getLogger(QryAgrChangeDetailServiceImpl.class);
    /**
     * Read once when the instance is built, so a later change of log level does not turn the input
     * logging on or off for this instance.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    private AgreementChangeMapper agreementChangeMapper;
    private AgreementChangeAttachMapper agreementChangeAttachMapper;
    private SupplierAgreementMapper supplierAgreementMapper;
    private SupplierAgreementAttachMapper supplierAgreementAttachMapper;
    private AgreementScopeMapper agreementScopeMapper;
    private AgreementMajorChangeMapper agreementMajorChangeMapper;
    /**
     * The mappers arrive through the setters below, while the cache client is field-injected;
     * accessoryUrlSign uses it to reuse signed links across calls and across both attachment
     * lists.
     */
    @Autowired
    private CacheClient cacheClient;


    public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
        this.agreementChangeMapper = agreementChangeMapper;
    }

    public void setAgreementChangeAttachMapper(AgreementChangeAttachMapper agreementChangeAttachMapper) {
        this.agreementChangeAttachMapper = agreementChangeAttachMapper;
    }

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
    public BusiQryAgrChangeRspBO qryAgrChangeDetail(BusiQryAgrChangeReqBO busiQryAggrChangeReqBO) {
        //1、定义Bo中的变量
        BusiQryAgrChangeRspBO busiQryAggrChangeRspBO = new BusiQryAgrChangeRspBO();
        if(isDebugEnabled) {
            logger.debug("增加销量业务服务入参："+ busiQryAggrChangeReqBO);
        }
        // Every lookup and every fill of the response sits inside this try, so a null record from
        // a mapper makes the next setter throw and ends in the BusinessException below rather than
        // in a partial response.
        try {
            //创建协议变更申请详情VO
            AgreementChangeDetailVO aggrementChangeDetailVO = new AgreementChangeDetailVO();
            AgreementQueryDetailVO aggrementQueryDetailVO = new AgreementQueryDetailVO();
            //1、获取单个协议变更详情
            aggrementChangeDetailVO = agreementChangeMapper.selectById(busiQryAggrChangeReqBO.getChangeId(),busiQryAggrChangeReqBO.getSupplierId());
            //2、获取协议变更详情附件
            List<AgrAttach> agrAttachChangeDetail = agreementChangeAttachMapper.qryAgrAttach(busiQryAggrChangeReqBO.getChangeId(),busiQryAggrChangeReqBO.getSupplierId());
            //3、封装协议变更详情附件
            aggrementChangeDetailVO.setAgrAttach(agrAttachChangeDetail);
            //4、获取单个协议详情
            aggrementQueryDetailVO = supplierAgreementMapper.qryAgreementDetail(busiQryAggrChangeReqBO.getAggrId(),busiQryAggrChangeReqBO.getSupplierId());
            //5、获取协议详情附件
            List<AgrAttach> agrAttachs = supplierAgreementAttachMapper.qryAgrContractAttach(busiQryAggrChangeReqBO.getAggrId(), busiQryAggrChangeReqBO.getSupplierId());
            //6、对附件路径进行签名
            for (AgrAttach agrAttach : agrAttachs) {
                // Each contract attachment address is overwritten in place with its signed link,
                // while the change-request attachments loaded earlier keep their stored addresses.
                agrAttach.setAttachmentAddr(accessoryUrlSign(agrAttach.getAttachmentAddr()));
            }
            //7、封装协议详情附件
            aggrementQueryDetailVO.setAgrAttach(agrAttachs);
            List<AgrAttach> agrOtherAttachs = supplierAgreementAttachMapper.qryAgrOtherAttach(busiQryAggrChangeReqBO.getAggrId(),busiQryAggrChangeReqBO.getSupplierId());
            for (AgrAttach agrAttach : agrOtherAttachs) {
                agrAttach.setAttachmentAddr(accessoryUrlSign(agrAttach.getAttachmentAddr()));
            }
            aggrementQueryDetailVO.setAgrOtherAttach(agrOtherAttachs);
            //8、获取协议适用范围集合
            List<AgreementScopeVO> agreementScopeVOs = agreementScopeMapper.selectById(busiQryAggrChangeReqBO.getAggrId(),busiQryAggrChangeReqBO.getSupplierId(),aggrementQueryDetailVO.getScopeType());
            //9、封装协议适用范围
            aggrementQueryDetailVO.setAgreementScopeVOs(agreementScopeVOs);
            //10、如果是重大变更
            if (aggrementChangeDetailVO.getChangeType()==7) {
                //获取重大变更详情，带上协议的附件和适用范围
                AgreementQueryDetailVO majorChangeDetailVO = agreementMajorChangeMapper.selectById(busiQryAggrChangeReqBO.getAggrId(),busiQryAggrChangeReqBO.getSupplierId());
                // The scope lookup had to run on the base agreement view because it reads
                // getScopeType from it; the major-change record then receives those already-signed
                // attachments and scopes, and its other fields come from the major-change query.
                majorChangeDetailVO.setAgrAttach(aggrementQueryDetailVO.getAgrAttach());
                majorChangeDetailVO.setAgrOtherAttach(aggrementQueryDetailVO.getAgrOtherAttach());
                majorChangeDetailVO.setAgreementScopeVOs(aggrementQueryDetailVO.getAgreementScopeVOs());
                aggrementQueryDetailVO = majorChangeDetailVO;
            }
            // The response holds the change record together with either the base agreement or, for
            // type 7, its major-change version.
            busiQryAggrChangeRspBO.setAggrementChangeDetailVO(aggrementChangeDetailVO);
            busiQryAggrChangeRspBO.setAggrementQueryDetailVO(aggrementQueryDetailVO);
        }catch (Exception e) {
            logger.error("查询协议变更申请详情业务服务" + e);
            // Callers receive only this fixed code and message, and the original exception appears
            // in the log line as text.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询协议变更申请详情业务服务出错");
        }
        busiQryAggrChangeRspBO.setRespCode("0000");
        busiQryAggrChangeRspBO.setRespDesc("成功");
        return busiQryAggrChangeRspBO;
    }

    /**
     * 描述： 查询附件路径并缓存中签名
     *
     * @param origUrl 原附件路径
     * @return 签名后的附件路径
     */
    private String accessoryUrlSign(String origUrl) {
        // Tries the cache first with the stored address as key. On a miss it signs for 1800 and
        // caches for 1800 / 2 = 900: a link signed at time 0 is served from the cache until 900
        // and stays valid until 1800, so any cache hit returns a link with at least 900 left.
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

/*
 * Returns one page of agreement-change records for the review list of the user who asks. It first
 * sets the agreement source to 1 when none is given, then looks up the user's company id. Only
 * when that id is non-zero does it fetch agreement and change id pairs, by status when type is 0
 * and by change status otherwise. It then loads the matching supplier agreements into the shared
 * Page. Each row gets its approve record id from the pair with the same agreement and change ids,
 * and the page counts are copied from the Page. Any failure is logged and rethrown as a
 * BusinessException.
 */
package com.gd.commodity.busi.impl;

import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.gd.commodity.busi.QryAgrsOfChangeService;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeRspBO;
import com.gd.commodity.busi.vo.agreement.QryAgrsOfChangeReqVO;
import com.gd.commodity.dao.AgreementChangeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 协议变更审核列表业务服务
 */
public class QryAgrsOfChangeServiceImpl implements QryAgrsOfChangeService {
    private static final Logger logger = LoggerFactory.getLogger(QryAgrsOfChangeServiceImpl.class);
    /**
     * Captured once when the instance is built, so a later change to the logger level does not
     * affect this flag.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    private SupplierAgreementMapper supplierAgreementMapper;

    private AgreementChangeMapper agreementChangeMapper;

    public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
        this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
    }

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
        this.agreementChangeMapper = agreementChangeMapper;
    }


    @Override
    public RspPageBO<QryAgrsOfChangeRspBO> qryAgrsOfChange(QryAgrsOfChangeReqBO qryAgrsOfChangeReqBO) {
        if(isDebugEnabled) {
            logger.debug("协议变更审核列表业务服务入参："+qryAgrsOfChangeReqBO.toString());
        }

        // Writes the default into the caller's request object, so both mapper queries below see
        // agreement source 1.
        if(null == qryAgrsOfChangeReqBO.getAgreementSrc()){
            Byte agrSrc = 1;
            qryAgrsOfChangeReqBO.setAgreementSrc(agrSrc);
        }

        RspPageBO<QryAgrsOfChangeRspBO> rspPageBO = new RspPageBO<>();
        // The same Page goes to the agreement query, whose counts are read back after the try
        // block starts. When that query is skipped, the counts come from a Page nothing has
        // touched.
        Page<QryAgrsOfChangeReqBO> page = new Page<>(qryAgrsOfChangeReqBO.getPageNo(),qryAgrsOfChangeReqBO.getPageSize());
        List<QryAgrsOfChangeRspBO> results = new ArrayList<>();


        try {
        /*校验用户是否是供应商*/
            SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
            selectUserInfoByUserIdReqBO.setUserId(qryAgrsOfChangeReqBO.getUserId());
            SelectUserInfoByUserIdRspBO selectUserInfoByUserIdRspBO = selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);
            // getCompId is a Long, so the comparison below unboxes it. A null id throws there and
            // ends in the BusinessException of the catch block. A value of 0 skips both queries
            // and leaves the rows empty.
            Long supplierId = selectUserInfoByUserIdRspBO.getCompId();//供应商id
            List<QryAgrsOfChangeReqVO> qryAgrsOfChangeReqVOs =null;
            if(supplierId!=0){


                // The null check must come first because the == 0 comparison unboxes. A null or
                // non-zero type takes the else branch.
                if(qryAgrsOfChangeReqBO.getType()!=null&&qryAgrsOfChangeReqBO.getType() == 0){
                    //查询待审核数据
                     qryAgrsOfChangeReqVOs = agreementChangeMapper.qryAgrIdsByStatus(qryAgrsOfChangeReqBO);
                    // An empty id list skips the agreement query, so results stays the empty list
                    // created above.
                    if(qryAgrsOfChangeReqVOs.size()!=0){
                        // The last argument, 0 here and 1 in the else branch, tells the shared
                        // mapper query which of the two lists it serves.
                        results = supplierAgreementMapper.qryAgrsBySelectUpdateCondition(page,qryAgrsOfChangeReqVOs,qryAgrsOfChangeReqBO,0);
                    }
                }else{
                   //查询已审核数据
                    qryAgrsOfChangeReqVOs = agreementChangeMapper.qryAgrIdsBychangeStatus(qryAgrsOfChangeReqBO);
                    if(qryAgrsOfChangeReqVOs.size()!=0){
                        results = supplierAgreementMapper.qryAgrsBySelectUpdateCondition(page,qryAgrsOfChangeReqVOs,qryAgrsOfChangeReqBO,1);
                    }
                }
            }
            // Joins on both agreement id and change id. One agreement can have several changes, so
            // matching on the agreement id alone could attach the wrong approve record.
            if(qryAgrsOfChangeReqVOs!=null&&qryAgrsOfChangeReqVOs.size()>0){
                for(QryAgrsOfChangeReqVO qryAgrsOfChangeReqVO:qryAgrsOfChangeReqVOs){
                    for(QryAgrsOfChangeRspBO  qryAgrsOfChangeRspBO:results){
                        // If several pairs match the same row, the last one in the list decides
                        // the approve record id.
                        if(qryAgrsOfChangeReqVO.getAgreementId().equals(qryAgrsOfChangeRspBO.getAgreementId())&&qryAgrsOfChangeReqVO.getChangeId().equals(qryAgrsOfChangeRspBO.getChangeId())){
                            qryAgrsOfChangeRspBO.setApproveRecordId(qryAgrsOfChangeReqVO.getApproveRecordId());
                        }
                    }
                }
            }
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(qryAgrsOfChangeReqBO.getPageNo());
            rspPageBO.setRows(results);
        } catch (Exception e) {
            logger.error("变更协议审核列表业务服务失败" + e);
            // Every failure, including one from the user lookup, reaches the caller only as this
            // code and message.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","变更协议审核列表业务服务失败");
        }
        return rspPageBO;
    }
}

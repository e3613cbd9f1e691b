/*
 * Checks whether a new change request may be raised against a supplier agreement, and reports
 * whether one is already under approval or whether the agreement allows price adjustment. It
 * rejects any request whose store-plan flag is not 1. It then resolves the supplier id, either
 * taken straight from the request or looked up through the user-info service. With that id it
 * reads both the agreement and its type-1 change record, and sets the response flags from them.
 * Every failure reaches the caller as a BusinessException.
 */
package com.gd.commodity.busi.impl;

import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.gd.commodity.busi.JudgeIsApproveAndBefPriceService;
import com.gd.commodity.busi.bo.agreement.ApproveAndBefPriceServiceReqBO;
import com.gd.commodity.busi.bo.agreement.ApproveAndBefPriceServiceRspBO;
import com.gd.commodity.dao.AgreementChangeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.po.AgreementChange;
import com.elreno.commodity.po.SupplierAgreement;
import com.quanovio.plugin.base.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JudgeIsApproveAndBefPriceServiceImpl implements JudgeIsApproveAndBefPriceService {
    private static final Logger logger = LoggerFactory.getLogger(JudgeIsApproveAndBefPriceServiceImpl.class);
    /**
     * Read once when the instance is built, so a later change to the logger level does not affect
     * whether the request is logged.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    private SupplierAgreementMapper supplierAgreementMapper;
    private AgreementChangeMapper agreementChangeMapper;
    private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
        this.agreementChangeMapper = agreementChangeMapper;
    }

    public void setSelectUserInfoByUserIdAndCompIdBusiService(SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService) {
        this.selectUserInfoByUserIdAndCompIdBusiService = selectUserInfoByUserIdAndCompIdBusiService;
    }

    @Override
    public ApproveAndBefPriceServiceRspBO judgeIsApproveAndBefPrice(ApproveAndBefPriceServiceReqBO approveAndBefPriceServiceReqBO) {
        if (isDebugEnabled) {
            logger.debug("校验是否可以新增变更申请业务服务入参：" + approveAndBefPriceServiceReqBO.toString());
        }
        // A null flag and any value other than 1 both fail here with the same error, before any
        // lookup runs.
        if (approveAndBefPriceServiceReqBO.getIsStorePlan() != null) {
            if (1 != approveAndBefPriceServiceReqBO.getIsStorePlan().intValue()) {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "不支持商城铺货");
            }
        } else {
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "不支持商城铺货");
        }

        ApproveAndBefPriceServiceRspBO rsp = new ApproveAndBefPriceServiceRspBO();

        try {
            Long supplierId = null;
            // Only the exact string "0" uses the company id from the request; null or any other
            // value resolves the supplier through the user lookup.
            if ("0".equals(approveAndBefPriceServiceReqBO.getIsprofess())) {
                supplierId = approveAndBefPriceServiceReqBO.getCompanyId();
            } else {
                supplierId = this.getUserSupplierId(approveAndBefPriceServiceReqBO.getUserId());
            }
            // Both queries are scoped by the resolved supplier id, which can be null when the user
            // lookup did not return "0000".
            SupplierAgreement supplierAgreement = supplierAgreementMapper.selectById(approveAndBefPriceServiceReqBO.getAgreementId(), supplierId);
            AgreementChange agreementChange = agreementChangeMapper.selectByIdAndType(approveAndBefPriceServiceReqBO.getAgreementId(), 1, supplierId);
            //已有带状态的协议变更记录时视为审批中
            if (agreementChange != null && agreementChange.getState() != null) {
                rsp.setApprove(true);
                //判断agreement是否是可调价
            } else if (supplierAgreement != null && 1 == supplierAgreement.getAdjustPrice()) {
                rsp.setApprove(false);
                rsp.setBefPrice(true);
            } else {
                rsp.setApprove(false);
                rsp.setBefPrice(false);
            }
            rsp.setSuccess(true);
        } catch (Exception e) {
            logger.error("校验是否可以新增变更申请业务服务出错" + e);
            rsp.setSuccess(false);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "校验是否可以新增变更申请业务服务出错");
        }
        return rsp;
    }

    /**
     * Asks the user-info service for the company of the given user and returns that id as the
     * supplier id, or null when the response code is anything but "0000".
     */
    private Long getUserSupplierId(Long userId) {
        try {
            SelectUserInfoByUserIdAndCompIdReqBO selectUserInfoAndCompIdReqBO = new SelectUserInfoByUserIdAndCompIdReqBO();
            selectUserInfoAndCompIdReqBO.setUserId(userId);
            SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompIdRspBO = selectUserInfoByUserIdAndCompIdBusiService.selectUserInfoByUserIdAndCompId(selectUserInfoAndCompIdReqBO);
            if (!"0000".equals(selectUserInfoByUserIdAndCompIdRspBO.getRespCode())) return null;
            return selectUserInfoByUserIdAndCompIdRspBO.getCompId();
        } catch (Exception e) {
            logger.error("查询启用协议业务服务根据用户查铺货单位信息失败" + e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "根据用户查铺货单位信息失败");
        }
    }
}

/*
 * Lists the mall agreements that the given user may see. It validates userId and defaults the
 * agreement source to 1. It then asks the org service for the user's province, trade, branch
 * company and project company, and gathers the agreement ids scoped to each of them. Those ids may
 * be narrowed by material id before a paged query builds the response. The setters inject the four
 * collaborators, which must be set before qryAgrsByCurrUser is called.
 */
package com.gd.commodity.busi.impl;

import com.elreno.user.org.busi.QryLittleActOrgByUserBusiService;
import com.elreno.user.org.busi.bo.QryLittleActOrgByUserReqBO;
import com.elreno.user.org.busi.bo.QryLittleActOrgByUserRspBO;
import com.elreno.user.org.busi.bo.UserOrganisationBO;
import com.gd.commodity.busi.QryAgrsByCurrUserService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserRspBO;
import com.elreno.commodity.dao.AgreementScopeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.dao.SupplierAgreementSkuMapper;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 根据当前登录用户查询商城协议列表业务服务实现
 */
public class QryAgrsByCurrUserServiceImpl implements QryAgrsByCurrUserService {
	
	private static final Logger logger = LoggerFactory.getLogger(QryAgrsByCurrUserServiceImpl.class);
	/**
	 * Read once when the instance is built, so a later change of log level does not affect the
	 * guarded debug log below.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	private QryLittleActOrgByUserBusiService qryLittleActOrgByUserBusiService;
	private AgreementScopeMapper agreementScopeMapper;
	private SupplierAgreementMapper supplierAgreementMapper;
	private SupplierAgreementSkuMapper supplierAgreementSkuMapper;
	
	public void setQryLittleActOrgByUserBusiService(
			QryLittleActOrgByUserBusiService qryLittleActOrgByUserBusiService) {
		this.qryLittleActOrgByUserBusiService = qryLittleActOrgByUserBusiService;
	}
	
	public void setAgreementScopeMapper(AgreementScopeMapper agreementScopeMapper) {
		this.agreementScopeMapper = agreementScopeMapper;
	}

	public void setSupplierAgreementMapper(
			SupplierAgreementMapper supplierAgreementMapper) {
		this.supplierAgreementMapper = supplierAgreementMapper;
	}
	
	public void setSupplierAgreementSkuMapper(
			SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
		this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
	}

	//**************************************************************
	//业务处理
	//**************************************************************
	@Override
	public RspPageBO<QryAgrsByCurrUserRspBO> qryAgrsByCurrUser(QryAgrsByCurrUserReqBO qryAgrsByCurrUserReqBO) {
		//--1-.接收参数，并验证
		if(isDebugEnabled){
			logger.debug("根据当前登录用户查询商城协议列表业务服务入参："+qryAgrsByCurrUserReqBO.toString());
		}
		
		//---验证必填参数：用户userId
		if(null == qryAgrsByCurrUserReqBO.getUserId()){
			// Thrown before any remote or database call, and outside the try below, so it reaches
			// the caller unchanged.
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
		}
		
		//---查询参数协议来源为空时，设置默认协议来源
		if(null == qryAgrsByCurrUserReqBO.getAgreementSrc()){
			// Writes the default back into the caller's request object, so the mapper query below
			// filters on source 1.
			Byte agrSrc = 1;
			qryAgrsByCurrUserReqBO.setAgreementSrc(agrSrc);
		}
		
		//--2-.调用根据用户查询分子公司、项目单位信息服务,获取_分子公司id[branchCompId]、_项目单位id[projectCompId];
		QryLittleActOrgByUserRspBO qryLittleActOrgByUserRspBO = this.getUserLittleActOrg(
				qryAgrsByCurrUserReqBO.getUserId());
		logger.debug("agreementIds服务入参：" + qryLittleActOrgByUserRspBO.toString());
		
		//--3-.根据各层级id，分别查询该id所包含的协议id集合，获取到协议ID[agreementIds]
		List<Long> agreementIds = this.getAgreementIds(qryLittleActOrgByUserRspBO);
		
		//--4-.根据协议ID[agreementIds]，列表查询商城协议上架明细
		try {
			RspPageBO<QryAgrsByCurrUserRspBO> rspPageBO = new RspPageBO<QryAgrsByCurrUserRspBO>();
			
			// Skips the material filter and the paged query when no scope matched the user,
			// falling through to the zero-total response.
			if(!agreementIds.isEmpty()) {
				// --按商品id筛选协议ID
				if(!StringUtils.isEmpty(qryAgrsByCurrUserReqBO.getMaterialId())){
					// Replaces the list with the subset of these ids that match the material id,
					// which may be empty.
					agreementIds = this.supplierAgreementSkuMapper.qryAgrIdsByIdsAndMaterialName(
							agreementIds,qryAgrsByCurrUserReqBO.getMaterialId());
				}
				logger.debug("agreementIds服务入参：" + agreementIds.toString());
				Page<QryAgrsByCurrUserReqBO> page = new Page<QryAgrsByCurrUserReqBO>(
						qryAgrsByCurrUserReqBO.getPageNo(), qryAgrsByCurrUserReqBO.getPageSize());
				List<QryAgrsByCurrUserRspBO> results;
				//--判断协议ID集合不为空
				if(!agreementIds.isEmpty()) {
					// The mapper is given the Page object, and the totals below are read from that
					// page after this call, so the call must come first.
					results = supplierAgreementMapper.qryBySelectCondition(page, agreementIds, qryAgrsByCurrUserReqBO);

					//--5-.获取符合条件的协议上架明细，返回给前端结果
					rspPageBO.setRecordsTotal(page.getTotalCount());
					rspPageBO.setTotal(page.getTotalPages());
					rspPageBO.setPageNo(qryAgrsByCurrUserReqBO.getPageNo());
					
					rspPageBO.setRows(results);					
					return rspPageBO;
				}
			}
			
			//根据各层级id，分别查询该id所包含的协议id集合，获取到的协议ID集合为空，返回空结果
			rspPageBO.setRecordsTotal(0);
			rspPageBO.setTotal(0);
			rspPageBO.setPageNo(qryAgrsByCurrUserReqBO.getPageNo());
			return rspPageBO;
			
		} catch (Exception e) {
			// Any failure inside the try, including from the mappers, is logged and rethrown as
			// RSP_CODE_BUSI_SERVICE_ERROR.
			logger.error("根据当前登录用户查询商城协议列表业务服务失败" + e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR"
					,"根据当前登录用户查询商城协议列表业务服务失败");
		}
		
	}
	
	//**************************************************************
	//内部方法
	//**************************************************************
	
	/**
	 * 根据用户查询分子公司、项目单位信息服务
	 * @param userId 用户ID
	 * @return QryLittleActOrgByUserRspBO - 根据用户查询分子公司、项目单位信息服务出参
	 */
	private QryLittleActOrgByUserRspBO getUserLittleActOrg(Long userId) {
		try {
			QryLittleActOrgByUserReqBO qryLittleActOrgByUserReqBO = new QryLittleActOrgByUserReqBO();
			qryLittleActOrgByUserReqBO.setUserParamId(userId);
			// Any exception from the org service is replaced by a BusinessException with
			// RSP_CODE_CALL_THIRD_SERVICE.
			return qryLittleActOrgByUserBusiService.qryLittleActOrgByUser(qryLittleActOrgByUserReqBO);
			
		} catch (Exception e) {
			logger.error("根据当前登录用户查询商城协议列表业务服务调用根据用户查询分子公司、项目单位信息服务失败" + e);
	    	throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE",
	    			"调用根据用户查询分子公司、项目单位信息服务失败");
		}
	}
	
	
	/**
	 * 根据用户查询分子公司、项目单位信息服务结果获取协议ID集合
	 * @param qryLittleActOrgByUserRspBO 用户查询分子公司、项目单位信息服务结果
	 * @return List<Long> - 协议ID集合
	 */
	private List<Long> getAgreementIds(QryLittleActOrgByUserRspBO qryLittleActOrgByUserRspBO) {
		try {
			List<Long> agreementIds = new ArrayList<Long>();
			
			// Only a response code of "0000" yields ids; any other code returns an empty list and
			// so an empty page.
			if("0000".equals(qryLittleActOrgByUserRspBO.getRespCode())){
				Long provId = qryLittleActOrgByUserRspBO.getProvId();
				Long trade = qryLittleActOrgByUserRspBO.getTrade();
				UserOrganisationBO branchComp = qryLittleActOrgByUserRspBO.getBranchComp();
				UserOrganisationBO projectComp = qryLittleActOrgByUserRspBO.getProjectComp();
				// orgId and ids are reused by each of the four scope lookups below.
				Long orgId = null;
				List<Long> ids = null;
				if(null != qryLittleActOrgByUserRspBO.getProvId()){
					orgId= provId;
					// Scope codes pair each level with its id: 1 province id, 2 trade, 3 branch
					// company autoId, 4 project company autoId.
					ids = agreementScopeMapper.selectAgreementIdsByScopeCode(orgId,1L);
					if(ids.size()>0){
						// Results are appended without de-duplication, so if the province scope
						// returns [10, 11] and the branch scope returns [11], the list becomes
						// [10, 11, 11].
						agreementIds.addAll(ids);
					}
				}
				if(null != qryLittleActOrgByUserRspBO.getTrade()){
					orgId = trade;
					ids = agreementScopeMapper.selectAgreementIdsByScopeCode(orgId,2L);
					if(ids.size()>0){
						agreementIds.addAll(ids);
					}
				}
				if(null != qryLittleActOrgByUserRspBO.getBranchComp()){
					orgId = branchComp.getAutoId();
					ids = agreementScopeMapper.selectAgreementIdsByScopeCode(orgId,3L);
					if(ids.size()>0){
						agreementIds.addAll(ids);
					}
				}
				if(null != qryLittleActOrgByUserRspBO.getProjectComp()){
					orgId = projectComp.getAutoId();
					ids = agreementScopeMapper.selectAgreementIdsByScopeCode(orgId,4L);
					if(ids.size()>0){
						agreementIds.addAll(ids);
					}
				}
				
			}
			return agreementIds;
		} catch (Exception e) {
			// Any exception from the four scope lookups becomes RSP_CODE_DAO_ERROR.
			logger.error("根据当前登录用户查询商城协议列表业务服务根据用户查询分子公司、项目单位信息服务结果获取协议ID集合失败" + e);
			throw new BusinessException("RSP_CODE_DAO_ERROR",
	    			"根据用户查询分子公司、项目单位信息服务结果获取协议ID集合失败");
		}
	}
}

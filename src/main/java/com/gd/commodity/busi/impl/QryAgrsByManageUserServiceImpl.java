/*
 * Lists agreements for a managing user as a paged result. After checking userId and defaulting the
 * agreement source to 1, it loads the user's data permission for the agreementCheck resource and
 * copies the authorised org ids into the request as vendor department ids. When isprofess is "0",
 * the request's companyId becomes the supplier filter. An optional material id first turns into a
 * list of agreement ids, and the paged mapper query then fills a response marked "0000". The
 * getUserSupplierId helper is the only member that uses the user-info service.
 */
package com.gd.commodity.busi.impl;

import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.gd.commodity.busi.QryAgrsByManageUserService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.dao.SupplierAgreementSkuMapper;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 根据用户查询专业机构协议列表业务服务实现
 */
public class QryAgrsByManageUserServiceImpl implements QryAgrsByManageUserService {
	
	private static final Logger logger = LoggerFactory.getLogger(QryAgrsByManageUserServiceImpl.class);
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	private SupplierAgreementMapper supplierAgreementMapper;
	private SupplierAgreementSkuMapper supplierAgreementSkuMapper;
	private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;
	private PermissionCacheService permissionCacheService;

	public void setPermissionCacheService(PermissionCacheService permissionCacheService) {
		this.permissionCacheService = permissionCacheService;
	}

	public void setSupplierAgreementMapper(
			SupplierAgreementMapper supplierAgreementMapper) {
		this.supplierAgreementMapper = supplierAgreementMapper;
	}
	
	public void setSupplierAgreementSkuMapper(
			SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
		this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
	}
	
	public void setSelectUserInfoByUserIdAndCompIdBusiService(
			SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService) {
		this.selectUserInfoByUserIdAndCompIdBusiService = selectUserInfoByUserIdAndCompIdBusiService;
	}

	//**************************************************************
	//业务处理
	//**************************************************************
	@Override
	public RspPageBO<QryAgrsByManageUserRspBO> qryAgrsByManageUser(QryAgrsByManageUserReqBO qryAgrsByManageUserReqBO) {
		//--1-.接收参数，并验证
		if(isDebugEnabled){
			logger.debug("根据用户查询专业机构协议列表业务服务入参："+qryAgrsByManageUserReqBO.toString());
		}
		
		//---验证必填参数：用户userId
		if(null == qryAgrsByManageUserReqBO.getUserId()){
			// Thrown outside the try, so it is not rewrapped as RSP_CODE_BUSI_SERVICE_ERROR.
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
		}
		
		//---查询参数协议来源为空时，设置默认协议来源
		if(null == qryAgrsByManageUserReqBO.getAgreementSrc()){
			Byte agrSrc = 1;
			qryAgrsByManageUserReqBO.setAgreementSrc(agrSrc);
		}
		
		try {
			// Permission lookup is keyed by resource code and user id; a null result leaves the
			// request's department ids as they were.
			DataPermissionBean dataPermission  = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.agreementCheck,qryAgrsByManageUserReqBO.getUserId());
			if(dataPermission != null) {
				Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
				if(authorisedOrgIds != null&&!authorisedOrgIds.isEmpty()) {
					// The set is copied into a list and written onto the request only when it is
					// non-empty, so a null or empty set leaves any caller-supplied
					// vendorDepartmentIds in place.
					List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
					qryAgrsByManageUserReqBO.setVendorDepartmentIds(deptIds);
				}
			}
			
			Long supplierId = null;
			// Any other isprofess value, including null, keeps supplierId null.
			if("0".equals(qryAgrsByManageUserReqBO.getIsprofess())){
				supplierId = qryAgrsByManageUserReqBO.getCompanyId();
			}
			Page<QryAgrsByManageUserReqBO> page = new Page<QryAgrsByManageUserReqBO>(qryAgrsByManageUserReqBO.getPageNo(),
					qryAgrsByManageUserReqBO.getPageSize());
			// Starts empty so that a material filter matching no agreements returns no rows; in
			// that case the totals are read from a page that was never passed to a query.
			List<QryAgrsByManageUserRspBO> results = new ArrayList<QryAgrsByManageUserRspBO>();
			if(!StringUtils.isEmpty(qryAgrsByManageUserReqBO.getMaterialId())) {
				List<Long> agreementIds = this.supplierAgreementSkuMapper
						.qryAgrIdsByIdAndMaterialName(supplierId,qryAgrsByManageUserReqBO.getMaterialId());
				if(!agreementIds.isEmpty()) {
					results = supplierAgreementMapper.qryByManagerUserSelectCondition(
							page,qryAgrsByManageUserReqBO,agreementIds,supplierId);
				}
			}else {
				// The same query with null in place of an agreement id list.
				results = supplierAgreementMapper.qryByManagerUserSelectCondition(
						page,qryAgrsByManageUserReqBO,null,supplierId);
			}
			RspPageBO<QryAgrsByManageUserRspBO> rspPageBO = new RspPageBO<QryAgrsByManageUserRspBO>();
			rspPageBO.setRecordsTotal(page.getTotalCount());
			rspPageBO.setTotal(page.getTotalPages());
			rspPageBO.setPageNo(qryAgrsByManageUserReqBO.getPageNo());
			rspPageBO.setRows(results);	
			// This service sets the success code and description itself on every normal return.
			rspPageBO.setRespCode("0000");
			rspPageBO.setRespDesc("成功");
			return rspPageBO;
			
		} catch (Exception e) {
			// Every exception inside the try, including from the permission service, is logged and
			// rethrown as RSP_CODE_BUSI_SERVICE_ERROR.
			logger.error("根据用户查询专业机构协议列表业务服务失败" + e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR"
					,"根据用户查询专业机构协议列表业务服务失败");
		}
	 
	}
	
	//**************************************************************
	//内部方法
	//**************************************************************
	/**
	 * 查询启用协议业务服务根据用户查铺货单位信息
	 * 
	 * @param userId 用户ID
	 * @return SelectUserInfoByUserIdAndCompIdRspBO - 查询启用协议业务服务根据用户查铺货单位信息出参
	 */
	private SelectUserInfoByUserIdAndCompIdRspBO getUserSupplierId(Long userId) {
		try {
			SelectUserInfoByUserIdAndCompIdReqBO selectUserInfoAndCompIdReqBO = new SelectUserInfoByUserIdAndCompIdReqBO();
			selectUserInfoAndCompIdReqBO.setUserId(userId);
			
			SelectUserInfoByUserIdAndCompIdRspBO  selectUserInfoByUserIdAndCompIdRspBO 
				= selectUserInfoByUserIdAndCompIdBusiService.selectUserInfoByUserIdAndCompId(selectUserInfoAndCompIdReqBO);
			
			// A non-"0000" response code yields null, so a caller must check for null before
			// reading the result.
			if(!"0000".equals(selectUserInfoByUserIdAndCompIdRspBO.getRespCode())){
				return null;
			}
			
			return selectUserInfoByUserIdAndCompIdRspBO;
		} catch (Exception e) {
			// Exceptions, including one from reading the response code, become
			// RSP_CODE_CALL_THIRD_SERVICE.
			logger.error("查询启用协议业务服务根据用户查铺货单位信息失败" + e);
	    	throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE",
	    			"根据用户查铺货单位信息失败");
		}

	}
	
}

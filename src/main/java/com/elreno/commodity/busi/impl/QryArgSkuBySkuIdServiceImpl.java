/*
 * Builds the list of SKUs under the supplier agreement that carries a given SKU, for a given
 * supplier and user. Control runs through a chain of early exits: a purchasability check, the
 * lookup of agreement IDs for the SKU and supplier, then a paged SKU query on the first agreement
 * found. Measure names from that page are resolved in one batch query into a name-to-measure map.
 * Each row is copied into an output VO, with prices turned into BigDecimal by MoneyUtils. Only the
 * fully successful path sets response code "0000".
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.CheckPurchasableService;
import com.elreno.commodity.busi.QryArgSkuBySkuIdService;
import com.elreno.commodity.busi.bo.CheckPurchasableReqBO;
import com.elreno.commodity.busi.bo.CheckPurchasableRspBO;
import com.elreno.commodity.busi.bo.QryArgSkuBySkuIdRspBO;
import com.elreno.commodity.busi.bo.salearea.QryArgSkuBySkuIdReqBO;
import com.elreno.commodity.busi.vo.QryArgSkuBySkuIdVO;
import com.elreno.commodity.busi.vo.QryArgSkuVO;
import com.elreno.commodity.dao.CommodityMeasureMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.po.CommodityMeasure;
import com.elreno.commodity.po.SupplierAgreement;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.db.Page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 根据协议查询商品业务服务
 */
public class QryArgSkuBySkuIdServiceImpl implements QryArgSkuBySkuIdService {
	private static final Logger logger = LoggerFactory.getLogger(QryArgSkuBySkuIdServiceImpl.class);
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	/**
	 * These four collaborators are wired through the setters below, while the measure mapper is
	 * field-injected; a missing one surfaces as the generic service error from the catch block.
	 */
	private SkuMapper skuMapper;
	private SkuPriceMapper skuPriceMapper;
	private SupplierAgreementMapper supplierAgreementMapper;
	private CheckPurchasableService checkPurchasableService;
	@Autowired
	private CommodityMeasureMapper commodityMeasureMapper;
	
	public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}

	public void setSkuPriceMapper(SkuPriceMapper skuPriceMapper) {
		this.skuPriceMapper = skuPriceMapper;
	}

	public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
		this.supplierAgreementMapper = supplierAgreementMapper;
	}

	public void setCheckPurchasableService(CheckPurchasableService checkPurchasableService) {
		this.checkPurchasableService = checkPurchasableService;
	}
		
	@Override
	public QryArgSkuBySkuIdRspBO qryArgSkuBySkuId(QryArgSkuBySkuIdReqBO qryArgSkuBySkuIdReqBO) {
		//入参打印
		if(isDebugEnabled){
			logger.debug("根据协议查询商品业务服务入参："+qryArgSkuBySkuIdReqBO.toString());
		}	
		//入参检验
		//供货商ID[supplierId]
		if(null == qryArgSkuBySkuIdReqBO.getSupplierId()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"根据协议查询商品业务服务供货商ID[supplierId]不能为空");		
		}
		//SkuId[skuId]
		if(null == qryArgSkuBySkuIdReqBO.getSkuId()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"根据协议查询商品业务服务SkuId[skuId]不能为空");		
		}
		//UserId[userId]
		if(null == qryArgSkuBySkuIdReqBO.getUserId()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"根据协议查询商品业务服务UserId[userId]不能为空");		
		}
		try {
			QryArgSkuBySkuIdRspBO qryArgSkuBySkuIdRspBO=new QryArgSkuBySkuIdRspBO();
			if(null != qryArgSkuBySkuIdReqBO.getUserId()){
				qryArgSkuBySkuIdRspBO.setIsLogin(true);
			}else{
				qryArgSkuBySkuIdRspBO.setIsLogin(false);
			}

			//调用商品是否可购买服务
			CheckPurchasableReqBO checkPurchasableReqBO=new CheckPurchasableReqBO();
			checkPurchasableReqBO.setUserId(qryArgSkuBySkuIdReqBO.getUserId());
			checkPurchasableReqBO.setSkuId(qryArgSkuBySkuIdReqBO.getSkuId());
			checkPurchasableReqBO.setSupplierId(qryArgSkuBySkuIdReqBO.getSupplierId());		
			CheckPurchasableRspBO checkPurchasableRspBO=checkPurchasable(checkPurchasableReqBO);
			// A null response, a null flag or any flag other than 1 returns early with only the
			// login flag set and no response code.
			if(null==checkPurchasableRspBO || null==checkPurchasableRspBO.getPurchasableFlag()|| checkPurchasableRspBO.getPurchasableFlag()!=1){
				return qryArgSkuBySkuIdRspBO;
			}	
			List<Long> agreementIds=skuPriceMapper.selectBySkuIdAndsupplierId(qryArgSkuBySkuIdReqBO.getSkuId(), qryArgSkuBySkuIdReqBO.getSupplierId());
			if(null==agreementIds || agreementIds.size()<=0){
				return qryArgSkuBySkuIdRspBO;
			}
			// When several agreements match, only the first ID in the mapper's order is used.
			Long agreementId=agreementIds.get(0);
			SupplierAgreement supplierAgreement=supplierAgreementMapper.selectByPrimaryKey(agreementId);
			// A missing agreement does not stop the method; the code and name stay unset and the
			// SKU query still runs with this ID.
			if(null!=supplierAgreement){
				qryArgSkuBySkuIdRspBO.setPlaAgreementCode(supplierAgreement.getPlaAgreementCode());
				qryArgSkuBySkuIdRspBO.setAgreementName(supplierAgreement.getAgreementName());
			}
			Page<QryArgSkuBySkuIdReqBO> page= new Page<QryArgSkuBySkuIdReqBO>(qryArgSkuBySkuIdReqBO.getPageNo(), qryArgSkuBySkuIdReqBO.getPageSize());
			List<QryArgSkuBySkuIdVO> qryArgSkuBySkuIdVOs= skuMapper.qryArgSkuBySkuId(page,agreementId,qryArgSkuBySkuIdReqBO.getSupplierId(),qryArgSkuBySkuIdReqBO.getSkuId());
			List<QryArgSkuVO> qryArgSkuVOs= new ArrayList<QryArgSkuVO>();
			// An empty page returns the agreement code and name, if found, but still no response
			// code.
			if(null==qryArgSkuBySkuIdVOs || qryArgSkuBySkuIdVOs.size()<=0){
				return qryArgSkuBySkuIdRspBO;
			}
			qryArgSkuBySkuIdRspBO.setRespCode("0000");
			qryArgSkuBySkuIdRspBO.setRespDesc("成功");
			Map<String, CommodityMeasure> commodityMeasureMap=new HashMap<String, CommodityMeasure>();
			List<String> measureNameList= new ArrayList<String>();
			// Collects distinct measure names in first-seen order, so rows measured in "box",
			// "box", "piece" give the list box, piece; a null name is kept once as well.
			for(QryArgSkuBySkuIdVO qryArgSkuBySkuIdVO:qryArgSkuBySkuIdVOs){
				if(!measureNameList.contains(qryArgSkuBySkuIdVO.getMeasureName())){
					measureNameList.add(qryArgSkuBySkuIdVO.getMeasureName());
				}								
			}
			// The page has at least one row by this point, so the list is never empty here and the
			// batch query runs once per call. If the batch returns two measures with the same
			// name, the later one replaces the earlier in the map.
			if(measureNameList.size()>0){
				List<CommodityMeasure> commodityMeasures=commodityMeasureMapper.selectByMeasureNames(measureNameList);
				for(CommodityMeasure commodityMeasure:commodityMeasures){
					commodityMeasureMap.put(commodityMeasure.getMeasureName(), commodityMeasure);
				}
			}
			for(QryArgSkuBySkuIdVO qryArgSkuBySkuIdVO:qryArgSkuBySkuIdVOs){
				QryArgSkuVO qryArgSkuVO= new QryArgSkuVO();
				//金额单位处理
				if(qryArgSkuBySkuIdVO.getSalePrice()!=null){
					Long salePrice=qryArgSkuBySkuIdVO.getSalePrice();
					BigDecimal sp=MoneyUtils.Long2BigDecimal(salePrice);
					qryArgSkuVO.setSalePrice(sp);
				}
				//金额单位处理
				if(qryArgSkuBySkuIdVO.getSalePriceSum()!=null){
					Long salePriceSum=qryArgSkuBySkuIdVO.getSalePriceSum();
					BigDecimal spm=MoneyUtils.Long2BigDecimal(salePriceSum);
					qryArgSkuVO.setSalePriceSum(spm);
				}
				qryArgSkuVO.setBrandName(qryArgSkuBySkuIdVO.getBrandName());
				qryArgSkuVO.setFigure(qryArgSkuBySkuIdVO.getFigure());
				qryArgSkuVO.setManufacturer(qryArgSkuBySkuIdVO.getManufacturer());
				qryArgSkuVO.setMaterialId(qryArgSkuBySkuIdVO.getMaterialId());
				qryArgSkuVO.setMeasureName(qryArgSkuBySkuIdVO.getMeasureName());
				qryArgSkuVO.setModel(qryArgSkuBySkuIdVO.getModel());	
				qryArgSkuVO.setSkuId(qryArgSkuBySkuIdVO.getSkuId());
				qryArgSkuVO.setSkuName(qryArgSkuBySkuIdVO.getSkuName());
				qryArgSkuVO.setSpec(qryArgSkuBySkuIdVO.getSpec());
				// Rows whose measure name has no match in the batch result keep a null measure
				// type.
				if(commodityMeasureMap.size()>0 && commodityMeasureMap.get(qryArgSkuBySkuIdVO.getMeasureName())!=null){
					qryArgSkuVO.setMeasureType(commodityMeasureMap.get(qryArgSkuBySkuIdVO.getMeasureName()).getMeasureType());
				}
				qryArgSkuVOs.add(qryArgSkuVO);
			}
			qryArgSkuBySkuIdRspBO.setQryArgSkuVOs(qryArgSkuVOs);
			// The page number comes from the page object, not straight from the request.
			qryArgSkuBySkuIdRspBO.setPageNo(page.getPageNo());
			qryArgSkuBySkuIdRspBO.setRecordsTotal(page.getTotalCount());
			qryArgSkuBySkuIdRspBO.setTotal(page.getTotalPages());
			return qryArgSkuBySkuIdRspBO;
		} catch (Exception e) {
			logger.error("根据协议查询商品业务服务失败："+e);
			String resultCode="";
			// A BusinessException keeps its own code and message, falling back to the generic code
			// only when its code is null or empty. For example, a failure in checkPurchasable
			// arrives here with RSP_CODE_CALL_THIRD_SERVICE and is rethrown with that code.
			if(e instanceof BusinessException){  
				if(StringUtils.isEmpty(((BusinessException)e).getMsgCode())){
					resultCode="RSP_CODE_BUSI_SERVICE_ERROR";
				}else{
					resultCode=((BusinessException)e).getMsgCode();
				}
				throw new BusinessException(resultCode,e.getMessage());
			} 
			// Any other exception, such as a runtime error from a mapper, loses its detail apart
			// from the log line.
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
					"根据协议查询商品业务服务失败");			
		}
	}
	/**
	 * 调用商品是否可购买服务
	 */
	private CheckPurchasableRspBO checkPurchasable(CheckPurchasableReqBO checkPurchasableReqBO){
		try {
			// Any exception from the purchasable service, business or not, is turned into a
			// third-service call error here.
			CheckPurchasableRspBO checkPurchasableRspBO= checkPurchasableService.checkPurchasable(checkPurchasableReqBO);
			return checkPurchasableRspBO;
		} catch (Exception e) {
			logger.error("调用商品是否可购买服务失败"+e);
			throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE",
					"调用商品是否可购买服务失败");			
		}
	}
}

/*
 * Creates an off-agreement SKU in one transactional call. It loads the supplier agreement, the
 * agreement SKU and the master-data material, and rejects the request if any of them is missing.
 * It then writes the SKU, its commodity (SPU), the price, pictures and spec rows, and can start an
 * on-shelf approval workflow. createPASku runs these steps in a fixed order, and each private init
 * method inserts one kind of row and wraps its own failure in a BusinessException with a null
 * code. The SKU id and commodity id drawn at the start are passed through every later step. Two
 * producers publish what is not written here directly: a sync-exception log when a lookup fails,
 * and new property values found while spec rows are built.
 */
package com.elreno.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.atom.GenerateCommodityPicSeqService;
import com.elreno.commodity.atom.GenerateCommoditySeqService;
import com.elreno.commodity.atom.GeneratePASkuSeqService;
import com.elreno.commodity.atom.GeneratePropValueListSeqService;
import com.elreno.commodity.atom.GenerateSkuPicSeqService;
import com.elreno.commodity.atom.GenerateSkuSpecSeqService;
import com.elreno.commodity.atom.bo.GenerateCommodityPicSeqRspBO;
import com.elreno.commodity.atom.bo.GenerateCommoditySeqRspBO;
import com.elreno.commodity.atom.bo.GeneratePASkuSeqRspBO;
import com.elreno.commodity.atom.bo.GeneratePropValueListSeqRspBO;
import com.elreno.commodity.atom.bo.GenerateSkuPicSeqRspBO;
import com.elreno.commodity.atom.bo.GenerateSkuSpecSeqRspBO;
import com.elreno.commodity.busi.CreatePASkuService;
import com.elreno.commodity.busi.bo.supply.CreatePASkuReqBO;
import com.elreno.commodity.busi.bo.supply.CreatePASkuRspBO;
import com.elreno.commodity.busi.vo.supply.CreatePASkuPicVO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.constant.SupplyConstant;
import com.elreno.commodity.dao.CommodityMapper;
import com.elreno.commodity.dao.CommodityPropDefMapper;
import com.elreno.commodity.dao.CommodityPropGrpMapper;
import com.elreno.commodity.dao.CommodityTypeMapper;
import com.elreno.commodity.dao.EMdmMaterialMapper;
import com.elreno.commodity.dao.PropValueListMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.dao.SkuPicMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.dao.SkuSpecMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.dao.SupplierAgreementSkuMapper;
import com.elreno.commodity.intfce.bo.PropValueListConsumerBO;
import com.elreno.commodity.intfce.bo.SkuSyncExceptionLogBO;
import com.elreno.commodity.po.Commodity;
import com.elreno.commodity.po.CommodityPropDef;
import com.elreno.commodity.po.CommodityPropGrp;
import com.elreno.commodity.po.CommodityType;
import com.elreno.commodity.po.EMdmMaterial;
import com.elreno.commodity.po.PropValueList;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuOnShelveLog;
import com.elreno.commodity.po.SkuPic;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.commodity.po.SkuSpec;
import com.elreno.commodity.po.SkuSyncExceptionLog;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.commodity.po.SupplierAgreementSku;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;
import com.quanovio.commodity.config.TopicConfig;
import com.quanovio.commodity.dao.CommodityPicMapper;
import com.quanovio.commodity.dao.po.CommodityPic;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.mq.proxy.ProxyMessage;
import com.quanovio.plugin.mq.proxy.ProxyMessageProducer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 协议外商品保存
 */
public class CreatePASkuServiceImpl implements CreatePASkuService {
	private static final Logger logger = LoggerFactory.getLogger( CreatePASkuServiceImpl.class );
    /**
     * Read once when the instance is built, so later changes to the logger level do not change
     * whether the request is dumped at debug level.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    
    private GeneratePASkuSeqService generatePASkuSeqService;//生成非协议单品ID原子服务
    
    private SupplierAgreementMapper supplierAgreementMapper;//供应商协议信息
    
    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;//供协议商品库信息
    
    private EMdmMaterialMapper eMdmMaterialMapper;
    
    private GenerateCommoditySeqService generateCommoditySeqService;//序列
    
    private GenerateCommodityPicSeqService generateCommodityPicSeqService;
    
    private GenerateSkuPicSeqService generateSkuPicSeqService;
    
    private GenerateSkuSpecSeqService generateSkuSpecSeqService;
    
    private  SkuMapper skuMapper;
    
    private CommodityMapper commodityMapper;
    
    private CommodityPicMapper commodityPicMapper;
    
    private SkuPicMapper skuPicMapper;
    
    private SkuSpecMapper skuSpecMapper;
    
    private SkuPriceMapper skuPriceMapper;
    
    private BpmStartBusinService bpmStartBusinService;
    
    private SkuOnShelveLogMapper skuOnShelveLogMapper;
    
    private CommodityTypeMapper commodityTypeMapper;
    
    private CommodityPropGrpMapper commodityPropGrpMapper;
    
    private CommodityPropDefMapper commodityPropDefMapper;
    
    private PropValueListMapper propValueListMapper;
    
    private GeneratePropValueListSeqService generatePropValueListSeqService;
    
    /**
     * Supplies the topic and tag names used by both producers: the property-value topic in
     * initPropValueList and the SKU-sync insert topic in sendMsgForSkuSyncExceptionLog.
     */
    @Resource
    private TopicConfig   topicConfig;
    
    /**
     * Publishes newly seen property values, so initPropValueList can return an id before the value
     * row exists in propValueListMapper's table.
     */
    @Resource(name="propValueListInstServiceProducer")
    private ProxyMessageProducer propValueListInstServiceProducer;
    
    /**
     * Publishes the SKU sync exception log built when the agreement, agreement SKU or material
     * lookup comes back empty.
     */
    @Resource(name="skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer producer;
    
	/**
	 * @param generatePropValueListSeqService the generatePropValueListSeqService to set
	 */
	public void setGeneratePropValueListSeqService(
			GeneratePropValueListSeqService generatePropValueListSeqService) {
		this.generatePropValueListSeqService = generatePropValueListSeqService;
	}
	/**
	 * @param propValueListMapper the propValueListMapper to set
	 */
	public void setPropValueListMapper(PropValueListMapper propValueListMapper) {
		this.propValueListMapper = propValueListMapper;
	}
	/**
	 * @param commodityPropDefMapper the commodityPropDefMapper to set
	 */
	public void setCommodityPropDefMapper(
			CommodityPropDefMapper commodityPropDefMapper) {
		this.commodityPropDefMapper = commodityPropDefMapper;
	}
	/**
	 * @param commodityPropGrpMapper the commodityPropGrpMapper to set
	 */
	public void setCommodityPropGrpMapper(
			CommodityPropGrpMapper commodityPropGrpMapper) {
		this.commodityPropGrpMapper = commodityPropGrpMapper;
	}
	/**
	 * @param commodityTypeMapper the commodityTypeMapper to set
	 */
	public void setCommodityTypeMapper(CommodityTypeMapper commodityTypeMapper) {
		this.commodityTypeMapper = commodityTypeMapper;
	}
	/**
	 * @param skuOnShelveLogMapper the skuOnShelveLogMapper to set
	 */
	public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
		this.skuOnShelveLogMapper = skuOnShelveLogMapper;
	}
	/**
	 * @param generatePASkuSeqService the generatePASkuSeqService to set
	 */
	public void setGeneratePASkuSeqService(
			GeneratePASkuSeqService generatePASkuSeqService) {
		this.generatePASkuSeqService = generatePASkuSeqService;
	}
	/**
	 * @param supplierAgreementMapper the supplierAgreementMapper to set
	 */
	public void setSupplierAgreementMapper(
			SupplierAgreementMapper supplierAgreementMapper) {
		this.supplierAgreementMapper = supplierAgreementMapper;
	}
	/**
	 * @param supplierAgreementSkuMapper the supplierAgreementSkuMapper to set
	 */
	public void setSupplierAgreementSkuMapper(
			SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
		this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
	}
	/**
	 * @param eMdmMaterialMapper the eMdmMaterialMapper to set
	 */
	public void seteMdmMaterialMapper(EMdmMaterialMapper eMdmMaterialMapper) {
		this.eMdmMaterialMapper = eMdmMaterialMapper;
	}
	/**
	 * @param generateCommoditySeqService the generateCommoditySeqService to set
	 */
	public void setGenerateCommoditySeqService(
			GenerateCommoditySeqService generateCommoditySeqService) {
		this.generateCommoditySeqService = generateCommoditySeqService;
	}
	/**
	 * @param generateCommodityPicSeqService the generateCommodityPicSeqService to set
	 */
	public void setGenerateCommodityPicSeqService(
			GenerateCommodityPicSeqService generateCommodityPicSeqService) {
		this.generateCommodityPicSeqService = generateCommodityPicSeqService;
	}
	/**
	 * @param generateSkuPicSeqService the generateSkuPicSeqService to set
	 */
	public void setGenerateSkuPicSeqService(
			GenerateSkuPicSeqService generateSkuPicSeqService) {
		this.generateSkuPicSeqService = generateSkuPicSeqService;
	}
	/**
	 * @param generateSkuSpecSeqService the generateSkuSpecSeqService to set
	 */
	public void setGenerateSkuSpecSeqService(
			GenerateSkuSpecSeqService generateSkuSpecSeqService) {
		this.generateSkuSpecSeqService = generateSkuSpecSeqService;
	}
	/**
	 * @param skuMapper the skuMapper to set
	 */
	public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}
	/**
	 * @param commodityMapper the commodityMapper to set
	 */
	public void setCommodityMapper(CommodityMapper commodityMapper) {
		this.commodityMapper = commodityMapper;
	}
	/**
	 * @param commodityPicMapper the commodityPicMapper to set
	 */
	public void setCommodityPicMapper(CommodityPicMapper commodityPicMapper) {
		this.commodityPicMapper = commodityPicMapper;
	}
	/**
	 * @param skuPicMapper the skuPicMapper to set
	 */
	public void setSkuPicMapper(SkuPicMapper skuPicMapper) {
		this.skuPicMapper = skuPicMapper;
	}
	/**
	 * @param skuSpecMapper the skuSpecMapper to set
	 */
	public void setSkuSpecMapper(SkuSpecMapper skuSpecMapper) {
		this.skuSpecMapper = skuSpecMapper;
	}
	/**
	 * @param skuPriceMapper the skuPriceMapper to set
	 */
	public void setSkuPriceMapper(SkuPriceMapper skuPriceMapper) {
		this.skuPriceMapper = skuPriceMapper;
	}
	/**
	 * @param bpmStartBusinService the bpmStartBusinService to set
	 */
	public void setBpmStartBusinService(BpmStartBusinService bpmStartBusinService) {
		this.bpmStartBusinService = bpmStartBusinService;
	}
	/**
     * 创建商品保存服务
     * @param createPASkuReqBO
     * @return
     */
    @Override
    @Transactional
    public CreatePASkuRspBO createPASku(CreatePASkuReqBO createPASkuReqBO) {
    	if(isDebugEnabled){
    		logger.debug("创建商品业务服务入参："+createPASkuReqBO.toString());
    	}
    	// Every failure below, including the deliberate not-found throw, lands in the catch at the
    	// end. That catch rethrows it as a BusinessException carrying a result code.
    	try{
    		//根据协议ID查询协议相关信息
    		SupplierAgreement supplierAgreement = supplierAgreementMapper.selectById(createPASkuReqBO.getAgreementId(), createPASkuReqBO.getSupplierId());
    		//根据协议商品ID查询协议商品信息
    		//入参不带上协议采购价
    		SupplierAgreementSku supplierAgreementSku = supplierAgreementSkuMapper.selectNotSkuPriceById(createPASkuReqBO.getAgreementSkuId(), createPASkuReqBO.getSupplierId());
    		//根据主数据ID查询商品信息
    		EMdmMaterial eMdmMaterial = eMdmMaterialMapper.selectByPrimaryKey(createPASkuReqBO.getMaterialId());
    		// Both stay null when the material is not found, and commodityType also stays null
    		// when the material has no catalog id. Later steps then use the agreement SKU's
    		// commodity type, or skip the group and existing-commodity lookups.
    		List<Map<String, Object>> propMap=null;
    		CommodityType commodityType=null;
    		if(null!=eMdmMaterial){
    			//根据主数据ID查询商品属性信息
        		propMap = eMdmMaterialMapper.qryPropNameAndValue(eMdmMaterial.getSysId(), eMdmMaterial.getCatalogId(), createPASkuReqBO.getMaterialId());
        		//根据主数据分类查询商品业务分类
        		if(null != eMdmMaterial.getCatalogId()){
        			// Maps the master-data catalog to a business commodity type. The result
        			// decides whether the new SKU joins an existing commodity of this supplier and
        			// which property group its specs get.
        			commodityType = commodityTypeMapper.selectByCatalogId(eMdmMaterial.getCatalogId());
        		}
    		}
    		//验证采购协议、供协议商品库、主数据不能为空
    		if(null==supplierAgreement ||null==supplierAgreementSku || null==eMdmMaterial){
    			// The property and type lookups above run before this check, but nothing is
    			// written until all three records exist. The failure is first published as a
    			// sync-exception log message. If that publish itself fails, its own null-code
    			// BusinessException replaces the one below.
    			String errorMsg = "协议或者主数据不存在";
    			//发送异常记录
    			sendMsgForSkuSyncExceptionLog(createPASkuReqBO, errorMsg);
    			// This code survives the outer catch. The caller sees RSP_CODE_THREE_DATA_NULL
    			// with the caught exception's message appended after the prefix. After this point
    			// the SKU and commodity ids are drawn, and initSku must run before initCommodity,
    			// because the commodity code is built from the SKU id.
    			throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "协议或者主数据不存在");
    		}
    		//生成商品ID（SKU ID）
    		GeneratePASkuSeqRspBO generatePASkuSeqRspBO = generatePASkuSeqService.generatePASkuSeq();
    		//生成商品ID（SPU ID）
    		GenerateCommoditySeqRspBO generateCommoditySeqRspBO = generateCommoditySeqService.generateCommoditySeq();
    		//商品保存->入库到商品表sku商品表
    		Sku sku = initSku(createPASkuReqBO, supplierAgreement, supplierAgreementSku, eMdmMaterial, generateCommoditySeqRspBO, generatePASkuSeqRspBO, commodityType);
    		//商品保存->入库到商品表commodity商品（SPU）表
    		Commodity commodity = initCommodity(createPASkuReqBO, supplierAgreement, supplierAgreementSku, generateCommoditySeqRspBO, sku, commodityType);
    		//商品保存-->初始化商品价格
    		initSkuPrice(sku, createPASkuReqBO, supplierAgreementSku);
    		//商品保存->商品保存->初始化SKU图片
    		initSkuPic(commodity,generatePASkuSeqRspBO, createPASkuReqBO);
    		//商品保存->商品保存->初始化商品规格
    		initSkuSpec(propMap, commodity, sku, createPASkuReqBO, supplierAgreementSku, commodityType, eMdmMaterial);
    		//判断发布状态
        	if (0 == createPASkuReqBO.getOperateType()) {
        		//商品发布上架审核->启动工作流
        		skuOnShelveApprove(createPASkuReqBO, sku.getSkuId(), supplierAgreement);
        	}
        	// Reached only after every insert, and for operateType 0 the workflow start, has
        	// succeeded. The returned skuId is the generated sequence value that was also stored
        	// on the SKU.
        	CreatePASkuRspBO  createPASkuRspBO = new CreatePASkuRspBO();
        	createPASkuRspBO.setSkuId(generatePASkuSeqRspBO.getSkuId());
        	createPASkuRspBO.setSupplierId(createPASkuReqBO.getSupplierId());
        	createPASkuRspBO.setIsSuccess(true);
        	createPASkuRspBO.setResltMsg("商品生成成功");
			return  createPASkuRspBO;
    	}catch (Exception e) {
			// The original exception is only logged here. Callers receive just the rewritten code
			// and message.
			logger.error("创建商品业务服务出错"+e);
			String resultCode = "";
	        // The init methods throw BusinessException with a null code, and
	        // StringUtils.isEmpty(null) is true. So a failure in initSkuPrice reaches the caller
	        // as code CREATE_SKU_SERVICE_RSP_FAIL, with the prefix followed by that method's
	        // message.
	        if (e instanceof BusinessException) {
	            if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
	                resultCode = "CREATE_SKU_SERVICE_RSP_FAIL";
	            } else {
	                resultCode = ((BusinessException) e).getMsgCode();
	            }
	    		throw new BusinessException(resultCode, "创建商品业务服务失败:"+e.getMessage());
	        }
	        // Any exception that is not a BusinessException ends here with a generic code and no
	        // detail from the original message.
	        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "创建商品业务服务失败");
		}
    }

    /**
     * 商品保存->入库到商品表sku商品表
     * @param createPASkuReqBO
     * @param supplierAgreement
     * @return
     */
    private Sku initSku(CreatePASkuReqBO createPASkuReqBO,
					SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku, EMdmMaterial eMdmMaterial,
					GenerateCommoditySeqRspBO generateCommoditySeqRspBO, GeneratePASkuSeqRspBO generatePASkuSeqRspBO,
					CommodityType commodityType) {
    	try {
    		Sku sku = new Sku();
            // The SKU id comes from the off-agreement SKU sequence drawn in createPASku.
            // initSkuPic and the response use the same value.
            sku.setSkuId(generatePASkuSeqRspBO.getSkuId());
            //商品（SPU）已存在时挂到已有SPU下
            Commodity commodity = null != commodityType ? commodityMapper.selectByTypeIdAndSupplierId(commodityType.getCommodityTypeId(), supplierAgreement.getSupplierId()) : null;
            // This repeats the lookup initCommodity does, so the SKU points at the same commodity
            // that initCommodity returns. If the supplier already has a commodity of this type,
            // for example id 500, the SKU uses 500 and the freshly drawn commodity id goes unused.
            // Otherwise the drawn id is used, and initCommodity inserts a commodity with that same
            // id.
            sku.setCommodityId(null != commodity ? commodity.getCommodityId() : generateCommoditySeqRspBO.getCommodityId());
            // The supplier id comes from the request, while the supplier and vendor names come
            // from the loaded agreement.
            sku.setSupplierId(createPASkuReqBO.getSupplierId());
            sku.setSupplierName(supplierAgreement.getSupplierName());
            sku.setVendorId(supplierAgreement.getVendorId());
            sku.setVendorName(supplierAgreement.getVendorName());
            //协议商品有物料编码时保存到MATERIAL_ID
    		if(!StringUtils.isEmpty(supplierAgreementSku.getMaterialId())){
    			// A non-empty agreement-SKU material id must be numeric text. A value like "12A"
    			// makes parseLong throw, which becomes the null-code "初始化单品SKU失败" error below.
    			sku.setMaterialId(Long.parseLong(supplierAgreementSku.getMaterialId()));
    		}else{
    			//否则保存主数据物料编码
            	sku.setMaterialId(eMdmMaterial.getMaterialCode());
    		}
            // The long name and the manufacturer model come from the master-data material, not
            // from the request.
            sku.setSkuLongName(eMdmMaterial.getLongDesc());
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            sku.setMeasureId(supplierAgreementSku.getMeasureId());
            sku.setMeasureName(supplierAgreementSku.getMeasureName());
            sku.setMfgSku(eMdmMaterial.getMainModel());
            sku.setPreDeliverDay(supplierAgreementSku.getSupplyCycle());
            //保存业务分类主数据ID
            if(null!=commodityType && null!=commodityType.getCommodityTypeId()){
            	// The business type mapped from the catalog wins when it has an id. Otherwise the
            	// agreement SKU's own commodity type is used. initCommodity applies the same
            	// choice.
            	sku.setCommodityTypeId(commodityType.getCommodityTypeId());
            }else{
            	sku.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            // agrLocation must be present on the agreement, because a null value fails in intValue
            // and aborts the SKU insert.
            sku.setSkuLocation(supplierAgreement.getAgrLocation().intValue());
            sku.setSkuName(createPASkuReqBO.getSkuName());
            // getSkuPics must not be null, because isEmpty is called on it directly. The first
            // picture with isPrimary == 1 becomes the main picture. For pictures flagged [0, 1,
            // 1], the second one is chosen, and with no flagged picture the main picture stays
            // unset.
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
            	 for (CreatePASkuPicVO  createPASkuPicVO: createPASkuReqBO.getSkuPics()) {
            		 if (null != createPASkuPicVO.getIsPrimary() && 1==createPASkuPicVO.getIsPrimary() ) {
            			 sku.setSkuMainPicUrl(createPASkuPicVO.getSkuPicUrl());
            			 break;
					}
				}
			}
            sku.setSkuDetail(createPASkuReqBO.getSkuDetail());
            // 初始化包装参数
            String packageParam = this.initPackageParam(createPASkuReqBO);
            // Stored as the JSON string built by initPackageParam, not as separate columns.
            sku.setPackParam(packageParam);
            sku.setOnShelveWay(createPASkuReqBO.getOnShelveWay());
            // Only on-shelve way 2 copies the optional pre-on-shelve day and shelf time. Any other
            // way leaves both unset even if the request carries them.
            if(2==createPASkuReqBO.getOnShelveWay()){
            	if(null!=createPASkuReqBO.getPreOnShelveDay()){
            		sku.setPreOnShelveDay(createPASkuReqBO.getPreOnShelveDay());
            	}
            	if(null!=createPASkuReqBO.getOnShelveTime()){
            		sku.setOnShelveTime(createPASkuReqBO.getOnShelveTime());
            	}
            }
            // operateType 0 sets the pushing status and later triggers the approval workflow. 1
            // sets draft. Any other value leaves skuSkuStatus unset.
            if (0 == createPASkuReqBO.getOperateType()) {
            	sku.setSkuStatus(Constant.SKU_STATUS_PUSHING);
			}
            if (1 == createPASkuReqBO.getOperateType()) {
            	sku.setSkuStatus(Constant.SKU_STATUS_DRAFT);
			}
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            // Marks the SKU as not belonging to a supplier agreement, which is what separates
            // these rows from agreement SKUs.
            sku.setIsSupplierAgreement(Constant.IS_NOT_SUPPLIER_AGREEMENT);
            sku.setCreateLoginId(createPASkuReqBO.getUserId());
            sku.setCreateTime(new Date());
            sku.setIsDelete(Constant.IS_DELETE);
    		skuMapper.insertSelective(sku);
            return sku;
		} catch (Exception e) {
			logger.error("创建商品业务服务sku初始化失败"+e);
			// The null message code is what createPASku turns into CREATE_SKU_SERVICE_RSP_FAIL.
			throw new BusinessException(null, "初始化单品SKU失败");
		}
	}
    
    /**
     * 初始化包装参数
     * @param createPASkuReqBO
     * @return
     */
    private String initPackageParam(CreatePASkuReqBO createPASkuReqBO) {
    	// Builds one JSON object with five fixed keys for length, width, height, weight and
    	// packing list.
    	JSONObject json = new JSONObject();
    	// Empty and null inputs are both stored as a null entry. With fastjson's default
    	// serialization, null entries are left out of the string. So a request with only length
    	// "10" and weight "2" yields {"packParamLong":"10","packParamWeight":"2"}.
    	if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamLong())){
    		json.put("packParamLong", createPASkuReqBO.getPackParamLong());
    	}else{
    		json.put("packParamLong",null);
    	}
    	if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamWide())){
    		json.put("packParamWide", createPASkuReqBO.getPackParamWide());
    	}else{
    		json.put("packParamWide",null);
    	}
    	if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamHigh())){
		    json.put("packParamHigh", createPASkuReqBO.getPackParamHigh());
    	}else{
    		json.put("packParamHigh",null);
    	}
    	if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamWeight())){
	    	json.put("packParamWeight", createPASkuReqBO.getPackParamWeight());
    	}else{
    		json.put("packParamWeight",null);
    	}
    	if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamList())){
	    	json.put("packParamList", createPASkuReqBO.getPackParamList());
    	}else{
    		json.put("packParamList",null);
    	}
	    return json.toJSONString();
	}

	/**
     * 商品保存->入库到商品表commodity商品（SPU）表
     * @param createPASkuReqBO
     * @param supplierAgreement
     * @return
     */
    private Commodity initCommodity(CreatePASkuReqBO createPASkuReqBO,
						SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku,
						GenerateCommoditySeqRspBO generateCommoditySeqRspBO, Sku sku,
						CommodityType commodityType) {
    	try {
    		// Created before the lookup, but it is only filled and inserted when no existing
    		// commodity is found.
    		Commodity newCommodity = new Commodity();
    		// Same type-and-supplier lookup as in initSku. Without a commodity type the lookup is
    		// skipped, and a new commodity is always created.
    		Commodity commodity = null != commodityType ? commodityMapper.selectByTypeIdAndSupplierId(commodityType.getCommodityTypeId(), supplierAgreement.getSupplierId()) : null;
    		if(null!=commodity){
    			// An existing commodity is reused unchanged, and no commodity picture is added for
    			// it.
    			return commodity;
    		}
            // The commodity code is the SKU id as text. For SKU id 9001 it is "9001", which is why
            // initSku has to run first.
            newCommodity.setCommodityCode(String.valueOf(sku.getSkuId()));
            // The location is fixed at 1 for every new commodity, unlike the SKU, which takes the
            // agreement's location.
            newCommodity.setCommodityLocation(new Long(1));
            if(null!=commodityType && null!=commodityType.getCommodityTypeId()){
            	newCommodity.setCommodityTypeId(commodityType.getCommodityTypeId());
            }else{
            	newCommodity.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            newCommodity.setSupplierId(supplierAgreement.getSupplierId());
            newCommodity.setSupplierName(supplierAgreement.getSupplierName());
            newCommodity.setCreateLoginId(createPASkuReqBO.getUserId());
            newCommodity.setCreateTime(new Date());
            newCommodity.setIsDelete(Constant.IS_DELETE);
            // This must be the same drawn id that initSku stored on the SKU when no existing
            // commodity was found. Otherwise SKU and commodity would not link.
            newCommodity.setCommodityId(generateCommoditySeqRspBO.getCommodityId());
            // The supplier id is also used as the shop id.
            newCommodity.setSupplierShopId(supplierAgreement.getSupplierId());
            commodityMapper.insertSelective(newCommodity);
            //初始化商品图片
            initCommodityPic(newCommodity, createPASkuReqBO);
            return newCommodity;
		} catch (Exception e) {
			logger.error("创建商品业务服务SPU初始化失败"+e);
			throw new BusinessException(null, "初始化商品（SPU）失败");
		}
	}

	/**
     * 初始化SPU图片
     * @param commodity
     * @param createPASkuReqBO
     */
	private void initCommodityPic(Commodity commodity, CreatePASkuReqBO createPASkuReqBO) {
		// Writes exactly one picture row for a new commodity, with one sequence id drawn per call.
		try {
			GenerateCommodityPicSeqRspBO generateCommodityPicSeqRspBO = generateCommodityPicSeqService.generateCommodityPicSeq();
			CommodityPic commodityPic = new CommodityPic();
			commodityPic.setCommodityPicId(generateCommodityPicSeqRspBO.getCommodityPicId());
            commodityPic.setCommodityId(commodity.getCommodityId());
            // The URL comes from the first request picture flagged isPrimary == 1, the same rule
            // initSku uses. With no flagged picture, the row is inserted without a URL.
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
            	 for (CreatePASkuPicVO  createPASkuPicVO: createPASkuReqBO.getSkuPics()) {
            		 if (null != createPASkuPicVO.getIsPrimary() && 1==createPASkuPicVO.getIsPrimary() ) {
            			 commodityPic.setCommodityPicUrl(createPASkuPicVO.getSkuPicUrl());
            			 break;
					}
				}
			}
            commodityPic.setSupplierId(createPASkuReqBO.getSupplierId());
            commodityPic.setCreateLoginId(createPASkuReqBO.getUserId());
            commodityPic.setCreateTime(new Date());
            commodityPic.setIsDelete(Constant.IS_DELETE);
            commodityPicMapper.insertSelective(commodityPic);
        } catch (Exception e) {
			logger.error("创建商品业务服务商品SPU图片初始化失败"+e);
			throw new BusinessException(null, "初始化商品SPU图片失败");
		} 
	}

	/**
     * 商品保存-->初始化商品价格
     * @param sku
     * @param createPASkuReqBO
     * @param supplierAgreementSku
     */
	private void initSkuPrice(Sku sku, CreatePASkuReqBO createPASkuReqBO, SupplierAgreementSku supplierAgreementSku) {
		// Builds one price row for the SKU and inserts it with a plain insert rather than a
		// selective one.
		try {
			SkuPrice skuPrice = new SkuPrice();
			skuPrice.setSkuId(sku.getSkuId());
            skuPrice.setAgreementId(createPASkuReqBO.getAgreementId());
            skuPrice.setAgreementSkuId(createPASkuReqBO.getAgreementSkuId());
            // The agreement price comes from the agreement SKU's buy price. The member price is
            // set equal to the sale price.
            skuPrice.setAgreementPrice(supplierAgreementSku.getBuyPrice());
            skuPrice.setSalePrice(supplierAgreementSku.getSalePrice());
            skuPrice.setMemberPrice(supplierAgreementSku.getSalePrice());
            // The market price is optional. When present, MoneyUtils converts the request's
            // BigDecimal into the Long stored on the price row.
            if(null!=createPASkuReqBO.getMarketPrice()){
            	skuPrice.setMarketPrice(MoneyUtils.BigDecimal2Long(createPASkuReqBO.getMarketPrice()));
            }
            skuPrice.setSupplierId(createPASkuReqBO.getSupplierId());
            skuPrice.setCreateLoginId(createPASkuReqBO.getUserId());
            skuPrice.setCreateTime(new Date());
            // The currency type is fixed to the RMB constant.
            skuPrice.setCurrencyType(Constant.CURRENCY_TYPE_RMB);
            skuPrice.setIsDelete(Constant.IS_DELETE);
            skuPriceMapper.insert(skuPrice);
		} catch (Exception e) {
			logger.error("创建商品业务服务初始化商品价格失败"+e);
			throw new BusinessException(null, "初始化商品价格失败");
		}
	}
	/**
     * 初始化SKU图片
     * @param commodity
     * @param generatePASkuSeqRspBO
     * @param createPASkuReqBO
     */
	private void initSkuPic(Commodity commodity, GeneratePASkuSeqRspBO generatePASkuSeqRspBO, CreatePASkuReqBO createPASkuReqBO) {
		try {
			 // An empty picture list inserts no rows. A null list fails in isEmpty and aborts the
			 // whole creation.
			 if (!createPASkuReqBO.getSkuPics().isEmpty()) {
				 List<SkuPic> skuPics = new ArrayList<SkuPic>();
				 for (CreatePASkuPicVO  createPASkuPicVO: createPASkuReqBO.getSkuPics()) {
					// Draws one sequence id per picture, so three request pictures cost three
					// sequence calls and make one batch insert of three rows.
					GenerateSkuPicSeqRspBO generateSkuPicSeqRspBO =generateSkuPicSeqService.generateSkuPicSeq();
					SkuPic skuPic = new SkuPic();
					skuPic.setSkuPicId(generateSkuPicSeqRspBO.getSkuPicId());
					// Each picture is tied to both the commodity returned by initCommodity, new or
					// existing, and the new SKU id.
					skuPic.setCommodityId(commodity.getCommodityId());
		            skuPic.setSkuId(generatePASkuSeqRspBO.getSkuId());
		            skuPic.setSkuPicUrl(createPASkuPicVO.getSkuPicUrl());
		            skuPic.setSupplierId(createPASkuReqBO.getSupplierId());
		            skuPic.setCreateLoginId(createPASkuReqBO.getUserId());
		            skuPic.setCreateTime(new Date());
		            skuPic.setIsDelete(Constant.IS_DELETE);
		            skuPic.setRemark(createPASkuPicVO.getRemark());
		            // Order and primary flag are copied only when given, and missing values stay
		            // unset on the row.
		            if(null!=createPASkuPicVO.getPicOrder()){
		            	skuPic.setPicOrder(createPASkuPicVO.getPicOrder());
		            }
		            if(null!=createPASkuPicVO.getIsPrimary()){
		            	skuPic.setIsPrimary(createPASkuPicVO.getIsPrimary());
		            }
		            skuPics.add(skuPic);
				}
				// The list is created just above, so this branch runs whenever at least one
				// picture was given.
				if (skuPics != null ) {
	        		skuPicMapper.insertSkuPicBatch(skuPics);
	        	}
        	}
		} catch (Exception e) {
			logger.error("创建商品业务服务初始化SKU图片失败"+e);
			throw new BusinessException(null, "初始化单品SKU图片失败");
		}
	}
	/**
     * 初始化商品规格
     * @param propMaps
     * @param commodity
     * @param sku
     * @param createPASkuReqBO
     * @param supplierAgreementSku
     * @param commodityType
     * @param eMdmMaterial
     */
	private void initSkuSpec(List<Map<String, Object>>  propMaps, Commodity commodity, Sku sku, CreatePASkuReqBO createPASkuReqBO, SupplierAgreementSku supplierAgreementSku, CommodityType commodityType, EMdmMaterial eMdmMaterial) {
		// Spec rows come from one of two sources. Master-data property rows are used when any
		// exist, and only if there are none are the agreement SKU's model, figure, spec and
		// texture fields used.
		try {
			//查询业务分类是否有标签组ID
			List<CommodityPropGrp> commodityPropGrps=null;
			// Without a commodity type no group is looked up, and the spec rows get no property
			// group id.
			if(null!=commodityType){
				commodityPropGrps = commodityPropGrpMapper.qryPowerByTypeId(commodityType.getCommodityTypeId());
			}
			List<SkuSpec> skuSpecs = new ArrayList<SkuSpec>();
			//如果查询主数据属性表属性有属性名
			if (null!=propMaps && !propMaps.isEmpty()) {
				// Each row is read by the keys propName, propValue and propValueId, so the query
				// behind qryPropNameAndValue must return those keys.
				for(Map<String, Object> map : propMaps){
					String propName = (String)map.get("propName");
					// Rows with an empty property name are skipped before any sequence id is
					// drawn.
					if(StringUtils.isEmpty(propName)){
						continue;
					}
					 SkuSpec skuSpec = new SkuSpec();
					 // The spec id is drawn before the definition lookup. A row whose name has no
					 // definition uses a sequence value but adds no spec.
					 GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
			         skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
			         skuSpec.setCommodityId(commodity.getCommodityId());
			         skuSpec.setSkuId(sku.getSkuId());
			         skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
			         //根据属性名到属性定义表查CommoditySpecId
			         CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName(propName);
		        	//属性定义定义ID，根据属性名称到属性定义表查询
			        if(null!=commodityPropDef){
			        	skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
			        	skuSpec.setPropName((String)map.get("propName"));
			        	skuSpec.setPropShowName((String)map.get("propName"));
			        	//属性值id，根据属性值查询属性取出ID
			        	PropValueList propValueList = initPropValueList(commodityPropDef.getCommodityPropDefId(), propName, (String) map.get("propValue"));
			        	// initPropValueList returns null only when no stored value matches and
			        	// propValue is null. In that case the id supplied by the master-data row
			        	// is used instead.
			        	if(null!=propValueList){
			        		skuSpec.setPropValueListId(propValueList.getPropValueListId());
			        	}else{
			        		skuSpec.setPropValueListId((Long) map.get("propValueId"));
			        	}
			        	skuSpec.setPropValue((String)map.get("propValue"));
			            skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
			            skuSpec.setCreateTime(new Date());
			            skuSpec.setIsDelete(Constant.IS_DELETE);
			            //设置标签模板组ID
			            if(null!=commodityPropGrps && commodityPropGrps.size()>0){
			            	// When the type has several property groups, only the first one
			            	// returned is used.
			            	skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
			            }
			            skuSpecs.add(skuSpec);
			        }
				}
			}else if(null!=supplierAgreementSku){
				//型号
				String model = supplierAgreementSku.getModel();
				//图号
				String figure = supplierAgreementSku.getFigure();
				//规格
				String spec = supplierAgreementSku.getSpec();
				//材质
				String texture = supplierAgreementSku.getTexture();
				 // Each of the four agreement fields adds one spec only when non-empty. Model "A1"
				 // with texture "Q235" and empty figure and spec gives two rows, 型号 and 材质.
				 if (!StringUtils.isEmpty(model)) {
					 SkuSpec skuSpec = new SkuSpec();
					 GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
			         skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
			         skuSpec.setCommodityId(commodity.getCommodityId());
			         skuSpec.setSkuId(sku.getSkuId());
			         skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
			         //保存标签模板组ID
			         if(null!=commodityPropGrps && commodityPropGrps.size()>0){
			        	 skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
			         }
			         // Unlike the master-data branch, a missing definition does not drop the spec
			         // here. The row is still added, just without a spec definition id or
			         // value-list id.
			         CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("型号");
			         if(null!=commodityPropDef){
			        	 skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
			         }
			         skuSpec.setPropName("型号");
			         skuSpec.setPropShowName("型号");
			         // A value-list id is resolved only when the definition exists, because the
			         // lookup is keyed on the definition id.
			         PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "型号", model) : null;
		        	 if(null!=propValueList){
		        		 skuSpec.setPropValueListId(propValueList.getPropValueListId());
		        	 }
			         skuSpec.setPropValue(model);
			         skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
			         skuSpec.setCreateTime(new Date());
			         skuSpec.setIsDelete(Constant.IS_DELETE);
			         skuSpecs.add(skuSpec);
				 }
				 if (!StringUtils.isEmpty(figure)) {
					 SkuSpec skuSpec = new SkuSpec();
					 GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
			         skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
			         skuSpec.setCommodityId(commodity.getCommodityId());
			         skuSpec.setSkuId(sku.getSkuId());
			         skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
			         if(null!=commodityPropGrps && commodityPropGrps.size()>0){
			        	 skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
			         }
			         // Same steps as the model block, with the figure field and the 图号 definition.
			         CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("图号");
			         if(null!=commodityPropDef){
			        	 skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
			         }
			         skuSpec.setPropName("图号");
			         skuSpec.setPropShowName("图号");
			         PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "图号", figure) : null;
		        	 if(null!=propValueList){
		        		 skuSpec.setPropValueListId(propValueList.getPropValueListId());
		        	 }
			         skuSpec.setPropValue(figure);
			         skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
			         skuSpec.setCreateTime(new Date());
			         skuSpec.setIsDelete(Constant.IS_DELETE);
			         skuSpecs.add(skuSpec);
				 }
				 if (!StringUtils.isEmpty(spec)) {
					 SkuSpec skuSpec = new SkuSpec();
					 GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
			         skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
			         skuSpec.setCommodityId(commodity.getCommodityId());
			         skuSpec.setSkuId(sku.getSkuId());
			         skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
			         if(null!=commodityPropGrps && commodityPropGrps.size()>0){
			        	 skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
			         }
			         // Same steps as the model block, with the spec field and the 规格 definition.
			         CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("规格");
			         if(null!=commodityPropDef){
			        	 skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
			         }
			         skuSpec.setPropName("规格");
			         skuSpec.setPropShowName("规格");
			         PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "规格", spec) : null;
		        	 if(null!=propValueList){
		        		 skuSpec.setPropValueListId(propValueList.getPropValueListId());
		        	 }
			         skuSpec.setPropValue(spec);
			         skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
			         skuSpec.setCreateTime(new Date());
			         skuSpec.setIsDelete(Constant.IS_DELETE);
			         skuSpecs.add(skuSpec);
				 }
				 if (!StringUtils.isEmpty(texture)) {
					 SkuSpec skuSpec = new SkuSpec();
					 GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
			         skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
			         skuSpec.setCommodityId(commodity.getCommodityId());
			         skuSpec.setSkuId(sku.getSkuId());
			         skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
			         if(null!=commodityPropGrps && commodityPropGrps.size()>0){
			        	 skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
			         }
			         // Same steps as the model block, with the texture field and the 材质
			         // definition.
			         CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("材质");
			         if(null!=commodityPropDef){
			        	 skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
			         }
			         skuSpec.setPropName("材质");
			         skuSpec.setPropShowName("材质");
			         PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "材质", texture) : null;
		        	 if(null!=propValueList){
		        		 skuSpec.setPropValueListId(propValueList.getPropValueListId());
		        	 }
			         skuSpec.setPropValue(texture);
			         skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
			         skuSpec.setCreateTime(new Date());
			         skuSpec.setIsDelete(Constant.IS_DELETE);
			         skuSpecs.add(skuSpec);
				 }
				
			}
			// Inserts nothing when neither source produced a row. This happens, for example, with
			// no property rows and all four agreement fields empty.
			if (skuSpecs != null  && skuSpecs.size()>0) {
        		skuSpecMapper.insertSkuSpecBatch(skuSpecs);
        	}
		} catch (Exception e) {
			logger.error("创建商品业务服务初始化商品规格失败"+e);
			throw new BusinessException(null, "初始化商品规格失败");
		}
	}
	/**
	 * 单品同步异常日志
	 * */
	private void sendMsgForSkuSyncExceptionLog(CreatePASkuReqBO createPASkuReqBO, String errorMsg){
		// Built outside the first try so the second try can serialize it after the copy.
		SkuSyncExceptionLogBO skuSyncExceptionLogBO  = new SkuSyncExceptionLogBO();
		try {
			SkuSyncExceptionLog skuSyncExceptionLog = new SkuSyncExceptionLog();
			skuSyncExceptionLog.setSkuName(createPASkuReqBO.getSkuName());
			skuSyncExceptionLog.setExtSkuId(null);
			// The log records location 1 and no external SKU id, because no SKU exists yet when
			// this is called.
			skuSyncExceptionLog.setSkuLocation(1);
			skuSyncExceptionLog.setSupplierId(createPASkuReqBO.getSupplierId());
			skuSyncExceptionLog.setCreateLoginId(createPASkuReqBO.getUserId());
			skuSyncExceptionLog.setCreateTime(new Date());
			skuSyncExceptionLog.setIsDelete(Constant.IS_DELETE);
			skuSyncExceptionLog.setErrorMsg(errorMsg);
			// With commons-beanutils the destination comes first. Properties are copied from the
			// persistence object into the BO that gets serialized.
			BeanUtils.copyProperties(skuSyncExceptionLogBO, skuSyncExceptionLog);
		} catch (Exception e) {
			logger.error("创建商品业务服务初始化单品同步异常日志失败"+e);
			throw new BusinessException(null, "初始化单品同步异常日志失败");
		}
		try {
			//发送消息新建同步异常日志
			producer.sendOneway(new ProxyMessage(topicConfig.getSkuSyncInsertTopicName(), topicConfig.getSkuSyncInsertTagName(), JSONObject.toJSONString(skuSyncExceptionLogBO)));
		} catch (Exception e) {
			logger.error("创建商品业务服务发送初始化单品同步异常日志消息失败"+e);
			throw new BusinessException(null, "发送初始化单品同步异常日志消息失败");
		}
	}
	/**
     * 商品发布上架审核
     * @param createPASkuReqBO
     * @param skuId
     * @param supplierAgreement
     */
	private void skuOnShelveApprove(CreatePASkuReqBO createPASkuReqBO,
			Long skuId, SupplierAgreement supplierAgreement) {
		// Called only when operateType is 0, after all rows for the SKU have been inserted.
		try {
			BpmStartReqBO bpmStartReqBO = new BpmStartReqBO();
			bpmStartReqBO.setBusinessTitle("创建商品并提交上架审核");
			bpmStartReqBO.setBusinessType("10");
			// The workflow business id is the SKU id as text. The variable map also carries the
			// agreement, agreement SKU and location, so the approval process can find the records.
			bpmStartReqBO.setBusinessId(String.valueOf(skuId));
			bpmStartReqBO.setDetailUrl("商品发布上架审核");
			bpmStartReqBO.setApplyerId(createPASkuReqBO.getUserId());
			bpmStartReqBO.setStartFlag("1");
			bpmStartReqBO.setUserId(createPASkuReqBO.getUserId());
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("supplierId", createPASkuReqBO.getSupplierId());
			variables.put("userId", createPASkuReqBO.getUserId());
			variables.put("skuId", skuId);
			variables.put("approveType","10");
			variables.put("agreementId", createPASkuReqBO.getAgreementId());
			variables.put("agrLocation", supplierAgreement.getAgrLocation());
			variables.put("userName", createPASkuReqBO.getUserName());
			variables.put("agreementSkuId", createPASkuReqBO.getAgreementSkuId());
			bpmStartReqBO.setVariables(variables);
			BpmStartRspBO bpmStart = bpmStartBusinService.bpmStart(bpmStartReqBO);
			// Only response code "0000" counts as a started process. Any other code is turned into
			// an exception here and reported as the generic workflow failure.
			if (!"0000".equals(bpmStart.getRespCode())) {
				logger.info("创建商品业务服务"+bpmStart.getRespDesc());
				throw new Exception(bpmStart.getRespDesc());
			}
			//记录审核日志
			List<SkuOnShelveLog> skuOnShelveLogs = new ArrayList<SkuOnShelveLog>();
			SkuOnShelveLog skuOnShelveLog = new SkuOnShelveLog();
			// Links the new approval log to the process instance that was just started.
			skuOnShelveLog.setProcInstlId(bpmStart.getProcInstId());
			skuOnShelveLog.setSkuId(skuId);
			skuOnShelveLog.setSkuLocation(supplierAgreement.getAgrLocation());
			skuOnShelveLog.setAgreementId(createPASkuReqBO.getAgreementId());
			skuOnShelveLog.setAgreementSkuId(createPASkuReqBO.getAgreementSkuId());
			skuOnShelveLog.setSupplierId(createPASkuReqBO.getSupplierId());
			skuOnShelveLog.setApproveType(SupplyConstant.APPROVE_ON_SHELF_TYPE);
			skuOnShelveLog.setApproveStatus(SupplyConstant.APPROVE_STATUS_START);
			skuOnShelveLog.setApproveResult(SupplyConstant.APPROVE_SUB_TYPE);
			skuOnShelveLog.setCreateLoginId(createPASkuReqBO.getUserId());
			skuOnShelveLog.setCreateLoginName(createPASkuReqBO.getUserName());
			skuOnShelveLog.setCreateTime(new Date());
			skuOnShelveLog.setIsDelete(Constant.IS_DELETE.byteValue());
			skuOnShelveLogs.add(skuOnShelveLog);
			// Goes through the batch mapper, with a list holding this single log row.
			skuOnShelveLogMapper.batchSkuOnShelveLog(skuOnShelveLogs);
		} catch (Exception e) {
			logger.error("创建商品业务服务启动工作流失败"+e);
			throw new BusinessException(null, "启动工作流失败");
		}
	}
	
	 /**
     * 初始化属性值
     *
     * @param commodityPropDefId
     * @param propName
     * @param propValue
     * @return
     */
    private PropValueList initPropValueList(Long commodityPropDefId, String propName, String propValue) {
        try{
        	// The probe object carries only definition id, code and value, and it is used as the
        	// lookup key for an existing value row.
        	PropValueList propValueList = new PropValueList();
        	propValueList.setCommodityPropDefId(commodityPropDefId);
        	propValueList.setPropCode(propName);
        	propValueList.setPropValue(propValue);
        	PropValueList oldPropValueList = propValueListMapper.selectByValue(propValueList);
        	// An existing row is returned as is. A missing row with a null value returns null,
        	// which callers treat as "no value-list id".
        	if(null==oldPropValueList && null!=propValue){
        		//属性值ID生成
                GeneratePropValueListSeqRspBO generatePropValueListSeqRspBO = generatePropValueListSeqService.generatePropValueListSeq();
                // The returned object carries only the new id. Callers read just
                // getPropValueListId, so the other fields stay unset on it.
                oldPropValueList = new PropValueList();
                oldPropValueList.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                PropValueListConsumerBO propValueListConsumerBO = new PropValueListConsumerBO();
                propValueListConsumerBO.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                propValueListConsumerBO.setCommodityPropDefId(commodityPropDefId);
                propValueListConsumerBO.setPropCode(propName);
                propValueListConsumerBO.setPropValue(propValue);
                propValueListConsumerBO.setCreateTime(new Date());
                propValueListConsumerBO.setIsDelete(Constant.IS_DELETE.byteValue());
                //发送消息入库属性值
                propValueListInstServiceProducer.sendOneway(new ProxyMessage(topicConfig.getPropValueListTopicName(),topicConfig.getPropValueListTagName(),JSONObject.toJSONString(propValueListConsumerBO)));
        	}
            // Returns the existing row, the id-only object for a newly published value, or null.
            return oldPropValueList;
        } catch (Exception e) {
			logger.error("创建商品业务服务初始化属性值失败"+e);
			throw new BusinessException(null, "初始化属性值失败");
		}
    }
}

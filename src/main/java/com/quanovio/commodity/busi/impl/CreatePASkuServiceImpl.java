/*
 * Creates a SKU from a supplier agreement line and a material master record, all inside one Spring
 * transaction. createPASku loads the agreement, the agreement SKU and the material. Only when all
 * three exist does it draw a SKU id and a commodity id, then call initSku, initCommodity,
 * initSkuPrice, initSkuPic and initSkuSpec in that order to write the SKU, commodity, price,
 * picture and spec rows. Operate type 0 also starts an approval workflow. The insert helpers wrap
 * their failures in a BusinessException, which createPASku catches to mark the transaction
 * rollback-only and return a failed response. Missing lookups, and property values not yet stored,
 * are published as messages instead of being inserted here.
 */
package com.quanovio.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;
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
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.constant.SupplyConstant;
import com.elreno.commodity.busi.vo.supply.CreatePASkuPicVO;
import com.quanovio.commodity.config.TopicConfig;
import com.elreno.commodity.dao.CommodityMapper;
import com.quanovio.commodity.dao.CommodityPicMapper;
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
import com.elreno.commodity.po.Commodity;
import com.quanovio.commodity.dao.po.CommodityPic;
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
import com.elreno.commodity.intfce.bo.PropValueListConsumerBO;
import com.elreno.commodity.intfce.bo.SkuSyncExceptionLogBO;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;

public class CreatePASkuServiceImpl implements CreatePASkuService {
    private static final Logger logger = LoggerFactory.getLogger(CreatePASkuServiceImpl.class);
    /**
     * Read once when the instance is created, so changing the logger level at runtime does not
     * switch the entry debug log on or off for this instance.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    private GeneratePASkuSeqService generatePASkuSeqService;
    private SupplierAgreementMapper supplierAgreementMapper;
    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;
    private EMdmMaterialMapper eMdmMaterialMapper;
    private GenerateCommoditySeqService generateCommoditySeqService;
    private GenerateCommodityPicSeqService generateCommodityPicSeqService;
    private GenerateSkuPicSeqService generateSkuPicSeqService;
    private GenerateSkuSpecSeqService generateSkuSpecSeqService;

    //持久层数据变更
    private SkuMapper skuMapper;
    private CommodityMapper commodityMapper;
    private CommodityPicMapper commodityPicMapper;
    private SkuPicMapper skuPicMapper;
    private SkuSpecMapper skuSpecMapper;
    private SkuPriceMapper skuPriceMapper;
    private BpmStartBusinService bpmStartBusinService;
    private SkuOnShelveLogMapper skuOnShelveLogMapper;

    /**
     * These mappers resolve the commodity type, property group, property definition and stored
     * property values that initSku, initCommodity and initSkuSpec attach to the new SKU.
     */
    private CommodityTypeMapper commodityTypeMapper;
    private CommodityPropGrpMapper commodityPropGrpMapper;
    private CommodityPropDefMapper commodityPropDefMapper;
    private PropValueListMapper propValueListMapper;
    /**
     * Draws ids for property values that initPropValueList does not find in storage.
     */
    private GeneratePropValueListSeqService generatePropValueListSeqService;

    /**
     * Supplies the topic and tag names for both outgoing messages: sync-exception logs and new
     * property values.
     */
    @Resource
    private TopicConfig topicConfig;                    //topic配置
    /**
     * Publishes new property values from initPropValueList. Sends are one-way, so no reply or
     * delivery result is checked.
     */
    @Resource(name = "propValueListInstServiceProducer")
    private ProxyMessageProducer propValueListInstServiceProducer;
    /**
     * Used only by sendMsgForSkuSyncExceptionLog, when the agreement, agreement SKU or material is
     * missing.
     */
    @Resource(name = "skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer skuSyncExceptionLogInstProducer;  //单品同步异常日志队列

    public void setGeneratePropValueListSeqService(GeneratePropValueListSeqService generatePropValueListSeqService) {
        this.generatePropValueListSeqService = generatePropValueListSeqService;
    }

    public void setPropValueListMapper(PropValueListMapper propValueListMapper) {
        this.propValueListMapper = propValueListMapper;
    }

    public void setCommodityPropDefMapper(CommodityPropDefMapper commodityPropDefMapper) {
        this.commodityPropDefMapper = commodityPropDefMapper;
    }

    public void setCommodityPropGrpMapper(CommodityPropGrpMapper commodityPropGrpMapper) {
        this.commodityPropGrpMapper = commodityPropGrpMapper;
    }

    public void setCommodityTypeMapper(CommodityTypeMapper commodityTypeMapper) {
        this.commodityTypeMapper = commodityTypeMapper;
    }

    public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
        this.skuOnShelveLogMapper = skuOnShelveLogMapper;
    }

    public void setGeneratePASkuSeqService(GeneratePASkuSeqService generatePASkuSeqService) {
        this.generatePASkuSeqService = generatePASkuSeqService;
    }

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSupplierAgreementSkuMapper(SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
        this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
    }

    public void seteMdmMaterialMapper(EMdmMaterialMapper eMdmMaterialMapper) {
        this.eMdmMaterialMapper = eMdmMaterialMapper;
    }

    public void setGenerateCommoditySeqService(GenerateCommoditySeqService generateCommoditySeqService) {
        this.generateCommoditySeqService = generateCommoditySeqService;
    }

    public void setGenerateCommodityPicSeqService(GenerateCommodityPicSeqService generateCommodityPicSeqService) {
        this.generateCommodityPicSeqService = generateCommodityPicSeqService;
    }

    public void setGenerateSkuPicSeqService(GenerateSkuPicSeqService generateSkuPicSeqService) {
        this.generateSkuPicSeqService = generateSkuPicSeqService;
    }

    public void setGenerateSkuSpecSeqService(GenerateSkuSpecSeqService generateSkuSpecSeqService) {
        this.generateSkuSpecSeqService = generateSkuSpecSeqService;
    }

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    public void setCommodityMapper(CommodityMapper commodityMapper) {
        this.commodityMapper = commodityMapper;
    }

    public void setCommodityPicMapper(CommodityPicMapper commodityPicMapper) {
        this.commodityPicMapper = commodityPicMapper;
    }

    public void setSkuPicMapper(SkuPicMapper skuPicMapper) {
        this.skuPicMapper = skuPicMapper;
    }

    public void setSkuSpecMapper(SkuSpecMapper skuSpecMapper) {
        this.skuSpecMapper = skuSpecMapper;
    }

    public void setSkuPriceMapper(SkuPriceMapper skuPriceMapper) {
        this.skuPriceMapper = skuPriceMapper;
    }

    public void setBpmStartBusinService(BpmStartBusinService bpmStartBusinService) {
        this.bpmStartBusinService = bpmStartBusinService;
    }
    /**
     * Returns a response rather than throwing for every failure caught here. The three lookups run
     * first, and the ids come from the sequence services before any insert, so the SKU, commodity,
     * pictures and specs can all reference them. On success the response carries the new SKU id
     * and the supplier id. If anything inside the try throws, the transaction is marked
     * rollback-only and the exception's message is returned.
     */
    @Override
    @Transactional
    public CreatePASkuRspBO  createPASku(CreatePASkuReqBO createPASkuReqBO) {
        // Guarded so the request's toString is only built when debug logging was on at
        // construction.
        if (isDebugEnabled) {
            logger.debug("创建商品业务服务入参：" + createPASkuReqBO.toString());
        }
        // The same response object is returned on every path; each branch below fills in its
        // success flag and message.
        CreatePASkuRspBO createPASkuRspBO = new CreatePASkuRspBO();
        try {

            //查询协议信息
            SupplierAgreement supplierAgreement = supplierAgreementMapper.selectById(createPASkuReqBO.getAgreementId(), createPASkuReqBO.getSupplierId());
            //查询协议单品信息
            SupplierAgreementSku supplierAgreementSku = supplierAgreementSkuMapper.selectById(createPASkuReqBO.getAgreementSkuId(), createPASkuReqBO.getSupplierId());
            //查询物料主数据
            EMdmMaterial eMdmMaterial = eMdmMaterialMapper.selectByPrimaryKey(createPASkuReqBO.getMaterialId());
            // Both stay null when the material is missing. commodityType also stays null when the
            // material has no catalog id or the catalog lookup returns null, so every later helper
            // must accept null for each.
            List<Map<String,Object>> propMap=null;
            CommodityType commodityType=null;
            if(null!=eMdmMaterial){
                //查询物料主数据属性值
                propMap=eMdmMaterialMapper.qryPropNameAndValue(eMdmMaterial.getSysId(),eMdmMaterial.getCatalogId(),createPASkuReqBO.getMaterialId());
                // Without a catalog id no commodity type is looked up. The SKU then falls back to
                // the agreement SKU's type, and initCommodity always creates a new commodity.
                if(null!=eMdmMaterial.getCatalogId()){
                    //查询商品类型
                    commodityType= commodityTypeMapper.selectByCatalogId(eMdmMaterial.getCatalogId());
                }
            }

            // All three lookups must return a record. Otherwise nothing is inserted and only the
            // sync-exception message is sent. propMap and commodityType may still be null inside
            // this branch.
            if ((null != supplierAgreement) && (null != supplierAgreementSku) && (null != eMdmMaterial)) {
                //生成商品ID
                GeneratePASkuSeqRspBO generatePASkuSeqRspBO = generatePASkuSeqService.generatePASkuSeq();
                //生成SPU的ID
                GenerateCommoditySeqRspBO generateCommoditySeqRspBO = generateCommoditySeqService.generateCommoditySeq();

                //初始化SKU对象
                Sku sku =initSku(createPASkuReqBO, supplierAgreement, supplierAgreementSku, eMdmMaterial, generateCommoditySeqRspBO, generatePASkuSeqRspBO,commodityType);

                //初始化Commodity对象
                Commodity commodity = initCommodity(createPASkuReqBO, supplierAgreement, supplierAgreementSku, generateCommoditySeqRspBO, sku,commodityType);

                //初始化SKU价格对象
                initSkuPrice(sku,createPASkuReqBO, supplierAgreementSku);

                //初始化SKU图片
                initSkuPic(commodity,generatePASkuSeqRspBO,createPASkuReqBO);

                //初始化SKU规格
                initSkuSpec(propMap, commodity,sku, createPASkuReqBO, supplierAgreementSku,commodityType,eMdmMaterial);

                // Operate type 0 submits the SKU for shelf approval at once; initSku has already
                // given it the pushing status for this case. Type 1 and any other value skip the
                // workflow.
                if (0 == createPASkuReqBO.getOperateType()) {
                    //如果是新建商品并提交上架审核需要启动工作流
                    skuOnShelveApprove(createPASkuReqBO, sku.getSkuId(), supplierAgreement);
                }
                // This id comes from the same sequence result passed to initSku, so it equals
                // sku.getSkuId().
                createPASkuRspBO.setSkuId(generatePASkuSeqRspBO.getSkuId());
                createPASkuRspBO.setSupplierId(createPASkuReqBO.getSupplierId());
                createPASkuRspBO.setIsSuccess(true);
                createPASkuRspBO.setResltMsg("商品生成成功");
            } else {
                //记录同步失败日志
                String errorMsg = "协议或者主数据不存在";
                // If building or sending the log message fails, its BusinessException is caught
                // below. The response then carries that failure instead of the missing-data
                // message, and the transaction is marked rollback-only.
                sendMsgForSkuSyncExceptionLog(createPASkuReqBO,errorMsg);
                createPASkuRspBO.setIsSuccess(false);
                createPASkuRspBO.setResltMsg(errorMsg);
            }

        } catch (Exception e) {
            // Catches the BusinessExceptions raised by the helpers as well as runtime errors such
            // as a null pointer. Because nothing is rethrown, the Spring transaction interceptor
            // would otherwise commit, so rollback-only is set explicitly to undo the rows already
            // inserted by earlier steps.
            logger.error("创建商品业务服务出错" + e);
            //已写入的数据随事务回滚
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            createPASkuRspBO.setIsSuccess(false);
            createPASkuRspBO.setResltMsg(e.getMessage());
        }
        return createPASkuRspBO;
    }

    /**
     * 初始化Sku对象并入库
     * @param createPASkuReqBO
     * @param supplierAgreement
     * @param supplierAgreementSku
     * @param eMdmMaterial
     * @param generateCommoditySeqRspBO
     * @param generatePASkuSeqRspBO
     * @return
     */
    private Sku initSku(CreatePASkuReqBO createPASkuReqBO, SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku, EMdmMaterial eMdmMaterial, GenerateCommoditySeqRspBO generateCommoditySeqRspBO, GeneratePASkuSeqRspBO generatePASkuSeqRspBO,CommodityType commodityType) {
        // Any failure here is logged and rethrown as a BusinessException with a fixed message, so
        // the original cause reaches only the log. That includes a null pointer from a missing
        // agreement location and a number-format error on the material id.
        try {
            Sku sku = new Sku();
            sku.setSkuId(generatePASkuSeqRspBO.getSkuId());
            //商品（SPU）已存在时挂到已有SPU下
            Commodity commodity = null != commodityType ? commodityMapper.selectByTypeIdAndSupplierId(commodityType.getCommodityTypeId(), supplierAgreement.getSupplierId()) : null;
            // Reuses the commodity id when the supplier already has a commodity of this type;
            // otherwise it takes the newly generated id, which initCommodity then inserts.
            // initCommodity repeats the same lookup, so both must keep using the same type and
            // supplier id for the SKU and commodity to agree.
            sku.setCommodityId(null != commodity ? commodity.getCommodityId() : generateCommoditySeqRspBO.getCommodityId());
            sku.setSupplierId(createPASkuReqBO.getSupplierId());
            sku.setSupplierName(supplierAgreement.getSupplierName());
            sku.setVendorId(supplierAgreement.getVendorId());
            sku.setVendorName(supplierAgreement.getVendorName());
            // A non-empty material id on the agreement SKU wins and is parsed as a long, so
            // "100234" becomes 100234. A non-numeric value throws and fails the whole SKU.
            // Otherwise the material master's code is used.
            if(!StringUtils.isEmpty(supplierAgreementSku.getMaterialId())){
                sku.setMaterialId(Long.parseLong(supplierAgreementSku.getMaterialId()));
            }else{
                sku.setMaterialId(eMdmMaterial.getMaterialCode());
            }
            sku.setSkuLongName(eMdmMaterial.getLongDesc());
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            sku.setMeasureId(supplierAgreementSku.getMeasureId());
            sku.setMeasureName(supplierAgreementSku.getMeasureName());
            sku.setPreDeliverDay(supplierAgreementSku.getSupplyCycle());
            sku.setMfgSku(eMdmMaterial.getMainModel());
            // Prefers the type resolved from the material catalog and falls back to the agreement
            // SKU's type when no commodity type was found or it has no id. initCommodity applies
            // the same rule.
            if(null!=commodityType&&null!=commodityType.getCommodityTypeId()){
                sku.setCommodityTypeId(commodityType.getCommodityTypeId());
            }else{
                sku.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            // Unboxes the agreement location, so a null location throws here and aborts the SKU.
            sku.setSkuLocation(supplierAgreement.getAgrLocation().intValue());

            sku.setSkuName(createPASkuReqBO.getSkuName());
            // The first picture flagged primary (isPrimary 1) becomes the main picture. Pictures
            // with a null flag are skipped, and if none is flagged the main picture stays unset.
            // If getSkuPics returns null, isEmpty throws and the SKU fails.
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
                for (CreatePASkuPicVO createPASkuPicVO : createPASkuReqBO.getSkuPics()) {
                    if (null != createPASkuPicVO.getIsPrimary()) {
                        if (1 == createPASkuPicVO.getIsPrimary()) {
                            sku.setSkuMainPicUrl(createPASkuPicVO.getSkuPicUrl());
                            break;
                        }
                    }
                }
            }
            sku.setSkuDetail(createPASkuReqBO.getSkuDetail());
            // The package dimensions are stored as one JSON string built by initPackageParam.
            String packageParam =initPackageParam(createPASkuReqBO);
            sku.setPackParam(packageParam);
            sku.setOnShelveWay(createPASkuReqBO.getOnShelveWay());
            // The pre-shelve day and shelve time are copied only for shelve way 2, and each only
            // when supplied. For any other way both stay unset.
            if (2 == createPASkuReqBO.getOnShelveWay()) {
                if (null != createPASkuReqBO.getPreOnShelveDay()) {
                    sku.setPreOnShelveDay(createPASkuReqBO.getPreOnShelveDay());
                }
                if (null != createPASkuReqBO.getOnShelveTime()) {
                    sku.setOnShelveTime(createPASkuReqBO.getOnShelveTime());
                }
            }
            // Operate type 0 marks the SKU as pushing and 1 as draft; any other value leaves the
            // status unset. createPASku uses the same value 0 to decide whether to start the
            // approval workflow.
            if (0 == createPASkuReqBO.getOperateType()) {
                sku.setSkuStatus(Constant.SKU_STATUS_PUSHING);
            }
            if (1 == createPASkuReqBO.getOperateType()) {
                sku.setSkuStatus(Constant.SKU_STATUS_DRAFT);
            }
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            sku.setIsSupplierAgreement(Constant.IS_NOT_SUPPLIER_AGREEMENT);
            sku.setCreateLoginId(createPASkuReqBO.getUserId());
            sku.setCreateTime(new Date());
            sku.setIsDelete(Constant.IS_DELETE);
            // The inserted instance is returned so initCommodity, initSkuPrice and initSkuSpec
            // read its SKU id from the same object.
            skuMapper.insertSelective(sku);
            return sku;
        } catch (Exception e) {

            logger.error("创建商品业务服务sku初始化失败" + e);
            throw new BusinessException(null, "初始化单品SKU失败");

        }
    }

    /**
     * 初始化商品包装信息
     * @param createPASkuReqBO
     * @return
     */
    private String initPackageParam(CreatePASkuReqBO createPASkuReqBO){

        // All five keys are put, with null when the request value is null or an empty string;
        // Spring's StringUtils.isEmpty treats a blank string as non-empty. With fastjson's default
        // serializer, null entries are left out. So a request with only a length of "10" and a
        // weight of "2" yields a string holding just those two keys, and an empty request yields
        // {}.
        JSONObject json=new JSONObject();
        if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamLong())){
            json.put("packParamLong",createPASkuReqBO.getPackParamLong());
        }else{
            json.put("packParamLong",null);
        }

        if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamWide())){
            json.put("packParamWide",createPASkuReqBO.getPackParamWide());
        }else{
            json.put("packParamWide",null);
        }

        if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamHigh())){
            json.put("packParamHigh",createPASkuReqBO.getPackParamHigh());
        }else{
            json.put("packParamHigh",null);
        }

        if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamWeight())){
            json.put("packParamWeight",createPASkuReqBO.getPackParamWeight());
        }else{
            json.put("packParamWeight",null);
        }

        if(!StringUtils.isEmpty(createPASkuReqBO.getPackParamList())){
            json.put("packParamList",createPASkuReqBO.getPackParamList());
        }else{
            json.put("packParamList",null);
        }
        return json.toJSONString();
    }

    /**
     * 初始化Commodity对象并入库对象
     * @param createPASkuReqBO
     * @param supplierAgreement
     * @param supplierAgreementSku
     * @param generateCommoditySeqRspBO
     * @param sku
     * @param commodityType
     * @return
     */
    private Commodity initCommodity(CreatePASkuReqBO createPASkuReqBO, SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku, GenerateCommoditySeqRspBO generateCommoditySeqRspBO, Sku sku,CommodityType commodityType) {
        // Returns the supplier's existing commodity for the resolved type without writing
        // anything, so no commodity picture is created in that case. Otherwise it inserts a new
        // commodity under the pre-generated id, which matches the id initSku already put on the
        // SKU, and then its single picture row.
        try {
            Commodity newCommodity = new Commodity();
            //查询商品信息
            Commodity commodity = null != commodityType ? commodityMapper.selectByTypeIdAndSupplierId(commodityType.getCommodityTypeId(), supplierAgreement.getSupplierId()) : null;
            if (null != commodity) {
                return commodity;
            }
            // The commodity code is the string form of this SKU's id, so SKU id 8801 gives code
            // "8801". The location is fixed at 1, and the shop id is the supplier id.
            newCommodity.setCommodityCode(String.valueOf(sku.getSkuId()));
            newCommodity.setCommodityLocation(new Long(1));
            if(null!=commodityType&&null!=commodityType.getCommodityTypeId()){
                newCommodity.setCommodityTypeId(commodityType.getCommodityTypeId());
            }else{
                newCommodity.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }

            newCommodity.setSupplierId(supplierAgreement.getSupplierId());
            newCommodity.setSupplierName(supplierAgreement.getSupplierName());
            newCommodity.setCreateLoginId(createPASkuReqBO.getUserId());
            newCommodity.setCreateTime(new Date());
            newCommodity.setIsDelete(Constant.IS_DELETE);
            newCommodity.setCommodityId(generateCommoditySeqRspBO.getCommodityId());
            newCommodity.setSupplierShopId(supplierAgreement.getSupplierId());
            commodityMapper.insertSelective(newCommodity);

            //初始化商品图片对象
            initCommodityPic(newCommodity, createPASkuReqBO);
            return newCommodity;
        } catch (Exception e) {
            logger.error("创建商品业务服务SPU初始化失败" + e);
            throw new BusinessException(null, "初始化商品（SPU）失败");
        }

    }

    /**
     * Inserts one picture row for a newly created commodity, taking its URL from the first picture
     * flagged primary in the request. If no picture is primary, the row is still inserted with no
     * URL, and a picture id is still drawn from the sequence. It is called only by initCommodity
     * after the commodity row is inserted, so the commodity id is already set.
     */
    private void initCommodityPic(Commodity commodity, CreatePASkuReqBO createPASkuReqBO) {
        try {
            //生成商品图片ID序列
            GenerateCommodityPicSeqRspBO generateCommodityPicSeqRspBO = generateCommodityPicSeqService.generateCommodityPicSeq();
            CommodityPic commodityPic = new CommodityPic();
            commodityPic.setCommodityPicId(generateCommodityPicSeqRspBO.getCommodityPicId());
            commodityPic.setCommodityId(commodity.getCommodityId());
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
                for (CreatePASkuPicVO createPASkuPicVO : createPASkuReqBO.getSkuPics()) {
                    if (null != createPASkuPicVO.getIsPrimary() && 1 == createPASkuPicVO.getIsPrimary()) {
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
            logger.error("创建商品业务服务商品SPU图片初始化失败" + e);
            throw new BusinessException(null, "初始化商品SPU图片失败");
        }
    }

    /**
     * Inserts the single price row for the new SKU. The agreement price comes from the agreement
     * SKU's buy price, and both the sale and member prices come from its sale price. The market
     * price is taken from the request and converted from BigDecimal by MoneyUtils.BigDecimal2Long;
     * it stays unset when absent. Any failure becomes a BusinessException with a fixed message.
     */
    private void initSkuPrice(Sku sku, CreatePASkuReqBO createPASkuReqBO, SupplierAgreementSku supplierAgreementSku) {
        try {
            SkuPrice skuPrice = new SkuPrice();
            skuPrice.setSkuId(sku.getSkuId());
            skuPrice.setAgreementId(createPASkuReqBO.getAgreementId());
            skuPrice.setAgreementSkuId(createPASkuReqBO.getAgreementSkuId());
            skuPrice.setAgreementPrice(supplierAgreementSku.getBuyPrice());
            skuPrice.setSalePrice(supplierAgreementSku.getSalePrice());
            skuPrice.setMemberPrice(supplierAgreementSku.getSalePrice());
            if (null != createPASkuReqBO.getMarketPrice()) {
                skuPrice.setMarketPrice(MoneyUtils.BigDecimal2Long(createPASkuReqBO.getMarketPrice()));
            }
            skuPrice.setSupplierId(createPASkuReqBO.getSupplierId());
            skuPrice.setCreateLoginId(createPASkuReqBO.getUserId());
            skuPrice.setCreateTime(new Date());
            skuPrice.setCurrencyType(Constant.CURRENCY_TYPE_RMB);
            skuPrice.setIsDelete(Constant.IS_DELETE);
            skuPriceMapper.insert(skuPrice);
        } catch (Exception e) {
            logger.error("创建商品业务服务初始化商品价格失败" + e);
            throw new BusinessException(null, "初始化商品价格失败");
        }
    }


    /**
     * Builds one picture row per request picture, each with its own sequence id, and inserts them
     * all in a single batch call; an empty list inserts nothing. Unlike the main-picture choice in
     * initSku, every picture is kept, and its order and primary flag are copied only when present.
     * The SKU id comes from the sequence result, which is the value initSku set on the SKU.
     */
    private void initSkuPic(Commodity commodity, GeneratePASkuSeqRspBO generatePASkuSeqRspBO, CreatePASkuReqBO createPASkuReqBO) {
        try {
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
                List<SkuPic> skuPics = new ArrayList<SkuPic>();
                for (CreatePASkuPicVO createPASkuPicVO : createPASkuReqBO.getSkuPics()) {
                    //生成sku图片ID
                    GenerateSkuPicSeqRspBO generateSkuPicSeqRspBO = generateSkuPicSeqService.generateSkuPicSeq();
                    SkuPic skuPic = new SkuPic();
                    skuPic.setSkuPicId(generateSkuPicSeqRspBO.getSkuPicId());
                    skuPic.setCommodityId(commodity.getCommodityId());
                    skuPic.setSkuId(generatePASkuSeqRspBO.getSkuId());
                    skuPic.setSkuPicUrl(createPASkuPicVO.getSkuPicUrl());
                    skuPic.setSupplierId(createPASkuReqBO.getSupplierId());
                    skuPic.setCreateLoginId(createPASkuReqBO.getUserId());
                    skuPic.setCreateTime(new Date());
                    skuPic.setIsDelete(Constant.IS_DELETE);
                    skuPic.setRemark(createPASkuPicVO.getRemark());
                    if (null != createPASkuPicVO.getPicOrder()) {
                        skuPic.setPicOrder(createPASkuPicVO.getPicOrder());
                    }
                    if (null != createPASkuPicVO.getIsPrimary()) {
                        skuPic.setIsPrimary(createPASkuPicVO.getIsPrimary());
                    }
                    skuPics.add(skuPic);
                }
                if (null != skuPics) {
                    skuPicMapper.insertSkuPicBatch(skuPics);
                }
            }
        } catch (Exception e) {
            logger.error("创建商品业务服务初始化SKU图片失败" + e);
            throw new BusinessException(null, "初始化单品SKU图片失败");
        }
    }


    /**
     * Writes the SKU's specification rows from one of two sources: the material master's property
     * name/value maps when there are any, otherwise the model, figure, spec and texture fields of
     * the agreement SKU. All collected rows go into one batch insert at the end. Any failure,
     * including a failed property-value message, is rethrown as one fixed BusinessException.
     */
    private void initSkuSpec(List<Map<String,Object>> propMaps, Commodity commodity,Sku sku, CreatePASkuReqBO createPASkuReqBO, SupplierAgreementSku supplierAgreementSku,CommodityType commodityType,EMdmMaterial eMdmMaterial) {
        try {
            // Stays null when there is no commodity type, and then no spec row gets a property
            // group id.
            List<CommodityPropGrp> commodityPropGrps=null;
            if(null!=commodityType){
                //查权组
                commodityPropGrps=commodityPropGrpMapper.qryPowerByTypeId(commodityType.getCommodityTypeId());
            }

            List<SkuSpec> skuSpecs=new ArrayList<SkuSpec>();
            // The material branch is taken whenever the material returned at least one property
            // map, even if none of them yields a row. The agreement SKU's fields are then not
            // used.
            if(null!=propMaps&&!propMaps.isEmpty()){
                for(Map<String,Object> map:propMaps){
                    String propName=(String)map.get("propName");
                    // Entries with an empty property name are skipped. A spec sequence id is drawn
                    // before the definition lookup, so a name with no matching definition uses up
                    // an id but produces no row.
                    if(!StringUtils.isEmpty(propName)){
                        SkuSpec skuSpec=new SkuSpec();
                        //生成sku规格id
                        GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
                        skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        //查询commodity_prop_def_ID
                        CommodityPropDef commodityPropDef=commodityPropDefMapper.selectDefIdByPropName(propName);
                        // Only properties whose name matches a definition are kept; the definition
                        // id becomes the spec id, and both the name and the show name are the raw
                        // property name.
                        if(null!=commodityPropDef){
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                            skuSpec.setPropName((String)map.get("propName"));
                            skuSpec.setPropShowName((String)map.get("propName"));
                            //查询propValueListId
                            PropValueList propValueList=initPropValueList(commodityPropDef.getCommodityPropDefId(),propName,(String)map.get("propValue"));
                            // Prefers the id of a stored or newly allocated property value. It
                            // falls back to the map's propValueId only when initPropValueList
                            // returns null, which happens when no stored value matches and the
                            // value is null. The cast requires that column to arrive as a Long;
                            // any other type throws and fails the whole spec step.
                            if(null!=propValueList){
                                skuSpec.setPropValueListId(propValueList.getPropValueListId());
                            }else{
                                skuSpec.setPropValueListId((Long)map.get("propValueId"));
                            }
                            skuSpec.setPropValue((String)map.get("propValue"));
                            skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                            skuSpec.setCreateTime(new Date());
                            skuSpec.setIsDelete(Constant.IS_DELETE);
                            // Only the first group returned for the type is used; any further
                            // groups are ignored.
                            if(null!=commodityPropGrps&&commodityPropGrps.size()>0){
                                skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                            }
                            skuSpecs.add(skuSpec);
                        }
                    }
                }
            }else{
                // Fallback branch: up to four rows in the fixed order 型号, 图号, 规格, 材质, one for each
                // non-empty field. Unlike the material branch, a row is written even when the
                // property name has no definition; it then has no spec id and no property-value
                // id.
                if(null!=supplierAgreementSku){
                    String model=supplierAgreementSku.getModel();
                    String figure=supplierAgreementSku.getFigure();
                    String spec=supplierAgreementSku.getSpec();
                    String texture=supplierAgreementSku.getTexture();

                    // The four blocks below are identical apart from the property name and the
                    // field they read, so a change to one normally has to be made in all four.
                    if(!StringUtils.isEmpty(model)){
                        SkuSpec skuSpec=new SkuSpec();
                        GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
                        skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if(null!=commodityPropGrps&&commodityPropGrps.size()>0){
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        CommodityPropDef commodityPropDef=commodityPropDefMapper.selectDefIdByPropName("型号");
                        if(null!=commodityPropDef){
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("型号");
                        skuSpec.setPropShowName("型号");
                        //查询propValueListId
                        PropValueList propValueList=null!=commodityPropDef?initPropValueList(commodityPropDef.getCommodityPropDefId(),"型号",model):null;
                        if(null!=propValueList){
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(model);
                        skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }

                    // Same steps as the model block, for the figure field under 图号.
                    if(!StringUtils.isEmpty(figure)){
                        SkuSpec skuSpec=new SkuSpec();
                        GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
                        skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if(null!=commodityPropGrps&&commodityPropGrps.size()>0){
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        CommodityPropDef commodityPropDef=commodityPropDefMapper.selectDefIdByPropName("图号");
                        if(null!=commodityPropDef){
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("图号");
                        skuSpec.setPropShowName("图号");
                        //查询propValueListId
                        PropValueList propValueList=null!=commodityPropDef?initPropValueList(commodityPropDef.getCommodityPropDefId(),"图号",figure):null;
                        if(null!=propValueList){
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(figure);
                        skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }

                    // Same steps again, for the spec field under 规格.
                    if(!StringUtils.isEmpty(spec)){
                        SkuSpec skuSpec=new SkuSpec();
                        GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
                        skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if(null!=commodityPropGrps&&commodityPropGrps.size()>0){
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        CommodityPropDef commodityPropDef=commodityPropDefMapper.selectDefIdByPropName("规格");
                        if(null!=commodityPropDef){
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("规格");
                        skuSpec.setPropShowName("规格");
                        //查询propValueListId
                        PropValueList propValueList=null!=commodityPropDef?initPropValueList(commodityPropDef.getCommodityPropDefId(),"规格",spec):null;
                        if(null!=propValueList){
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(spec);
                        skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }

                    // Same steps again, for the texture field under 材质.
                    if(!StringUtils.isEmpty(texture)){
                        SkuSpec skuSpec=new SkuSpec();
                        GenerateSkuSpecSeqRspBO generateSkuSpecRspBo = generateSkuSpecSeqService.generateSkuSpecSeq();
                        skuSpec.setSkuSpecId(generateSkuSpecRspBo.getSkuSpecId());
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if(null!=commodityPropGrps&&commodityPropGrps.size()>0){
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        CommodityPropDef commodityPropDef=commodityPropDefMapper.selectDefIdByPropName("材质");
                        if(null!=commodityPropDef){
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("材质");
                        skuSpec.setPropShowName("材质");
                        //查询propValueListId
                        PropValueList propValueList=null!=commodityPropDef?initPropValueList(commodityPropDef.getCommodityPropDefId(),"材质",texture):null;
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
            }

            // skuSpecs is never null here. The size check keeps the batch insert from running with
            // an empty list, which happens when no field or property produced a row.
            if(null!=skuSpecs&&skuSpecs.size()>0){
                skuSpecMapper.insertSkuSpecBatch(skuSpecs);
            }

        } catch (Exception e) {
            logger.error("创建商品业务服务初始化商品规格失败" + e);
            throw new BusinessException(null, "初始化商品规格失败");
        }

    }


    /**
     * Publishes a sync-exception log for a request whose agreement, agreement SKU or material was
     * not found. The record is first filled as the persistence object and then copied into the
     * message BO with commons BeanUtils.copyProperties, whose first argument is the destination,
     * so properties flow by matching name from the log into the BO. The BO is sent as JSON with a
     * one-way send. If either step fails, it throws a BusinessException with its own message,
     * which createPASku turns into a failed response.
     */
    private void sendMsgForSkuSyncExceptionLog(CreatePASkuReqBO createPASkuReqBO, String errorMsg) {
        //记录同步失败日志
        SkuSyncExceptionLogBO skuSyncExceptionLogBO = new SkuSyncExceptionLogBO();
        try {
            SkuSyncExceptionLog skuSyncExceptionLog = new SkuSyncExceptionLog();
            skuSyncExceptionLog.setSkuName(createPASkuReqBO.getSkuName());
            skuSyncExceptionLog.setExtSkuId(null);
            // The external SKU id is left null and the location is fixed at 1, whatever the
            // request's agreement holds.
            skuSyncExceptionLog.setSkuLocation(1);
            skuSyncExceptionLog.setSupplierId(createPASkuReqBO.getSupplierId());
            skuSyncExceptionLog.setCreateLoginId(createPASkuReqBO.getUserId());
            skuSyncExceptionLog.setCreateTime(new Date());
            skuSyncExceptionLog.setIsDelete(Constant.IS_DELETE);
            skuSyncExceptionLog.setErrorMsg(errorMsg);
            BeanUtils.copyProperties(skuSyncExceptionLogBO, skuSyncExceptionLog);
        } catch (Exception e) {
            logger.error("创建商品业务服务初始化单品同步异常日志失败" + e);
            throw new BusinessException(null, "初始化单品同步异常日志失败");
        }

        try {
            skuSyncExceptionLogInstProducer.sendOneway(new ProxyMessage(topicConfig.getSkuSyncInsertTopicName(), topicConfig.getSkuSyncInsertTagName(), JSONObject.toJSONString(skuSyncExceptionLogBO)));
        } catch (Exception e) {
            logger.error("创建商品业务服务发送初始化单品同步异常日志消息失败" + e);
            throw new BusinessException(null, "发送初始化单品同步异常日志消息失败");
        }

    }

    /**
     * Starts the shelf-approval workflow for a new SKU and records it in the on-shelve log. The
     * workflow starts first because the log row stores the returned process instance id. Any
     * response code other than "0000" is a failure: the description is logged at info level, and
     * the exception it raises is replaced by a BusinessException with a fixed message, so the
     * workflow's own description never reaches the caller's response.
     */
    private void skuOnShelveApprove(CreatePASkuReqBO createPASkuReqBO, Long skuId, SupplierAgreement supplierAgreement) {
        try {
            BpmStartReqBO bpmStartReqBO = new BpmStartReqBO();
            bpmStartReqBO.setBusinessTitle("创建商品并提交上架审核");
            // The business type "10" is the same value as the approveType variable below; the
            // business id is the SKU id as a string.
            bpmStartReqBO.setBusinessType("10");
            bpmStartReqBO.setBusinessId(String.valueOf(skuId));
            bpmStartReqBO.setDetailUrl("商品发布上架审核");
            bpmStartReqBO.setApplyerId(createPASkuReqBO.getUserId());
            bpmStartReqBO.setStartFlag("1");
            bpmStartReqBO.setUserId(createPASkuReqBO.getUserId());
            // Apart from the title, type, applicant and business id, these variables are the only
            // request data handed to the workflow.
            Map<String, Object> variables = new HashMap<String, Object>();
            variables.put("supplierId", createPASkuReqBO.getSupplierId());
            variables.put("userId", createPASkuReqBO.getUserId());
            variables.put("skuId", skuId);
            variables.put("approveType", "10");
            variables.put("agreementId", createPASkuReqBO.getAgreementId());
            variables.put("agrLocation", supplierAgreement.getAgrLocation());
            variables.put("userName", createPASkuReqBO.getUserName());
            variables.put("agreementSkuId", createPASkuReqBO.getAgreementSkuId());
            bpmStartReqBO.setVariables(variables);
            BpmStartRspBO bpmStart = bpmStartBusinService.bpmStart(bpmStartReqBO);
            // The constant is compared first, so a null response code counts as a failure rather
            // than throwing. A null response object would still throw and end up as the same
            // BusinessException.
            if (!"0000".equals(bpmStart.getRespCode())) {
                logger.info("创建商品业务服务" + bpmStart.getRespDesc());
                throw new Exception(bpmStart.getRespDesc());
            }
            // A single log row is written through the batch mapper, wrapped in a one-element list.
            List<SkuOnShelveLog> skuOnShelveLogs = new ArrayList<SkuOnShelveLog>();
            SkuOnShelveLog skuOnShelveLog = new SkuOnShelveLog();
            skuOnShelveLog.setProcInstlId(bpmStart.getProcInstId());
            skuOnShelveLog.setSkuId(skuId);

            skuOnShelveLog.setAgreementId(createPASkuReqBO.getAgreementId());
            skuOnShelveLog.setAgreementSkuId(createPASkuReqBO.getAgreementSkuId());
            skuOnShelveLog.setSupplierId(createPASkuReqBO.getSupplierId());
            skuOnShelveLog.setApproveType(SupplyConstant.APPROVE_ON_SHELF_TYPE);
            skuOnShelveLog.setApproveStatus(SupplyConstant.APPROVE_STATUS_START);
            skuOnShelveLog.setApproveResult(SupplyConstant.APPROVE_SUB_TYPE);
            skuOnShelveLog.setCreateLoginId(createPASkuReqBO.getUserId());
            skuOnShelveLog.setCreateLoginName(createPASkuReqBO.getUserName());
            skuOnShelveLog.setCreateTime(new Date());
            // IS_DELETE is narrowed to a byte here, as this entity's setter requires, whereas the
            // SKU and commodity inserts pass the constant as it is.
            skuOnShelveLog.setIsDelete(Constant.IS_DELETE.byteValue());
            skuOnShelveLog.setSkuLocation(supplierAgreement.getAgrLocation());

            skuOnShelveLogs.add(skuOnShelveLog);
            skuOnShelveLogMapper.batchSkuOnShelveLog(skuOnShelveLogs);

        } catch (Exception e) {
            logger.error("创建商品业务服务启动工作流失败" + e);
            throw new BusinessException(null, "启动工作流失败");
        }
    }

    /**
     * Returns the property value matching this definition, name and value, and allocates one when
     * none is stored. The lookup matches on definition id, property code (the name) and value
     * together. When nothing matches and the value is non-null, a new id is drawn and the value is
     * published as a message. The returned object then carries only that id, because this method
     * sends a message but does not insert the row. A null value with no match returns null.
     */
    private PropValueList initPropValueList(Long commodityPropDefId,String propName,String propValue) {
        try {
            PropValueList propValueList=new PropValueList();
            propValueList.setCommodityPropDefId(commodityPropDefId);
            propValueList.setPropCode(propName);
            propValueList.setPropValue(propValue);
            PropValueList oldPropValueList=propValueListMapper.selectByValue(propValueList);
            // Example: for definition 12, name 型号 and value "X1" with no stored row, a new id such
            // as 501 is drawn, sent in the message and returned to the caller. If a row is stored,
            // its id is returned and nothing is sent.
            if(null==oldPropValueList&&null!=propValue){
                // 获取属性值ID序列
                GeneratePropValueListSeqRspBO generatePropValueListSeqRspBO = generatePropValueListSeqService
                        .generatePropValueListSeq();
                oldPropValueList=new PropValueList();
                oldPropValueList.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());

                PropValueListConsumerBO propValueListConsumerBO = new PropValueListConsumerBO();
                propValueListConsumerBO.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                propValueListConsumerBO.setCommodityPropDefId(commodityPropDefId);
                propValueListConsumerBO.setPropCode(propName);
                propValueListConsumerBO.setPropValue(propValue);
                propValueListConsumerBO.setCreateTime(new Date());
                propValueListConsumerBO.setIsDelete(Constant.IS_DELETE.byteValue());

                //发送mq消息
                propValueListInstServiceProducer.sendOneway(new ProxyMessage(topicConfig.getPropValueListTopicName(), topicConfig.getPropValueListTagName(),
                        JSONObject.toJSONString(propValueListConsumerBO)));
            }
            return oldPropValueList;
        } catch (Exception e) {
            logger.error("创建商品业务服务初始化属性值失败" + e);
            throw new BusinessException(null, "初始化属性值失败");
        }
    }
}

/*
 * Publishes a batch of pending supplier-agreement lines as SKUs inside one Spring transaction.
 * createPASkuBatch holds a per-agreement cache flag while it runs. It first loads the agreement
 * lines, their materials, commodity types, the supplier's existing SPUs and the material
 * properties, and reserves blocks of SKU, SPU and SPU-picture ids sized to the request. Each line
 * is then built by creatPASkuInit under its own savepoint through the init* helpers. New SPUs, SKU
 * pictures, property-value messages and approval logs are written while a line is built, but SKU,
 * price, spec and SPU-picture rows are collected and batch-inserted after the loop. A failed line
 * is rolled back to its savepoint and reported through failAgrSkuIdsInit while the other lines go
 * on, and timing figures kept in instance fields are logged at the end.
 */
package com.quanovio.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.intfce.bo.PropValueListConsumerBO;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;
import com.quanovio.commodity.atom.GenerateCommodityPicSeqBatchService;
import com.elreno.commodity.atom.GenerateCommodityPicSeqService;
import com.quanovio.commodity.atom.GenerateCommoditySeqBatchService;
import com.quanovio.commodity.atom.GeneratePASkuSeqBatchService;
import com.elreno.commodity.atom.GeneratePropValueListSeqService;
import com.quanovio.commodity.atom.GenerateSkuPicSeqBatchService;
import com.elreno.commodity.atom.GenerateSkuPicSeqService;
import com.quanovio.commodity.atom.GenerateSkuSpecSeqBatchService;
import com.elreno.commodity.atom.GenerateSkuSpecSeqService;
import com.elreno.commodity.atom.bo.GeneratePropValueListSeqRspBO;
import com.quanovio.commodity.busi.CreatePASkuBatchService;
import com.quanovio.commodity.busi.QrySupplySkuByAgrSkuIdService;
import com.quanovio.commodity.busi.bo.CreatePASkuBatchReqBO;
import com.quanovio.commodity.busi.bo.CreatePASkuBatchRspBO;
import com.elreno.commodity.busi.bo.supply.CreatePASkuReqBO;
import com.elreno.commodity.busi.bo.supply.CreatePASkuRspBO;
import com.quanovio.commodity.busi.bo.supply.QrySupplySkuByAgrSkuIdReqBO;
import com.quanovio.commodity.busi.bo.supply.QrySupplySkuByAgrSkuIdRspBO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.constant.SupplyConstant;
import com.quanovio.commodity.busi.vo.FailAgrSkuIdsVO;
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
import com.quanovio.commodity.dao.po.EMdmProp;
import com.elreno.commodity.po.PropValueList;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuOnShelveLog;
import com.elreno.commodity.po.SkuPic;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.commodity.po.SkuSpec;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.commodity.po.SupplierAgreementSku;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.db.Page;
import com.quanovio.plugin.mq.proxy.ProxyMessage;
import com.quanovio.plugin.mq.proxy.ProxyMessageProducer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;

/**
 * Most collaborators arrive through the setters below. The spec-sequence batch service, topic
 * config and message producer are instead injected straight into their fields by annotation.
 */
public class CreatePASkuBatchServiceImpl implements CreatePASkuBatchService {

    private static final Logger logger = LoggerFactory.getLogger(CreatePASkuBatchServiceImpl.class);

    /**
     * Read once when the instance is built, so a later change of log level does not switch the
     * entry debug log on or off.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * These fields, down to skuSqltime, hold elapsed milliseconds for the phases of a run. They
     * are instance fields, so every call on the same instance writes to the same values.
     */
    private Long wltime = 0L;

    private Long skuSeqtime = 0L;

    private Long emtime = 0L;

    private Long skutime = 0L;

    private Long sputime = 0L;

    private Long pricetime = 0L;

    private Long spectime = 0L;

    private Long commoditytime = 0L;

    private Long fortime = 0L;

    private Long proptime = 0L;

    private Long propTime = 0L;

    private Long grptime = 0L;

    private Long priceSqltime = 0L;

    private Long specSqltime = 0L;

    private Long skuSqltime = 0L;

    /**
     * Mappers and id-sequence services used while building and inserting the rows. Each is set
     * through the matching setter further down.
     */
    private QrySupplySkuByAgrSkuIdService qrySupplySkuByAgrSkuIdService;
    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;
    private SupplierAgreementMapper supplierAgreementMapper;
    private GeneratePASkuSeqBatchService generatePASkuSeqBatchService;
    private GenerateCommoditySeqBatchService generateCommoditySeqBatchService;
    private CommodityTypeMapper commodityTypeMapper;
    private CommodityMapper commodityMapper;
    private SkuPriceMapper skuPriceMapper;
    private SkuMapper skuMapper;
    private PropValueListMapper propValueListMapper;
    private GeneratePropValueListSeqService generatePropValueListSeqService;
    private CommodityPropGrpMapper commodityPropGrpMapper;
    @Autowired
    private GenerateSkuSpecSeqBatchService generateSkuSpecSeqBatchService;
    private SkuOnShelveLogMapper skuOnShelveLogMapper;
    private BpmStartBusinService bpmStartBusinService;
    private GenerateCommodityPicSeqService generateCommodityPicSeqService;
    private CommodityPicMapper commodityPicMapper;
    private SkuPicMapper skuPicMapper;
    private GenerateSkuPicSeqService generateSkuPicSeqService;
    private EMdmMaterialMapper eMdmMaterialMapper;
    private GenerateSkuSpecSeqService generateSkuSpecSeqService;

    private CommodityPropDefMapper commodityPropDefMapper;
    private SkuSpecMapper skuSpecMapper;

    private GenerateSkuPicSeqBatchService generateSkuPicSeqBatchService;

    private GenerateCommodityPicSeqBatchService generateCommodityPicSeqBatchService;

    /**
     * Used as a cross-call flag store. A key per agreement keeps two batch publishes for the same
     * agreement from running at once.
     */
    private CacheClient cacheClient;

    public void setCacheClient(CacheClient cacheClient) {
        this.cacheClient = cacheClient;
    }

    @Resource
    private TopicConfig topicConfig;

    /**
     * Named bean that sends new property-value rows as messages from initPropValueList.
     */
    @Resource(name = "propValueListInstServiceProducer")
    private ProxyMessageProducer propValueListInstServiceProducer;


    /**
     * Each pair holds the duration of one step in the latest item plus a running total for that
     * step. The totals are only ever added to, never reset, so the logged totals cover every call
     * made on this instance.
     */
    private Long initSku = 0L;
    private Long initSkutime = 0L;
    private Long initCommodity = 0L;

    private Long initCommoditytime = 0L;
    private Long initCommodityPic = 0L;
    private Long initCommodityPicTime = 0L;
    private Long initSkuPic = 0L;
    private Long initSkuPicTime = 0L;
    private Long skuOnShelveApprove = 0L;
    private Long skuOnShelveApproveTime = 0L;
    private Long initSkuSpec = 0L;
    private Long initSkuSpecTime = 0L;
    private Long bpmStartTime = 0L;
    private Long bpmStartTimet = 0L;
    private Long skuOnShelveLogTime = 0L;
    private Long skuOnShelveLogTimet = 0L;

    public void setQrySupplySkuByAgrSkuIdService(
            QrySupplySkuByAgrSkuIdService qrySupplySkuByAgrSkuIdService) {
        this.qrySupplySkuByAgrSkuIdService = qrySupplySkuByAgrSkuIdService;
    }

    public void setSupplierAgreementSkuMapper(
            SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
        this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
    }

    public void setSupplierAgreementMapper(
            SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setGeneratePASkuSeqBatchService(
            GeneratePASkuSeqBatchService generatePASkuSeqBatchService) {
        this.generatePASkuSeqBatchService = generatePASkuSeqBatchService;
    }

    public void setGenerateCommoditySeqBatchService(
            GenerateCommoditySeqBatchService generateCommoditySeqBatchService) {
        this.generateCommoditySeqBatchService = generateCommoditySeqBatchService;
    }

    public void setCommodityTypeMapper(CommodityTypeMapper commodityTypeMapper) {
        this.commodityTypeMapper = commodityTypeMapper;
    }

    public void setCommodityMapper(CommodityMapper commodityMapper) {
        this.commodityMapper = commodityMapper;
    }

    public void setSkuPriceMapper(SkuPriceMapper skuPriceMapper) {
        this.skuPriceMapper = skuPriceMapper;
    }

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    public void setPropValueListMapper(PropValueListMapper propValueListMapper) {
        this.propValueListMapper = propValueListMapper;
    }

    public void setGeneratePropValueListSeqService(
            GeneratePropValueListSeqService generatePropValueListSeqService) {
        this.generatePropValueListSeqService = generatePropValueListSeqService;
    }

    public void setCommodityPropGrpMapper(
            CommodityPropGrpMapper commodityPropGrpMapper) {
        this.commodityPropGrpMapper = commodityPropGrpMapper;
    }


    public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
        this.skuOnShelveLogMapper = skuOnShelveLogMapper;
    }

    public void setBpmStartBusinService(BpmStartBusinService bpmStartBusinService) {
        this.bpmStartBusinService = bpmStartBusinService;
    }

    public void setGenerateCommodityPicSeqService(
            GenerateCommodityPicSeqService generateCommodityPicSeqService) {
        this.generateCommodityPicSeqService = generateCommodityPicSeqService;
    }

    public void setCommodityPicMapper(CommodityPicMapper commodityPicMapper) {
        this.commodityPicMapper = commodityPicMapper;
    }

    public void setSkuPicMapper(SkuPicMapper skuPicMapper) {
        this.skuPicMapper = skuPicMapper;
    }

    public void setGenerateSkuPicSeqService(
            GenerateSkuPicSeqService generateSkuPicSeqService) {
        this.generateSkuPicSeqService = generateSkuPicSeqService;
    }

    public void seteMdmMaterialMapper(EMdmMaterialMapper eMdmMaterialMapper) {
        this.eMdmMaterialMapper = eMdmMaterialMapper;
    }

    public void setGenerateSkuSpecSeqService(
            GenerateSkuSpecSeqService generateSkuSpecSeqService) {
        this.generateSkuSpecSeqService = generateSkuSpecSeqService;
    }

    public void setCommodityPropDefMapper(
            CommodityPropDefMapper commodityPropDefMapper) {
        this.commodityPropDefMapper = commodityPropDefMapper;
    }

    public void setSkuSpecMapper(SkuSpecMapper skuSpecMapper) {
        this.skuSpecMapper = skuSpecMapper;
    }

    public void setGenerateSkuPicSeqBatchService(
            GenerateSkuPicSeqBatchService generateSkuPicSeqBatchService) {
        this.generateSkuPicSeqBatchService = generateSkuPicSeqBatchService;
    }

    public void setGenerateCommodityPicSeqBatchService(
            GenerateCommodityPicSeqBatchService generateCommodityPicSeqBatchService) {
        this.generateCommodityPicSeqBatchService = generateCommodityPicSeqBatchService;
    }

    /**
     * 批量创建商品
     *
     * @param createPASkuBatchReqBO
     * @return
     */
    @Override
    @Transactional
    public CreatePASkuBatchRspBO createPASkuBatch(CreatePASkuBatchReqBO createPASkuBatchReqBO) {
        // Entry point of the batch publish. It validates the request, prepares shared lookups,
        // builds every line and then batch-inserts the collected rows.
        if (isDebugEnabled) {
            logger.debug("批量创建商品业务服务入参：" + createPASkuBatchReqBO.toString());
        }
        /**
         * 返回对象
         */
        CreatePASkuBatchRspBO createPASkuBatchRspBO = new CreatePASkuBatchRspBO();
        // Per-item results and failures are gathered here and copied into the response at the end.
        // successFlag turns false as soon as any line fails.
        List<CreatePASkuRspBO> createPASkuRspBOs = new ArrayList<>();
        List<FailAgrSkuIdsVO> failAgrSkuIdsVOs = new ArrayList<FailAgrSkuIdsVO>();
        Boolean successFlag = true;
        /**
         * startTime计时操作
         */
        long startTime = System.currentTimeMillis();

        // setIfAbsent returns false when another run already holds the key for this agreement.
        // This return comes before the try, so the finally below does not delete the other run's
        // flag.
        if (!cacheClient.setIfAbsent("IS_CREATE_FLAG_" + createPASkuBatchReqBO.getAgreementId(), "true")) {
            createPASkuBatchRspBO.setRespCode("CREATE_SKU_SERVICE_RSP_FAIL");
            createPASkuBatchRspBO.setRespDesc("当前协议存在批量发布商品操作，请等待操作完成");
            return createPASkuBatchRspBO;
        }
        // From here on, the finally block deletes the agreement flag on every exit, including a
        // rethrown exception.
        try {
            /**
             * 查询协议明细List
             */
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(1, 1000);
            // Loads the pending lines for this agreement and supplier, restricted to the requested
            // ids and bounded by the Page object. Any requested id this query does not return
            // fails the existence check below.
            List<SupplierAgreementSku> supplierAgreementSkus = supplierAgreementSkuMapper.selectWaitAgrSkuBySkuIds(page, createPASkuBatchReqBO.getAgreementId(), createPASkuBatchReqBO.getSupplierId(), createPASkuBatchReqBO.getAgreementSkuIds());
            // The agreement header supplies supplier name, vendor and location to each SKU. If it
            // is null, the later call to getSupplierId() throws, and the outer catch turns that
            // into a generic failure with the transaction marked rollback-only.
            SupplierAgreement supplierAgreement = supplierAgreementMapper.selectById(
                    createPASkuBatchReqBO.getAgreementId(), createPASkuBatchReqBO.getSupplierId());
            // agreementSkuIdsMap indexes the lines by id for the check and the main loop.
            // materialIds collects the lines' material identifiers for the material and property
            // queries.
            Map<Long, SupplierAgreementSku> agreementSkuIdsMap = new HashMap<>();
            List<Long> materialIds = new ArrayList<>();
            for (SupplierAgreementSku supplierAgreementSku : supplierAgreementSkus) {
                /**
                 * 声明MAP以协议明细ID为key值，存协议明细数据
                 */
                agreementSkuIdsMap.put(supplierAgreementSku.getAgreementSkuId(), supplierAgreementSku);
                /**
                 * 声明LIST存物料编码
                 */
                if (!StringUtils.isEmpty(supplierAgreementSku.getMaterialId())) {
                    // The line's material field is a string parsed as a Long. A non-numeric value
                    // throws NumberFormatException, which is not a BusinessException, so the whole
                    // call ends with the generic failure response.
                    materialIds.add(Long.valueOf(supplierAgreementSku.getMaterialId()));
                }
            }
            /**
             * 校验协议明细Id是否合法
             */
            for (Long agreementSkuId : createPASkuBatchReqBO.getAgreementSkuIds()) {
                // Every requested id must be among the loaded pending lines. For example, a
                // request for [11, 12] where only 11 is pending is refused at 12 before any id is
                // reserved or any row written.
                if (null == agreementSkuIdsMap.get(agreementSkuId)) {
                    createPASkuBatchRspBO.setRespCode("CREATE_SKU_SERVICE_RSP_FAIL");
                    createPASkuBatchRspBO.setRespDesc("不存在待发布协议明细Id为" + agreementSkuId + "的协议明细");
                    // The flag is released here for clarity, and the finally block deletes it
                    // again.
                    cacheClient.delete("IS_CREATE_FLAG_" + createPASkuBatchReqBO.getAgreementId());
                    return createPASkuBatchRspBO;
                }
            }
            /**
             * 根据物料编码查询物料信息
             */
            List<EMdmMaterial> eMdmMaterialList = eMdmMaterialMapper.selectMaterialListByMaterialCode(materialIds);
            // Keyed by material code. At 498 the agreement line's material field is looked up
            // against this key, so that field carries the material code.
            Map<Long, EMdmMaterial> emMap = new HashMap<>();


            /**
             * 物料目录ID集合
             */
            List<Long> catalogIds = new ArrayList<Long>();

            /**
             * 商品ID集合
             */
            List<Long> sysIds = new ArrayList<Long>();
            // If two materials share a code, the later one replaces the earlier in emMap.
            for (EMdmMaterial material : eMdmMaterialList) {
                emMap.put(material.getMaterialCode(), material);
                /**
                 * 存物料目录ID
                 */
                catalogIds.add(material.getCatalogId());
                /**
                 * 存商品ID
                 */
                sysIds.add(material.getSysId());

            }
            // wltime covers the flag check, the line and header queries, and the material lookup.
            Long wlcxtime = System.currentTimeMillis();
            wltime = wlcxtime - startTime;


            List<Sku> skus = new ArrayList<Sku>();
            List<SkuSpec> skuSpecs = new ArrayList<SkuSpec>();
            List<SkuPrice> skuPrices = new ArrayList<SkuPrice>();
            List<Commodity> commoditys = new ArrayList<Commodity>();
            List<CommodityPic> commodityPics = new ArrayList<CommodityPic>();


            /**
             * 批量生成单品
             */
            List<Long> paSkuSeqs = generatePASkuSeqBatchService.generatePASkuSeqBatch(createPASkuBatchReqBO.getAgreementSkuIds().size());
            // The SKU ids are paired with request items by position: item i gets paSkuSeqs.get(i).
            // A count that differs from the request size throws a BusinessException, which the
            // outer catch rethrows.
            if (paSkuSeqs.size() != createPASkuBatchReqBO.getAgreementSkuIds().size()) {
                throw new BusinessException(null, "单品批量生成序列错误");
            }
            /**
             * 批量生成商品
             */
            List<Long> commoditySeqs = generateCommoditySeqBatchService.generateCommoditySeqBatch(createPASkuBatchReqBO.getAgreementSkuIds().size());
            // SPU ids use the same positional pairing. The id at index i is only consumed when
            // item i needs a new SPU.
            if (commoditySeqs.size() != createPASkuBatchReqBO.getAgreementSkuIds().size()) {
                throw new BusinessException(null, "商品批量生成序列错误");
            }
            /**
             * skuBatchSeqtime值
             */
            Long seqcxtime = System.currentTimeMillis();
            // skuSeqtime covers the two id reservations.
            skuSeqtime = seqcxtime - wlcxtime;
            //批量生商品SPU图片唯一码
            List<Long> commodityPicSeqs = generateCommodityPicSeqBatchService.generateCommodityPicSeqBatch(createPASkuBatchReqBO.getAgreementSkuIds().size());

            /**
             * 获取商品类型信息
             */
            List<CommodityType> commodityTypes = commodityTypeMapper.selectCommodityTypesByCatalogIds(catalogIds);
            /**
             * 定义物料目录ID为KEY值，商品类型为value
             */
            Map<Long, CommodityType> commodityTypeMap = new HashMap<Long, CommodityType>();
            /**
             * 定义商品类型ID集合
             */
            List<Long> commodityTypeIds = new ArrayList<Long>();
            // Maps each catalog id to its commodity type for creatPASkuInit. If several types
            // share a catalog, the last one returned wins. The type ids feed the SPU query that
            // follows.
            for (CommodityType commodityType : commodityTypes) {
                commodityTypeMap.put(commodityType.getCatalogId(), commodityType);
                /**
                 * 声明商品类型ID集合
                 */
                commodityTypeIds.add(commodityType.getCommodityTypeId());
            }

            /**
             * 获取商品
             */
            List<Commodity> commodityLists = commodityMapper.selectCommoditysByTypeIdsAndSupplierId(commodityTypeIds, supplierAgreement.getSupplierId());
            /**
             * 定义商品类型ID为KEY值，商品为value
             */
            Map<Long, Commodity> commodityMap = new HashMap<Long, Commodity>();
            // Indexes the supplier's existing SPUs by commodity type, so an item whose type
            // already has an SPU reuses it. This map is built once, before the loop, and is not
            // updated when initCommodity inserts new SPUs.
            for (Commodity commodity : commodityLists) {
                commodityMap.put(commodity.getCommodityTypeId(), commodity);
            }


            // 按物料ID对连续排列的物料属性分组
            Map<Long, List> propMaps = new HashMap<Long, List>();
            // Holds the rows of the group currently being built. It is replaced by a fresh list
            // each time the material id changes.
            List<EMdmProp> materialIdPropList = new ArrayList<EMdmProp>();
            // Property rows for all materials come back in one query and are split into
            // per-material lists by the loop below.
            List<EMdmProp> propList = eMdmMaterialMapper.qryPropNameAndValueByIn(materialIds);
            // Groups consecutive rows with the same material id. For ids [5, 5, 7]: p=0 starts
            // [5a]; p=1 matches and gives [5a, 5b]; p=2 differs, so 5→[5a, 5b] is stored and [7a]
            // starts; p=2 is also last, so 7→[7a] is stored. With [5, 7, 5], the second group for
            // 5 replaces the first, so the split relies on rows for one material arriving
            // together.
            for (int p = 0; p < propList.size(); p++) {
                // Both ids are recomputed on every pass. The first row compares with itself and
                // only opens the first group.
                Long preMaterialId = null;
                Long curMaterialId = null;
                if (p == 0) {
                    preMaterialId = propList.get(p).getMaterialId();
                    curMaterialId = propList.get(p).getMaterialId();
                    materialIdPropList.add(propList.get(p));
                } else {
                    preMaterialId = propList.get(p - 1).getMaterialId();
                    curMaterialId = propList.get(p).getMaterialId();
                    // Compares the values through toString. A row with a null material id throws
                    // NullPointerException here, which fails the whole call.
                    if (preMaterialId.toString().equals(curMaterialId.toString())) {
                        materialIdPropList.add(propList.get(p));
                    } else {
                        // The material id has changed, so the finished group for the previous id
                        // is stored before a new group starts with the current row.
                        propMaps.put(preMaterialId, materialIdPropList);
                        materialIdPropList = new ArrayList<EMdmProp>();
                        materialIdPropList.add(propList.get(p));
                    }
                }

                // Flushes the open group at the last row. With an empty property list the loop
                // never runs and propMaps stays empty.
                if (p == propList.size() - 1) {
                    propMaps.put(curMaterialId, materialIdPropList);
                }

            }


            /**
             * skuBatchOthertime
             */
            Long othercxTime = System.currentTimeMillis();
            // emtime covers SPU-picture id reservation, the type and SPU lookups and the property
            // grouping.
            emtime = othercxTime - seqcxtime;
            // The total counts every requested id, whether or not it later succeeds.
            createPASkuBatchRspBO.setTotalCount(createPASkuBatchReqBO.getAgreementSkuIds().size());
            /**
             * 入参循环，得到协议明细Id单个数据
             */
            for (int index = 0; index < createPASkuBatchReqBO.getAgreementSkuIds().size(); index++) {
                // A fresh per-item request is built on each pass, so fields set for one item do
                // not leak into the next.
                Long agreementSkuId = createPASkuBatchReqBO.getAgreementSkuIds().get(index);
                CreatePASkuReqBO createPASkuReqBO = new CreatePASkuReqBO();
                QrySupplySkuByAgrSkuIdReqBO qrySupplySkuByAgrSkuIdReqBO = new QrySupplySkuByAgrSkuIdReqBO();
                QrySupplySkuByAgrSkuIdRspBO qrySupplySkuByAgrSkuIdRspBO = new QrySupplySkuByAgrSkuIdRspBO();
                // Spring copies every same-named readable and writable property of the batch
                // request. This is how the shared settings read later (user, pictures, shelving,
                // operate type, prices) reach each item.
                BeanUtils.copyProperties(createPASkuBatchReqBO, createPASkuReqBO);
                createPASkuReqBO.setAgreementSkuId(agreementSkuId);

                /**
                 * 获取协议明细表的物料编码，根据物料编码获取物料信息
                 */
                SupplierAgreementSku supplierAgreementSku = agreementSkuIdsMap.get(agreementSkuId);
                // Null when the line has no material field or no material has that code.
                // creatPASkuInit then throws, and the item is recorded as failed. The SKU name
                // that follows is the brand in 【】 followed by the material's long description, and
                // becomes the text null when no material was found.
                EMdmMaterial eMdmMaterial = StringUtils.isEmpty(supplierAgreementSku.getMaterialId()) ? null : emMap.get(Long.valueOf(supplierAgreementSku.getMaterialId()));
                /**
                 * 设值物料ID
                 */
                createPASkuReqBO.setMaterialId(null != eMdmMaterial ? eMdmMaterial.getMaterialId() : null);

                /**
                 * 商品名称：【品牌】物料中文描述
                 */
                String skuName = "【" + supplierAgreementSku.getBrandName() + "】" + (null != eMdmMaterial ? eMdmMaterial.getLongDesc() : null);

                /**
                 * 设置商品名称
                 */
                createPASkuReqBO.setSkuName(skuName);

                // Requires the transaction opened by @Transactional. Rolling back to this
                // savepoint undoes only this item's own writes (a new SPU, SKU pictures, the
                // approval log) and keeps the earlier items' writes.
                Object savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();
                // Per-item errors stay inside this try, so one bad line does not stop the batch.
                try {
                    /**
                     * 单品创建初始化sku
                     */
                    Map<String, List> singleMap = creatPASkuInit(index, paSkuSeqs, commoditySeqs, commodityPicSeqs, emMap, commodityTypeMap, commodityMap, propMaps, createPASkuReqBO, supplierAgreement, agreementSkuIdsMap.get(agreementSkuId), eMdmMaterial);

                    // The item's rows join the batch lists only after creatPASkuInit returns. An
                    // item that throws therefore adds nothing to the later batch inserts.
                    skus.addAll(singleMap.get("skus"));
                    skuSpecs.addAll(singleMap.get("skuSpecs"));
                    skuPrices.addAll(singleMap.get("skuPrices"));
                    commoditys.addAll(singleMap.get("commoditys"));

                    createPASkuRspBOs.addAll(singleMap.get("createPASkuRspBOs"));
                    commodityPics.addAll(singleMap.get("commodityPics"));


                    // creatPASkuInit returns a one-entry list marked successful or throws, so
                    // failures normally arrive through the catch below rather than these branches.
                    if (null != createPASkuRspBOs && createPASkuRspBOs.size() > 0) {
                        if (!createPASkuRspBOs.get(0).getIsSuccess()) {
                            FailAgrSkuIdsVO failAgrSkuIdsVO = failAgrSkuIdsInit(agreementSkuId, createPASkuBatchReqBO);
                            failAgrSkuIdsVO.setFailDesc(createPASkuRspBOs.get(0).getResltMsg());
                            failAgrSkuIdsVOs.add(failAgrSkuIdsVO);
                            successFlag = false;
                        }
                    } else {
                        FailAgrSkuIdsVO failAgrSkuIdsVO = failAgrSkuIdsInit(agreementSkuId, createPASkuBatchReqBO);
                        failAgrSkuIdsVO.setFailDesc("生成商品服务异常");
                        failAgrSkuIdsVOs.add(failAgrSkuIdsVO);
                        successFlag = false;
                    }

                } catch (Exception e) {
                    // Helper failures arrive here as BusinessExceptions with fixed messages. The
                    // item is recorded with the generic failure text and the loop moves to the
                    // next id.
                    logger.error("调用创建商品业务服务出错" + e);
                    //失败单品已写入的数据回滚到保存点
                    TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);
                    // failAgrSkuIdsInit queries the database. If it throws here, its
                    // RuntimeException leaves the loop and reaches the outer catch, which marks
                    // the whole transaction rollback-only.
                    FailAgrSkuIdsVO failAgrSkuIdsVO = failAgrSkuIdsInit(agreementSkuId, createPASkuBatchReqBO);
                    failAgrSkuIdsVO.setFailDesc("生成商品服务异常");
                    failAgrSkuIdsVOs.add(failAgrSkuIdsVO);
                    successFlag = false;
                }
            }

            /**
             * 循环结束时间
             */
            Long frocxTime = System.currentTimeMillis();
            // fortime covers the whole per-item loop, including the workflow calls.
            fortime = frocxTime - othercxTime;
            // The batch inserts run after the loop and outside any savepoint. A failure here fails
            // the whole call rather than a single item.
            if (skuPrices != null && skuPrices.size() > 0) {
                skuPriceMapper.insertSkuPriceBatch(skuPrices);
            }
            // Spec rows were collected without primary keys. Their ids are reserved here in one
            // block sized to the combined list.
            if (skuSpecs != null && skuSpecs.size() > 0) {
                List<SkuSpec> skuSpecList = new ArrayList<>();
                List<Long> specSeqList = generateSkuSpecSeqBatchService.generateSkuSpecSeqBatch(skuSpecs.size());

                // The spec ids are paired with specs by position, so the counts must match or a
                // BusinessException ends the call.
                if (specSeqList.size() != skuSpecs.size()) {
                    throw new BusinessException(null, "单品规格批量生成序列错误");
                }
                // Spec s gets specSeqList.get(s). For example, three specs with ids [a, b, c] get
                // a, b and c in list order.
                for (int s = 0; s < skuSpecs.size(); s++) {
                    SkuSpec ss = skuSpecs.get(s);
                    ss.setSkuSpecId(specSeqList.get(s));
                    skuSpecList.add(ss);
                }
                skuSpecMapper.insertSkuSpecBatch(skuSpecList);
            }
            // One SKU row per successful item. Their commodity ids already point at the reused or
            // newly inserted SPU.
            if (skus != null && skus.size() > 0) {
                skuMapper.insertBatchSelective(skus);

            }
            long specSqlTime1 = System.currentTimeMillis();
            // specSqltime covers the price, spec and SKU inserts.
            specSqltime = specSqlTime1 - frocxTime;
            // One SPU-picture row per successful item, including items that reused an existing
            // SPU.
            if (commodityPics != null && commodityPics.size() > 0) {
                commodityPicMapper.insertSelectiveBatch(commodityPics);
            }

            // Set when at least one item failed. This method sets no response code for a fully
            // successful run.
            if (!successFlag) {
                createPASkuBatchRspBO.setRespCode("8888");
                createPASkuBatchRspBO.setRespDesc("失败");

            }
            createPASkuBatchRspBO.setCreatePASkuRspBOs(createPASkuRspBOs);
            // failCount equals the number of failure entries, one per failed requested id.
            createPASkuBatchRspBO.setFailCount(failAgrSkuIdsVOs.size());
            createPASkuBatchRspBO.setFailAgrSkuIdsVOs(failAgrSkuIdsVOs);

            /**
             * 结束计时
             */
            long endTime = System.currentTimeMillis();

            // The timing figures are written at error level. Several of them are running totals
            // across calls on this instance rather than figures for this call.
            logger.error("wltime：" + wltime);
            logger.error("skuSeqtime：" + skuSeqtime);
            logger.error("emtime：" + emtime);
            logger.error("fortime：" + fortime);
            logger.error("specSqltime：" + specSqltime);


            logger.error("initSkuSpecTime：" + initSkuSpecTime);
            logger.error("工作流--skuOnShelveApproveTime：" + skuOnShelveApproveTime);
            logger.error("initSkuPicTime：" + initSkuPicTime);
            logger.error("initCommodityPicTime：" + initCommodityPicTime);
            logger.error("initCommoditytime：" + initCommoditytime);
            logger.error("initSkutime：" + initSkutime);
            logger.error("skuOnShelveLogTime：" + skuOnShelveLogTimet);
            logger.error("bpmStartTimet：" + bpmStartTimet);


            // Elapsed time since startTime, which was taken just before the flag check.
            logger.error("批量创建商品业务服务执行总共时间：" + (endTime - startTime));
            // Successful items' writes are committed when the method returns normally, even if
            // other items failed.
            return createPASkuBatchRspBO;
        } catch (Exception e) {
            // Catches failures outside the per-item savepoints: id mismatches, batch insert
            // errors, parsing errors and errors escaping the per-item catch.
            logger.error("批量创建商品业务服务出错" + e);
            String resultCode = "";
            // A BusinessException is rethrown with its own code, or the default code when it has
            // none, and its message is prefixed with the batch failure text.
            if (e instanceof BusinessException) {
                if (!StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = ((BusinessException) e).getMsgCode();
                } else {
                    resultCode = "CREATE_SKU_SERVICE_RSP_FAIL";
                }
                throw new BusinessException(resultCode, "批量创建商品业务服务失败:" + e.getMessage());
            }

            // Any other exception marks the transaction rollback-only, so every item's writes,
            // successful ones included, are discarded. A failure response is returned instead of
            // an exception.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            createPASkuBatchRspBO.setRespCode("CREATE_SKU_SERVICE_RSP_FAIL");
            createPASkuBatchRspBO.setRespDesc("批量创建商品业务服务失败");
            return createPASkuBatchRspBO;
        } finally {
            // Releases the agreement flag so a later batch for the same agreement can start,
            // whether this run returned or threw.
            cacheClient.delete("IS_CREATE_FLAG_" + createPASkuBatchReqBO.getAgreementId());
        }

    }

    /**
     * 初始化Sku数据
     *
     * @param index                 序号
     * @param paSkuSeqs             批量单品ID
     * @param commoditySeqs         批量商品ID
     * @param commodityPicSeqs      批量商品SPU图片ID
     * @param emMap                 物料信息
     * @param commodityTypeMap      商品类型
     * @param commodityMap          商品SPU
     * @param propMaps              属性
     * @param createPASkuReqBO      入参实体
     * @param supplierAgreement     协议头
     * @param supplierAgreementSku  协议明细
     * @param eMdmMaterial          物料对象
     * @return
     */
    private Map<String, List> creatPASkuInit(int index, List<Long> paSkuSeqs, List<Long> commoditySeqs, List<Long> commodityPicSeqs, Map<Long, EMdmMaterial> emMap, Map<Long, CommodityType> commodityTypeMap, Map<Long, Commodity> commodityMap, Map<Long, List> propMaps, CreatePASkuReqBO createPASkuReqBO, SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku, EMdmMaterial eMdmMaterial) {
        // Always receives the same six keys before it is returned, so the caller's addAll calls
        // find a list for each.
        Map<String, List> map = new HashMap<>();
        /**
         * 生成批量生成的单品SKU_ID
         */
        Long paSkuSeq = paSkuSeqs.get(index);
        // Start of the property-lookup timing, which is accumulated into propTime.
        long eTime0 = System.currentTimeMillis();
        // Stays empty when the material has no grouped properties. initSkuSpec then builds specs
        // from the agreement line's fields instead.
        List<EMdmProp> propList = new ArrayList<EMdmProp>();
        // Starts as an empty object, not null. If the material has no catalog id it stays non-null
        // with a null type id, so initSku and initCommodity use the line's own type id and
        // initSkuPropGrp lookup in initSkuSpec still runs.
        CommodityType commodityType = new CommodityType();
        Commodity commodityTemp = null;
        long propTime1 = 0;
        // Only items whose material was found are built. Others fall through to the exception at
        // the end.
        if (null != eMdmMaterial) {
            /**
             * propTime结束时间
             */
            if (propMaps != null && propMaps.size() > 0) {
                // propMaps is keyed by the property rows' material id and is looked up here by the
                // material's id, not its code.
                if (null != propMaps.get(eMdmMaterial.getMaterialId())) {
                    propList = propMaps.get(eMdmMaterial.getMaterialId());
                }
            }


            propTime1 = System.currentTimeMillis();
            propTime = propTime + (propTime1 - eTime0);
            // When the catalog id is set but no type was loaded for it, commodityType becomes
            // null, and the null-checks in initSku, initCommodity and initSkuSpec take their
            // fallback paths.
            if (null != eMdmMaterial.getCatalogId()) {
                /**
                 * 得到商品类型MAP
                 */
                commodityType = commodityTypeMap.get(eMdmMaterial.getCatalogId());
                /**
                 * 得到商品MAP
                 */
                if (commodityType != null) {
                    // An SPU that already exists for this type and supplier is passed on, so
                    // initCommodity reuses it instead of inserting.
                    commodityTemp = commodityMap.get(commodityType.getCommodityTypeId());
                }

            }
            /**
             * 初始化商品SPU数据
             */
            Long commoditySeq = commoditySeqs.get(index);

            /**
             * 初始化单品数据
             */
            Long skuStartTime = System.currentTimeMillis();
            // The SKU initially carries the reserved SPU id. It is replaced a few lines below.
            Sku sku = initSku(createPASkuReqBO, supplierAgreement, supplierAgreementSku, eMdmMaterial, commoditySeq, paSkuSeq, commodityType);
            Long skuEndTime = System.currentTimeMillis();
            // initSku keeps the latest item's duration and initSkutime the running total. The
            // other step timers below follow the same pattern.
            initSku = skuEndTime - skuStartTime;
            initSkutime = initSkutime + initSku;

            long eTime1 = System.currentTimeMillis();
            /**
             * skusputime
             * 单品初始化效率
             */
            skutime = skutime + (eTime1 - propTime1);
            // Single-element lists keep the returned map uniform, so the caller can merge all keys
            // with addAll.
            List<Commodity> commoditys = new ArrayList<Commodity>();
            /**
             * 初始化商品数据
             */
            Long commodityStartTime = System.currentTimeMillis();
            // Returns the existing SPU unchanged, or inserts a new one with commoditySeq as its
            // id.
            Commodity commodity = initCommodity(createPASkuReqBO, supplierAgreement, supplierAgreementSku, commoditySeq, sku, commodityType, commodityTemp);
            // Points the SKU at the SPU actually used. With a reused SPU, the reserved id at this
            // index stays unused.
            sku.setCommodityId(commodity.getCommodityId());
            Long commodityEndTime = System.currentTimeMillis();
            initCommodity = commodityEndTime - commodityStartTime;
            initCommoditytime = initCommoditytime + initCommodity;
            /**
             * 初始化商品spul图片唯一码
             */
            Long commodityPicSeq = commodityPicSeqs.get(index);
            ArrayList<CommodityPic> commodityPics = new ArrayList<CommodityPic>();
            /**
             * 初始化商品spu图片数据
             */
            Long commodityPicStartTime = System.currentTimeMillis();
            // Built even when the SPU was reused, so each successful item adds one SPU-picture
            // row.
            CommodityPic commodityPic = initCommodityPic(commodityPicSeq, commodity, createPASkuReqBO);
            Long commodityPicEndTime = System.currentTimeMillis();
            initCommodityPic = commodityPicEndTime - commodityPicStartTime;
            initCommodityPicTime = initCommodityPicTime + initCommodityPic;

            commodityPics.add(commodityPic);


            commoditys.add(commodity);
            long eTime2 = System.currentTimeMillis();
            /**
             * skucommoditytime
             */
            sputime = sputime + (eTime2 - eTime1);


            // Exactly one price row per SKU.
            List<SkuPrice> skuPrices = new ArrayList<SkuPrice>();
            /**
             * 初始化商品价格数据
             */
            SkuPrice skuPrice = initSkuPrice(sku, createPASkuReqBO, supplierAgreementSku);
            skuPrices.add(skuPrice);


            long eTime4 = System.currentTimeMillis();
            pricetime = pricetime + (eTime4 - eTime2);
            // Logged at error level on every item, like the other timing messages.
            logger.error("单品价格初始化运行时间： " + (eTime4 - eTime2) + "ms");


            /**
             * 初始化商品SKU图片数据
             */
            Long initSkuPicStartTime = System.currentTimeMillis();
            // Writes the SKU pictures straight to the database, inside this item's savepoint.
            initSkuPic(commodity, paSkuSeq, createPASkuReqBO);
            Long initSkuPicEndTime = System.currentTimeMillis();
            initSkuPic = initSkuPicEndTime - initSkuPicStartTime;
            initSkuPicTime = initSkuPicTime + initSkuPic;


            /**
             * 初始化商品规格数据和信息
             */
            Long skuSpecsStartTime = System.currentTimeMillis();
            // Specs come back without primary keys. Ids are assigned in one block after the loop.
            List<SkuSpec> skuSpecs = initSkuSpec(propList, commodity, sku, createPASkuReqBO, supplierAgreementSku, commodityType, eMdmMaterial);

            Long skuSpecsEndTime = System.currentTimeMillis();
            initSkuSpec = skuSpecsEndTime - skuSpecsStartTime;

            initSkuSpecTime = initSkuSpecTime + initSkuSpec;


            /**
             * 调用工作流
             */
            Long skuOnShelveApproveStartTime = System.currentTimeMillis();
            // Operate type 0 starts the approval workflow, matching the pushing status set in
            // initSku. Draft items (type 1) skip it. A null operate type throws during unboxing
            // and fails the item.
            if (0 == createPASkuReqBO.getOperateType()) {
                // A workflow failure throws and rolls this item back to its savepoint.
                skuOnShelveApprove(createPASkuReqBO, sku.getSkuId(), supplierAgreement);
            }
            Long skuOnShelveApproveEndTime = System.currentTimeMillis();
            skuOnShelveApprove = skuOnShelveApproveEndTime - skuOnShelveApproveStartTime;
            skuOnShelveApproveTime = skuOnShelveApproveTime + skuOnShelveApprove;


            // Reaching this point means every step succeeded, so the entry is marked successful
            // and carries the reserved SKU id.
            CreatePASkuRspBO createPASkuRspBO = new CreatePASkuRspBO();
            List<CreatePASkuRspBO> createPASkuRspBOs = new ArrayList<CreatePASkuRspBO>();
            createPASkuRspBO.setSkuId(paSkuSeq);
            createPASkuRspBO.setSupplierId(createPASkuReqBO.getSupplierId());
            createPASkuRspBO.setIsSuccess(true);
            createPASkuRspBO.setResltMsg("商品生成成功");
            createPASkuRspBOs.add(createPASkuRspBO);
            long eTime5 = System.currentTimeMillis();
            spectime = spectime + (eTime5 - eTime4);
            logger.error("单品规格初始化运行时间： " + (eTime5 - eTime4) + "ms");
            List<Sku> skus = new ArrayList<Sku>();
            skus.add(sku);

            // The caller merges these lists by key, so the key names must match the ones it reads.
            map.put("skus", skus);
            map.put("commoditys", commoditys);
            map.put("skuPrices", skuPrices);
            map.put("skuSpecs", skuSpecs);
            map.put("commodityPics", commodityPics);
            map.put("createPASkuRspBOs", createPASkuRspBOs);

            return map;
        } else {
            // The caller's catch replaces this message with its own fixed failure text, so it only
            // appears in the log.
            throw new BusinessException(null, "物料编码不存在");
        }

    }

    /**
     * 初始化SKU数据
     *
     * @param createPASkuReqBO     入参数据
     * @param supplierAgreement    供应商协议
     * @param supplierAgreementSku 协议明细
     * @param eMdmMaterial         物料
     * @param commoditySeq         商品Id
     * @param paSkuSeq             批量SKUIDS
     * @param commodityType        商品分类Type
     * @return Sku
     */
    private Sku initSku(CreatePASkuReqBO createPASkuReqBO, SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku, EMdmMaterial eMdmMaterial, Long commoditySeq, Long paSkuSeq, CommodityType commodityType) {
        // Any exception in building the SKU, including a NullPointerException from a missing
        // field, is logged and replaced by a BusinessException with a fixed message.
        try {
            // Fields come from three sources: the per-item request, the agreement header and line,
            // and the material.
            Sku sku = new Sku();
            /**
             * 初始化SKUID
             */
            sku.setSkuId(paSkuSeq);
            // Provisional SPU id. creatPASkuInit overwrites it with the id of the SPU actually
            // used.
            sku.setCommodityId(commoditySeq);
            /**
             * 设置供应商ID
             */
            sku.setSupplierId(createPASkuReqBO.getSupplierId());
            /**
             * 设置供应商名称
             */
            sku.setSupplierName(supplierAgreement.getSupplierName());

            /**
             * 设置采购供应商ID
             */
            sku.setVendorId(supplierAgreement.getVendorId());
            /**
             * 设置采购供应商名称
             */
            sku.setVendorName(supplierAgreement.getVendorName());
            // The line's material field is parsed as a number. A non-numeric value throws and is
            // wrapped by the catch below.
            if (!StringUtils.isEmpty(supplierAgreementSku.getMaterialId())) {
                sku.setMaterialId(Long.parseLong(supplierAgreementSku.getMaterialId()));
            } else {
                sku.setMaterialId(eMdmMaterial.getMaterialCode());
            }
            /**
             * 设置长描述（商品描述）
             */
            sku.setSkuLongName(eMdmMaterial.getLongDesc());
            // Brand, unit and supply cycle are taken from the agreement line, not the material.
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            /**
             * 取协议的计量单位
             */
            sku.setMeasureId(supplierAgreementSku.getMeasureId());
            sku.setMeasureName(supplierAgreementSku.getMeasureName());
            /**
             * 设置供货周期（预计送达天数）
             */
            sku.setPreDeliverDay(supplierAgreementSku.getSupplyCycle());
            /**
             * 设置生产厂商型号
             */
            sku.setMfgSku(eMdmMaterial.getMainModel());
            /**
             * 设置商品类型ID
             */
            if (null != commodityType && null != commodityType.getCommodityTypeId()) {
                // Uses the type resolved from the material's catalog when it has an id, otherwise
                // the agreement line's own type id.
                sku.setCommodityTypeId(commodityType.getCommodityTypeId());
            } else {
                sku.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            /**
             * 设置商品所在地, 取协议表的协议归属
             */
            sku.setSkuLocation(supplierAgreement.getAgrLocation().intValue());
            /**
             * 商品名称
             */
            sku.setSkuName(createPASkuReqBO.getSkuName());
            // The main picture is the first picture whose isPrimary is 1. With no such picture the
            // main picture URL stays unset, and a null picture list throws and is wrapped.
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
                for (CreatePASkuPicVO createPASkuPicVO : createPASkuReqBO.getSkuPics()) {
                    // The null-check comes first so a missing flag does not throw while being
                    // unboxed for the comparison.
                    if (null != createPASkuPicVO.getIsPrimary() && 1 == createPASkuPicVO.getIsPrimary()) {
                        sku.setSkuMainPicUrl(createPASkuPicVO.getSkuPicUrl());
                        break;
                    }
                }
            }

            /**
             * 设置商详页内容
             */
            sku.setSkuDetail(createPASkuReqBO.getSkuDetail());

            /**
             * 设置包装参数
             */
            String packageParam = initPackageParam(createPASkuReqBO);
            // Package dimensions are stored as one JSON string built by initPackageParam.
            sku.setPackParam(packageParam);

            /**
             * 上架方式
             */
            sku.setOnShelveWay(createPASkuReqBO.getOnShelveWay());
            /**
             * 是否存在定时上架
             */
            if (2 == createPASkuReqBO.getOnShelveWay()) {
                /**
                 * 设置预售天数
                 */
                if (null != createPASkuReqBO.getPreOnShelveDay()) {
                    // Pre-sale days and shelve time are copied only for shelving way 2 and only
                    // when given. A null shelving way throws while being unboxed in the check
                    // above.
                    sku.setPreOnShelveDay(createPASkuReqBO.getPreOnShelveDay());
                }
                /**
                 * 设置上架时间
                 */
                if (null != createPASkuReqBO.getOnShelveTime()) {
                    sku.setOnShelveTime(createPASkuReqBO.getOnShelveTime());
                }
            }
            /**
             * 判断发布状态
             */
            if (0 == createPASkuReqBO.getOperateType()) {
                // Operate type 0 publishes at once and type 1 saves a draft. Any other value
                // leaves the status unset.
                sku.setSkuStatus(Constant.SKU_STATUS_PUSHING);
            }
            if (1 == createPASkuReqBO.getOperateType()) {
                sku.setSkuStatus(Constant.SKU_STATUS_DRAFT);
            }

            /**
             * 设置品牌
             */
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());

            //设置是否是快速上架（协议上架）
            sku.setIsSupplierAgreement(Constant.IS_NOT_SUPPLIER_AGREEMENT);
            // Audit fields: creator, creation time and the delete flag constant shared by every
            // row this service builds.
            sku.setCreateLoginId(createPASkuReqBO.getUserId());
            sku.setCreateTime(new Date());
            sku.setIsDelete(Constant.IS_DELETE);
            return sku;
        } catch (Exception e) {
            // The original exception appears only in this log line. The caller sees the fixed
            // message.
            logger.error("创建商品业务服务sku初始化失败" + e);
            throw new BusinessException(null, "初始化单品SKU失败");
        }

    }


    /**
     * Starts the on-shelf approval workflow for a new SKU and, once the workflow has started,
     * records an approval log row that links the SKU to the process instance. Any failure becomes
     * a BusinessException, which fails only the current item.
     */
    private void skuOnShelveApprove(CreatePASkuReqBO createPASkuReqBO, Long skuId, SupplierAgreement supplierAgreement) {
        try {
            BpmStartReqBO bpmStartReqBO = new BpmStartReqBO();

            bpmStartReqBO.setBusinessTitle("创建商品并提交上架审核");
            // The business type here and the approveType variable below carry the same value.
            bpmStartReqBO.setBusinessType("10");
            bpmStartReqBO.setBusinessId(String.valueOf(skuId));
            bpmStartReqBO.setDetailUrl("商品发布上架审核");
            bpmStartReqBO.setApplyerId(createPASkuReqBO.getUserId());
            bpmStartReqBO.setStartFlag("1");
            bpmStartReqBO.setUserId(createPASkuReqBO.getUserId());

            // Process variables passed to the workflow. They carry the supplier, user, SKU,
            // agreement, agreement line and the agreement's location.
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
            Long bpmStartStartTime = System.currentTimeMillis();
            // This is the external call. Its duration is kept in bpmStartTime, and bpmStartTimet
            // accumulates it.
            BpmStartRspBO bpmStart = bpmStartBusinService.bpmStart(bpmStartReqBO);
            Long bpmStartEndTime = System.currentTimeMillis();
            bpmStartTime = bpmStartEndTime - bpmStartStartTime;
            bpmStartTimet = bpmStartTimet + bpmStartTime;
            // Only "0000" counts as success. Any other code is logged at info level with its
            // description and turned into an exception.
            if (!"0000".equals(bpmStart.getRespCode())) {
                logger.info("创建商品业务服务" + bpmStart.getRespDesc());
                // This checked exception is caught just below and replaced by a BusinessException
                // with a fixed message.
                throw new Exception(bpmStart.getRespDesc());
            }
            // The log row is built only after a successful start, so it can store the returned
            // process instance id.
            List<SkuOnShelveLog> skuOnShelveLogs = new ArrayList<>();
            /**
             * 保存上架审批日志
             */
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
            skuOnShelveLog.setIsDelete(Constant.IS_DELETE.byteValue());
            skuOnShelveLogs.add(skuOnShelveLog);

            Long skuOnShelveLogStartTime = System.currentTimeMillis();
            // Inserted through the batch mapper with a single row, inside the item's savepoint.
            skuOnShelveLogMapper.batchSkuOnShelveLog(skuOnShelveLogs);
            Long skuOnShelveLogEndTime = System.currentTimeMillis();
            skuOnShelveLogTime = skuOnShelveLogEndTime - skuOnShelveLogStartTime;
            skuOnShelveLogTimet = skuOnShelveLogTimet + skuOnShelveLogTime;


        } catch (Exception e) {
            // Both a failed start and a failed log insert end up here with the same message.
            logger.error("创建商品业务服务启动工作流失败" + e);
            throw new BusinessException(null, "启动工作流失败");

        }

    }

    /**
     * 初始化商品规格数据和信息
     *
     * @param propList             属性值List
     * @param commodity            商品
     * @param sku                  单品
     * @param createPASkuReqBO     入参
     * @param supplierAgreementSku 协议明细
     * @param commodityType        商品种类
     * @param eMdmMaterial         物料
     * @return 商品规格List
     */
    private List<SkuSpec> initSkuSpec(List<EMdmProp> propList, Commodity commodity, Sku sku, CreatePASkuReqBO createPASkuReqBO, SupplierAgreementSku supplierAgreementSku, CommodityType commodityType, EMdmMaterial eMdmMaterial) {
        // Any failure, including one from a property lookup or value creation, is wrapped into a
        // BusinessException that fails only this item.
        try {
            /**
             * 根据商品分类查询属性组
             */
            List<CommodityPropGrp> commodityPropGrps = null;
            // With a null type there are no property groups, and specs are saved without a group
            // id. When groups exist, only the first one is used.
            if (null != commodityType) {
                commodityPropGrps = commodityPropGrpMapper.qryPowerByTypeId(commodityType.getCommodityTypeId());
            }
            // May come back empty when the material has no usable properties and the agreement
            // line has none of the four fields.
            List<SkuSpec> skuSpecs = new ArrayList<SkuSpec>();
            /**
             * 物料属性列表存在，按物料属性初始化规格
             */
            if (null != propList && propList.size() > 0) {
                // Material properties take priority. The agreement line's fields are used only
                // when this list is null or empty.
                for (EMdmProp prop : propList) {
                    String propName = prop.getPropName();
                    // Properties with an empty name are skipped.
                    if (!StringUtils.isEmpty(propName)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        // One database lookup per property name. A name without a property
                        // definition yields no spec at all on this path.
                        CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName(propName);
                        if (null != commodityPropDef) {
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                            skuSpec.setPropName(propName);
                            skuSpec.setPropShowName(propName);
                            // Finds or creates the value-list entry for this definition, name and
                            // value.
                            PropValueList propValueList = initPropValueList(commodityPropDef.getCommodityPropDefId(), propName, prop.getPropValue());
                            if (null != propValueList) {
                                skuSpec.setPropValueListId(propValueList.getPropValueListId());
                            } else {
                                // initPropValueList returns null only when the value was not found
                                // and is null. In that case the spec keeps the value id that came
                                // with the material property.
                                skuSpec.setPropValueListId(prop.getPropValueId());
                            }
                            skuSpec.setPropValue(prop.getPropValue());
                            skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                            skuSpec.setCreateTime(new Date());
                            skuSpec.setIsDelete(Constant.IS_DELETE);
                            /**
                             * 如果商品类型找到商品属性组集合不为空的话
                             */
                            if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                                // All specs of the SKU are attached to the first property group of
                                // the commodity type.
                                skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                            }
                            skuSpecs.add(skuSpec);
                        }
                    }
                }


            } else {

                /**
                 * 物料属性为空，按协议明细的型号、图号、规格、材质初始化规格
                 */
                if (null != supplierAgreementSku) {
                    // Fallback path: each non-empty field of the four becomes one spec under a
                    // fixed property name. A line with only model and spec filled yields two
                    // specs.
                    String model = supplierAgreementSku.getModel();
                    String figure = supplierAgreementSku.getFigure();
                    String spec = supplierAgreementSku.getSpec();
                    String texture = supplierAgreementSku.getTexture();

                    // Unlike the material path, this spec is kept even when its property
                    // definition is missing. It then has no spec id and no value-list id.
                    if (!StringUtils.isEmpty(model)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        // Looks up the definition for the fixed name on each call, so each filled
                        // field costs its own query.
                        CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("型号");
                        if (null != commodityPropDef) {
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("型号");
                        skuSpec.setPropShowName("型号");
                        // A value-list entry is only looked up or created when the definition
                        // exists.
                        PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "型号", model) : null;
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(model);
                        skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                    // Same construction as the model spec, for the figure field under its own
                    // fixed name.
                    if (!StringUtils.isEmpty(figure)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("图号");
                        if (null != commodityPropDef) {
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }

                        skuSpec.setPropName("图号");
                        skuSpec.setPropShowName("图号");
                        PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "图号", figure) : null;
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(figure);
                        skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                    // Same construction, for the spec field.
                    if (!StringUtils.isEmpty(spec)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }

                        CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("规格");
                        if (null != commodityPropDef) {
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("规格");
                        skuSpec.setPropShowName("规格");
                        PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "规格", spec) : null;
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(spec);
                        skuSpec.setCreateLoginId(createPASkuReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                    // Same construction, for the texture field.
                    if (!StringUtils.isEmpty(texture)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        CommodityPropDef commodityPropDef = commodityPropDefMapper.selectDefIdByPropName("材质");
                        if (null != commodityPropDef) {
                            skuSpec.setCommoditySpecId(commodityPropDef.getCommodityPropDefId());
                        }
                        skuSpec.setPropName("材质");
                        skuSpec.setPropShowName("材质");
                        PropValueList propValueList = null != commodityPropDef ? initPropValueList(commodityPropDef.getCommodityPropDefId(), "材质", texture) : null;
                        if (null != propValueList) {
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
            // Specs are returned unsaved and without primary keys. The caller inserts them in one
            // batch after the loop.
            return skuSpecs;
        } catch (Exception e) {
            // Logged and rethrown as a BusinessException so the caller fails only this item.
            logger.error("创建商品业务服务初始化商品规格失败" + e);
            throw new BusinessException(null, "初始化商品规格失败");
        }


    }

    /**
     * 初始化商品SKU图片数据
     *
     * @param commodity        商品
     * @param paSkuSeq         单品ID
     * @param createPASkuReqBO 入参
     */
    private void initSkuPic(Commodity commodity, Long paSkuSeq, CreatePASkuReqBO createPASkuReqBO) {
        // Writes one SKU picture row per request picture directly, tagged with this item's SKU and
        // SPU ids.
        try {
            // An empty picture list writes nothing. A null list throws and is wrapped by the catch
            // below.
            if (!createPASkuReqBO.getSkuPics().isEmpty()) {
                // Reserves one id per picture in a single call.
                List<Long> generateSkuPicSeqs = generateSkuPicSeqBatchService.generateSkuPicSeqBatch(createPASkuReqBO.getSkuPics().size());
                List<SkuPic> skuPics = new ArrayList<SkuPic>();
                // Pairs the i-th picture with the i-th reserved id. For example, two pictures with
                // ids [p, q] get p and q in list order.
                int skuPicIdCount = 0;
                for (CreatePASkuPicVO createPASkuPicVO : createPASkuReqBO.getSkuPics()) {
                    SkuPic skuPic = new SkuPic();
                    skuPic.setSkuPicId(generateSkuPicSeqs.get(skuPicIdCount));
                    skuPicIdCount++;
                    skuPic.setCommodityId(commodity.getCommodityId());
                    skuPic.setSkuId(paSkuSeq);
                    skuPic.setSkuPicUrl(createPASkuPicVO.getSkuPicUrl());
                    skuPic.setSupplierId(createPASkuReqBO.getSupplierId());
                    skuPic.setCreateLoginId(createPASkuReqBO.getUserId());
                    skuPic.setCreateTime(new Date());
                    skuPic.setIsDelete(Constant.IS_DELETE);
                    skuPic.setRemark(createPASkuPicVO.getRemark());
                    // Order and primary flag are copied only when the request gives them, so unset
                    // values stay at whatever the row defaults to.
                    if (null != createPASkuPicVO.getPicOrder()) {
                        skuPic.setPicOrder(createPASkuPicVO.getPicOrder());
                    }
                    if (null != createPASkuPicVO.getIsPrimary()) {
                        skuPic.setIsPrimary(createPASkuPicVO.getIsPrimary());
                    }
                    skuPics.add(skuPic);
                }
                if (null != skuPics) {
                    // The rows are inserted now, so rolling back to the item's savepoint removes
                    // them if a later step of the item fails.
                    skuPicMapper.insertSkuPicBatch(skuPics);

                }
            }
        } catch (Exception e) {
            // Logged and rethrown with a fixed message, failing only this item.
            logger.error("创建商品业务服务初始化SKU图片失败" + e);
            throw new BusinessException(null, "初始化单品SKU图片失败");
        }


    }

    /**
     * 初始化商品（SPU）
     *
     * @param createPASkuReqBO     入参
     * @param supplierAgreement    协议头
     * @param supplierAgreementSku 协议明细
     * @param commoditySeq         商品ID
     * @param sku                  单品对象
     * @param commodityType        商品分类
     * @param commodity            商品
     */
    private Commodity initCommodity(CreatePASkuReqBO createPASkuReqBO, SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku, Long commoditySeq, Sku sku, CommodityType commodityType, Commodity commodity) {
        // Returns the SPU to attach the SKU to, reusing an existing one when given.
        try {
            Commodity newCommodity = new Commodity();
            // An existing SPU is returned as is, without changes and without a new insert.
            if (null != commodity) {
                return commodity;
            }
            /**
             * 商品编码设置为SKU_ID
             */
            newCommodity.setCommodityCode(String.valueOf(sku.getSkuId()));
            // New SPUs always get location 1 and use the SKU id, as text, as their code.
            newCommodity.setCommodityLocation(new Long(1));
            // Same type choice as the SKU: the material's resolved type when it has an id, else
            // the agreement line's type.
            if (null != commodityType && null != commodityType.getCommodityTypeId()) {
                newCommodity.setCommodityTypeId(commodityType.getCommodityTypeId());
            } else {
                newCommodity.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            newCommodity.setSupplierId(supplierAgreement.getSupplierId());
            newCommodity.setSupplierName(supplierAgreement.getSupplierName());
            newCommodity.setCreateLoginId(createPASkuReqBO.getUserId());
            newCommodity.setCreateTime(new Date());
            newCommodity.setIsDelete(Constant.IS_DELETE);
            // Uses the id reserved for this item's position in the batch.
            newCommodity.setCommodityId(commoditySeq);
            // The shop id is set to the supplier id.
            newCommodity.setSupplierShopId(supplierAgreement.getSupplierId());
            // Inserted at once, inside the item's savepoint. commodityMap is not updated, so a
            // later item of the same new type inserts another SPU.
            commodityMapper.insertSelective(newCommodity);
            return newCommodity;
        } catch (Exception e) {
            // Logged and rethrown with a fixed message, failing only this item.
            logger.error("创建商品业务服务SPU初始化失败" + e);
            throw new BusinessException(null, "初始化商品（SPU）失败");
        }

    }

    /**
     * 初始化商品图片数据
     *
     * @param commodityPicSeq  商品SPU图片唯一码
     * @param commodity        商品对象
     * @param createPASkuReqBO 入参
     * @return CommodityPic 商品图片对象
     */
    private CommodityPic initCommodityPic(Long commodityPicSeq, Commodity commodity, CreatePASkuReqBO createPASkuReqBO) {
        // Builds the unsaved SPU-picture row, which the caller collects for the batch insert after
        // the loop.
        try {
            CommodityPic commodityPic = new CommodityPic();
            /**
             * 设置商品SPU图片表主键
             */
            commodityPic.setCommodityPicId(commodityPicSeq);
            // Linked to the SPU actually used, whether reused or new.
            commodityPic.setCommodityId(commodity.getCommodityId());
            // Takes the URL of the first picture flagged primary. When none is flagged the URL
            // stays unset.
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
            return commodityPic;
        } catch (Exception e) {
            // Logged and rethrown with a fixed message, failing only this item.
            logger.error("创建商品业务服务商品SPU图片初始化失败" + e);
            throw new BusinessException(null, "初始化商品SPU图片失败");
        }

    }

    /**
     * 初始化商品价格数据
     *
     * @param sku                  单品对象
     * @param createPASkuReqBO     入参对象
     * @param supplierAgreementSku 协议明细
     * @return SkuPrice
     */
    private SkuPrice initSkuPrice(Sku sku, CreatePASkuReqBO createPASkuReqBO, SupplierAgreementSku supplierAgreementSku) {
        // Builds the unsaved price row from the agreement line's prices. The caller batch-inserts
        // it after the loop.
        try {
            SkuPrice skuPrice = new SkuPrice();
            skuPrice.setSkuId(sku.getSkuId());
            skuPrice.setAgreementId(createPASkuReqBO.getAgreementId());
            skuPrice.setAgreementSkuId(createPASkuReqBO.getAgreementSkuId());
            // The agreement price is the line's buy price.
            skuPrice.setAgreementPrice(supplierAgreementSku.getBuyPrice());
            // Sale price and member price both take the line's sale price.
            skuPrice.setSalePrice(supplierAgreementSku.getSalePrice());
            /**
             * 会员价格
             */
            skuPrice.setMemberPrice(supplierAgreementSku.getSalePrice());

            /**
             * 用户传入时设定市场价格
             */
            if (null != createPASkuReqBO.getMarketPrice()) {
                // Market price is set only when the request gives one, converted from BigDecimal
                // by MoneyUtils.
                skuPrice.setMarketPrice(MoneyUtils.BigDecimal2Long(createPASkuReqBO.getMarketPrice()));
            }
            /**
             * 供应商ID
             */
            skuPrice.setSupplierId(createPASkuReqBO.getSupplierId());
            /**
             * 创建人
             */
            skuPrice.setCreateLoginId(createPASkuReqBO.getUserId());
            /**
             * 创建时间
             */
            skuPrice.setCreateTime(new Date());
            /**
             * 设置币种：人民币
             */
            skuPrice.setCurrencyType(Constant.CURRENCY_TYPE_RMB);

            /**
             * 设置默认信息
             */
            skuPrice.setIsDelete(Constant.IS_DELETE);
            return skuPrice;
        } catch (Exception e) {
            // Logged and rethrown with a fixed message, failing only this item.
            logger.error("创建商品业务服务初始化商品价格失败" + e);
            throw new BusinessException(null, "初始化商品价格失败");
        }

    }

    /**
     * Builds the SKU's package-parameter JSON from the five package fields of the request.
     */
    private String initPackageParam(CreatePASkuReqBO createPASkuReqBO) {
        // With fastjson's default serialization, keys holding null are left out of the string, so
        // a request with none of these fields yields {}.
        JSONObject json = new JSONObject();

        // Spring's isEmpty treats both null and "" as empty. Either case puts null under the key.
        if (!StringUtils.isEmpty(createPASkuReqBO.getPackParamLong())) {
            json.put("packParamLong", createPASkuReqBO.getPackParamLong());
        } else {
            json.put("packParamLong", null);
        }
        if (!StringUtils.isEmpty(createPASkuReqBO.getPackParamWide())) {
            json.put("packParamWide", createPASkuReqBO.getPackParamWide());
        } else {
            json.put("packParamWide", null);
        }
        if (!StringUtils.isEmpty(createPASkuReqBO.getPackParamHigh())) {
            json.put("packParamHigh", createPASkuReqBO.getPackParamHigh());
        } else {
            json.put("packParamHigh", null);
        }
        if (!StringUtils.isEmpty(createPASkuReqBO.getPackParamWeight())) {
            json.put("packParamWeight", createPASkuReqBO.getPackParamWeight());
        } else {
            json.put("packParamWeight", null);
        }
        if (!StringUtils.isEmpty(createPASkuReqBO.getPackParamList())) {
            json.put("packParamList", createPASkuReqBO.getPackParamList());
        } else {
            json.put("packParamList", null);
        }

        // Serialized once, after all five keys are set.
        return json.toJSONString();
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
        // Returns the value-list entry for a definition, name and value, creating one when none
        // exists. The result may be null.
        try {
            // Probe object used only to look up an existing entry by definition id, name and
            // value.
            PropValueList propValueList = new PropValueList();

            propValueList.setCommodityPropDefId(commodityPropDefId);

            propValueList.setPropCode(propName);

            propValueList.setPropValue(propValue);
            // Looks for an existing entry with the same definition, name and value.
            PropValueList oldPropValueList = propValueListMapper.selectByValue(propValueList);

            // A new entry is made only when none exists and the value is non-null. A missing entry
            // with a null value returns null, and the callers handle that.
            if (null == oldPropValueList && null != propValue) {
                // The new id is reserved at once, so the spec can reference it before the entry
                // itself is stored.
                GeneratePropValueListSeqRspBO generatePropValueListSeqRspBO = generatePropValueListSeqService.generatePropValueListSeq();
                // The returned object carries only the new id, which is all the callers read.
                oldPropValueList = new PropValueList();
                oldPropValueList.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                PropValueListConsumerBO propValueListConsumerBO = new PropValueListConsumerBO();
                propValueListConsumerBO.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                propValueListConsumerBO.setCommodityPropDefId(commodityPropDefId);
                propValueListConsumerBO.setPropCode(propName);
                propValueListConsumerBO.setPropValue(propValue);
                propValueListConsumerBO.setCreateTime(new Date());
                propValueListConsumerBO.setIsDelete(Constant.IS_DELETE.byteValue());
                // The entry is not inserted here. It is sent as a JSON message to the configured
                // topic and tag, and no result of the send is checked.
                propValueListInstServiceProducer.sendOneway(new ProxyMessage(topicConfig.getPropValueListTopicName(), topicConfig.getPropValueListTagName(), JSONObject.toJSONString(propValueListConsumerBO)));
            }

            return oldPropValueList;
        } catch (Exception e) {
            // Lookup, id reservation or send failures are wrapped into a BusinessException, which
            // fails the spec and so the item.
            logger.error("创建商品业务服务初始化属性值失败" + e);
            throw new BusinessException(null, "初始化属性值失败");
        }

    }

    /**
     * Builds the failure entry for one requested id from that id's agreement line plus the batch's
     * supplier and agreement ids.
     */
    private FailAgrSkuIdsVO failAgrSkuIdsInit(Long agreementSkuId, CreatePASkuBatchReqBO createPASkuBatchReqBO) {
        FailAgrSkuIdsVO failAgrSkuIdsVO = new FailAgrSkuIdsVO();
        try {
            // Re-reads the agreement line by id and supplier instead of using the copy already
            // loaded by the caller.
            SupplierAgreementSku supplierAgreementSku = supplierAgreementSkuMapper.selectById(agreementSkuId, createPASkuBatchReqBO.getSupplierId());
            // Spring BeanUtils copies same-named properties from the line into the entry. A null
            // line makes it throw, which the catch below turns into a RuntimeException.
            BeanUtils.copyProperties(supplierAgreementSku, failAgrSkuIdsVO);
            /**
             * 供应商ID
             */
            failAgrSkuIdsVO.setSupplierId(createPASkuBatchReqBO.getSupplierId());
            /**
             * 协议ID
             */
            failAgrSkuIdsVO.setAgreementId(createPASkuBatchReqBO.getAgreementId());
        } catch (Exception e) {
            logger.error("初始化发布失败物料列表明细出错" + e);
            // This plain RuntimeException is not caught by the per-item handler. When it escapes,
            // the outer catch marks the whole transaction rollback-only.
            throw new RuntimeException("初始化发布失败物料列表明细出错");
        }

        return failAgrSkuIdsVO;
    }

}

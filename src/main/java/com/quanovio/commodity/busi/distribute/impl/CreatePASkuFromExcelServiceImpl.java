/*
 * Turns rows of an imported agreement-detail template into draft SKUs, each with a commodity, a
 * price and specs. createPASkuFromExcel validates the request and holds a per-agreement cache
 * flag. It checks each row against the agreement's waiting SKUs, then preloads materials,
 * commodity types, commodities, material props, prop groups and prop definitions into lookup maps.
 * Each row then passes through creatPASkuInit, which calls initSku, initCommodity, initSkuPrice
 * and initSkuSpec; initSkuSpec uses initPropValueList to resolve or create value IDs. Prices,
 * specs and SKUs are batch-inserted at the end, while new commodities are inserted row by row, and
 * instance timing fields collect per-stage durations for logging.
 */
package com.quanovio.commodity.busi.distribute.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.busi.QryWaitAgrSkuService;
import com.elreno.commodity.intfce.bo.PropValueListConsumerBO;
import com.quanovio.commodity.atom.GenerateCommoditySeqBatchService;
import com.elreno.commodity.atom.GenerateCommoditySeqService;
import com.quanovio.commodity.atom.GeneratePASkuSeqBatchService;
import com.elreno.commodity.atom.GeneratePASkuSeqService;
import com.elreno.commodity.atom.GeneratePropValueListSeqService;
import com.quanovio.commodity.atom.GenerateSkuSpecSeqBatchService;
import com.elreno.commodity.atom.GenerateSkuSpecSeqService;
import com.elreno.commodity.atom.bo.GeneratePropValueListSeqRspBO;
import com.elreno.commodity.constant.Constant;
import com.quanovio.commodity.busi.distribute.web.CreatePASkuFromExcelService;
import com.quanovio.commodity.busi.distribute.web.bo.AgrDetailBO;
import com.quanovio.commodity.busi.distribute.web.bo.CreatePASkuFromExcelReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.CreatePASkuFromExcelRspBO;
import com.quanovio.commodity.busi.distribute.web.bo.FailMaterialBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.commodity.config.TopicConfig;
import com.elreno.commodity.dao.CommodityMapper;
import com.elreno.commodity.dao.CommodityPropDefMapper;
import com.elreno.commodity.dao.CommodityPropGrpMapper;
import com.elreno.commodity.dao.CommodityTypeMapper;
import com.elreno.commodity.dao.EMdmMaterialMapper;
import com.elreno.commodity.dao.PropValueListMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.dao.SkuSpecMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.dao.SupplierAgreementSkuMapper;
import com.elreno.commodity.po.Commodity;
import com.elreno.commodity.po.CommodityPropDef;
import com.elreno.commodity.po.CommodityPropGrp;
import com.elreno.commodity.po.CommodityType;
import com.elreno.commodity.po.EMdmMaterial;
import com.quanovio.commodity.dao.po.EMdmProp;
import com.elreno.commodity.po.PropValueList;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.commodity.po.SkuSpec;
import com.elreno.commodity.po.SkuSyncExceptionLog;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.commodity.po.SupplierAgreementSku;
import com.elreno.commodity.intfce.bo.SkuSyncExceptionLogBO;
import com.quanovio.plugin.cache.CacheClient;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * Registered under the bean name createPASkuFromExcelService. The timing fields below are instance
 * state, so every call made on the same instance reads and writes them.
 */
@Service("createPASkuFromExcelService")
public class CreatePASkuFromExcelServiceImpl implements CreatePASkuFromExcelService {

    private static final Logger logger = LoggerFactory.getLogger(CreatePASkuFromExcelServiceImpl.class);
    /**
     * Read once when the instance is created, so a later change to this logger's level does not
     * affect the debug log in createPASkuFromExcel.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    /**
     * Stage timers in milliseconds. wltime, emtime and the per-row timers updated in
     * creatPASkuInit and initPropValueList are added to with +=, so they keep growing across calls
     * on the same instance. The others are reassigned with = and hold only the latest call's
     * value.
     */
    private Long wltime = 0L;
    private Long xytime = 0L;
    private Long paskuseqtime = 0L;
    private Long commodityseqtime = 0L;
    private Long emtime = 0L;
    private Long commoditytime = 0L;
    private Long proptime = 0L;
    private Long grptime = 0L;
    private Long deftime = 0L;
    /**
     * Added to once per detail row inside creatPASkuInit, so each sums one row-building step over
     * all rows of a call and over earlier calls.
     */
    private Long propinitTime = 0L;
    private Long skutime = 0L;
    private Long sputime = 0L;
    private Long pricetime = 0L;
    private Long spectime = 0L;
    /**
     * Added to in initPropValueList for each lookup, sequence fetch and message send, so they
     * count every spec value resolved.
     */
    private Long propvaluelistTime = 0L;
    private Long propvaluelistseqTime = 0L;
    private Long propvaluelistmqTime = 0L;
    /**
     * fortime spans the whole row loop, so it includes all of the per-row times accumulated during
     * that loop.
     */
    private Long fortime = 0L;
    private Long priceSqltime = 0L;
    private Long specSqltime = 0L;
    private Long skuSqltime = 0L;

    @Autowired
    QryWaitAgrSkuService qryWaitAgrSkuService;

    @Autowired
    private GeneratePASkuSeqService generatePASkuSeqService;

    /**
     * Returns a whole list of SKU IDs in one call; createPASkuFromExcel picks from it by row
     * position.
     */
    @Autowired
    private GeneratePASkuSeqBatchService generatePASkuSeqBatchService;

    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;

    @Autowired
    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;

    @Autowired
    private EMdmMaterialMapper eMdmMaterialMapper;
    @Autowired
    private GenerateCommoditySeqService generateCommoditySeqService;
    /**
     * Returns one commodity ID per row in one call, also picked by row position.
     */
    @Autowired
    private GenerateCommoditySeqBatchService generateCommoditySeqBatchService;
    @Autowired
    private GenerateSkuSpecSeqService generateSkuSpecSeqService;
    /**
     * Supplies one spec ID per collected SkuSpec just before the spec batch insert.
     */
    @Autowired
    private GenerateSkuSpecSeqBatchService generateSkuSpecSeqBatchService;
    @Autowired
    private SkuMapper skuMapper;
    @Autowired
    private CommodityMapper commodityMapper;
    @Autowired
    private SkuSpecMapper skuSpecMapper;
    @Autowired
    private SkuPriceMapper skuPriceMapper;
    @Autowired
    private CommodityTypeMapper commodityTypeMapper;
    @Autowired
    private CommodityPropGrpMapper commodityPropGrpMapper;
    @Autowired
    private CommodityPropDefMapper commodityPropDefMapper;
    @Autowired
    private PropValueListMapper propValueListMapper;
    @Autowired
    private GeneratePropValueListSeqService generatePropValueListSeqService;


    /**
     * Carries the sync-exception log messages built by sendMsgForSkuSyncExceptionLog.
     */
    @Resource(name = "skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer skuSyncExceptionLogInstProducer;
    /**
     * Supplies the topic and tag names for both producers.
     */
    @Resource
    private TopicConfig topicConfig;
    /**
     * Sends new property values for asynchronous insertion; see initPropValueList.
     */
    @Resource(name = "propValueListInstServiceProducer")
    private ProxyMessageProducer propValueListInstServiceProducer;

    /**
     * Serves as a per-agreement mutual-exclusion flag through setIfAbsent and delete on the key
     * IS_CREATE_FLAG_ plus the agreement ID.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * 根据协议明细模板导入
     */
    @Override
    @Transactional
    public CreatePASkuFromExcelRspBO createPASkuFromExcel(CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO) {
        if (isDebugEnabled) {
            logger.debug("SKU生成业务服务入参：" + createPASkuFromExcelReqBO);
        }
        CreatePASkuFromExcelRspBO rspBO = new CreatePASkuFromExcelRspBO();
        List<FailMaterialBO> failMaterialBOS = new ArrayList<FailMaterialBO>();
        // Filled from the built SKUs only after every row succeeds, and returned to the caller as
        // the IDs created.
        List<Long> skuIds = new ArrayList<>();
        // 校验入参
        if (null == createPASkuFromExcelReqBO
                || null == createPASkuFromExcelReqBO.getAgreementId()
                || null == createPASkuFromExcelReqBO.getSupplierId()
                || null == createPASkuFromExcelReqBO.getAgrDetails()
                ) {
            // A null request, agreement ID, supplier ID or detail list returns code "7777" before
            // the agreement flag is touched, so no cleanup is needed.
            rspBO.setRespCode("7777");
            rspBO.setRespDesc("入参校验失败");
            return rspBO;
        }
        // setIfAbsent succeeds only for the first caller on this agreement, and a concurrent
        // second import gets CREATE_SKU_SERVICE_RSP_FAIL. Returning here, outside the try, keeps
        // the finally block from deleting the flag that the other caller still holds.
        if (!cacheClient.setIfAbsent("IS_CREATE_FLAG_" + createPASkuFromExcelReqBO.getAgreementId(), "true")) {
            rspBO.setRespCode("CREATE_SKU_SERVICE_RSP_FAIL");
            rspBO.setRespDesc("当前协议存在批量发布商品操作，请等待操作完成");
            return rspBO;
        }
        try {
            Boolean failFlag = false;
            long startTime = System.currentTimeMillis();
            // The lookup is bounded by a Page built with (1, 1000), so only the rows that page
            // returns take part in the checks and lookups below.
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(1, 1000);
            List<SupplierAgreementSku> supplierAgreementSkus = supplierAgreementSkuMapper.selectWaitAgrSkuBySkuIds(page, createPASkuFromExcelReqBO.getAgreementId(),
                    createPASkuFromExcelReqBO.getSupplierId(), createPASkuFromExcelReqBO.getAgreementSkuIds());
            Map<Long, SupplierAgreementSku> agreementSkuIdsMap = new HashMap<>();
            List<Long> materialIds = new ArrayList<>();
            // Indexes the loaded agreement SKUs by agreementSkuId and collects their non-empty
            // material IDs, parsed from String to Long. A non-numeric material ID throws
            // NumberFormatException, which the outer catch turns into the generic service error.
            for (SupplierAgreementSku supplierAgreementSku : supplierAgreementSkus) {
                agreementSkuIdsMap.put(supplierAgreementSku.getAgreementSkuId(), supplierAgreementSku);
                if (!StringUtils.isEmpty(supplierAgreementSku.getMaterialId())) {
                    materialIds.add(Long.valueOf(supplierAgreementSku.getMaterialId()));
                }
            }
            // A row fails when its material ID is not among the loaded material IDs or its
            // agreementSkuId was not loaded. The two checks are independent, so a row pairing a
            // loaded material with a different loaded agreement SKU passes. The loop does not stop
            // at the first failure, so every failing row is reported.
            for (AgrDetailBO agrDetailBO : createPASkuFromExcelReqBO.getAgrDetails()) {
                if (!materialIds.contains(agrDetailBO.getMaterialId()) || null == agreementSkuIdsMap.get(agrDetailBO.getAgreementSkuId())) {
                    FailMaterialBO failBO = new FailMaterialBO();
                    failBO.setFailDesc("该协议不存在此物料编码或不存在此协议明细");
                    failBO.setMaterialId(agrDetailBO.getMaterialId());
                    failMaterialBOS.add(failBO);
                    failFlag = true;
                }
            }
            // Any failing row rejects the whole import with code "8888" before any table is
            // written. The flag is deleted here and again by finally, since this return runs
            // inside the try.
            if (failFlag) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("失败");
                rspBO.setTotalCount(createPASkuFromExcelReqBO.getAgrDetails().size());
                rspBO.setFailMaterials(failMaterialBOS);
                cacheClient.delete("IS_CREATE_FLAG_" + createPASkuFromExcelReqBO.getAgreementId());
                return rspBO;
            }
            long endTime1 = System.currentTimeMillis();
            wltime += (endTime1 - startTime);
            // 查询协议
            SupplierAgreement supplierAgreement = supplierAgreementMapper.selectById(createPASkuFromExcelReqBO.getAgreementId(), createPASkuFromExcelReqBO.getSupplierId());
            long xytime1 = System.currentTimeMillis();
            xytime = (xytime1 - endTime1);
            // A missing agreement is thrown rather than returned, so it reaches the outer catch
            // and the caller sees only the generic service error.
            if (null == supplierAgreement) {
                throw new BusinessException(null, "协议不存在");
            }
            // 本次批量生成的SKU
            List<Sku> skus = new ArrayList<>();
            List<SkuSpec> skuSpecs = new ArrayList<>();
            List<SkuPrice> skuPrices = new ArrayList<>();
            List<Commodity> commoditys = new ArrayList<>();
            // 单品ID批量生成
            List<Long> paSkuSeqs = generatePASkuSeqBatchService.generatePASkuSeqBatch(createPASkuFromExcelReqBO.getAgrDetails().size());
            if (paSkuSeqs.size() != createPASkuFromExcelReqBO.getAgrDetails().size()) {
                throw new BusinessException(null, "单品批量生成序列错误");
            }
            long paskuseqtime1 = System.currentTimeMillis();
            paskuseqtime = paskuseqtime1 - xytime1;
            // 商品ID批量生成
            List<Long> commoditySeqs = generateCommoditySeqBatchService.generateCommoditySeqBatch(createPASkuFromExcelReqBO.getAgrDetails().size());
            if (commoditySeqs.size() != createPASkuFromExcelReqBO.getAgrDetails().size()) {
                throw new BusinessException(null, "商品批量生成序列错误");
            }
            long commodityseqtime1 = System.currentTimeMillis();
            commodityseqtime = commodityseqtime1 - paskuseqtime1;


            // Materials are keyed by materialCode, while creatPASkuInit looks them up by the row's
            // material ID, so the two must carry equal Long values. Catalog IDs are gathered for
            // the type lookup, and duplicates are passed along as they come.
            List<EMdmMaterial> eMdmMaterialList = eMdmMaterialMapper.selectMaterialListByMaterialCode(materialIds);
            Map<Long, EMdmMaterial> emMap = new HashMap<>();
            List<Long> catalogIds = new ArrayList<>();
            List<Long> sysIds = new ArrayList<>();
            for (EMdmMaterial em : eMdmMaterialList) {
                emMap.put(em.getMaterialCode(), em);
                catalogIds.add(em.getCatalogId());
                sysIds.add(em.getSysId());
            }

            long emTime2 = System.currentTimeMillis();
            emtime += (emTime2 - commodityseqtime1);
            // 根据类目ID批量查询商品类型
            List<CommodityType> commodityTypes = commodityTypeMapper.selectCommodityTypesByCatalogIds(catalogIds);
            // Keyed by catalogId; if two types share a catalog, the one returned later wins.
            Map<Long, CommodityType> commodityTypeMap = new HashMap<>();
            List<Long> commodityTypeIds = new ArrayList<>();
            for (CommodityType commodityType : commodityTypes) {
                commodityTypeMap.put(commodityType.getCatalogId(), commodityType);
                commodityTypeIds.add(commodityType.getCommodityTypeId());
            }
            // 根据商品类型ID批量查询商品
            List<Commodity> commodityLists = commodityMapper.selectCommoditysByTypeIdsAndSupplierId(commodityTypeIds,
                    supplierAgreement.getSupplierId());
            // Keyed by commodityTypeId. A supplier with several commodities of one type keeps only
            // the last one returned, and every row of that type reuses it.
            Map<Long, Commodity> commodityMap = new HashMap<>();
            for (Commodity commodity : commodityLists) {
                commodityMap.put(commodity.getCommodityTypeId(), commodity);
            }
            long commodityTime2 = System.currentTimeMillis();
            commoditytime = commodityTime2 - emTime2;
            // Maps a material ID to the list of its EMdmProp rows, built by the grouping loop
            // below.
            Map<Long, List> propMaps = new HashMap<>();
            List<EMdmProp> materialIdPropList = new ArrayList<>();
            // 按相邻的相同materialId分组
            List<EMdmProp> propList = eMdmMaterialMapper.qryPropNameAndValueByIn(materialIds);
            // Closes a group whenever the material ID changes and stores the final group at the
            // last index, so it relies on rows arriving ordered by material ID; a material seen in
            // two separate runs keeps only the later run. IDs are compared through toString, so
            // equal values match even as distinct Long objects. Example: IDs 5,5,7 store 5→[r0,r1]
            // at p=2, then 7→[r2] at p=2 as the last index. An empty result leaves the map empty.
            for (int p = 0; p < propList.size(); p++) {
                Long preMaterialId = null;
                Long curMaterialId = null;
                if (p == 0) {
                    preMaterialId = propList.get(p).getMaterialId();
                    curMaterialId = propList.get(p).getMaterialId();
                    materialIdPropList.add(propList.get(p));
                } else {
                    preMaterialId = propList.get(p - 1).getMaterialId();
                    curMaterialId = propList.get(p).getMaterialId();
                    if (preMaterialId.toString().equals(curMaterialId.toString())) {
                        materialIdPropList.add(propList.get(p));
                    } else {
                        propMaps.put(preMaterialId, materialIdPropList);
                        materialIdPropList = new ArrayList<>();
                        materialIdPropList.add(propList.get(p));
                    }
                }
                if (p == propList.size() - 1) {
                    propMaps.put(curMaterialId, materialIdPropList);
                }
            }
            long propTime2 = System.currentTimeMillis();
            proptime = propTime2 - commodityTime2;
            // Same adjacent-run grouping as above, keyed by commodity type ID. initSkuSpec uses
            // only the first group in each list.
            Map<Long, List> grpMap = new HashMap<>();
            List<CommodityPropGrp> grpList = new ArrayList<>();
            // 按相邻的相同commodityTypeId分组
            List<CommodityPropGrp> commodityPropGrpListAll = commodityPropGrpMapper.qryPowerListByTypeIds(commodityTypeIds);
            for (int m = 0; m < commodityPropGrpListAll.size(); m++) {
                Long preCommodityTypeId = null;
                Long curCommodityTypeId = null;
                if (m == 0) {
                    preCommodityTypeId = commodityPropGrpListAll.get(m).getCommodityTypeId();
                    curCommodityTypeId = commodityPropGrpListAll.get(m).getCommodityTypeId();
                    grpList.add(commodityPropGrpListAll.get(m));
                } else {
                    preCommodityTypeId = commodityPropGrpListAll.get(m - 1).getCommodityTypeId();
                    curCommodityTypeId = commodityPropGrpListAll.get(m).getCommodityTypeId();
                    if (preCommodityTypeId.toString().equals(curCommodityTypeId.toString())) {
                        grpList.add(commodityPropGrpListAll.get(m));
                    } else {
                        grpMap.put(preCommodityTypeId, grpList);
                        grpList = new ArrayList<>();
                        grpList.add(commodityPropGrpListAll.get(m));
                    }
                }
                if (m == commodityPropGrpListAll.size() - 1) {
                    grpMap.put(curCommodityTypeId, grpList);
                }
            }
            long grpTime2 = System.currentTimeMillis();
            grptime = grpTime2 - propTime2;
            // 获取sku属性信息，将商品SKU中名字转换成ID
            List<CommodityPropDef> commodityPropDefList = commodityPropDefMapper.selectPropDefs();
            // Keyed by property name; duplicate names keep the last definition returned. Both
            // initSkuSpec paths resolve spec definition IDs through this map.
            Map<String, Long> commodityPropDefMap = new HashMap<>();
            for (CommodityPropDef def : commodityPropDefList) {
                commodityPropDefMap.put(def.getPropName(), def.getCommodityPropDefId());
            }
            long defTime2 = System.currentTimeMillis();
            deftime = defTime2 - grpTime2;
            // Rows are built in request order, and index a ties each row to its pre-generated IDs.
            // Any exception from a row stops the loop, so the batch inserts below run only when
            // every row was built. Commodities inserted for earlier rows are already written by
            // then, and undoing them depends on the transaction rolling back.
            for (int a = 0; a < createPASkuFromExcelReqBO.getAgrDetails().size(); a++) {
                AgrDetailBO agrDetailBO = createPASkuFromExcelReqBO.getAgrDetails().get(a);
                Map<String, List> singleMap = creatPASkuInit(a, paSkuSeqs, commoditySeqs, emMap, commodityTypeMap,
                        commodityMap, propMaps, grpMap, commodityPropDefMap, agrDetailBO, createPASkuFromExcelReqBO, supplierAgreement,
                        agreementSkuIdsMap.get(agrDetailBO.getAgreementSkuId()));
                // These keys must match the ones creatPASkuInit puts; a missing key would hand
                // null to addAll.
                skus.addAll(singleMap.get("skus"));
                skuSpecs.addAll(singleMap.get("skuSpecs"));
                skuPrices.addAll(singleMap.get("skuPrices"));
                commoditys.addAll(singleMap.get("commoditys"));
            }

            long forTime2 = System.currentTimeMillis();
            fortime = forTime2 - defTime2;
            //获取本次生成skuid
            for (Sku sku : skus) {
                skuIds.add(sku.getSkuId());
            }
            // Prices are written first, then specs, then SKUs, each in a single batch.
            if (skuPrices != null && skuPrices.size() > 0) {
                skuPriceMapper.insertSkuPriceBatch(skuPrices);
            }
            long priceSqlTime = System.currentTimeMillis();
            priceSqltime = priceSqlTime - forTime2;

            if (skuSpecs != null && skuSpecs.size() > 0) {
                List<SkuSpec> skuSpecList = new ArrayList<>();
                // Spec IDs are fetched in one batch only once the total spec count across all rows
                // is known, then assigned in list order. A size mismatch aborts before the insert.
                List<Long> specSeqList = generateSkuSpecSeqBatchService.generateSkuSpecSeqBatch(skuSpecs.size());
                if (specSeqList.size() != skuSpecs.size()) {
                    throw new BusinessException(null, "单品规格批量生成序列错误");
                }
                for (int s = 0; s < skuSpecs.size(); s++) {
                    SkuSpec ss = skuSpecs.get(s);
                    ss.setSkuSpecId(specSeqList.get(s));
                    skuSpecList.add(ss);
                }
                skuSpecMapper.insertSkuSpecBatch(skuSpecList);
            }

            long specSqlTime = System.currentTimeMillis();
            specSqltime = specSqlTime - priceSqlTime;
            // With an empty detail list this receives an empty list, whereas the price and spec
            // inserts are skipped when their lists are empty.
            skuMapper.insertBatchSelective(skus);
            long skuSqlTime = System.currentTimeMillis();
            skuSqltime = skuSqlTime - specSqlTime;
            // Stage timings are logged at error level on every successful call, whatever the debug
            // flag says. The total is measured from startTime, which is taken after the flag was
            // acquired.
            logger.error("wuliao  time： " + wltime + "ms");
            logger.error("xytime  time： " + xytime + "ms");
            logger.error("paskuseqtime  time： " + paskuseqtime + "ms");
            logger.error("commodityseqtime  time： " + commodityseqtime + "ms");
            logger.error("emtime  time： " + emtime + "ms");
            logger.error("commodityTime  time： " + commoditytime + "ms");
            logger.error("proptime  time： " + proptime + "ms");
            logger.error("grptime  time： " + grptime + "ms");
            logger.error("deftime  time： " + deftime + "ms");
            logger.error("********************for start");
            logger.error("propinitTime  time： " + propinitTime + "ms");
            logger.error("sku  time： " + skutime + "ms");
            logger.error("sputime  time： " + sputime + "ms");
            logger.error("price  time： " + pricetime + "ms");
            logger.error("spec  time： " + spectime + "ms");
            logger.error("propvaluelistTime  time： " + propvaluelistTime + "ms");
            logger.error("propvaluelistseqTime  time： " + propvaluelistseqTime + "ms");
            logger.error("propvaluelistmqTime  time： " + propvaluelistmqTime + "ms");
            logger.error("********************for end");
            logger.error("fortime  time： " + fortime + "ms");
            logger.error("priceSqltime  time： " + priceSqltime + "ms");
            logger.error("specSqltime  time： " + specSqltime + "ms");
            logger.error("skuSqltime  time： " + skuSqltime + "ms");
            logger.error("total  time： " + (skuSqlTime - startTime) + "ms");
            rspBO.setSkuIds(skuIds);
            // The count of request rows, which on success equals the number of SKUs built.
            rspBO.setTotalCount(createPASkuFromExcelReqBO.getAgrDetails().size());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } catch (Exception e) {
            // Every exception, including the specific BusinessExceptions thrown above, is replaced
            // by one generic BusinessException. Only the concatenated toString of the cause
            // reaches the log, without its stack trace.
            logger.error("根据协议明细模板导入商品信息服务失败" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "根据协议明细模板导入商品信息服务失败");
        } finally {
            // Runs on success, on the 8888 return and on exceptions, freeing the agreement for the
            // next import.
            cacheClient.delete("IS_CREATE_FLAG_" + createPASkuFromExcelReqBO.getAgreementId());
        }
        return rspBO;
    }

    /**
     * Builds the SKU, commodity, price and specs for the row at index a and returns them as lists
     * under the keys skus, commoditys, skuPrices and skuSpecs; only the spec list can hold more
     * than one entry. Throws 物料编码不存在 when the row's material ID has no entry in emMap.
     * supplierAgreementSku is non-null here because the caller rejects rows without a loaded
     * agreement SKU.
     */
    private Map<String, List> creatPASkuInit(int a, List<Long> paSkuSeqs, List<Long> commoditySeqs,
                                             Map<Long, EMdmMaterial> emMap, Map<Long, CommodityType> commodityTypeMap,
                                             Map<Long, Commodity> commodityMap, Map<Long, List> propMaps, Map<Long, List> grpMap,
                                             Map<String, Long> commodityPropDefMap, AgrDetailBO agrDetailBO,
                                             CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO,
                                             SupplierAgreement supplierAgreement, SupplierAgreementSku supplierAgreementSku) {
        Map<String, List> map = new HashMap<>();
        // 单品ID
        Long paSkuSeq = paSkuSeqs.get(a);
        long eTime0 = System.currentTimeMillis();
        EMdmMaterial eMdmMaterial = emMap.get(agrDetailBO.getMaterialId());
        List<EMdmProp> propList = new ArrayList<>();
        // 商品类型
        CommodityType commodityType = new CommodityType();
        Commodity commodityTemp = null;
        long propTime1 = 0;
        if (null != eMdmMaterial) {
            // A material with no grouped props keeps the empty list, which sends initSkuSpec to
            // its agreement-SKU fallback.
            if (propMaps != null && propMaps.size() > 0) {
                if(null != propMaps.get(eMdmMaterial.getMaterialId())) {
                    propList = propMaps.get(eMdmMaterial.getMaterialId());
                }
            }
            propTime1 = System.currentTimeMillis();
            propinitTime += (propTime1 - eTime0);
            if (null != eMdmMaterial.getCatalogId()) {
                commodityType = commodityTypeMap.get(eMdmMaterial.getCatalogId());
                if (commodityType != null) {
                    commodityTemp = commodityMap.get(commodityType.getCommodityTypeId());
                }
            }
            // 商品SPU
            Long commoditySeq = commoditySeqs.get(a);
            // 初始化商品SKU
            Sku sku = initSku(createPASkuFromExcelReqBO, agrDetailBO, supplierAgreement, supplierAgreementSku, eMdmMaterial, commoditySeq, paSkuSeq, commodityType);
            long eTime1 = System.currentTimeMillis();
            skutime += (eTime1 - propTime1);
            List<Commodity> commoditys = new ArrayList<>();

            // 初始化商品SPU
            Commodity commodity = initCommodity(createPASkuFromExcelReqBO, supplierAgreement, supplierAgreementSku, commoditySeq, sku, commodityType, commodityTemp);
            // Replaces the pre-generated commodity ID with the ID of the commodity actually used:
            // the same value for a new commodity, the existing ID when one is reused.
            sku.setCommodityId(commodity.getCommodityId());
            commoditys.add(commodity);
            long eTime2 = System.currentTimeMillis();
            sputime += (eTime2 - eTime1);
            List<SkuPrice> skuPrices = new ArrayList<>();
            // 初始化商品价格
            SkuPrice skuPrice = initSkuPrice(sku, createPASkuFromExcelReqBO, supplierAgreementSku, supplierAgreementSku.getAgreementSkuId());
            skuPrices.add(skuPrice);
            long eTime4 = System.currentTimeMillis();
            pricetime += (eTime4 - eTime2);
            // Logged at error level once per row.
            logger.error("单品价格初始化运行时间： " + (eTime4 - eTime2)+"ms");
            // 初始化商品规格
            List<SkuSpec> skuSpecs = initSkuSpec(propList, commodity, sku, createPASkuFromExcelReqBO, supplierAgreementSku, commodityType, grpMap, commodityPropDefMap);
            long eTime5 = System.currentTimeMillis();
            spectime += (eTime5 - eTime4);
            logger.error("单品规格初始化运行时间： " + (eTime5 - eTime4)+"ms");
            List<Sku> skus = new ArrayList<>();
            skus.add(sku);
            map.put("skus", skus);
            map.put("commoditys", commoditys);
            map.put("skuPrices", skuPrices);
            map.put("skuSpecs", skuSpecs);
            return map;
        } else {
            throw new BusinessException(null, "物料编码不存在");
        }
    }

    /**
     * 初始化单品
     */
    private Sku initSku(CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO, AgrDetailBO agrDetailBO, SupplierAgreement supplierAgreement,
                        SupplierAgreementSku supplierAgreementSku, EMdmMaterial eMdmMaterial, Long commoditySeq, Long paSkuSeq, CommodityType commodityType) {
        // Any exception, such as a null agrLocation reaching intValue or a non-numeric material
        // ID, is wrapped as 初始化单品SKU失败, and the original is only logged.
        try {
            Sku sku = new Sku();
            // 设置SKU主键ID
            sku.setSkuId(paSkuSeq);
            // 设置商品ID
            sku.setCommodityId(commoditySeq);
            // 设置供应商ID
            sku.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
            // 设置供应商名称
            sku.setSupplierName(supplierAgreement.getSupplierName());
            sku.setVendorId(supplierAgreement.getVendorId());
            sku.setVendorName(supplierAgreement.getVendorName());
            // 设置物料ID
            if (!StringUtils.isEmpty(supplierAgreementSku.getMaterialId())) {
                sku.setMaterialId(Long.parseLong(supplierAgreementSku.getMaterialId()));
            } else {
                sku.setMaterialId(eMdmMaterial.getMaterialCode());
            }
            sku.setSkuLongName(eMdmMaterial.getLongDesc());
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            sku.setMeasureId(supplierAgreementSku.getMeasureId());
            sku.setMeasureName(supplierAgreementSku.getMeasureName());
            sku.setMfgSku(eMdmMaterial.getMainModel());
            // The type resolved from the material's catalog takes precedence; the agreement SKU's
            // type ID is used when none was found.
            if (null != commodityType && null != commodityType.getCommodityTypeId()) {
                sku.setCommodityTypeId(commodityType.getCommodityTypeId());
            } else {
                sku.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            sku.setSkuLocation(supplierAgreement.getAgrLocation().intValue());
            sku.setSkuName(agrDetailBO.getSkuName());
            sku.setSkuDetail(agrDetailBO.getSkuDetail());
            // 包装参数
            String packageParam = initPackageParam(agrDetailBO);
            sku.setPackParam(packageParam);
            // 上架方式
            sku.setOnShelveWay(0);
            // SKU状态
            sku.setSkuStatus(Constant.SKU_STATUS_DRAFT);
            sku.setBrandId(supplierAgreementSku.getBrandId());
            sku.setBrandName(supplierAgreementSku.getBrandName());
            // 是否是协议商品
            sku.setIsSupplierAgreement(Constant.IS_NOT_SUPPLIER_AGREEMENT);
            sku.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
            sku.setCreateTime(new Date());
            sku.setIsDelete(Constant.IS_DELETE);
            return sku;
        } catch (Exception e) {
            logger.error("创建商品业务服务sku初始化失败" + e);
            throw new BusinessException(null, "初始化单品SKU失败");
        }
    }

    /**
     * Builds a JSON object from five package fields of the row, putting null for each empty or
     * null value; fastjson's default serialization leaves null entries out. Example: when only
     * packParamLong is set, to the string "10", the result is {"packParamLong":"10"}.
     */
    private String initPackageParam(AgrDetailBO agrDetailBO) {
        JSONObject json = new JSONObject();
        if (!StringUtils.isEmpty(agrDetailBO.getPackParamLong())) {
            json.put("packParamLong", agrDetailBO.getPackParamLong());
        } else {
            json.put("packParamLong", null);
        }
        if (!StringUtils.isEmpty(agrDetailBO.getPackParamWide())) {
            json.put("packParamWide", agrDetailBO.getPackParamWide());
        } else {
            json.put("packParamWide", null);
        }
        if (!StringUtils.isEmpty(agrDetailBO.getPackParamHigh())) {
            json.put("packParamHigh", agrDetailBO.getPackParamHigh());
        } else {
            json.put("packParamHigh", null);
        }
        if (!StringUtils.isEmpty(agrDetailBO.getPackParamWeight())) {
            json.put("packParamWeight", agrDetailBO.getPackParamWeight());
        } else {
            json.put("packParamWeight", null);
        }
        if (!StringUtils.isEmpty(agrDetailBO.getPackParamList())) {
            json.put("packParamList", agrDetailBO.getPackParamList());
        } else {
            json.put("packParamList", null);
        }
        return json.toJSONString();
    }

    /**
     * 初始化商品SPU
     */
    private Commodity initCommodity(CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO, SupplierAgreement supplierAgreement,
                                    SupplierAgreementSku supplierAgreementSku, Long commoditySeq, Sku sku, CommodityType commodityType, Commodity commodity) {
        // An existing commodity of the same type and supplier is returned untouched, and nothing
        // is inserted. Otherwise a new one is built and inserted immediately, outside the batch
        // inserts. New commodities are not added to commodityMap, so two rows of one type with no
        // existing commodity each get their own.
        try {
            Commodity newCommodity = new Commodity();
            // 已有同类型商品时直接使用
            if (null != commodity) {
                return commodity;
            }

            // 设置商品编码SPU
            newCommodity.setCommodityCode(String.valueOf(sku.getSkuId()));
            // 设置商品所属
            newCommodity.setCommodityLocation(new Long(1));
            if (null != commodityType && null != commodityType.getCommodityTypeId()) {
                newCommodity.setCommodityTypeId(commodityType.getCommodityTypeId());
            } else {
                newCommodity.setCommodityTypeId(supplierAgreementSku.getCommodityTypeId());
            }
            //设置供应商ID
            newCommodity.setSupplierId(supplierAgreement.getSupplierId());
            // 供应商名称赋值
            newCommodity.setSupplierName(supplierAgreement.getSupplierName());
            // 创建登录ID设置
            newCommodity.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
            // 创建时间设置
            newCommodity.setCreateTime(new Date());
            // 逻辑删除设置
            newCommodity.setIsDelete(Constant.IS_DELETE);
            // The pre-generated sequence becomes the ID, which creatPASkuInit then copies back
            // onto the SKU.
            newCommodity.setCommodityId(commoditySeq);
            // The supplier ID is also used as the shop ID.
            newCommodity.setSupplierShopId(supplierAgreement.getSupplierId());
            // 保存入库
            commodityMapper.insertSelective(newCommodity);
            return newCommodity;
        } catch (Exception e) {
            // An insert failure is wrapped as well, which ends the row loop.
            logger.error("创建商品业务服务SPU初始化失败" + e);
            throw new BusinessException(null, "初始化商品（SPU）失败");
        }
    }

    /**
     * 初始化商品价格
     */
    private SkuPrice initSkuPrice(Sku sku, CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO, SupplierAgreementSku supplierAgreementSku, Long agreementSkuId) {
        // Any exception is wrapped as 初始化商品价格失败.
        try {
            SkuPrice skuPrice = new SkuPrice();
            //设置SKU_ID
            skuPrice.setSkuId(sku.getSkuId());
            skuPrice.setAgreementId(createPASkuFromExcelReqBO.getAgreementId());
            skuPrice.setAgreementSkuId(agreementSkuId);
            // The agreement price comes from the agreement SKU's buy price, while sale price and
            // member price both take its sale price.
            skuPrice.setAgreementPrice(supplierAgreementSku.getBuyPrice());
            skuPrice.setSalePrice(supplierAgreementSku.getSalePrice());
            skuPrice.setMemberPrice(supplierAgreementSku.getSalePrice());
            //设置供应商ID
            skuPrice.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
            skuPrice.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
            skuPrice.setCreateTime(new Date());
            //默认设置币种为人民币
            skuPrice.setCurrencyType(Constant.CURRENCY_TYPE_RMB);
            // 逻辑删除设置
            skuPrice.setIsDelete(Constant.IS_DELETE);
            return skuPrice;
        } catch (Exception e) {
            logger.error("创建商品业务服务初始化商品价格失败" + e);
            throw new BusinessException(null, "初始化商品价格失败");
        }
    }

    /**
     * 初始化SKU规格
     */
    private List<SkuSpec> initSkuSpec(List<EMdmProp> propList, Commodity commodity, Sku sku,
                                      CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO, SupplierAgreementSku supplierAgreementSku,
                                      CommodityType commodityType, Map<Long, List> grpMap, Map<String, Long> commodityPropDefMap) {
        try {
            // At most the first property group of the commodity type is attached to a spec; with
            // no type or no groups, the group ID stays unset.
            List<CommodityPropGrp> commodityPropGrps = null;
            if (null != commodityType) {
                commodityPropGrps = grpMap.get(commodityType.getCommodityTypeId());
            }
            List<SkuSpec> skuSpecs = new ArrayList<>();
            // Material props take priority: each prop whose non-empty name matches a known
            // property definition becomes one spec, and props with unknown names are dropped. The
            // agreement SKU's four fields are used only when the material has no props.
            if (null != propList && propList.size() > 0) {
                for (EMdmProp prop : propList) {
                    String propName = prop.getPropName();
                    if(!StringUtils.isEmpty(propName)){
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
                        Long commodityPropDefId = commodityPropDefMap.get(propName);
                        if(null != commodityPropDefId){
                            skuSpec.setCommoditySpecId(commodityPropDefId);
                            skuSpec.setPropName(propName);
                            skuSpec.setPropShowName(propName);
                            // The value list ID comes from an existing or newly queued
                            // PropValueList. If initPropValueList returns null, because no row
                            // exists and the value is null, the prop's own value ID is used
                            // instead.
                            PropValueList propValueList = initPropValueList(commodityPropDefId,propName,prop.getPropValue());
                            if (null != propValueList) {
                                skuSpec.setPropValueListId(propValueList.getPropValueListId());
                            }else{
                                skuSpec.setPropValueListId(prop.getPropValueId());
                            }
                            skuSpec.setPropValue(prop.getPropValue());
                            skuSpec.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
                            skuSpec.setCreateTime(new Date());
                            skuSpec.setIsDelete(Constant.IS_DELETE);
                            if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                                skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                            }
                            skuSpecs.add(skuSpec);
                        }
                    }
                }
            } else {
                // Fallback path: each non-empty field among model, figure, spec and texture gives
                // one spec under the fixed names 型号, 图号, 规格 and 材质, in that order. Unlike the
                // material path, the spec is kept even when the name has no definition; its spec
                // ID then stays unset, and a null definition ID is passed to initPropValueList.
                if (null != supplierAgreementSku) {
                    String model = supplierAgreementSku.getModel();
                    String figure = supplierAgreementSku.getFigure();
                    String spec = supplierAgreementSku.getSpec();
                    String texture = supplierAgreementSku.getTexture();
                    if (!StringUtils.isEmpty(model)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        Long commodityPropDefId = commodityPropDefMap.get("型号");
                        if (null != commodityPropDefId) {
                            skuSpec.setCommoditySpecId(commodityPropDefId);
                        }

                        skuSpec.setPropName("型号");
                        skuSpec.setPropShowName("型号");
                        // model is non-empty here, so initPropValueList returns either an existing
                        // entry or a newly numbered one.
                        PropValueList propValueList = initPropValueList(commodityPropDefId, "型号", model);
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(model);
                        skuSpec.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                    if (!StringUtils.isEmpty(figure)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        Long commodityPropDefId = commodityPropDefMap.get("图号");
                        if (null != commodityPropDefId) {
                            skuSpec.setCommoditySpecId(commodityPropDefId);
                        }
                        skuSpec.setPropName("图号");
                        skuSpec.setPropShowName("图号");
                        PropValueList propValueList = initPropValueList(commodityPropDefId, "图号", figure);
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(figure);
                        skuSpec.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                    if (!StringUtils.isEmpty(spec)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        Long commodityPropDefId = commodityPropDefMap.get("规格");
                        if (null != commodityPropDefId) {
                            skuSpec.setCommoditySpecId(commodityPropDefId);
                        }
                        skuSpec.setPropName("规格");
                        skuSpec.setPropShowName("规格");
                        PropValueList propValueList = initPropValueList(commodityPropDefId, "规格", spec);
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(spec);
                        skuSpec.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                    if (!StringUtils.isEmpty(texture)) {
                        SkuSpec skuSpec = new SkuSpec();
                        skuSpec.setCommodityId(commodity.getCommodityId());
                        skuSpec.setSkuId(sku.getSkuId());
                        skuSpec.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
                        if (null != commodityPropGrps && commodityPropGrps.size() > 0) {
                            skuSpec.setCommodityPropGrpId(commodityPropGrps.get(0).getCommodityPropGrpId());
                        }
                        Long commodityPropDefId = commodityPropDefMap.get("材质");
                        if (null != commodityPropDefId) {
                            skuSpec.setCommoditySpecId(commodityPropDefId);
                        }
                        skuSpec.setPropName("材质");
                        skuSpec.setPropShowName("材质");
                        PropValueList propValueList = initPropValueList(commodityPropDefId, "材质", texture);
                        if (null != propValueList) {
                            skuSpec.setPropValueListId(propValueList.getPropValueListId());
                        }
                        skuSpec.setPropValue(texture);
                        skuSpec.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
                        skuSpec.setCreateTime(new Date());
                        skuSpec.setIsDelete(Constant.IS_DELETE);
                        skuSpecs.add(skuSpec);
                    }
                }
            }
            return skuSpecs;
        } catch (Exception e) {
            // Wraps any exception, including those from initPropValueList, as 初始化商品规格失败.
            logger.error("创建商品业务服务初始化商品规格失败" + e);
            throw new BusinessException(null, "初始化商品规格失败");
        }
    }

    /**
     * 初始化商品同步异常日志
     */
    private void sendMsgForSkuSyncExceptionLog(CreatePASkuFromExcelReqBO createPASkuFromExcelReqBO,
                                               String errorMsg, AgrDetailBO agrDetailBO) {
        // Built in two stages, so a failure to assemble the log and a failure to send it are
        // reported with different messages.
        SkuSyncExceptionLogBO skuSyncExceptionLogBO = new SkuSyncExceptionLogBO();
        try {
            SkuSyncExceptionLog skuSyncExceptionLog = new SkuSyncExceptionLog();
            skuSyncExceptionLog.setSkuName(agrDetailBO.getSkuName());
            //单品来源编码
            skuSyncExceptionLog.setExtSkuId(null);
            //商品来源
            skuSyncExceptionLog.setSkuLocation(1);
            //供应商ID
            skuSyncExceptionLog.setSupplierId(createPASkuFromExcelReqBO.getSupplierId());
            //创建登录ID
            skuSyncExceptionLog.setCreateLoginId(createPASkuFromExcelReqBO.getUserId());
            //创建时间
            skuSyncExceptionLog.setCreateTime(new Date());
            //是否逻辑删除
            skuSyncExceptionLog.setIsDelete(Constant.IS_DELETE);
            //同步异常信息
            skuSyncExceptionLog.setErrorMsg(errorMsg);
            // Copies same-named, type-compatible properties from the log entity onto the BO that
            // is serialized as the message body.
            BeanUtils.copyProperties(skuSyncExceptionLog, skuSyncExceptionLogBO);
        } catch (Exception e) {
            logger.error("创建商品业务服务初始化单品同步异常日志失败" + e);
            throw new BusinessException(null,
                    "初始化单品同步异常日志失败");
        }
        try {
            // The call's result is not read; only an exception it throws is caught and rethrown as
            // a BusinessException.
            skuSyncExceptionLogInstProducer.sendOneway(new ProxyMessage(topicConfig.getSkuSyncInsertTopicName(),
                    topicConfig.getSkuSyncInsertTagName(), JSONObject.toJSONString(skuSyncExceptionLogBO)));
        } catch (Exception e) {
            logger.error("创建商品业务服务发送初始化单品同步异常日志消息失败" + e);
            throw new BusinessException(null,
                    "发送初始化单品同步异常日志消息失败");
        }
    }

    /**
     * 初始化商品属性值
     */
    private PropValueList initPropValueList(Long commodityPropDefId, String propName, String propValue) {
        // Looks up an existing value by definition ID, property code and value. When none exists
        // and the value is non-null, it takes a new ID from the sequence service, queues the row
        // for insertion through the property-value producer, and returns a PropValueList holding
        // only that ID. When none exists and the value is null, it returns null.
        try {
            long vlTime0 = System.currentTimeMillis();
            PropValueList propValueList = new PropValueList();
            propValueList.setCommodityPropDefId(commodityPropDefId);
            // propName is stored as the property code, so both the lookup and the queued row use
            // the property name as the code.
            propValueList.setPropCode(propName);
            propValueList.setPropValue(propValue);
            PropValueList oldPropValueList = propValueListMapper.selectByValue(propValueList);
            long vlTime1 = System.currentTimeMillis();
            propvaluelistTime += (vlTime1 - vlTime0);
            if (null == oldPropValueList) {
                if (null != propValue) {
                    // 通过MQ异步存入属性值表
                    GeneratePropValueListSeqRspBO generatePropValueListSeqRspBO = generatePropValueListSeqService.generatePropValueListSeq();
                    long vlTime2 = System.currentTimeMillis();
                    propvaluelistseqTime += (vlTime2 - vlTime1);
                    oldPropValueList = new PropValueList();
                    // Callers only copy this ID into the spec's value list ID; the row itself is
                    // written by whatever consumes the message.
                    oldPropValueList.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                    PropValueListConsumerBO propValueListConsumerBO = new PropValueListConsumerBO();
                    propValueListConsumerBO.setPropValueListId(generatePropValueListSeqRspBO.getPropValueListId());
                    propValueListConsumerBO.setCommodityPropDefId(commodityPropDefId);
                    propValueListConsumerBO.setPropCode(propName);
                    propValueListConsumerBO.setPropValue(propValue);
                    propValueListConsumerBO.setCreateTime(new Date());
                    // isDelete is narrowed to a byte for the consumer BO.
                    propValueListConsumerBO.setIsDelete(Constant.IS_DELETE.byteValue());
                    propValueListInstServiceProducer.sendOneway(new ProxyMessage(topicConfig.getPropValueListTopicName(),
                            topicConfig.getPropValueListTagName(), JSONObject.toJSONString(propValueListConsumerBO)));
                    long vlTime3 = System.currentTimeMillis();
                    propvaluelistmqTime += (vlTime3 - vlTime2);
                }
            }
            return oldPropValueList;
        } catch (Exception e) {
            // Sequence and send failures are wrapped as 初始化属性值失败 and end processing of the current
            // row.
            logger.error("创建商品业务服务初始化属性值失败" + e);
            throw new BusinessException(null, "初始化属性值失败");
        }
    }
}

/*
 * Applies the outcome of a supplier's SKU approval workflow to the SKU tables. skuApprove first
 * validates its arguments and remaps the incoming result code. It then looks up the operator's
 * name and loads the SKUs tied to the process instance through the on-shelve log mapper. By
 * approval type, it either changes SKU status or, for an approved info change, copies the pending
 * pictures, name, detail, packaging and market price onto the live rows, and then stamps the
 * matching log table with the result. Any exception inside the main block is logged and rethrown
 * as a BusinessException, and plusDay computes the midnight-truncated date used for automatic
 * shelving.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.atom.GenerateSkuPicSeqService;
import com.elreno.commodity.atom.bo.GenerateSkuPicSeqRspBO;
import com.elreno.commodity.busi.SkuApproveService;
import com.elreno.commodity.busi.bo.SkuApproveRspBO;
import com.elreno.commodity.busi.vo.SkuHandOffShelfVO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.dao.SkuInfoChangeLogMapper;
import com.elreno.commodity.dao.SkuInfoChangeMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuOffShelveLogMapper;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.dao.SkuPicChangeMapper;
import com.elreno.commodity.dao.SkuPicMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.dao.SkuRecoveOnShelveLogMapper;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuInfoChange;
import com.elreno.commodity.po.SkuPic;
import com.elreno.commodity.po.SkuPicChange;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商品审批业务实现
 * */

public class SkuApproveServiceImpl implements SkuApproveService {
    private static final Logger logger = LoggerFactory.getLogger(SkuApproveServiceImpl.class);
    
    /**
     * Read once when the instance is built, so a later change to the logger level does not affect
     * whether the entry parameters are logged.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	@Autowired
	private SkuMapper skuMapper;
	
	@Autowired
    private SkuOnShelveLogMapper skuOnShelveLogMapper;
	
	@Autowired
    private SkuOffShelveLogMapper skuOffShelveLogMapper;
	
	@Autowired
    private SkuRecoveOnShelveLogMapper skuRecoveOnShelveLogMapper;
	
	@Autowired
    private SkuPicChangeMapper skuPicChangeMapper;
	
	@Autowired
    private SkuInfoChangeLogMapper skuInfoChangeLogMapper;
	
	@Autowired
    private SkuInfoChangeMapper skuInfoChangeMapper;
	
	@Autowired
	private SkuPicMapper skuPicMapper;
	
	/**
	 * Gives a fresh picture id for each picture row inserted during an approved info change.
	 */
	@Autowired
	private GenerateSkuPicSeqService generateSkuPicSeqService;
	
	@Autowired
	private SkuPriceMapper skuPriceMapper;
	
	/**
	 * Resolves the operator's display name, which is written into each approval log update.
	 */
	@Autowired
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
	
	
    @Override
    public SkuApproveRspBO skuApprove(Integer approveType, String procInstlId, Integer approveResult, Long supplierId,Long userId) {
        	if (isDebugEnabled){
				logger.debug("商品审批信息变更业务服务入参：approveType="+approveType+",procInstlId="+procInstlId+",approveResult="+approveResult+",supplierId="+supplierId);
		    }
		    SkuApproveRspBO skuApproveRspBO=new SkuApproveRspBO();
		    
		    //checkParam
	        if(null == approveType ){
	            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品审批信息变更业务服务[approveType]不能为空");
	        }
	        // Only values above 4 are rejected here; 4 or a negative value passes this check and
	        // is rejected later by the switch default, inside the try block.
	        if(approveType>4){
	        	throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品审批信息变更业务服务approveType非法，只能为[0:上架，1:下架，2：恢复上架，3：信息变更]");
	        }
	        
	        if(null==procInstlId||"".equals(procInstlId)){
	            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品审批信息变更业务服务[procInstlId]不能为空");
	        }
	        if(null==approveResult ){
	            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品审批信息变更业务服务[approveResult]不能为空");
	        }
	        if(null==supplierId){
	            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品审批信息变更业务服务[supplierId]不能为空");
	        }
	        if(null==userId){
	            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品审批信息变更业务服务[userId]不能为空");
	        }
	        //approveResult 转变
	        switch (approveResult) {
			case 0:
				approveResult=1;//驳回
				break;
			case 1:
				approveResult=2;//通过
				break;
			case 2:
				approveResult=0;//待审批
				break;
			default:
				break;
			}
	        
	        //skuService process
	        try {
				//获取用户操作信息
	        	SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
		        selectUserInfoByUserIdReqBO.setUserId(userId);
		        // Runs before the record lookup, so an unknown user fails the call even when there
		        // is nothing to approve.
		        String userName = selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO).getName();
     
				// Every approval type reads its SKU list from the on-shelve log mapper, filtered
				// by approveType, process instance and supplier. Each row is a map holding SKU_ID
				// and, for info changes, CHANGE_ID and SUPPLIER_ID.
				List<Map<String,Long>> listMap = skuOnShelveLogMapper.selectSkusByProcInstId(approveType,procInstlId,supplierId);
				if(listMap == null || listMap.size() <=0){
				    throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "待审批记录不存在!");
				}else{
					//获取待审核商品信息
					List<Long> skuIds = new ArrayList<Long>();
					Long skuId = null;
					// Collects the ids in row order with duplicates kept; the list travels in
					// skuHandOffShelfVO to the bulk status updates below.
					for(Map<String,Long> map : listMap){
					    skuId = map.get("SKU_ID");
						skuIds.add(skuId);
					}
					SkuHandOffShelfVO skuHandOffShelfVO = new SkuHandOffShelfVO();
					skuHandOffShelfVO.setSupplierId(supplierId);
					skuHandOffShelfVO.setSkuIds(skuIds);
					switch (approveType) {
					case 0://上架
						 //发起商品审核流程信息变更
						if(approveResult==2){//通过
							Sku sku = null;
							Sku record = null;
							Date onshelvTime = null;
							for(Long id:skuIds){
								// SKUs that are missing or have no shelving channel are skipped
								// silently, as are channel values other than 0, 1 or 2.
								sku = skuMapper.selectBySkuIdAndSupplier(id,supplierId);
								if(sku!=null && sku.getOnShelveWay()!=null){//sku不为空且上架渠道不为空
									int onShelveWay = sku.getOnShelveWay();
									record = new Sku();
									record.setSkuId(id);
									record.setUpdateLoginId(userId);
									record.setUpdateTime(new Date());
									// Platform shelving only moves the SKU to the shelving state,
									// while manual shelving marks it shelved at once with the
									// current time as its shelve time.
									if(onShelveWay==0){//0 平台上架
										record.setSkuStatus(Constant.SKU_STATUS_SHELVEING);
										skuMapper.updateByPrimaryKeySelective(record, supplierId);
									}else if(onShelveWay==1){//1 手动上架
										record.setSkuStatus(Constant.SKU_STATUS_SHELVED);
										record.setOnShelveTime(new Date());
										skuMapper.updateByPrimaryKeySelective(record, supplierId);
									}else if(onShelveWay==2){//2 自动上架
										
										// A SKU never shelved before that has a preset day count
										// gets a shelve time of today plus that many days; for
										// example, preOnShelveDay 3 gives midnight three days from
										// now. A previously shelved SKU without a day count just
										// enters the shelving state. If both or neither are set,
										// nothing is updated.
										if(sku.getOnShelveTime()==null && sku.getPreOnShelveDay()!=null){//未上过架
											int preOnShelveDay = sku.getPreOnShelveDay();
											onshelvTime = plusDay(preOnShelveDay);
											record.setOnShelveTime(onshelvTime);
											record.setSkuStatus(Constant.SKU_STATUS_SHELVEING);
											skuMapper.updateByPrimaryKeySelective(record, supplierId);
											
										}else if(sku.getOnShelveTime()!=null && sku.getPreOnShelveDay()==null){//曾经上过架,自动上架天数去掉
											record.setSkuStatus(Constant.SKU_STATUS_SHELVEING);
											skuMapper.updateByPrimaryKeySelective(record, supplierId);
										}
									}
								}
							}
						}
						if(approveResult==1){//驳回
							// A rejected shelve request sends every SKU in the list to the backed
							// state in one bulk update.
							skuMapper.updateSkuStateOffShelfBySkuId(Constant.SKU_STATUS_BACKED,userId,skuHandOffShelfVO);
						}
						//记录上架流程审核状态
						skuOnShelveLogMapper.updateSkusApproveStsByProcInstId(approveResult, userId, userName, procInstlId, supplierId);
						break;
					case 1://下架
						// Rejecting an off-shelve request leaves the SKUs shelved, while approving
						// it moves them to the supplier-rack state.
						if(approveResult==1){//驳回
							skuMapper.updateSkuStateOffShelfBySkuId(Constant.SKU_STATUS_SHELVED,userId,skuHandOffShelfVO);
						}else if(approveResult==2){//通过
						    skuMapper.updateSkuStateOffShelfBySkuId(Constant.SKU_STATUS_SUPPLIER_RACK,userId,skuHandOffShelfVO);
						}
						//记录下架流程审核状态
						skuOffShelveLogMapper.updateSkusApproveStsByProcInstId(approveResult, userId, userName, procInstlId, supplierId);
						break;
					case 2://恢复上架
						// Only an approval changes status here; any other result updates nothing
						// but the log.
						if(approveResult==2){//通过
							skuMapper.updateSkuStateOffShelfBySkuId(Constant.SKU_STATUS_SHELVED,userId,skuHandOffShelfVO);
						}
						//记录恢复上架流程审核状态
						skuRecoveOnShelveLogMapper.updateSkusApproveStsByProcInstId(approveResult, userId, userName, procInstlId, supplierId);
						break;
					case 3://信息变更
					    if(approveResult==2){//通过
					        SkuInfoChange skuInfoChange = null;
                            List<SkuPicChange> picChgs = null;
                            Long commodityId = null;
                            Sku record = null;
                            Sku sku = null;
                            SkuPrice skuPrice = null;
                            String skuMainPicUrl = null;
                            // Iterates the raw rows because each one needs its change id. Lookups
                            // and updates use the row's own SUPPLIER_ID rather than the supplierId
                            // argument.
                            for(Map<String,Long> map : listMap){
                                Long changeId = map.get("CHANGE_ID");
                                Long skuID = map.get("SKU_ID");
                                Long suppId = map.get("SUPPLIER_ID");
                                // Reset for each row so a main picture found for one SKU is not
                                // applied to the next.
                                skuMainPicUrl = null;
                                sku = skuMapper.selectBySkuIdAndSupplier(skuID, suppId);
                                commodityId = sku.getCommodityId();
                                picChgs = skuPicChangeMapper.selectChgPicByChangeIdAndSkuId(changeId,suppId,skuID);//获取图片信息
                                // When the change has pictures, all current pictures of the SKU
                                // are deleted and replaced by the changed set, each with a new id.
                                // When it has none, the existing pictures stay.
                                if(picChgs!=null && picChgs.size()>0){
                                    skuPicMapper.deleteBySkuIdBatch(Collections.singletonList(skuID),suppId);//preEdit
                                    List<SkuPic> pics = new ArrayList<SkuPic>();
                                    SkuPic skuPic = null;
                                    GenerateSkuPicSeqRspBO generateSkuPicSeqRspBO = null;
                                    for(SkuPicChange skuPicChange:picChgs){
                                        generateSkuPicSeqRspBO = generateSkuPicSeqService.generateSkuPicSeq();
                                        skuPic = new SkuPic();
                                        skuPic.setSkuPicId(generateSkuPicSeqRspBO.getSkuPicId());
                                        skuPic.setSkuId(skuID);
                                        skuPic.setCommodityId(commodityId);
                                        skuPic.setSkuPicUrl(skuPicChange.getSkuPicUrl());
                                        skuPic.setSupplierId(sku.getSupplierId());
                                        skuPic.setCreateLoginId(userId);
                                        skuPic.setCreateTime(new Date());
                                        skuPic.setIsDelete(Constant.IS_DELETE);//sku默认不删除
                                        if(skuPicChange.getIsPrimary()!=null){
                                            // If several pictures are flagged primary, the last
                                            // one in the list becomes the main picture URL.
                                            if(skuPicChange.getIsPrimary()==1){
                                                skuMainPicUrl = skuPicChange.getSkuPicUrl();
                                            }
                                            skuPic.setIsPrimary(skuPicChange.getIsPrimary());
                                        }
                                        if(skuPicChange.getPicOrder()!=null){
                                            skuPic.setPicOrder(skuPicChange.getPicOrder());
                                        }
                                        pics.add(skuPic);
                                    }
                                    skuPicMapper.insertSkuPicBatch(pics);
                                }
                                // The picture replacement above happens even when no info change
                                // row exists. In that case the name, detail, price and main
                                // picture URL are not written.
                                skuInfoChange = skuInfoChangeMapper.selectByChangeIdAndSkuId(changeId, suppId, skuID);
                                if(skuInfoChange!=null){
                                    record = new Sku();
                                    record.setSkuId(skuID);
                                    record.setSupplierId(suppId);
                                    record.setSkuName(skuInfoChange.getSkuName());
                                    record.setSkuDetail(skuInfoChange.getSkuDetail());
                                    record.setPackParam(skuInfoChange.getPackParam());
                                    record.setUpdateLoginId(userId);
                                    record.setUpdateTime(new Date());
                                    // Without a primary picture in the change, the main picture
                                    // URL is not set on the update record.
                                    if(skuMainPicUrl!=null){
                                        record.setSkuMainPicUrl(skuMainPicUrl);//主图
                                    }
                                    skuMapper.updateByPrimaryKeySelective(record, suppId);
                                    
                                    //更新市场价格
                                    skuPrice = new SkuPrice();
                                    skuPrice.setSkuId(skuID);
                                    skuPrice.setSupplierId(suppId);
                                    skuPrice.setMarketPrice(skuInfoChange.getMarketPrice());
                                    skuPrice.setUpdateLoginId(userId);
                                    skuPrice.setUpdateTime(new Date());
                                    // Writes the market price taken from the change row, keyed by
                                    // SKU id and supplier, together with the operator and update
                                    // time.
                                    skuPriceMapper.updateBySkuIdKey(skuPrice); 
                                }
                            }
					    }
					  //记录信息变更审核状态
                        skuInfoChangeLogMapper.updateSkusApproveStsByProcInstId(approveResult, userId, userName, procInstlId, supplierId);
                        break;
					default:
						// Reached for type 4 or negative types. Because it is thrown inside the
						// try, the caller receives it re-wrapped by the catch below.
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "审批类型错误[ 0:上架，1:下架，2：恢复上架，3：信息变更]");
					}
				}
				return skuApproveRspBO;  
	        } catch (Exception e) {
	            logger.error("商品审批信息变更业务服务出错："+e);  
	            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "商品审批信息变更业务服务出错:"+ e);  
	        }
    }
    
    
    /**
     * Adds num days to the current time, rolling across month and year ends, then formats to
     * yyyy-MM-dd and parses back to drop the time of day in the default time zone. For example,
     * num 5 called at 14:20 returns 00:00 five days later. Exception is declared because parse is
     * a checked call.
     */
    private Date plusDay(int num) throws Exception { 
    	
    	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DAY_OF_MONTH, num);
        Date endDate = f.parse(f.format(c.getTime()));
        return endDate;
    } 

    /**
     * Creates the service without injection, so only plusDay can be exercised; it prints midnight
     * five days ahead.
     */
    public static void main(String[] args) throws Exception {
    	SkuApproveServiceImpl skuservice = new SkuApproveServiceImpl();
    	Date d = skuservice.plusDay(5);
        
        System.out.println(d);
	}
}

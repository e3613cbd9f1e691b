/*
 * Runs the same daily catalog load as CategoryInitTimerUtil, but takes its two mappers from a
 * Spring context it builds itself from a classpath XML file. That lets main start it without a
 * servlet container. Static initialisation creates the context and looks up both mappers by bean
 * name, and a failure there stops the class from loading. contextInitialized schedules Task on a
 * Timer, and contextDestroyed cancels it. Each run builds the channel and catalog map and hands it
 * to QryOthLevelCommodityCatalogServiceImpl.
 */
package com.elreno.commodity.util;

import com.elreno.commodity.busi.bo.catalog.BusiQryCommodityCatalogReqBO;
import com.elreno.commodity.busi.bo.catalog.BusiQryCommodityCatalogRspBO;
import com.elreno.commodity.busi.bo.catalog.QryOthLevelCommodityCatalogRspBO;
import com.elreno.commodity.busi.impl.QryOthLevelCommodityCatalogServiceImpl;
import com.elreno.commodity.dao.CatalogCommodityTypeMapper;
import com.elreno.commodity.dao.CommodityGuideCatalogMapper;
import com.elreno.commodity.po.CatalogCommodityType;
import com.elreno.commodity.po.CommodityGuideCatalogPO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class TimerUtil implements ServletContextListener
{
	/**
	 * Built when the class is first loaded, whether through the listener, this main or
	 * CategoryInitTimerUtil.main. It is a separate context from any that the web application
	 * creates.
	 */
	private static ApplicationContext ac = new ClassPathXmlApplicationContext("classpath:spring/spring-catalog.xml");
    /**
     * Static fields initialise in declaration order, so ac is already assigned when getBean runs
     * here.
     */
    private static final CommodityGuideCatalogMapper commodityGuideCatalogMapper = (CommodityGuideCatalogMapper) ac.getBean("commodityGuideCatalogMapper");
    private static final CatalogCommodityTypeMapper catalogCommodityTypeMapper = (CatalogCommodityTypeMapper) ac.getBean("catalogCommodityTypeMapper");
	/**
	 * Named after the inner Task class, so this class's log lines appear under Task's name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(Task.class);

    /**
     * Only the listener path sets this field; main uses a local Timer of its own.
     */
    private Timer timer;

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        //停止定时器
        timer.cancel();
    }

    @Override
    public void contextInitialized(ServletContextEvent event) {
        //程序启动
        timer = new Timer();
        // 1000*60*60*24 is 86,400,000 ms, one day. With fixed-delay scheduling, a start instant
        // already in the past gives an immediate first run, and each later run starts one period
        // after the previous run actually began.
        TimerUtil.Task task = new Task();
        //从2018.09.28 2点整开始，每1天执行一次。
        timer.schedule(task, new Date(1538071200000L), 1000 * 60 * 60 * 24);
    }

//    如果没启动服务器，也可以用这个定时器。
    public static void main(String[] args)
    {
        Timer timer = new Timer();
        // Task is an inner class, so it needs an enclosing TimerUtil instance. The non-daemon
        // Timer thread keeps the JVM alive after main returns.
        TimerUtil.Task task = (new TimerUtil()).new Task();
        //从2018.09.28 2点整开始，每1天执行一次。
        timer.schedule(task, new Date(1538071200000L), 1000 * 60 * 60 * 24);
    }

    /**
     * A non-static inner class; it reads only static mappers, so any TimerUtil instance works as
     * its outer object.
     */
    public class Task extends TimerTask
    {
        @Override
        public void run()
        {
        	//本次加载出错时记录日志，定时器继续按天执行
        	try {
        	logger.debug("加载类目开始");
        	List<CommodityGuideCatalogPO> commodityCatalogListChannel = new ArrayList<CommodityGuideCatalogPO>();
        	List<CommodityGuideCatalogPO> commodityCatalogListChannel0 = new ArrayList<CommodityGuideCatalogPO>();
        	List<CommodityGuideCatalogPO> commodityCatalogListChannel1 = new ArrayList<CommodityGuideCatalogPO>();
        	List<CommodityGuideCatalogPO> commodityCatalogListChannel2 = new ArrayList<CommodityGuideCatalogPO>();
        	List<CommodityGuideCatalogPO> commodityCatalogListChannel5 = new ArrayList<CommodityGuideCatalogPO>();
        	// Upper catalog id 0 fetches first-level catalogs; the same request object is reused
        	// with the channel set to 0, 1, 2 and then 5.
        	BusiQryCommodityCatalogReqBO busiQryCommodityCatalogReqBO = new BusiQryCommodityCatalogReqBO();
    		busiQryCommodityCatalogReqBO.setUpperCatalogId(0L);
			busiQryCommodityCatalogReqBO.setPageNo(1);
			busiQryCommodityCatalogReqBO.setPageSize(12);
			busiQryCommodityCatalogReqBO.setChannelId(0);
			// Each channel query gets its own new Page, page 1 and size 100.
			Page<Map<String, Object>> page = new Page<Map<String, Object>>(busiQryCommodityCatalogReqBO.getPageNo(), 100);
    		commodityCatalogListChannel0 = commodityGuideCatalogMapper.getListbyBusiCatReqBO(busiQryCommodityCatalogReqBO, page);
    		busiQryCommodityCatalogReqBO.setChannelId(1);
    		page = new Page<Map<String, Object>>(busiQryCommodityCatalogReqBO.getPageNo(), 100);
    		commodityCatalogListChannel1 = commodityGuideCatalogMapper.getListbyBusiCatReqBO(busiQryCommodityCatalogReqBO, page);
    		busiQryCommodityCatalogReqBO.setChannelId(2);
    		page = new Page<Map<String, Object>>(busiQryCommodityCatalogReqBO.getPageNo(), 100);
    		commodityCatalogListChannel2 = commodityGuideCatalogMapper.getListbyBusiCatReqBO(busiQryCommodityCatalogReqBO, page);
    		busiQryCommodityCatalogReqBO.setChannelId(5);
    		page = new Page<Map<String, Object>>(busiQryCommodityCatalogReqBO.getPageNo(), 100);
    		commodityCatalogListChannel5 = commodityGuideCatalogMapper.getListbyBusiCatReqBO(busiQryCommodityCatalogReqBO, page);
    		// The order of these calls fixes the processing order: channel 0 entries first, then
    		// 1, 2 and 5.
    		commodityCatalogListChannel.addAll(commodityCatalogListChannel0);
    		commodityCatalogListChannel.addAll(commodityCatalogListChannel1);
        	commodityCatalogListChannel.addAll(commodityCatalogListChannel2);
    		commodityCatalogListChannel.addAll(commodityCatalogListChannel5);
    		
    		// Keyed by channel id, an underscore and first-level id, for example "2_7"; a repeated
    		// pair overwrites the earlier entry.
    		Map<String, RspPageBO<QryOthLevelCommodityCatalogRspBO>> map = new HashMap<String, RspPageBO<QryOthLevelCommodityCatalogRspBO>>();
    		for (int k = 0 ; k < commodityCatalogListChannel.size(); k++){     		
        		List<CatalogCommodityType> catalogCommodityTypes = new ArrayList<CatalogCommodityType>();
        		//查询列表所使用的一些公共变量
    			Map<Long, Byte> catalogIds3ExitMap = new HashMap<Long, Byte>();
        		// Channel 0 queries both mappers with -1; any other channel uses its own id. Every
        		// first-level catalog of a channel gets the same set.
        		if (commodityCatalogListChannel.get(k).getChannelId() == 0){
        			List<Long> threeCatalogIds = commodityGuideCatalogMapper.selectThreeCatalogId(-1);
        			catalogCommodityTypes = catalogCommodityTypeMapper.checkSkuExit(threeCatalogIds, -1);
        			for(CatalogCommodityType catalogCommodityType : catalogCommodityTypes){
        				catalogIds3ExitMap.put(catalogCommodityType.getGuideCataLogId() , null);
        			}
        		}
        		else{
        			// Each CatalogCommodityType that checkSkuExit returns adds its guide catalog
        			// id as a key below.
        			List<Long> threeCatalogIds = commodityGuideCatalogMapper.selectThreeCatalogId(commodityCatalogListChannel.get(k).getChannelId());
        			catalogCommodityTypes = catalogCommodityTypeMapper.checkSkuExit(threeCatalogIds, commodityCatalogListChannel.get(k).getChannelId());
        			for(CatalogCommodityType catalogCommodityType : catalogCommodityTypes){
        				catalogIds3ExitMap.put(catalogCommodityType.getGuideCataLogId() , null);
        			}
        		}
        		List<QryOthLevelCommodityCatalogRspBO> rsp1 = new ArrayList<QryOthLevelCommodityCatalogRspBO>();
        		RspPageBO<QryOthLevelCommodityCatalogRspBO> rsp = new RspPageBO<>();
            	BusiQryCommodityCatalogReqBO reqBo = new BusiQryCommodityCatalogReqBO();
            	reqBo.setChannelId(commodityCatalogListChannel.get(k).getChannelId());
            	reqBo.setUpperCatalogId(commodityCatalogListChannel.get(k).getGuideCatalogId());
        		// Reuses page, the Page from the channel 5 query; the recordsTotal and total set
        		// on rsp are read from it.
        		List<CommodityGuideCatalogPO> commodityCatalogList = commodityGuideCatalogMapper.getListbyBusiCatReqBO(reqBo, page);
        		//遍历二级类目，组装返回结果
        		for (int i = 0 ; i < commodityCatalogList.size(); i++) {
        			BusiQryCommodityCatalogReqBO busiQryCommodityCatalogReqBO1 = new BusiQryCommodityCatalogReqBO();
        			busiQryCommodityCatalogReqBO1.setChannelId(commodityCatalogList.get(i).getChannelId());    			
        			busiQryCommodityCatalogReqBO1.setUpperCatalogId(commodityCatalogList.get(i).getGuideCatalogId());    			
        			// A fresh Page of page 1 and size 100 for each second-level catalog's
        			// children.
        			Page<Map<String,Object>> page1 = new Page<Map<String, Object>>(1, 100);
        			List<CommodityGuideCatalogPO> commodityCatalogList1 = commodityGuideCatalogMapper.getListbyBusiCatReqBO(busiQryCommodityCatalogReqBO1, page1);
        			// 只保留有商品的三级类目
        			List<BusiQryCommodityCatalogRspBO> commodityCatalogBOList = new ArrayList<BusiQryCommodityCatalogRspBO>();
        			for (int j = 0; j < commodityCatalogList1.size(); j++){
        				BusiQryCommodityCatalogRspBO busiQryCommodityCatalogRspBO = new BusiQryCommodityCatalogRspBO();
        				// Keeps a child only if its id is in the set. For children 401 and 402
        				// with only 402 present, rows holds one entry.
        				if(catalogIds3ExitMap.containsKey(commodityCatalogList1.get(j).getGuideCatalogId())){
        					// Copies same-named, type-compatible properties from the PO into the
        					// response BO.
        					BeanUtils.copyProperties(commodityCatalogList1.get(j), busiQryCommodityCatalogRspBO);
        					commodityCatalogBOList.add(busiQryCommodityCatalogRspBO);
        				}
        			}   
            		// Fields are copied one by one from the second-level PO; its rows are the
            		// filtered third-level list, which may be empty.
            		QryOthLevelCommodityCatalogRspBO rsp2 = new QryOthLevelCommodityCatalogRspBO ();
            		rsp2.setGuideCatalogId(commodityCatalogList.get(i).getGuideCatalogId());
            		rsp2.setCatalogLevel(commodityCatalogList.get(i).getCatalogLevel());
            		rsp2.setCatalogName(commodityCatalogList.get(i).getCatalogName());
            		rsp2.setCatalogStatus(commodityCatalogList.get(i).getCatalogStatus());
            		rsp2.setChannelId(commodityCatalogList.get(i).getChannelId());
            		rsp2.setUpperCatalogId(commodityCatalogList.get(i).getUpperCatalogId());
            		rsp2.setUpperCatalogName(commodityCatalogList.get(i).getUpperCatalogName());
            		rsp2.setViewOrder(commodityCatalogList.get(i).getViewOrder());
            		rsp2.setRows(commodityCatalogBOList);
            		rsp1.add(rsp2);
        		}
        		// rows holds one entry per second-level catalog, in query order, including those
        		// with no rows of their own.
        		rsp.setRows(rsp1);
        		rsp.setRecordsTotal(page.getTotalCount());
        		rsp.setTotal(page.getTotalPages());
        		rsp.setRespCode("0000");
        		rsp.setRespDesc("成功");
        		//把返回的结果放入map中
        		map.put(reqBo.getChannelId().toString()+"_"+ reqBo.getUpperCatalogId().toString()  , rsp);
        	}
    		//把map初始化到QryOthLevelCommodityCatalogServiceImpl中
    		QryOthLevelCommodityCatalogServiceImpl qryOthLevelCommodityCatalogServiceImpl=new QryOthLevelCommodityCatalogServiceImpl();
    		// Called once, after the map is complete, so it always receives a whole run's result;
    		// a failing run ends in the catch and never gets here.
    		qryOthLevelCommodityCatalogServiceImpl.setMap(map);
    		logger.debug("加载类目结束，所有类目信息："+map.toString());
        	} catch (Exception e) {
        		// Logging instead of rethrowing keeps the Timer thread alive; an exception
        		// escaping run() would cancel the Timer and end every later run.
        		logger.error("加载类目出错" + e);
        	}
        }
    }
}

/*
 * Loads the guide catalogue through the timer task and the web-app listener, then reads it per
 * channel and upper catalogue through QryOthLevelCommodityCatalogService. Because the load uses
 * its own connections, seed() commits rows directly through a plain JdbcTemplate: a three-level
 * tree per channel, type relations and SKU 9901. cleanUp deletes those rows by id range and sets
 * an empty catalogue map through a new service instance. It runs before each test, to clear
 * leftovers, and after it. The tests check which level-three catalogues appear, that the
 * listener's timer thread ends, and that a failed load keeps the previous catalogue.
 */
package com.elreno.commodity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elreno.commodity.busi.QryOthLevelCommodityCatalogService;
import com.elreno.commodity.busi.bo.catalog.BusiQryCommodityCatalogReqBO;
import com.elreno.commodity.busi.bo.catalog.QryOthLevelCommodityCatalogRspBO;
import com.elreno.commodity.busi.impl.QryOthLevelCommodityCatalogServiceImpl;
import com.quanovio.plugin.base.bo.RspPageBO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletContextEvent;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The catalogue load runs on its own connections, so its rows are committed here and removed afterwards. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = "classpath:spring/spring-service.xml")
public class CatalogLoadTest {

    @Autowired
    private DataSource dataSource;

    @Autowired
    private QryOthLevelCommodityCatalogService qryOthLevelCommodityCatalogService;

    /**
     * Built from the context's DataSource with no surrounding test transaction, so each insert is
     * committed at once and must be deleted by cleanUp.
     */
    private JdbcTemplate jdbc;

    @Before
    public void seed() {
        jdbc = new JdbcTemplate(dataSource);
        cleanUp();
        // channel 1: 91 > 911 > {9111 with a SKU, 9112 without}, 91 > 912 > {9121 with a SKU of another channel's relation}
        catalog(91, 1, 1, 0, 1);
        catalog(911, 2, 1, 91, 1);
        catalog(912, 2, 1, 91, 2);
        catalog(9111, 3, 1, 911, 1);
        catalog(9112, 3, 1, 911, 2);
        catalog(9121, 3, 1, 912, 1);
        // channel 0: 90 > 901 > 9011 whose SKU relation is recorded under channel 2 (channel 0 looks at every channel)
        catalog(90, 1, 0, 0, 1);
        catalog(901, 2, 0, 90, 1);
        catalog(9011, 3, 0, 901, 1);
        // Only type 9801 has a SKU (9901), so 9112, linked to 9802, has no SKU, and 9121 and 9011
        // reach 9801 only through a channel-2 relation.
        relation(9111, 9801, 1);
        relation(9112, 9802, 1);
        relation(9121, 9801, 2);
        relation(9011, 9801, 2);
        jdbc.update("INSERT INTO sku (sku_id, commodity_type_id) VALUES (9901, 9801)");
    }

    @After
    public void cleanUp() {
        // The range 90 to 9999 covers every seeded catalogue id, from 90 to 9121.
        jdbc.update("DELETE FROM commodity_guide_catalog WHERE guide_catalog_id BETWEEN 90 AND 9999");
        jdbc.update("DELETE FROM catalog_commodity_type WHERE commodity_type_id BETWEEN 9801 AND 9802");
        jdbc.update("DELETE FROM sku WHERE sku_id = 9901");
        new QryOthLevelCommodityCatalogServiceImpl().setMap(new HashMap<String, RspPageBO<QryOthLevelCommodityCatalogRspBO>>());
    }

    @Test
    public void timerTaskLoadsLevelThreeCatalogsThatHaveSkus() {
        // The inner Task is run on the test thread, so the load has finished when run returns.
        new TimerUtil().new Task().run();

        // Asking channel 1 under 91 gives its level-two children with their level-three catalogues
        // as nested rows.
        RspPageBO<QryOthLevelCommodityCatalogRspBO> channel1 = query(1, 91L);
        assertEquals("0000", channel1.getRespCode());
        assertEquals(2, channel1.getRows().size());
        QryOthLevelCommodityCatalogRspBO first = channel1.getRows().get(0);
        assertEquals(Long.valueOf(911), first.getGuideCatalogId());
        // upperCatalogName is the parent's name, built by catalog() as "c" plus the id.
        assertEquals("c91", first.getUpperCatalogName());
        assertEquals(1, first.getRows().size());
        assertEquals(Long.valueOf(9111), first.getRows().get(0).getGuideCatalogId());
        // 9121 has a SKU type only through a channel-2 relation: not shown in channel 1
        assertEquals(0, channel1.getRows().get(1).getRows().size());

        RspPageBO<QryOthLevelCommodityCatalogRspBO> channel0 = query(0, 90L);
        // Channel 0 shows 9011 although its SKU relation is recorded under channel 2.
        assertEquals(Long.valueOf(9011), channel0.getRows().get(0).getRows().get(0).getGuideCatalogId());
    }

    /** The listener loads at once; when the web app is destroyed its timer thread ends. */
    @Test
    public void webAppListenerLoadsThroughTheServiceContext() throws InterruptedException {
        // Threads alive before the listener starts are recorded, so only timer threads it creates
        // are waited on afterwards.
        Set<Thread> threadsBefore = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        ServletContextEvent event = new ServletContextEvent(new MockServletContext());
        CategoryInitTimerUtil listener = new CategoryInitTimerUtil();
        listener.contextInitialized(event);
        // The listener loads on another thread, so the test polls until channel 1 has rows.
        awaitLoad();
        assertEquals(2, query(1, 91L).getRows().size());
        // Channel 2 has no catalogues under 91 and gets an empty list.
        assertTrue(query(2, 91L).getRows().isEmpty());

        listener.contextDestroyed(event);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread Timer-N by default; each new one must end within
            // five seconds of contextDestroyed.
            if (!threadsBefore.contains(thread) && thread.getName().startsWith("Timer-")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }

    /** A load that meets a database error returns normally (its timer goes on) and the last catalogue stays. */
    @Test
    public void aFailedLoadKeepsTheTimerAndTheLastCatalogue() throws InterruptedException {
        ServletContextEvent event = new ServletContextEvent(new MockServletContext());
        CategoryInitTimerUtil listener = new CategoryInitTimerUtil();
        listener.contextInitialized(event);
        awaitLoad();
        // With the table renamed, every catalogue query fails until the finally block renames it
        // back and also stops the listener's timer.
        jdbc.execute("RENAME TABLE commodity_guide_catalog TO commodity_guide_catalog_away");
        try {
            // Both tasks run on the test thread and must return without throwing for the test to
            // reach its assertion.
            listener.new CategoryTask().run();
            new TimerUtil().new Task().run();
        } finally {
            jdbc.execute("RENAME TABLE commodity_guide_catalog_away TO commodity_guide_catalog");
            listener.contextDestroyed(event);
        }
        // The catalogue loaded before the failure is still served after the table returns.
        assertEquals(2, query(1, 91L).getRows().size());
    }

    private void awaitLoad() throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, and returns quietly on timeout,
        // leaving the caller's assertion to fail.
        for (int i = 0; i < 100 && query(1, 91L).getRows().isEmpty(); i++) {
            Thread.sleep(100);
        }
    }

    private RspPageBO<QryOthLevelCommodityCatalogRspBO> query(int channelId, Long upperCatalogId) {
        BusiQryCommodityCatalogReqBO reqBO = new BusiQryCommodityCatalogReqBO();
        reqBO.setChannelId(channelId);
        reqBO.setUpperCatalogId(upperCatalogId);
        return qryOthLevelCommodityCatalogService.qryOthLevelCommodityCatalog(reqBO);
    }

    private void catalog(long id, int level, int channelId, long upperId, int viewOrder) {
        // Every catalogue is inserted with status 1 and the name "c" followed by its id.
        jdbc.update("INSERT INTO commodity_guide_catalog (guide_catalog_id, catalog_name, catalog_level, catalog_status, channel_id, upper_catalog_id, view_order)"
                + " VALUES (?, ?, ?, 1, ?, ?, ?)", id, "c" + id, level, channelId, upperId, viewOrder);
    }

    private void relation(long catalogId, long typeId, int channelId) {
        jdbc.update("INSERT INTO catalog_commodity_type (guide_catalog_id, commodity_type_id, channel_id) VALUES (?, ?, ?)", catalogId, typeId, channelId);
    }
}

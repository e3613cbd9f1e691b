package com.elreno.commodity;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Loads the service context the program loads; each test runs in a transaction that is rolled back. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = "classpath:spring/spring-service.xml")
@Transactional
public abstract class ServiceTestBase {

    /**
     * The context's own DataSource, so statements issued through jdbc join the test transaction
     * and are rolled back with it.
     */
    @Autowired
    private DataSource dataSource;

    protected JdbcTemplate jdbc;

    @Before
    public void initJdbc() {
        jdbc = new JdbcTemplate(dataSource);
    }
}

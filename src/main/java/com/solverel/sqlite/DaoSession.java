/*
 * Builds one DAO per statistics table for a session. For each DAO class it takes the config
 * registered by DaoMaster, clones it, gives the copy the chosen identity scope, builds the DAO
 * with that copy and registers the DAO under its entity class. The getters return those same DAO
 * instances for the life of the session.
 */
package com.solverel.sqlite;

import com.solverel.common.entity.HomePageClickBean;
import com.solverel.common.entity.HomePageClickBean2;
import com.solverel.common.entity.StatisticsBean;
import com.solverel.common.entity.StatisticsBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session on the statistics database, holding one DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    private final HomePageClickBeanDao homePageClickBeanDao;
    private final HomePageClickBean2Dao homePageClickBean2Dao;
    private final StatisticsBeanDao statisticsBeanDao;
    private final StatisticsBean2Dao statisticsBean2Dao;

    /**
     * daoConfigMap must hold an entry for each of the four DAO classes. A missing entry makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session works on its own copies of the configs, so identity scopes are not shared.
        DaoConfig homePageClickBeanDaoConfig = daoConfigMap.get(HomePageClickBeanDao.class).clone();
        homePageClickBeanDaoConfig.initIdentityScope(type);

        DaoConfig homePageClickBean2DaoConfig = daoConfigMap.get(HomePageClickBean2Dao.class).clone();
        homePageClickBean2DaoConfig.initIdentityScope(type);

        DaoConfig statisticsBeanDaoConfig = daoConfigMap.get(StatisticsBeanDao.class).clone();
        statisticsBeanDaoConfig.initIdentityScope(type);

        DaoConfig statisticsBean2DaoConfig = daoConfigMap.get(StatisticsBean2Dao.class).clone();
        statisticsBean2DaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is cloned and scoped, and each one receives
        // this session along with its own config copy.
        homePageClickBeanDao = new HomePageClickBeanDao(homePageClickBeanDaoConfig, this);
        homePageClickBean2Dao = new HomePageClickBean2Dao(homePageClickBean2DaoConfig, this);
        statisticsBeanDao = new StatisticsBeanDao(statisticsBeanDaoConfig, this);
        statisticsBean2Dao = new StatisticsBean2Dao(statisticsBean2DaoConfig, this);

        // Registering each DAO by entity class lets the session's generic calls, such as
        // insert(entity), find the matching DAO.
        registerDao(HomePageClickBean.class, homePageClickBeanDao);
        registerDao(HomePageClickBean2.class, homePageClickBean2Dao);
        registerDao(StatisticsBean.class, statisticsBeanDao);
        registerDao(StatisticsBean2.class, statisticsBean2Dao);
    }

    /**
     * Returns the same instance on every call; no DAO is created per call.
     */
    public HomePageClickBeanDao getHomePageClickBeanDao() {
        return homePageClickBeanDao;
    }

    public HomePageClickBean2Dao getHomePageClickBean2Dao() {
        return homePageClickBean2Dao;
    }

    public StatisticsBeanDao getStatisticsBeanDao() {
        return statisticsBeanDao;
    }

    public StatisticsBean2Dao getStatisticsBean2Dao() {
        return statisticsBean2Dao;
    }

}

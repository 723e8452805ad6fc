/*
 * Builds one DAO per table for a single unit of work. It clones each config from the master's map,
 * gives the clone an identity scope of the requested type, constructs the DAO on that clone and
 * registers the DAO under its entity class. The getters then hand out these same instances for the
 * life of the session.
 */
package com.melsaren.oneoffice.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.melsaren.oneoffice.mode.ExamEnd;
import com.melsaren.oneoffice.mode.LastPostion;
import com.melsaren.oneoffice.mode.OneCumpterType;
import com.melsaren.oneoffice.mode.OneLevelExam;
import com.melsaren.oneoffice.mode.StudyDay;
import com.melsaren.oneoffice.mode.ZhtMode;


// Written by hand in the form of greenDAO 3's generated code.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, so the identity scope set up below belongs to this session's copy rather
     * than to the config held in the master's map.
     */
    private final DaoConfig examEndDaoConfig;
    private final DaoConfig lastPostionDaoConfig;
    private final DaoConfig oneCumpterTypeDaoConfig;
    private final DaoConfig oneLevelExamDaoConfig;
    private final DaoConfig studyDayDaoConfig;
    private final DaoConfig zhtModeDaoConfig;

    private final ExamEndDao examEndDao;
    private final LastPostionDao lastPostionDao;
    private final OneCumpterTypeDao oneCumpterTypeDao;
    private final OneLevelExamDao oneLevelExamDao;
    private final StudyDayDao studyDayDao;
    private final ZhtModeDao zhtModeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master did not register, and the clone call then
        // throws a NullPointerException.
        examEndDaoConfig = daoConfigMap.get(ExamEndDao.class).clone();
        // With IdentityScopeType.Session the config gets a cache, so loading the same key twice in
        // this session yields one object; with None it gets no cache.
        examEndDaoConfig.initIdentityScope(type);

        lastPostionDaoConfig = daoConfigMap.get(LastPostionDao.class).clone();
        lastPostionDaoConfig.initIdentityScope(type);

        oneCumpterTypeDaoConfig = daoConfigMap.get(OneCumpterTypeDao.class).clone();
        oneCumpterTypeDaoConfig.initIdentityScope(type);

        oneLevelExamDaoConfig = daoConfigMap.get(OneLevelExamDao.class).clone();
        oneLevelExamDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        zhtModeDaoConfig = daoConfigMap.get(ZhtModeDao.class).clone();
        zhtModeDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, because each DAO takes its
        // identity scope from the config passed in.
        examEndDao = new ExamEndDao(examEndDaoConfig, this);
        lastPostionDao = new LastPostionDao(lastPostionDaoConfig, this);
        oneCumpterTypeDao = new OneCumpterTypeDao(oneCumpterTypeDaoConfig, this);
        oneLevelExamDao = new OneLevelExamDao(oneLevelExamDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);
        zhtModeDao = new ZhtModeDao(zhtModeDaoConfig, this);

        // registerDao maps the entity class to its DAO, which the base session's generic insert,
        // update, delete and load methods use to find the right DAO.
        registerDao(ExamEnd.class, examEndDao);
        registerDao(LastPostion.class, lastPostionDao);
        registerDao(OneCumpterType.class, oneCumpterTypeDao);
        registerDao(OneLevelExam.class, oneLevelExamDao);
        registerDao(StudyDay.class, studyDayDao);
        registerDao(ZhtMode.class, zhtModeDao);
    }

    public ExamEndDao getExamEndDao() {
        return examEndDao;
    }

    public LastPostionDao getLastPostionDao() {
        return lastPostionDao;
    }

    public OneCumpterTypeDao getOneCumpterTypeDao() {
        return oneCumpterTypeDao;
    }

    public OneLevelExamDao getOneLevelExamDao() {
        return oneLevelExamDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

    public ZhtModeDao getZhtModeDao() {
        return zhtModeDao;
    }

}

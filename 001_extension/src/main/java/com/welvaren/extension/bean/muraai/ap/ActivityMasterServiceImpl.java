/*
 * Reads and saves activity master rows through ActivityMasterRepository, with each call in its own
 * apTransactionManager transaction that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ActivityMasterRepository;

import java.sql.SQLDataException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ActivityMasterServiceImpl.
 */
@Service
public class ActivityMasterServiceImpl implements ActivityMasterService{
	
	/** The activity master repository. */
	@Autowired
	private ActivityMasterRepository activityMasterRepository;
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ActivityMaster> getAllActivityMasterDetail() throws SQLDataException {
		return activityMasterRepository.findAll();
	}

	/**
	 * The repository inserts or updates depending on the entity's id and returns the persisted
	 * instance, which callers should use instead of the argument.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public ActivityMaster saveActivityMasterDetail(ActivityMaster activityMaster) throws SQLDataException {
		return activityMasterRepository.save(activityMaster);
	}

}

package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.util.muraai.ap.EntityMasterSpecification;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * @brief This Interface Service class would talk with EntityMasterRepository and
 * gets the data into the Controllers. Interface says the list of services available in the implementation class 
 *
 */
public interface EntityMasterService {

	Iterable<EntityMaster> getAllEntityMaster();

	Iterable<EntityMaster> saveAllEntityMaster(Iterable<EntityMaster> entityMasterList) throws Exception;

	/**
	 * Looks up a single entity master by its entity name.
	 */
	EntityMaster getEntityMasterByEntityName(String entityName);

	Page<EntityMaster> searchEntityMaster(EntityMasterSpecification specification, Pageable page);

	RestResponse deleteEntityMasters(List<BigInteger> entityIds);

	/**
	 * Finds entity masters by entity code together with a subentity value.
	 */
	EntityMaster getEntityByEntityCodeSubentity(String entityCode, String subentity);

	/**
	 * Returns a list, so callers must handle zero or several matches for one code.
	 */
	List<EntityMaster> getEntityByEntityCode(String entityCode);

}

/*
 * Manages entity master records: plain reads, paged search by specification, batch save with
 * validation and duplicate checks, and bulk delete by id. Most calls go straight to the injected
 * repository. The bulk delete instead runs a JPQL statement through the EntityManager. Saving
 * checks each incoming item with validateEntityMaster. An item with an id is merged into its
 * stored row, and an item without one is queued as new after a duplicate check; the whole batch is
 * then written with one save call. Every public method runs in an apTransactionManager transaction
 * that rolls back on any exception, checked or unchecked.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.DuplicateRecordException;
import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.repository.muraai.ap.EntityMasterRepository;
import com.welvaren.extension.util.muraai.ap.EntityMasterSpecification;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description:This is Service Implementation class for EntityMaster Details.
 */

@Service
public class EntityMasterServiceImpl implements EntityMasterService {

	@Autowired
	public EntityMasterRepository entityMasterRepository;

	/**
	 * Used only by deleteEntityMasters to run the bulk JPQL delete.
	 */
	@PersistenceContext(unitName = "apPersistenceUnit")
	private EntityManager em;

	/**
	 * To fetch all Entity details
	 * 
	 * @return {@link Iterable} of all entities
	 **/

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<EntityMaster> getAllEntityMaster() {
		return entityMasterRepository.findAll();
	}

	/**
	 * To add or update Entity details
	 * 
	 * @param requestList
	 *            Entity details
	 * @return {@link Iterable} saved entities
	 **/

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<EntityMaster> saveAllEntityMaster(Iterable<EntityMaster> requestList) throws Exception {
		EntityMaster response = null;
		List<EntityMaster> responseList = null;
		List<EntityMaster> saveUpdateList = new ArrayList<>();
		// A null batch is rejected before anything is read; an empty batch reaches the final save
		// with an empty list.
		if (requestList == null) {
			throw new InvalidRequestPraramException();
		}
		for (EntityMaster entityMaster : requestList) {
			// A failing item throws before the final save, and the rollback rule discards any
			// changes already made to loaded rows.
			validateEntityMaster(entityMaster);
			// Set on the incoming object; on the update path the loaded row is saved instead, so
			// its stored creation date is kept.
			entityMaster.setCreatedOn(new Date());
			response = new EntityMaster();
			responseList = new ArrayList<>();
			
			responseList = entityMasterRepository.getEntityMaster(entityMaster.getEntityCode());
			// An id means update: the stored row is loaded and overwritten field by field; if no
			// row has that id, the item is dropped and not saved.
			if (entityMaster.getEntityId() != null) {
				response = entityMasterRepository.findOne(entityMaster.getEntityId());
				if (response != null) {

					response.setEntityCode(entityMaster.getEntityCode());
					response.setEntityId(entityMaster.getEntityId());
					response.setStatus(entityMaster.getStatus());
					response.setModifiedOn(new Date());
					response.setEntityName(entityMaster.getEntityName());
					saveUpdateList.add(response);
				}
			} else if (!CollectionUtils.isEmpty(responseList)) {
			
				for (EntityMaster duplicateResponse : responseList) {
					// Each row found by the code lookup is compared with the new item; a match on
					// code or on name, both ignoring case, rejects the whole batch with a 400
					// response.
					if (duplicateResponse != null && (entityMaster.getEntityName().equalsIgnoreCase(duplicateResponse.getEntityName()) ||
							duplicateResponse.getEntityCode().equalsIgnoreCase(entityMaster.getEntityCode()))) {
						throw new DuplicateRecordException(new RestResponse("Validation Failed",
								HttpStatus.BAD_REQUEST.value(), "Entity code or Enitity name is duplicate"));
					}
				}
				
				saveUpdateList.add(entityMaster);
			} else {
				saveUpdateList.add(entityMaster);
			}
		}
		// All queued items are written in one repository call, which returns the saved entities.
		return entityMasterRepository.save(saveUpdateList);
	}

	/**
	 * This is a service to get entity by entity name
	 * 
	 * @param entityName
	 * @return the matching entity
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public EntityMaster getEntityMasterByEntityName(String entityName) {
		return entityMasterRepository.getEntityMasterByEntityName(entityName);

	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Page<EntityMaster> searchEntityMaster(EntityMasterSpecification entityMasterSpecification,
			Pageable page) {
		return entityMasterRepository.findAll(entityMasterSpecification, page);
	}

	@Override
	@Modifying
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public RestResponse deleteEntityMasters(List<BigInteger> entityIds) {
		RestResponse response = null;
		// Null or empty id lists are rejected before any query is built.
		if (CollectionUtils.isEmpty(entityIds)) {
			throw new InvalidRequestPraramException();
		}
		// A JPQL bulk delete acts on the database directly, so it does not cascade and does not
		// change entities already loaded in the persistence context.
		Query deleteQuery = em.createQuery("delete from EntityMaster enm where enm.entityId in (?1)");
		deleteQuery.setParameter(1, entityIds);
		deleteQuery.executeUpdate();
		response = new RestResponse("Records successfully deleted.", HttpStatus.OK.value());
		return response;
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	private void validateEntityMaster(EntityMaster entityMaster) throws Exception {
		// Collects the missing field labels, e.g. both empty gives "Entity Code,Entity Name
		// should not be empty", and only the name empty gives "Entity Name   should not be empty".
		StringBuilder validateMessage = new StringBuilder();

		if (StringUtils.isEmpty(entityMaster.getEntityCode())) {
			validateMessage.append("Entity Code");

		}

		if (StringUtils.isEmpty(entityMaster.getEntityName())) {
			// The comma is needed only when the code label was already appended.
			if (StringUtils.isEmpty(entityMaster.getEntityCode()))
				validateMessage.append(",");
			validateMessage.append("Entity Name");
		}

		if (StringUtils.hasText(validateMessage.toString())) {
			validateMessage.append("   should not be empty");
			throw new ValidatorException(new RestResponse(validateMessage.toString(),
					HttpStatus.BAD_REQUEST.value(), "Validation Failed"));
		}

	}
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public EntityMaster getEntityByEntityCodeSubentity(String entityCode, String subEntity) {
		// The repository method takes the sub-entity first, so the arguments are passed in reverse
		// of this method's order.
		return entityMasterRepository.getEntityByEntityCodeSubentity(subEntity, entityCode);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<EntityMaster> getEntityByEntityCode(String entityCode) {
		return entityMasterRepository.getEntityMaster(entityCode);
	}
	
}

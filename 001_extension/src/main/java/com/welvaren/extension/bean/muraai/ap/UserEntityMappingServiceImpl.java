/*
 * Manages user-to-entity mappings: saving a batch with upsert by user and entity id, searching
 * with QueryDSL filters and paging, bulk deleting by id, and listing all mappings. Saving runs
 * each request through validateUserEntityMapping, then looks up an existing row by the id pair to
 * decide between updating that row and inserting the request, and persists the whole batch in one
 * repository save at the end. Searching joins the user and entity tables only when a filter needs
 * them, and prepareBuilder adds the matching predicates. Every public method runs in
 * apTransactionManager and rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.DuplicateRecordException;
import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.model.muraai.ap.QEntityMaster;
import com.welvaren.extension.model.muraai.ap.QUserMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;
import com.welvaren.extension.model.muraai.ap.Sort;
import com.welvaren.extension.repository.muraai.ap.UserEntityMappingRepository;
import com.querydsl.core.BooleanBuilder;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class UserEntityMappingServiceImpl implements UserEntityMappingService {

	@Autowired
	private UserEntityMappingRepository userEntityMappingRepository;
	
	/**
	 * Bound to apPersistenceUnit, the unit behind the apTransactionManager named on each
	 * transactional method; the search builds its QueryDSL queries on it and the delete runs JPQL
	 * through it.
	 */
	@PersistenceContext(unitName="apPersistenceUnit")
	private EntityManager em;

	/**
	 * A null or empty list throws InvalidRequestPraramException before anything is written. If any
	 * element fails validation, the method throws and rollbackFor rolls back the transaction, so
	 * no element of the batch is kept. The result is whatever the repository returns from saving
	 * the collected list.
	 */
	@Override
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public Iterable<UserEntityMapping> saveAllUserEntityMapping(List<UserEntityMapping> requestList) throws Exception {
		UserEntityMapping response = null;
		List<UserEntityMapping> saveUpdateList = new ArrayList<UserEntityMapping>(); 
		if (CollectionUtils.isEmpty(requestList)) {
			throw new InvalidRequestPraramException();
		} else {
			for (UserEntityMapping request : requestList) {
				// Validation guarantees non-null user and entity ids, so the lookup below runs for
				// every element that passes.
				validateUserEntityMapping(request);
				// Set on the request even when an existing row is updated instead; in that case
				// the stored row keeps its own creation date.
				request.setCreatedOn(new Date());
				if (null != request.getUserId() && null != request.getEntityId()) {
				response = getUserEntityMappingByUserIdEntityId(request.getUserId(), request.getEntityId());
				}
				// An existing row for the same user and entity is updated in place: ids, status
				// and modification date are copied over, and modifiedBy is copied only when the
				// request gives non-empty text, so a blank value keeps the previous editor.
				if (response != null) {
					response.setUserId(request.getUserId());
					response.setEntityId(request.getEntityId());
					response.setModifiedOn(new Date());
					response.setStatus(request.getStatus());
					if(!StringUtils.isEmpty(request.getModifiedBy())){
						response.setModifiedBy(request.getModifiedBy());
					}
					saveUpdateList.add(response);
				} else if (null != response && request.getUserId().equals(response.getUserId())
						&& request.getEntityId().equals(response.getEntityId())) {
					throw new DuplicateRecordException(new RestResponse("Validation Failed",
							HttpStatus.BAD_REQUEST.value(), "User id or Enitity id is duplicate"));
				} else {
					// With no existing row, the request object itself is queued for insertion.
					saveUpdateList.add(request);
				}
			}
		}
		return userEntityMappingRepository.save(saveUpdateList);
	}


	/**
	 * Returns null when searchRequest is null. When both page and size are given, it returns one
	 * zero-based page plus total elements, size and sort. Otherwise only content is set, holding
	 * every match. For example, page 2 with size 10 skips 20 rows and takes up to 10; with 45
	 * matches, total pages is ceil(45/10.0) = 5.
	 */
	@Override
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public SearchResponse searchUserEntityMapping(SearchRequest searchRequest, Integer page, Integer size, String sort) {
		List<UserEntityMapping> userEntityMappingList = null;
		SearchResponse searchResponse = new SearchResponse();
		Sort sortVal = new Sort();
		if (searchRequest != null) {
			JPAQueryFactory query = new JPAQueryFactory(em);
			BooleanBuilder builder = new BooleanBuilder();
			QUserEntityMapping userEntityMapping = QUserEntityMapping.userEntityMapping;
			QUserMaster userMaster=QUserMaster.userMaster;
			QEntityMaster entityMaster = QEntityMaster.entityMaster;
			JPAQuery<UserEntityMapping> searchQuery = query.selectFrom(userEntityMapping);

			 // A non-null free-text param joins both the user and entity tables, because its
			 // predicates span both. Inner joins drop mappings that have no matching user or
			 // entity row. A blank param still causes the joins, but prepareBuilder then adds no
			 // filter.
			 if (searchRequest.getParam() != null) {
				searchQuery = searchQuery.innerJoin(userEntityMapping.userMaster,userMaster)
						.innerJoin(userEntityMapping.entityMaster,entityMaster);
			} else {
				// Without param, each table is joined only if one of its filter fields is
				// non-null. A field holding an empty string causes the join but adds no predicate,
				// because prepareBuilder checks for text.
				if (searchRequest.getFirstName() != null || searchRequest.getLastName() != null || searchRequest.getUserStatus() != null
						|| searchRequest.getEmail() != null) {
					searchQuery = searchQuery.innerJoin(userEntityMapping.userMaster,userMaster);
				}

				if (searchRequest.getEntityCode() != null || searchRequest.getEntityName() != null
						|| searchRequest.getEntityStatus() != null) {
					// innerJoin changes and returns the same query object, so this unassigned
					// result still takes effect.
					searchQuery.innerJoin(userEntityMapping.entityMaster,entityMaster);
				}
			}
			// BooleanBuilder
			builder = prepareBuilder(userEntityMapping, builder, searchRequest);
			
			/**Pagination**/
			if (null != size && null != page) 
			{
				if(null != sort)
				{
					// Only the exact lowercase "desc" orders descending; any other non-null value,
					// including "DESC", orders ascending by mapping id. When sort is null, no
					// ordering is applied and the Sort object keeps its defaults.
					if(sort.equals("desc"))
					{
						userEntityMappingList = searchQuery.orderBy(userEntityMapping.userEntityMappingId.desc())
								.offset(page * size).limit(size).where(builder).fetch();
						sortVal.setAscending(false);
						sortVal.setDescending(true);
						sortVal.setDirection("DESC");
					}
					else
					{
						userEntityMappingList = searchQuery.orderBy(userEntityMapping.userEntityMappingId.asc())
								.offset(page * size).limit(size).where(builder).fetch();
						sortVal.setAscending(true);
						sortVal.setDescending(false);
						sortVal.setDirection("ASC");
					}
				}
				else
				{
					userEntityMappingList =  searchQuery.offset(page * size).limit(size).where(builder).fetch();
				}
				searchResponse.setContent(userEntityMappingList);
				// The total comes from a count over the same query and filter. Size then divides
				// it in double arithmetic, so a size of 0 yields infinity or NaN rather than
				// throwing.
				searchResponse.setTotalElements(searchQuery.where(builder).fetchCount());
				searchResponse.setTotalPages(Math.ceil((double)searchResponse.getTotalElements()/size));
				searchResponse.setSize(size);
				searchResponse.setSort(sortVal);
			} 
			else 
			{
				searchResponse.setContent(searchQuery.where(builder).fetch());
			}
			return searchResponse;
		}
		return null;
	}

	/**
	 * Removes every mapping whose id is in the list with a single JPQL bulk delete, which runs in
	 * the database without loading the entities into the persistence context. An empty list throws
	 * InvalidRequestPraramException. Once the update returns, the response carries the OK status
	 * and a success message.
	 */
	@Override
	@Modifying
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public RestResponse deleteUserEntityMapping(List<BigInteger> list) {
		RestResponse response = null;
		if (list != null && list.isEmpty()) {
			throw new InvalidRequestPraramException();
		}
		Query deleteQuery = em.createQuery("delete from UserEntityMapping ue where ue.userEntityMappingId in (?1)");
		deleteQuery.setParameter(1, list);
		deleteQuery.executeUpdate();
		response = new RestResponse("Records successfully deleted.", HttpStatus.OK.value());
		return response;
	}

	@Override
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public Iterable<UserEntityMapping> getUserEntityMapping() {
		return userEntityMappingRepository.findAll();
	}
	
	
	/**
	 * Builds the where clause for the search. A non-blank param becomes an OR across eight
	 * substring matches: user first name, last name, email, status and sync status, and entity
	 * code, name and status. Otherwise each filled field adds an AND, with text fields as
	 * substring like matches and the two statuses as equality checks. Values are wrapped in % but
	 * not escaped, so a % or _ in the input acts as a wildcard. If no field is filled, the builder
	 * stays empty and every joined row matches.
	 */
	private BooleanBuilder prepareBuilder(QUserEntityMapping userEntityMapping, BooleanBuilder builder, SearchRequest searchRequest)
	{
		if(StringUtils.hasText(searchRequest.getParam()))
		{
			builder.or(userEntityMapping.userMaster.firstName.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.userMaster.lastName.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.userMaster.email.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.entityMaster.entityCode.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.entityMaster.status.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.userMaster.syncStatus.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.userMaster.status.like("%"+searchRequest.getParam()+"%"));
			builder.or(userEntityMapping.entityMaster.entityName.like("%"+searchRequest.getParam()+"%"));
		}
		else
		{
		if(StringUtils.hasText(searchRequest.getFirstName())){
			builder.and(userEntityMapping.userMaster.firstName.like("%"+searchRequest.getFirstName()+"%"));		
		}
	  	if(StringUtils.hasText(searchRequest.getLastName())) {
			builder.and(userEntityMapping.userMaster.lastName.like("%"+searchRequest.getLastName()+"%"));
	  	}
		if(StringUtils.hasText(searchRequest.getEmail())) {
			builder.and(userEntityMapping.userMaster.email.like("%"+searchRequest.getEmail()+"%"));
		}
		if(searchRequest.getUserStatus()!=null) {
			builder.and(userEntityMapping.userMaster.status.eq(searchRequest.getUserStatus()));
		}
		if(searchRequest.getEntityStatus()!=null) {
			builder.and(userEntityMapping.entityMaster.status.eq(searchRequest.getEntityStatus()));
		}
		if(StringUtils.hasText(searchRequest.getEntityCode())){
			builder.and(userEntityMapping.entityMaster.entityCode.like("%"+searchRequest.getEntityCode()+"%"));
		}
		if(StringUtils.hasText(searchRequest.getEntityName())){
			builder.and(userEntityMapping.entityMaster.entityName.like("%"+searchRequest.getEntityName()+"%"));
		}
		}
		return builder;
	
		}

	/**
	 * Collects the names of missing mandatory fields into one comma-separated message and throws
	 * ValidatorException with a bad-request status if any are missing. StringUtils.isEmpty treats
	 * both null and the empty string as empty. For example, a missing user id and status gives
	 * "User Id,Status are mandatory.", and all three missing gives "User Id,Entity Id,Status are
	 * mandatory."
	 */
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	private void validateUserEntityMapping(UserEntityMapping userEntityMapping) throws Exception {
		StringBuilder validateMessage = new StringBuilder();
		if(StringUtils.isEmpty(userEntityMapping.getUserId())) {
			validateMessage.append("User Id");
		}

		if(StringUtils.isEmpty(userEntityMapping.getEntityId())) {
			// The comma check tests only the user id, since that is the only field that can come
			// before entity id in the message.
			if(StringUtils.isEmpty(userEntityMapping.getUserId())) {
				validateMessage.append(",");
			}
			validateMessage.append("Entity Id");
		}

		if(StringUtils.isEmpty(userEntityMapping.getStatus())) {
			if(validateMessage.length() > 0) {
				validateMessage.append(",");
			}
			validateMessage.append("Status");
		}

		if(StringUtils.hasText(validateMessage.toString())) {
			validateMessage.append(" are mandatory.");
			throw new ValidatorException(new RestResponse("Validation Failed", HttpStatus.BAD_REQUEST.value(),
					validateMessage.toString()));
		}
	}


	/**
	 * saveAllUserEntityMapping uses this pair lookup to choose between updating and inserting.
	 */
	@Override
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public UserEntityMapping getUserEntityMappingByUserIdEntityId(BigInteger userId, BigInteger entityId) {
		
		return userEntityMappingRepository.getUserEntityMappingByUserIdEntityId(userId, entityId);
	}

}

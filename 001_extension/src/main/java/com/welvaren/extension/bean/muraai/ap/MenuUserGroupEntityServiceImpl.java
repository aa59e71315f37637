/*
 * Searches, validates, saves and deletes mappings that tie a menu to a user, a group, an entity or
 * a group with an entity, within the apPersistenceUnit and the apTransactionManager. Search builds
 * a QueryDSL query whose joins and filters both depend on the request. A non-null free-text param
 * left-joins the related masters; otherwise only masters whose fields are filtered are
 * inner-joined, and prepareBuilder supplies the matching predicate. The bulk save runs every item
 * through the private validator, which throws on an invalid one, before a single repository save.
 * The single save does its own duplicate checks and answers with a RestResponse instead of
 * throwing, and deletion removes the given ids in one repository call.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.model.muraai.ap.QEntityMaster;
import com.welvaren.extension.model.muraai.ap.QGroupMaster;
import com.welvaren.extension.model.muraai.ap.QMenuMaster;
import com.welvaren.extension.model.muraai.ap.QMenuUserGroupEntityMapping;
import com.welvaren.extension.model.muraai.ap.QUserMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;
import com.welvaren.extension.model.muraai.ap.Sort;
import com.welvaren.extension.repository.muraai.ap.MenuMasterRepository;
import com.welvaren.extension.repository.muraai.ap.MenuUserGroupEntityRepository;
import com.querydsl.core.BooleanBuilder;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service bean; the two repositories cover saving, duplicate lookups, menu lookup and bulk
 * delete, while the entity manager feeds the QueryDSL search.
 */
@Service
public class MenuUserGroupEntityServiceImpl implements MenuUserGroupEntityService {

	/**
	 * Supplies the duplicate lookups by menu with user, group or entity, the saves and the bulk
	 * delete.
	 */
	@Autowired
	private MenuUserGroupEntityRepository menuUserGroupEntityRepo;

	/**
	 * Used only by the validator, to confirm that a given menu id exists.
	 */
	@Autowired
	private MenuMasterRepository menuMasterRepository;

	/**
	 * The search builds its JPAQueryFactory from this entity manager of the apPersistenceUnit.
	 */
	@PersistenceContext(unitName = "apPersistenceUnit")
	private EntityManager em;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public SearchResponse searchMenuUserGroupEntityMapping(SearchRequest searchRequest, Integer page, Integer size,
			String sort) {
		List<MenuUserGroupEntityMapping> menuUserGroupEntityMappingList = null;
		SearchResponse searchResponse = new SearchResponse();
		Sort sortVal = new Sort();
		// A null request skips all querying, and the method returns null rather than an empty
		// response.
		if (searchRequest != null) {
			JPAQueryFactory query = new JPAQueryFactory(em);
			BooleanBuilder builder = new BooleanBuilder();
			QMenuUserGroupEntityMapping menuUserGroupEntityMapping = QMenuUserGroupEntityMapping.menuUserGroupEntityMapping;
			QMenuMaster menuMaster = QMenuMaster.menuMaster;
			QGroupMaster groupMaster = QGroupMaster.groupMaster;
			QEntityMaster entityMaster = QEntityMaster.entityMaster;
			QUserMaster userMaster = QUserMaster.userMaster;
			// Selects whole mapping entities; the joins and the predicate below are added to this
			// same query object.
			JPAQuery<MenuUserGroupEntityMapping> searchQuery = query.select(menuUserGroupEntityMapping)
					.from(menuUserGroupEntityMapping);
			// A non-null param, even an empty one, takes this branch: the menu is inner-joined so
			// every row needs a menu, while group, user and entity are left-joined so rows lacking
			// them can still match. prepareBuilder reads these same static aliases in its OR
			// terms.
			if (searchRequest.getParam() != null) {
				searchQuery = searchQuery.innerJoin(menuUserGroupEntityMapping.menuMaster, menuMaster)
						.leftJoin(menuUserGroupEntityMapping.groupMaster, groupMaster)
						.leftJoin(menuUserGroupEntityMapping.userMaster, userMaster)
						.leftJoin(menuUserGroupEntityMapping.entityMaster, entityMaster);
			} else {
				// Without param, a master is inner-joined only when one of its filter fields is
				// set, which drops mappings without that master; a firstName filter, for example,
				// keeps only mappings that have a user.
				if (searchRequest.getFirstName() != null || searchRequest.getLastName() != null
						|| searchRequest.getUserStatus() != null || searchRequest.getEmail() != null) {
					searchQuery = searchQuery.innerJoin(menuUserGroupEntityMapping.userMaster, userMaster);
				}
				if (searchRequest.getEntityCode() != null || searchRequest.getEntityName() != null
						|| searchRequest.getEntityStatus() != null) {
					// JPAQuery changes in place and returns itself, so the join takes effect
					// although the result is not assigned back.
					searchQuery.innerJoin(menuUserGroupEntityMapping.entityMaster, entityMaster);
				}
				if (searchRequest.getGroupDesc() != null || searchRequest.getGroupStatus() != null) {
					searchQuery.innerJoin(menuUserGroupEntityMapping.groupMaster, groupMaster);
				}
				if (searchRequest.getMenuDesc() != null || searchRequest.getMenuStatus() != null
						|| searchRequest.getAppId() != null || searchRequest.getIcon() != null
						|| searchRequest.getRoute() != null || searchRequest.getParentId() != null) {
					searchQuery = searchQuery.innerJoin(menuUserGroupEntityMapping.menuMaster, menuMaster);
				}
			}
			// The predicate is built after the joins so the param mode can refer to the join
			// aliases; an empty builder adds no restriction.
			builder = prepareBuilder(menuUserGroupEntityMapping, builder, searchRequest);

			// Paging needs both page and size; page is zero-based, so page 2 with size 10 skips 20
			// rows and reads up to 10.
			if ((size != null) && (page != null)) {
				// Only the exact string "desc" sorts descending by mapping id; any other non-null
				// value sorts ascending, and a null sort leaves row order to the database and the
				// Sort object at its defaults.
				if (sort != null) {
					if (sort.equals("desc")) {
						menuUserGroupEntityMappingList = searchQuery
								.orderBy(menuUserGroupEntityMapping.menuUserGroupEntityId.desc())
								.offset(page * size).limit(size).where(builder).fetch();
						// The Sort object only reports the direction used back to the caller; it
						// does not drive the query.
						sortVal.setAscending(false);
						sortVal.setDescending(true);
						sortVal.setDirection("DESC");
					} else {
						menuUserGroupEntityMappingList = searchQuery
								.orderBy(menuUserGroupEntityMapping.menuUserGroupEntityId.asc()).offset(page * size)
								.limit(size).where(builder).fetch();
						sortVal.setAscending(true);
						sortVal.setDescending(false);
						sortVal.setDirection("ASC");
					}
				} else {
					menuUserGroupEntityMappingList = searchQuery.offset(page * size).limit(size).where(builder).fetch();
				}

				// Counts with the same query object, including its joins, and the same predicate
				// to fill totalElements.
				searchResponse.setTotalElements(searchQuery.where(builder).fetchCount());
				searchResponse.setContent(menuUserGroupEntityMappingList);
				searchResponse.setSize(size);
				// Pages are rounded up: 45 matches with size 10 give 45 / 10.0 = 4.5, so 5 pages.
				// A size of 0 makes this a floating-point division by zero, not an exception.
				searchResponse.setTotalPages(Math.ceil(searchResponse.getTotalElements() / size.doubleValue()));
				searchResponse.setSort(sortVal);
			} else {
				// Without both page and size every match is returned, and the total, size, page
				// count and sort stay unset.
				searchResponse.setContent(searchQuery.where(builder).fetch());
			}
			return searchResponse;
		}
		return null;
	}

	/**
	 * Builds the WHERE predicate in one of two modes: an OR across text fields when param has
	 * text, otherwise an AND across every filled field filter. It adds to and returns the builder
	 * it was given.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	private BooleanBuilder prepareBuilder(QMenuUserGroupEntityMapping menuUserGroupEntityMapping,
			BooleanBuilder builder, SearchRequest searchRequest) {

		// hasText treats a null, empty or whitespace-only param as absent, so a blank param uses
		// the field filters even though the search has already left-joined all masters.
		if (StringUtils.hasText(searchRequest.getParam())) {
			// With text in param, any one of these fields may contain it. All the field-specific
			// filters are then ignored. The fields are read through the left-joined aliases.
			builder.or(QUserMaster.userMaster.firstName.like("%" + searchRequest.getParam() + "%"));
			builder.or(QUserMaster.userMaster.lastName.like("%" + searchRequest.getParam() + "%"));
			builder.or(QUserMaster.userMaster.email.like("%" + searchRequest.getParam() + "%"));
			builder.or(QGroupMaster.groupMaster.groupDesc.like("%" + searchRequest.getParam() + "%"));
			builder.or(QEntityMaster.entityMaster.entityCode.like("%" + searchRequest.getParam() + "%"));
			builder.or(QEntityMaster.entityMaster.entityName.like("%" + searchRequest.getParam() + "%"));
			builder.or(QMenuMaster.menuMaster.menuDesc.like("%" + searchRequest.getParam() + "%"));
			// The menu id is matched as text too, so a param of 12 also finds menus whose id
			// merely contains 12.
			builder.or(QMenuMaster.menuMaster.menuId.like("%" + searchRequest.getParam() + "%"));
		} else {
			// Field filters are ANDed, so every filled field must match; they reach the masters
			// through the mapping's own paths rather than the explicit join aliases.
			if (StringUtils.hasText(searchRequest.getGroupDesc())) {
				builder.and(
						menuUserGroupEntityMapping.groupMaster.groupDesc.like("%" + searchRequest.getGroupDesc() + "%"));
			}
			// Status, app id and parent id are checked only for null, not for text, and go into a
			// contains pattern: a groupStatus of 1 becomes %1%, which also matches a stored value
			// such as 10.
			if (searchRequest.getGroupStatus() != null) {
				builder.and(
						menuUserGroupEntityMapping.groupMaster.status.like("%" + searchRequest.getGroupStatus() + "%"));
			}
			if (StringUtils.hasText(searchRequest.getFirstName())) {
				builder.and(
						menuUserGroupEntityMapping.userMaster.firstName.like("%" + searchRequest.getFirstName() + "%"));
			}
			if (StringUtils.hasText(searchRequest.getLastName())) {
				builder.and(
						menuUserGroupEntityMapping.userMaster.lastName.like("%" + searchRequest.getLastName() + "%"));
			}
			if (StringUtils.hasText(searchRequest.getEmail())) {
				builder.and(menuUserGroupEntityMapping.userMaster.email.like("%" + searchRequest.getEmail() + "%"));
			}
			if (searchRequest.getUserStatus() != null) {
				builder.and(
						menuUserGroupEntityMapping.userMaster.status.like("%" + searchRequest.getUserStatus() + "%"));
			}
			if (StringUtils.hasText(searchRequest.getEntityName())) {
				builder.and(menuUserGroupEntityMapping.entityMaster.entityName
						.like("%" + searchRequest.getEntityName() + "%"));
			}
			// Entity code is the one field matched without regard to case; the others follow the
			// database's LIKE collation.
			if (StringUtils.hasText(searchRequest.getEntityCode())) {
				builder.and(menuUserGroupEntityMapping.entityMaster.entityCode
						.likeIgnoreCase("%" + searchRequest.getEntityCode() + "%"));
			}
			if (searchRequest.getEntityStatus() != null) {
				builder.and(menuUserGroupEntityMapping.entityMaster.status
						.like("%" + searchRequest.getEntityStatus() + "%"));
			}

			if (StringUtils.hasText(searchRequest.getMenuDesc())) {
				builder.and(
						menuUserGroupEntityMapping.menuMaster.menuDesc.like("%" + searchRequest.getMenuDesc() + "%"));
			}
			if (StringUtils.hasText(searchRequest.getIcon())) {
				builder.and(menuUserGroupEntityMapping.menuMaster.icon.like("%" + searchRequest.getIcon() + "%"));
			}
			if (StringUtils.hasText(searchRequest.getRoute())) {
				builder.and(menuUserGroupEntityMapping.menuMaster.route.like("%" + searchRequest.getRoute() + "%"));
			}
			if (searchRequest.getMenuStatus() != null) {
				builder.and(
						menuUserGroupEntityMapping.menuMaster.status.like("%" + searchRequest.getMenuStatus() + "%"));
			}
			if (searchRequest.getAppId() != null) {
				builder.and(menuUserGroupEntityMapping.menuMaster.appId.like("%" + searchRequest.getAppId() + "%"));
			}
			if (searchRequest.getParentId() != null) {
				builder.and(menuUserGroupEntityMapping.menuMaster.parentId.like("%" + searchRequest.getParentId() + "%"));
			}
		}
		return builder;
	}

	/**
	 * Validates each item before any save; a ValidatorException from any item aborts the batch,
	 * and rollbackFor Exception rolls back the transaction. A null list returns null and saves
	 * nothing.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<MenuUserGroupEntityMapping> saveAllMenuUserGroupEntityMapping(
			List<MenuUserGroupEntityMapping> menuUserGroupEntityMappingList) throws Exception {

		List<MenuUserGroupEntityMapping> saveAndUpdateList = new ArrayList<>();
		if (menuUserGroupEntityMappingList != null) {
			for (MenuUserGroupEntityMapping menuUserGroupEntityMapping : menuUserGroupEntityMappingList) {

				validateMenuUserGroupEntityMappingList(menuUserGroupEntityMapping);

				// A set id marks an update and stamps modifiedOn; otherwise the row is new and
				// stamps createdOn. Neither branch touches the other timestamp.
				if (menuUserGroupEntityMapping.getMenuUserGroupEntityId() != null) {
					menuUserGroupEntityMapping.setModifiedOn(new Date());
					saveAndUpdateList.add(menuUserGroupEntityMapping);
				} else {
					menuUserGroupEntityMapping.setCreatedOn(new Date());
					saveAndUpdateList.add(menuUserGroupEntityMapping);
				}
			}
			// One repository call saves the whole batch; the method then returns the list it
			// received, not the repository's result.
			menuUserGroupEntityRepo.save(saveAndUpdateList);
			return menuUserGroupEntityMappingList;
		} else {
			return null;
		}
	}

	/**
	 * Collects messages from the menu check, the combination checks and the duplicate checks, then
	 * throws a ValidatorException carrying a 400 RestResponse if any text was collected. A null
	 * mapping passes unchecked.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	private void validateMenuUserGroupEntityMappingList(MenuUserGroupEntityMapping menuUserGroupEntityMapping)
			throws Exception {
		if (menuUserGroupEntityMapping != null) {
			StringBuilder validationMessages = new StringBuilder();
			MenuMaster menu = null;
			
			if (menuUserGroupEntityMapping.getMenuId() != null) {
				// The menu is looked up only when an id is given; a missing row is reported as
				// invalid just below.
				menu = menuMasterRepository.findOne(menuUserGroupEntityMapping.getMenuId());
			}

			if (menuUserGroupEntityMapping.getMenuId() == null) {
				validationMessages.append("Menu Id is Mandatory");

			} else if (menu == null) {
				validationMessages.append("Menu Id is Invalid");
			} else if ((menuUserGroupEntityMapping.getUserId() != null)
					&& (menuUserGroupEntityMapping.getGroupId() == null)
					&& (menuUserGroupEntityMapping.getEntityId() == null)) {
				// Duplicates are checked only when the mapping being saved is active, status 1,
				// and only against stored active rows.
				if (menuUserGroupEntityMapping.getStatus() == 1) {

					List<MenuUserGroupEntityMapping> mappingList = menuUserGroupEntityRepo
							.getMenuUserGroupEntityMappingDetailByMenuIdAndUserIdAndStatus(
									menuUserGroupEntityMapping.getMenuId(), menuUserGroupEntityMapping.getUserId(), 1);
					// an update is no duplicate of its own row
					mappingList.removeIf(stored -> stored.getMenuUserGroupEntityId().equals(menuUserGroupEntityMapping.getMenuUserGroupEntityId()));
					// For a new mapping the id is null, so removeIf drops nothing and any stored
					// active row for the same menu and user counts as a duplicate.
					if (mappingList != null && !mappingList.isEmpty()) {
						if (validationMessages.length() == 0) {
							validationMessages.append("Same User is mapped to Menu");
						} else {
							validationMessages.append(" ,  ").append("Same User is mapped to Menu"+menu.getMenuDesc());
						}
					}
				}
			} else if (((menuUserGroupEntityMapping.getGroupId() == null)
					&& (menuUserGroupEntityMapping.getEntityId() == null))
					|| (menuUserGroupEntityMapping.getUserId() != null)) {
				if ((menuUserGroupEntityMapping.getGroupId() != null) && (menuUserGroupEntityMapping.getEntityId() != null)
						&& (menuUserGroupEntityMapping.getUserId() == null)) {
					if (menuUserGroupEntityMapping.getStatus() == 1) {
						List<MenuUserGroupEntityMapping> mappingList = menuUserGroupEntityRepo
								.getMenuUserGroupEntityMappingDetailBymenuIdAndGroupidAndEntityIdAndStatus(
										menuUserGroupEntityMapping.getMenuId(), menuUserGroupEntityMapping.getGroupId(),
										menuUserGroupEntityMapping.getEntityId(), 1);
						mappingList.removeIf(stored -> stored.getMenuUserGroupEntityId().equals(menuUserGroupEntityMapping.getMenuUserGroupEntityId()));
						if (mappingList != null && !mappingList.isEmpty()) {
							if (validationMessages.length() == 0) {
								validationMessages.append("Same Group Id and Entity id is Mapped to Menu");
							} else {
								validationMessages.append(" , ").append("Same Group Id and Entity id is Mapped to Menu"+menu.getMenuDesc());
							}
						}
					}
				} 
				else if ((menuUserGroupEntityMapping.getMenuId() != null) && (menuUserGroupEntityMapping.getGroupId() != null)
						&& (menuUserGroupEntityMapping.getEntityId() != null)
						&& (menuUserGroupEntityMapping.getUserId() != null)) {
					// This and the next two cases cover a user combined with a group, an entity or
					// both; a user may only be mapped to a menu on its own.
					validationMessages.append("Invalid Request For Menu "+menu.getMenuDesc());
				} else if ((menuUserGroupEntityMapping.getMenuId() != null) && (menuUserGroupEntityMapping.getGroupId() != null)
						&& (menuUserGroupEntityMapping.getEntityId() == null)
						&& (menuUserGroupEntityMapping.getUserId() != null)) {
					validationMessages.append("Invalid Request For Menu "+menu.getMenuDesc());
				} else if ((menuUserGroupEntityMapping.getMenuId() != null) && (menuUserGroupEntityMapping.getGroupId() == null)
						&& (menuUserGroupEntityMapping.getEntityId() != null)
						&& (menuUserGroupEntityMapping.getUserId() != null)) {
					validationMessages.append("Invalid Request For Menu "+menu.getMenuDesc());
				} else if (menuUserGroupEntityMapping.getUserId() == null) {
					// a menu with no user, group or entity, as the single save refuses it
					validationMessages.append("Please Enter Valid Parameters");
				}

			} else {
				// Reached when no user is given and a group, an entity or both are set, for
				// example group 5 with a null entity; the lookup receives the menu, group and
				// entity ids.
				if (menuUserGroupEntityMapping.getStatus() == 1) {
					List<MenuUserGroupEntityMapping> mappingList = menuUserGroupEntityRepo
							.getMenuUserGroupEntityMappingDetailByMenuIdAndGroupIdOrEntityIdAndStatus(
									menuUserGroupEntityMapping.getMenuId(), menuUserGroupEntityMapping.getGroupId(),
									menuUserGroupEntityMapping.getEntityId(), 1);
					mappingList.removeIf(stored -> stored.getMenuUserGroupEntityId().equals(menuUserGroupEntityMapping.getMenuUserGroupEntityId()));
					if (mappingList != null && !mappingList.isEmpty()) {
						if (validationMessages.length() == 0) {
							validationMessages.append("Same Group or Entity is Mapped to Menu");
						} else {
							validationMessages.append(" , ").append("Same Group or Entity is Mapped to Menu" + menu.getMenuDesc());
						}
					}
				}

			}

			// hasText on the collected messages decides failure; if nothing was appended, the
			// mapping passes.
			if (StringUtils.hasText(validationMessages.toString()))
				throw new ValidatorException(new RestResponse("Validation Failed",
						HttpStatus.BAD_REQUEST.value(), validationMessages.toString()));
		}
	}

	/**
	 * Saves one mapping after its own duplicate checks, always against active rows whatever the
	 * mapping's status, and reports 200 or 400 in a RestResponse instead of throwing. Unlike the
	 * validator, it neither confirms the menu exists, nor excludes the mapping's own row, nor
	 * stamps createdOn or modifiedOn.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public RestResponse saveMenuUserGroupEntityMapping(MenuUserGroupEntityMapping menuUserGroupEntityMapping)
			throws Exception {

		if (menuUserGroupEntityMapping != null) {
			if (menuUserGroupEntityMapping.getMenuId() != null) {
				if ((menuUserGroupEntityMapping.getUserId() != null) && (menuUserGroupEntityMapping.getGroupId() == null)
						&& (menuUserGroupEntityMapping.getEntityId() == null)) {
					List<MenuUserGroupEntityMapping> mappingList = menuUserGroupEntityRepo
							.getMenuUserGroupEntityMappingDetailByMenuIdAndUserIdAndStatus(
									menuUserGroupEntityMapping.getMenuId(), menuUserGroupEntityMapping.getUserId(), 1);
					// The row is saved only when the lookup returns an empty list; a null list
					// also leads to the duplicate response.
					if (mappingList != null && mappingList.isEmpty()) {
						menuUserGroupEntityRepo.save(menuUserGroupEntityMapping);
						return new RestResponse("Successfullly Executed", HttpStatus.OK.value());
					} else {
						return new RestResponse("Same User is mapped to Menu",
								HttpStatus.BAD_REQUEST.value());
					}
				}
				else if (((menuUserGroupEntityMapping.getGroupId() == null)
						&& (menuUserGroupEntityMapping.getEntityId() == null))
						|| (menuUserGroupEntityMapping.getUserId() != null)) {

					if ((menuUserGroupEntityMapping.getGroupId() != null) && (menuUserGroupEntityMapping.getEntityId() != null) && 
							(menuUserGroupEntityMapping.getUserId() == null)) {
						
						List<MenuUserGroupEntityMapping> mappingList = menuUserGroupEntityRepo
								.getMenuUserGroupEntityMappingDetailBymenuIdAndGroupidAndEntityIdAndStatus(
										menuUserGroupEntityMapping.getMenuId(), menuUserGroupEntityMapping.getGroupId(),
										menuUserGroupEntityMapping.getEntityId(), 1);
						if (mappingList != null && mappingList.isEmpty()) {
							menuUserGroupEntityRepo.save(menuUserGroupEntityMapping);
							return new RestResponse("Successfullly Executed", HttpStatus.OK.value());
						} else {
							return new RestResponse("Same Group Id and Entity id is Mapped to Menu",
									HttpStatus.BAD_REQUEST.value());
						}
					} else {
						// A user combined with a group or an entity, or a mapping with none of
						// user, group and entity, gets this response.
						return new RestResponse("Please Enter Valid Parameters",
								HttpStatus.BAD_REQUEST.value());
					}
				}

				else {
					// No user, with a group, an entity or both: the lookup receives the menu,
					// group and entity ids, and either of the last two may be null.
					List<MenuUserGroupEntityMapping> mappingList = menuUserGroupEntityRepo
							.getMenuUserGroupEntityMappingDetailByMenuIdAndGroupIdOrEntityIdAndStatus(
									menuUserGroupEntityMapping.getMenuId(), menuUserGroupEntityMapping.getGroupId(),
									menuUserGroupEntityMapping.getEntityId(), 1);
					if (mappingList != null && mappingList.isEmpty()) {
						menuUserGroupEntityRepo.save(menuUserGroupEntityMapping);
						return new RestResponse("Successfullly Executed", HttpStatus.OK.value());
					} else {
						return new RestResponse("Same Group or Entity is Mapped to Menu",
								HttpStatus.BAD_REQUEST.value());
					}

				}
			} else {
				return new RestResponse("Menu Id is Mandatory", HttpStatus.BAD_REQUEST.value());
			}
		}
		// A null mapping gets the same response as a missing menu id.
		return new RestResponse("Menu Id is Mandatory", HttpStatus.BAD_REQUEST.value());
	}
/***
 * Delete List of MenuUserGroupEntityMapping
 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public RestResponse deleteAllMenuUserGroupEntityMapping(List<BigInteger> menuUserGroupEntityMappingIdList) {
		
		// CollectionUtils.isEmpty covers both a null and an empty list, so neither reaches the
		// repository; both raise InvalidRequestPraramException.
		if (CollectionUtils.isEmpty(menuUserGroupEntityMappingIdList)) {
			throw new InvalidRequestPraramException();
		}
		// All ids go to the repository in a single call, inside the apTransactionManager
		// transaction.
		menuUserGroupEntityRepo.deleteAllMenuUserGroupEntityMapping(menuUserGroupEntityMappingIdList);
		return new RestResponse("Successfullly Executed", HttpStatus.OK.value());
	}

	
	}

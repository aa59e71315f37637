/*
 * Maintains user-to-group mappings with three operations. The search uses the same QueryDSL filter
 * and paging scheme as the entity mapping search. The sync rebuilds the mapping table from a
 * remote REST service, and a lookup returns the users of a group. The sync reads every group from
 * the database, calls the remote users endpoint once per group with basic authentication taken
 * from the Environment, and saves one mapping per returned user. Repository calls using sync
 * status values 2 and 1 come before and after that save, so their order relative to it matters.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.QGroupMaster;
import com.welvaren.extension.model.muraai.ap.QUserGroupMapping;
import com.welvaren.extension.model.muraai.ap.QUserMaster;
import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;
import com.welvaren.extension.model.muraai.ap.Sort;
import com.welvaren.extension.repository.muraai.ap.GroupMasterRepository;
import com.welvaren.extension.repository.muraai.ap.UserGroupRepository;
import com.welvaren.extension.repository.muraai.ap.UserMasterRepository;
import com.querydsl.core.BooleanBuilder;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class UserGroupMappingServiceImpl implements UserGroupMappingService{

	@PersistenceContext(unitName="apPersistenceUnit")
	private EntityManager em;

	/**
	 * Supplies the remote service credentials, the endpoint base URL and the request content type.
	 */
	@Autowired
	private Environment env;
	@Autowired
	GroupMasterRepository groupMasterRepository;
	@Autowired 
	UserGroupRepository userGroupRepository;
	@Autowired
	UserMasterRepository userMasterRepository;

	/**
	 * Works like the entity mapping search. A null request returns null. Page and size give a
	 * zero-based page with totals, and only the exact value "desc" sorts descending by mapping id.
	 * Without paging, every match is returned.
	 */
	@Override
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public SearchResponse searchUserGroupMapping(SearchRequest searchRequest, Integer page, Integer size, String sort) {
		List<UserGroupMapping> userGroupMappingList = null;
		SearchResponse searchResponse = new SearchResponse();
		Sort sortVal = new Sort();
		if (searchRequest != null) {
			JPAQueryFactory query = new JPAQueryFactory(em);
			BooleanBuilder builder = new BooleanBuilder();
			QUserGroupMapping userGroupMapping = QUserGroupMapping.userGroupMapping;
			QUserMaster userMaster = QUserMaster.userMaster;
			QGroupMaster groupMaster = QGroupMaster.groupMaster;

			JPAQuery<UserGroupMapping> searchQuery = query.selectFrom(userGroupMapping);

			// A free-text param joins both the user and group tables. Otherwise each table joins
			// only when one of its filter fields is non-null. innerJoin modifies the query in
			// place, so the unassigned group join still applies.
			if (searchRequest.getParam() != null) {
				searchQuery = searchQuery.innerJoin(userGroupMapping.userMaster,userMaster)
						.innerJoin(userGroupMapping.groupMaster,groupMaster);
			} else {
				if (searchRequest.getFirstName() != null || searchRequest.getLastName() != null || searchRequest.getUserStatus() != null
						|| searchRequest.getEmail() != null) {
					searchQuery = searchQuery.innerJoin(userGroupMapping.userMaster,userMaster);
				}

				if (searchRequest.getGroupDesc() != null || searchRequest.getGroupStatus() != null) {
					searchQuery.innerJoin(userGroupMapping.groupMaster,groupMaster);
				}
			}
			// BooleanBuilder
			builder = prepareBuilder(userGroupMapping, builder, searchRequest);
			
			/**Pagination**/
			if (null != size && null != page) 
			{
				if(null != sort)
				{
					if(sort.equals("desc"))
					{
						userGroupMappingList =  searchQuery.orderBy(userGroupMapping.userGroupMappingId.desc())
								.offset(page * size).limit(size).where(builder).fetch();
						sortVal.setAscending(false);
						sortVal.setDescending(true);
						sortVal.setDirection("DESC");
					}
					else
					{
						userGroupMappingList =  searchQuery.orderBy(userGroupMapping.userGroupMappingId.asc())
								.offset(page * size).limit(size).where(builder).fetch();
						sortVal.setAscending(true);
						sortVal.setDescending(false);
						sortVal.setDirection("ASC");
					}
				}
				else
				{
					userGroupMappingList =  searchQuery.offset(page * size).limit(size).where(builder).fetch();
				}
				searchResponse.setContent(userGroupMappingList);
				searchResponse.setTotalElements(searchQuery.where(builder).fetchCount());
				searchResponse.setSize(size);
				// For example, 23 matches at size 10 give ceil(2.3) = 3 pages.
				searchResponse.setTotalPages(Math.ceil((double)searchResponse.getTotalElements()/size));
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
	 * A non-blank param ORs substring matches on first name, last name, email and group
	 * description. Otherwise, group description, names and email add AND substring matches, and
	 * user and group status add equality checks. An empty builder leaves the query unfiltered.
	 */
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	private BooleanBuilder prepareBuilder(QUserGroupMapping userGroupMapping, BooleanBuilder builder, SearchRequest searchRequest)
	{
		if(StringUtils.hasText(searchRequest.getParam()))
		{
			builder.or(userGroupMapping.userMaster.firstName.like("%"+searchRequest.getParam()+"%"));
			builder.or(userGroupMapping.userMaster.lastName.like("%"+searchRequest.getParam()+"%"));
			builder.or(userGroupMapping.userMaster.email.like("%"+searchRequest.getParam()+"%"));
			builder.or(userGroupMapping.groupMaster.groupDesc.like("%"+searchRequest.getParam()+"%"));
		}
		else
		{
			if(StringUtils.hasText(searchRequest.getGroupDesc()))
			{
				builder.and(userGroupMapping.groupMaster.groupDesc.like("%"+searchRequest.getGroupDesc()+"%"));
			}
			if(StringUtils.hasText(searchRequest.getFirstName())){
				builder.and(userGroupMapping.userMaster.firstName.like("%"+searchRequest.getFirstName()+"%"));		
			}
			if(StringUtils.hasText(searchRequest.getLastName())) {
				builder.and(userGroupMapping.userMaster.lastName.like("%"+searchRequest.getLastName()+"%"));
			}
			if(StringUtils.hasText(searchRequest.getEmail())) {
				builder.and(userGroupMapping.userMaster.email.like("%"+searchRequest.getEmail()+"%"));
			}
			if(searchRequest.getUserStatus()!=null) {
				builder.and(userGroupMapping.userMaster.status.eq(searchRequest.getUserStatus()));
			}
			if(searchRequest.getGroupStatus()!=null) {
				builder.and(userGroupMapping.groupMaster.status.eq(searchRequest.getGroupStatus()));
			}
		}
		return builder;
	}



	/**
	 * Rebuilds the mappings from the remote service in one transaction. It returns null without
	 * touching the table when the group iterator is null, and otherwise returns an OK response
	 * after saving. Any exception from the remote calls, the JSON parsing or the casts rolls back
	 * the transaction, including the earlier status update.
	 */
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	@Override
	public RestResponse saveUserGroupMapping() throws Exception {
		Client client = Client.create();
		client.addFilter(new HTTPBasicAuthFilter(env.getProperty("mu.ap.aps-admin-username"),env.getProperty("mu.ap.aps-admin-password")));
		Iterator<GroupMaster> groupListFromDb = getGroupsFromDb();
		if(groupListFromDb != null) {
			List<UserGroupMapping> userGrpMappingList = new ArrayList<>();
			// Order matters: this update runs before the new rows are saved with sync status 1,
			// and deleteWithSyncStatusTwo runs only after that save.
			userGroupRepository.updateSynStatusWithTwo(2,1);
			while(groupListFromDb.hasNext()) {
				GroupMaster group = groupListFromDb.next();
				Iterator<JSONObject> userListForAGrp = getUsersForGroupFromAPS(group.getGroupId(), client);
				// A group whose endpoint returns an empty data array adds no mappings.
				while(userListForAGrp != null && userListForAGrp.hasNext()) {
					JSONObject userJsonObj = userListForAGrp.next();
					UserGroupMapping userGrpObj = new UserGroupMapping();
					userGrpObj.setGroupId(group.getGroupId());
					// json-simple parses JSON integers as Long, so the id is cast to Long before
					// conversion; a non-integer id fails the cast.
					userGrpObj.setUserId(BigInteger.valueOf((Long)userJsonObj.get("id")));
					userGrpObj.setGroupMaster(group);
					// The mapping takes the group's status when the group has one.
					if(group.getStatus() != null) {
						userGrpObj.setStatus(group.getStatus());
					}
					userGrpObj.setSyncStatus(1);
					userGrpMappingList.add(userGrpObj);
				}
			}
			// The client is released before the database writes here, and also on the null path
			// below.
			client.destroy();
			userGroupRepository.save(userGrpMappingList);
			userGroupRepository.deleteWithSyncStatusTwo(2);
			return new RestResponse("Successfullly Executed", HttpStatus.OK.value());
		}
		client.destroy();
		return null;
	}


	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public Iterator<JSONObject> getUsersForGroupFromAPS(BigInteger groupId, Client client) throws Exception {
		// Builds the URL from the configured groups base, then "/", the group id and "/users". The
		// content type is also read from configuration. The body is parsed as a JSON object and
		// its data array is returned as an iterator; a body without a data key leaves dataList
		// null, and the iterator call throws.
		String url = env.getProperty("mu.ap.aps.get.groups")+"/"+ groupId +"/users";
		WebResource webResource = client.resource(url);
		ClientResponse response = webResource.type(env.getProperty("mu.ap.aps.response.content.type")).get(ClientResponse.class); 
		String json = response.getEntity(String.class);
		JSONParser parser = new JSONParser();
		JSONObject jsonObject = (JSONObject) parser.parse(json); 
		JSONArray dataList = (JSONArray) jsonObject.get("data");
		return dataList.iterator();
	}


	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	private Iterator<GroupMaster> getGroupsFromDb() {
		// Returns null only when the repository returns null, which makes saveUserGroupMapping
		// return null as well.
		Iterable<GroupMaster> groupList = groupMasterRepository.findAll();
		if(groupList != null) {
			return groupList.iterator();
		}
		return null;
	}


	/**
	 * Looks up the group's user ids, then fetches each user with one repository call per id,
	 * keeping the order of the id list. An id with no user row adds null to the list, since
	 * findOne returns null when nothing is found. Returns null when the id list is null.
	 */
	@Override
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public List<UserMaster> getUserMasterByGroupId(BigInteger groupId) throws Exception {
		List<BigInteger> userIds = userGroupRepository.getUserIdsByGroupId(groupId);
		if(userIds != null) {
			List<UserMaster> userMasterList = new ArrayList<>();
			for(BigInteger userId : userIds) {
				UserMaster um = userMasterRepository.findOne(userId);
				userMasterList.add(um);
			}
			return userMasterList;
		}
		else
			return null;
	}

}

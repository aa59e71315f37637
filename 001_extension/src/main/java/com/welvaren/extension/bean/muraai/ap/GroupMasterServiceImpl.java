/*
 * Reads user groups and synchronises them from a remote process service. The sync first calls
 * getGroupsFromAPS, which issues an HTTP GET with basic auth and returns the iterator of the
 * "data" array. It then marks stored rows stale, upserts every fetched group with sync status 1,
 * and deletes the rows still stale. All of this runs in one transaction that rolls back on any
 * exception. The HTTP fetch happens before any row changes, so a failed request leaves the table
 * untouched.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.GroupMasterRepository;
import com.welvaren.extension.util.muraai.ap.GroupMasterSpecification;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class GroupMasterServiceImpl implements GroupMasterService {

	@Autowired
	public GroupMasterRepository groupMasterRepository;
	
	@Autowired
	private Environment env;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public Iterable<GroupMaster> getAllGroupMaster() {
		Iterable<GroupMaster> response;
		response = groupMasterRepository.findAll();

		return response;
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public GroupMaster getGroupMasterGroupDesc(String groupDesc) {
		return groupMasterRepository.getGroupMasterGroupDesc(groupDesc);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public Page<GroupMaster> searchGroupMaster(GroupMasterSpecification groupMasterSpecification, Pageable page) {
		return groupMasterRepository.findAll(groupMasterSpecification, page);
	}
	

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public RestResponse saveGroupMaster() throws Exception {
		
		Iterator<JSONObject> groupListFromAps = getGroupsFromAPS();
		if (groupListFromAps != null) {
			List<GroupMaster> groupMasterList = new ArrayList<>();
			// mark existing groups as stale; those not re-synced are deleted below
			groupMasterRepository.updateSynStatusWithTwo(2, 1);
			while (groupListFromAps.hasNext()) {
				JSONObject obj = groupListFromAps.next();
				GroupMaster group = new GroupMaster();
				// json-simple gives integers as Long. A missing id fails on unboxing, and a
				// non-integer id fails the cast, rolling back the sync.
				group.setGroupId(BigInteger.valueOf((Long) obj.get("id")));
				group.setGroupDesc((String) obj.get("name"));
				
				String grpStatus = (String) obj.get("status");
				// e.g. "ACTIVE" or "active" gives 1; "inactive", blank or missing gives 0.
				if (StringUtils.hasText(grpStatus) && grpStatus.equalsIgnoreCase("active"))
					group.setStatus(1);
				else
					group.setStatus(0);
				// Marking the row 1 keeps it out of the delete that follows, whether it is new or
				// updated.
				group.setSyncStatus(1);
				groupMasterList.add(group);
				
				
			}			
			// Ids come from the remote list, so an existing row with the same id is updated rather
			// than duplicated.
			groupMasterRepository.save(groupMasterList);
			// Removes every group that was marked stale and not present in the fetched list.
			groupMasterRepository.deleteWithSyncStatusTwo(2);
			return new RestResponse("Successfullly Executed", HttpStatus.OK.value());

		}
		// Reached only if the fetch returns null; callers must handle a null response.
		return null;
	}
	/**
	 * Called from saveGroupMaster on the same instance, so Spring's proxy is bypassed and that
	 * outer transaction is the one in effect.
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public Iterator<JSONObject> getGroupsFromAPS() throws Exception {
		
		// A new Jersey client is created per call, with credentials read from properties each
		// time.
		Client client = Client.create();
		client.addFilter(new HTTPBasicAuthFilter(env.getProperty("mu.ap.aps-admin-username"), env.getProperty("mu.ap.aps-admin-password")));
		WebResource webResource = client.resource(env.getProperty("mu.ap.aps.get.groups"));
		ClientResponse response = webResource.type(env.getProperty("mu.ap.aps.response.content.type")).get(ClientResponse.class);
		// The body is read whatever the HTTP status, so an error page fails in the parser or the
		// cast below.
		String json = response.getEntity(String.class);
		
		JSONParser parser = new JSONParser();
		JSONObject jsonObject = (JSONObject) parser.parse(json);
		// A response without a "data" array makes the iterator call throw.
		JSONArray dataList = (JSONArray) jsonObject.get("data");
		return dataList.iterator();
	}
}

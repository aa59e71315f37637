/*
 * Keeps a local user table in step with a user list fetched over HTTP, and offers lookups on that
 * table. saveUserMaster calls getUsersFromAPS, which does a basic-auth GET and returns an iterator
 * over the response's "data" array. It then maps each element to a UserMaster and writes the batch
 * between two sync-status repository calls. The other methods pass straight to the repository for
 * listing, specification-based paging and lookup by id. Each transactional method uses
 * "apTransactionManager" and rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.UserMasterRepository;
import com.welvaren.extension.util.muraai.ap.UserMasterSpecification;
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

@Service
public class UserMasterServiceImpl implements UserMasterService {

	@Autowired
	public UserMasterRepository userMasterRepository;

	@Autowired
	private Environment env;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<UserMaster> getAllUserMaster() {
		return userMasterRepository.findAll();
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Page<UserMaster> searchUserMaster(UserMasterSpecification userMasterSpecification, Pageable page) {
		return userMasterRepository.findAll(userMasterSpecification, page);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public RestResponse saveUserMaster() throws Exception {
		// The HTTP fetch and JSON parse happen before any repository write, so a failed request or
		// parse throws before local data is touched.
		Iterator<JSONObject> userListFromAps = getUsersFromAPS();
		if (userListFromAps != null) {
			List<UserMaster> userMasterList = new ArrayList<>();

			// This call runs before the fetched rows are saved, and deleteWithSyncStatusTwo(2)
			// runs after them. The new rows are saved with sync status 1 in between, and all three
			// calls share one transaction.
			userMasterRepository.updateSynStatusWithTwo(2, 1);

			while (userListFromAps.hasNext()) {
				JSONObject obj = userListFromAps.next();
				UserMaster user = new UserMaster();
				// json-simple parses whole JSON numbers as Long, so an id of 42 becomes Long 42
				// and then BigInteger 42.
				user.setUserId(BigInteger.valueOf((Long) obj.get("id")));
				user.setFirstName((String) obj.get("firstName"));
				user.setLastName((String) obj.get("lastName"));
				user.setEmail((String) obj.get("email"));
				user.setStatus(1);
				user.setSyncStatus(1);
				userMasterList.add(user);
			}

			userMasterRepository.save(userMasterList);
			userMasterRepository.deleteWithSyncStatusTwo(2);
			return new RestResponse("Successfullly Executed",
					HttpStatus.OK.value());
		}
		// This is reached only when getUsersFromAPS returns null, and callers then get null rather
		// than a RestResponse.
		return null;
	}

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterator<JSONObject> getUsersFromAPS() throws Exception {

		Client client = Client.create();
		client.addFilter(new HTTPBasicAuthFilter(env.getProperty("mu.ap.aps-admin-username"),
				env.getProperty("mu.ap.aps-admin-password")));
		WebResource webResource = client.resource(env.getProperty("mu.ap.aps.get.users"));
		ClientResponse response = webResource.type(env.getProperty("mu.ap.aps.response.content.type"))
				.get(ClientResponse.class);
		// The body is read into a String before destroy(), because the client's resources are
		// released by that call.
		String json = response.getEntity(String.class);
		client.destroy();
		JSONParser parser = new JSONParser();
		JSONObject jsonObject = (JSONObject) parser.parse(json); // it will parse the json string
		JSONArray dataList = (JSONArray) jsonObject.get("data");
		return dataList.iterator();
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public UserMaster getUserMasterByUserId(BigInteger userId) throws Exception {
		return userMasterRepository.findOne(userId);
	}
}

/*
 * Serves the host's process, task and identity endpoints straight from the embedded engine's
 * services. At startup, loadIdentities updates each listed user and group in place or creates it,
 * and adds only memberships not yet present, so restarts against the same database create no
 * duplicates. Ids of users, groups and process instances are answered as numbers through
 * Long.valueOf, so they must be numeric strings.
 */
package com.welvaren.host;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.activiti.engine.IdentityService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.identity.Group;
import org.activiti.engine.identity.User;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the host process server's REST API (the host is not served by any registry),
 * backed by the embedded Activiti engine: starts processes, records related content, sets process
 * variables, renames tasks, and lists the users and groups it loads at start from
 * host-identities.json.
 */
@RestController
@RequestMapping("/host/api")
public class HostRestController {

	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private IdentityService identityService;

	@PostConstruct
	@SuppressWarnings("unchecked")
	public void loadIdentities() throws IOException {
		try (InputStream data = getClass().getResourceAsStream("/host-identities.json")) {
			Map<String, List<Map<String, Object>>> identities = new ObjectMapper().readValue(data, Map.class);
			for (Map<String, Object> entry : identities.get("users")) {
				String id = entry.get("id").toString();
				User user = identityService.createUserQuery().userId(id).singleResult();
				if (user == null) {
					user = identityService.newUser(id);
				}
				user.setFirstName((String) entry.get("firstName"));
				user.setLastName((String) entry.get("lastName"));
				user.setEmail((String) entry.get("email"));
				identityService.saveUser(user);
			}
			for (Map<String, Object> entry : identities.get("groups")) {
				String id = entry.get("id").toString();
				Group group = identityService.createGroupQuery().groupId(id).singleResult();
				if (group == null) {
					group = identityService.newGroup(id);
				}
				group.setName((String) entry.get("name"));
				group.setType((String) entry.get("status"));
				identityService.saveGroup(group);
				for (Object member : (List<Object>) entry.get("members")) {
					if (identityService.createUserQuery().userId(member.toString()).memberOfGroup(id).count() == 0) {
						identityService.createMembership(member.toString(), id);
					}
				}
			}
		}
	}

	@RequestMapping(value = "/users", method = RequestMethod.GET)
	public Map<String, Object> getUsers() {
		return data(users(identityService.createUserQuery().list()));
	}

	@RequestMapping(value = "/groups", method = RequestMethod.GET)
	public Map<String, Object> getGroups() {
		List<Map<String, Object>> groups = new ArrayList<>();
		for (Group group : identityService.createGroupQuery().list()) {
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("id", Long.valueOf(group.getId()));
			json.put("name", group.getName());
			json.put("status", group.getType());
			groups.add(json);
		}
		return data(groups);
	}

	@RequestMapping(value = "/groups/{groupId}/users", method = RequestMethod.GET)
	public Map<String, Object> getUsersOfGroup(@PathVariable String groupId) {
		return data(users(identityService.createUserQuery().memberOfGroup(groupId).list()));
	}

	/**
	 * Starts the process named by processDefinitionKey with the request's variables and answers its
	 * id, the one field the callers read.
	 */
	@RequestMapping(value = "/process-instances", method = RequestMethod.POST)
	@SuppressWarnings("unchecked")
	public Map<String, Object> startProcess(@RequestBody Map<String, Object> request) {
		Map<String, Object> variables = new HashMap<>();
		List<Map<String, Object>> requestVariables = (List<Map<String, Object>>) request.get("variables");
		if (requestVariables != null) {
			for (Map<String, Object> variable : requestVariables) {
				variables.put((String) variable.get("name"), variable.get("value"));
			}
		}
		ProcessInstance instance = runtimeService
				.startProcessInstanceByKey((String) request.get("processDefinitionKey"), variables);
		return Collections.singletonMap("id", Long.valueOf(instance.getId()));
	}

	/**
	 * Records the content as a process variable "relatedContent" of the instance.
	 */
	@RequestMapping(value = "/process-instances/{processInstanceId}/content", method = RequestMethod.POST)
	@SuppressWarnings("unchecked")
	public Map<String, Object> relateContent(@PathVariable String processInstanceId,
			@RequestBody Map<String, Object> content) {
		List<Map<String, Object>> related = (List<Map<String, Object>>) runtimeService.getVariable(processInstanceId,
				"relatedContent");
		related = related == null ? new ArrayList<>() : related;
		Map<String, Object> response = new LinkedHashMap<>(content);
		response.put("id", (long) related.size() + 1);
		response.put("processInstanceId", Long.valueOf(processInstanceId));
		response.put("contentAvailable", true);
		related.add(response);
		runtimeService.setVariable(processInstanceId, "relatedContent", new ArrayList<>(related));
		return response;
	}

	@RequestMapping(value = "/process-instances/{processInstanceId}/variables", method = RequestMethod.PUT)
	public List<Map<String, Object>> setVariables(@PathVariable String processInstanceId,
			@RequestBody List<Map<String, Object>> variables) {
		for (Map<String, Object> variable : variables) {
			runtimeService.setVariable(processInstanceId, (String) variable.get("name"), variable.get("value"));
		}
		return variables;
	}

	@RequestMapping(value = "/tasks/{taskId}", method = RequestMethod.PUT)
	public void renameTask(@PathVariable String taskId, @RequestBody Map<String, Object> update) {
		Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
		task.setName((String) update.get("name"));
		taskService.saveTask(task);
	}

	private static List<Map<String, Object>> users(List<User> users) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (User user : users) {
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("id", Long.valueOf(user.getId()));
			json.put("firstName", user.getFirstName());
			json.put("lastName", user.getLastName());
			json.put("email", user.getEmail());
			list.add(json);
		}
		return list;
	}

	private static Map<String, Object> data(List<Map<String, Object>> list) {
		return Collections.singletonMap("data", list);
	}
}

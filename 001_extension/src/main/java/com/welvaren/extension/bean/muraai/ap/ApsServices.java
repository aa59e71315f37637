/*
 * Posts requests to a remote process service over HTTP with basic authentication, reading the
 * endpoint and credentials from Spring Environment properties on each call. startApsBpm sends a
 * start request to the process URL. relateContent posts content to a path under that same URL,
 * built from a process instance id, and uses a second pair of credentials.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeRequest;
import com.welvaren.extension.model.muraai.ap.ApsBpmInvokeResponse;
import com.welvaren.extension.model.muraai.ap.RelateContentRequest;
import com.welvaren.extension.model.muraai.ap.RelateContentResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.client.support.BasicAuthorizationInterceptor;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class ApsServices {

	@Autowired
	Environment env;

	public ApsBpmInvokeResponse startApsBpm(ApsBpmInvokeRequest apsBpmInvokeRequest) {

		// A new RestTemplate is made on each call, so the auth interceptor added below never piles
		// up on a shared instance.
		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<Object>(apsBpmInvokeRequest);
		restTemplate.getInterceptors().add(new BasicAuthorizationInterceptor(
				env.getProperty("mu.ap.aps-admin-username"), env.getProperty("mu.ap.aps-admin-password")));
		return restTemplate.postForObject(env.getProperty("mu.ap.process-url"), entity,
				ApsBpmInvokeResponse.class);
	}

	public RelateContentResponse relateContent(RelateContentRequest relateContentRequest, Long processInstanceId) {

		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<Object>(relateContentRequest);
		restTemplate.getInterceptors().add(new BasicAuthorizationInterceptor(
				env.getProperty("mu.ap.alfresco-aps-admin-username"), env.getProperty("mu.ap.alfresco-aps-admin-password")));
		// For process id 15, the target is the process URL followed by
		// /15/content?isRelatedContent=true. A null id puts null into the path.
		return restTemplate.postForObject(env.getProperty("mu.ap.process-url") + "/" + processInstanceId
				+ "/content?isRelatedContent=true", entity, RelateContentResponse.class);

	}

}

/*
 * Builds the single JestClient bean that talks to Elasticsearch over HTTP at the address given in
 * muraai-ap.properties.
 */
package com.welvaren.extension.conf.muraai.ap;

import io.searchbox.client.JestClient;
import io.searchbox.client.JestClientFactory;
import io.searchbox.client.config.HttpClientConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;

@Configuration
@PropertySource("classpath:muraai-ap.properties")
public class JestClientConfig {

	@Autowired
	private Environment env;

	@Bean
	public JestClient getJestClientObj() {

		JestClientFactory factory = new JestClientFactory();

		factory.setHttpClientConfig(new HttpClientConfig.Builder(
				env.getProperty("mu.ap.elastisearch.url") + ":" + env.getProperty("mu.ap.elasticSearch.port"))
						.multiThreaded(true).build());
		return factory.getObject();
	}

}

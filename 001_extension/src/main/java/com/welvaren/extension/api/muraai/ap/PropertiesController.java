/*
 * Lets clients read and change configuration through two endpoints. The GET handler loads
 * application.properties from the classpath and returns it as a key-sorted map. The POST handler
 * writes each posted key-value pair into muraai-ap.properties, a different file from the one read.
 * Errors are printed rather than thrown: a failed read yields null and a failed write yields
 * false.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.FileBasedConfiguration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.builder.BuilderParameters;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.builder.fluent.Parameters;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "Properties controller", description = "Operations pertaining properties file", basePath = "/documentation")
public class PropertiesController {

	@RequestMapping(value = "/services/getAppProperties", method = RequestMethod.GET, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Get application properties", response = InvoiceHeader.class)
	public Map<String, String> getProperties() {
		// Collects the loaded entries with String keys and values before sorting.
		HashMap<String, String> appProperties = new HashMap<String, String>();
		Map<String, String> sortedProperties = null;
		Properties properties = new Properties();
		// Try-with-resources closes the stream whether loading succeeds or throws.
		try (InputStream propertiesFile = getClass().getResourceAsStream("/application.properties")) {
			// Loading the properties file
			properties.load(propertiesFile);
			Set<Object> keySet = properties.keySet();

			// Only entries from the file itself appear, because this Properties object was created
			// without defaults.
			for (Object key : keySet) {
				appProperties.put((String) key, properties.getProperty((String) key));
			}

			// The TreeMap orders keys alphabetically. For example, keys server.port and db.url
			// come out as db.url, then server.port.
			sortedProperties = new TreeMap<String, String>(appProperties);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Stays null when an IOException was caught, so the caller then receives no map.
		return sortedProperties;
	}

	@RequestMapping(value = "/services/setAppProperties", method = RequestMethod.POST, consumes = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Set application properties", response = InvoiceHeader.class)
	public boolean setAppProperties(@RequestBody Map<String, String> options) {

		// Resolved from the classpath. The builder below reads from and saves to this URL.
		URL resource = getClass().getResource("/muraai-ap.properties");
		try {
			// An empty map performs no writes and still returns true.
			for (Map.Entry<String, String> entry : options.entrySet()) {

				// A new builder is created for every entry, so each key is a separate load, modify
				// and save of the whole file. If one save fails, keys written before it stay
				// written.
				Parameters params = new Parameters();

				// creating a builder for the properties
				FileBasedConfigurationBuilder<FileBasedConfiguration> builder = new FileBasedConfigurationBuilder<FileBasedConfiguration>(
						PropertiesConfiguration.class)
								.configure(new BuilderParameters[] { params.properties().setURL(resource) });

				Configuration config = builder.getConfiguration();

				// Replaces the value of an existing key or adds the key if it is absent.
				config.setProperty(entry.getKey(), entry.getValue());

				builder.save();
			}
		} catch (ConfigurationException e) {
			e.printStackTrace();
			// The first configuration failure stops the loop and reports false.
			return false;
		}

		return true;

	}
}

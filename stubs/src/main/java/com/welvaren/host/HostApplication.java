package com.welvaren.host;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the host process server that loads this extension (the host is not served by any
 * registry): a Spring Boot application that component-scans the extension and the stand-ins, with
 * an embedded Activiti engine sharing the AP datasource.
 */
@SpringBootApplication(scanBasePackages = { "com.welvaren.extension", "com.welvaren.host", "com.welvaren.service" })
public class HostApplication {

	public static void main(String[] args) {
		SpringApplication.run(HostApplication.class, args);
	}
}

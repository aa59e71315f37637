/*
 * Builds a separate JPA stack for the accounts-payable database. It creates a c3p0 pooled
 * DataSource named apDataSource, an entity manager factory over that pool that scans the entity
 * package and takes its Hibernate settings from muraai-ap.properties, and the apTransactionManager
 * used by the service transactions. EnableJpaRepositories ties the repository package to the
 * factory and the transaction manager by bean name, so renaming either bean means changing those
 * strings as well. The class also turns on scheduling, annotation transactions, Swagger and Spring
 * Data web support.
 */
package com.welvaren.extension.conf.muraai.ap;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.web.config.EnableSpringDataWebSupport;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableScheduling
@EnableTransactionManagement
@PropertySource("classpath:muraai-ap.properties")
@EnableJpaRepositories(entityManagerFactoryRef = "muraaiEntityManagerFactory", basePackages = { "com.welvaren.extension.repository.muraai.ap" }, transactionManagerRef = "apTransactionManager")
@EnableSwagger2
@EnableSpringDataWebSupport
public class AccountPayableDataBaseConfiguration extends WebMvcConfigurerAdapter {

	@Autowired
	private Environment env;
	
	// Receives the pool that dataSource() below registers under the same name.
	@Qualifier("apDataSource")
	@Autowired
	private DataSource apDataSource;
	
	@Autowired
	JpaVendorAdapter jpaVendorAdapter;
	
	// The method is static so the placeholder configurer, which post-processes the bean factory,
	// can be created before this configuration class's own beans.
	@Bean
	public static PropertySourcesPlaceholderConfigurer placeHolderConfigurer() {
		return new PropertySourcesPlaceholderConfigurer();
	}
	
	@Bean(name= "apDataSource")
	@ConfigurationProperties(value = "mu.ap.datasource")
	public DataSource dataSource()	{
		ComboPooledDataSource dataSource=null;
		try {
			// The string is passed to c3p0 as this pool's name.
			dataSource = new ComboPooledDataSource("jupiter");
			dataSource.setDriverClass(env.getProperty("mu.ap.datasource.driver-class-name") );
			dataSource.setJdbcUrl(env.getProperty("mu.ap.datasource.url") );
			dataSource.setUser(env.getProperty("mu.ap.datasource.username"));
			dataSource.setPassword(env.getProperty( "mu.ap.datasource.password") );
			// A missing pool-size property reaches parseInt as null and throws
			// NumberFormatException. The catch below does not handle that, so startup fails.
			dataSource.setMinPoolSize(Integer.parseInt(env.getProperty("mu.ap.datasource.hibernate.c3p0.min_size")));
			dataSource.setMaxPoolSize(Integer.parseInt(env.getProperty("mu.ap.datasource.hibernate.c3p0.max_size")));
			// c3p0 reads this value as the maximum idle time of a connection, in seconds.
			dataSource.setMaxIdleTime(Integer.parseInt(env.getProperty("mu.ap.datasource.hibernate.c3p0.idle_test_period")));
			return dataSource;
		} 
		catch (PropertyVetoException pve) 
		{
			// setDriverClass throws PropertyVetoException when the driver class cannot be loaded.
			// In that case the message is printed and the method returns null instead of a pool.
			System.out.println("Cannot load datasource driver ("
					+ env.getProperty("mu.ap.datasource.driver-class-name") + ") : " + pve.getMessage());
		}
		return null;
	}
	
	@SuppressWarnings("deprecation")
	@Bean(name="muraaiEntityManagerFactory")
	@Autowired
	LocalContainerEntityManagerFactoryBean muraaiEntityManagerFactory()
	{
		LocalContainerEntityManagerFactoryBean entityManagerFactoryBean = new LocalContainerEntityManagerFactoryBean();
		// Uses the injected apDataSource field rather than calling dataSource() directly.
		entityManagerFactoryBean.setDataSource(apDataSource);
		entityManagerFactoryBean.setJpaVendorAdapter(jpaVendorAdapter);
		entityManagerFactoryBean.setPackagesToScan("com.welvaren.extension.bean.muraai.ap");
		entityManagerFactoryBean.setPersistenceUnitName("apPersistenceUnit");
		
		Properties jpaProperties = new Properties();
		// getRequiredProperty throws IllegalStateException when a key is absent. Unlike the pool
		// settings, these five Hibernate keys must therefore all be present.
		jpaProperties.put("hibernate.dialect", env.getRequiredProperty("mu.ap.datasource.dialect"));
		jpaProperties.put("hibernate.hbm2ddl.auto", env.getRequiredProperty("mu.ap.datasource.hbm2ddl.auto"));
		jpaProperties.put("hibernate.ejb.naming_strategy", env.getRequiredProperty("mu.ap.datasource.ejb.naming_strategy"));
		jpaProperties.put("hibernate.show_sql", env.getRequiredProperty("mu.ap.datasource.show_sql"));
		jpaProperties.put("hibernate.format_sql",env.getRequiredProperty("mu.ap.datasource.format_sql"));
		entityManagerFactoryBean.setJpaProperties(jpaProperties);
		
		return entityManagerFactoryBean;
	}
	
	@Bean(name="apTransactionManager")
	@Autowired
	public JpaTransactionManager apTransactionManager() {
		JpaTransactionManager transactionManager = new JpaTransactionManager();
		// Inside a @Configuration class this call goes through the Spring proxy, so it returns the
		// single factory bean instead of building a second one. getObject then hands over the
		// EntityManagerFactory that bean built.
		transactionManager.setEntityManagerFactory(muraaiEntityManagerFactory().getObject());
		return transactionManager;
	}
}

/*
 * Logs around every method in the api, bean and repository packages. "Starting" and "Completed"
 * lines each depend on their own property flag, which defaults to off and is read again on every
 * call. Any Exception thrown from those methods is logged whatever the flags say.
 */
package com.welvaren.extension.conf.muraai.ap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Aspect
@Component
@PropertySource("classpath:muraai-ap.properties")
public class LoggerAspect {
	private final Log	log	= LogFactory.getLog(getClass());

	@Autowired
	private Environment	env;

	@After(value = "execution( * com.welvaren.extension.api.muraai.ap.*.*(..))"
			+ " || execution( * com.welvaren.extension.bean.muraai.ap.*.*(..))"
	        + " || execution( * com.welvaren.extension.repository.muraai.ap.*.*(..))")
	public void logMethodAccessAfter(JoinPoint joinPoint) {
		// A missing flag reads as false. Because Environment is queried on each call, the flag is
		// checked per invocation rather than once at startup.
		if (env.getProperty("mu.ap.spring.aop.log.after.execution.flag", Boolean.class, false)) {
			log.info("***** Completed: " + joinPoint.getSignature().getName() + " *****");
		}
	}

	@Before(value = "execution( * com.welvaren.extension.api.muraai.ap.*.*(..))"
			+ " || execution( * com.welvaren.extension.bean.muraai.ap.*.*(..))"
	        + " || execution( * com.welvaren.extension.repository.muraai.ap.*.*(..))")
	public void logMethodAccessBefore(JoinPoint joinPoint) {
		if (env.getProperty("mu.ap.spring.aop.log.before.execution.flag", Boolean.class, false)) {
			log.info("***** Starting: " + joinPoint.getSignature().getName() + " *****");
		}
	}

	/**
	 * The Exception parameter limits this advice to Exception subclasses. It logs the message and
	 * stack trace at info level, and the exception still propagates to the caller.
	 */
	@AfterThrowing(pointcut = "execution( * com.welvaren.extension.api.muraai.ap.*.*(..))"
			+ " || execution( * com.welvaren.extension.bean.muraai.ap.*.*(..))"
			+ " || execution( * com.welvaren.extension.repository.muraai.ap.*.*(..))", throwing = "e")
	public void logAfterThrowingAllMethods(Exception e) throws Throwable {
		log.info(e.getMessage(), e);
	}

}

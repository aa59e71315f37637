package com.welvaren.extension.util.muraai.ap;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.util.StringUtils;

/**
 * Matches when mu.ap.ftp.host is set, so the FTP intake runs only against a configured server.
 */
public class FtpCondition implements Condition {

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		return StringUtils.hasText(context.getEnvironment().getProperty("mu.ap.ftp.host"));
	}
}

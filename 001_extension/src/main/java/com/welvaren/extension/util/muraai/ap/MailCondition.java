package com.welvaren.extension.util.muraai.ap;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.util.StringUtils;

/**
 * Matches when mu.ap.inbound-email-host is set, so the mail intake runs only against a configured server.
 */
public class MailCondition implements Condition {

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		return StringUtils.hasText(context.getEnvironment().getProperty("mu.ap.inbound-email-host"));
	}
}

package com.acme.scm.core.config;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * Turns the profiling LoggerAspect on when the setting log.profiler1 is true.
 */
public class ProfilerCondition implements Condition {

	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		return "true".equals(context.getEnvironment().getProperty("log.profiler1"));
	}
}

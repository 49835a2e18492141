/*
 * Spring condition that matches only when the environment property connectionPoolingEnabled exists
 * and equals the string "true".
 */
package com.acme.scm.data.config;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class ConnectionPoolingConditionScm implements Condition{
	
	 public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		    Environment env = context.getEnvironment();
		    if(env.getProperty("connectionPoolingEnabled") == null){
		    	return false;
		    }
		    // The comparison is exact and case-sensitive, so "True" or "yes" leave the condition
		    // unmatched.
		    return null != env && "true".equals(env.getProperty("connectionPoolingEnabled"));
		  }
}

package com.acme.scm.core.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.PropertySource;

/**
 * Core configuration: loads the settings file and the core beans, and lets the aspects (LoggerAspect) run.
 */
@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@PropertySource("classpath:scm.properties")
@ComponentScan({"com.acme.scm.core","com.acme.common.core"})
public class CoreConfig {

}

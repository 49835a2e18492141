/*
 * Spring configuration that pulls in the SCM data-access configuration and scans both service
 * packages for components.
 */
package com.acme.scm.service.config;

import com.acme.scm.data.config.DataAccessConfigForSCM;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({DataAccessConfigForSCM.class})
@ComponentScan(value = {"com.acme.scm.service", "com.acme.common.service"})
public interface ServiceConfig {

}

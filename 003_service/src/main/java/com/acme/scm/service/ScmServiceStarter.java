/*
 * Starts one shared Spring context for the SCM service and keeps the process alive until the JVM
 * shuts down.
 */
package com.acme.scm.service;

import com.acme.scm.data.config.MasterScmDataSourceService;
import com.acme.scm.service.config.ServiceConfig;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the SCM service: the default data source, then the Spring context on ServiceConfig.
 */
public class ScmServiceStarter {

	private static AnnotationConfigApplicationContext context;

	/**
	 * The synchronized null check makes repeated or concurrent calls return the same context; the
	 * data source is set up first because the context constructor refreshes at once.
	 */
	public static synchronized AnnotationConfigApplicationContext start() {
		if (context == null) {
			MasterScmDataSourceService.initWithDefaultDataSource("scm");
			context = new AnnotationConfigApplicationContext(ServiceConfig.class);
			context.registerShutdownHook();
		}
		return context;
	}

	public static void main(String[] args) throws InterruptedException {
		System.out.println("SCM service started with " + start().getBeanDefinitionCount() + " beans; Ctrl-C stops it");
		// Joining its own thread blocks forever; the shutdown hook closes the context on Ctrl-C.
		Thread.currentThread().join();
	}
}

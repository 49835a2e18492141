/*
 * Closes every common-database pool when Spring destroys this bean at context shutdown.
 */
package com.acme.common.data.config;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.stereotype.Component;

@Component
public class CommonDataSourceDisposer implements DisposableBean {
	@Override
	public void destroy() throws Exception {
		CommonDataSourceHolder.clearAllCommonDataSources();
	}
}

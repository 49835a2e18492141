/*
 * Closes every SCM connection pool, the default included, when Spring destroys this bean at
 * shutdown.
 */
package com.acme.scm.data.config;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.stereotype.Component;

@Component
public class ScmDataSourceDisposer implements DisposableBean {
	@Override
	public void destroy() throws Exception {
		MasterScmDataSourceService.clearAllScmDataSources();
	}
}

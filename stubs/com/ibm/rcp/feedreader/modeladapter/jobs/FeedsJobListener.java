/* Stand-in for the feed-reader model adapter plug-in's job listener. */
package com.ibm.rcp.feedreader.modeladapter.jobs;

import org.eclipse.core.runtime.jobs.JobChangeAdapter;

/** Listens to the feeds jobs. */
public class FeedsJobListener extends JobChangeAdapter {
}

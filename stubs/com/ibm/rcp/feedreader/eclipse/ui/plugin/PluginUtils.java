/* Stand-in for the feed-reader Eclipse UI plug-in's PluginUtils: plug-in files come from the class path. */
package com.ibm.rcp.feedreader.eclipse.ui.plugin;

import java.io.File;
import java.net.URISyntaxException;

/** Finds the files of a plug-in. */
public class PluginUtils {

	/** Gets a file of a plug-in. */
	public static File getPluginFile(String pluginId, String path) throws URISyntaxException {
		return new File(PluginUtils.class.getClassLoader().getResource(path).toURI());
	}
}

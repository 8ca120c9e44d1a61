/* Stand-in for the feed-reader core plug-in's configuration manager. */
package com.ibm.rcp.feedreader.core.internal.configuration;

import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Creates configurations from properties files. */
public class ConfigurationManager {

	/** The one and only instance. */
	private static final ConfigurationManager _instance = new ConfigurationManager();

	/** @return the configuration manager */
	public static ConfigurationManager getConfigurationManager() {
		return _instance;
	}

	/** Reads a configuration; a system property of the same name wins over the file. */
	public IPreferredConfiguration createPreferredConfigurationFromFile(File file) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return key -> System.getProperty(key, properties.getProperty(key));
	}
}

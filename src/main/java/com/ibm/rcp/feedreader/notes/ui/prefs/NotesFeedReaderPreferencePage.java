package com.ibm.rcp.feedreader.notes.ui.prefs;

import com.ibm.rcp.feedreader.core.internal.configuration.ConfigurationManager;
import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;
import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;
import com.ibm.rcp.feedreader.eclipse.ui.plugin.PluginUtils;
import com.ibm.rcp.feedreader.eclipse.ui.prefs.PreferencePage;
import com.ibm.rcp.feedreader.modeladapter.ModelAdapterFactory;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapterFactory;
import com.ibm.rcp.feedreader.notes.ui.NotesFeedViewPart;

import java.io.File;

import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Provides preference support for Notes Feed Reader. 
 *
 */
public class NotesFeedReaderPreferencePage extends PreferencePage 
	implements IWorkbenchPreferencePage {
	/**
	 * ID of this preference page.
	 */
	public static final String PREF_PAGE_ID = "com.ibm.rcp.feedreader.notes.ui.feeds";
	/**
	 * Class name used in log messages.
	 */
	private static final String CLASS_NAME = NotesFeedReaderPreferencePage.class.getName();
	/**
	 * Logger.
	 */
	private static LoggingHelper _loggingHelper = null;
	/**
	 * Model adapter factory.
	 */
	private IModelAdapterFactory _maf = null;
	
	/**
	 * Gets the Logging Helper.
	 * @return the Logging Helper.
	 */
	private LoggingHelper getLogger() {
		if (_loggingHelper == null) {
			// One logger is shared by all instances of this page, and it is named after the
			// package rather than the class.
			_loggingHelper = new LoggingHelper(NotesFeedReaderPreferencePage.class.getPackage().getName());
		}
		return _loggingHelper;
	}
	
	/**
	 * Gets the model adapter.
	 */
	public IModelAdapter getModelAdapter() {
		IPreferredConfiguration aConfig = null;
		IModelAdapter retMA = null;
		File providerConfigFile = null;
		
		try {
			// The adapter is built once and cached in _ma, so the provider configuration file is
			// read only on the first successful call.
			if (_ma == null) {
				// PluginUtils will help in finding the directory for the plugin.
				providerConfigFile = PluginUtils.getPluginFile(getPluginID(), getProviderConfigFilePath());
				// get configuration from the provider configuration file
				aConfig = ConfigurationManager.getConfigurationManager().createPreferredConfigurationFromFile(providerConfigFile);
				// get the model adapter for this configuration
				_ma = getModelAdapterFactory().getModelAdapter(getModelAdapterInstanceID(), aConfig);			
			}
			retMA = _ma;
		}
		catch(Exception e) {
			// Failures are logged, not thrown, and null is returned. _ma is assigned only after
			// every step succeeds, so the next call retries the whole lookup.
			getLogger().printStackTrace(CLASS_NAME, "getModelAdapter", e);
		}
		return retMA;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected String getModelAdapterInstanceID() {
		// The plugin ID doubles as the adapter instance ID, so the factory keys this page's
		// adapter by plugin.
		return getPluginID();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected String getProviderConfigFilePath() {
		return NotesFeedViewPart.PROVIDER_CONFIGURATION_FILE;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected String getPluginID() {
		return NotesFeedViewPart.PLUGIN_ID;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected IModelAdapterFactory getModelAdapterFactory() {
		if (_maf == null) {
			// Created lazily, once per page instance, and reused for every later lookup.
			_maf = new ModelAdapterFactory();
		}
		return _maf;
	}

}

/*
 * Supplies the Notes-specific parts that the base feed reader view part asks for: a factory that
 * makes Notes model adapters, the configuration file path, the preference page id, the item
 * launcher, and tables whose dates are formatted by DateFormatHelper. getModelAdapter builds the
 * adapter once, from a properties file inside this plug-in. It then caches it in the inherited _ma
 * field. Each create*Table method calls getModelAdapter, so every table gets the same adapter, and
 * whichever table is built first may trigger its construction. The factory and launcher are also
 * created on first use and kept in inherited fields.
 */
package com.ibm.rcp.feedreader.notes.ui;

import com.ibm.rcp.feedreader.core.internal.configuration.ConfigurationManager;
import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;
import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;
import com.ibm.rcp.feedreader.eclipse.ui.interfaces.IFeedItemLauncher;
import com.ibm.rcp.feedreader.eclipse.ui.plugin.PluginUtils;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapterFactory;
import com.ibm.rcp.feedreader.notes.ui.launcher.FeedsContentLauncher;
import com.ibm.rcp.feedreader.notes.ui.modeladapter.NotesModelAdapterFactory;
import com.ibm.rcp.feedreader.notes.ui.prefs.NotesFeedReaderPreferencePage;
import com.ibm.rcp.feedreader.ui.FeedReaderViewPart;

import org.eclipse.swt.widgets.Composite;

/**
 * NotesFeedViewPart
 */
public class NotesFeedViewPart extends FeedReaderViewPart {
	
	/** The class name used for tracing. */
	private static final String CLASS_NAME = NotesFeedViewPart.class.getName();

	/** The logging helper. */
	private static LoggingHelper _loggingHelper = null;
	
	/** The provider configuration file. */
	public static String PROVIDER_CONFIGURATION_FILE = "configuration/notesconfig.properties";

	/** The plug-in ID. */
	public static String PLUGIN_ID = Constants.PLUGIN_ID;
	
	/**
	 * Gets the logging helper.
	 * 
	 * @return the logger
	 */
	private LoggingHelper getLogger() {
		// Created on first use and then shared by every instance through the static field.
		if (_loggingHelper == null) {
			_loggingHelper = new LoggingHelper(NotesFeedViewPart.class
					.getPackage().getName());
		}
		return _loggingHelper;
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getModelAdapterInstanceID()
	 */
	protected String getModelAdapterInstanceID() {
		// The plug-in id doubles as the model adapter instance id, so the factory keys the adapter
		// by this plug-in.
		return getPluginID();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getProviderConfigFilePath()
	 */
	protected String getProviderConfigFilePath() {
		// Path relative to the plug-in root; getModelAdapter resolves it through
		// PluginUtils.getPluginFile.
		return PROVIDER_CONFIGURATION_FILE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getPluginID()
	 */
	protected String getPluginID() {
		return PLUGIN_ID;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {	
		super.createPartControl(parent);
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getModelAdapter()
	 */
	public IModelAdapter getModelAdapter() {
		IPreferredConfiguration presetConfiguration = null;
		try {
			// Only the first successful call builds the adapter; later calls return the cached
			// one. If building fails, _ma stays null, and the next call tries again.
			if (_ma == null) {
				// The preset configuration is read from the plug-in's properties file before the
				// factory is asked for an adapter.
				presetConfiguration = ConfigurationManager
						.getConfigurationManager()
						.createPreferredConfigurationFromFile(
								PluginUtils.getPluginFile(getPluginID(),
										getProviderConfigFilePath()));
				this._ma = getModelAdapterFactory().getModelAdapter(
						getModelAdapterInstanceID(), presetConfiguration);
			}
		} catch (Exception e) {
			// Errors are logged, not rethrown, so callers can receive null when the adapter could
			// not be built.
			getLogger().printStackTrace(CLASS_NAME, "getModelAdapter", e);		
		}
		return _ma;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getModelAdapterFactory()
	 */
	protected IModelAdapterFactory getModelAdapterFactory() {
		// One factory per view part, created lazily; it produces NotesModelAdapter instances.
		if (_maf == null) {
			_maf = new NotesModelAdapterFactory();
		}		
		return _maf;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getPrefPageID()
	 */
	protected String getPrefPageID() {
		return NotesFeedReaderPreferencePage.PREF_PAGE_ID;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#createContentListTable(org.eclipse.swt.widgets.Composite)
	 */
	protected void createContentListTable(Composite parent) {
		// Calling getModelAdapter here may be what first builds the adapter if no other table has
		// done so.
		this._feedContentTable = new NotesFeedContentTable(parent, getModelAdapter());		
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#createContentTreeTable(org.eclipse.swt.widgets.Composite)
	 */
	protected void createContentTreeTable(Composite parent) {
		this._feedContentTableTree = new NotesFeedContentTableTree(parent, getModelAdapter());		
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#createSubscriptionTable(org.eclipse.swt.widgets.Composite)
	 */
	protected void createSubscriptionTable(Composite parent) {
		this._feedSubscriptionTable = new NotesFeedSubscriptionTable(parent, getModelAdapter());
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.FeedReaderViewPart#getLauncher()
	 */
	protected IFeedItemLauncher getLauncher() {
		// The Notes launcher tries a content operation handler before falling back to the system
		// program.
		if ( _launcher == null ) {
			_launcher = new FeedsContentLauncher();
		}
		
		return _launcher;		
	}
}

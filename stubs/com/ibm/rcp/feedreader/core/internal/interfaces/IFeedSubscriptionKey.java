/* Stand-in for the feed-reader core plug-in's subscription key type. */
package com.ibm.rcp.feedreader.core.internal.interfaces;

/** Identifies a feed subscription. */
public interface IFeedSubscriptionKey {
}

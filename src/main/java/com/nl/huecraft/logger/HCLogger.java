/*
 * Routes messages to one shared Log4j logger, at info level or, while DEBUG is set, at debug
 * level.
 */
package com.nl.huecraft.logger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HCLogger {
	
	/**
	 * When false, debug() drops every message whatever the Log4j configuration says.
	 */
	private static final boolean DEBUG = true;
	
	public static final Logger logger = LogManager.getLogger("hueCraft");
			
	public static void debug(String message) {
		if(DEBUG) {
			logger.debug(message);
		}
	}

	public static void log(String message) {
		logger.info(message);
	}
}

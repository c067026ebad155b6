// Stand-in for FML's pre-initialization event.
package net.minecraftforge.fml.common.event;

import java.io.File;

/**
 * Unlike FML's, it extends no state event.
 */
public class FMLPreInitializationEvent {
	private final File configDirectory;
	private final String modId;

	public FMLPreInitializationEvent(File configDirectory, String modId) {
		this.configDirectory = configDirectory;
		this.modId = modId;
	}

	public File getSuggestedConfigurationFile() {
		return new File(configDirectory, modId + ".cfg");
	}
}

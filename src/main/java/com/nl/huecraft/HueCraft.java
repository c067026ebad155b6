/*
 * Forge mod entry point that loads settings, wires the light controller and event handlers, and
 * keeps the Hue bridge connection in step with the config. preInit hands the suggested config file
 * to HCSettings. load reads the bridge access point from those settings, so preInit must run
 * first. load builds the biome map and one light manager, registers the handlers, and
 * auto-connects through the HCHueBridgeManager singleton when an IP is set. onConfigChanged later
 * saves changed settings, disconnects and reconnects with the new access point.
 */
package com.nl.huecraft;

import com.nl.huecraft.gui.HCOptionMenuListener;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;
import com.nl.huecraft.proxy.ServerProxy;
import com.philips.lighting.hue.sdk.PHAccessPoint;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = HueCraft.MODID, name = HueCraft.NAME, version = HueCraft.VERSION, guiFactory = "com.nl.huecraft.config.ConfigGUIFactory", acceptedMinecraftVersions = "[1.8]")
public class HueCraft {

    public static final String MODID = "hueCraft";
    public static final String VERSION = "0.2.1";
    public static final String NAME = "Hue Craft";
    public static final String PROXY_LOCATION = "com.nl.huecraft.proxy";

    /**
     * Forge injects the ClientProxy or ServerProxy class into this field depending on the side, so
     * the field type is the server proxy.
     */
    @SidedProxy(clientSide = PROXY_LOCATION + ".ClientProxy", serverSide = PROXY_LOCATION + ".ServerProxy")
    public static ServerProxy proxy;

    private HCEventHandler eventHandler;
    private HCRenderGuiEventHandler renderGuiEventHandler;
    private HCHueBridgeManager connection;
    private HCBiomeMap biomeMap;


    //PRE-INITIALIZATION
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        //Setup config
        HCSettings.init(event.getSuggestedConfigurationFile());
    }


    //INITIALIZATION
    @Mod.EventHandler
    public void load(FMLInitializationEvent event) {
        HCLogger.log("Starting HueCraft");

        //Load biome map
        biomeMap = new HCBiomeMap();

        //Create a new light controller
        HCLightManager hcLightManager = new HCLightManager();

        //Attach the lightmanager to the player and world
        HCPlayer.getInstance().attachLightController(hcLightManager);
        // The same HCLightManager instance is attached to both singletons, so player and world
        // drive one shared light controller.
        HCWorld.getInstance().attachLightController(hcLightManager);

        //Register classes with event bus
        eventHandler = new HCEventHandler();
        MinecraftForge.EVENT_BUS.register(eventHandler);

        renderGuiEventHandler = new HCRenderGuiEventHandler();
        MinecraftForge.EVENT_BUS.register(renderGuiEventHandler);

        MinecraftForge.EVENT_BUS.register(new HCOptionMenuListener());

        // Registers this instance on the FML bus so the @SubscribeEvent method onConfigChanged
        // receives config change events.
        FMLCommonHandler.instance().bus().register(this);

        //Connect to bridge manager
        connection = HCHueBridgeManager.getInstance();

        //Auto connect to bridge if an ip address is configured
        PHAccessPoint accessPoint = HCSettings.getBridgeAccessPoint();
        // An empty IP means no bridge is configured, so auto-connect is skipped and nothing is
        // connected at startup.
        if (!accessPoint.getIpAddress().isEmpty()) {
            connection.connect(accessPoint);
        }

    }


    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs) {
        // The event is posted for every mod's config screen, so only events carrying this mod's id
        // are handled.
        if (eventArgs.modID.equals(MODID)) {
            HCLogger.debug("HueCraft config changed, reload? " + HCSettings.config.hasChanged());

            if (HCSettings.config.hasChanged()) {
                // Changes are saved before reconnecting, so the access point read below comes from
                // the updated settings.
                HCSettings.config.save();

                //Disconnect from old bridge
                connection.disconnect();

                //Auto connect to bridge if an ip address is configured
                PHAccessPoint accessPoint = HCSettings.getBridgeAccessPoint();
                // The old bridge is already dropped above, so an empty new IP leaves the mod with
                // no bridge connection.
                if (!accessPoint.getIpAddress().isEmpty()) {
                    connection.connect(accessPoint);
                }
            }
        }
    }
}

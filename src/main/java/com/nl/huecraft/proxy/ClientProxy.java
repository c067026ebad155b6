package com.nl.huecraft.proxy;

/**
 * The proxy Forge puts in HueCraft.proxy on a client.
 */
public class ClientProxy extends ServerProxy {
}

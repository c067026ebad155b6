package com.nl.huecraft.proxy;

/**
 * The proxy Forge puts in HueCraft.proxy on a server.
 */
public class ServerProxy {
}

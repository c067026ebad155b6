// Stand-in: minimal placeholder for the Hue SDK's PHHueError.
package com.philips.lighting.model;

public class PHHueError {
}

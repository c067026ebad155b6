// Stand-in: minimal placeholder for the Hue SDK's PHHueParsingError.
package com.philips.lighting.model;

public class PHHueParsingError {
}

// Stand-in for the Embers library's client events: the client tick counter the renderers spin by.
package com.rekindled.embers;

public class EmbersClientEvents {
    public static int ticks = 0;
}

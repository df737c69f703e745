// Stand-in for the Embers library's sound controller: starts each sound that should play and is not, stops each that plays and should not.
package com.rekindled.embers.util.sound;

public interface ISoundController {
    void playSound(int id);

    void stopSound(int id);

    boolean isSoundPlaying(int id);

    int[] getSoundIDs();

    boolean shouldPlaySound(int id);

    default void handleSound() {
        for (int id : getSoundIDs()) {
            boolean should = shouldPlaySound(id);
            boolean playing = isSoundPlaying(id);
            if (should && !playing) playSound(id);
            else if (!should && playing) stopSound(id);
        }
    }
}

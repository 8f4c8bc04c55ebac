package com.evmeto.pdf.bean.common;

/**
 * A playback speed offered in the speed dialog: its label and the factor handed to the player.
 */
public class AudioSpeed extends CommonDataBean {
    public float speed;

    public AudioSpeed(String name, float speed) {
        super(name);
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}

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

    /**
     * The row's label: the name given, or else the factor as the page's speed label shows it, e.g. "1.5X".
     */
    @Override
    public String getName() {
        return name == null || name.isEmpty() ? speed + "X" : name;
    }
}

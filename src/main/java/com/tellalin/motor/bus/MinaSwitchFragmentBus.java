package com.tellalin.motor.bus;

/**
 * Asks MainActivity to switch tabs; 3 moves to the purchase tab.
 */
public class MinaSwitchFragmentBus {

    private int type;

    public MinaSwitchFragmentBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

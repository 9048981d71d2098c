package com.tellalin.motor.bus;

/**
 * Login state change: 1 logged in, 2 logged out, 3 profile changed.
 */
public class LoginInBus {

    private int login;

    public LoginInBus(int login) {
        this.login = login;
    }

    public int getLogin() {
        return login;
    }
}

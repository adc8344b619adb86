package com.syberix.qifan.util;

/**
 * App-wide flags held once. is_exit_number is 1 while a re-login dialog is on screen, so a burst
 * of 403 answers opens it only once; the dialog sets it back to 0 when it closes.
 */
public class Singleton {
    private static final Singleton INSTANCE = new Singleton();

    private int is_exit_number = 0;

    private Singleton() {
    }

    public static Singleton getInstance() {
        return INSTANCE;
    }

    public synchronized int getIs_exit_number() {
        return is_exit_number;
    }

    public synchronized void setIs_exit_number(int is_exit_number) {
        this.is_exit_number = is_exit_number;
    }
}

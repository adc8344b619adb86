package com.syberix.qifan.util.my_interface;

/**
 * Receives the position of the selected item in a list.
 */
public interface DetailSelectInterface {
    void select(int position);
}

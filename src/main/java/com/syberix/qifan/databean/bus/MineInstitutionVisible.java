/*
 * Empty class with no members; unlike most of its siblings it is not Serializable.
 */
package com.syberix.qifan.databean.bus;

public class MineInstitutionVisible {
}

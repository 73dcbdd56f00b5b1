/*
 * Two status values, one of which RoleData requires on each role.
 */
package com.gf.roles.model.domain;

public enum Status {
    CURRENT, DISCONTINUED
}

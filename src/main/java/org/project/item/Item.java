/*
 * Contract for items: a display name and a use action.
 */
package org.project.item;

public interface Item {
    String getName();
    void use();
}
